/*
 * Robolectric tests of post media in the detail screen: the image viewer with its save action, and
 * the video player with download, pause, seek and full screen. publish posts files whose URLs
 * point at the test server's /files/ path and reads the newest post back. PostsTest.openFromFeed
 * then opens that post from a signed-out main screen.
 */
package com.norlalix.ui;

import static com.norlalix.TestSupport.call;
import static com.norlalix.TestSupport.follow;
import static com.norlalix.TestSupport.launch;
import static com.norlalix.TestSupport.newUser;
import static com.norlalix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.SeekBar;

import com.norlalix.R;
import com.norlalix.TestSupport;
import com.norlalix.content2.ContentApi;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.SelectType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	/**
	 * type.value is stored as the file type. Both the file and the thumbnail paths point under the
	 * test server's base URL.
	 */
	static FileInfo file(FileType type, String name, String thumb) {
		FileInfo file = new FileInfo();
		file.setFileType(type.value);
		file.setFilePath(TestSupport.server.getBaseUrl() + "/files/" + name);
		file.setThumbPath(TestSupport.server.getBaseUrl() + "/files/" + thumb);
		return file;
	}

	/**
	 * Publishes as the current session, then lists this user's posts from Long.MAX_VALUE and takes
	 * index 0, the post just published.
	 */
	static ContentItem publish(long me, FileInfo... files) throws Exception {
		assertTrue(call(cb -> ContentApi.create().publishContent("media", null, Arrays.asList(files), cb)).success);
		return ((List<ContentItem>) call(cb -> ContentApi.create().listContents(me, FileType.ANY, Long.MAX_VALUE, 0,
				SelectType.USER, cb)).data).get(0);
	}

	@Test
	public void imageViewerSwipesShowsPositionAndSavesAnImage() throws Exception {
		long me = newUser("media.images@example.com", "Images");
		ContentItem post = publish(me, file(FileType.IMG, "photo.png", "photo.png"), file(FileType.IMG, "avatar1.png", "avatar1.png"));
		DetailActivity detail = PostsTest.openFromFeed((MainActivity) launch(null, null), post.getContentId());
		android.widget.LinearLayout images = (android.widget.LinearLayout) detail.findViewById(R.id.media_container);
		assertEquals(2, images.getChildCount());
		images.getChildAt(0).performClick();
		ViewPagerActivity viewer = (ViewPagerActivity) follow();
		// The title shows the 1-based position out of the image count.
		assertEquals("1/2", PostsTest.text(viewer, R.id.text_title));
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp);
		pager.setCurrentItem(1);
		assertEquals("2/2", PostsTest.text(viewer, R.id.text_title));

		View page = pager.getChildAt(1);
		// Each page view is tagged with its index under R.id.picture.
		assertEquals(1, page.getTag(R.id.picture));
		long t = android.os.SystemClock.uptimeMillis();
		// A touch down followed by a second of main-looper time is taken as a long press, which
		// opens the popup whose item saves the image.
		page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.delete_this_message).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("图片已保存在"));
		// Exactly one file is expected in SS_Image under the viewer's external dir.
		File saved = new File(viewer.getExternalDir() + "/SS_Image");
		assertEquals(1, saved.listFiles().length);
	}

	@Test
	public void videoDownloadsThenPlaysPausesSeeksAndGoesFullScreen() throws Exception {
		long me = newUser("media.video@example.com", "Video");
		ContentItem post = publish(me, file(FileType.VIDEO, "clip.mp4", "photo.png"));
		DetailActivity detail = PostsTest.openFromFeed((MainActivity) launch(null, null), post.getContentId());
		// The video is downloaded first. The ring hides and playback starts, and the file at
		// savedPath must exist.
		waitFor(() -> detail.progressRing.getVisibility() == View.GONE && detail.videoView.isPlaying());
		assertTrue(new File(detail.savedPath).exists());

		// The overlay button toggles between pause and play.
		detail.findViewById(R.id.play_overlay_button).performClick();
		assertFalse(detail.videoView.isPlaying());
		detail.findViewById(R.id.play_overlay_button).performClick();
		assertTrue(detail.videoView.isPlaying());

		SeekBar seek = (SeekBar) detail.findViewById(R.id.seek_bar);
		// A user seek to 4000 must move the player to 4000 ms.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 4000, true);
		assertEquals(4000, detail.videoView.getCurrentPosition());

		detail.findViewById(R.id.share_button).performClick();
		// The share_button view opens the full-screen player, which has no action bar and plays
		// from its local path.
		VideoPlayActivity full = (VideoPlayActivity) follow();
		assertEquals(null, full.getSupportActionBar());
		waitFor(() -> full.localPath != null && full.videoView.isPlaying());
	}
}
