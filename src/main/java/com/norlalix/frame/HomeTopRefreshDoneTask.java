/*
 * UI-thread step posted by HomeTopRefreshCallback once the pinned reply is stored; it touches only
 * the frame reached through that callback.
 */
package com.norlalix.frame;

/**
 * Sets topSquareLoaded before finishRefresh, because HomeListRefreshCallback reads that flag.
 */
class HomeTopRefreshDoneTask implements Runnable {
    final HomeTopRefreshCallback callback;

    HomeTopRefreshDoneTask(HomeTopRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.frame.topSquareLoaded = true;
        callback.frame.finishRefresh();
    }
}
