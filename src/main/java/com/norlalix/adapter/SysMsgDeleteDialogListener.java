/*
 * Dialog button handler behind DeleteLongClickListener. It deletes the system message with
 * parent's id from the local database, then removes the row at parent's position from the
 * adapter's items; which is not checked, so any button reaching it deletes.
 */
package com.norlalix.adapter;

import android.content.DialogInterface;

import com.norlalix.database.DatabaseManager;
import com.norlalix.database.SysMsgDao;

class SysMsgDeleteDialogListener implements DialogInterface.OnClickListener {
    final DeleteLongClickListener parent;
    SysMsgDeleteDialogListener(DeleteLongClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes the stored message first, then drops the list entry and redraws the list.
        DatabaseManager.getDao(SysMsgDao.class,
                SysMsgDao.TYPE).deleteSysMsg(parent.id);
        // position is an int, so this removes by index, not by object.
        parent.adapter.items.remove(parent.position);
        // Needed because items is changed directly, not through the adapter.
        parent.adapter.notifyDataSetChanged();
    }
}
