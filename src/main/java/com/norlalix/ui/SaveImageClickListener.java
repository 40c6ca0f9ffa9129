/*
 * Popup click handler. For the delete_this_message view, it reads the position tag, looks up that
 * image URL and starts a load whose listener copies the file into the image folder. Whatever view
 * was clicked, the popup is dismissed afterwards.
 */
package com.norlalix.ui;

import com.norlalix.R;
import android.view.View;

import com.quavimex.util.DisplayOptions;
import com.quavimex.util.ImageUploader;

class SaveImageClickListener implements View.OnClickListener {

	SaveImageClickListener(ViewPagerActivity viewPagerActivity) {
		activity = viewPagerActivity;
	}

	final ViewPagerActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_this_message:
			// 保存图片的代码
			int index = ((Integer) v.getTag(R.id.view_tag_position))
					.intValue();
			String imageUrl = activity.urls.get(index);
			ImageUploader imageUploader = new ImageUploader();
			imageUploader.loadFile(imageUrl, DisplayOptions.DEFAULT, new SaveImageDownloadListener(this));

			break;
		}
		activity.popupWindow.dismiss();
	}

}
