/*
 * Holds one activity participant as a ListItem: the participation id, the user's id, nickname,
 * real name, avatar and signature, and the vote count. Every getter returns its field as stored
 * and every setter overwrites it with no checks, so unset strings are null and unset numbers are
 * 0.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class Participant implements ListItem {
	/**
	 * 活动参与人编号
	 */
	private long activityUserId;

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
	 * 得票数量
	 */
	private int pollCount;

	public long getActivityUserId() {
		return activityUserId;
	}

	public String getAutograph() {
		return autograph;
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

	public int getPollCount() {
		return pollCount;
	}

	public long getUserId() {
		return userId;
	}

	public void setActivityUserId(long activityUserId) {
		this.activityUserId = activityUserId;
	}

	public void setAutograph(String autograph) {
		this.autograph = autograph;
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

	/**
	 * Any int is accepted, negatives included; nothing here adds to the count or checks it.
	 */
	public void setPollCount(int pollCount) {
		this.pollCount = pollCount;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
