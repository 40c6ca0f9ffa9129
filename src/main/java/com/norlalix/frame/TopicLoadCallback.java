/*
 * Receives one page of topics for the TopicFrame reached through TopicRefreshListener. It ends the
 * load-more state and reports failures; on success it appends the page, starts a participant load
 * for each activity-type-1 topic in the page, and passes the list and participant map to the
 * adapter.
 */
package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.model.TopicItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Handles the footer's next-page result by appending topics to the existing list. No completion
 * toast is shown here.
 */
class TopicLoadCallback implements ResultCallback {
    final TopicRefreshListener owner;

    TopicLoadCallback(TopicRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, int statusCode, Object data) {
        // Called before the result is checked, so the footer stops loading on failure too.
        owner.owner.stopLoadMore();
        if (!success) {
            // Status code 524289 shows a network-unavailable toast; any other failure is only
            // printed.
            if (statusCode == 524289) {
                Toast.makeText(owner.owner.activity, "当前网络不可用", Toast.LENGTH_SHORT)
                        .show();
            } else {
                System.out.println("加载失败");
            }
        } else {
            List<TopicItem> topics = (List<TopicItem>) data;
            if (topics != null) {
                owner.owner.topics.addAll(topics);
                // 更新参与者
                for (TopicItem topic : topics) {
                    // Only the new page is scanned, so topics already in the list do not trigger a
                    // second participant request.
                    if (topic.getActivityType() == 1) {
                        long key = topic.getActivityId();
                        owner.owner.loadParticipants(key, topic.getActivityType());
                    }
                }
                owner.owner.topicAdapter.setData(owner.owner.topics,
                        owner.owner.participantMap);
                owner.owner.topicAdapter.notifyDataSetChanged();
            }

        }

    }

}
