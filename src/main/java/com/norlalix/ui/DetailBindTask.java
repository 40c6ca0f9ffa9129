/*
 * Runnable that hands the activity's current contentDetail to bindDetail, reaching the activity
 * through the DetailLoadCallback it was given.
 */
package com.norlalix.ui;

class DetailBindTask implements Runnable {
    final DetailLoadCallback outer;
    DetailBindTask(DetailLoadCallback outer) { this.outer = outer; }

    @Override
    public void run() {
        // contentDetail is read when the task runs, so the latest value is bound.
        outer.activity.bindDetail(outer.activity.contentDetail);
    }
}
