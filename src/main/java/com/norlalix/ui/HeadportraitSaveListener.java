/*
 * Runs after pending temp files are uploaded, as the last step before saving the profile. It picks
 * the avatar URL, refuses to save without one, shows a progress dialog and calls saveUserInfo.
 * With no pending files, the avatar already on the loaded user info is kept. Otherwise the first
 * pending file's thumbnail URL is used. A failure callback does nothing.
 */
package com.norlalix.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.norlalix.listener.TmpFileListener;
import com.norlalix.model.Userinfo;
import com.norlalix.model.bean.TmpFile;

import java.util.List;

class HeadportraitSaveListener implements TmpFileListener {

	HeadportraitSaveListener(Update_UserInfo update_UserInfo, Userinfo u) {
		activity = update_UserInfo;
		this.userinfo = u;
	}

	final Update_UserInfo activity;

	private final Userinfo userinfo;

	@Override
	public void onTmpFilesLoaded(boolean success, List<TmpFile> files) {
		if (success) {
			if (success && files != null) {

				System.out.println("jdoe 成功 123");
				if (activity.pendingFiles == null
						|| activity.pendingFiles.size() == 0) {
					// When no user info was loaded, the avatar becomes null, so the check below
					// shows a toast and stops the save.
					if (activity.userInfo == null) {
						this.userinfo.setHeadportrait(null);
					} else {
						this.userinfo.setHeadportrait(activity.userInfo
								.getHeadportrait());
					}
				} else {
					this.userinfo
					.setHeadportrait(
							activity.pendingFiles
							.get(0).getThumbUrl());

					System.out.println(activity.pendingFiles.get(0)
							.getThumbUrl());

					System.out.println(activity.pendingFiles.get(0)
							.getFileUrl());
				}
				System.out
				.println(this.userinfo.getHeadportrait() + "");

				if (this.userinfo.getHeadportrait() == null) {
					Toast.makeText(activity, "头像不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}

				// The dialog is created once and reused; UserInfoUpdateListener dismisses it and
				// clears this field when the save answers.
				if (activity.progressDialog == null) {
					activity.progressDialog = new ProgressDialog(
							activity);
					activity.progressDialog.setMessage("正在提交");
					activity.progressDialog.setCanceledOnTouchOutside(false);
				}
				activity.progressDialog.show();

				activity.saveUserInfo(this.userinfo);
			} else {
				System.out.println("jdoe 修改失敗");
			}
		}
	}

}
