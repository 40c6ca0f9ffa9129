package com.norlalix.adapter;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.norlalix.net.ResultCallback;

/**
 * 投票回调类
 */
class VoteCallback implements ResultCallback {
    final VoteButtonClickListener owner;
    private final int position;

    VoteCallback(VoteButtonClickListener voteButtonClickListener, int pos) {
        owner = voteButtonClickListener;
        position = pos;
    }

    @Override
    public void onResult2(boolean success, int status, Object result) {
        if (success) {
            System.out.println(owner.owner.activityId);
            Toast.makeText(owner.owner.activity, "投票成功", Toast.LENGTH_LONG).show();

            // The count change goes to the adapter's handler as message 1 with the row position
            // and the voted participant, rather than editing the list here.
            Message message = new Message();
            message.what = 1;
            message.obj = owner.participant;
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            message.setData(bundle);
            owner.owner.handler.sendMessage(message);
        } else {
            // On failure the result must be a String, which is shown as the toast text.
            String errorMsg = (String) result;
            Toast.makeText(owner.owner.activity, errorMsg, Toast.LENGTH_LONG).show();
        }
    }
}
