/*
 * Represents one entry of a content list as a ListItem: the author, the text, the time, like and
 * comment counts, the follow flag and the files. It also has a public isTop flag, set by whichever
 * callback parsed it. The static sort orders a list newest first by createTime, and getFollowMark
 * turns the stored int into a FollowMark.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContentItem implements ListItem {
	/**
	 * 内容编号
	 */
	private long contentId;

	/**
	 * 内容发布用户的编号
	 */
	private long userId;

	/**
	 * 真实姓名
	 */
	private String name;

	/**
	 * 头像图片地址
	 */
	private String headportrait;

	/**
	 * 投稿的创建时间
	 */
	private long createTime;

	/**
	 * 关注标识 0：没关注，1：已关注 * FollowMark的ID
	 */
	private int attentionMark;

	/**
	 * 点赞数
	 */
	private int praiseCount;

	/**
	 * 评论数
	 */
	private int commentCount;

	/**
	 * 用户昵称
	 */
	private String nickname;

	/**
	 * 文字内容发表的信息
	 */
	private String contentDescribe;

	/**
	 * 用户上传文件的信息
	 */
	private List<FileInfo> fileList;

	/**
	 * Set after parsing: ContentListCallback writes false and TopContentCallback writes true on
	 * every item they return.
	 */
	public boolean isTop; // 是否为热点实体

	/**
	 * 排序
	 * 
	 * @param list
	 * @return
	 */
	public static List<ContentItem> sort(List<ContentItem> list) {
		// Sorts the given list in place and returns that same list, so the caller's list is
		// reordered too. An unmodifiable list makes Collections.sort throw.
		Collections.sort(list, new Comparator<ContentItem>() {
			@Override
			public int compare(ContentItem o1, ContentItem o2) {
				// The arguments are swapped to sort in descending order, so createTime 200 comes
				// before 100. Long.compare avoids the overflow that subtracting two longs could
				// cause.
				return Long.compare(o2.getCreateTime(), o1.getCreateTime());
			}
		});

		return list;
	}

	public int getAttentionMark() {
		return attentionMark;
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

	public FollowMark getFollowMark() {
		// Only exactly 1 maps to YES; 0, 2 or any other value gives NO.
		return attentionMark == FollowMark.YES.value ? FollowMark.YES : FollowMark.NO;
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

	public long getUserId() {
		return userId;
	}

	public void setAttentionMark(int attentionMark) {
		this.attentionMark = attentionMark;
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

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
