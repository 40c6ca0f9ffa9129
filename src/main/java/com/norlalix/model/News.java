/*
 * Holds one site message as a ListItem: its id, text, int type, activity id and creation time. The
 * static sort orders a list by ascending newsId, unlike ContentItem and ListMsgContent, which sort
 * by descending createTime.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class News implements ListItem {
	/**
	 * 站内信编号
	 */
	private long newsId;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 站内信类型
	 */
	private int newsType;

	/**
	 * 活动编号
	 */
	private long activityId;

	/**
	 * 创建时间
	 */
	private long createTime;

	/**
	 * 根据主键排序
	 * 
	 * @param itemList
	 * @return
	 */
	public static List<News> sort(List<News> itemList) {
		Collections.sort(itemList, new Comparator<News>() {
			@Override
			public int compare(News o1, News o2) {
				// Sorts by ascending id, so ids 7, 3, 5 come out as 3, 5, 7. The explicit
				// three-way test avoids the overflow that subtracting two longs could cause. The
				// list is sorted in place and the same reference is returned.
				return o1.getNewsId() < o2.getNewsId() ? -1 : (o1.getNewsId() == o2.getNewsId() ? 0 : 1);
			}
		});
		return itemList;
	}

	public long getActivityId() {
		return activityId;
	}

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getNewsId() {
		return newsId;
	}

	public int getNewsType() {
		return newsType;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setNewsId(long newsId) {
		this.newsId = newsId;
	}

	public void setNewsType(int newsType) {
		this.newsType = newsType;
	}
}
