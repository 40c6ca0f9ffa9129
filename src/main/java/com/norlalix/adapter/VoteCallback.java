package com.norlalix.adapter;

import android.os.Message;
import android.widget.Toast;

import com.norlalix.net.ResultCallback;

/**
 * 投票回调类
 */
class VoteCallback implements ResultCallback {
    final VoteButtonClickListener owner;

    VoteCallback(VoteButtonClickListener voteButtonClickListener) {
        owner = voteButtonClickListener;
    }

    @Override
    public void onResult(boolean success, int status, Object result) {
        if (success) {
            System.out.println(owner.owner.activityId);
            Toast.makeText(owner.owner.activity, "投票成功", Toast.LENGTH_LONG).show();

            // The count change goes to the adapter's handler as message 1 with the voted
            // participant, rather than editing the list here.
            Message message = new Message();
            message.what = 1;
            message.obj = owner.participant;
            owner.owner.handler.sendMessage(message);
        } else {
            // On failure the result must be a String, which is shown as the toast text.
            String errorMsg = (String) result;
            Toast.makeText(owner.owner.activity, errorMsg, Toast.LENGTH_LONG).show();
        }
    }
}
