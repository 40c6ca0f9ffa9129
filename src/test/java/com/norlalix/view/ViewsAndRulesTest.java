/*
 * Runs on Robolectric and checks three things: which strings Validator accepts as emails and
 * passwords, that News.sort orders by ids past the int range, and which PullListener calls an
 * XListView makes for a downward drag and for clicks on its footer.
 */
package com.norlalix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.norlalix.util.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndRulesTest {

	@Test
	public void validatorAcceptsAndRefuses() {
		// An address needs a dot-separated part after the at sign; a password needs at least six
		// characters and no spaces, and non-ASCII letters make it fail even when it is long
		// enough.
		assertTrue(Validator.isEmail("a.b@example.com"));
		assertFalse(Validator.isEmail("a.b@example"));
		assertFalse(Validator.isEmail("no at sign.com"));
		assertFalse(Validator.isEmail(""));
		assertTrue(Validator.isPassword("abc123"));
		assertFalse(Validator.isPassword("abc12"));
		assertFalse(Validator.isPassword("abc 123"));
		assertFalse(Validator.isPassword("密码123456"));
	}

	@Test
	public void newsSortsByIdBeyondTheIntRange() {
		List<com.norlalix.model.News> news = new ArrayList<com.norlalix.model.News>();
		// 3000000000 is above Integer.MAX_VALUE (2147483647); narrowed to int it would be
		// -1294967296, so a sort that narrowed ids would put it first instead of last.
		for (long id : new long[] { 3000000000L, 1L, 2L }) {
			com.norlalix.model.News item = new com.norlalix.model.News();
			item.setNewsId(id);
			news.add(item);
		}
		com.norlalix.model.News.sort(news);
		assertEquals(1L, news.get(0).getNewsId());
		assertEquals(2L, news.get(1).getNewsId());
		assertEquals(3000000000L, news.get(2).getNewsId());
	}

	@Test
	public void pullDownReloadsAndFooterClickLoadsOlder() {
		// The activity is set up and made visible so that the list is attached and laid out once
		// it becomes the content view.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
		XListView list = new XListView(activity);
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new PullListener() {
			@Override
			public void onRefresh() {
				calls.add("onRefresh");
			}

			@Override
			public void onLoadMore() {
				calls.add("onLoadMore");
			}
		});
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setPullLoadEnable(true);
		activity.setContentView(list);
		// Runs the pending layout and posted work so that the header, rows and footer exist before
		// any touch.
		shadowOf(Looper.getMainLooper()).idle();

		long t = SystemClock.uptimeMillis();
		// Drags straight down from y=10 to y=410 in 50-pixel steps, with 20 ms of main-looper time
		// between moves so that the list's timed work can run.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 60; y <= 410; y += 50) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 410, 0));
		// The test expects the pull-down to come through as a single onLoadMore, with no
		// onRefresh.
		assertEquals("[onLoadMore]", calls.toString());

		// With pull loading on, the footer is the last child, and the test requires it to be a
		// LoadMoreFooter.
		View footer = list.getChildAt(list.getChildCount() - 1);
		assertTrue(footer instanceof LoadMoreFooter);
		// The first click reports onRefresh and leaves the list in its loading state.
		footer.performClick();
		footer.performClick();
		assertEquals("a second click while loading asks nothing", "[onLoadMore, onRefresh]", calls.toString());
		// Ends the loading state, so the next footer click reports again.
		list.stopLoadMore();
		footer.performClick();
		assertEquals("[onLoadMore, onRefresh, onRefresh]", calls.toString());
	}
}
