/*
 * A tap on a detail-type topic row requests the browse count for the current user and opens the
 * subject screen right away, without waiting for the count. The count request uses the topic
 * stored in the row's data tag, while the subject screen gets the topic this listener was built
 * with.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.R;
import com.norlalix.activity.ActivityApi;
import com.norlalix.model.TopicItem;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.BaseActivity;
import com.norlalix.ui.MainActivity;

class TopicDetailClickListener implements View.OnClickListener {
    final TopicListAdapter owner;
    private final TopicItem topic;

    TopicDetailClickListener(TopicListAdapter topicListAdapter, TopicItem topic) {
        owner = topicListAdapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        final TopicItem topic = (TopicItem) v.getTag(R.id.data_tag);
        new ActivityApi().fetchBrowseCount(BaseActivity.getMyUserId(), topic.getActivityId(), new TopicDetailCallback(this, topic));
        ActivityRouter.openSubject((MainActivity) owner.context, this.topic);
    }
}
