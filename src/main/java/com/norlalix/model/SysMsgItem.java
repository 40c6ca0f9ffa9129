/*
 * Plain data holder for one system message, with a getter and setter per field and no checks. It
 * implements ListItem, so it can be passed where the net package's ListItem type is expected.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

/**
 * @description 系统消息: systemType 1 is a follow, 2 an unfollow, sent by userId
 */
public class SysMsgItem implements ListItem {

	//[S] Property
	private int id;
	/**
	 * The sender's id; SenderZoneClickListener opens the zone of this user.
	 */
	private long userId;
	private String headportrait;
	private String nickname;
	/**
	 * Values other than 1 and 2 are stored as given; nothing here checks them.
	 */
	private int systemType;
	private String content;
	private long createTime;
	//[E] Property

	//[S] Getter
	public int getId() {
		return id;
	}

	public long getUserId() {
		return userId;
	}

	public String getHeadportrait() {
		return headportrait;
	}

	public String getNickname() {
		return nickname;
	}

	public int getSystemType() {
		return systemType;
	}

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}
	//[E] Getter

	//[S] Setter
	public void setId(int id) {
		this.id = id;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	//[E] Setter
}
