/*
 * Runnable that carries an Update_UserInfo screen and a finished flag. Its run checks whether the
 * screen is finishing or the flag is set.
 */
package com.norlalix.ui;

class UserInfoFinishTask implements Runnable {
    final Update_UserInfo info;
    private final boolean finished;

    UserInfoFinishTask(Update_UserInfo info, boolean finished) {
        this.info = info;
        this.finished = finished;
    }

    @Override
    public void run() {
        if(this.info.isFinishing() || this.finished) {
        }
    }
}
