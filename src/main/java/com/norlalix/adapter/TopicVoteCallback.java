/*
 * Second step of a vote-topic tap. On success it stores the returned Integer browse count on the
 * topic and redraws the list. It then requests the topic's participants, with Long.MAX_VALUE as
 * the third argument, and hands them to ParticipantsLoadCallback, which opens the vote screen. If
 * the count request fails, a short toast appears and the flow stops there.
 */
package com.norlalix.adapter;

import android.widget.Toast;

import com.norlalix.activity.ActivityApi;
import com.norlalix.model.TopicItem;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.MainActivity;

class TopicVoteCallback implements ResultCallback {
    final TopicVoteClickListener clickListener;
    private final TopicItem topic;

    TopicVoteCallback(TopicVoteClickListener topicVoteClickListener, TopicItem topic) {
        clickListener = topicVoteClickListener;
        this.topic = topic;
    }

    @Override
    public void onResult(boolean success, int status, Object result) {
        if (success) {
            int browseCount = (Integer) result;
            topic.setBrowseCount(browseCount);
            clickListener.topicAdapter.notifyDataSetChanged();

            new ActivityApi().fetchParticipants(topic.getActivityId(), topic.getActivityType(),
                    Long.MAX_VALUE, new ParticipantsLoadCallback(this, topic));
        } else {
            Toast.makeText((MainActivity) clickListener.topicAdapter.context,
                    "出故障了，请稍后再试!", Toast.LENGTH_SHORT).show();
        }
    }
}
