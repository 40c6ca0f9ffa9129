/*
 * Registration form whose email, password and agreement checkbox views are injected by xUtils.
 * clickReg checks email, then password, then the agreement, and stops at the first failure with a
 * toast. When all pass, it shows a waiting dialog and sends the email and an MD5 hash of the
 * password through UserApi, with this activity as the callback. onResult hands the outcome to
 * RegisterResultTask on the UI thread.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.base.util.Md5Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.norlalix.R;
import com.norlalix.user.UserApi;
import com.norlalix.net.ResultCallback;
import com.norlalix.util.Validator;

public class RegActivity extends BaseTitleActivity implements ResultCallback {

	@ViewInject(R.id.ac_reg_email)
	private EditText emailInput;
	@ViewInject(R.id.ac_reg_password)
	private EditText passwordInput;
	@ViewInject(R.id.ac_reg_agree_checkbox)
	private CheckBox agreeCheckBox;
	private TextView loginLink;
	String email;
	String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ViewUtils.inject(this);
		loginLink = (TextView) findViewById(R.id.ar_goto_login);
		// Tapping the login link goes to OpenWebsiteListener.
		loginLink.setOnClickListener(new OpenWebsiteListener(this));
		setTitle("注册");
	}

	@OnClick(R.id.ar_reg)
	public void clickReg(View view) {
		// The email is stored in a field before validation, so it holds the latest attempt even
		// when that attempt fails.
		email = emailInput.getText().toString();
		if (!Validator.isEmail(email)) {
			Toast.makeText(this, "请输入有效邮箱！", Toast.LENGTH_SHORT).show();
		} else {
			password = passwordInput.getText().toString();
			if (!Validator.isPassword(password)) {
				Toast.makeText(this, "密码格式错误，6位数字或字母！", Toast.LENGTH_SHORT).show();
			} else if (!agreeCheckBox.isChecked()) {
				Toast.makeText(this, "服务协议未接受", Toast.LENGTH_SHORT).show();
			} else {
				showDefaultWaitingDialog();
				// Only the MD5 hash of the password is sent, never the raw text.
				new UserApi().login(email, Md5Util.md5(password), this);
			}
		}
	}

	@Override
	public void onResult(boolean success, int resCode, Object data) {
		// Posting to the UI thread lets the task touch views whatever thread delivers the
		// callback.
		runOnUiThread(new RegisterResultTask(this, success, data));
	}

	void showPrompt(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
		System.out.println("showAutoPromptDialog" + text);
	}

}
