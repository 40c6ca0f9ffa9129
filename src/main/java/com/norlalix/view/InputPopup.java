/*
 * A bottom input popup with a text field, a send button and an emoji panel that can be toggled,
 * where the emoji pager can write either into the popup's own field or into an outside EditText.
 * The constructor picks that target from the isFullEmoji and linkText arguments. Send passes the
 * trimmed text to an InputSubmitListener, and the popup closes only when that listener returns
 * true. The emojiShown flag, the panel's visibility and the toggle's image are kept in step by
 * toggleEmojiPanel and by taps on the field.
 */
package com.norlalix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.adapter.EmojiPagerAdapter;
import com.norlalix.ui.BaseActivity;
import com.norlalix.view.page.IconPageIndicator;

public class InputPopup extends PopupWindow implements View.OnClickListener {

	private View rootView;
	private TextView submitButton;
	private ImageView emojiToggle;
	private EditText inputText;
	private LinearLayout emojiPanel;
	private ViewPager emojiPager;
	private IconPageIndicator pageIndicator;
	private InputSubmitListener listener;

	private Activity activity;
	private boolean emojiShown;

	public InputPopup(BaseActivity activity, InputSubmitListener listener, boolean isFullEmoji, EditText linkText) {
		super(activity);
		this.activity = activity;
		this.listener = listener;

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_input, null);
		((RelativeLayout) rootView.findViewById(R.id.layout_emoji)).setVisibility(isFullEmoji ? View.VISIBLE : View.GONE);
		submitButton = (TextView) rootView.findViewById(R.id.input_send);
		emojiToggle = (ImageView) rootView.findViewById(R.id.emoji_switch);
		inputText = (EditText) rootView.findViewById(R.id.reply_input);
		emojiPanel = (LinearLayout) rootView.findViewById(R.id.emoji_panel);
		emojiPager = (ViewPager) rootView.findViewById(R.id.emoji_pager);
		pageIndicator = (IconPageIndicator) rootView.findViewById(R.id.emoji_page_indicator);
		// Full-emoji mode with no outside field: the pager types into this popup's own field, and
		// the panel stays hidden until the toggle opens it.
		if (isFullEmoji && linkText == null) {
			emojiPager.setAdapter(new EmojiPagerAdapter(activity, inputText));
			emojiPanel.setVisibility(View.GONE);
		} else if (!isFullEmoji && linkText != null) {
			emojiPager.setAdapter(new EmojiPagerAdapter(activity, linkText));
			emojiPanel.setVisibility(View.VISIBLE);
			// The whole softInputMode value is compared with SOFT_INPUT_STATE_UNSPECIFIED, so a
			// window that already has any state or adjust setting is left unchanged.
			if (activity.getWindow().getAttributes().softInputMode == LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
				activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			}
		}
		pageIndicator.setViewPager(emojiPager);

		emojiToggle.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		inputText.setOnClickListener(this);

		setContentView(rootView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// A focusable PopupWindow is needed for its EditText to take keyboard input.
		setFocusable(true);
		setAnimationStyle(R.style.InputPopupAnimation);

		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0xEEEEEEEE));
	}

	/**
	 * Opens the popup at the bottom of the activity for a comment, or for a reply to
	 * replyUserName when one is given.
	 */
	public static InputPopup show(BaseActivity activity, long replyUserId, String replyUserName,
			InputSubmitListener listener) {
		// Passing true with a null linkText selects the full-emoji branch, so emojis go into the
		// popup's own field.
		InputPopup popup = new InputPopup(activity, listener, true, null);
		if (replyUserName != null) {
			// With no reply name, the layout's own hint is kept.
			popup.setInputHint("回复 " + replyUserName);
		}
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		// Focus is requested after showing, once the field is attached to the window.
		popup.focusInput();
		return popup;
	}

	public void focusInput() {
		inputText.requestFocus();
	}

	public void setInputHint(String hint) {
		inputText.setHint(hint);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.input_send:
			// Text that is empty or only whitespace trims to length 0 and is ignored.
			String input = inputText.getText().toString().trim();
			if (input != null && input.length() > 0) {
				// A null listener or a false result leaves the popup open with the text still in
				// place.
				if (listener != null && listener.onSubmit(input)) {
					dismiss();
				}
			}
			break;
		case R.id.reply_input:
			// Tapping the field brings the keyboard back, so the panel is hidden, and the flag and
			// the toggle's image reset so the next toggle shows it again.
			emojiShown = false;
			emojiPanel.setVisibility(View.GONE);
			emojiToggle.setImageResource(R.drawable.emoji_toggle_normal);
			break;
		case R.id.emoji_switch:
			toggleEmojiPanel();
			break;
		}
	}

	/**
	 * Each call flips emojiShown. Opening hides the keyboard through BaseActivity.hideInput. The
	 * cast cannot fail because the constructor only accepts a BaseActivity.
	 */
	private void toggleEmojiPanel() {
		emojiShown = !emojiShown;
		if (emojiShown) {
			((BaseActivity) activity).hideInput(inputText);
			emojiPanel.setVisibility(View.VISIBLE);
			emojiToggle.setImageResource(R.drawable.emoji_toggle_pressed);
		} else {
			emojiPanel.setVisibility(View.GONE);
			emojiToggle.setImageResource(R.drawable.emoji_toggle_normal);
		}
	}

}
