/*
 * A tap on a topic row avatar opens that participant's user zone, passing their user id and the
 * constant 2. The adapter's context must be a MainActivity for the cast.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.model.Participant;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.MainActivity;

class TopicAvatarClickListener implements View.OnClickListener {
    final TopicListAdapter topicAdapter;
    private final Participant participant;

    TopicAvatarClickListener(TopicListAdapter topicListAdapter, Participant p) {
        topicAdapter = topicListAdapter;
        participant = p;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openUserZone((MainActivity) topicAdapter.context, participant.getUserId(), 2);
    }
}
