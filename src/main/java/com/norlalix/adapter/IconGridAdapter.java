/*
 * Fills a share grid from maps whose "image" key holds a drawable resource id, then adds one fixed
 * copy icon as the last cell. Each getView inflates a new cell instead of reusing the view passed
 * in.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norlalix.R;

import java.util.List;
import java.util.Map;

public class IconGridAdapter extends BaseAdapter {

    private List<Map<String, Object>> items;
    private Context context;

    public IconGridAdapter(Context context, List<Map<String, Object>> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is one more than the list so the copy cell fits after the icons: two maps give
        // three cells.
        return this.items.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View ll = inflater.inflate(R.layout.social_share_grid_item, null);

        ImageView im = (ImageView) ll.findViewById(R.id.share_icon_image);

        if (position == items.size())
        {
            im.setImageResource(R.drawable.copy_icon);
        }
        else
        {
            // The "image" value must be an Integer resource id, or this cast fails.
            im.setImageResource((Integer)this.items.get(position).get("image"));
        }



        return ll;
    }
}
