/*
 * Handles the reply for the pinned items of the home refresh. It records the error code and stores
 * the new list, then posts HomeTopRefreshDoneTask to the UI thread.
 */
package com.norlalix.frame;


import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Pinned half of the home refresh. HomeListRefreshCallback handles the other half, and the refresh
 * completes only after the other half has marked itself loaded.
 */
class HomeTopRefreshCallback implements ResultCallback {

    final HomeFrame frame;

    HomeTopRefreshCallback(HomeFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, Object resultData) {
        // Completes only if the normal list already reported.
        if (frame.squareLoaded) frame.completeRefresh();

        //saved error code
        frame.topSquareErrorCode = errorCode;
        if (!isSuccess) {
            // A missing network is told once by finishRefresh, when both halves report it.
            System.out.println("刷新失败");
        } else {
            List<ContentItem> squareItemList = (List<ContentItem>) resultData;
            // A successful reply with a null list keeps the previous topSquareItems.
            if (squareItemList != null) {
                frame.topSquareItems = squareItemList;
            }
        }
        // runOnUiThread puts the loaded flag and finishRefresh on the UI thread, after the fields
        // above are already set.
        frame.activity.runOnUiThread(new HomeTopRefreshDoneTask(this));
    }
}
