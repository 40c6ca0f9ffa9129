/*
 * Holds the child views of one content row. They are looked up once when ContentAdapter inflates
 * the row and kept as a tag on it, so recycled rows are bound without searching again. owner is
 * the adapter that created the holder.
 */
package com.norlalix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlalix.view.SmallHeadFrame;
import com.norlalix.view.XYScaleImageView;

class ContentViewHolder {
	SmallHeadFrame headFrame;
	TextView nameText;
	TextView timeText;
	ImageView followIcon;

	XYScaleImageView mainImage;
	XYScaleImageView videoMark;
	View multiGroup;
	XYScaleImageView image2;
	XYScaleImageView image3;
	XYScaleImageView image4;
	View extraGroupA;
	View extraGroupB;
	
	TextView contentText;
	TextView praiseText;
	TextView commentText;
	final ContentAdapter owner;
	ContentViewHolder(ContentAdapter owner) {
		this.owner = owner;
	}
}
