/*
 * Click listener that closes the given title activity through its finishActivity method whenever
 * the view it is set on is tapped.
 */
package com.norlalix.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseTitleActivity activity;

	BackClickListener(BaseTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finishActivity();
	}

}
