/*
 * Polls private letters and system messages on a Timer thread and keeps ListMsgListeners that
 * notifyListeners calls with (true, null). start runs a RefreshTask at once and then on a fixed
 * period, and stop cancels the timer.
 */
package com.norlalix.ui.loader;

import com.norlalix.activity.ActivityApi;
import com.norlalix.letter.PrivateLetterApi;
import com.norlalix.listener.ListMsgListener;
import com.norlalix.sysmsg.SysMsgApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class RefreshScheduler {
	/**
	 * Static, so listeners added through any scheduler instance are shared, and notifyListeners
	 * reaches all of them.
	 */
	private static List<ListMsgListener> listeners = new ArrayList<ListMsgListener>();
	private static PrivateLetterApi userInfoService = new PrivateLetterApi();
	private static SysMsgApi squareService = new SysMsgApi();
	private static ActivityApi topicService = new ActivityApi();
	private Timer timer = new Timer();
	private boolean running = false;

	public static void refreshUserData() {
		userInfoService.loadLetters(Long.MAX_VALUE, new LetterCheckCallback());
	}

	public static void refreshSquare() {
		squareService.fetchSysMsgs(Long.MAX_VALUE, new SysMsgCheckCallback());
	}

	public static void notifyListeners() {
		for (ListMsgListener listener : listeners) {
			listener.onListLoaded(true, null);
		}
	}

	public void addListener(ListMsgListener listener) {
		if (listener != null){
			this.listeners.add(listener);
		}
	}
	public boolean isRunning() {
		return running;
	}
	public void start() {
		// 5 * 60 * 1000 = 300,000 ms between runs, with no initial delay.
		timer.schedule(new RefreshTask(this), 0, 5 * 60 * 1000);
		running=true;
	}

	public void removeListener(ListMsgListener listener) {
		this.listeners.remove(listener);
	}

	public void stop() {
		if (timer != null)
			this.timer.cancel();
		running=false;
	}
}
