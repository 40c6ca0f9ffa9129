/*
 * A pull-to-refresh header whose inner layout starts at height 0. The owner grows that layout
 * through setVisiableHeight as the user pulls and reads it back through getVisiableHeight.
 * setState switches between arrow and spinner, updates the hint text and rotates the arrow. The
 * state field holds the last applied state, so animations run only on real changes.
 */
package com.norlalix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlalix.R;

public class PullHeaderView extends LinearLayout {
	private LinearLayout headerLayout;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView hintText;

	private int state = 0;

	private Animation rotateUp;
	private Animation rotateDown;

	/**
	 * Duration in milliseconds for both arrow rotations.
	 */
	private final int rotateDuration = 180;

	public PullHeaderView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// A starting height of 0 keeps the header collapsed until it is pulled.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_header, null);
		addView(headerLayout, lp);
		// Keeps the inner layout at the bottom of this container.
		setGravity(Gravity.BOTTOM);
		arrowImage = (ImageView) findViewById(R.id.hvs_iv_arrow);
		hintText = (TextView) findViewById(R.id.hvs_tv_hint);
		progressBar = (ProgressBar) findViewById(R.id.hvs_pb_progress);

		// Turns the arrow half a turn about its center. setFillAfter holds the final angle once
		// the animation ends.
		rotateUp = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUp.setDuration(rotateDuration);
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}

	public int getVisiableHeight() {
		// This is the height from the last layout pass, so it can lag behind a call to
		// setVisiableHeight.
		return headerLayout.getHeight();
	}

	/**
	 * States: 0 normal, 1 ready to refresh, 2 refreshing
	 */
	public void setState(int newState) {
		// A repeated state returns early, so the arrow animation is not restarted.
		if (newState == state) {
			return;
		}
		if (newState == 2) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (newState) {
		case 0:
			// Going from ready back to normal turns the arrow back down, while coming from
			// refreshing just drops any leftover rotation.
			if (state == 1) {
				arrowImage.startAnimation(rotateDown);
			}
			if (state == 2) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.hvs_pullToRefresh);
			break;
		case 1:
			if (state != 1) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUp);
				hintText.setText(R.string.hvs_releaseToRefresh);
			}
			break;
		case 2:
			hintText.setText(R.string.hvs_refreshing);
			break;
		}
		state = newState;
	}

	/**
	 * set header view's visible height
	 */
	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0. For example, -20 collapses the header fully.
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) headerLayout.getLayoutParams();
		lp.height = height;
		headerLayout.setLayoutParams(lp);
	}
}
