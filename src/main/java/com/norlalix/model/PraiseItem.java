package com.norlalix.model;

import com.norlalix.net.ListItem;

/**
 * @description 点赞信息
 */
public class PraiseItem implements ListItem {

	//[S] Property
	private long praiseId;
	/**
	 * Until the setters run, both ids read 0 and headportrait reads null; the getters return the
	 * fields unchanged.
	 */
	private long userId;
	private String headportrait;
	//[E] Property

	//[S] Getter
	public String getHeadportrait() {
		return headportrait;
	}

	public long getPraiseId() {
		return praiseId;
	}

	public long getUserId() {
		return userId;
	}
	//[E] Getter

	//[S] Setter
	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}

	public void setPraiseId(long praiseId) {
		this.praiseId = praiseId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
	//[E] Setter
}
