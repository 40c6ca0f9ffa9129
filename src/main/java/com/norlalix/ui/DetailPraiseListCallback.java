/*
 * Replaces a DetailActivity's praise list with the loaded items and redraws the praise adapter.
 */
package com.norlalix.ui;

import com.norlalix.net.ResultCallback;

import java.util.List;

class DetailPraiseListCallback implements ResultCallback {
    final DetailActivity activity;
    DetailPraiseListCallback(DetailActivity activity) { this.activity = activity; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onResult(boolean success, int statusCode, Object data) {
        // On failure the praise list is left unchanged. On success it is replaced whole, not
        // appended to.
        if (success) {
            // addAll throws if data is null or not a List.
            List list = (List) data;
            // Clearing runs before addAll, so a successful reply with null data leaves the praise
            // list empty.
            activity.praiseItems.clear();
            activity.praiseItems.addAll(list);
            activity.praiseAdapter.notifyDataSetChanged();
        }
    }
}
