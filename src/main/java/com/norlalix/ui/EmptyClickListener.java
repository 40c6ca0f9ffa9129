/*
 * Dialog click handler with an empty body; the activity reference it keeps is not read here.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {

	EmptyClickListener(UserZoneActivity userZoneActivity) {
		activity = userZoneActivity;
	}

	final UserZoneActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
