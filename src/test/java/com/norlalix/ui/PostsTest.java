/*
 * Robolectric tests that drive the post detail screen against a test server started before every
 * test. Each test first builds server state through the API helpers: it publishes a post, then
 * likes or comments on it. It then launches the main screen, clicks the newest home-feed row and
 * follows into DetailActivity. Assertions check both the screen, read through the text and
 * commentRows helpers, and the server, read back through call. Loads and clicks finish
 * asynchronously, so every check that depends on them goes through waitFor. Other test classes
 * reuse the static helpers here.
 */
package com.norlalix.ui;

import static com.norlalix.TestSupport.call;
import static com.norlalix.TestSupport.follow;
import static com.norlalix.TestSupport.launch;
import static com.norlalix.TestSupport.newUser;
import static com.norlalix.TestSupport.nextStarted;
import static com.norlalix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.TestSupport;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.content2.ContentApi;
import com.norlalix.model.CommentItem;
import com.norlalix.model.ContentDetail;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.SelectType;
import com.norlalix.zone.UserZoneApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {

	@Before
	public void setUp() throws Exception {
		// A fresh server per test means users, posts and counts from one test never show up in
		// another.
		TestSupport.startServer();
	}

	/** Publishes a post with one image file as the signed-in user and returns it. */
	static ContentItem publishImage(long me, String text) throws Exception {
		// The image paths point at the test server's own file route, so the feed and detail
		// screens can really load the picture.
		FileInfo file = new FileInfo();
		file.setFileType(FileType.IMG.value);
		file.setFilePath(TestSupport.server.getBaseUrl() + "/files/photo.png");
		file.setThumbPath(TestSupport.server.getBaseUrl() + "/files/photo.png");
		// The publish is asserted to succeed before listing, so a failed publish cannot make
		// get(0) return some older post.
		assertTrue(call(cb -> ContentApi.create().publishContent(text, null, Collections.singletonList(file), cb)).success);
		// Long.MAX_VALUE as the upper bound with offset 0 asks for the user's list from the newest
		// end; get(0) is taken as the post just published.
		return ((List<ContentItem>) call(cb -> ContentApi.create().listContents(me, FileType.ANY, Long.MAX_VALUE, 0,
				SelectType.USER, cb)).data).get(0);
	}

	/** Opens the post's detail from the home feed, where it is the newest item. */
	static DetailActivity openFromFeed(MainActivity main, long contentId) throws Exception {
		// Item 1, not 0, is the row taken from the feed; the tag check on the next line fails the
		// test at once if that row holds any other post.
		ListView home = MainScreenTest.page(main, 0);
		View row = rowAt(home, 1);
		assertEquals(contentId, ((ContentItem) row.getTag(R.id.KEY_ITEMDATA)).getContentId());
		row.performClick();
		return (DetailActivity) follow();
	}

	/** Scrolls the list to its item at index (after the headers) and returns that row. */
	static View rowAt(ListView list, int index) throws Exception {
		// Headers count as list positions, so they are added first: with two headers, index 1
		// becomes position 3.
		int position = list.getHeaderViewsCount() + index;
		list.setSelection(position);
		// An always-true wait lets the pending layout from setSelection run, so the scrolled rows
		// exist as children.
		waitFor(() -> true);
		// ListView keeps children only for visible rows, so the position is made relative to the
		// first visible one: position 3 with first visible 3 gives child 0.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static String text(android.app.Activity activity, int id) {
		// Searching from the decor view finds any TextView in the window, including those in
		// headers.
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static int commentRows(DetailActivity detail) {
		// The wrapped adapter counts only comment rows, leaving out the header and footer views
		// that HeaderViewListAdapter adds.
		return ((HeaderViewListAdapter) detail.commentList.getAdapter()).getWrappedAdapter().getCount();
	}

	static ContentDetail detailOf(long contentId) throws Exception {
		// Reads the detail from the server, not the screen, so it shows what the app actually
		// saved.
		return (ContentDetail) call(cb -> ContentApi.create().getContentDetail(contentId, cb)).data;
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void detailShowsCountsLikersAndPagesComments() throws Exception {
		long author = newUser("post.author@example.com", "Author");
		ContentItem post = publishImage(author, "详情");
		// Lily, whose avatar is avatar1.png (0xFFE0505A), likes it
		call(cb -> new com.norlalix.user.UserApi().register("lily@example.com", com.base.util.Md5Util.md5("123456"), cb));
		call(cb -> ContentApi.create().likeContent(post.getContentId(), cb));
		// Sixteen comments are one more than the fifteen the first page is expected to show, so
		// loading the second page is exercised.
		for (int i = 0; i < 16; i++) {
			final int n = i;
			call(cb -> ContentApi.create().commentContent(post.getContentId(), "c" + n, cb));
		}
		DetailActivity detail = openFromFeed((MainActivity) launch(null, null), post.getContentId());
		// All three loads finish independently, so the wait covers the view count, the first
		// comment page and the liker list together.
		waitFor(() -> text(detail, R.id.browse_count_text).equals("浏览数:1") && commentRows(detail) == 15
				&& detail.praiseItems.size() == 1);
		assertEquals("详情", text(detail, R.id.description_text));
		assertEquals("1个喜欢", text(detail, R.id.praise_count_text));
		assertEquals("16个评论", text(detail, R.id.comment_count_text));
		assertEquals("Author", text(detail, R.id.user_name));
		View liker = ((android.view.ViewGroup) detail.findViewById(R.id.praise_items)).getChildAt(0);
		// The avatar counts as drawn only once its background has become a BitmapDrawable; drawing
		// any earlier would sample a placeholder.
		waitFor(() -> liker.findViewById(R.id.praise_avatar).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
		// Sampling real pixels needs the NATIVE graphics mode declared on this test; the centre
		// pixel is compared with the avatar colour named above.
		android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(liker.getWidth(), liker.getHeight(),
				android.graphics.Bitmap.Config.ARGB_8888);
		liker.draw(new android.graphics.Canvas(drawn));
		assertEquals(0xFFE0505A, drawn.getPixel(liker.getWidth() / 2, liker.getHeight() / 2));

		// The second page is requested by scrolling to the end; the refresh then reloads, and the
		// wait expects all 16 comments together.
		MainScreenTest.scrollThrough(detail.commentList);
		detail.onRefresh();
		waitFor(() -> commentRows(detail) == 16);
		// "c0" was posted first and ends up at index 15, which shows comments are listed newest
		// first.
		assertEquals("c0", detail.commentItems.get(15).getContent());
	}

	static PopupWindow inputPopup() {
		// Both the comment button and a tap on a comment open this input popup, so the latest
		// popup window is the one to type into.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static void submit(String text) {
		View input = inputPopup().getContentView();
		((EditText) input.findViewById(R.id.reply_input)).setText(text);
		input.findViewById(R.id.input_send).performClick();
	}

	static List<CommentItem> commentsOf(long contentId) throws Exception {
		// The server returns the newest comment first, which the index checks in the reply test
		// rely on.
		return (List<CommentItem>) call(cb -> ContentApi.create().listComments(contentId, Long.MAX_VALUE, cb)).data;
	}

	@Test
	public void commentAndReplyWithSensitiveWordCheck() throws Exception {
		long author = newUser("post.talk@example.com", "Talker");
		ContentItem post = publishImage(author, "聊天");
		call(cb -> ContentApi.create().commentContent(post.getContentId(), "first", cb));
		long me = newUser("post.reply@example.com", "Replier");
		DetailActivity detail = openFromFeed((MainActivity) launch("post.reply@example.com", "secret1"), post.getContentId());
		waitFor(() -> commentRows(detail) == 1);

		detail.findViewById(R.id.comment_button).performClick();
		View popup = inputPopup().getContentView();
		// Opening the emoji panel and then tapping the text field must switch the toggle back to
		// its normal drawable, as the assertion checks.
		popup.findViewById(R.id.emoji_switch).performClick();
		popup.findViewById(R.id.reply_input).performClick();
		assertEquals("the toggle shows the panel closed again", R.drawable.emoji_toggle_normal, shadowOf(
				((android.widget.ImageView) popup.findViewById(R.id.emoji_switch)).getDrawable()).getCreatedFromResId());
		// Rejected text raises a toast containing 敏感词 and leaves the popup open, so the user can
		// edit and resend.
		submit("这里有赌博");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("敏感词"));
		assertTrue(inputPopup().isShowing());
		submit("你好");
		waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2个评论", text(detail, R.id.comment_count_text));
		assertEquals(2, commentRows(detail));

		// The comment just sent sits at index 0, so index 1 holds the older comment "first"
		// written by the author.
		View firstComment = rowAt(detail.commentList, 1);
		assertEquals("first", ((CommentItem) firstComment.getTag(R.id.KEY_ITEMDATA)).getContent());
		firstComment.performClick();
		submit("回复你");
		waitFor(() -> commentsOf(post.getContentId()).size() == 3);
		// Index 0 is the reply just sent; its target is the author of the comment that was tapped,
		// not the poster of the reply.
		CommentItem reply = commentsOf(post.getContentId()).get(0);
		assertEquals("回复你", reply.getContent());
		assertEquals(me, reply.getCommentUserId());
		assertEquals(author, reply.getTargetUserId());
		assertEquals("你好", commentsOf(post.getContentId()).get(1).getContent());
		// As this assertion records, a plain comment stores the commenter as its own target user.
		assertEquals(me, commentsOf(post.getContentId()).get(1).getTargetUserId());
	}

	@Test
	public void likeUnlikeFollowUnfollowAndSignInGate() throws Exception {
		long author = newUser("post.liked@example.com", "Liked");
		ContentItem post = publishImage(author, "喜欢");
		DetailActivity own = openFromFeed((MainActivity) launch("post.liked@example.com", "secret1"), post.getContentId());
		waitFor(() -> own.contentDetail != null);
		// The author viewing their own post gets no like button at all.
		assertEquals("own post: no like button", View.GONE, own.findViewById(R.id.praise_button).getVisibility());

		TestSupport.startServer();
		// Signed out, like and follow each send the user to LoginActivity instead of calling the
		// server.
		DetailActivity signedOut = openFromFeed((MainActivity) launch(null, null), post.getContentId());
		waitFor(() -> signedOut.contentDetail != null);
		signedOut.findViewById(R.id.praise_button).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		signedOut.findViewById(R.id.follow_button).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

		TestSupport.startServer();
		newUser("post.liker@example.com", "Liker");
		DetailActivity detail = openFromFeed((MainActivity) launch("post.liker@example.com", "secret1"), post.getContentId());
		waitFor(() -> detail.contentDetail != null);
		// Liking toggles: the first click adds the like and the second removes it, each confirmed
		// by its toast and by the count on the server.
		detail.findViewById(R.id.praise_button).performClick();
		waitFor(() -> "赞成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, detailOf(post.getContentId()).getPraiseCount());
		assertEquals(1, detail.praiseItems.size());
		detail.findViewById(R.id.praise_button).performClick();
		waitFor(() -> "取消赞成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, detailOf(post.getContentId()).getPraiseCount());

		detail.findViewById(R.id.follow_button).performClick();
		// The test also waits for the button to be enabled again, so the next click does not land
		// while the follow request is still running.
		waitFor(() -> detail.contentItem.getAttentionMark() == 1 && detail.findViewById(R.id.follow_button).isEnabled());
		assertEquals(1, zoneMark(author));
		detail.findViewById(R.id.follow_button).performClick();
		waitFor(() -> detail.contentItem.getAttentionMark() == 0 && detail.findViewById(R.id.follow_button).isEnabled());
		assertEquals(0, zoneMark(author));
	}

	static int zoneMark(long userId) throws Exception {
		// Reads from the server whether the signed-in user follows userId, so the screen's
		// attention mark can be checked against what was saved.
		return ((com.norlalix.model.UserZoneInfo) call(cb -> new UserZoneApi().getTargetZone(userId, cb)).data)
				.getAttentionMark();
	}

	@Test
	public void shareOpensTheShareChooserWithThePostLink() throws Exception {
		long author = newUser("post.share@example.com", "Sharer");
		ContentItem post = publishImage(author, "分享");
		DetailActivity detail = openFromFeed((MainActivity) launch(null, null), post.getContentId());
		// Sharing works signed out: the title bar's right icon starts a chooser whose wrapped send
		// intent carries text ending in this post's id.
		detail.findViewById(R.id.right_icon).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("contentId=" + post.getContentId()));
	}
}
