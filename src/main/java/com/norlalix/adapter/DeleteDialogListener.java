/*
 * Deletes a conversation when its dialog item is chosen: the letter is deleted in the database by
 * message id, then the entry at the captured index is removed from the adapter's list and the list
 * redrawn.
 */
package com.norlalix.adapter;

import android.content.DialogInterface;

import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;

class DeleteDialogListener implements DialogInterface.OnClickListener
{
	final MessageLongClickListener owner;

    DeleteDialogListener(MessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
	public void onClick(DialogInterface dialog, int which)
	{
        PrivateLetterDao privateLetterDao = DatabaseManager.getDao(PrivateLetterDao.class,PrivateLetterDao.TYPE);
        privateLetterDao.deleteLetter(owner.messageId );
		owner.owner.messages.remove(owner.position);
		// Redrawing rebinds every row, so each row gets a new long-click listener holding its
		// current index.
		owner.owner.notifyDataSetChanged();
	}
}
