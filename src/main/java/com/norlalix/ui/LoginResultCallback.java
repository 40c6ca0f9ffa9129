/*
 * Handles the reply to a login started from Update_UserInfo. It first posts a LoginUiTask to the
 * UI thread to hide the waiting dialog, whatever the result. On success it saves the credentials,
 * merges the square lists, stores the follow, square and advertise data as ActivityRouter extras
 * and dispatches update events to open screens. A userId of -1 then opens the main screen with the
 * loaded data; any other id only refreshes the user info with the stored zone info.
 */
package com.norlalix.ui;

import com.norlalix.enums.ActionType;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.EmptyEnum;
import com.norlalix.enums.ListDataKey;
import com.norlalix.listener.MapResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LoginResultCallback implements MapResultListener {
    final Update_UserInfo info;
    private final long userId;

    LoginResultCallback(Update_UserInfo info, long userId) {
        this.info = info;
        this.userId = userId;
    }

    @Override
    public void onResult(boolean success, EmptyEnum code, Map<ListDataKey, Object> data) {
        this.info.runOnUiThread(new LoginUiTask(this, success));
        if(success) {
            LoginActivity.saveCredentials(this.info, this.info.account, this.info.password);
            List squareList = (List)data.get(ListDataKey.SquareData);
            List topSquareList = (List)data.get(ListDataKey.TopSquareData);
            // Top squares are added first so they lead the merged list. Either list may be
            // missing, which gives a partial or empty list rather than an error.
            List allSquares = new ArrayList();
            if(topSquareList != null) {
                allSquares.addAll(topSquareList);
            }

            if(squareList != null) {
                allSquares.addAll(squareList);
            }

            List followList = (List)data.get(ListDataKey.FollowData);
            ActivityRouter.putExtra(DataKey.FollowData, followList);
            // The same timestamp is stored as the follow time and passed to the main screen, so
            // the two agree.
            long time = System.currentTimeMillis();
            ActivityRouter.putExtra(DataKey.FollowTime, Long.valueOf(time));
            ActivityRouter.putExtra(DataKey.SquareData, allSquares);
            List advertiseList = (List)data.get(ListDataKey.AdvertiseData);
            ActivityRouter.putExtra(DataKey.AdvertiseData, advertiseList);
            List topicList = (List)data.get(ListDataKey.TopicData);
            Map participants = (Map)data.get(ListDataKey.ParticipantData);
            Update_UserInfo.dispatchEvent(ActionType.UPDATA_FOLLOWLIST, null);
            Update_UserInfo.dispatchEvent(ActionType.SQUAREDATA, allSquares);
            Update_UserInfo.dispatchEvent(ActionType.SETTING, null);
            BaseActivity.dispatchEvent(ActionType.MESSAGE, null);
            if(this.userId == -1L) {
                Update_UserInfo.dispatchEvent(ActionType.MODIFY_USERINFO, null);
                ActivityRouter.openMainWithData(this.info, allSquares, 0L, followList, time, topicList, participants);
            }
            else {
                Update_UserInfo.dispatchEvent(ActionType.MODIFY_USERINFO, Update_UserInfo.getMyZoneInfo());
            }
        }
    }
}
