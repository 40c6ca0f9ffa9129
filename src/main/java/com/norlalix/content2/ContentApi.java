/*
 * Sends the content feature's requests to the /content path, using one request code per operation
 * from 2001 to 2008. Each request gets its own callback class, which turns the raw response into a
 * result for the caller's ResultCallback. Operations that act as the current user read the static
 * loginUserId, while listing calls take the user or content id from the caller. Comments and
 * replies share sendReply, and like and unlike share setLike, so each pair differs in only one
 * argument.
 */
package com.norlalix.content2;

import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.SelectType;
import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

import java.util.List;

public class ContentApi extends BaseApi implements ContentService {

	/**
	 * Factory that returns the service interface with the fixed /content path; the public
	 * constructor accepts any path.
	 */
	public static ContentService create() {
		return new ContentApi("/content");
	}

	public ContentApi(String url) {
		super(url);
	}

	@Override
	public void commentContent(long contentId, String content,
			ResultCallback callback) {
		// A top-level comment is sent as a reply whose target is the logged-in user, and
		// CommentCallback uses that equality to choose its log text.
		sendReply(contentId, loginUserId, content, callback);
	}

	/**
	 * Builds request 2006. userId is always the logged-in user, and targetUserId is either that
	 * same id or the id of the user being replied to.
	 */
	private void sendReply(long contentId, long targetId, String content,
			ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("contentId", contentId);
		params.putLong("userId", loginUserId);
		params.putLong("targetUserId", targetId);
		params.putString("content", content);

		request(2006, params, new CommentCallback(this, targetId, callback));
	}

	@Override
	public void unlikeContent(long contentId, ResultCallback callback) {
		// Unlike sends mark 1; likeContent sends mark 0 with the same request.
		setLike(contentId, 1, callback);
	}

	/**
	 * mark is also passed to LikeCallback so that its failure log can tell a like from an unlike.
	 */
	private void setLike(long contentId, int mark, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("contentId", contentId);
		params.putLong("userId", loginUserId);
		params.putInt("mark", mark);

		request(2005, params, new LikeCallback(this, mark, callback));
	}

	@Override
	public void publishContent(String contentDescribe, String coverPic,
			List<FileInfo> fileList, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putString("contentDescribe", contentDescribe);
		params.putString("coverPic", coverPic);
		params.putList("fileList", fileList);

		request(2007, params, new PublishCallback(this, callback));
	}

	@Override
	public void deleteContent(long contentId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("contentId", contentId);

		request(2008, params, new DeleteCallback(this, callback));
	}

	@Override
	public void listComments(long contentId, long maxId, ResultCallback callback) {
		// maxId and a fixed pageSize of 15 form the paging pair, used the same way for praises,
		// contents and advertisements.
		RequestParams params = new RequestParamsMap();
		params.putLong("contentId", contentId);
		params.putLong("maxId", maxId);
		params.putInt("pageSize", 15);

		request(2004, params, new CommentListCallback(this, callback));
	}

	@Override
	public void listPraises(long contentId, long maxId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("contentId", contentId);
		params.putLong("maxId", maxId);
		params.putInt("pageSize", 15);

		request(2003, params, new PraiseListCallback(this, callback));
	}

	@Override
	public void listContents(long userId, FileType fileType, long maxId,
			long subjectId, SelectType selectType, ResultCallback callback) {
		// listContents fixes the request code at 2001; listUserContents is public so that other
		// codes can reuse the same parameters and ContentListCallback parsing.
		listUserContents(2001, userId, fileType, maxId, subjectId, selectType,
				callback);
	}

	public void listUserContents(int requestCode, long userId,
			FileType fileType, long maxId, long subjectId,
			SelectType selectType, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", userId);
		// fileType and selectType are sent as their numeric value fields, so neither may be null.
		params.putInt("fileType", fileType.value);
		params.putLong("maxId", maxId);
		params.putInt("pageSize", 15);
		params.putLong("subjectId", subjectId);
		params.putInt("selectType", selectType.value);
		request(requestCode, params, new ContentListCallback(this, callback));
	}

	@Override
	public void getContentDetail(long contentId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("contentId", contentId);
		params.putLong("userId", loginUserId);
		request(2002, params, new ContentDetailCallback(this, callback));
	}

	@Override
	public void replyComment(long contentId, long targetId, String content,
			ResultCallback callback) {
		sendReply(contentId, targetId, content, callback);
	}

	@Override
	public void likeContent(long contentId, ResultCallback callback) {
		setLike(contentId, 0, callback);
	}

}
