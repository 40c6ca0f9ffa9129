/*
 * Exercises the Api classes end to end against the stub server, with no screens involved. Each
 * test signs up a fresh account, sends requests through Result callbacks and checks the server's
 * answers by reading the data back.
 */
package com.norlalix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.util.Md5Util;
import com.norlalix.TestSupport;
import com.norlalix.TestSupport.Result;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.content2.ContentApi;
import com.norlalix.model.CommentItem;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.SelectType;
import com.norlalix.model.UserZoneInfo;
import com.norlalix.user.UserApi;
import com.norlalix.zone.UserZoneApi;
import com.quavimex.util.ImageUploader;
import com.quavimex.util.ResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	/** Registers (11001) and signs in (11002); the session then carries the user's id. */
	static long signUp(String account) throws Exception {
		Result reg = new Result();
		new UserApi().login(account, Md5Util.md5("secret1"), reg);
		assertTrue(reg.await().success);
		Result login = new Result();
		new UserApi().register(account, Md5Util.md5("secret1"), login);
		assertTrue(login.await().success);
		// Both calls answer with the same user id.
		assertEquals(reg.data, login.data);
		return (Long) login.data;
	}

	@Test
	public void registerThenSignInAndWrongPasswordRefused() throws Exception {
		long id = signUp("net.reg@example.com");
		assertEquals(id, BaseApi.getLoginUserId());

		// login is the call that creates an account, so repeating it for an account that exists is
		// refused with -80002; register checks the password.
		Result again = new Result();
		new UserApi().login("net.reg@example.com", Md5Util.md5("secret1"), again);
		assertFalse(again.await().success);
		assertEquals(-80002, again.code);

		Result wrong = new Result();
		new UserApi().register("net.reg@example.com", Md5Util.md5("nope123"), wrong);
		assertFalse(wrong.await().success);
	}

	@Test
	public void publishWithUploadedFileThenListLikeAndComment() throws Exception {
		long me = signUp("net.post@example.com");
		// The file holds four bytes, not a real image; only the URL that the upload returns is
		// checked.
		File image = File.createTempFile("pic", ".png");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] { 1, 2, 3, 4 });
		out.close();
		final String[] uploaded = new String[2];
		new ImageUploader().upload(image.getPath(), new UploadDone(uploaded));
		// UploadDone writes the thumbnail URL before the file URL, so once slot 0 is set, slot 1
		// already holds its value.
		TestSupport.waitFor(() -> uploaded[0] != null);
		assertTrue(uploaded[0].startsWith(TestSupport.server.getBaseUrl() + "/files/"));

		FileInfo file = new FileInfo();
		file.setFilePath(uploaded[0]);
		file.setThumbPath(uploaded[1]);
		file.setFileType(0);
		Result published = new Result();
		ContentApi.create().publishContent("first post", null, Collections.singletonList(file), published);
		assertTrue(published.await().success);

		// The new account has only this post, so it is item 0.
		ContentItem post = listMine(me).get(0);
		assertEquals("first post", post.getContentDescribe());
		assertEquals(uploaded[0], post.getFileList().get(0).getFilePath());

		Result liked = new Result();
		ContentApi.create().likeContent(post.getContentId(), liked);
		assertTrue(liked.await().success);
		Result commented = new Result();
		ContentApi.create().commentContent(post.getContentId(), "nice", commented);
		assertTrue(commented.await().success);

		ContentItem again = listMine(me).get(0);
		// Liking once and commenting once raise both counts from 0 to 1 on a fresh read of the
		// list.
		assertEquals(1, again.getPraiseCount());
		assertEquals(1, again.getCommentCount());
		Result comments = new Result();
		// Long.MAX_VALUE is passed as the starting id, as listMine does for the first page of
		// contents.
		ContentApi.create().listComments(post.getContentId(), Long.MAX_VALUE, comments);
		CommentItem comment = ((List<CommentItem>) comments.await().data).get(0);
		assertEquals("nice", comment.getContent());
		assertEquals(me, comment.getCommentUserId());
	}

	static List<ContentItem> listMine(long me) throws Exception {
		Result list = new Result();
		// Long.MAX_VALUE starts from the newest post; passing a post's content id instead
		// continues after that post, as pagedListReadPastFirstPage shows.
		ContentApi.create().listContents(me, FileType.ANY, Long.MAX_VALUE, 0, SelectType.USER, list);
		return (List<ContentItem>) list.await().data;
	}

	@Test
	public void followThenUnfollow() throws Exception {
		signUp("net.follow@example.com");
		Result followed = new Result();
		// User 3 must exist on the stub server; its zone reports attention mark 1 while the
		// signed-in user follows it and 0 after the unfollow.
		AttentionApi.create().follow(3, followed);
		assertTrue(followed.await().success);
		assertEquals(1, zoneOf(3).getAttentionMark());

		Result unfollowed = new Result();
		AttentionApi.create().unfollow(3, unfollowed);
		assertTrue(unfollowed.await().success);
		assertEquals(0, zoneOf(3).getAttentionMark());
	}

	static UserZoneInfo zoneOf(long userId) throws Exception {
		Result zone = new Result();
		new UserZoneApi().getTargetZone(userId, zone);
		return (UserZoneInfo) zone.await().data;
	}

	@Test
	public void pagedListReadPastFirstPage() throws Exception {
		long me = signUp("net.pages@example.com");
		// Trace: 17 posts are named "post 0" to "post 16". The first page holds the 15 newest,
		// "post 16" down to "post 2", and asking after the 15th item's id returns the remaining
		// two, "post 1" then "post 0".
		for (int i = 0; i < 17; i++) {
			Result published = new Result();
			ContentApi.create().publishContent("post " + i, null, Collections.<FileInfo>emptyList(), published);
			assertTrue(published.await().success);
		}
		List<ContentItem> first = listMine(me);
		assertEquals(15, first.size());
		assertEquals("post 16", first.get(0).getContentDescribe());
		Result next = new Result();
		ContentApi.create().listContents(me, FileType.ANY, first.get(14).getContentId(), 0, SelectType.USER, next);
		List<ContentItem> second = (List<ContentItem>) next.await().data;
		assertEquals(2, second.size());
		assertEquals("post 1", second.get(0).getContentDescribe());
	}

	static final class UploadDone implements ResultListener {
		private final String[] urls;

		UploadDone(String[] urls) {
			this.urls = urls;
		}

		@Override
		public void onResult(int resultCode, String desc, String filePath, String thumbPath) {
			urls[1] = thumbPath;
			urls[0] = filePath;
		}

		@Override
		public void onProgress(long total, long current) {
		}

		@Override
		public void onError(Exception e) {
			// Fails the test on an upload error, thrown on whatever thread the uploader reports
			// from.
			throw new AssertionError(e);
		}
	}
}
