package com.norlalix.frame;

/**
 * Sets squareLoaded before finishRefresh, because HomeListRefreshCallback reads that flag.
 */
class HomeRefreshDoneTask implements Runnable {
    final HomeRefreshCallback callback;

    HomeRefreshDoneTask(HomeRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.frame.squareLoaded = true;
        callback.frame.finishRefresh();
    }
}
