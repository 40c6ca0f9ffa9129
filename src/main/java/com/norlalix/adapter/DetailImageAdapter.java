/*
 * Adapts a list of FileInfo to thumbnail views. Each row inflates item_image once and keeps its
 * FullHeightImageView in the view tag. Edge margins are set by position, a placeholder is shown,
 * and ImageLoader loads the file's thumbnail path.
 */
package com.norlalix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.FileInfo;
import com.norlalix.view.FullHeightImageView;

import java.util.List;

/**
 * One thumbnail per file, laid out in a LinearLayout row.
 */
public class DetailImageAdapter extends BaseListAdapter
{
	/**
	 * The list is kept as given and read on every getCount and getView, so changes to the caller's
	 * list appear after notifyDataSetChanged.
	 */
	private List<FileInfo> files;

	public DetailImageAdapter(List<FileInfo> files)
	{
		this.files = files;
	}

	@Override
	public int getCount()
	{
		return files.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
			FullHeightImageView imageView = (FullHeightImageView) view.findViewById(R.id.picture);
			// The tag caches the image view, so a recycled row skips findViewById.
			view.setTag(imageView);
		}
		FullHeightImageView imageView = (FullHeightImageView) view.getTag();
		// This cast needs the picture's parent in item_image to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		// The first and last items copy the top margin to their outer side, so the row's ends get
		// the same gap as the top; the others have none, also on a recycled view.
		if (position == 0)
			params.leftMargin = params.topMargin;
		else
			params.leftMargin = 0;
		// With a single file, position 0 is also the last, so both sides take the top margin.
		if (position == files.size() - 1)
			params.rightMargin =params.topMargin;
		else
			params.rightMargin = 0;
		imageView.setLayoutParams(params);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		// This placeholder stays centered until ImageLoader sets the thumbnail.
		imageView.setImageResource(R.drawable.image_default);
		// A lone file is shown square.
		if (files.size() == 1)
			imageView.setAspectRatio(1, 1);
		ImageLoader.setCroppedImage(imageView, files.get(position).getThumbPath());
		return view;
	}
}
