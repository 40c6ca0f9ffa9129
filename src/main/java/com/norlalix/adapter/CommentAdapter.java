/*
 * Binds a list of comments into list rows and recycles inflated rows through a CommentViewHolder
 * kept as a view tag. Each row and its avatar carry the item and a ZoneAction in tags, and one
 * shared onClick forwards both to the ItemClickListener. An empty list still yields one row, a
 * single cached blank view. While rows are drawn, the smallest comment id seen is tracked;
 * getMinCommentId exposes it and resetMinCommentId clears it.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.enums.ZoneAction;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.CommentItem;
import com.norlalix.util.DateUtil;
import com.norlalix.util.EmojiUtil;
import com.norlalix.view.XYScaleImageView;
import com.quavimex.util.ImageLoader;

import java.util.Date;
import java.util.List;

public class CommentAdapter extends BaseListAdapter implements View.OnClickListener {
    private List<CommentItem> comments;
    /**
     * Starts at Long.MAX_VALUE so the first drawn comment always lowers it; only rows that getView
     * has actually bound count toward it.
     */
    private long minCommentId;
    
    private LayoutInflater inflater;
    private ItemClickListener listener;

    private View emptyView;

    /**
     * The list is kept by reference, not copied, and must not be null, since getCount calls size
     * on it directly.
     */
    public CommentAdapter(Context context, List<CommentItem> comments, ItemClickListener listener) {
        this.minCommentId = Long.MAX_VALUE;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.comments = comments;
    }
    
    /**
     * Looks up the child views once per inflated row. The row is tagged DETAIL_REPLY and the
     * avatar SHOW_ZONE, and the adapter is the click listener for both, so onClick can tell which
     * part was tapped.
     */
    private void initHolder(View convertView, CommentViewHolder holder) {
        holder.avatar = (XYScaleImageView) convertView.findViewById(R.id.comment_avatar);
        holder.nameText = (TextView)convertView.findViewById(R.id.comment_name);
        holder.timeText = (TextView)convertView.findViewById(R.id.comment_time);
        holder.contentText = (TextView)convertView.findViewById(R.id.comment_text);
        
        convertView.setTag(R.id.KEY_VIEWHOLDER, holder);
        convertView.setTag(R.id.KEY_ACTION_TOOL, ZoneAction.DETAIL_REPLY);

        holder.avatar.setTag(R.id.KEY_ACTION_TOOL, ZoneAction.SHOW_ZONE);

        convertView.setOnClickListener(this);
        holder.avatar.setOnClickListener(this);
    }
    
    public long getMinCommentId() {
        return minCommentId;
    }
    
    /**
     * Putting back MAX_VALUE makes the next drawn rows compute the minimum from scratch instead of
     * keeping an id from earlier rows.
     */
    public void resetMinCommentId() {
        this.minCommentId = Long.MAX_VALUE;
    }
    
    @Override
    public int getCount() {
        // Never returns less than 1: with 0 comments the list gets one row, the blank placeholder
        // from getView; with 5 comments it returns 5.
        return comments.size() >= 1 ? comments.size() : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;        
        View rowView;
        // Empty list: the row is the cached placeholder, created on first use and reused
        // afterwards, with no holder involved.
        if (comments.size() < 1) {
            if (emptyView == null) {
                emptyView = new View(parent.getContext());
                emptyView.setBackgroundColor(0xFFFFFF);
            }
            rowView = emptyView;
        } else {
            if (convertView == null) {
                rowView = inflater.inflate(R.layout.cell_comment, null);
                holder = new CommentViewHolder(this);
                initHolder(rowView, holder);
            } else {
                rowView = convertView;
                holder = (CommentViewHolder)rowView.getTag(R.id.KEY_VIEWHOLDER);
                // A recycled view without a holder tag, such as the blank placeholder, is not
                // reused; a fresh cell is inflated and set up instead.
                if (holder == null) {
                    rowView = inflater.inflate(R.layout.cell_comment, null);
                    holder = new CommentViewHolder(this);
                    initHolder(rowView, holder);
                }
            }
            
            // The item tags on the row and avatar are rewritten on every bind because a recycled
            // row still carries the previous item.
            CommentItem itemData = comments.get(position);
            rowView.setTag(R.id.KEY_ITEMDATA, itemData);
            holder.avatar.setTag(R.id.KEY_ITEMDATA, itemData);
            
            // 计算最小commentId
            if (minCommentId > itemData.getCommentId()) {
                // Example: rows with ids 40, 38 and 45 drawn in that order leave minCommentId at
                // 38.
                minCommentId = itemData.getCommentId();
            }
            {
                // The default avatar is put in place before ImageLoader is asked for this user's
                // picture, so a recycled row does not keep the previous user's background.
                holder.avatar.setBackgroundResource(R.drawable.avatar_default);
                ImageLoader.setBackgroundImage(holder.avatar, itemData.getUserHeadportrait());
            }
            // Matching commenter and target ids show only the commenter's name. Otherwise the text
            // reads "name 回复 target". Either name that is null gets the fixed placeholder string.
            if(itemData.getCommentUserId() == itemData.getTargetUserId()){
                holder.nameText.setText(itemData.getUserName() == null ? "匿名者" : itemData.getUserName());
            }else{
                holder.nameText.setText(
                        "" + (itemData.getUserName() == null ? "匿名者" : itemData.getUserName()) +
                        " 回复 " + (itemData.getTargetUserName() == null ? "匿名者" : itemData.getTargetUserName()));
            }
            // createTime is passed to the Date constructor, which reads it as epoch milliseconds.
            holder.timeText.setText(DateUtil.formatRelativeTime(new Date(itemData.getCreateTime())));
            SpannableString spannableString = EmojiUtil.toEmojiSpannable(parent.getContext(), itemData.getContent());
            holder.contentText.setText(spannableString);
        }
        return rowView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener was given. Otherwise the tapped view's action tag and
        // item tag are passed on, so one handler serves both row and avatar.
        if (listener != null) {
            ZoneAction action = (ZoneAction)v.getTag(R.id.KEY_ACTION_TOOL);
            listener.onItemClick(v, action, v.getTag(R.id.KEY_ITEMDATA));
        }
    }
    
}
