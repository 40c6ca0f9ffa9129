/*
 * Receives the participant list fetched after a vote topic's browse count has been updated. On
 * success it stores the list in the topic adapter's currentParticipants, then opens the vote
 * screen with that list, the topic's activity id and its title. On failure it sets
 * currentParticipants to null. The adapter's context must be a MainActivity for the cast.
 */
package com.norlalix.adapter;

import com.norlalix.model.TopicItem;
import com.norlalix.net.ResultCallback;
import com.norlalix.model.Participant;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.MainActivity;

import java.util.List;

class ParticipantsLoadCallback implements ResultCallback {
    final TopicVoteCallback owner;
    private final TopicItem topic;

    ParticipantsLoadCallback(TopicVoteCallback topicVoteCallback, TopicItem topic) {
        owner = topicVoteCallback;
        this.topic = topic;
    }

    @Override
    public void onResult(boolean success, int status, Object result) {
        if (success) {
            owner.clickListener.topicAdapter.currentParticipants = (List<Participant>) result;
            ActivityRouter.openVote((MainActivity) owner.clickListener.topicAdapter.context, owner.clickListener.topicAdapter.currentParticipants,
                    topic.getActivityId(), topic.getTitel());
        } else {
            owner.clickListener.topicAdapter.currentParticipants = null;
        }
    }
}
