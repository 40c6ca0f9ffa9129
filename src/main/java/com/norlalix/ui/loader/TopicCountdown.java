/*
 * Counts completed participant loads under a lock and finishes HomeDataLoader's topic slot when
 * the count reaches total.
 */
package com.norlalix.ui.loader;

class TopicCountdown implements Runnable {
	final TopicCallback owner;
	private final int total;
	int count;

	TopicCountdown(TopicCallback topicCallback, int totalNonModel) {
		this.owner = topicCallback;
		this.total = totalNonModel;
		count = 0;
	}

	@Override
	public void run() {
		synchronized (this) {
			count++;
			if (total == count) {
				owner.owner.onLoadFinished();
			}
		}
	}
}
