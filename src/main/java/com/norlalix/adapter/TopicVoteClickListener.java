/*
 * Starts the vote-topic flow when a row is tapped. It reads the topic from the row's data tag and
 * requests that topic's browse count for the current user. TopicVoteCallback continues once the
 * count returns.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.R;
import com.norlalix.activity.ActivityApi;
import com.norlalix.model.TopicItem;
import com.norlalix.ui.BaseActivity;

class TopicVoteClickListener implements View.OnClickListener {
    final TopicListAdapter topicAdapter;

    TopicVoteClickListener(TopicListAdapter topicListAdapter) {
        topicAdapter = topicListAdapter;
    }

    @Override
    public void onClick(View v) {
        final TopicItem topic = (TopicItem) v.getTag(R.id.data_tag);
        new ActivityApi().fetchBrowseCount(BaseActivity.getMyUserId(), topic.getActivityId(), new TopicVoteCallback(this, topic));
    }
}
