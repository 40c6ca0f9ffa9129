/*
 * Caches a topic row's views. avatars starts empty, and getView fills it with the seven avatar
 * slots in order, so index i matches the i-th participant shown.
 */
package com.norlalix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlalix.view.XYScaleImageView;

import java.util.ArrayList;
import java.util.List;

class TopicViewHolder {
    final TopicListAdapter owner;
    LinearLayout avatarRow;
    XYScaleImageView coverImage;
    ImageView badge;
    List<XYScaleImageView> avatars;
    TextView titleText;
    TextView dateText;

    TopicViewHolder(TopicListAdapter topicListAdapter) {
        owner = topicListAdapter;
        avatars = new ArrayList<XYScaleImageView>();
    }
}
