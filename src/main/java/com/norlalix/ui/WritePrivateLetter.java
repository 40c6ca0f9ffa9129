/*
 * Compose screen for a private letter to `targetId`, with `name` as the title. The emotion button
 * switches between the soft keyboard and an emoji pager that types into `inputEdit`. The button's
 * tag, "emotion" or "text", records which of the two the next tap will open, and every path that
 * shows or hides the panel resets the tag and icon to match. A touch above the focused edit field
 * hides both the keyboard and the panel. Sending is handled by SendLetterClickListener on the
 * title bar's right icon.
 */
package com.norlalix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.norlalix.R;
import com.norlalix.adapter.EmojiPagerAdapter;
import com.norlalix.enums.DataKey;
import com.norlalix.view.page.IconPageIndicator;

public class WritePrivateLetter extends BaseTitleActivity implements
		View.OnClickListener {
	EditText inputEdit;

	ImageView emotionButton;
	LinearLayout emotionPanel;
	private ViewPager emotionPager;
	private IconPageIndicator emotionIndicator;
	String name;
	ProgressDialog progressDialog;
	long targetId;

	private void hideKeyboard(IBinder ibinder) {
		// A null token, such as when no view has focus, makes this a no-op.
		if (ibinder != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(ibinder,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	// true when the focused view is an EditText and the touch lands more than 10px above it
	private boolean isTouchOutsideEdit(View view, MotionEvent motionevent) {
		if (view != null && (view instanceof EditText)) {
			int ai[] = { 0, 0 };
			view.getLocationInWindow(ai);
			int i = ai[1];
			// For a field whose top is at y=800, a touch at 785 is above 790 and returns true,
			// while a touch at 795 returns false.
			if (motionevent.getY() > (float) (i - 10)) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		View view = getCurrentFocus();
		// The null check inside isTouchOutsideEdit guarantees view is non-null here.
		if (isTouchOutsideEdit(view, ev)) {
			hideKeyboard(view.getWindowToken());
			// The tag is reset along with the hidden panel so the next button tap opens the panel
			// again.
			if (emotionPanel.getVisibility() == View.VISIBLE) {
				emotionPanel.setVisibility(View.GONE);
				emotionButton.setImageResource(R.drawable.emotion);
				emotionButton.setTag("emotion");
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.emotion_button:
			// The tag must already be set, since the click compares it directly; onCreate sets it
			// to "emotion".
			if (view.getTag().equals("emotion")) {
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				emotionPanel.setVisibility(View.VISIBLE);
				emotionButton.setImageResource(R.drawable.soft);
				emotionButton.setTag("text");
			} else if (view.getTag().equals("text")) {
				emotionPanel.setVisibility(View.GONE);
				emotionButton.setImageResource(R.drawable.emotion);
				emotionButton.setTag("emotion");
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard; it was hidden when the panel opened, so here
				// it comes back up.
				imm.toggleSoftInput(
						0,
						InputMethodManager.HIDE_NOT_ALWAYS);
				inputEdit.requestFocus();
			}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitiy_write_private);
		// Fields are then also bound explicitly with findViewById below.
		ViewUtils.inject(this);
		name = (String) ActivityRouter.takeExtra(DataKey.Name, true);
		// Unboxing means the TargetId extra must be present.
		targetId = (Long) ActivityRouter.takeExtra(DataKey.TargetId, true);
		setTitle(name);
		emotionButton = (ImageView) findViewById(R.id.emotion_button);
		inputEdit = (EditText) findViewById(R.id.edit_send);

		emotionPanel = (LinearLayout) findViewById(R.id.emotion_panel);
		emotionPager = (ViewPager) findViewById(R.id.vp_emotion);
		emotionIndicator = (IconPageIndicator) findViewById(R.id.indicator_emotion);
		// The adapter receives inputEdit so emoji picks are written into the message field.
		emotionPager.setAdapter(new EmojiPagerAdapter(this, inputEdit));
		emotionIndicator.setViewPager(emotionPager);
		inputEdit.setOnTouchListener(new EmotionTouchListener(this));
		emotionButton.setTag("emotion");
		emotionButton.setOnClickListener(this);
		setRightIcon(R.drawable.btn_sendmsg).setOnClickListener(new SendLetterClickListener(this));
	}
	
	
}
