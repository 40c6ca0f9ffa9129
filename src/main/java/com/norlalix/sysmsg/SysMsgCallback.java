package com.norlalix.sysmsg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.model.SysMsgItem;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Turns a 9001 reply into onResult(success, errorCode, payload). On success the payload is the
 * systemInfoList array as a SysMsgItem list; -1000 gives true and null; any other non-zero
 * errorCode or a null response gives false and null.
 */
class SysMsgCallback implements ResponseCallback {

    final SysMsgApi api;
    private final ResultCallback listener;

    SysMsgCallback(SysMsgApi api, ResultCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(int requestCode, int errorCode, String message, String response){ 
        if (errorCode == -1000) {
            listener.onResult(true, errorCode, null);
            return;
        }
        if (errorCode == 0 && response != null) {
            JSONObject json = JSON.parseObject(response);
            List<SysMsgItem> sysMsgs = JSON.parseArray(json.getString("systemInfoList"), SysMsgItem.class);
            // When the listener is null, the parsed result is dropped.
            if (listener != null) {
                listener.onResult(true, errorCode, sysMsgs);
            }
        } else {
            if (listener != null) {
                listener.onResult(false, errorCode, null);
            }
        }
    }

}
