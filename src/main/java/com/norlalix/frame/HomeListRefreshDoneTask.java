package com.norlalix.frame;

/**
 * Sets squareLoaded before finishRefresh, because HomeTopRefreshCallback reads that flag.
 */
class HomeListRefreshDoneTask implements Runnable {
    final HomeListRefreshCallback callback;

    HomeListRefreshDoneTask(HomeListRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.frame.squareLoaded = true;
        callback.frame.finishRefresh();
    }
}
