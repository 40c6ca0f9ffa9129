/*
 * Reports the result of sending a private letter: code 0 becomes success with payload true, and
 * any other code becomes failure with payload false; a null callback is skipped.
 */
package com.norlalix.letter;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class PrivateLetterSendCallback implements ResponseCallback {
    final PrivateLetterApi owner;
	private final ResultCallback callback;

    PrivateLetterSendCallback(PrivateLetterApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
	}

	@Override
	public void onResponse(int requestId, int code, final String message,
			String data) {
		if (code != 0) {
			if (callback != null) {
				callback.onResult(false, code, false);
			}
		} else {
			if (code == -1000) {
				callback.onResult(true, code, null);
				return;
			}
			if (callback != null) {
				callback.onResult(true, code, true);
			}
		}
	}

}
