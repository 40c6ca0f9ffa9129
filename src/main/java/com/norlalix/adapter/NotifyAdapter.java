/*
 * Backs a list of system notifications and shows at most MAX_COUNT rows. getView reuses row views
 * through a holder stored under the R.id.fileTag key. It looks up each item's sender in the local
 * contact database and fills in the name, message, time and avatar. It then attaches new
 * long-click, avatar-click and row-click listeners bound to that row's item and sender. setItems
 * only replaces the list reference.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.SysMsgItem;
import com.norlalix.model.bean.Contact;
import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.util.DateUtil;

import java.util.Date;
import java.util.List;

public class NotifyAdapter extends BaseListAdapter {
    private LayoutInflater inflater;
    List<SysMsgItem> items;
    /**
     * DeleteLongClickListener reads this context to build its dialog.
     */
    Context context;

    /**
     * Public and non-final, so changing it changes the row cap for every NotifyAdapter at once.
     */
    public static int MAX_COUNT = 20;

    public NotifyAdapter(Context context, List<SysMsgItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setItems(items);
    }

    public void setItems(List<SysMsgItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With 35 items this returns 20; with 7 items it returns 7.
        return items.size() < MAX_COUNT ? items.size() : MAX_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (items == null && items.size() == 0) {
            convertView = null;
        } else {
            NotifyViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_notify, null);
                holder = new NotifyViewHolder(this);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.diylist_item_touxiang_name);
                holder.messageView = (TextView) convertView
                        .findViewById(R.id.diylist_item_comments_content);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.diylist_item_comments_time);
                holder.avatarView = (ImageView) convertView
                        .findViewById(R.id.zone_header);
                // The holder goes under a keyed tag because the plain tag is overwritten with a
                // string at the end of this method, and getTag(R.id.fileTag) reads it back on
                // reuse.
                convertView.setTag(R.id.fileTag, holder);
            } else {
                holder = (NotifyViewHolder) convertView.getTag(R.id.fileTag);
            }
            // The sender is looked up on every bind, including recycled rows, so the contact
            // always matches the item at this position.
            Contact sender = DatabaseManager.getDao(ContactDao.class,
                    ContactDao.TYPE).getContact(
                    items.get(position).getUserId());
            SysMsgItem item = items.get(position);
            // A new listener is set on each bind, so a recycled view never keeps the id and
            // position of the item it showed before.
            convertView.setOnLongClickListener(new DeleteLongClickListener(this,
                    item.getId(), position, sender));
            holder.nameView.setText(sender.getName());
            // System types 1 and 2 choose between the two message texts; for any other type this
            // method sets no message text.
            if (item.getSystemType() == 1) {
                holder.messageView.setText(sender.getName() + "关注了你");
            } else if (item.getSystemType() == 2) {
                holder.messageView.setText(sender.getName() + "取消了对你的关注");
            }
            // getCreateTime is passed to the Date constructor as epoch milliseconds and then
            // formatted by DateUtil.formatClock.
            holder.timeView.setText(DateUtil.formatClock(new Date(item
                    .getCreateTime())));
            // The default background is set only when the sender has no portrait; the image loader
            // call below runs in either case.
            if (sender.getHeadportrait() == null) {
                holder.avatarView
                        .setBackgroundResource(R.drawable.defaultheadbgright);
            }
            ImageLoader.setBackgroundImage((View) holder.avatarView,
                    sender.getHeadportrait());
            holder.avatarView.setOnClickListener(new SenderZoneClickListener(this,
                    item));
            convertView.setOnClickListener(new NoticeClickListener(this, sender));

            // Replaces the plain tag with a marker string; the holder is kept because it is stored
            // under its own key.
            convertView.setTag("notify");
        }

        return convertView;
    }
}
