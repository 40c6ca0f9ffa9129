/*
 * Dialog click listener built with an Update_UserInfo activity; onClick does nothing with the
 * dialog or the pressed button index.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

/**
 * No-op handler, so a dialog button only closes the dialog.
 */
class ProfileEmptyDialogListener implements DialogInterface.OnClickListener {

	ProfileEmptyDialogListener(Update_UserInfo update_UserInfo) {
		activity = update_UserInfo;
	}

	final Update_UserInfo activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
