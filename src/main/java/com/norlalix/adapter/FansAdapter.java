/*
 * Lists fans sorted by letter with an alphabet header. A section is the char code of a fan's sort
 * letter. getPositionForSection scans for the first fan whose uppercased first letter matches, and
 * getView shows the letter header only on that first row of each group. Each row binds name,
 * autograph and avatar.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.model.MyFans;
import com.norlalix.view.XYScaleImageView;

import java.util.List;

public class FansAdapter extends BaseAdapter implements SectionIndexer
{
	/**
	 * The caller's list is kept; setFans swaps it and redraws.
	 */
	private List<MyFans> fans;
	private Context context;
	public FansAdapter(Context context, List<MyFans> fans)
	{
		this.context = context;
		this.fans = fans;
	}
	public void setFans(List<MyFans> fans)
	{
		this.fans = fans;
		notifyDataSetChanged();
	}
	@Override
	public int getCount()
	{
		return fans.size();
	}

	@Override
	public Object getItem(int position)
	{
		return fans.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getPositionForSection(int section)
	{
		// A linear scan on each call, and getView calls it once per row.
		for (int i = 0; i < getCount(); i++)
		{
			String sortStr = fans.get(i).getSortLetters();
			// An empty sort string throws here; the comparison is by char code, e.g. B equals
			// section 66.
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section)
			{
				return i;
			}
		}
		// Returned when no fan's letter matches the section.
		return -1;
	}

	@Override
	public int getSectionForPosition(int position)
	{
		// Returns the first character as its char code, e.g. A gives 65, not uppercased here.
		return fans.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections()
	{
		// No section array is provided; sections are worked out only through the two lookup
		// methods.
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FansViewHolder holder;
		MyFans fan= fans.get(position);
		if (convertView == null)
		{
			holder = new FansViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sort, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
			holder.letterView = (TextView) convertView.findViewById(R.id.near_name);
			holder.root = (LinearLayout) convertView.findViewById(R.id.near_root);
			holder.autographView = (TextView) convertView.findViewById(R.id.contact_content);
			holder.avatarView = (XYScaleImageView) convertView.findViewById(R.id.avatar);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FansViewHolder) convertView.getTag();
		}
		// The first item of each letter group shows the letter header
		if (position == getPositionForSection(getSectionForPosition(position)))
		{
			holder.letterView.setVisibility(View.VISIBLE);
			holder.letterView.setText(fan.getSortLetters());
		}
		else
		{
			holder.letterView.setVisibility(View.GONE);
		}
		holder.nameView.setText(fans.get(position).getName());
		holder.autographView.setText(fans.get(position).getAutograph());
		// The avatar is loaded on every bind, so a recycled row gets the current fan's image.
		ImageLoader.setBackgroundImage(holder.avatarView, fans.get(position).getHeadportrait());
		return convertView;
	}
}
