/*
 * Shows the avatars of users who praised. With an empty list it reports one row and returns one
 * blank view kept in emptyView. Otherwise each row shows an avatar and is tagged with its
 * PraiseItem, and a tap opens that user's zone.
 */
package com.norlalix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.PraiseItem;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.DetailActivity;
import com.norlalix.view.XYScaleImageView;

import java.util.List;

public class PraiseAdapter extends BaseListAdapter implements View.OnClickListener
{
	private LayoutInflater inflater = null;
	private DetailActivity activity;
	private List<PraiseItem> items = null;
	private View emptyView;
	public PraiseAdapter(DetailActivity activity, List<PraiseItem> items)
	{
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		// Example: 0 items give 1 row for the blank view; 3 items give 3.
		return items.size() >= 1 ? items.size() : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		View view;
		if (items.size() < 1)
		{
			if (emptyView == null)
			{
				emptyView = new View(parent.getContext());
			}
			view = emptyView;
		}
		else
		{
			XYScaleImageView mAvatar;
			// The shared blank view holds no avatar, so it is never reused for a row.
			if (convertView == null || convertView == emptyView)
			{
				view = inflater.inflate(R.layout.view_likerhead, null);
				mAvatar = (XYScaleImageView) view
						.findViewById(R.id.praise_avatar);
				// The avatar view itself is stored as the holder, since it is the only child view
				// rebound.
				view.setTag(R.id.holder, mAvatar);
			}
			else
			{
				mAvatar = (XYScaleImageView) convertView
						.getTag(R.id.holder);

				view = convertView;
			}
			System.out.println("position:"+position);
			view.setTag(R.id.data, items.get(position));
			view.setOnClickListener(this);
			// The default goes in first, so a recycled row does not keep the previous user's
			// avatar while the new one loads.
			mAvatar.setBackgroundResource(R.drawable.default_avatar);
			String imgPath=items.get(position).getHeadportrait();
			mAvatar.setTag(imgPath);
			ImageLoader.setBackgroundImage(mAvatar, imgPath);
		}
		return view;
	}

	@Override
	public void onClick(View view){
		PraiseItem item=(PraiseItem)view.getTag(R.id.data);
		// Only views bound to an item carry the data tag; the blank view has none, so its taps are
		// ignored.
		if(item!=null){
			ActivityRouter.openUserZone(activity, item.getUserId(), 2);
		}
	}
}
