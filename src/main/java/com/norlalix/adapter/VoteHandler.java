package com.norlalix.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * Applies a confirmed vote. It overrides dispatchMessage, so handleMessage is never reached.
 */
class VoteHandler extends Handler {
    final VoteListAdapter owner;

    VoteHandler(VoteListAdapter voteListAdapter) {
        owner = voteListAdapter;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The participant's place now: an earlier vote's re-sort may have moved it from the
                // row position it was voted at.
                int position = owner.participants.indexOf(msg.obj);

                // Adds one vote in memory, then setParticipants re-sorts and refreshes the list.
                // Other message codes are ignored.
                owner.participants.get(position).setPollCount(owner.participants.get(position).getPollCount() + 1);

                owner.setParticipants(owner.participants, owner.activityId);
                break;
        }
    }
}
