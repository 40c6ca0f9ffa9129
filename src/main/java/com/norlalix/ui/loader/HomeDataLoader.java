/*
 * Gathers the home screen's data into one map keyed by ListDataKey and hands it to a
 * MapResultListener once five loads have finished. refresh starts the square, topic, advertisement
 * and top-square requests. When logged in, it also starts the user-zone request, whose callback
 * then starts the follow request. Each load writes its keys into dataByKey and ends in
 * onLoadFinished. The user's zone info sits in a static field shared by all instances, and accept
 * keeps it in step with EXIT and SAVEING events.
 */
package com.norlalix.ui.loader;

import android.content.Context;

import com.norlalix.activity.ActivityApi;
import com.norlalix.advertise.AdvertiseApi;
import com.norlalix.content.ContentRequest;
import com.norlalix.content2.ContentApi;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.ListDataKey;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.listener.MapResultListener;
import com.norlalix.model.FileType;
import com.norlalix.model.MyZoneInfo;
import com.norlalix.model.Participant;
import com.norlalix.model.SelectType;
import com.norlalix.model.Userinfo;
import com.norlalix.ui.BaseActivity;
import com.norlalix.zone.UserZoneApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeDataLoader implements ItemPredicate {
	Context context;
	Map<ListDataKey, Object> dataByKey = new HashMap<ListDataKey, Object>();
	/**
	 * Set by MyZoneInfoCallback on a successful zone load; being static, every loader and every
	 * getMyZoneInfo caller sees the same value.
	 */
	static MyZoneInfo myZoneInfo;
	private int loadCount = 0;
	private MapResultListener listener;

	public HomeDataLoader(Context context) {
		this.context = context;
	}

	public static MyZoneInfo getMyZoneInfo() {
		return myZoneInfo;
	}

	/**
	 * Replaced with a new map by TopicCallback before any participant request starts, so
	 * ParticipantCallback can write into it.
	 */
	Map<Long, List<Participant>> participantsByTopic = null;

	final void loadFollowData(long userId) {
		if (userId < 0) {
			dataByKey.put(ListDataKey.FollowTime, System.currentTimeMillis());
			dataByKey.put(ListDataKey.FollowData, null);
			onLoadFinished();
		} else {
			ContentApi.create().listContents(userId, FileType.ANY,
					Long.MAX_VALUE, 0, SelectType.FOLLOW,
					new FollowListCallback(this));
		}
	}

	final void loadParticipants(long activityId, int activityType,
			Runnable countdown) {
		new ActivityApi().fetchParticipants(activityId, activityType, Long.MAX_VALUE,
				new ParticipantCallback(this, activityId, countdown));
	}

	public static void clearMyZoneInfo() {
		myZoneInfo = null;
	}

	final void onLoadFinished() {
		// Fires once per refresh: the listener gets the live dataByKey map and is then cleared, so
		// calls past the fifth do nothing.
		if (++loadCount == 5) {
			if (listener != null) {
				listener.onResult(true, null, dataByKey);
				listener = null;
			}
		}
	}

	private void loadUserZone() {
		new UserZoneApi().getMyZone(new MyZoneInfoCallback(this));		
	}

	private void loadTopSquare() {
		new ContentRequest().loadTopContentList(Long.MAX_VALUE,
				new TopSquareCallback(this));
	}

	private void loadSquare() {
		new ContentRequest().loadContentList(Long.MAX_VALUE,
				new SquareCallback(this));
	}

	private void loadAdvertise() {
		new AdvertiseApi().fetchAdvertisements(Long.MAX_VALUE,
				new AdvertiseCallback(this));
	}

	private void loadTopics() {
		new ActivityApi().fetchTopics(Long.MAX_VALUE, new TopicCallback(this));
	}

	public void refresh(boolean isLoggedIn, MapResultListener listener) {
		this.listener = listener;
		BaseActivity.addDataListener(this);
		dataByKey.clear();
		// Logged out, the follow slot is filled with null and pre-counted as 1, so the four loads
		// below bring the count to 5.
		if (isLoggedIn) {
			loadCount = 0;
			loadUserZone();

		} else {
			dataByKey.put(ListDataKey.FollowTime, System.currentTimeMillis());
			dataByKey.put(ListDataKey.FollowData, null);
			loadCount = 1;
		}
		System.out.println("finish:" + loadCount);
		loadSquare();
		loadTopics();
		loadAdvertise();
		loadTopSquare();
	}

	@Override
	public boolean accept(ActionType action, Object data) {
		switch (action) {
		case EXIT:
			clearMyZoneInfo();
			break;
		case SAVEING: {
			System.out.println("--------------gaibian-----------");
			Userinfo newuserinfo = (Userinfo) data;
			if(myZoneInfo == null){
				myZoneInfo = new MyZoneInfo();
			}
			myZoneInfo.setName(newuserinfo.getName());
			myZoneInfo.setAutograph(newuserinfo.getAutograph());
			myZoneInfo.setHeadportrait(newuserinfo.getHeadportrait());
			
			BaseActivity.dispatchEvent(ActionType.UPDATA_USERINFO, myZoneInfo);
			BaseActivity.dispatchEvent(ActionType.MODIFY_USERINFO, myZoneInfo);
		}
			break;
		default:
			break;
		}
		// Returns false for handled and unhandled actions alike.
		return false;
	}

}
