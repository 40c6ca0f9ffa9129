package com.norlalix.ui.loader;

import com.alibaba.fastjson.JSON;
import com.norlalix.enums.ListDataKey;
import com.norlalix.model.Participant;
import com.norlalix.model.TopicItem;
import com.norlalix.net.ResultCallback;
import com.norlalix.util.PreferencesHelper;

import java.util.HashMap;
import java.util.List;

class TopicCallback implements ResultCallback {
	final HomeDataLoader owner;

	TopicCallback(HomeDataLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		PreferencesHelper cache = new PreferencesHelper(owner.context,
				"topic");
		List<TopicItem> topicData = null;

		if (succeed) {
			topicData = (List<TopicItem>) data;
			cache.putString("topicData",
					JSON.toJSONString(topicData));
			cache.putLong("topicData_time", System.currentTimeMillis());
		} else {
			topicData = JSON.parseArray(
					cache.getString("topicData"),
					TopicItem.class);
			cache.getLong("topicData_time").longValue();

		}
		owner.dataByKey.put(ListDataKey.TopicData, topicData);

		if (topicData != null) {
			int count = 0;
			for (TopicItem topic : topicData) {
				if (topic.getActivityType() != 1) {
					count++;
				}
			}
			// Participants are awaited for every vote topic (type 1), the only ones loaded below;
			// for example, 5 topics with one of another type give a total of 4.
			int total = topicData.size() - count;
			TopicCountdown task = new TopicCountdown(this, total);

			// A new map on every topic load, keyed by activity id and filled by
			// ParticipantCallback.
			owner.participantsByTopic = new HashMap<Long, List<Participant>>();
			for (TopicItem topic : topicData) {
				if (topic.getActivityType() == 1) {
					owner.loadParticipants(topic.getActivityId(), topic.getActivityType(), task);
				}
			}
			// nothing to wait for, so this load is done now
			if (total == 0) {
				owner.onLoadFinished();
			}
		}else{
			// A missing topic list still counts as one finished load.
			owner.onLoadFinished();
		}


	}

}
