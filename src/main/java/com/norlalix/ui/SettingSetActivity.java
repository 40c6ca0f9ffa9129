/*
 * Shows the system settings screen with two rows. Feedback opens the response screen through
 * ActivityRouter. Cache clearing first asks for confirmation in a dialog whose confirm button is
 * handled by ClearCacheListener and whose cancel button is handled by EmptyDialogListener.
 */
package com.norlalix.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.norlalix.R;

import java.io.File;

/**
 * 系统设置
 */
public class SettingSetActivity extends BaseActivity implements OnClickListener{
	private LinearLayout clearCacheItem,feedbackItem;

	/*
	 * 外部存储的路径，未挂载时返回空串
	 */
	final String getExternalStoragePath() {
		String state = Environment.getExternalStorageState();
		File file = null;
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			file = Environment.getExternalStorageDirectory();
		}
		return file != null ? file.toString() : "";
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedbackItem:
			ActivityRouter.openResponse(this);
			break;
		case R.id.cacheClearItem:
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("缓存清理");
			dialog.setMessage("确定删除缓存?");
			dialog.setPositiveButton("确定", new ClearCacheListener(this));
			dialog.setNegativeButton("取消", new EmptyDialogListener(this));
			AlertDialog d = dialog.create();
			// Touching outside the dialog dismisses it without running either button listener.
			d.setCanceledOnTouchOutside(true);
			d.show();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_system_setting);
		setTitle("系统设置");
		// Both rows use this activity as their click listener, and onClick tells them apart by
		// view id.
		clearCacheItem = (LinearLayout) findViewById(R.id.cacheClearItem);
		clearCacheItem.setOnClickListener(this);
		feedbackItem = (LinearLayout) findViewById(R.id.feedbackItem);
		feedbackItem.setOnClickListener(this);
		
	}
}
