/*
 * Shows a toast chosen only by code: success for 0, already reported for -80006, network
 * unavailable for 524289, and failure for any other code. result and data are not read.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.net.ResultCallback;

class ReportCallback implements ResultCallback {
	final ReportClickListener owner;
	ReportCallback(ReportClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(boolean result, int code, Object data) {
		if (code == 524289) {
			Toast.makeText(owner.activity,
						"当前网络不可用!", Toast.LENGTH_SHORT).show();
		} else if (code == 0) {
			Toast.makeText(owner.activity,
					"举报成功,敬请等待处理结果!", Toast.LENGTH_SHORT).show();
			return;
		} else if (code == -80006) {
			Toast.makeText(owner.activity, "已经举报,敬请等待处理结果!",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity, "举报失败!",
					Toast.LENGTH_SHORT).show();
		}
	}
}
