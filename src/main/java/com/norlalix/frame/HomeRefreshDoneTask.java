package com.norlalix.frame;

/**
 * Sets topSquareLoaded before finishRefresh, because HomeListRefreshCallback reads that flag.
 */
class HomeRefreshDoneTask implements Runnable {
    final HomeRefreshCallback callback;

    HomeRefreshDoneTask(HomeRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.frame.topSquareLoaded = true;
        callback.frame.finishRefresh();
    }
}
