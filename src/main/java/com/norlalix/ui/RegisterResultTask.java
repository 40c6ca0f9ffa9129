/*
 * Shows the outcome of a registration on RegActivity after hiding its waiting dialog. On failure
 * the result is an Integer error code: three known codes map to their own prompts and any other
 * code gets a generic one. On success the result is the new Long user id, which is recorded in a
 * Umeng registration event before the profile screen opens. Nothing happens once the activity is
 * finishing.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.base.util.Md5Util;
import com.norlalix.enums.StoragePaths;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class RegisterResultTask implements Runnable {
    final RegActivity activity;
    private final boolean success;
    private final Object result;

    RegisterResultTask(RegActivity activity, boolean success, Object result) {
        this.activity = activity;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        // Skipping a finishing activity keeps dialogs and prompts off a screen that is closing.
        if(!this.activity.isFinishing()) {
            this.activity.hideWaitingDialog();
            if(!this.success) {
                // The result's type depends on the success flag, so a caller must pass an Integer
                // on failure and a Long on success.
                int error = (Integer) this.result;
                if(error == -80001) {
                    this.activity.showPrompt("密码长度不正确!");
                }
                else if(error == -80002) {
                    this.activity.showPrompt("该邮箱已经注册过了!");
                }
                else if(error == -80003) {
                    this.activity.showPrompt("邮箱格式不正确!");
                }
                else {
                    this.activity.showPrompt("注册失败");
                }
            }
            else {
                long userId = (Long) this.result;
                Map<String, String> params = new HashMap<String, String>();
                params.put("SSregiestUser", String.valueOf(userId));
                params.put("SSusername", this.activity.email);
                // The event name joins the configured prefix with a fixed suffix.
                MobclickAgent.onEvent(this.activity, StoragePaths.eventPrefix + "_CountReg", params);
                Toast.makeText(this.activity, "注册成功", Toast.LENGTH_SHORT).show();
                // Passes the email and the password's MD5 on so the profile step can continue for
                // the new account.
                ActivityRouter.openUpdateUserInfo(this.activity, userId, this.activity.email, Md5Util.md5(this.activity.password), "填写资料", 0);
            }
        }
    }
}
