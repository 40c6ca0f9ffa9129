/*
 * Dialog click listener tied to a SettingSetActivity. Its onClick does nothing, so choosing that
 * button starts no work of its own.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final SettingSetActivity activity;

    EmptyDialogListener(SettingSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
