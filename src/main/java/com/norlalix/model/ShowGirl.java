/*
 * Plain data holder, implementing ListItem, for one ranked entry: a ranking position, its own id,
 * the linked user's id and profile text, and fan and poll counts. Each value has its own getter
 * and setter, and the setters store whatever they receive with no checks.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class ShowGirl implements ListItem {

	//[S] Property
	private int rankingId;
	/**
	 * showgirlId is an int kept apart from userId, which is a long, so the entry's own id and the
	 * linked user's id never share a field.
	 */
	private int showgirlId;
	private long userId;
	private String nickname;
	private String headportrait;
	private String name;
	private String autograph;
	/**
	 * Both counts are plain ints, and their setters accept any value, including negatives.
	 */
	private int fansCount;
	private int pollCount;
	//[E] Property
	
	//[S] Getter
	public String getAutograph() {
		return autograph;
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

	public int getPollCount() {
		return pollCount;
	}

	public int getRankingId() {
		return rankingId;
	}

	public int getShowgirlId() {
		return showgirlId;
	}

	public long getUserId() {
		return userId;
	}
	//[E] Getter
	
	//[S] Setter
	public void setAutograph(String autograph) {
		this.autograph = autograph;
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

	public void setPollCount(int pollCount) {
		this.pollCount = pollCount;
	}

	public void setRankingId(int rankingId) {
		this.rankingId = rankingId;
	}

	public void setShowgirlId(int showgirlId) {
		this.showgirlId = showgirlId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
	//[E] Setter
}
