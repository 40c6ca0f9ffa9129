/*
 * Mutable bean with a user id, a display name and a head portrait; NoticeClickListener passes all
 * three to ActivityRouter.openChat.
 */
package com.norlalix.model.bean;

/**
 * A user that sent letters or system messages, kept in the local contact table.
 */
public class Contact {

	/**
	 * Stays 0 until setUserId is called.
	 */
	private long userId;
	private String name;
	private String headportrait;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadportrait() {
		return headportrait;
	}

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}
}
