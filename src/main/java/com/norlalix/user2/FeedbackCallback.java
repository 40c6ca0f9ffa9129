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
    public void onResponse(int request_id, int error_code, String message, String result) {
        // Any nonzero error_code reports failure to the listener with that code, and zero reports
        // success. A null listener is skipped.
        if (0 != error_code) {
            if (listener != null)
                listener.onResult2(false, error_code, null);
            return;
        }

        if (error_code == -1000) {
            listener.onResult2(true, error_code, null);
        } else {
            if (listener != null)
                listener.onResult2(true, error_code, null);
        }
    }
}
