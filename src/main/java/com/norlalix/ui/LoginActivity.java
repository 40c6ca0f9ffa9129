/*
 * Signs a user in with email and password, prefilling the email last saved under username in the
 * config preferences. A valid form sends the email and the MD5 of the password through UserApi,
 * with this activity as the ResultCallback. On success, onResult opens the per-user database and
 * refreshes home data through HomeDataLoader. loginState decides whether the back key opens the
 * main screen before closing.
 */
package com.norlalix.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.base.util.Md5Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.norlalix.R;
import com.norlalix.enums.DataKey;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.loader.HomeDataLoader;
import com.norlalix.user.UserApi;
import com.norlalix.util.Validator;
import com.norlalix.database.DatabaseManager;

/**登录界面
 * 
 *
 */
public class LoginActivity extends BaseActivity implements ResultCallback{

	@ViewInject(R.id.login_username_edit)
	private EditText  emailInput;
	
	@ViewInject(R.id.login_password_edit)
	private EditText passwordInput;
	
	private ImageView backButton;
	String password;
	String email;
	
	/**
	 * Read from the optional STATE extra; the value 1 makes back open the main screen.
	 */
	int loginState;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		Object obj=ActivityRouter.takeExtra(DataKey.STATE, true);
		if (obj!=null) {
			this.loginState=(Integer) obj;
		}
		ViewUtils.inject(this);
		backButton=(ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new LoginClickListener(this));
		
		setTitle("登录");
		
		// Same preferences file and key that saveCredentials writes.
		SharedPreferences sharedPre = getSharedPreferences("config", MODE_PRIVATE);
		String lastEmail =sharedPre.getString("username", "");
		if (lastEmail!=null) {
			
			emailInput.setText(lastEmail);
		}
	}

	/** password is the MD5 that signing in sends; the typed password itself is never stored. */
	public static void saveCredentials(Context context,String username, String password) {
		SharedPreferences sharedPre = context.getSharedPreferences("config", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPre.edit();
		editor.putString("username", username);
		editor.putString("password", password);
		editor.commit();
	}

	
	void showPrompt(final String promptTxt) {
		System.out.println("showAutoPromptDialog"+promptTxt);
		Toast.makeText(this, promptTxt, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Does nothing once the activity is finishing. The database is named after the user id, with
	 * negative ids using 0000, and home data is refreshed as signed in only for positive ids; e.g.
	 * id 0 opens database 0 and refreshes as signed out.
	 */
	private void refreshAccount(long userId) {
		if (!isFinishing()) {	
			DatabaseManager.init(this, userId < 0L ? "0000" : userId+"");
			new HomeDataLoader(this).refresh(userId > 0, new LoginDataCallback(this, userId));
		}
	}
	
	@OnClick(R.id.reg_btn)
	public void clickReg(View view){
		ActivityRouter.openReg(LoginActivity.this);
	}
	@OnClick(R.id.find_btn)
	public void clickFind(View view){
		ActivityRouter.openForgetPassword(LoginActivity.this);
	}
	
	@OnClick(R.id.login_btn)
	public void clickLogin(View view){
		
		// Check email format
		this.email = emailInput.getText().toString();
		// The email is checked before the password, so only the first problem is toasted.
		if (!Validator.isEmail(email)) {
			Toast.makeText(this, "请输入有效邮箱！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Check pwd
		this.password = this.passwordInput.getText().toString();
		if (!Validator.isPassword(password)) {
			Toast.makeText(this, "密码格式错误，6位数字或字母！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The call goes through UserApi.register with the MD5 of the typed password and this
		// activity as callback.
		showDefaultWaitingDialog();
		UserApi loginService = new UserApi();
		loginService.register(email, Md5Util.md5(this.password), this);
	}

	@Override
	public void onResult(boolean success, int code, Object data) {
		// Posted for every result before the checks below; on failure, or while finishing, nothing
		// else happens.
		runOnUiThread(new LoginFailRunnable(this, success));
		// If login failed, return
		if (isFinishing()|| !success)
			return;
		// On success, data must be a Long user id.
		this.refreshAccount((Long) data);
		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here: with loginState 1 the main screen opens first, and the activity
		// finishes either way. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(this.loginState==1)
				ActivityRouter.openMain(this);
			finishActivity();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
