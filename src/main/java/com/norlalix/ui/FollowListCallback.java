/*
 * Handles the follow-list reply. On success it appends the items, gives each one a sort letter
 * from the first pinyin letter of its name, sorts the list with the activity's comparator and
 * refreshes the adapter. A failed result changes nothing.
 */
package com.norlalix.ui;

import com.norlalix.model.FollowItem;
import com.norlalix.net.ResultCallback;

import java.util.Collections;
import java.util.List;

class FollowListCallback implements ResultCallback {
	final FollowListActivity activity;

	FollowListCallback(FollowListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(boolean result, int code, Object data) {
		if (result) {
			System.out.println("getFollowList:" + data);
			List<FollowItem> items = (List<FollowItem>) data;
			activity.items.addAll(items);
			// Loops over every item in the list, including items added by earlier calls, so all of
			// them are relabelled.
			for (FollowItem item : activity.items) {
				// 汉字转换成拼音
				String pinyin = activity.pinyinHelper.toPinyin(item.getName());
				// Example: a name whose pinyin starts with "z" gets "Z", while one starting with a
				// digit or symbol gets "#". An empty pinyin string throws here.
				String sortString = pinyin.substring(0, 1).toUpperCase();

				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					item.setSortLetters(sortString.toUpperCase());
				} else {
					item.setSortLetters("#");
				}
			}
			// 根据a-z进行排序源数据
			if (activity.items != null) {
				Collections.sort(activity.items, activity.sortComparator);
			}
			activity.adapter.notifyDataSetChanged();
			System.out.println("getFollowList:" + activity.items.size() + " "
					+ activity.adapter.getCount());
		}
	}
}
