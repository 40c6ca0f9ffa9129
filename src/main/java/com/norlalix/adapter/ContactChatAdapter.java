/*
 * Shows a chat list whose row 0 is a header that opens login or the follow list, followed by up to
 * maxDisplayCount message rows. Each message row looks up its contact in the database by user id.
 * Each inflated row holds both header and message layouts, and its holder, click command and data
 * are stored as keyed view tags. onClick passes the command and data tags to the supplied
 * ItemClickListener. A long press on a message row opens a delete dialog, whose listener removes
 * the entry from this adapter's messages list by index.
 */
package com.norlalix.adapter;

import android.text.SpannableString;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.enums.ZoneAction;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.ListMsgContent;
import com.norlalix.model.bean.Contact;
import com.norlalix.ui.MainActivity;
import com.norlalix.util.EmojiUtil;
import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.view.XYScaleImageView;

import java.util.Date;
import java.util.List;

public class ContactChatAdapter extends BaseListAdapter implements View.OnClickListener
{
	MainActivity activity;
	private LayoutInflater inflater;
	/**
	 * Package-visible so DeleteDialogListener can remove the deleted entry directly.
	 */
	List<ListMsgContent> messages;
	/**
	 * Overwritten on every message bind, so it only holds the contact of the row bound last.
	 */
	private Contact currentContact;
	/**
	 * Static and public, so changing it changes the row count of every instance.
	 */
	public static int maxDisplayCount = 20;
	private ItemClickListener actionListener;
	public ContactChatAdapter(MainActivity activity, List<ListMsgContent> museum, ItemClickListener actionListener)
	{
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.actionListener=actionListener;
		this.setMessages(museum);
	}

	/**
	 * Keeps the caller's list without notifying observers; a null list throws at the size call.
	 */
	public List<ListMsgContent> setMessages(List<ListMsgContent> messages)
	{
		this.messages = messages;
		System.out.println("message:"+ this.messages.size());
		return this.messages;
	}
	
	// One header row followed by at most maxDisplayCount messages
	@Override
	public int getCount()
	{
		// Example: 5 messages give 6 rows; 30 messages give 20 + 1 = 21 rows, so only the first 20
		// are shown.
		return messages.size() < maxDisplayCount ? messages.size() + 1 : maxDisplayCount + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		ContactViewHolder holder;
		// Every row gets both layouts, so a recycled view can serve as header or message just by
		// toggling visibility.
		if (convertView == null)
		{
			holder = new ContactViewHolder(this);
			view = inflater.inflate(R.layout.privateletter_write, null);
			holder.nameView = (TextView) view.findViewById(R.id.contact_name);
			holder.contentView = (TextView) view.findViewById(R.id.contact_content);
			holder.timeView = (TextView) view.findViewById(R.id.contact_time);
			holder.avatar = (XYScaleImageView) view.findViewById(R.id.avatar);
			holder.itemLayout = view.findViewById(R.id.item_container);
			holder.headerLayout = (LinearLayout) view.findViewById(R.id.header_container);
			// The header has its own listener, so the login and follow-list routing does not pass
			// through onClick.
			holder.headerLayout.setOnClickListener(new ContactClickListener(this));
			view.setTag(R.id.holder, holder);
			// The row reports REPLY and the avatar reports CHECK_ZONE; both use this adapter as
			// listener, so onClick tells them apart only by these tags.
			view.setTag(R.id.command, ZoneAction.REPLY);
			holder.avatar.setTag(R.id.command, ZoneAction.CHECK_ZONE);

			view.setOnClickListener(this);
			holder.avatar.setOnClickListener(this);
		}
		else
		{
			holder = ((ContactViewHolder) convertView.getTag(R.id.holder));
			view=convertView;
		}
		if (position == 0)
		{
			holder.itemLayout.setVisibility(View.GONE);
			holder.headerLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.headerLayout.setVisibility(View.GONE);
			// Row positions are shifted by one because of the header: row 1 shows messages[0].
			ListMsgContent contactMsg = messages.get(position - 1);
			currentContact = DatabaseManager.getDao(ContactDao.class, ContactDao.TYPE).getContact(contactMsg.getUserId());
			view.setTag(R.id.data, currentContact);
			holder.avatar.setTag(R.id.data, currentContact);
			// A new listener is made on each bind, capturing the message id and list index of the
			// row as bound now.
			view.setOnLongClickListener(new MessageLongClickListener(this, contactMsg.getId(), position - 1, currentContact));
			SpannableString spannableString = EmojiUtil.toEmojiSpannable(activity, contactMsg.getContent());
			holder.nameView.setText(currentContact.getName());
			holder.contentView.setText(spannableString);
			holder.timeView.setText(DateFormat.format("yyyy:MM:dd, kk:mm:ss", new Date(contactMsg.getCreateTime())));
			// A contact with no head portrait falls back to the default avatar drawable.
			if(currentContact.getHeadportrait()== null)
				 holder.avatar.setBackgroundResource(R.drawable.default_avatar);
			else
				 ImageLoader.setBackgroundImage(holder.avatar,  currentContact.getHeadportrait());
			// This sets the unkeyed tag only; the holder, command and data tags stay in place.
			view.setTag("msg");
		}
		return view;
	}

	@Override
	public void onClick(View view)
	{
		if (actionListener != null)
		{
			// The data tag is the Contact set during binding.
			actionListener.onItemClick(view,(ZoneAction) view.getTag(R.id.command), view.getTag(R.id.data));
		}
	}
}
