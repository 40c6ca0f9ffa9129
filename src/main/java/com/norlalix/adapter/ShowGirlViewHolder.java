/*
 * Caches a ShowGirlAdapter row's avatar, name and two divider views.
 */
package com.norlalix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ShowGirlViewHolder
{
	public ImageView avatar;
	public TextView nameView;
	View topDivider;
	View bottomDivider;
}
