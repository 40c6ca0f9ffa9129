/*
 * Holds the avatar, name, message and time views of one notice row, plus the NotifyAdapter given
 * to the constructor.
 */
package com.norlalix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view cache that NotifyAdapter.getView stores under R.id.fileTag.
 */
class NotifyViewHolder {
    final NotifyAdapter adapter;
    ImageView avatarView;
    TextView nameView;
    TextView messageView;
    TextView timeView;

    NotifyViewHolder(NotifyAdapter notifyAdapter) {
        this.adapter = notifyAdapter;
    }
}
