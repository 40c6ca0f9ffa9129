/*
 * Caches one ContactChatAdapter row's child views, including the header and item halves whose
 * visibility getView swaps.
 */
package com.norlalix.adapter;

import android.view.View;
import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

class ContactViewHolder
{
    final ContactChatAdapter owner;

    ContactViewHolder(ContactChatAdapter owner) {
        this.owner = owner;
    }

    TextView nameView;
	TextView contentView;
	TextView timeView;
	XYScaleImageView avatar;
	View headerLayout;
	View itemLayout;
}
