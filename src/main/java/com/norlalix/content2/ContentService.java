/*
 * Declares the content operations: listing and viewing content, liking and unliking, commenting
 * and replying, publishing, listing likes and comments, and deleting. Every method returns void
 * and reports its outcome through a ResultCallback. ContentApi implements it, and
 * ContentApi.create returns an instance.
 */
package com.norlalix.content2;

import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.SelectType;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Paging methods take maxId as the cursor, and ContentApi pairs it with a fixed page size of 15.
 */
public interface ContentService {

	/**
	 * 浏览内容列表
	 */
	public void listContents(long userId, FileType fileType, long maxId,
			long subjectId, SelectType selectType, ResultCallback callback);

	/**
	 * 查看内容详情
	 */
	public void getContentDetail(long contentId, ResultCallback callback);

	/**
	 * 给内容点赞
	 */
	public void likeContent(long contentId, ResultCallback callback);

	/**
	 * 取消内容点赞
	 */
	public void unlikeContent(long contentId, ResultCallback callback);

	/**
	 * 给内容评论
	 */
	public void commentContent(long contentId, String content,
			ResultCallback callback);

	/**
	 * 回复评论
	 */
	public void replyComment(long contentId, long targetId, String content,
			ResultCallback callback);

	/**
	 * 发布内容
	 */
	public void publishContent(String contentDescribe, String coverPic,
			List<FileInfo> fileList, ResultCallback callback);

	/**
	 * 查看内容点赞列表
	 */
	public void listPraises(long contentId, long maxId, ResultCallback callback);

	/**
	 * 查看评论列表
	 */
	public void listComments(long contentId, long maxId, ResultCallback callback);

	/**
	 * 删除内容
	 */
	public void deleteContent(long contentId, ResultCallback callback);
}
