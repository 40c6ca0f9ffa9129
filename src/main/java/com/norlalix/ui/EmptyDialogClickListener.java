/*
 * Dialog button handler whose click does nothing, for a button that needs a listener but no
 * action.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

/**
 * 不进行任何操作
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final InfoActivity activity;

	EmptyDialogClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
