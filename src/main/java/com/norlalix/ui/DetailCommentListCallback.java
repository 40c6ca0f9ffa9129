/*
 * Replaces a DetailActivity's comment list with a loaded page and redraws the comment adapter.
 */
package com.norlalix.ui;

import com.norlalix.net.ResultCallback;

import java.util.List;

class DetailCommentListCallback implements ResultCallback {
    final DetailActivity activity;
    DetailCommentListCallback(DetailActivity activity) { this.activity = activity; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onResult(boolean success, int statusCode, Object data) {
        // On failure the comment list is left unchanged. On success it is replaced whole.
        if (success) {
            // A non-List value throws ClassCastException here, before anything is cleared.
            List list = (List) data;
            // A null value passes the cast, so the list is cleared and then addAll throws.
            activity.commentItems.clear();
            activity.commentItems.addAll(list);
            // reset runs before notifyDataSetChanged, so the redraw sees the adapter already
            // reset.
            activity.commentAdapter.resetMinCommentId();
            activity.commentAdapter.notifyDataSetChanged();
        }
    }
}
