/*
 * Dialog button handler that sends a report on the activity's userId through UserVisit, passing
 * the logged-in id, which is 0 when no one is logged in. ReportCallback shows the outcome.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

import com.norlalix.user3.UserVisit;

class ReportClickListener implements DialogInterface.OnClickListener {
	final InfoActivity activity;
	ReportClickListener(InfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserVisit uv = new UserVisit();
		long visitId = InfoActivity.getMyUserId();
		uv.visitUser(visitId, activity.userId, new ReportCallback(ReportClickListener.this));
	}
}
