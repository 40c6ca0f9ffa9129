/*
 * Attached to the avatars when a topic has more than seven participants. A tap opens that
 * participant's user zone with the constant 2, the same call TopicAvatarClickListener makes, and
 * the adapter's context must be a MainActivity.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.model.Participant;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.MainActivity;

class TopicAvatarOverflowClickListener implements View.OnClickListener {
    final TopicListAdapter topicAdapter;
    private final Participant participant;

    TopicAvatarOverflowClickListener(TopicListAdapter topicListAdapter, Participant p) {
        topicAdapter = topicListAdapter;
        participant = p;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openUserZone((MainActivity) topicAdapter.context, participant.getUserId(), 2);
    }
}
