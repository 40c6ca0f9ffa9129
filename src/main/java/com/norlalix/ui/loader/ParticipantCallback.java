/*
 * Stores one vote topic's participant list in HomeDataLoader's participantsByTopic under its
 * activity id, then republishes the whole map as ParticipantData. It then runs onDone, which
 * TopicCallback sets to the TopicCountdown shared by that refresh's topics.
 */
package com.norlalix.ui.loader;

import com.alibaba.fastjson.JSON;
import com.norlalix.enums.ListDataKey;
import com.norlalix.model.Participant;
import com.norlalix.net.ResultCallback;
import com.norlalix.util.PreferencesHelper;

import java.util.List;

class ParticipantCallback implements ResultCallback {
	final HomeDataLoader owner;
	List<Participant> participants = null;
	PreferencesHelper cache;
	/**
	 * The topic's activity id, which is the key in participantsByTopic.
	 */
	private final long activityId;
	private final Runnable onDone;

	ParticipantCallback(HomeDataLoader owner, long activityId, Runnable onDone) {
		this.owner = owner;
		this.activityId = activityId;
		this.onDone = onDone;
		cache = new PreferencesHelper(owner.context,
				"participant");
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		if (succeed) {
			participants = (List<Participant>) data;
			// Every topic writes the same two keys, so the cache holds only the last successful
			// list; it is not read here.
			cache.putString("participantData",
					JSON.toJSONString(participants));
			cache.putLong("participantData_time", System.currentTimeMillis());

		} else {
			// A failed topic maps to null and still runs onDone, so the countdown completes.
			participants = null;
		}
		owner.participantsByTopic.put(activityId, participants);
		owner.dataByKey
				.put(ListDataKey.ParticipantData, owner.participantsByTopic);
		if (onDone != null) {
			onDone.run();
		}
	}
}
