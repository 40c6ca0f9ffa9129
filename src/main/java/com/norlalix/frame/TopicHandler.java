/*
 * Message 0 empties the topic frame's topic list and refreshes its adapter; other codes are
 * ignored. Because dispatchMessage is overridden, handleMessage and message callbacks are never
 * reached.
 */
package com.norlalix.frame;

import android.os.Handler;
import android.os.Message;

class TopicHandler extends Handler {
    final TopicFrame frame;

    TopicHandler(TopicFrame frame) {
        this.frame = frame;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                frame.topics.clear();
                frame.topicAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
