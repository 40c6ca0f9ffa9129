/*
 * Holds the full view of one posted content as a ListItem: the author, the text, the time, counts
 * of comments, likes and views, follow and like flags, and the attached files. Nearly every
 * accessor passes one field through unchanged. getFollowMark is the only one that derives a value,
 * turning the stored int into a FollowMark.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

import java.util.List;

public class ContentDetail implements ListItem {

	/**
	 * 内容编号
	 */
	private long contentId;

	/**
	 * 内容发布用户的编号
	 */
	private long userId;

	/**
	 * 头像图片地址
	 */
	private String headportrait;

	/**
	 * 个性签名信息
	 */
	private String autograph;

	/**
	 * 昵称或姓名
	 */
	private String name;

	/**
	 * 文字内容发表的信息
	 */
	private String contentDescribe;

	/**
	 * 投稿的创建时间
	 */
	private long createTime;

	/**
	 * 关注标识 0：没关注，1：已关注 * FollowMark的ID
	 */
	private int attentionMark;

	/**
	 * 点赞标识 0：没点赞，1：已点赞 * LikeMark的ID
	 */
	private int praiseMark;

	/**
	 * 评论数
	 */
	private int commentCount;

	/**
	 * 点赞数
	 */
	private int praiseCount;

	/**
	 * 浏览数
	 */
	private int browseCount;

	/**
	 * 用户昵称
	 */
	private String nickname;

	/**
	 * 用户上传文件的信息
	 */
	private List<FileInfo> fileList;

	public int getAttentionMark() {
		return attentionMark;
	}

	public String getAutograph() {
		return autograph;
	}

	public int getBrowseCount() {
		return browseCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getContentDescribe() {
		return contentDescribe;
	}

	public long getContentId() {
		return contentId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public List<FileInfo> getFileList() {
		return fileList;
	}

	/**
	 * Any value other than FollowMark.NO.value (0) counts as YES. So 1 gives YES, 0 gives NO, and
	 * an unexpected 2 also gives YES. ContentItem.getFollowMark does the reverse and treats every
	 * value other than 1 as NO.
	 */
	public FollowMark getFollowMark() {
		return attentionMark == FollowMark.NO.value ? FollowMark.NO : FollowMark.YES;
	}

	public String getHeadportrait() {
		return headportrait;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	/**
	 * Returns the raw int and does not map it to an enum the way the follow flag is mapped. Any
	 * comparison with LikeMark is left to the caller.
	 */
	public int getPraiseMark() {
		return praiseMark;
	}

	public long getUserId() {
		return userId;
	}

	public void setAttentionMark(int attentionMark) {
		this.attentionMark = attentionMark;
	}

	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContentDescribe(String contentDescribe) {
		this.contentDescribe = contentDescribe;
	}

	public void setContentId(long contentId) {
		this.contentId = contentId;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * The list reference is stored as given, so later changes to the caller's list show through
	 * getFileList.
	 */
	public void setFileList(List<FileInfo> fileList) {
		this.fileList = fileList;
	}

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setPraiseMark(int praiseMark) {
		this.praiseMark = praiseMark;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
