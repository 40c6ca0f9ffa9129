/*
 * Replaces the support action bar's home icon and built-in title with a custom bar inflated from a
 * layout, which holds a left icon, a right icon, a title text and a container for a custom centre
 * view. onCreate must run before any of the setters, since each of them uses the views looked up
 * there. The centre slot shows either the title text or the container's view: each title setter
 * hides the container, and setActionBarCenterView hides the title. The left icon finishes the
 * activity when tapped unless a caller attaches another listener to it.
 */
package com.norlalix.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.enums.Colors;

public class BaseTitleActivity extends BaseActivity {

	public void setTitleText(CharSequence title){
		titleContainer.setVisibility(View.GONE);
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	/**
	 * A title set the Activity way shows in the custom bar too.
	 */
	@Override
	public void setTitle(CharSequence title){
		super.setTitle(title);
		setTitleText(title);
	}

	public void setTitleRes(int resId){
		titleContainer.setVisibility(View.GONE);
		titleView.setText(resId);
		titleView.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the icon so callers can attach their own click listener; doing so replaces the
	 * BackClickListener set in onCreate.
	 */
	public View setLeftIcon(int leftDrawableId){
		leftIcon.setImageResource(leftDrawableId);
		leftIcon.setVisibility(View.VISIBLE);
		return leftIcon;
	}

	/**
	 * Returns the right icon so the caller can attach its click behaviour, since none is set here.
	 */
	public View setRightIcon(int rightDrawableId){
		rightIcon.setImageResource(rightDrawableId);
		rightIcon.setVisibility(View.VISIBLE);
		return rightIcon;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = super.getSupportActionBar();
		// Fill-parent params with centre gravity make the custom view span the whole bar.
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
		// Inflated with no parent, so the layout root's own params are not applied; the params
		// above are used instead when the view is set on the bar.
		View actionBarView = getLayoutInflater().inflate(R.layout.action_bar_title, null);
		titleView = (TextView)actionBarView.findViewById(R.id.title);
		leftIcon = (ImageView)actionBarView.findViewById(R.id.left_icon);
		rightIcon = (ImageView)actionBarView.findViewById(R.id.right_icon);
		titleContainer = (ViewGroup)actionBarView.findViewById(R.id.container);
		// By default the left icon acts as a back button.
		leftIcon.setOnClickListener(new BackClickListener(this));
		actionBar.setCustomView(actionBarView, params);
		// Home icon and built-in title are hidden, and the display options are set to the
		// custom-view flag alone, so the inflated bar is the bar's only content.
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		// Bar background comes from the shared primary colour constant.
		actionBar.setBackgroundDrawable(new ColorDrawable(Colors.PRIMARY_COLOR));
	}

	public void setActionBarCenterView(View view){
		titleView.setVisibility(View.GONE);
		// Any earlier centre view is removed first, so the container holds only the view added by
		// the latest call.
		titleContainer.removeAllViews();
		titleContainer.addView(view);
		titleContainer.setVisibility(View.VISIBLE);
	}

	public void hideLeftIcon(){
		leftIcon.setVisibility(View.GONE);
	}

	public void hideRightIcon(){
		rightIcon.setVisibility(View.GONE);
	}

	private ActionBar actionBar;
	private ImageView leftIcon;
	private ImageView rightIcon;
	private ViewGroup titleContainer;
	private TextView titleView;
}
