/*
 * Posted to the praise button by PraiseCallback to show the selected or unselected praise icon
 * according to the praise mark, and to write the current praise count with a text suffix.
 */
package com.norlalix.ui;

import com.norlalix.R;
import com.norlalix.model.LikeMark;

class PraiseUpdateRunnable implements Runnable {
	final PraiseCallback callback;

	PraiseUpdateRunnable(PraiseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
			if (callback.activity.contentDetail.getPraiseMark() == LikeMark.YES
					.value)
				callback.activity.praiseButton.setImageResource(R.drawable.ic_praise_media);
			else
				callback.activity.praiseButton
						.setImageResource(R.drawable.ic_praise_media_unselected);
			callback.activity.praiseCountText.setText(callback.activity.contentItem
					.getPraiseCount() + "个喜欢");
	}

}
