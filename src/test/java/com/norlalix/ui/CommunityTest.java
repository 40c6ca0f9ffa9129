/*
 * Robolectric tests that drive the community screens against the test server: writing private
 * letters from a user zone, the my-zone tab's polled notices and letters, the chat screen, the
 * follow and fan lists, and the topic pages. Accounts are made with TestSupport.newUser. The
 * account that later API calls act as is switched by calling UserApi.register again with the
 * shared password, so the order of signIn calls decides who follows whom and who sends a letter.
 * Screens are reached by clicking and then taking the next started activity through follow or
 * nextStarted. Asynchronous results are awaited with waitFor instead of being asserted at once.
 */
package com.norlalix.ui;

import static com.norlalix.TestSupport.call;
import static com.norlalix.TestSupport.follow;
import static com.norlalix.TestSupport.launch;
import static com.norlalix.TestSupport.newUser;
import static com.norlalix.TestSupport.nextStarted;
import static com.norlalix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.norlalix.R;
import com.norlalix.TestSupport;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.letter.PrivateLetterApi;
import com.norlalix.model.FollowItem;
import com.norlalix.model.ListMsgContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	/**
	 * Starts the test server before every test. Each test also uses its own account addresses, so
	 * accounts and letters made by one test do not collide with another's.
	 */
	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	/**
	 * Switches the API session to the given account and returns that account's letters.
	 * Long.MAX_VALUE is passed as the starting id and index 0 is read as the latest letter. After
	 * this call, API calls act as this account until the next switch.
	 */
	static List<ListMsgContent> lettersFor(String account) throws Exception {
		assertTrue(call(cb -> new com.norlalix.user.UserApi().register(account, com.base.util.Md5Util.md5("secret1"), cb)).success);
		// The unchecked cast relies on loadLetters delivering a List of ListMsgContent as its
		// data.
		return (List<ListMsgContent>) call(cb -> new PrivateLetterApi().loadLetters(Long.MAX_VALUE, cb)).data;
	}

	/**
	 * Covers the whole letter path: an empty send is rejected, the emoji panel and its delete item
	 * act on the cursor, a successful send reaches the receiver and shows in the sender's zone,
	 * and a send to an unknown id keeps the screen open.
	 */
	@Test
	public void writeALetterFromAZoneWithChecks() throws Exception {
		long to = newUser("talk.to@example.com", "Receiver");
		newUser("talk.from@example.com", "Sender");
		// launch signs in as the sender, so the letter written below is sent from this account to
		// the receiver's zone.
		MainActivity main = (MainActivity) launch("talk.from@example.com", "secret1");
		UserZoneActivity zone = ZoneAndPublishTest.openZone(to);
		// The message button is clicked only after the zone has loaded its user info.
		waitFor(() -> zone.userZoneInfo != null);
		zone.findViewById(R.id.message).performClick();
		WritePrivateLetter letter = (WritePrivateLetter) follow();
		// Sending with an empty field must show the validation toast and leave the screen open.
		letter.findViewById(R.id.right_icon).performClick();
		assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
		// Gives the input field focus before the emoji panel opens, so the panel has a focused
		// field to act on.
		shadowOf(letter).setCurrentFocus(letter.findViewById(R.id.edit_send));
		letter.findViewById(R.id.emotion_button).performClick();
		assertEquals(View.VISIBLE, letter.findViewById(R.id.emotion_panel).getVisibility());
		EditText input = (EditText) letter.findViewById(R.id.edit_send);
		input.setText("ab");
		input.setSelection(0);
		android.support.v4.view.ViewPager faces = (android.support.v4.view.ViewPager) letter.findViewById(R.id.vp_emotion);
		// Jumps to page 4 without animation. The pager builds page views lazily, so the test waits
		// until the five-item grid exists.
		faces.setCurrentItem(4, false);
		waitFor(() -> lastFacePage(faces) != null);
		android.widget.GridView last = lastFacePage(faces);
		// Position 4 is the fifth and last cell of that grid, the delete item, clicked here with
		// the cursor at 0.
		last.performItemClick(null, 4, 4);
		assertEquals("nothing before the cursor to delete", "ab", input.getText().toString());
		// With the cursor at the end of the two characters, delete has one character before it to
		// remove.
		input.setSelection(2);
		last.performItemClick(null, 4, 4);
		assertEquals("the last page's delete item deletes", "a", input.getText().toString());
		input.setText("你好Receiver");
		letter.findViewById(R.id.right_icon).performClick();
		// A successful send finishes the activity. Waiting for that before reading the toast keeps
		// the earlier empty-content toast from being read.
		waitFor(() -> letter.isFinishing());
		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
		// From here on, API calls act as the receiver until the next account switch.
		List<ListMsgContent> received = lettersFor("talk.to@example.com");
		assertEquals("你好Receiver", received.get(0).getContent());
		assertEquals("Sender", received.get(0).getName());
		main.findViewById(R.id.am_main_myzone_tab).performClick();
		((android.widget.RadioButton) main.findViewById(R.id.item_ms_msg)).setChecked(true);
		ListView zoneList = MainScreenTest.page(main, 3);
		// The zone list fills asynchronously, so more than three rows are awaited before row 1,
		// the conversation with the receiver, is read.
		waitFor(() -> zoneList.getAdapter().getCount() > 3);
		View sent = PostsTest.rowAt(zoneList, 1);
		assertEquals("Receiver", PostsTest.text(sent, R.id.contact_name));
		assertEquals("你好Receiver", PostsTest.text(sent, R.id.contact_content));

		// Reuses the zone as the starting context with a recipient id the test expects to have no
		// account, so the send must fail.
		ActivityRouter.openPrivateLetter(zone, 999999, "nobody");
		WritePrivateLetter failing = (WritePrivateLetter) follow();
		((EditText) failing.findViewById(R.id.edit_send)).setText("lost");
		failing.findViewById(R.id.right_icon).performClick();
		// The progress dialog closes on both outcomes. On failure the activity must stay open and
		// show the failure toast.
		waitFor(() -> !failing.progressDialog.isShowing());
		assertTrue(!failing.isFinishing());
		assertEquals("发送失败！", ShadowToast.getTextOfLatestToast());
	}

	/** The emoji pager's last page: 4 faces and the delete item. */
	static android.widget.GridView lastFacePage(android.support.v4.view.ViewPager faces) {
		// Only pages the pager has already created are children, so this returns null until the
		// last page is built. The adapter count of 5 marks that page.
		for (int i = 0; i < faces.getChildCount(); i++) {
			android.widget.GridView grid = (android.widget.GridView) faces.getChildAt(i).findViewById(R.id.emoji_grid);
			if (grid.getAdapter().getCount() == 5) {
				return grid;
			}
		}
		return null;
	}

	/**
	 * Re-registers the account with the MD5 of the shared password, and later API calls then act
	 * as it. The assertion fails the test if the server answers without success.
	 */
	static void signIn(String account) throws Exception {
		assertTrue(call(cb -> new com.norlalix.user.UserApi().register(account, com.base.util.Md5Util.md5("secret1"), cb)).success);
	}

	/** The star's main screen after the fan has followed the star and written a letter, and the poll has run. */
	static MainActivity followedAndWritten(String fan, String fanName, String star, String letter) throws Exception {
		newUser(fan, fanName);
		// newUser returns the new account's id. The fan is created first and the star second.
		long starId = newUser(star, "Star");
		// The app runs as the star before the fan acts, so the star's main screen already exists
		// when the poll below runs.
		MainActivity main = (MainActivity) launch(star, "secret1");
		// Switches to the fan to follow and write, then back to the star, so the refresh fetches
		// the star's notices and letters.
		signIn(fan);
		call(cb -> AttentionApi.create().follow(starId, cb));
		call(cb -> new PrivateLetterApi().sendLetter(letter, starId, cb));
		signIn(star);
		// the scheduler's next tick
		com.norlalix.ui.loader.RefreshScheduler.refreshUserData();
		com.norlalix.ui.loader.RefreshScheduler.refreshSquare();
		return main;
	}

	@Test
	public void myZoneTabShowsPolledNoticesAndLettersAndActsOnThem() throws Exception {
		// The fan's follow and letter give the star one notice row and one letter row.
		MainActivity main = followedAndWritten("zone.fan@example.com", "粉丝", "zone.star@example.com", "来信");
		// Read after followedAndWritten, which ends signed in as the star, so this holds the
		// star's id.
		long star = com.norlalix.net.BaseApi.getLoginUserId();
		// Polled data shows the new-items badge. Opening the my-zone tab must hide it again.
		waitFor(() -> main.findViewById(R.id.am_main_new_icon).getVisibility() == View.VISIBLE);
		main.findViewById(R.id.am_main_myzone_tab).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.am_main_new_icon).getVisibility());
		ListView zoneList = MainScreenTest.page(main, 3);
		// Waits for more than two rows because the list is filled asynchronously.
		waitFor(() -> zoneList.getAdapter().getCount() > 2);
		View notice = PostsTest.rowAt(zoneList, 0);
		assertEquals("粉丝关注了你", PostsTest.text(notice, R.id.diylist_item_comments_content));

		((android.widget.RadioButton) main.findViewById(R.id.item_ms_msg)).setChecked(true);
		// With messages checked, the header of row 0 opens the follow list, the letter row opens a
		// reply screen, and its avatar opens the sender's zone, each checked through the next
		// started intent.
		PostsTest.rowAt(zoneList, 0).findViewById(R.id.header_container).performClick();
		assertEquals(FollowListActivity.class.getName(), nextStarted().getComponent().getClassName());
		View letter = PostsTest.rowAt(zoneList, 1);
		assertEquals("来信", PostsTest.text(letter, R.id.contact_content));
		letter.performClick();
		Intent reply = nextStarted();
		assertEquals(WritePrivateLetter.class.getName(), reply.getComponent().getClassName());
		letter.findViewById(R.id.avatar).performClick();
		assertEquals(UserZoneActivity.class.getName(), nextStarted().getComponent().getClassName());

		// The fan sends a second letter, then the star's session is restored before load-more. The
		// listener is reached by reflection through MainScreenTest.getListener.
		signIn("zone.fan@example.com");
		call(cb -> new PrivateLetterApi().sendLetter("第二封", star, cb));
		signIn("zone.star@example.com");
		((com.norlalix.view.PullListener) MainScreenTest.getListener((com.norlalix.view.XListView) zoneList)).onLoadMore();
		waitFor(() -> zoneList.getAdapter().getCount() > 4);
		// Saves the row count before deleting, so the wait below looks for exactly one row fewer.
		int rows = zoneList.getAdapter().getCount();
		// Long-clicks the letter row and picks the dialog's first item, which the test expects to
		// delete that letter.
		PostsTest.rowAt(zoneList, 1).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> zoneList.getAdapter().getCount() == rows - 1);
		// Two letters were stored locally and one was deleted, so one remains.
		assertEquals(1, com.norlalix.database.DatabaseManager.getDao(com.norlalix.database.PrivateLetterDao.class,
				com.norlalix.database.PrivateLetterDao.TYPE).getLetters().size());
	}

	@Test
	public void chatWithANoticeSenderShowsSendsReceivesAndDeletesLetters() throws Exception {
		// followedAndWritten leaves the session as the star, so the star's id is read next.
		MainActivity main = followedAndWritten("chat.fan@example.com", "聊友", "chat.star@example.com", "在吗");
		long star = com.norlalix.net.BaseApi.getLoginUserId();
		main.findViewById(R.id.am_main_myzone_tab).performClick();
		ListView zoneList = MainScreenTest.page(main, 3);
		waitFor(() -> zoneList.getAdapter().getCount() > 2);
		// Row 0 is the follow notice. Clicking it opens a chat with the fan, titled with the fan's
		// name and showing the fan's letter first.
		PostsTest.rowAt(zoneList, 0).performClick();
		MessageActivity chat = (MessageActivity) follow();
		assertEquals("聊友", chat.getTitle().toString());
		assertEquals("在吗", chat.visibleMessages.get(0).getContent());

		chat.findViewById(R.id.asc_emotion_btn).performClick();
		assertEquals(View.VISIBLE, chat.emotionPanel.getVisibility());
		chat.inputEdit.setText("好的");
		// Sending appends to visibleMessages and clears the input. lettersFor then switches the
		// session to the fan to check delivery.
		chat.findViewById(R.id.asc_send_btn).performClick();
		waitFor(() -> chat.visibleMessages.size() == 2);
		assertEquals("好的", chat.visibleMessages.get(1).getContent());
		assertEquals("", chat.inputEdit.getText().toString());
		assertEquals("好的", lettersFor("chat.fan@example.com").get(0).getContent());

		// The fan replies, and the star's session is restored before the poll, so the open chat
		// picks up the third message.
		signIn("chat.fan@example.com");
		call(cb -> new PrivateLetterApi().sendLetter("再见", star, cb));
		signIn("chat.star@example.com");
		com.norlalix.ui.loader.RefreshScheduler.refreshUserData();
		waitFor(() -> chat.visibleMessages.size() == 3);
		assertEquals("再见", chat.visibleMessages.get(2).getContent());

		ListView messages = (ListView) chat.findViewById(R.id.asc_msg_listview);
		// The item-long-click position counts header views, so the first message sits at the
		// header count.
		int first = messages.getHeaderViewsCount();
		// Long-presses the oldest message and picks the first dialog item. That leaves two
		// messages, with the star's reply first.
		messages.getOnItemLongClickListener().onItemLongClick(messages, PostsTest.rowAt(messages, 0), first, first);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> chat.visibleMessages.size() == 2);
		assertEquals("好的", chat.visibleMessages.get(0).getContent());
		// The local store keeps only the two remaining letters.
		assertEquals(2, com.norlalix.database.DatabaseManager.getDao(com.norlalix.database.PrivateLetterDao.class,
				com.norlalix.database.PrivateLetterDao.TYPE).getLetters().size());
	}

	@Test
	public void followAndFanListsSortSearchJumpAndOpen() throws Exception {
		// The names mix uppercase, lowercase and Chinese, to check sorting that ignores case and
		// puts the Chinese name under Z.
		long[] ids = { newUser("list.zhang@example.com", "张三"), newUser("list.alice@example.com", "Alice"),
				newUser("list.bob@example.com", "bob") };
		newUser("list.me@example.com", "Me");
		// newUser leaves the session on the last account it made, so this is Me's id, and the
		// follows below are made by Me.
		long me = com.norlalix.net.BaseApi.getLoginUserId();
		for (long id : ids) {
			call(cb -> AttentionApi.create().follow(id, cb));
		}
		launch("list.me@example.com", "secret1");
		// Settings is built directly. Its follow row opens the follow list, which the test then
		// awaits.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.LyGz).performClick();
		FollowListActivity list = (FollowListActivity) follow();
		waitFor(() -> list.items.size() == 3);
		assertEquals("Alice", list.items.get(0).getName());
		assertEquals("bob", list.items.get(1).getName());
		assertEquals("张三", list.items.get(2).getName());
		assertEquals("Z", list.items.get(2).getSortLetters());
		// Choosing Z in the letter index selects position 2, the first and only entry under Z.
		new LetterSelectListener(list).setText("Z");
		assertEquals(2, list.listView.getSelectedItemPosition());
		((EditText) list.findViewById(R.id.filter_edit)).setText("zh");
		assertEquals(1, list.adapter.getCount());
		waitFor(() -> list.listView.getChildCount() == 1);
		list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
		assertEquals(UserZoneActivity.class.getName(), nextStarted().getComponent().getClassName());
		// takeExtra returns the user id handed to the zone screen, which must be the first created
		// user.
		assertEquals(ids[0], ActivityRouter.takeExtra(com.norlalix.enums.DataKey.UserId, true));

		// Two of the followed users follow Me back, each by switching the session first and then
		// following Me's id.
		for (String account : new String[] { "list.zhang@example.com", "list.alice@example.com" }) {
			call(cb -> new com.norlalix.user.UserApi().register(account, com.base.util.Md5Util.md5("secret1"), cb));
			call(cb -> AttentionApi.create().follow(me, cb));
		}
		// Switches back to Me before the fan list is built, so it loads Me's fans.
		call(cb -> new com.norlalix.user.UserApi().register("list.me@example.com", com.base.util.Md5Util.md5("secret1"), cb));
		MyFansList fans = Robolectric.buildActivity(MyFansList.class).setup().get();
		// The fans are sorted like the follow list, so the Alice entry comes first of the two.
		waitFor(() -> fans.allFans.size() == 2);
		assertEquals("Alice", fans.allFans.get(0).getName());
		((EditText) fans.findViewById(R.id.filter_edit)).setText("zhang");
		assertEquals(1, fans.fansAdapter.getCount());
		ListView fansList = (ListView) fans.findViewById(R.id.city_lv);
		waitFor(() -> fansList.getChildCount() == 1);
		assertEquals("张三", PostsTest.text(fansList.getChildAt(0), R.id.contact_name));
		// Each fan row shows its sort letter in near_name.
		assertEquals("Z", PostsTest.text(fansList.getChildAt(0), R.id.near_name));
		assertEquals(View.INVISIBLE, fans.findViewById(R.id.action_title).getVisibility());
		fansList.performItemClick(fansList.getChildAt(0), 0, 0);
		assertEquals(ids[0], ActivityRouter.takeExtra(com.norlalix.enums.DataKey.UserId, true));
	}

	@Test
	public void newsTopicShowsItsNewsAndVoteTopicCountsAVote() throws Exception {
		newUser("topic.voter@example.com", "Voter");
		MainActivity main = (MainActivity) launch("topic.voter@example.com", "secret1");
		// Page 1 is the topic list. Row 0 is expected to be a news topic and row 1 a vote topic.
		ListView topics = MainScreenTest.page(main, 1);
		PostsTest.rowAt(topics, 0).performClick();
		// The subject screen is built from the started intent and its controller is kept, so the
		// test can pause and resume it.
		org.robolectric.android.controller.ActivityController<SubjectActivity> shown = Robolectric
				.buildActivity(SubjectActivity.class, nextStarted()).setup();
		SubjectActivity subject = shown.get();
		waitFor(() -> shadowOf(subject.webView).getLastLoadDataWithBaseURL() != null);
		shown.pause().resume();
		assertTrue("the page runs again on return", shadowOf(subject.webView).wasOnResumeCalled());
		// The loaded HTML must contain the topic title, its body text and the image path served by
		// the test server.
		String html = shadowOf(subject.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("新闻专题") && html.contains("专题正文") && html.contains("/files/photo.png"));

		PostsTest.rowAt(topics, 1).performClick();
		VoteActivity vote = (VoteActivity) follow();
		View row = PostsTest.rowAt(vote.listView, 0);
		// The vote count is parsed from the row text after its suffix is removed.
		int before = Integer.parseInt(PostsTest.text(row, R.id.pollcount_text).replace("票", ""));
		row.findViewById(R.id.vote_button).performClick();
		waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
		// One vote adds one. A second click shows the already-voted toast and leaves the count
		// unchanged.
		assertEquals((before + 1) + "票", PostsTest.text(PostsTest.rowAt(vote.listView, 0), R.id.pollcount_text));
		PostsTest.rowAt(vote.listView, 0).findViewById(R.id.vote_button).performClick();
		waitFor(() -> "已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals((before + 1) + "票", PostsTest.text(PostsTest.rowAt(vote.listView, 0), R.id.pollcount_text));
	}
}
