/*
 * Groups the avatar, name, content and time views of one comment row; the view fields start null
 * and are filled by the code that builds the row.
 */
package com.norlalix.adapter;

import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

/**
 * View references for one row. owner holds the CommentAdapter given to the constructor.
 */
class CommentViewHolder {
    final CommentAdapter owner;
    XYScaleImageView avatar;
    TextView nameText;
    TextView contentText;
    TextView timeText;

    CommentViewHolder(CommentAdapter commentAdapter) {
        owner = commentAdapter;
    }
}
