/*
 * Receives a detail request's result for a DetailActivity: a failure shows a short toast, and a
 * success stores the ContentDetail and binds it on the UI thread.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.ContentDetail;
import com.norlalix.net.ResultCallback;

class DetailLoadCallback implements ResultCallback {
	final DetailActivity activity;
	
	DetailLoadCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		if (!succeed) {
			Toast.makeText(activity, "获取内容失败", Toast.LENGTH_SHORT).show();
		} else {
			activity.contentDetail = (ContentDetail) data;
			// Only null fails this test, since the cast above throws for any other type.
			if (activity.contentDetail instanceof ContentDetail) {				
				activity.runOnUiThread(new DetailBindTask(this));
			}
		}
	}

}
