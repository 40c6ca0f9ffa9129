package com.norlalix.adapter;

import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

/**
 * View references for one row. owner holds the CommentAdapter given to the constructor.
 */
class BaseViewHolder {
    final CommentAdapter owner;
    XYScaleImageView avatar;
    TextView nameText;
    TextView subText;
    TextView autographText;

    BaseViewHolder(CommentAdapter commentAdapter) {
        owner = commentAdapter;
    }
}
