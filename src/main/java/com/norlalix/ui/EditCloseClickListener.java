/*
 * Click handler that only calls the edit page's finishActivity, with no confirmation step.
 */
package com.norlalix.ui;

import android.view.View;

class EditCloseClickListener implements View.OnClickListener {
    final EditContentActivity activity;
    EditCloseClickListener(EditContentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
