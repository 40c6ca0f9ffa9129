/*
 * Caches a MessageAdapter row's time label and both left and right avatar and content views.
 */
package com.norlalix.adapter;

import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

class MessageViewHolder
{
	final MessageAdapter owner;

	MessageViewHolder(MessageAdapter owner)
	{
		this.owner=owner;
	}

	TextView timeView;
	XYScaleImageView leftAvatar;
	TextView leftContent;
	XYScaleImageView rightAvatar;
	TextView rightContent;

}
