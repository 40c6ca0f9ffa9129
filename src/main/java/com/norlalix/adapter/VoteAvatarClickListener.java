/*
 * A tap on a vote-list avatar opens that participant's user zone, passing their user id and the
 * constant 2 through the adapter's activity.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.model.Participant;
import com.norlalix.ui.ActivityRouter;

class VoteAvatarClickListener implements View.OnClickListener {
    final VoteListAdapter owner;
    private final Participant participant;

    VoteAvatarClickListener(VoteListAdapter voteListAdapter, Participant p) {
        owner = voteListAdapter;
        participant = p;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openUserZone(owner.activity, participant.getUserId(), 2);
    }
}
