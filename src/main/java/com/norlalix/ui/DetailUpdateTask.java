package com.norlalix.ui;

class DetailUpdateTask implements Runnable {
    final DetailActivity activity;
    DetailUpdateTask(DetailActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Wraps refreshProgress so it can be run as a Runnable.
        activity.refreshProgress();
    }
}
