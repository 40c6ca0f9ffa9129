/*
 * Click listener that passes the tap on to the detail activity's shareContent method.
 */
package com.norlalix.ui;

import android.view.View;

class DetailShareClickListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailShareClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareContent();
	}

}
