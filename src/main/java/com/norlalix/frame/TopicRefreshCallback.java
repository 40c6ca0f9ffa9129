/*
 * Receives a full reload of topics for the TopicFrame reached through TopicRefreshListener. It
 * ends the refresh state and reports failures; on success it replaces the topic list, starts a
 * participant load for each activity-type-1 topic, updates the adapter and posts TopicRefreshDone
 * to the UI thread.
 */
package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.model.TopicItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

class TopicRefreshCallback implements ResultCallback {
    final TopicRefreshListener owner;

    TopicRefreshCallback(TopicRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, int statusCode, Object data) {
        // Stopped first so the pull-down indicator ends on every outcome.
        owner.owner.stopRefresh();
        if (!success) {
            if (statusCode == 524289) {
                Toast.makeText(owner.owner.activity, "当前网络不可用", Toast.LENGTH_SHORT)
                        .show();
            } else {
                System.out.println("刷新失败");
            }
        } else {
            List<TopicItem> topics = (List<TopicItem>) data;
            if (topics != null) {
                // Clearing before adding makes the result replace the list, unlike the page load
                // in TopicLoadCallback, which appends.
                owner.owner.topics.clear();
                owner.owner.topics.addAll(topics);
                // 更新参与者
                for (TopicItem topic : owner.owner.topics) {
                    if (topic.getActivityType() == 1) {
                        long key = topic.getActivityId();
                        owner.owner.loadParticipants(key, topic.getActivityType());
                    }
                }

                owner.owner.topicAdapter.setData(owner.owner.topics,
                        owner.owner.participantMap);
                owner.owner.topicAdapter.notifyDataSetChanged();
            }
            // Posted on every success, even when the topic list is null, so the toast and refresh
            // time still appear.
            owner.owner.activity.runOnUiThread(new TopicRefreshDone(this));
        }

    }
}
