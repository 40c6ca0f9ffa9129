/*
 * On success it copies each list, the participant map and the follow time value from the result
 * map into fields, and stamps followTime with the current clock; on failure it posts a toast and
 * leaves the fields at their defaults. In both cases it then branches on whether a username and
 * password are stored.
 */
package com.norlalix.ui;

import android.text.TextUtils;

import com.norlalix.enums.EmptyEnum;
import com.norlalix.enums.ListDataKey;
import com.norlalix.listener.MapResultListener;
import com.norlalix.model.Advertise;
import com.norlalix.model.ContentItem;
import com.norlalix.model.Participant;
import com.norlalix.model.TopicItem;
import com.norlalix.user.UserApi;

import java.util.List;
import java.util.Map;

/**
 * Holds the start-up data. It either opens the main screen directly or, when credentials are
 * stored, first fetches user info; WelcomeUserInfoCallback reads the fields kept here.
 */
class WelcomeDataCallback implements MapResultListener {
	final WelcomeActivity activity;

	/**
	 * The userId is used only for the user info request.
	 */
	WelcomeDataCallback(WelcomeActivity activity, long userId) {
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public void onResult(boolean success, EmptyEnum status,
			Map<ListDataKey, Object> result) {
		if (success) {
			// The casts are unchecked; a missing key gives a null list, but a missing or null
			// FollowTime entry throws NullPointerException when unboxed into the long field.
			topSquareList = (List<ContentItem>) result
					.get(ListDataKey.TopSquareData);
			squareList = (List<ContentItem>) result.get(ListDataKey.SquareData);
			// followTime is the local time the data arrived, kept apart from followTimeValue,
			// which is read from the result.
			followTime = System.currentTimeMillis();
			followList = (List<ContentItem>) result.get(ListDataKey.FollowData);
			followTimeValue = (Long) result.get(ListDataKey.FollowTime);
			topicList = (List<TopicItem>) result.get(ListDataKey.TopicData);
			participantMap = (Map<Long, List<Participant>>) result
					.get(ListDataKey.ParticipantData);
			advertiseList = (List<Advertise>) result
					.get(ListDataKey.AdvertiseData);
		} else
			activity.runOnUiThread(new LoadFailedToast(this));
		// With both username and password present, navigation moves to WelcomeUserInfoCallback,
		// which also finishes the activity.
		if (!TextUtils.isEmpty(activity.username) && !TextUtils.isEmpty(activity.password))
			new UserApi().getUserInfo(userId, new WelcomeUserInfoCallback(this,
					userId));
		else {
			// After a failed load this still opens the main screen, passing null lists and zero
			// times.
			ActivityRouter.openMainWithData(activity, squareList, followTime,
					followList, followTimeValue, topicList, participantMap,
					advertiseList, topSquareList);
			activity.finishActivity();
		}

	}

	protected List<ContentItem> topSquareList;
	protected List<ContentItem> squareList;
	protected long followTime;
	protected long followTimeValue;
	protected List<ContentItem> followList;
	protected List<TopicItem> topicList;
	protected Map<Long, List<Participant>> participantMap;
	protected List<Advertise> advertiseList;
	private final long userId;
}
