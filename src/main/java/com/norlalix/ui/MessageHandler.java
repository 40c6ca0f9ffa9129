/*
 * Overrides dispatchMessage rather than handleMessage, so only message 1 does anything. It
 * rebuilds the visible messages and hands them to the adapter; posted Runnables are not run.
 */
package com.norlalix.ui;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	final MessageActivity activity;

	MessageHandler(MessageActivity activity) {
		this.activity = activity;
	}

	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.refreshVisibleMessages();
			activity.adapter.setMessages(activity.visibleMessages);
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
