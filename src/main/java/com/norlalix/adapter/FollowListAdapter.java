/*
 * Lists followed users with a letter header shown only on the first row of each initial-letter
 * group. A section number is the char code of the first letter of an item's sort string. getView
 * takes a row's section, asks getPositionForSection for the first row with that letter, and shows
 * the header only when the two positions match. Rows reuse their views through a FollowViewHolder
 * kept as the view's tag.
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
import com.norlalix.model.FollowItem;
import com.norlalix.view.XYScaleImageView;

import java.util.List;

public class FollowListAdapter extends BaseAdapter implements SectionIndexer {
    private List<FollowItem> items;
    private Context context;

    public FollowListAdapter(Context ctx, List<FollowItem> its){
        this.context = ctx;
        this.items = its;
    }

    /**
     * Keeps the caller's list reference and redraws, so later changes to that list appear on the
     * next redraw.
     */
    public void setItems(List<FollowItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Scans linearly for the first item whose upper-cased initial equals the section code, and
     * returns -1 if none does. For example, section 66 returns the first row whose sort string
     * starts with 'b' or 'B'. Every item needs a non-empty sort string, because charAt(0) is read
     * for each one checked.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = this.items.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The section is the raw char code of the item's first sort letter.
     */
    @Override
    public int getSectionForPosition(int position) {
        return this.items.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FollowItem mContent = this.items.get(position);
        FollowViewHolder cache = null;
        if(convertView==null){
            cache = new FollowViewHolder();
            convertView=LayoutInflater.from(this.context).inflate(R.layout.follow_list_item, null);
            cache.nameText = (TextView)convertView.findViewById(R.id.name_text);
            cache.letterText = (TextView)convertView.findViewById(R.id.follow_list_letter_text);
            cache.container = (LinearLayout)convertView.findViewById(R.id.follow_list_contaner);
            cache.autographText = (TextView)convertView.findViewById(R.id.follow_autograph_text);
            cache.avatarView = (XYScaleImageView)convertView.findViewById(R.id.user_avatar);
            convertView.setTag(cache);
        }
        else{
            cache =(FollowViewHolder)convertView.getTag();
        }

        // For rows Alice, Amy, Bob, only rows 0 and 2 are the first of their section, so only
        // those two show the letter header.
        int section = this.getSectionForPosition(position);
        if (position == this.getPositionForSection(section)) {
            cache.letterText.setVisibility(View.VISIBLE);
            cache.letterText.setText(mContent.getSortLetters());
        } else {
            cache.letterText.setVisibility(View.GONE);
        }

        cache.nameText.setText(this.items.get(position).getName());
        cache.autographText.setText(this.items.get(position).getAutograph());
        ImageLoader.setBackgroundImage(cache.avatarView, this.items.get(position).getHeadportrait());
        return convertView;
    }
}
