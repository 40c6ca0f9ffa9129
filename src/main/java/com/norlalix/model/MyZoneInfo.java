/*
 * Holds a user's profile summary as a ListItem: identity, avatar, signature, background picture,
 * and counts of fans, follows, posts and visits. Most getters return their fields as stored, but
 * getAutograph returns the signature on one line.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class MyZoneInfo implements ListItem {
	
	/**
	 * 用户编号
	 */
	private long userId;

	/**
	 * 用户昵称
	 */
	private String nickname;

	/**
	 * 真实姓名
	 */
	private String name;

	/**
	 * 头像图片地址
	 */
	private String headportrait;

	/**
	 * 个性签名信息
	 */
	private String autograph;

	/**
	 * 粉丝数量
	 */
	private int fansCount;

	/**
	 * 关注数量
	 */
	private int attentionCount;

	/**
	 * 投稿数量
	 */
	private int contentCount;

	/**
	 * 访问数量
	 */
	private int browseCount;

	/**
	 * 背景图片地址
	 */
	private String backgroundPic;

	public int getAttentionCount() {
		return attentionCount;
	}

	public String getAutograph() {
		// Replaces every newline with a space, so "hi", a newline, then "there" comes back as "hi
		// there". The stored value is untouched and a null signature stays null. A carriage return
		// before the newline is not removed.
		return null == autograph ? null : autograph.replaceAll("\n", " ");
	}

	public String getBackgroundPic() {
		return backgroundPic;
	}

	public int getBrowseCount() {
		return browseCount;
	}

	public int getContentCount() {
		return contentCount;
	}

	public int getFansCount() {
		return fansCount;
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

	public long getUserId() {
		return userId;
	}

	public void setAttentionCount(int attentionCount) {
		this.attentionCount = attentionCount;
	}

	/**
	 * Stores the text with its newlines; only the getter flattens them.
	 */
	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	public void setBackgroundPic(String backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
	}

	public void setContentCount(int contentCount) {
		this.contentCount = contentCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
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

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
