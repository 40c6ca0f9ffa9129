/*
 * A list footer that wraps an inflated layout with a content area, a progress view and a status
 * text. Callers collapse or expand the content by its height, shift it with a bottom margin, and
 * switch what it shows through setState. Every accessor casts the content view's params to
 * LinearLayout.LayoutParams, so the layout must place that view inside a LinearLayout.
 */
package com.norlalix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlalix.R;

public class LoadMoreFooter extends LinearLayout {

	private Context context;
	private View contentView;
	private View progressView;
	private TextView statusText;

	public LoadMoreFooter(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.list_more_footer,
				null);
		addView(moreView);
		// The params are set after addView, so the inflated row fills the footer's width.
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(R.id.moreview_content);
		progressView = moreView.findViewById(R.id.moreview_progressbar);
		statusText = (TextView) moreView.findViewById(R.id.moreview_status_text);
	}

	/**
	 * Hide footer content
	 */
	public void hideContent() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// A height of 0 keeps the view in the layout but leaves it zero pixels tall, and
		// showContent restores wrap_content.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * Show footer content
	 */
	public void showContent() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	/**
	 * Get footer content bottom margin
	 */
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * Set footer content bottom margin
	 */
	public void setBottomMargin(int margin) {
		// A negative margin is ignored, so the old value stays. For example, setBottomMargin(-5)
		// after setBottomMargin(20) leaves 20.
		if (margin < 0) {
			return;
		}
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = margin;
		contentView.setLayoutParams(lp);
	}

	/**
	 * Set footer view state: 1 ready, 2 loading, anything else normal
	 */
	public void setState(int state) {
		// Both views are hidden first, so each branch below shows exactly one of them. State 2
		// shows only the spinner, with no text.
		statusText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		statusText.setVisibility(View.INVISIBLE);
		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.list_more_footer_release);
		} else if (state == 2) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.list_more_footer_normal);
		}
	}
}
