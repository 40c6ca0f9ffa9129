/*
 * Routes a tap on the chat header to the login screen for signed-out users, or to the follow list
 * to pick a contact, opened from the owning adapter's activity.
 */
package com.norlalix.adapter;

import android.app.Activity;
import android.view.View;

import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.BaseActivity;

public class ContactClickListener implements View.OnClickListener
{
    final ContactChatAdapter owner;

	public ContactClickListener(ContactChatAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		if (!BaseActivity.isLoggedIn())
		{
			ActivityRouter.openLogin((Activity) owner.activity, 0);
		} else
		{
			ActivityRouter.openFollowList(owner.activity, "选择联系人",0);
		}
	}
}
