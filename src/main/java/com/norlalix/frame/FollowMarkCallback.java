package com.norlalix.frame;

import android.view.View;
import android.widget.Toast;

import com.norlalix.enums.ActionType;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FollowMark;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.BaseActivity;

/**
 * Result of a follow or unfollow request. The item selected when the request was sent is kept, and
 * its mark is read here to tell which one was sent, so it must stay unchanged until this runs.
 */
class FollowMarkCallback implements ResultCallback {
    final HomeFrame frame;
    private final View view;
    private final ContentItem item;

    FollowMarkCallback(HomeFrame frame, View view) {
        this.frame = frame;
        this.view = view;
        this.item = frame.selectedItem;
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, Object resultData) {
        // Re-enabled on success and on failure alike.
        view.setEnabled(true);
        if (isSuccess) {
            // NO means the request was a follow. Every item by the same user in allItems is
            // updated, so repeated posts by that author stay in step.
            if (item.getAttentionMark() == FollowMark.NO.value) {
                Toast.makeText(frame.activity, "关注成功！", Toast.LENGTH_SHORT).show();
                //update all contentList
                for (ContentItem carr : frame.allItems) {
                    if (carr.getUserId() == item.getUserId()) {
                        carr.setAttentionMark(FollowMark.YES.value);
                    }
                }
            } else {
                for (ContentItem carr : frame.allItems) {
                    if (carr.getUserId() == item.getUserId()) {
                        carr.setAttentionMark(FollowMark.NO.value);
                    }
                }
            }
            // Tells observers to update the follow list before this list is redrawn.
            BaseActivity.dispatchEvent(ActionType.UPDATA_FOLLOWLIST, null);
            frame.adapter.notifyDataSetChanged();
        } else {
            if (errorCode == 524289) {
                Toast.makeText(frame.activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
            } else {
                // The current mark picks the message: NO gives "follow failed", otherwise
                // "unfollow failed".
                Toast.makeText(frame.activity, item.getAttentionMark() == FollowMark.NO.value ? "关注失败" : "取消关注失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
