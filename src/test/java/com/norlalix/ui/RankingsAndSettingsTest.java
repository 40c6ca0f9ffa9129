/*
 * Robolectric tests for the ranking screens, the settings pages and the feedback form, each
 * against a test server restarted before every test. The ranking test builds its data through the
 * API and then follows each tab from the main screen, checking both the activity's loaded list and
 * the rendered grid. The settings test first points Robolectric's external cache folder at the
 * app's picture cache, so that images downloaded after sign-in can be watched appear and then be
 * removed by the cache-clearing action. Each click that starts an activity is checked with follow
 * or nextStarted, which take the next started intent.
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

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;

import com.norlalix.R;
import com.norlalix.TestSupport;
import com.norlalix.content2.ContentApi;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileType;
import com.norlalix.model.ShowGirl;
import com.quavimex.util.DisplayOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingsAndSettingsTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts from a server holding only its own data plus whatever the server itself
		// provides.
		TestSupport.startServer();
	}

	@Test
	public void rankingsListTheMostLikedVideosAndHottestUsers() throws Exception {
		long me = newUser("rank.maker@example.com", "Maker");
		// Two videos are published but only one is liked, so the liked one must come first in the
		// ranking.
		ContentItem loved = MediaTest.publish(me, MediaTest.file(FileType.VIDEO, "clip.mp4", "photo.png"));
		MediaTest.publish(me, MediaTest.file(FileType.VIDEO, "clip.mp4", "photo.png"));
		call(cb -> ContentApi.create().likeContent(loved.getContentId(), cb));
		MainActivity main = (MainActivity) launch(null, null);

		main.findViewById(R.id.new_tab_3).performClick();
		RankingVideoActivity videos = (RankingVideoActivity) follow();
		waitFor(() -> videos.rankItems != null);
		assertEquals("本周最火视频", PostsTest.text(videos, R.id.title));
		assertEquals(loved.getContentId(), videos.rankItems.get(0).getContentId());
		// The video ranking must hold only items whose first file is a video.
		for (ContentItem item : videos.rankItems) {
			assertEquals(FileType.VIDEO.value, item.getFileList().get(0).getFileType());
		}
		// A video published and liked after the first load must appear once onRefresh reloads the
		// ranking.
		ContentItem newest = MediaTest.publish(me, MediaTest.file(FileType.VIDEO, "clip.mp4", "photo.png"));
		call(cb -> ContentApi.create().likeContent(newest.getContentId(), cb));
		videos.onRefresh();
		waitFor(() -> videos.rankItems.stream().anyMatch(item -> item.getContentId() == newest.getContentId()));
		PostsTest.rowAt(videos.rankListView, 0).performClick();
		assertEquals(DetailActivity.class.getName(), nextStarted().getComponent().getClassName());

		main.findViewById(R.id.new_tab_4).performClick();
		ShowGirlActivity newcomers = (ShowGirlActivity) follow();
		waitFor(() -> newcomers.girls != null);
		List<ShowGirl> ranked = newcomers.girls;
		assertTrue(ranked.size() > 0);
		// The newcomer ranking excludes user ids 1 and 3, as the assertion message describes.
		assertTrue("only this week's new users", ranked.stream().noneMatch(g -> g.getUserId() == 1 || g.getUserId() == 3));
		// Fan counts may be equal but never rise down the list: each entry has at least as many
		// fans as the next.
		for (int i = 1; i < ranked.size(); i++) {
			assertTrue(ranked.get(i - 1).getFansCount() >= ranked.get(i).getFansCount());
		}

		main.findViewById(R.id.date_tab_1).performClick();
		ShowGirlActivity girls = (ShowGirlActivity) follow();
		waitFor(() -> girls.girls != null);
		// On this tab the list starts with user id 1.
		assertEquals(1, ((ShowGirl) girls.girls.get(0)).getUserId());
		GridView grid = girls.girlGrid;
		waitFor(() -> grid.getChildCount() > 0);
		assertEquals(3, grid.getNumColumns());
		assertTrue(grid.getChildAt(0).findViewById(R.id.show_girl_name).isShown());
		assertEquals("Lily", PostsTest.text(grid.getChildAt(0), R.id.show_girl_name));
		// A separate adapter holding nine copies of one entry is built to test the last-row rule
		// without relying on how many users the server returns.
		com.norlalix.adapter.ShowGirlAdapter nine = new com.norlalix.adapter.ShowGirlAdapter(girls,
				java.util.Collections.nCopies(9, (ShowGirl) girls.girls.get(0)));
		// With three columns, nine cells make three rows, so cells 6, 7 and 8 form the last row;
		// each of them hides its container.
		for (int cell = 6; cell < 9; cell++) {
			assertEquals("the whole last row of nine hides its bottom divider", View.INVISIBLE,
					nine.getView(cell, null, grid).findViewById(R.id.show_girl_container).getVisibility());
		}
		grid.getChildAt(0).performClick();
		assertEquals(UserZoneActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void settingsHeaderServicePageAndSystemSettings() throws Exception {
		newUser("set.me@example.com", "Settings");
		// The app's folders are fixed when its classes load; Robolectric gives each test new storage.
		java.lang.reflect.Field storage = ShadowEnvironment.class.getDeclaredField("EXTERNAL_CACHE_DIR");
		storage.setAccessible(true);
		// The cache folder's parent becomes the shadow storage root, so the app's cache folder
		// lies inside storage that Robolectric recognises.
		storage.set(null, new File(DisplayOptions.CACHE_PREFIX).getParentFile().toPath());
		File pictures = new File(DisplayOptions.CACHE_PREFIX);
		launch("set.me@example.com", "secret1");
		// Signing in downloads pictures into the cache folder; the test waits until the folder has
		// files so the later clear has something to remove.
		waitFor(() -> pictures.list() != null && pictures.list().length > 0);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		waitFor(() -> "Settings".equals(PostsTest.text(settings, R.id.account_nick_textview)));
		settings.findViewById(R.id.LyFk).performClick();
		AboutNorlaLix service = (AboutNorlaLix) follow();
		service.findViewById(R.id.help).performClick();
		assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
		service.findViewById(R.id.mark).performClick();
		// The rate entry opens a market details link for this package rather than a named
		// activity.
		assertEquals("market://details?id=com.norlalix", nextStarted().getDataString());
		service.findViewById(R.id.about).performClick();
		About about = (About) follow();
		assertEquals("V1.0", PostsTest.text(about, R.id.versionCode));
		service.findViewById(R.id.response).performClick();
		assertEquals(Response.class.getName(), nextStarted().getComponent().getClassName());

		settings.findViewById(R.id.LyXt).performClick();
		SettingSetActivity system = (SettingSetActivity) follow();
		system.findViewById(R.id.cacheClearItem).performClick();
		// Clearing the cache runs only after the confirm dialog's positive button, and the test
		// waits for both the toast and the folder being gone.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null && !pictures.exists());
		system.findViewById(R.id.feedbackItem).performClick();
		assertEquals(Response.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void feedbackNeedsContentAndContactThenIsSentAndCleared() throws Exception {
		newUser("set.feedback@example.com", "Feedback");
		launch("set.feedback@example.com", "secret1");
		Response feedback = Robolectric.buildActivity(Response.class).setup().get();
		// With both fields empty, only the missing-content toast shows, so content is checked
		// before contact.
		feedback.findViewById(R.id.right_icon).performClick();
		assertEquals("您还没有填写反馈内容!", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.content)).setText("很好用");
		feedback.findViewById(R.id.right_icon).performClick();
		assertEquals("您还没有填写联系方式!", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.contact)).setText("set.feedback@example.com");
		feedback.findViewById(R.id.right_icon).performClick();
		// Sending succeeds only with both fields filled, and after that both fields are cleared to
		// empty strings.
		waitFor(() -> "反馈内容发送成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", PostsTest.text(feedback, R.id.content));
		assertEquals("", PostsTest.text(feedback, R.id.contact));
	}
}
