package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Square half of the home refresh. HomeListRefreshCallback handles the other half, and the refresh
 * completes only after the other half has marked itself loaded.
 */
class HomeRefreshCallback implements ResultCallback {

    final HomeFrame frame;

    HomeRefreshCallback(HomeFrame f) {
        this.frame = f;
    }

    @Override
    public void onResult2(boolean isSuccess, int errorCode, Object resultData) {
        // Completes only if topSquareLoaded is already set.
        if (frame.topSquareLoaded) frame.completeRefresh();

        //saved error code
        frame.squareErrorCode = errorCode;
        if (!isSuccess) {

            if (errorCode == 524289) {
                Toast.makeText(frame.activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
                // Returns before the done task, so squareLoaded stays unset. Other failures still
                // reach the done task.
                return;
            }
            System.out.println("刷新失败");
        } else {
            List<ContentItem> squareItemList = (List<ContentItem>) resultData;
            if (squareItemList != null) {
                frame.topSquareItems = squareItemList;
            }
        }
        frame.activity.runOnUiThread(new HomeRefreshDoneTask(this));
    }
}
