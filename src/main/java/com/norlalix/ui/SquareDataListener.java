/*
 * Handles loaded square page data. On success it copies each list and timestamp from the result
 * map into ActivityRouter extras and merges top and normal squares into one list. It then
 * dispatches three events in order: user info, the merged squares, and messages. A failed result
 * does nothing.
 */
package com.norlalix.ui;

import com.norlalix.enums.ActionType;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.EmptyEnum;
import com.norlalix.enums.ListDataKey;
import com.norlalix.listener.MapResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SquareDataListener implements MapResultListener {

	SquareDataListener(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onResult(boolean success, EmptyEnum empty,
			Map<ListDataKey, Object> data) {
		if (success) {
			List<?> squareData = (List<?>) data
					.get(ListDataKey.SquareData);
			// The square time is the moment this result arrives, while the follow time is read
			// from the result map.
			long squareTime = System.currentTimeMillis();

			List<?> followData = (List<?>) data
					.get(ListDataKey.FollowData);
			// The map must hold a Long under FollowTime, since the cast unboxes it to a long.
			long followTime = (Long) data.get(ListDataKey.FollowTime);

			List<?> topicData = (List<?>) data
					.get(ListDataKey.TopicData);

			Map<?, ?> participantData = (Map<?, ?>) data
					.get(ListDataKey.ParticipantData);

			List<?> topSquareData = ((List<?>) data
					.get(ListDataKey.TopSquareData));
			ActivityRouter.putExtra(DataKey.TopSquareData, topSquareData);

			ActivityRouter.putExtra(DataKey.SquareData, squareData);
			ActivityRouter.putExtra(DataKey.SquareTime, squareTime);

			ActivityRouter.putExtra(DataKey.FollowData, followData);
			ActivityRouter.putExtra(DataKey.FollowTime, followTime);

			ActivityRouter.putExtra(DataKey.TopicData, topicData);

			// The extras keep the lists as received, possibly null. Only the merged list swaps
			// null for empty, with top squares first; 2 top and 10 normal give 12 items.
			List<Object> allSquares = new ArrayList<Object>();
			if(topSquareData == null){
				topSquareData = new ArrayList<Object>();
			}
			if(squareData == null){
				squareData = new ArrayList<Object>();
			}
			allSquares.addAll(topSquareData);
			allSquares.addAll(squareData);
			ActivityRouter.putExtra(DataKey.ParticipantData, participantData);
			BaseActivity.dispatchEvent(ActionType.MODIFY_USERINFO, BaseActivity.getMyZoneInfo());
			BaseActivity.dispatchEvent(ActionType.SQUAREDATA, allSquares);
			BaseActivity.dispatchEvent(ActionType.MESSAGE, null);
		}
	}

}
