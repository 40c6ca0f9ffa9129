/*
 * Holds the views of one follow row so a recycled row skips the findViewById lookups.
 */
package com.norlalix.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

final class FollowViewHolder {
    TextView nameText;
    TextView autographText;
    TextView letterText;
    LinearLayout container;
    XYScaleImageView avatarView;
}
