/*
 * Handles a load of the ShowGirl grid. A failure logs the code and shows either a no-content toast
 * for -1000 or a load-failure toast. A success stores the returned list on the activity.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.adapter.ShowGirlAdapter;
import com.norlalix.net.ResultCallback;

import java.util.List;

class ShowGirlLoadCallback implements ResultCallback {
    final ShowGirlActivity activity;

    ShowGirlLoadCallback(ShowGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success, final int error, Object data) {
        if(!success) {
            System.out.println("errorCode:" + error);
            if(error == -1000) {
                Toast.makeText(this.activity, "没有内容", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this.activity, "本周最火视屏加载失败", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Each success swaps in a fresh adapter over the new list instead of updating the old
            // one.
            this.activity.girls = ((List)data);
            this.activity.adapter = new ShowGirlAdapter(this.activity, this.activity.girls);
            this.activity.girlGrid.setAdapter(this.activity.adapter);
        }
    }
}
