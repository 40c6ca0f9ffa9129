/*
 * Swaps the image of the activity's sendButton after every edit, so afterTextChanged is the only
 * callback that does any work.
 */
package com.norlalix.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.norlalix.R;

/**
 * Shows the send icon on the chat's send button while there is text to send.
 */
class InputTextWatcher implements TextWatcher {
	final MessageActivity activity;

	InputTextWatcher(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any non-empty text picks send_button; an empty text, such as after deleting the last
		// character, switches back to widget_more_btn.
		activity.sendButton.setImageResource(s.length() > 0 ? R.drawable.send_button : R.drawable.widget_more_btn);
	}
}
