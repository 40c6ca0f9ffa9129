/*
 * Holds one followed user as a ListItem and Sortable: id, avatar path, nickname, real name,
 * signature and sort letters. getSortLetters returns whatever setSortLetters last stored, and null
 * until then.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;
import com.norlalix.util.Sortable;

public class FollowItem implements Sortable, ListItem {
	/**
	 * 用户编号
	 */
	private long userId;

	/**
	 * 头像地址
	 */
	private String headportrait;

	/**
	 * 昵称
	 */
	private String nickame;

	/**
	 * 真实姓名
	 */
	private String name;

	/**
	 * 个性签名
	 */
	private String autograph;

	/**
	 * 用于排序的字符
	 */
	private String sortLetters;

	public String getAutograph() {
		return autograph;
	}

	public String getHeadportrait() {
		return headportrait;
	}

	public String getName() {
		return name;
	}

	/**
	 * The getter and setter keep the field's spelling nickame, so the bean property is named
	 * nickame, not nickname as it is in MyFans.
	 */
	public String getNickame() {
		return nickame;
	}

	@Override
	public String getSortLetters() {
		return sortLetters;
	}

	public long getUserId() {
		return userId;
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

	public void setNickame(String nickame) {
		this.nickame = nickame;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
