/*
 * Takes the normal-list result of the home refresh. It saves the error code on every call and
 * keeps a non-null list as squareItems. On success and failure alike, it posts
 * HomeListRefreshDoneTask to the UI thread, which marks this half as loaded.
 */
package com.norlalix.frame;


import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Normal-list half of the home refresh. It completes the refresh only if topSquareLoaded is
 * already set.
 */
class HomeListRefreshCallback implements ResultCallback {

    final HomeFrame frame;

    HomeListRefreshCallback(HomeFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, Object resultData) {

        if (frame.topSquareLoaded) {
            frame.completeRefresh();
        }

        //保存错误码
        frame.squareErrorCode = errorCode;
        // On failure, or on a null list, squareItems keeps its previous contents.
        if (!isSuccess) {
            System.out.println("刷新失败");
        } else {
            List<ContentItem> listItemList = (List<ContentItem>) resultData;
            if (listItemList != null) {
                frame.squareItems = listItemList;
            }
        }
        frame.activity.runOnUiThread(new HomeListRefreshDoneTask(this));
    }
}
