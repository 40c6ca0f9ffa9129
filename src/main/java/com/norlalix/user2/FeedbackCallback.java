package com.norlalix.user2;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class FeedbackCallback implements ResponseCallback {
    private final ResultCallback listener;
    final FeedbackRequest owner;

    FeedbackCallback(FeedbackRequest feedbackRequest, ResultCallback listener) {
        this.owner = feedbackRequest;
        this.listener = listener;
    }

    @Override
    public void onResponse(int requestType, int errorCode, String message, String result) {
        // Any nonzero errorCode reports failure to the listener with that code, and zero reports
        // success. A null listener is skipped.
        if (0 != errorCode) {
            if (listener != null)
                listener.onResult(false, errorCode, null);
            return;
        }

        if (errorCode == -1000) {
            listener.onResult(true, errorCode, null);
        } else {
            if (listener != null)
                listener.onResult(true, errorCode, null);
        }
    }
}
