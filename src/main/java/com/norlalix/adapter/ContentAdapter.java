/*
 * Renders content posts as list rows: author head, name, relative time, a follow or edit button, a
 * thumbnail block, and praise and comment counts. Rows are reused through a ContentViewHolder tag.
 * The TabType fixed at construction decides which views are clickable and when the button shows.
 * getView also rewrites each item's follow mark before binding. bindFileList lays out one main
 * image plus up to three smaller thumbnails, or a single video preview. Every tap goes through one
 * onClick that hands the view's ZoneAction and item tags to the ItemClickListener.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.enums.TabType;
import com.norlalix.enums.ZoneAction;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.FollowMark;
import com.norlalix.ui.BaseActivity;
import com.norlalix.util.DateUtil;
import com.norlalix.util.EmojiUtil;
import com.norlalix.view.SmallHeadFrame;
import com.norlalix.view.XYScaleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContentAdapter extends BaseListAdapter implements
		View.OnClickListener {
	private List<ContentItem> items;
	// 游标只记最小的一个
	private long minContentId;

	private LayoutInflater inflater;
	private ItemClickListener listener;
	private TabType showType;// 显示方式

	/**
	 * A null list is replaced with an empty ArrayList, so getCount and addItems never see null; a
	 * non-null list is kept by reference.
	 */
	public ContentAdapter(Context context, List<ContentItem> items,
			TabType showType, ItemClickListener listener) {
		this.minContentId = Long.MAX_VALUE;
		this.listener = listener;
		this.showType = showType;
		inflater = LayoutInflater.from(context);
		this.items = items;
		if (items == null) {
			this.items = new ArrayList<ContentItem>();
		}
	}

	/**
	 * The placeholder goes in with CENTER first, so it is shown unscaled. Then the ratio is set,
	 * the loader is called for the thumbnail path, and CENTER_CROP is applied for the loaded
	 * image.
	 */
	private void loadThumbnail(XYScaleImageView imageView, int xrate,
			int yrate, FileInfo file) {
		imageView.setVisibility(View.VISIBLE);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setImageResource(R.drawable.default_img);
		imageView.setRatio(xrate, yrate);
		ImageLoader.setImage(imageView, file.getThumbPath());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * Every optional thumbnail view is hidden first because the holder may come from a recycled
	 * row that showed more images.
	 */
	private void bindFileList(List<FileInfo> files, ContentViewHolder holder) {
		XYScaleImageView mainImage = holder.mainImage;
		mainImage.setScaleType(ImageView.ScaleType.CENTER);
		holder.multiGroup.setVisibility(View.GONE);
		holder.image2.setVisibility(View.GONE);
		holder.image3.setVisibility(View.GONE);
		holder.image4.setVisibility(View.GONE);
		// No files: the main view shows the placeholder at ratio 15:19 with no video mark, and
		// nothing else is shown.
		if (files == null || files.size() < 1) {
			mainImage.setImageResource(R.drawable.default_img);
			mainImage.setRatio(15,19);
			holder.videoMark.setVisibility(View.GONE);
			return;
		}
		// Only the first file's type is checked. An image continues into the smaller-thumbnail
		// layout below. Any other type becomes a square video preview with its mark, and the
		// method ends without extra thumbnails.
		if (files.get(0).getFileType() == FileType.IMG.value) {
			mainImage.setImageResource(R.drawable.default_img);
			mainImage.setRatio(15, 19);
			holder.videoMark.setVisibility(View.GONE);
			ImageLoader.setCroppedImage(mainImage, files.get(0).getThumbPath());
		} else {
			mainImage.setImageResource(R.drawable.default_video_img);
			mainImage.setRatio(1, 1);
			holder.videoMark.setVisibility(View.VISIBLE);
			ImageLoader.setCroppedImage(mainImage, files.get(0).getThumbPath());
			return;
		}
		// 处理小图片
		int count = files.size();
		boolean showOtherImgs = false;
		boolean showImage3 = false;
		boolean showImage4 = false;
		boolean showGroupB = false;
		int xRate = 0;
		int yRate = 0;
		// Example counts: 2 files show only image2 at 15:4. 3 files show image2 and image3 at 15:8
		// with group B hidden. 4 or more files show image2 to image4 at 5:4, and files past the
		// fourth are ignored. 1 file keeps multiGroup hidden, because showOtherImgs is false and
		// its other flags go unused.
		switch (count) {
		case 1:
			showOtherImgs = false;
			showImage3 = true;
			showImage4 = true;
			showGroupB = true;
			xRate = 5;
			yRate = 4;
			break;
		case 2:
			showOtherImgs = true;
			xRate = 15;
			yRate = 4;
			break;
		case 3:
			showOtherImgs = true;
			showImage3 = true;
			showImage4 = false;
			showGroupB = false;
			xRate = 15;
			yRate = 8;
			break;
		default:
			showOtherImgs = true;
			showImage3 = true;
			showImage4 = true;
			showGroupB = true;
			xRate = 5;
			yRate = 4;
			break;
		}
		if (!showOtherImgs) {
			return;
		}
		holder.multiGroup.setVisibility(View.VISIBLE);
		holder.extraGroupA.setVisibility(showImage3 ? View.VISIBLE : View.GONE);
		// Every case sets showGroupB and showImage4 alike.
		holder.extraGroupB.setVisibility(showGroupB ? View.VISIBLE : View.GONE);
		loadThumbnail(holder.image2, xRate, yRate, files.get(1));
		// showImage3 and showImage4 are only true when the count covers the index read, so
		// files.get stays in range.
		if (showImage3) {
			loadThumbnail(holder.image3, xRate, yRate, files.get(2));
		}
		if (showImage4) {
			loadThumbnail(holder.image4, xRate, yRate, files.get(3));
		}
	}

	/**
	 * Stays Long.MAX_VALUE until a row whose item has isTop false has been bound.
	 */
	public long getMinContentId() {
		return minContentId;
	}

	/**
	 * The minimum id is reset together with the list so it is recomputed only from the new rows as
	 * they are drawn.
	 */
	public void setItems(List<ContentItem> items) {
		this.items = items;
		if (items == null) {
			this.items = new ArrayList<ContentItem>();
		}
		this.minContentId = Long.MAX_VALUE;
		notifyDataSetInvalidated();
	}

	/**
	 * Appends in place to the current list, which may be the caller's own list. minContentId is
	 * not reset, so it keeps falling as the new rows are drawn. more must not be null, since
	 * addAll reads it.
	 */
	public void addItems(List<ContentItem> more) {
		items.addAll(more);
		notifyDataSetChanged();
	}

	public List<ContentItem> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContentViewHolder holder;
		View rowView;
		ContentItem itemData = items.get(position);

		// New rows are wired once. The head frame is clickable in every tab but Zone. In Follow,
		// Topic and RankingVideo the follow icon starts invisible.
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.cell_content, null);
			holder = new ContentViewHolder(this);
			holder.headFrame = (SmallHeadFrame) rowView
					.findViewById(R.id.content_head);
			holder.nameText = (TextView) rowView
					.findViewById(R.id.content_name);
			holder.timeText = (TextView) rowView
					.findViewById(R.id.content_time);
			holder.followIcon = (ImageView) rowView
					.findViewById(R.id.content_follow_button);

			holder.mainImage = (XYScaleImageView) rowView
					.findViewById(R.id.content_img0);
			holder.videoMark = (XYScaleImageView) rowView
					.findViewById(R.id.content_video_mark);
			holder.multiGroup = rowView.findViewById(R.id.content_imggroup);
			holder.image2 = (XYScaleImageView) rowView
					.findViewById(R.id.content_img2);
			holder.image3 = (XYScaleImageView) rowView
					.findViewById(R.id.content_img3);
			holder.image4 = (XYScaleImageView) rowView
					.findViewById(R.id.content_img4);
			holder.extraGroupA = rowView
					.findViewById(R.id.content_img_extra_a);
			holder.extraGroupB = rowView
					.findViewById(R.id.content_img_extra_b);

			holder.contentText = (TextView) rowView
					.findViewById(R.id.content_subtitle);
			holder.praiseText = (TextView) rowView
					.findViewById(R.id.content_praise_button);
			holder.commentText = (TextView) rowView
					.findViewById(R.id.content_comment_button);

			rowView.setTag(R.id.KEY_VIEWHOLDER, holder);
			rowView.setTag(R.id.KEY_ACTION_TOOL, ZoneAction.SHOW_DETAIL);
			holder.headFrame.setTag(R.id.KEY_ACTION_TOOL,
					ZoneAction.SHOW_ZONE);
			holder.followIcon.setTag(R.id.KEY_ACTION_TOOL,
					ZoneAction.SHOW_FOLLOW);
			rowView.setOnClickListener(this);
			holder.followIcon.setOnClickListener(this);
			if (showType == TabType.Follow || showType == TabType.Topic || showType == TabType.RankingVideo) {
				holder.followIcon.setVisibility(View.INVISIBLE);
			}
			if (showType != TabType.Zone) {
				holder.headFrame.setOnClickListener(this);
			}
		} else {
			// Every row this adapter inflates is tagged with its holder at creation, and that tag
			// is read back here.
			rowView = convertView;
			holder = (ContentViewHolder) rowView
					.getTag(R.id.KEY_VIEWHOLDER);
		}

		// The item model is changed in place. Being logged out forces the mark to NO. Afterwards,
		// the Follow, Topic or RankingVideo tab, or the viewer's own post, forces YES. Because YES
		// is applied second, it wins: a logged-out viewer on the Follow tab ends with YES.
		if (!BaseActivity.isLoggedIn()) {
			itemData.setAttentionMark(FollowMark.NO.value);
		}
		if (showType == TabType.Follow || showType == TabType.Topic || showType == TabType.RankingVideo || 
				itemData.getUserId() == BaseActivity.getMyUserId()) {
			itemData.setAttentionMark(FollowMark.YES.value);
		}
		System.out.println("itemData.getFollowMark()"+itemData.getFollowMark());
		rowView.setTag(R.id.KEY_ITEMDATA, itemData);
		holder.headFrame.setTag(R.id.KEY_ITEMDATA, itemData);
		holder.followIcon.setTag(R.id.KEY_ITEMDATA, itemData);

		// Items with isTop set never move the cursor: ids 90 (isTop), 50 and 48 leave it at 48.
		if (minContentId > itemData.getContentId() && !itemData.isTop) {
			minContentId = itemData.getContentId();
		}
		{
			holder.headFrame.setBackgroundResource(R.drawable.avatar_default);
			ImageLoader.setBackgroundImage(holder.headFrame, itemData.getHeadportrait());
		}
		holder.nameText.setText(itemData.getName() == null ? "匿名者" : itemData.getName());
		holder.timeText.setText(DateUtil.formatRelativeTime(new Date(itemData
				.getCreateTime())));
		
		System.out.println("show detail:"+itemData.getFollowMark());
		// With mark NO, the follow drawable is set and the icon is made visible outside Zone and
		// Follow. With any other mark the icon is hidden.
		if (itemData.getFollowMark() == FollowMark.NO) {
			holder.followIcon.setBackgroundResource(R.drawable.btn_follow_selector);
			if (showType != TabType.Zone && showType!=TabType.Follow) {
				holder.followIcon.setVisibility(View.VISIBLE);
			}
		} else {
			holder.followIcon.setVisibility(View.INVISIBLE);
		}
		// Zone overrides the result above: the viewer's own post shows the edit drawable, and
		// every other post hides the icon.
		if (showType == TabType.Zone) {
			if (itemData.getUserId() == BaseActivity.getMyUserId()) {
				holder.followIcon.setVisibility(View.VISIBLE);
				holder.followIcon.setBackgroundResource(R.drawable.btn_edit_selector);
			} else {
				holder.followIcon.setVisibility(View.INVISIBLE);
			}
		}

		// Thumbnails are rebound on every call, since bindFileList first hides what a recycled row
		// showed.
		bindFileList(itemData.getFileList(), holder);

		SpannableString spannableString = EmojiUtil.toEmojiSpannable(
				parent.getContext(), itemData.getContentDescribe());
		holder.contentText.setText(spannableString);
		holder.praiseText.setText(String.valueOf(itemData.getPraiseCount()));
		holder.commentText.setText(String.valueOf(itemData.getCommentCount()));
		return rowView;
	}

	@Override
	public void onClick(View v) {
		// Same forwarding as the row click: no listener means the tap is ignored, otherwise the
		// action tag and item tag go to onItemClick.
		if (listener != null) {
			ZoneAction action = (ZoneAction) v
					.getTag(R.id.KEY_ACTION_TOOL);
			listener.onItemClick(v, action, v.getTag(R.id.KEY_ITEMDATA));
		}
	}

}
