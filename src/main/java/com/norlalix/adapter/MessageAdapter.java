/*
 * Renders a chat conversation. Each row holds both left and right bubbles, and getIsUser picks
 * which one shows: 0 shows left, 1 shows right, each with content turned into emoji spans. A
 * timestamp shows on the first row and on any row more than three minutes after the one before.
 * Views are cached in a MessageViewHolder stored under the holder tag.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.ListMsgContent;
import com.norlalix.util.DateUtil;
import com.norlalix.util.EmojiUtil;
import com.norlalix.view.XYScaleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseListAdapter
{
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Replaced by the constructor's setMessages call with the caller's list.
	 */
	private List<ListMsgContent> messages = new ArrayList<ListMsgContent>();

	public MessageAdapter(Context context,List<ListMsgContent> museum)
	{
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.setMessages(museum);
	}

	/**
	 * Keeps the caller's list and does not notify observers; callers must refresh the list
	 * themselves.
	 */
	public List<ListMsgContent> setMessages(List<ListMsgContent> messages)
	{
		this.messages = messages;
		return this.messages;
	}

	@Override
	public int getCount()
	{
		return messages.size();
	}

	@Override
	public Object getItem(int position)
	{
		return messages.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MessageViewHolder holder;
		View view;
		if (convertView == null)
		{
			view = inflater.inflate(R.layout.item_chatmsg, null);
			holder = new MessageViewHolder(this);
			holder.timeView = (TextView) view.findViewById(R.id.msg_time);
			holder.leftAvatar = (XYScaleImageView) view
					.findViewById(R.id.msg_left_avatar);
			holder.leftContent = (TextView) view.findViewById(R.id.msg_left);
			holder.rightAvatar = (XYScaleImageView) view
					.findViewById(R.id.msg_right_avatar);
			holder.rightContent = (TextView) view.findViewById(R.id.msg_right);
			view.setTag(R.id.holder, holder);
		}
		else
		{
			view = convertView;
			// Reuses the holder stored under the holder tag when the row was first inflated.
			holder = (MessageViewHolder) convertView.getTag(R.id.holder);
		}
		ListMsgContent msg = messages.get(position);
		// Any other value changes neither bubble, so a recycled row keeps the visibility and text
		// of the message it last showed.
		if (msg.getIsUser() == 0)
		{
			holder.rightAvatar.setVisibility(View.GONE);
			holder.rightContent.setVisibility(View.GONE);

			holder.leftAvatar.setVisibility(View.VISIBLE);
			holder.leftContent.setVisibility(View.VISIBLE);

			SpannableString spannableString = EmojiUtil.toEmojiSpannable(
					context, msg.getContent());
			holder.leftContent.setText(spannableString);
		}
		else if (msg.getIsUser() == 1)
		{
			holder.rightAvatar.setVisibility(View.VISIBLE);
			holder.rightContent.setVisibility(View.VISIBLE);

			holder.leftAvatar.setVisibility(View.GONE);
			holder.leftContent.setVisibility(View.GONE);

			SpannableString spannableString = EmojiUtil.toEmojiSpannable(
					context, msg.getContent());
			holder.rightContent.setText(spannableString);
		}
		// The first row always shows its time, having no earlier message to compare with.
		if (position == 0)
		{
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(DateUtil.formatClock(new Date(msg.getCreateTime())));
		}
		else
		{
			// Show the time only when more than three minutes passed since the previous message
			if (msg.getCreateTime() - messages.get(position - 1).getCreateTime() > 3 * 60 * 1000)
			{
				// Example: 10:00:00 then 10:03:01 is 181000 ms, over 180000, so the time shows;
				// exactly 10:03:00 hides it.
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(DateUtil.formatClock(new Date(msg.getCreateTime())));
			}
			else
			{
				// Hiding is needed because a recycled row may still show a time from its last
				// binding.
				holder.timeView.setVisibility(View.GONE);
			}
		}
		return view;
	}

}
