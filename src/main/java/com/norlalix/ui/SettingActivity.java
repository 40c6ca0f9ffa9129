/*
 * Shows the settings screen and picks a logged-in or logged-out look from isLoggedIn() in
 * onCreate. accept() keeps that look current from the moment onCreate registers the activity with
 * addDataListener until onDestroy removes it. MODIFY_USERINFO events carry the new profile, or
 * null for the logged-out look, and SETTING events bring back the logout button. Clicks on the
 * rows and on the quit button go to ActivityRouter screens, and rows that need a login send
 * logged-out users to the login screen first.
 */
package com.norlalix.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.enums.ActionType;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.model.MyZoneInfo;

public class SettingActivity extends BaseActivity implements OnClickListener,ItemPredicate {

	TextView loginHintView;
	TextView nameView;
	TextView autographView;
	ImageView avatarView;
	private LinearLayout zoneLayout,followLayout,feedbackLayout,aboutLayout;
	Button logoutButton;
	
	
	@Override
	public boolean accept(final ActionType action, Object data) {
		switch(action) {
		case MODIFY_USERINFO:
			final MyZoneInfo userinfo=(MyZoneInfo)data;
			if(userinfo!=null){
				runOnUiThread(new SettingInfoUpdater(this, userinfo));
			}
			else{
				logoutButton.setVisibility(View.GONE);
				avatarView.setImageResource(R.drawable.my_icon);
				loginHintView.setVisibility(View.VISIBLE);
				nameView.setVisibility(View.GONE);
				autographView.setVisibility(View.GONE);
			}
			break;
		case SETTING:
			runOnUiThread(new LogoutButtonShowTask(this));
			break;
		}
		return false;
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.lyMe:
			if(!isLoggedIn()){
				//没有登录，引导去登陆
				ActivityRouter.openLogin(this, 0);
			}else{
				//已经登录，打开我的资料页面
				ActivityRouter.openUserZone(this, getMyUserId(), 2);
			}
			break;
		case R.id.btnQuit:
			//未作任何判断即清楚登录信息
			dispatchEvent(ActionType.EXIT, null);
			// Quitting dispatches EXIT first, then removes the password from the private config
			// preferences with a synchronous commit, and only then opens login with mode 1.
			SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
			editor.putString("password", null);
			editor.commit();
			ActivityRouter.openLogin(this, 1);
			break;
		case R.id.LyGz:
			if(!isLoggedIn()){
				ActivityRouter.openLogin(this, 0);
			}else{
			ActivityRouter.openFollowList(this, "关注列表",1);
			}
			break;
		case R.id.LyFk:
			ActivityRouter.openAboutNorlaLix(this);
			break;
		case R.id.LyXt:
			ActivityRouter.openSettingSet(this);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_setting);
		com.lidroid.xutils.ViewUtils.inject(this);
		zoneLayout=(LinearLayout) findViewById(R.id.lyMe);
		followLayout=(LinearLayout) findViewById(R.id.LyGz);
		feedbackLayout=(LinearLayout) findViewById(R.id.LyFk);
		aboutLayout=(LinearLayout) findViewById(R.id.LyXt);
		loginHintView= (TextView) findViewById(R.id.tv_me);
		logoutButton=(Button) findViewById(R.id.btnQuit);
		// The logout button starts visible only for a logged-in user; accept() hides it or shows
		// it again later.
		if(!isLoggedIn()){
			logoutButton.setVisibility(View.GONE);
		}else{
		logoutButton.setVisibility(View.VISIBLE);
		}
		logoutButton.setOnClickListener(this);
		avatarView=(ImageView) findViewById(R.id.My_icon);
		nameView=(TextView) findViewById(R.id.account_nick_textview);
		autographView=(TextView) findViewById(R.id.account_qq_tv);
		
		if(!isLoggedIn()){
			
			avatarView.setImageResource(R.drawable.my_icon);
			loginHintView.setVisibility(View.VISIBLE);
			nameView.setVisibility(View.GONE);
			autographView.setVisibility(View.GONE);
		}else{
			// Only the ImageLoader call sits under this else; the three visibility changes after
			// it run for every logged-in user, with or without an avatar.
			if(getMyHeadportrait()==null){
				avatarView.setImageResource(R.drawable.my_icon);
			}else
				ImageLoader.setImage(avatarView,getMyHeadportrait());
				loginHintView.setVisibility(View.GONE);
				nameView.setVisibility(View.VISIBLE);
				autographView.setVisibility(View.VISIBLE);
			nameView.setText(getMyName());
			autographView.setText(getMyAutograph());
		}
		zoneLayout.setOnClickListener(this);
		followLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		setTitle("设置");
		// Registration comes after every view is looked up, which accept() relies on; onDestroy
		// removes this same listener.
		addDataListener(this);	
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		removeDataListener(this);
	}
}
