/*
 * Dialog button handler for the edit page: it cancels the dialog, then calls the page's
 * finishActivity.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

class EditCancelDialogListener implements DialogInterface.OnClickListener {
    final EditContentActivity activity;
    EditCancelDialogListener(EditContentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finishActivity();
    }
}
