/*
 * Resets a password. The email, the password format and the matching confirmation are checked in
 * that order. Only when all three pass are the email and the MD5 of the new password sent to
 * UserApi.changePassword, and ForgetPasswordCallback handles the reply.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.base.util.Md5Util;
import com.norlalix.R;
import com.norlalix.user.UserApi;
import com.norlalix.util.Validator;

public class ForgetPassword extends BaseActivity implements View.OnClickListener {

	private EditText emailInput;
	private EditText passwordInput;
	private EditText confirmInput;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password);
		setTitle("找回密码");
		emailInput = (EditText) findViewById(R.id.username_edit);
		passwordInput = (EditText) findViewById(R.id.password_edit);
		confirmInput = (EditText) findViewById(R.id.confirm_edit);
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_btn:
			
			String email = emailInput.getText().toString();
			String password = this.passwordInput.getText().toString();
			// Each failed check shows a toast and returns, so only the first problem is reported.
			if (!Validator.isEmail(email)) {
				Toast.makeText(this, "请输入有效邮箱!", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Check pwd
			else if (!Validator.isPassword(this.passwordInput.getText()
					.toString())) {
				Toast.makeText(this, "密码格式错误,6位数字或字母！",
						Toast.LENGTH_SHORT).show();
				return;
			} else if (!this.passwordInput.getText().toString()
					.equals(this.confirmInput.getText().toString())) {
				Toast.makeText(this, "两次输入的密码不一致,请重新输入！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			UserApi service = new UserApi();
			// Only the hash is passed on; the plain password stays in the local variable.
			service.changePassword(email, Md5Util.md5(password), new ForgetPasswordCallback(this));
			break;
		default:
			break;
		}

	}
	
	
}
