/*
 * Shows the signed-in user's followed content as a pull-enabled list. Any follow list handed over
 * through ActivityRouter is sorted and bound to a ContentAdapter. Refresh and paging both call
 * ContentService.listContents with SelectType.FOLLOW, and while the view is attached, data actions
 * from BaseActivity can replace the list. Item clicks open the detail or user-zone screens through
 * the hosting MainActivity.
 */
package com.norlalix.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norlalix.adapter.ContentAdapter;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.TabType;
import com.norlalix.enums.ZoneAction;
import com.norlalix.content2.ContentApi;
import com.norlalix.content2.ContentService;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileType;
import com.norlalix.model.SelectType;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.BaseActivity;
import com.norlalix.ui.MainActivity;
import com.norlalix.view.XMListView;
import com.norlalix.view.XMPullListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 关注界面显示item列表
 */
public class FollowFrame extends XMListView implements ItemPredicate,ItemClickListener,XMPullListener{
	
	//关注列表数据
	List<ContentItem> items=null;
	
	//适配器
	ContentAdapter adapter;
	//MainActivity加载其他项目需要的参数
	MainActivity activity;
	/**
	 * 内容加载服务
	 */
	private ContentService loader;
	
	public FollowFrame(Context context) {
		super(context);
		//装载布局
		init(context);
	}
	public FollowFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		//装载布局
		init(context);
	}
	SimpleDateFormat timeFormat;
	/**
	 * 函数功能：配置适配器&时间更新&listview滑动监听
	 */
	private void init(Context context) {
		// Any other context type throws, so the frame only works inside a MainActivity, whose
		// reference the click handlers need for navigation.
		if (context instanceof MainActivity) {
			//必须为该类型
			activity = (MainActivity) context;
		}else{
			throw new RuntimeException("context instanceof MainActivity error");
		}
		// 获取关注列表数据
		items=(List<ContentItem>) ActivityRouter.takeExtra(DataKey.FollowData, true);
		// A missing handoff becomes an empty list rather than null, so the adapter always has a
		// list to bind.
		if(items==null)
			items=new ArrayList<ContentItem>();
		loader = ContentApi.create();
		// Sorting happens before the adapter is built, so the first rendering already uses
		// ContentItem's ordering.
		ContentItem.sort(items);
		adapter = new ContentAdapter(context,items, TabType.Follow, this);
		this.setAdapter(adapter);
		//显示更新时间
		timeFormat = new SimpleDateFormat("HH:mm");
		Date date=new Date();		
		this.setRefreshTime(timeFormat.format(date));
		//添加上拉加载更多监听
		this.setXListViewListener(this);
		this.setPullLoadEnable(true);//开启上拉加载更多
	}
	
	@Override
	public void onItemClick(View view,ZoneAction action,Object data) {
		ContentItem item = (ContentItem) data;
		// Null data fails this check and the click is ignored; actions other than the two cases do
		// nothing.
		if(item instanceof ContentItem){
			switch (action) {
			 case SHOW_DETAIL://点击缩率图，显示详情
				ActivityRouter.openDetail(activity, item);
				break;
			case SHOW_ZONE://点击头像或昵称，跳到个人空间
				ActivityRouter.openUserZone(activity, item.getUserId(),2);
				break;
			}
		}
	}

	@Override
	public boolean accept(ActionType action, Object data) {
		switch (action) {
		case UPDATA_FOLLOWLIST:// 刷新关注列表
			// A null list means the follows changed: the tab reloads from the newest, as its
			// pull-down does. A list becomes the items that paging appends to.
			List<ContentItem> itemsToset=(List<ContentItem>) data;
			if(itemsToset==null){
				onLoadMore();
				break;
			}
			// The incoming list is sorted and becomes both the field and the adapter's list, so
			// later paging through getMinContentId reads the same items that are shown.
			ContentItem.sort(itemsToset);
			items=itemsToset;
			adapter.setItems(itemsToset);
			adapter.notifyDataSetChanged();
			break;
		}
		// Returns false for every action.
		return false;
	}
	
	/**
	 * 从当前最小内容id开始加载关注内容
	 */
	@Override
	public void onRefresh() {
		// Pages from the smallest content id the adapter currently holds, so each call continues
		// below the oldest item shown.
		loader.listContents(BaseActivity.getMyUserId(), FileType.ANY, adapter.getMinContentId(), 0L, SelectType.FOLLOW, new FollowLoadMoreCallback(this));
	}
	/**
	 * 从最新位置重新加载关注内容
	 */
	@Override
	public void onLoadMore() {
		// Long.MAX_VALUE as the start id puts no upper bound on content ids, so the request starts
		// from the newest follow content.
		loader.listContents(BaseActivity.getMyUserId(), FileType.ANY, Long.MAX_VALUE, 0L, SelectType.FOLLOW, new FollowRefreshCallback(this));
	}
	/**
	 * 函数功能：注册数据监听
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Paired with the removal on detach, so only a frame that is in a window receives data
		// actions through accept.
		BaseActivity.addDataListener(this);
	}
	/**
	 * 函数功能：注销数据监听
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		BaseActivity.removeDataListener(this);
	}
}
