/*
 * Handles the browse-count reply for a detail topic. On success the result must be an Integer; it
 * becomes the topic's browse count, and the list adapter redraws so the date line shows it. On
 * failure a short toast with a fixed message appears in the adapter's MainActivity context.
 */
package com.norlalix.adapter;

import android.widget.Toast;

import com.norlalix.model.TopicItem;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.MainActivity;

class TopicDetailCallback implements ResultCallback {
    final TopicDetailClickListener owner;
    private final TopicItem topic;

    TopicDetailCallback(TopicDetailClickListener topicDetailClickListener, TopicItem topic) {
        owner = topicDetailClickListener;
        this.topic = topic;
    }

    @Override
    public void onResult(boolean success, int status, Object result) {
        if (success) {
            int browseCount = (Integer) result;
            topic.setBrowseCount(browseCount);
            owner.owner.notifyDataSetChanged();
        } else {
            Toast.makeText((MainActivity)owner.owner.context,
                    "出故障了，请稍后再试!", Toast.LENGTH_SHORT).show();
        }
    }
}
