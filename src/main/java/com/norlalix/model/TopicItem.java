/*
 * Data holder for one entry of the activity list, filled when TopicListCallback parses the
 * activityList JSON array into TopicItem objects. It carries the activity id and type, a
 * background picture, the title, the browse count and the creation time.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class TopicItem implements ListItem {

	//[S] Property
	private long activityId;
	private int activityType;
	private String backgroundPic;
	/**
	 * JSON binding goes through the accessor names, so renaming getTitel or setTitel changes which
	 * JSON key fills this field.
	 */
	private String titel;
	private int browseCount;
	private long createTime;
	//[E] Property
	
	//[S] Getter
	public long getActivityId() {
		return activityId;
	}

	public int getActivityType() {
		return activityType;
	}

	public String getBackgroundPic() {
		return backgroundPic;
	}

	public int getBrowseCount() {
		return browseCount;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getTitel() {
		return titel;
	}
	//[E] Getter
	
	//[S] Setter
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public void setBackgroundPic(String backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}
	//[E] Setter
}
