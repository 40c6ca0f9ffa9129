/*
 * Shows a one-to-one chat. The partner's portrait, name and id come from ActivityRouter extras.
 * Stored letters for that id are loaded from the database into allMessages, and the newest
 * pageSize of them are shown through MessageAdapter. Data updates arrive in onListLoaded, which
 * reloads from the database and posts message 1 to uiHandler. The input bar switches between the
 * soft keyboard and an emoji pager, using the emoji button's tag as the state, and a touch well
 * above the input hides both.
 */
package com.norlalix.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.norlalix.R;
import com.norlalix.adapter.EmojiPagerAdapter;
import com.norlalix.adapter.MessageAdapter;
import com.norlalix.enums.DataKey;
import com.norlalix.letter.PrivateLetterApi;
import com.norlalix.listener.ListMsgListener;
import com.norlalix.model.ListMsgContent;
import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.view.InputSubmitListener;
import com.norlalix.view.XListView;
import com.norlalix.view.page.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener,
		ListMsgListener, InputSubmitListener {
	/**
	 * The partner's user id; it filters the stored letters and is the recipient of sent text.
	 */
	long targetId;
	String chatName;
	String headPortrait;
	private XListView messageList;
	ImageView sendButton;
	private ImageView voiceButton;
	ImageView emotionButton;
	/**
	 * Every stored letter with the partner; loadMessages rebuilds it in reverse of the order the
	 * DAO returns.
	 */
	List<ListMsgContent> allMessages = new ArrayList<ListMsgContent>();
	EditText inputEdit;
	LinearLayout emotionPanel;
	private ViewPager emotionPager;
	private IconPageIndicator pageIndicator;
	/**
	 * The tail of allMessages that the adapter holds; it is refilled in place, so the adapter's
	 * list reference stays valid.
	 */
	List<ListMsgContent> visibleMessages = new ArrayList<ListMsgContent>();
	/**
	 * The maximum number of letters shown at once.
	 */
	private int pageSize = 20;
	MessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_chat);
		ViewUtils.inject(this);
		headPortrait = (String) ActivityRouter.takeExtra(DataKey.Headportrait, true);
		chatName = (String) ActivityRouter.takeExtra(DataKey.Name, true);
		// The cast unboxes the extra, so this id extra must be present.
		targetId = (Long) ActivityRouter.takeExtra(DataKey.TargetId, true);
		ContactDao chatDao = DatabaseManager.getDao(ContactDao.class, ContactDao.TYPE);
		// If no name was passed, the contact stored for targetId supplies it.
		if (chatName == null) {
			chatName = chatDao.getContact(targetId).getName();
		}
		setTitle(chatName);
		emotionButton = (ImageView) findViewById(R.id.asc_emotion_btn);
		voiceButton = (ImageView) findViewById(R.id.asc_voice_btn);
		sendButton = (ImageView) findViewById(R.id.asc_send_btn);
		inputEdit = (EditText) findViewById(R.id.asc_chat_input);
		emotionPanel = (LinearLayout) findViewById(R.id.asc_emotion_panel);
		emotionPager = (ViewPager) findViewById(R.id.vp_emotion_container);
		pageIndicator = (IconPageIndicator) findViewById(R.id.vp_emotion_indicator);
		// The tag is the panel state: "emotion" means the panel is hidden and the button offers
		// emoji; "text" means the panel is showing.
		emotionButton.setTag("emotion");
		emotionButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		sendButton.setImageResource(R.drawable.widget_more_btn);
		sendButton.setTag("send");
		inputEdit.setOnTouchListener(new TouchHideEmotionListener(this));
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
		emotionPager.setAdapter(new EmojiPagerAdapter(this, inputEdit));
		pageIndicator.setViewPager(emotionPager);
		messageList = (XListView) findViewById(R.id.asc_msg_listview);
		// Letters are loaded and trimmed before the adapter is built, so it starts with the filled
		// list.
		loadMessages();
		refreshVisibleMessages();
		adapter = new MessageAdapter(this, visibleMessages);
		messageList.setAdapter(adapter);
		messageList.setOnItemLongClickListener(this);
		// Registers for letter updates; onDestroy removes this registration.
		addDataObserver(this);
	}

	/**
	 * Returns true only when the focused view is an EditText and the touch is more than 10 px
	 * above its top edge in the window. For a top edge of 800, a touch at y 785 returns true and a
	 * touch at 795 returns false.
	 */
	private boolean isTouchOutsideInput(View view, MotionEvent event) {
		if ((view != null) && (view instanceof EditText)) {
			int[] location = new int[2];
			view.getLocationInWindow(location);
			int left = location[1];
			return event.getY() > left - 10 ? false : true;
		}
		return false;
	}

	@SuppressLint("HandlerLeak")
	private Handler uiHandler = new MessageHandler(this);

	/**
	 * A null token, such as one from a view not attached to a window, skips the call.
	 */
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		View currentFocus = getCurrentFocus();
		// Hides the keyboard and closes the emoji panel, restoring the button's state; the event
		// is still dispatched as normal afterwards.
		if (isTouchOutsideInput(currentFocus, event)) {
			hideKeyboard(currentFocus.getWindowToken());
			if (emotionPanel.getVisibility() == View.VISIBLE) {
				emotionPanel.setVisibility(View.GONE);
				emotionButton.setImageResource(R.drawable.emotion_show_ico);
				emotionButton.setTag("emotion");
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.asc_emotion_btn:
			if (v.getTag().equals("emotion")) {
				// The keyboard is hidden only when the whole softInputMode field equals
				// SOFT_INPUT_STATE_UNSPECIFIED.
				if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
					InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				}
				emotionPanel.setVisibility(View.VISIBLE);
				emotionButton.setImageResource(R.drawable.emotion_show_keyboard);
				emotionButton.setTag("text");
			} else if (v.getTag().equals("text")) {
				emotionPanel.setVisibility(View.GONE);
				emotionButton.setImageResource(R.drawable.emotion_show_ico);
				emotionButton.setTag("emotion");
				InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Switching back to text toggles the soft keyboard and refocuses the input.
				manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				inputEdit.requestFocus();
			}
			break;
		case R.id.asc_send_btn:
			// Only a button tagged "send" sends; the tag is set to "send" in onCreate.
			if (v.getTag().equals("send")) {
				sendButton.setImageResource(R.drawable.send_button);
				if (allMessages != null && allMessages.size() != 0) {
					targetId = allMessages.get(0).getUserId();
				}
				// Sends the raw input text to targetId; the result goes to MessageSendCallback.
				new PrivateLetterApi().sendLetter(inputEdit.getText().toString(), targetId, new MessageSendCallback(this));
			}
			break;
		}
	}

	/** The stored letters with the chat partner, oldest first. */
	final void loadMessages() {
		// Clearing first keeps repeated calls from onListLoaded from duplicating letters.
		allMessages.clear();
		for (ListMsgContent letter : DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE).getLetters()) {
			if (letter.getUserId() == targetId) {
				// Inserting at index 0 reverses the DAO order: a DAO order of A, B, C becomes C,
				// B, A.
				allMessages.add(0, letter);
			}
		}
	}

	final void refreshVisibleMessages() {
		// With 25 letters and a pageSize of 20, the loop copies indices 5 to 24, which are the
		// last 20.
		if (allMessages.size() <= pageSize) {
			visibleMessages.clear();
			visibleMessages.addAll(allMessages);
		} else {
			visibleMessages.clear();
			for (int i = allMessages.size() - pageSize; i < allMessages.size(); i++) {
				visibleMessages.add(allMessages.get(i));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		removeDataObserver(this);
	}

	@Override
	public void onListLoaded(boolean isLoadMore, List<ListMsgContent> myMessages) {
		loadMessages();
		// Reloading runs on the calling thread; the display update is handed to uiHandler as
		// message 1.
		uiHandler.sendEmptyMessage(1);
	}

	@Override
	public boolean onSubmit(String content) {
		// Accepts every submission without using the content.
		return true;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(chatName);
		String[] items = { "删除对话" };
		// The row position minus the header count gives the data index: with one header, row 3
		// becomes index 2.
		builder.setItems(items, new DeleteMessageListener(this, position - messageList.getHeaderViewsCount()));
		builder.show();
		return true;
	}

}
