/*
 * Robolectric tests for user zones and for publishing, each against a freshly started test server.
 * Zone tests open UserZoneActivity through ActivityRouter and read what it shows from the
 * ContentAdapter behind the list's header wrapper. Server state is read back through postsOf and
 * zoneMark. Publishing tests play the device's part themselves: the MediaScanner provider
 * registered under "media" resolves picked and captured uris to file paths, shoot writes the
 * camera output, and pickFromAlbum answers the gallery, while freshStorage first removes the app's
 * camera folders. Each activity start is consumed with follow or nextStarted in the same order the
 * app starts them.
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

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;

import com.norlalix.R;
import com.norlalix.TestSupport;
import com.norlalix.adapter.ContentAdapter;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.content2.ContentApi;
import com.norlalix.enums.PickSource;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.SelectType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZoneAndPublishTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	static UserZoneActivity openZone(long userId) throws Exception {
		// A newly built SettingActivity only serves as the context that starts the zone; the
		// argument 2 is passed through unchanged.
		ActivityRouter.openUserZone(Robolectric.buildActivity(SettingActivity.class).setup().get(), userId, 2);
		return (UserZoneActivity) follow();
	}

	static List<ContentItem> shown(UserZoneActivity zone) {
		// Returns the adapter's data items, not the visible rows, so the counts include rows
		// scrolled out of view.
		return ((ContentAdapter) ((HeaderViewListAdapter) zone.listView.getAdapter()).getWrappedAdapter()).getItems();
	}

	static List<ContentItem> postsOf(long userId) throws Exception {
		// Reads the user's posts from the server, newest first, with the same bounds as
		// PostsTest.publishImage.
		return (List<ContentItem>) call(cb -> ContentApi.create().listContents(userId, FileType.ANY, Long.MAX_VALUE, 0,
				SelectType.USER, cb)).data;
	}

	@Test
	public void ownZoneShowsHeaderTabsPagingListsAvatarAndDeletes() throws Exception {
		long me = newUser("zone.own@example.com", "Owner");
		// Sixteen videos plus one image make 17 posts; the first page is expected to show 15 of
		// them.
		for (int i = 0; i < 16; i++) {
			MediaTest.publish(me, MediaTest.file(FileType.VIDEO, "clip.mp4", "photo.png"));
		}
		MediaTest.publish(me, MediaTest.file(FileType.IMG, "photo.png", "photo.png"));
		// One follow gives the owner an attention count of 1 for the header to show.
		call(cb -> AttentionApi.create().follow(1, cb));
		launch("zone.own@example.com", "secret1");
		UserZoneActivity zone = openZone(me);
		waitFor(() -> "17".equals(PostsTest.text(zone, R.id.contentCount)) && shown(zone).size() == 15);
		assertEquals("Owner", PostsTest.text(zone, R.id.name));
		assertEquals("1", PostsTest.text(zone, R.id.attentionCount));
		assertEquals(View.GONE, zone.findViewById(R.id.loginReferRow).getVisibility());
		// Each call flips the follow state, so the two calls follow and then unfollow author 2,
		// leaving the state as it was while the zone stays open.
		followOnDetail(zone, 2);
		followOnDetail(zone, 2);

		MainScreenTest.scrollThrough(zone.listView);
		zone.onRefresh();
		// After paging, 16 rows equal the number of videos published, while the header counted all
		// 17 posts.
		waitFor(() -> shown(zone).size() == 16);

		zone.findViewById(R.id.tabImages).performClick();
		waitFor(() -> shown(zone).size() == 1);
		ContentItem image = shown(zone).get(0);
		View row = PostsTest.rowAt(zone.listView, 0);
		row.performClick();
		assertEquals(DetailActivity.class.getName(), nextStarted().getComponent().getClassName());
		// On the owner's own zone this row button deletes the post once the confirm dialog is
		// accepted; the row and the server post are both gone afterwards.
		row.findViewById(R.id.content_follow_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, shown(zone).size());
		assertTrue(postsOf(me).stream().noneMatch(p -> p.getContentId() == image.getContentId()));
		zone.findViewById(R.id.tabVideos).performClick();
		View gone = PostsTest.rowAt(zone.listView, 0);
		// The post is deleted through the API first, so the delete from the screen is refused and
		// the toast reports failure.
		call(cb -> ContentApi.create().deleteContent(shown(zone).get(0).getContentId(), cb));
		gone.findViewById(R.id.content_follow_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "删除失败!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("a refused delete keeps the row", 16, shown(zone).size());

		zone.findViewById(R.id.attentionCount).performClick();
		assertEquals(FollowListActivity.class.getName(), nextStarted().getComponent().getClassName());
		zone.findViewById(R.id.fansCount).performClick();
		// With no fans, tapping the fan count shows a toast instead of opening a list.
		assertEquals("还没人关注你!", ShadowToast.getTextOfLatestToast());
		zone.findViewById(R.id.headPortrait).performClick();
		assertEquals(ViewPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** Opens a post of the author from the zone and taps its follow button, as the zone stays open. */
	static void followOnDetail(UserZoneActivity zone, long author) throws Exception {
		// Opens the newest post of the author over the zone; the mark is read before the click so
		// the wait can tell when it has flipped.
		ActivityRouter.openDetail(zone, postsOf(author).get(0));
		DetailActivity detail = (DetailActivity) follow();
		waitFor(() -> detail.contentDetail != null);
		int mark = detail.contentItem.getAttentionMark();
		detail.findViewById(R.id.follow_button).performClick();
		// Waiting for the button to be enabled again keeps a second call from clicking while the
		// first request is still running.
		waitFor(() -> detail.contentItem.getAttentionMark() != mark && detail.findViewById(R.id.follow_button).isEnabled());
	}

	@Test
	public void otherZoneFollowsUnfollowsAndWritesALetter() throws Exception {
		long me = newUser("zone.visitor@example.com", "Visitor");
		launch("zone.visitor@example.com", "secret1");
		UserZoneActivity zone = openZone(2);
		waitFor(() -> zone.userZoneInfo != null);
		assertEquals("小美", PostsTest.text(zone, R.id.name));
		followOnDetail(zone, 1);
		// Following a different author from a detail screen must not change this zone's own
		// attention mark.
		assertEquals("another author's follow leaves this header", 0, zone.userZoneInfo.getAttentionMark());
		followOnDetail(zone, 1);
		// Renaming the signed-in user must leave another user's zone header showing that user's
		// own name.
		Update_UserInfo edit = Robolectric.buildActivity(Update_UserInfo.class, AccountsTest.leaveIntent(me)).setup().get();
		waitFor(() -> "Visitor".equals(PostsTest.text(edit, R.id.nameInput)));
		AccountsTest.type(edit, R.id.nameInput, "Guest");
		AccountsTest.pickAvatar(edit);
		edit.findViewById(R.id.right_icon).performClick();
		waitFor(() -> edit.isFinishing());
		assertEquals("the own new name stays off another's zone", "小美", PostsTest.text(zone, R.id.name));
		assertEquals(View.VISIBLE, zone.findViewById(R.id.loginReferRow).getVisibility());
		zone.findViewById(R.id.follow).performClick();
		// The zone's follow button toggles, and the server's zone mark matches the screen after
		// each click.
		waitFor(() -> zone.userZoneInfo.getAttentionMark() == 1 && zone.findViewById(R.id.follow).isEnabled());
		assertEquals(1, PostsTest.zoneMark(2));
		zone.findViewById(R.id.follow).performClick();
		waitFor(() -> zone.userZoneInfo.getAttentionMark() == 0 && zone.findViewById(R.id.follow).isEnabled());
		assertEquals(0, PostsTest.zoneMark(2));
		zone.findViewById(R.id.message).performClick();
		assertEquals(WritePrivateLetter.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** Taps a picker's album button and answers with a new picture, as the gallery would. */
	static void pickFromAlbum(BaseActivity host, View button) throws Exception {
		// The click starts the gallery for a result; nextStarted then removes the same intent from
		// the started queue, so later nextStarted calls see only newer starts.
		button.performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		nextStarted();
		shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media" + AccountsTest.image().getPath())));
	}

	/** Answers a camera's intent as a camera does: it writes into the file it was given and makes no folder. */
	static String shoot(BaseActivity host, String action, byte[] media) throws Exception {
		org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(action, capture.intent.getAction());
		nextStarted();
		String path = ((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		java.nio.file.Files.write(new File(path).toPath(), media);
		// The result carries no data, so the app must rely on the output location it set itself.
		shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, null);
		return path;
	}

	/** A fresh install: the camera folders that the app writes into do not exist yet. */
	static void freshStorage() throws Exception {
		// Only existing folders are walked; the walk is sorted in reverse so files and subfolders
		// are deleted before the folders holding them, because File.delete leaves non-empty
		// folders in place.
		java.nio.file.Path videos = new File(com.norlalix.enums.StoragePaths.VIDEO_DIR).toPath();
		if (videos.toFile().exists()) {
			try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(videos)) {
				all.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void publishPicturesWithEmojiTextThenOwnZoneOpens() throws Exception {
		long me = newUser("zone.publisher@example.com", "Publisher");
		MainActivity main = (MainActivity) launch("zone.publisher@example.com", "secret1");
		// Registers MediaScanner under the "media" authority before any pick or capture needs to
		// resolve a uri.
		Robolectric.buildContentProvider(MediaScanner.class).create("media");
		freshStorage();
		main.findViewById(R.id.am_main_show_girl_tab).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.toolbar_takephoto).performClick();
		java.io.ByteArrayOutputStream photo = new java.io.ByteArrayOutputStream();
		// A 200 by 150 JPEG stands in for the photo; the editor's attachment must decode to height
		// 150.
		android.graphics.Bitmap.createBitmap(200, 150, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo);
		shoot(main, MediaStore.ACTION_IMAGE_CAPTURE, photo.toByteArray());
		EditContentActivity editor = (EditContentActivity) follow();
		assertEquals(1, editor.attachments.size());
		assertEquals(150, android.graphics.BitmapFactory.decodeFile(editor.attachments.get(0).getSrcPath()).getHeight());
		main.findViewById(R.id.am_main_show_girl_tab).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.toolbar_selectimg).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult lost = shadowOf(main).getNextStartedActivityForResult();
		nextStarted();
		// No provider is registered for the "nowhere" authority, so the pick resolves to no
		// picture and no editor starts.
		shadowOf(main).receiveResult(lost.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nowhere/1")));
		assertEquals("an album pick with no picture opens nothing", null, nextStarted());
		GridView grid = (GridView) editor.findViewById(R.id.post_edit);
		shadowOf(editor).setCurrentFocus(editor.findViewById(R.id.post_content));
		// Grid positions 1 and 2 each open a menu with the video option hidden; picking from the
		// album adds one attachment each, giving three with the photo.
		for (int i = 1; i < 3; i++) {
			grid.performItemClick(null, i, 0);
			View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			assertEquals(View.GONE, menu.findViewById(R.id.take_video).getVisibility());
			pickFromAlbum(editor, menu.findViewById(R.id.choose_from_album));
		}
		assertEquals(3, editor.attachments.size());
		String kept = editor.attachments.get(2).getSrcPath();

		// Deleting the first attachment in the preview and sending the viewer's result back to the
		// editor leaves two attachments, with the former third moved to index 1.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		org.robolectric.shadows.ShadowActivity.IntentForResult preview = shadowOf(editor).getNextStartedActivityForResult();
		nextStarted();
		ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class, preview.intent).setup().get();
		assertEquals(null, viewer.getSupportActionBar());
		viewer.findViewById(R.id.delete).performClick();
		viewer.onBackPressed();
		shadowOf(editor).receiveResult(preview.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
		assertEquals(2, editor.attachments.size());
		assertEquals(kept, editor.attachments.get(1).getSrcPath());

		// An empty description is refused first, then a description containing a blocked word.
		editor.findViewById(R.id.right_icon).performClick();
		assertEquals("动态内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) editor.findViewById(R.id.post_content)).setText("赌博");
		editor.findViewById(R.id.right_icon).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("敏感词"));

		shadowOf(editor).setCurrentFocus(editor.findViewById(R.id.post_content));
		EditText text = (EditText) editor.findViewById(R.id.post_content);
		text.setText("新作品");
		// The cursor is placed after the three characters, so the emoji token is appended at the
		// end; the pattern requires exactly two digits inside the brackets.
		text.setSelection(3);
		editor.findViewById(R.id.post_summary).performClick();
		waitFor(() -> true);
		GridView emojis = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.emoji_grid);
		emojis.performItemClick(emojis.getChildAt(0), 0, 0);
		String typed = text.getText().toString();
		assertTrue(typed, typed.matches("新作品\\[e\\d\\d\\]"));

		editor.findViewById(R.id.right_icon).performClick();
		UserZoneActivity zone = (UserZoneActivity) follow();
		ContentItem post = postsOf(me).get(0);
		assertEquals(typed, post.getContentDescribe());
		assertEquals(2, post.getFileList().size());
		for (FileInfo file : post.getFileList()) {
			// Each file must be served from the test server, and its first two bytes 0xFF 0xD8 are
			// the JPEG start-of-image marker, even for the album's PNG.
			assertTrue(file.getFilePath().startsWith(TestSupport.server.getBaseUrl() + "/files/"));
			java.io.InputStream in = new java.net.URL(file.getFilePath()).openStream();
			assertEquals("the album's PNG is uploaded as its compressed JPEG copy", 0xFF, in.read());
			assertEquals(0xD8, in.read());
			in.close();
		}

		zone.findViewById(R.id.tabImages).performClick();
		waitFor(() -> shown(zone).size() == 1);
		PostsTest.rowAt(zone.listView, 0).performClick();
		DetailActivity detail = (DetailActivity) follow();
		android.view.ViewGroup pictures = (android.view.ViewGroup) detail.findViewById(R.id.media_container);
		View frame = detail.findViewById(R.id.media_frame);
		// The wait requires the second picture to be laid out taller than 100 before checking that
		// the pictures fit inside the frame; a post without video shows no control bar.
		waitFor(() -> pictures.getChildCount() == 2 && pictures.getChildAt(1).getHeight() > 100);
		assertTrue(pictures.getBottom() <= frame.getHeight());
		assertEquals(View.GONE, detail.findViewById(R.id.control_bar).getVisibility());
	}

	@Test
	public void publishAVideo() throws Exception {
		long me = newUser("zone.video@example.com", "Video");
		MainActivity main = (MainActivity) launch("zone.video@example.com", "secret1");
		File video = File.createTempFile("clip", ".mp4");
		// These eight bytes form the start of an MP4 ftyp box, enough for a file with a video
		// extension and header.
		java.nio.file.Files.write(video.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		ActivityRouter.openEditContent(main, FileType.VIDEO, video.getPath(), null);
		EditContentActivity editor = (EditContentActivity) follow();
		((EditText) editor.findViewById(R.id.post_content)).setText("视频");
		editor.findViewById(R.id.right_icon).performClick();
		follow();
		FileInfo file = postsOf(me).get(0).getFileList().get(0);
		assertEquals(FileType.VIDEO.value, file.getFileType());
		// The published video must get a thumbnail whose path ends in .png.
		assertTrue(file.getThumbPath().endsWith(".png"));
	}

	/**
	 * The device's media store: a camera intent asks it for its output's content uri, which here
	 * stays the file's, and a picked content://media uri is the picture's own path.
	 */
	public static class MediaScanner extends android.content.ContentProvider {
		@Override
		public android.os.Bundle call(String method, String path, android.os.Bundle extras) {
			android.os.Bundle out = new android.os.Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// The remaining provider operations do nothing: no type, no insert, and zero rows
			// deleted or updated.
			return null;
		}

		@Override
		public Uri insert(Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void recordAVideoThenPublishItWithADescription() throws Exception {
		long me = newUser("zone.recorder@example.com", "Recorder");
		MainActivity main = (MainActivity) launch("zone.recorder@example.com", "secret1");
		Robolectric.buildContentProvider(MediaScanner.class).create("media");
		freshStorage();
		main.findViewById(R.id.am_main_show_girl_tab).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.toolbar_recordvideo).performClick();
		// The recorded path must reach the publish screen unchanged as its videoPath.
		String recorded = shoot(main, MediaStore.ACTION_VIDEO_CAPTURE, new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		PublishContentActivity publisher = (PublishContentActivity) follow();
		assertEquals(recorded, publisher.videoPath);

		publisher.findViewById(R.id.apc_media_cover).performClick();
		Intent player = nextStarted();
		assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
		// The player gets the path through ActivityRouter's extra under VideoUrlorPath, which
		// takeExtra reads here.
		assertEquals(recorded, ActivityRouter.takeExtra(com.norlalix.enums.DataKey.VideoUrlorPath, true));

		publisher.descriptionEdit.setText("十五秒");
		publisher.findViewById(R.id.right_icon).performClick();
		// Publishing runs in the background, so the test waits for the post on the server and for
		// the waiting dialog to close or never appear.
		waitFor(() -> !postsOf(me).isEmpty());
		waitFor(() -> publisher.waitingDialog == null || !publisher.waitingDialog.isShowing());
		ContentItem post = postsOf(me).get(0);
		assertEquals("十五秒", post.getContentDescribe());
		assertEquals(FileType.VIDEO.value, post.getFileList().get(0).getFileType());
	}
}
