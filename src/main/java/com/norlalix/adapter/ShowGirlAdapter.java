/*
 * Shows users as a grid of three per row, each with avatar and name, and a tap opens the user's
 * zone through ShowGirlClickListener. When showLoadMore is set, the last position shows one shared
 * LoadMoreFooter instead of an item. The footer's taps go through LoadMoreClickDelegate to
 * loadMoreListener. Divider visibility depends on whether a row is in the first or last line of
 * three.
 */
package com.norlalix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.model.ShowGirl;
import com.norlalix.view.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

public class ShowGirlAdapter extends BaseAdapter
{
	/**
	 * Kept as an empty list when the constructor gets null, so getCount never sees null.
	 */
	List<ShowGirl> girls = new ArrayList<ShowGirl>();

	public ShowGirlAdapter(Context context,List<ShowGirl> girls)
	{
		if (girls != null) {
			this.girls = girls;
		}
		this.context = context;
	}

	Context context;

	private boolean showLoadMore = false;

	/**
	 * Gives the full screen width to the load-more footer.
	 */
	private int getScreenWidth(Activity activity){
		return activity.getWindowManager().getDefaultDisplay().getWidth();
	}

	View.OnClickListener loadMoreListener;
	private LoadMoreFooter loadMoreView;
	/**
	 * Before the footer has been created, the status is dropped.
	 */
	public void setLoadMoreStatus(int status)
	{
		if (loadMoreView != null)
		{
			loadMoreView.setState(status);
		}
	}
	@Override
	public int getCount()
	{
		return girls.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		// The footer takes the place of the last entry, which is then not drawn as an item.
		if (showLoadMore && position == girls.size() - 1 )
		{
			if (loadMoreView == null) {
				loadMoreView = new LoadMoreFooter(parent.getContext());
				// The context must be an Activity for this cast and for the footer width.
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(getScreenWidth((Activity) context), AbsListView.LayoutParams.WRAP_CONTENT);
				loadMoreView.setLayoutParams(params);
				loadMoreView.setOnClickListener(new LoadMoreClickDelegate(this));
			}
			// Each bind of the footer resets its state to 1.
			setLoadMoreStatus(1);
			view = loadMoreView;
		}
		else
		{
			ShowGirlViewHolder holder;
			// The footer carries no holder, so a recycled footer must be replaced by a freshly
			// inflated row.
			boolean shouldRefreshView = convertView == null || (convertView != null && convertView == loadMoreView);
			if (shouldRefreshView)
			{
				view = LayoutInflater.from(context).inflate(R.layout.showgirl_item,
						parent, false);
				holder = new ShowGirlViewHolder();
				holder.avatar = (ImageView) view.findViewById(R.id.show_girl_avatar);
				holder.nameView = (TextView) view.findViewById(R.id.show_girl_name);
				holder.topDivider = view.findViewById(R.id.container_top_divider);
				holder.bottomDivider = view.findViewById(R.id.show_girl_container);
				view.setTag(holder);
			}
			else
				{
					view = convertView;
					holder = (ShowGirlViewHolder) view.getTag();
				}
			// With fewer than 4 items both dividers are hidden, though INVISIBLE still keeps their
			// space.
			if(getCount() < 4)
			{
				holder.topDivider.setVisibility(View.INVISIBLE);
				holder.bottomDivider.setVisibility(View.INVISIBLE);
			}
			else{
				
			// Positions 0 to 2 form the first line of three and keep no top gap line.
			if (position < 3)
			{
				holder.topDivider.setVisibility(View.INVISIBLE);
				holder.bottomDivider.setVisibility(View.GONE);
			} else if ((getCount() % 3 == 0 && position >= getCount() - 3)
					|| (getCount() % 3 != 0 && position >= getCount() - getCount()
							% 3))
			{
				// Last-line example: 8 items give 8 % 3 = 2, so positions 6 and 7; 9 items give
				// positions 6 to 8.
				holder.topDivider.setVisibility(View.GONE);
				holder.bottomDivider.setVisibility(View.INVISIBLE);
			} else
			{
				holder.topDivider.setVisibility(View.GONE);
				holder.bottomDivider.setVisibility(View.GONE);
			}
			}
			// A user with no head portrait gets the placeholder image.
			if(girls.get(position).getHeadportrait()==null){
				holder.avatar.setImageResource(R.drawable.showgirl_default);
			}
			else
			 ImageLoader.setImage(holder.avatar, girls.get(position).getHeadportrait());
			// A new listener per bind captures the position this view now shows.
			view.setOnClickListener(new ShowGirlClickListener(this, position));
			holder.nameView.setText(girls.get(position).getName());
		}
		return view;
	}
}
