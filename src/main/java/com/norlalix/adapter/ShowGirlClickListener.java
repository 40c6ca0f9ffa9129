/*
 * Opens the zone of the user at a fixed adapter position, reading the entry from the adapter's
 * list at tap time. The adapter context must be a ShowGirlActivity for the cast to succeed.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.ShowGirlActivity;

class ShowGirlClickListener implements View.OnClickListener
{
	private final int position;
	final ShowGirlAdapter adapter;

	ShowGirlClickListener(ShowGirlAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		ActivityRouter.openUserZone((ShowGirlActivity) adapter.context,
				adapter.girls.get(position).getUserId(),2);
	}
}
