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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	static ListView page(MainActivity main, int index) {
		View page = main.scrollLayout.getChildAt(index);
		return (ListView) (page instanceof ListView ? page : ((ViewGroup) page).getChildAt(0));
	}

	static List<ContentItem> items(ListView list) {
		return ((ContentAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems();
	}

	/** Scrolls row by row to the end, as a finger would, so that every row is drawn. */
	static void scrollThrough(ListView list) throws Exception {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			list.setSelection(i);
			waitFor(() -> true);
		}
		list.setSelection(0);
		waitFor(() -> true);
	}

	static String started() {
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void signedOutStartShowsPinnedThenFeedTopicsAndAdverts() throws Exception {
		MainActivity main = (MainActivity) launch(null, null);
		assertFalse(BaseActivity.isLoggedIn());
		List<ContentItem> feed = items(page(main, 0));
		assertEquals(101, feed.get(0).getContentId());
		assertTrue(feed.get(1).getContentId() > feed.get(2).getContentId());
		assertEquals(2, ((LinearLayout) main.findViewById(R.id.ad_status_bar)).getChildCount());
		assertEquals(2, ((HeaderViewListAdapter) page(main, 1).getAdapter()).getWrappedAdapter().getCount());
		assertEquals("广场", ((TextView) main.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void storedCredentialsSignInAndLoadFollowFeed() throws Exception {
		newUser("main.fan@example.com", "Fan");
		assertTrue(call(cb -> AttentionApi.create().follow(3, cb)).success);
		MainActivity main = (MainActivity) launch("main.fan@example.com", "secret1");
		assertTrue(BaseActivity.isLoggedIn());
		assertEquals("Fan", BaseActivity.getMyName());
		List<ContentItem> followFeed = items(page(main, 2));
		assertEquals(3, followFeed.get(0).getUserId());
		for (ContentItem item : followFeed) {
			assertEquals(3, item.getUserId());
		}
	}

	@Test
	public void homeTabAdvertReloadPagingAndOpenings() throws Exception {
		newUser("main.poster@example.com", "Poster");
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

		scrollThrough(home);
		((com.norlalix.view.XMPullListener) home).onRefresh();
		waitFor(() -> items(home).size() > 16);
		assertTrue(items(home).get(16).getContentId() < items(home).get(15).getContentId());

		((com.norlalix.view.XMPullListener) home).onLoadMore();
		waitFor(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(shown, items(home).size());

		home.getChildAt(home.getHeaderViewsCount() - home.getFirstVisiblePosition()).performClick();
		assertEquals(DetailActivity.class.getName(), started());
		home.getChildAt(home.getHeaderViewsCount() - home.getFirstVisiblePosition()).findViewById(R.id.content_head).performClick();
		assertEquals(UserZoneActivity.class.getName(), started());
		home.getChildAt(home.getHeaderViewsCount() - home.getFirstVisiblePosition()).findViewById(R.id.content_follow_button).performClick();
		assertEquals("signed out, following asks for sign-in", LoginActivity.class.getName(), started());
	}
}
