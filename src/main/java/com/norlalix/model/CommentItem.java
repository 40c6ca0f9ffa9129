/*
 * Carries one comment as a ListItem: who wrote it, its text and creation time, the author's name
 * and avatar, and the user it targets. Every accessor reads or writes one private field directly,
 * with no checks and no derived values.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class CommentItem implements ListItem {
	/**
	 * 评论编号
	 */
	private long commentId;

	/**
	 * 留下评论的用户编号
	 */
	private long commentUserId;

	/**
	 * 评论发表的内容
	 */
	private String content;

	/**
	 * 评论创建的时间
	 */
	private long createTime;

	/**
	 * 留下评论的用户昵称或姓名
	 */
	private String userName;

	/**
	 * 头像图片地址
	 */
	private String userHeadportrait;

	/**
	 * 目标用户编号
	 */
	private long targetUserId;

	/**
	 * 目标用户名字
	 */
	private String targetUserName;

	public long getCommentId() {
		return commentId;
	}

	public long getCommentUserId() {
		return commentUserId;
	}

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}

	/**
	 * targetUserId stays 0 and targetUserName stays null until set, because nothing here
	 * initialises them.
	 */
	public long getTargetUserId() {
		return targetUserId;
	}

	public String getTargetUserName() {
		return targetUserName;
	}

	public String getUserHeadportrait() {
		return userHeadportrait;
	}

	public String getUserName() {
		return userName;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public void setCommentUserId(long commentUserId) {
		this.commentUserId = commentUserId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Stores the value unchanged; no unit or range is checked.
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setTargetUserId(long targetUserId) {
		this.targetUserId = targetUserId;
	}

	public void setTargetUserName(String targetUserName) {
		this.targetUserName = targetUserName;
	}

	public void setUserHeadportrait(String userHeadportrait) {
		this.userHeadportrait = userHeadportrait;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
