/*
 * On a long press, opens a dialog titled with the contact's name and one item to delete the
 * conversation. DeleteDialogListener reads messageId and position back through this object.
 * Returning true consumes the long press, so no ordinary click follows.
 */
package com.norlalix.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.norlalix.model.bean.Contact;

public class MessageLongClickListener implements View.OnLongClickListener
{
    final ContactChatAdapter owner;

	public MessageLongClickListener(ContactChatAdapter owner, int id, int position, Contact contact) {
		this.owner = owner;
		messageId = id;
		this.position = position;
		this.contact = contact;
	}

	int messageId;
	int position;
	private Contact contact;

	@Override
	public boolean onLongClick(View view)
	{
		(new AlertDialog.Builder(owner.activity)).setTitle(contact.getName()).setItems(new String[] { "删除对话" }, new DeleteDialogListener(this)).show();
		return true;
	}
}
