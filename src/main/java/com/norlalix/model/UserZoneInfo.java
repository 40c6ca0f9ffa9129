/*
 * Profile data for a user's zone page: identity, picture and text fields, fan and browse counts,
 * and a raw attentionMark int. Two getters derive their value instead of returning the field:
 * getAutograph flattens line breaks, and getFollowMark maps the int onto the FollowMark enum.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class UserZoneInfo implements ListItem {

	//[S] Property
	private long userId;
	private String nickname;
	private String headportrait;
	private String name;
	private String backgroundPic;
	private String autograph;
	private int fansCount;
	private int browseCount;
	private int attentionMark;
	//[E] Property
	
	//[S] Getter
	public int getAttentionMark() {
		return attentionMark;
	}

	public String getAutograph() {
		// Each newline becomes a space, so "a\nb" reads as "a b". Null stays null, and the stored
		// field keeps its newlines.
		if (autograph != null) return autograph.replaceAll("\n", " "); else return null;
	}

	public String getBackgroundPic() {
		return backgroundPic;
	}

	public int getBrowseCount() {
		return browseCount;
	}

	public int getFansCount() {
		return fansCount;
	}
	
	public FollowMark getFollowMark() {
        // Only an exact match with FollowMark.YES.value gives YES; every other number maps to NO.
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

	public long getUserId() {
		return userId;
	}
	//[E] Getter

	//[S] Setter
	public void setAttentionMark(int attentionMark) {
		this.attentionMark = attentionMark;
	}

	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	public void setBackgroundPic(String backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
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
	//[E] Setter
}
