/*
 * Robolectric tests of the main screen against the test server: the home feed with adverts, the
 * topic list, the follow feed, the my-zone tab, the publish menu, the slide menu and the back key.
 * Helpers take each tab's ListView from MainActivity's scrollLayout. They unwrap the
 * HeaderViewListAdapter to read the ContentAdapter's items, so the assertions check data and not
 * only drawn rows. Tests start signed in or signed out through launch, create authors with
 * newUser, and use waitFor for loads that finish asynchronously.
 */
package com.norlalix.ui;

import static com.norlalix.TestSupport.call;
import static com.norlalix.TestSupport.launch;
import static com.norlalix.TestSupport.newUser;
import static com.norlalix.TestSupport.nextStarted;
import static com.norlalix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.TestSupport;
import com.norlalix.adapter.ContentAdapter;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.content2.ContentApi;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileInfo;
import com.norlalix.view.XListView;
import com.norlalix.view.XMListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	/**
	 * Each scrollLayout child is either the tab's ListView or a container whose first child is
	 * that list. The tests use index 0 for home, 1 for topics, 2 for the follow feed and 3 for my
	 * zone.
	 */
	static ListView page(MainActivity main, int index) {
		View page = main.scrollLayout.getChildAt(index);
		return (ListView) (page instanceof ListView ? page : ((ViewGroup) page).getChildAt(0));
	}

	/**
	 * Assumes the list has header views, so its adapter is a HeaderViewListAdapter wrapping a
	 * ContentAdapter. Any other adapter makes the casts throw ClassCastException.
	 */
	static List<ContentItem> items(ListView list) {
		return ((ContentAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems();
	}

	/** Scrolls row by row to the end, as a finger would, so that every row is drawn. */
	static void scrollThrough(ListView list) throws Exception {
		// The count is read again on every pass, so rows added while scrolling are also visited.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			list.setSelection(i);
			waitFor(() -> true);
		}
		// Returns to the top, so later clicks on the first rows find them drawn.
		list.setSelection(0);
		waitFor(() -> true);
	}

	/**
	 * Consumes the next started intent, so each call moves on to the following start.
	 */
	static String started() {
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void signedOutStartShowsPinnedThenFeedTopicsAndAdverts() throws Exception {
		// launch with null credentials starts the app signed out.
		MainActivity main = (MainActivity) launch(null, null);
		assertFalse(BaseActivity.isLoggedIn());
		List<ContentItem> feed = items(page(main, 0));
		// Content 101 is expected pinned at the top, and the rest follow newest first by
		// descending id.
		assertEquals(101, feed.get(0).getContentId());
		assertTrue(feed.get(1).getContentId() > feed.get(2).getContentId());
		assertEquals(2, ((LinearLayout) main.findViewById(R.id.ad_status_bar)).getChildCount());
		assertEquals(2, ((HeaderViewListAdapter) page(main, 1).getAdapter()).getWrappedAdapter().getCount());
		assertEquals("广场", ((TextView) main.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void storedCredentialsSignInAndLoadFollowFeed() throws Exception {
		// tall enough for two home rows at once
		RuntimeEnvironment.setQualifiers("+h2000dp");
		newUser("main.fan@example.com", "Fan");
		// Follows user 3, an author the feed checks below expect the server to already have.
		assertTrue(call(cb -> AttentionApi.create().follow(3, cb)).success);
		MainActivity main = (MainActivity) launch("main.fan@example.com", "secret1");
		assertTrue(BaseActivity.isLoggedIn());
		assertEquals("Fan", BaseActivity.getMyName());
		List<ContentItem> followFeed = items(page(main, 2));
		assertEquals(3, followFeed.get(0).getUserId());
		for (ContentItem item : followFeed) {
			assertEquals(3, item.getUserId());
		}

		ListView home = page(main, 0);
		List<ContentItem> feed = items(home);
		// Finds the first row whose author is not yet followed and whose next row has a different
		// author, so the two taps below land on two different authors.
		int first = 0;
		while (feed.get(first).getAttentionMark() != 0 || feed.get(first + 1).getUserId() == feed.get(first).getUserId()) {
			first++;
		}
		long followed = feed.get(first).getUserId();
		View row = PostsTest.rowAt(home, first);
		// The next row is taken by child index. The taller qualifier set above keeps both rows
		// drawn at once.
		View next = home.getChildAt(home.indexOfChild(row) + 1);
		// Taps follow, then taps the next row's head before the follow finishes. The follow button
		// is enabled again once the request completes.
		row.findViewById(R.id.content_follow_button).performClick();
		next.findViewById(R.id.content_head).performClick();
		waitFor(() -> row.findViewById(R.id.content_follow_button).isEnabled());
		for (ContentItem item : feed) {
			assertEquals("the follow lands on the tapped author, not on the row tapped after", item.getUserId() == followed
					|| item.getUserId() == 3 ? 1 : 0, item.getAttentionMark());
		}
	}

	@Test
	public void homeTabAdvertReloadPagingAndOpenings() throws Exception {
		newUser("main.poster@example.com", "Poster");
		// Sixteen posts, all of which the home list is expected to show at first.
		for (int i = 0; i < 16; i++) {
			final int n = i;
			call(cb -> ContentApi.create().publishContent("home " + n, null, Collections.<FileInfo>emptyList(), cb));
		}
		MainActivity main = (MainActivity) launch(null, null);
		XMListView home = (XMListView) page(main, 0);
		int shown = items(home).size();
		assertEquals(16, shown);

		main.findViewById(R.id.ad_img).performClick();
		assertTrue(nextStarted().getDataString().startsWith("https://www.example.com/ad/"));

		// Scrolls through first, so every row is drawn before the refresh.
		scrollThrough(home);
		((com.norlalix.view.XMPullListener) home).onRefresh();
		waitFor(() -> items(home).size() > 16);
		// The refresh appends older posts at the end, so item 16 has a smaller id than item 15.
		assertTrue(items(home).get(16).getContentId() < items(home).get(15).getContentId());

		((com.norlalix.view.XMPullListener) home).onLoadMore();
		waitFor(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(shown, items(home).size());

		// Child indexes start at the first visible row, so the first item's view sits at the
		// header count minus the first visible position.
		home.getChildAt(home.getHeaderViewsCount() - home.getFirstVisiblePosition()).performClick();
		assertEquals(DetailActivity.class.getName(), started());
		home.getChildAt(home.getHeaderViewsCount() - home.getFirstVisiblePosition()).findViewById(R.id.content_head).performClick();
		assertEquals(UserZoneActivity.class.getName(), started());
		home.getChildAt(home.getHeaderViewsCount() - home.getFirstVisiblePosition()).findViewById(R.id.content_follow_button).performClick();
		assertEquals("signed out, following asks for sign-in", LoginActivity.class.getName(), started());
	}

	/**
	 * Returns the first drawn row in which the given view is visible, or null if there is none.
	 */
	static View visibleRowWith(ListView list, int id) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i).findViewById(id);
			if (row != null && row.getVisibility() == View.VISIBLE) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void topicTabShowsParticipantsReloadsAndPages() throws Exception {
		MainActivity main = (MainActivity) launch(null, null);
		main.findViewById(R.id.am_main_topic_tab).performClick();
		assertEquals("话题", ((TextView) main.findViewById(R.id.title)).getText().toString());
		XListView topics = (XListView) page(main, 1);
		android.widget.ListAdapter adapter = ((HeaderViewListAdapter) topics.getAdapter()).getWrappedAdapter();
		// The vote topic is the row whose participant avatar row is visible, and its second avatar
		// must be shown too.
		View voteRow = visibleRowWith(topics, R.id.participant_avatar_row);
		assertEquals(View.VISIBLE, voteRow.findViewById(R.id.avatar1).getVisibility());
		voteRow.findViewById(R.id.avatar0).performClick();
		assertEquals(UserZoneActivity.class.getName(), started());

		((com.norlalix.view.PullListener) getListener(topics)).onLoadMore();
		waitFor(() -> adapter.getCount() == 2 && visibleRowWith(topics, R.id.participant_avatar_row) != null);
		((com.norlalix.view.PullListener) getListener(topics)).onRefresh();
		waitFor(() -> true);
		assertEquals("older page: no topics below the oldest one", 2, adapter.getCount());
	}

	/**
	 * Reads XListView's private listener field by reflection. It throws NoSuchFieldException if no
	 * field has that name.
	 */
	static Object getListener(XListView list) throws Exception {
		java.lang.reflect.Field f = XListView.class.getDeclaredField("listener");
		f.setAccessible(true);
		return f.get(list);
	}

	@Test
	public void followTabAsksForSignInThenPagesAndShowsNewFollows() throws Exception {
		long star = newUser("main.star@example.com", "Star");
		// Twenty posts by the star. The follow feed first loads 15, and a refresh brings it to 20.
		for (int i = 0; i < 20; i++) {
			final int n = i;
			call(cb -> ContentApi.create().publishContent("star " + n, null, Collections.<FileInfo>emptyList(), cb));
		}
		long other = newUser("main.other@example.com", "Other");
		call(cb -> ContentApi.create().publishContent("other", null, Collections.<FileInfo>emptyList(), cb));
		newUser("main.follower@example.com", "Follower");
		// The follower follows the star before the app starts signed out.
		assertTrue(call(cb -> AttentionApi.create().follow(star, cb)).success);
		MainActivity main = (MainActivity) launch(null, null);
		main.findViewById(R.id.am_main_video_tab).performClick();
		// While signed out, both the follow tab and the my-zone tab open login and leave the
		// current tab at 0.
		assertEquals(LoginActivity.class.getName(), started());
		main.findViewById(R.id.am_main_myzone_tab).performClick();
		assertEquals(LoginActivity.class.getName(), started());
		assertEquals(0, main.currentTab);

		// Signing in on a separately built login screen makes the already running main screen load
		// the follow feed.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		AccountsTest.type(login, R.id.login_username_edit, "main.follower@example.com");
		AccountsTest.type(login, R.id.login_password_edit, "secret1");
		login.findViewById(R.id.login_btn).performClick();
		ListView tab = page(main, 2);
		waitFor(() -> items(tab).size() == 15);
		scrollThrough(tab);
		((com.norlalix.view.XMPullListener) tab).onRefresh();
		waitFor(() -> items(tab).size() == 20);

		UserZoneActivity zone = ZoneAndPublishTest.openZone(other);
		waitFor(() -> zone.userZoneInfo != null);
		// Following another user from their zone must put that user's post first in the follow
		// feed.
		zone.findViewById(R.id.follow).performClick();
		waitFor(() -> !items(tab).isEmpty() && items(tab).get(0).getUserId() == other);
	}

	@Test
	public void myZoneTabShowsAndItsRightIconOpensSettings() throws Exception {
		newUser("main.zone@example.com", "Zone");
		MainActivity main = (MainActivity) launch("main.zone@example.com", "secret1");
		main.findViewById(R.id.am_main_video_tab).performClick();
		assertEquals("关注", ((TextView) main.findViewById(R.id.title)).getText().toString());
		main.findViewById(R.id.am_main_myzone_tab).performClick();
		// Tab index 4 is the my-zone tab, and its notify item is shown there.
		assertEquals(4, main.currentTab);
		assertEquals(View.VISIBLE, main.findViewById(R.id.item_ms_notify).getVisibility());
		main.findViewById(R.id.right_icon).performClick();
		assertEquals(SettingActivity.class.getName(), started());
	}

	@Test
	public void publishButtonOpensMediaMenuThenEditor() throws Exception {
		MainActivity main = (MainActivity) launch(null, null);
		main.findViewById(R.id.am_main_show_girl_tab).performClick();
		// The publish tab shows a popup. Picking video dismisses it and starts a chooser for a
		// result.
		android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(R.id.toolbar_selectvideo).performClick();
		assertFalse(menu.isShowing());
		org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, capture.intent.getAction());
		// An OK result from the chooser must open the editor.
		shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertEquals(EditContentActivity.class.getName(), started());
	}

	@Test
	public void slideMenuOpensFromHomeIconAndItsEntriesNavigate() throws Exception {
		MainActivity main = (MainActivity) launch(null, null);
		main.findViewById(R.id.left_icon).performClick();
		assertTrue(main.getSlideMenu().isOpen());
		assertEquals("未登录", ((TextView) main.findViewById(R.id.name)).getText().toString());
		main.findViewById(R.id.new_tab_2).performClick();
		assertFalse(main.getSlideMenu().isOpen());
		assertEquals(1, main.currentTab);
		// Pairs of a view id name and the simple name of the activity it should start, with the id
		// looked up by name through getIdentifier.
		String[][] entries = { { "new_tab_3", "RankingVideoActivity" }, { "date_tab_3", "RankingVideoActivity" },
				{ "new_tab_4", "ShowGirlActivity" }, { "date_tab_1", "ShowGirlActivity" }, { "date_tab_2", "ShowGirlActivity" } };
		for (String[] entry : entries) {
			main.findViewById(main.getResources().getIdentifier(entry[0], "id", main.getPackageName())).performClick();
			assertEquals(entry[1], Class.forName(started()).getSimpleName());
		}
		main.findViewById(R.id.new_tab_1).performClick();
		assertEquals(0, main.currentTab);
	}

	@Test
	public void backTwiceExits() throws Exception {
		MainActivity main = (MainActivity) launch(null, null);
		// The first back press only shows the exit hint, and the second one finishes the activity.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
