/*
 * Callback for an activity result, carrying the request code, result code and returned intent.
 */
package com.norlalix.listener;

import android.content.Intent;

public abstract interface ActivityResultListener {
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
