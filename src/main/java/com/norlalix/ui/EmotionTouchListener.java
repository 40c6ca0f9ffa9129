/*
 * Touch listener that, on any touch of the view it is set on, collapses the letter screen's
 * emotion panel if it is showing and resets the emotion button's icon and tag.
 */
package com.norlalix.ui;

import android.view.MotionEvent;
import android.view.View;

import com.norlalix.R;

class EmotionTouchListener implements View.OnTouchListener {
	final WritePrivateLetter letterActivity;

	EmotionTouchListener(WritePrivateLetter letterActivity) {
		this.letterActivity = letterActivity;
	}

	/**
	 * Returns false so the event is not consumed and the touched view still handles it normally.
	 */
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if (letterActivity.emotionPanel.getVisibility() == View.VISIBLE) {
			letterActivity.emotionPanel.setVisibility(View.GONE);
			letterActivity.emotionButton
					.setImageResource(R.drawable.ic_tab_emotion);
			letterActivity.emotionButton.setTag("emotion");
		}
		return false;
	}
}
