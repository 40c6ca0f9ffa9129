/*
 * Stores a successful participant-list result in the frame's participantMap under the key given at
 * construction, creating the map if it is still null. Failures leave the map unchanged, and a
 * later result for the same key replaces the earlier list.
 */
package com.norlalix.frame;

import com.norlalix.model.Participant;
import com.norlalix.net.ResultCallback;

import java.util.HashMap;
import java.util.List;

class ParticipantsCallback implements ResultCallback {
    private final long key;
    final TopicFrame frame;

	List<Participant> participants;

	ParticipantsCallback(TopicFrame frame, long key) {
        this.frame = frame;
		this.key = key;
		participants = null;
	}

	@Override
	public void onResult(boolean success, int statusCode, Object data) {
		if (success) {
			participants = (List<Participant>) data;
			if (frame.participantMap == null) {
				System.out.println("map is null");
                frame.participantMap = new HashMap<Long, List<Participant>>();
			}
            frame.participantMap.put(key, participants);
		}
	}

}
