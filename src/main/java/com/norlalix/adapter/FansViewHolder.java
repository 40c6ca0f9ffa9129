package com.norlalix.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

/**
 * Row view cache whose avatar is an XYScaleImageView, unlike ViewHolder's plain ImageView.
 */
final class ItemHolder {
    TextView nameView;
    TextView messageView;
    TextView timeView;
    XYScaleImageView avatarView;
    LinearLayout root;
}
