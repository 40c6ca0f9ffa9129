/*
 * Shows a one-item menu titled with the sender's name when a notification row is long-pressed. The
 * adapter, item id, row position and sender are stored so the menu's click listener can read them
 * later.
 */
package com.norlalix.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.norlalix.model.bean.Contact;

public class DeleteLongClickListener implements View.OnLongClickListener {
	final NotifyAdapter adapter;
	private Contact contact;
	int id;
	int position;

	public DeleteLongClickListener(NotifyAdapter notifyAdapter, int id,
								   int position, Contact contact) {
		this.adapter = notifyAdapter;
		this.id = id;
		this.position = position;
		this.contact = contact;
	}

	@Override
	public boolean onLongClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		builder.setTitle(contact.getName());
		String[] items = { "删除私信" };
		builder.setItems(items, new SysMsgDeleteDialogListener(this));
		builder.show();
		// Returning true consumes the long press, so the row's ordinary click listener does not
		// also fire.
		return true;
	}
}
