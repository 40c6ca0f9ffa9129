/*
 * Stacks a center-cropped thumbnail under a centered play mark; setCover swaps the bitmap, shows
 * the mark only for videos and keeps the flag that isVideo reports.
 */
package com.norlalix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norlalix.R;

/**
 * A picked file's thumbnail, with a play mark when the file is a video.
 */
public class VideoCoverView extends FrameLayout {

	private final ImageView cover;
	private final ImageView playMark;
	private boolean video;

	public VideoCoverView(Context context) {
		super(context);
		cover = new ImageView(context);
		cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		playMark = new ImageView(context);
		playMark.setImageResource(R.drawable.ic_too_play);
		// Added after the cover, so the play mark draws on top of the thumbnail.
		addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setCover(Bitmap bitmap, boolean isVideo) {
		cover.setImageBitmap(bitmap);
		video = isVideo;
		playMark.setVisibility(isVideo ? VISIBLE : GONE);
	}

	/**
	 * False until setCover is first called.
	 */
	public boolean isVideo() {
		return video;
	}
}
