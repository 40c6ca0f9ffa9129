/*
 * Touch listener that closes an open emotion panel and resets its button's image and its tag to
 * "emotion". It returns false, so the touched view still handles the event.
 */
package com.norlalix.ui;

import android.view.MotionEvent;
import android.view.View;

import com.norlalix.R;

class TouchHideEmotionListener implements View.OnTouchListener {
	final MessageActivity activity;

	TouchHideEmotionListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.emotionPanel.getVisibility() == View.VISIBLE) {
			activity.emotionPanel.setVisibility(View.GONE);
			activity.emotionButton.setImageResource(R.drawable.emotion);
			activity.emotionButton.setTag("emotion");
		}
		return false;
	}
}
