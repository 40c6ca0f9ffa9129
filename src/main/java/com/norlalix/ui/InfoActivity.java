/*
 * Shows another user's profile. The user id from the extras is displayed at once, and the rest is
 * requested from UserApi through UserInfoCallback, which receives this activity. Tapping the
 * report row asks for confirmation when signed in, or opens login otherwise.
 */
package com.norlalix.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.norlalix.R;
import com.norlalix.model.Userinfo;
import com.norlalix.enums.DataKey;
import com.norlalix.user.UserApi;

public class InfoActivity extends BaseActivity implements View.OnClickListener{

	long userId;
	private TextView userIdText;
	TextView regionText;
	String provinceName;
	String cityName;
	
	Userinfo userInfo; 
	TextView nameText;
	
	TextView signatureText;
	ImageView genderIcon,levelIcon;
	ImageView avatarView;
	
	private LinearLayout reportLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		ViewUtils.inject(this);
		regionText=(TextView) findViewById(R.id.nickname);
		nameText=(TextView) findViewById(R.id.followers_count);
		signatureText=(TextView) findViewById(R.id.follow_count);
		reportLayout=(LinearLayout)findViewById(R.id.report_user);
		reportLayout.setOnClickListener(this);
		genderIcon=(ImageView) findViewById(R.id.gender);
		levelIcon=(ImageView) findViewById(R.id.user_level);
		userIdText=(TextView)findViewById(R.id.username_edit);
		avatarView=(ImageView)findViewById(R.id.avatar);
		// UserId must be present in the extras; the cast unboxes it to a long, shown in
		// parentheses, e.g. 42 as (42).
		this.userId = (Long) ActivityRouter.takeExtra(DataKey.UserId,true);
		this.userIdText.setText("("+userId+")");
		new UserApi().getUserInfo(this.userId, new UserInfoCallback(this));
		setTitle("个人资料");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.report_user:
			// Reporting needs a session; without one, login opens with 0 as its second argument.
			if(isLoggedIn()){
				AlertDialog.Builder dialog=new AlertDialog.Builder(this);
				dialog.setTitle("举报用户");
				dialog.setMessage("确定举报此用户吗?");
				dialog.setPositiveButton("确定", new ReportClickListener(this));
				dialog.setNegativeButton("取消", new EmptyDialogClickListener(this));
				AlertDialog diaog = dialog.create();
				// Tapping outside closes the dialog without running either button listener.
				diaog.setCanceledOnTouchOutside(true);
				diaog.show();
			}
			else
				ActivityRouter.openLogin(this, 0);
			break;
		default:
			break;
		}
	}

}
