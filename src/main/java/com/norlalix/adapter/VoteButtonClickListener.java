/*
 * On a vote button tap, a logged-in user's vote for this participant in the adapter's activity
 * goes through the adapter's VoteTracker with a VoteCallback. Anyone not logged in is sent to the
 * login screen with 0 instead, and no vote is cast.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.model.Participant;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.BaseActivity;

/**
 * 投票点击事件处理类
 */
class VoteButtonClickListener implements View.OnClickListener {
    final VoteListAdapter owner;
    final Participant participant;

    VoteButtonClickListener(VoteListAdapter voteListAdapter, Participant p) {
        owner = voteListAdapter;
        participant = p;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isLoggedIn()) {
            owner.voteTracker.vote(participant.getUserId(), owner.activityId, new VoteCallback(this));
            return;
        }

        ActivityRouter.openLogin(owner.activity, 0);
    }
}
