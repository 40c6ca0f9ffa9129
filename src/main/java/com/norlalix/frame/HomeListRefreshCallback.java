package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Counterpart of HomeRefreshCallback. It completes the refresh only if squareLoaded is already
 * set.
 */
class HomeListRefreshCallback implements ResultCallback {

    final HomeFrame frame;

    HomeListRefreshCallback(HomeFrame f) {
        this.frame = f;
    }

    @Override
    public void onResult2(boolean isSuccess, int errorCode, Object resultData) {

        if (frame.squareLoaded) {
            frame.completeRefresh();
        }

        //保存错误码
        frame.topSquareErrorCode = errorCode;
        if (!isSuccess) {
            if (errorCode == 524289) {
                Toast.makeText(frame.activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("刷新失败");
            }
        } else {
            List<ContentItem> listItemList = (List<ContentItem>) resultData;
            // A null result keeps the previous squareItems.
            if (listItemList != null) {
                frame.squareItems = listItemList;
            }
            // Any failure skips the done task, so topSquareLoaded stays unset.
            frame.activity.runOnUiThread(new HomeListRefreshDoneTask(this));
        }
    }
}
