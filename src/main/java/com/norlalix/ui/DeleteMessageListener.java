/*
 * Handles confirming that one private letter should be deleted from a MessageActivity chat. It
 * removes the letter from the database and from the activity's visible list, then redraws the
 * adapter and alerts the refresh listeners.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.ui.loader.RefreshScheduler;

class DeleteMessageListener implements DialogInterface.OnClickListener {
    final MessageActivity activity;
    private final int position;

    DeleteMessageListener(MessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The letter's id is read before the list entry is removed. Done the other way round,
        // position would point at a different letter.
        DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE).deleteLetter(this.activity.visibleMessages.get(this.position).getId());
        this.activity.visibleMessages.remove(this.position);
        this.activity.adapter.setMessages(this.activity.visibleMessages);
        this.activity.adapter.notifyDataSetChanged();
        RefreshScheduler.notifyListeners();
    }
}
