package com.norlalix.adapter;

import android.os.Bundle;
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
                Bundle bundle = msg.getData();
                int position = bundle.getInt("position");

                // Adds one vote in memory, then setParticipants re-sorts and refreshes the list.
                // Other message codes are ignored.
                owner.participants.get(position).setPollCount(owner.participants.get(position).getPollCount() + 1);

                owner.setParticipants(owner.participants, owner.activityId);
                break;
        }
    }
}
