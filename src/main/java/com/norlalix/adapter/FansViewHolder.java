/*
 * Keeps references to one fan row's views; all fields start null and are set by the code that
 * builds the row.
 */
package com.norlalix.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

/**
 * Row view cache whose avatar is an XYScaleImageView, unlike NotifyViewHolder's plain ImageView.
 */
final class FansViewHolder {
    TextView letterView;
    TextView nameView;
    TextView autographView;
    XYScaleImageView avatarView;
    LinearLayout root;
}
