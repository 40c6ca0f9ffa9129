/*
 * When a vote topic row with no participant entry is tapped, shows a fixed message as a long
 * toast, using the topic adapter's context.
 */
package com.norlalix.adapter;

import android.view.View;
import android.widget.Toast;

class NoParticipantClickListener implements View.OnClickListener {
    final TopicListAdapter topicAdapter;

    NoParticipantClickListener(TopicListAdapter topicListAdapter) {
        topicAdapter = topicListAdapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(topicAdapter.context, "还没有人参与", Toast.LENGTH_LONG).show();
    }
}
