/*
 * Renders the home square feed: a header with an ad carousel sits above a list that shows pinned
 * items first and regular items after them. The pinned and regular lists handed over through
 * ActivityRouter are merged into allItems, which the ContentAdapter displays. A full reload
 * requests both lists at once, and finishRefresh rebuilds allItems only once squareLoaded and
 * topSquareLoaded are both set. While the view is attached, data actions from BaseActivity patch
 * follow marks, like counts and comment counts in place. Clicks open details, user zones or login,
 * or send follow and unfollow requests.
 */
package com.norlalix.frame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.adapter.ContentAdapter;
import com.norlalix.adapter.ViewListPagerAdapter;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.TabType;
import com.norlalix.enums.ZoneAction;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.attention2.AttentionService;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.content.ContentRequest;
import com.norlalix.content.ContentApi;
import com.norlalix.model.Advertise;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FollowMark;
import com.norlalix.model.UserZoneInfo;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.BaseActivity;
import com.norlalix.ui.MainActivity;
import com.norlalix.view.AdViewPager;
import com.norlalix.view.XMListView;
import com.norlalix.view.XMPullListener;
import com.norlalix.view.XYScaleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页listview显示
 */
public class HomeFrame extends XMListView implements ItemPredicate,ItemClickListener,XMPullListener{
	
	//广场内容加载
	private ContentApi squareLoader;

	/**
	 * Sends follow and unfollow requests for the author of a clicked item.
	 */
	private AttentionService attentionManager;
	//首页展示的所有内容
	List<ContentItem> allItems;
	//普通内容列表
	List<ContentItem> squareItems;
	//置顶列表
	List<ContentItem> topSquareItems;
	
	//当前点击的内容项
	ContentItem selectedItem;
	
	//广告数据
	private List<Advertise> ads;
	//标记置顶和常规内容是否加载完成
	boolean squareLoaded;
	/**
	 * These flags and error codes belong to the two parallel reloads; finishRefresh reads them to
	 * decide when both have finished and whether both failed.
	 */
	boolean topSquareLoaded;
	int squareErrorCode;
	int topSquareErrorCode;
	//listview适配器
	ContentAdapter adapter;
	//更新时间格式
	private SimpleDateFormat timeFormat; 
	//滚动图片
	private AdViewPager adPager;
	//layoutInflater布局填充
	private LayoutInflater inflater;
	//MainActivity加载其他项目需要的参数
	MainActivity activity;
	//header视图
	private View headerView;
	//轮播页面
	private List<View> adPages;
	//轮播图状态
	List<View> indicators;
	private View dot;
	public HomeFrame(Context context) {
		super(context);
		init(context);
	}
	public HomeFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	/**
	 * 函数功能：配置适配器&时间更新&listview滑动监听
	 */
	private void init(Context context) {
		// Other context types throw; the activity reference is needed for navigation and for
		// creating the indicator views.
		if (context instanceof MainActivity) {
			//必须为该类型
			activity = (MainActivity) context;
		}else{
			throw new RuntimeException("context instanceof MainActivity error");
		}
		// 获取主广场所有置顶和普通列表数据
		squareItems=(List<ContentItem>) ActivityRouter.takeExtra(DataKey.SquareData, true);
		topSquareItems=(List<ContentItem>) ActivityRouter.takeExtra(DataKey.TopSquareData, true);
		
		ads=(List<Advertise>) ActivityRouter.takeExtra(DataKey.AdvertiseData, true);
		allItems = new ArrayList<ContentItem>();

		ActivityRouter.takeExtra(DataKey.SquareTime, true);
		// Null handoffs become empty lists, so the merge below never adds a null list.
		if(squareItems==null)
			squareItems = new ArrayList<ContentItem>();
		if(topSquareItems==null)
			topSquareItems = new ArrayList<ContentItem>();
		//整合展示
		allItems.addAll(topSquareItems);
		allItems.addAll(squareItems);
		
		//创建加载器
		squareLoader = new ContentRequest();
		attentionManager = AttentionApi.create();
		inflater = LayoutInflater.from(context);
		//装填headerview，含广告
		headerView = inflater.inflate(R.layout.home_header, null);
		addHeader(headerView);
		adapter = new ContentAdapter(context,allItems, TabType.Square,this);
		this.setAdapter(adapter);
		
		//显示更新时间
		timeFormat = new SimpleDateFormat("HH:mm");
		Date date=new Date();		
		this.setRefreshTime(timeFormat.format(date));
		//添加上拉加载更多监听
		this.setXListViewListener(this);
		this.setPullLoadEnable(true);//开启上拉加载更多
		
		//装填广告
		loadAdBanners(context);
	}
	/**
	 * 函数功能：加载首页广告位图片
	 */
	private void loadAdBanners(Context context){
		// Everything is wrapped so that an OutOfMemoryError while building pages or loading images
		// is only logged; in that case the pages built so far never reach the pager.
		try {
			adPages = new ArrayList<View>();
			indicators = new ArrayList<View>();

			adPager = (AdViewPager) headerView.findViewById(R.id.adPager);

			LinearLayout container = (LinearLayout) headerView.findViewById(R.id.ad_status_bar);
			container.removeAllViews();
			// One shared LayoutParams with weight 1 splits the bar evenly between the dots; with 3
			// ads, each dot takes a third of the width.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			lp.weight = 1;

			// A null ad list counts as zero ads, which gives an empty pager and no dots.
			int count = ads == null ? 0 : ads.size();
			System.out.println("size:" + count);

			// Each ad adds one gray dot and one page, so indicators and adPages stay
			// index-aligned.
			for (int i = 0; i < count; i++) {
				dot = new View(activity);
				dot.setBackgroundColor(getResources().getColor(R.color.gray));
				container.addView(dot, lp);
				indicators.add(dot);
				//轮播页面布局
				View page = inflater.inflate(R.layout.ad_banner_square, null);

				Advertise ad = ads.get(i);
				//广告页面里面显示的图片
				XYScaleImageView iv=(XYScaleImageView) page.findViewById(R.id.ad_img);
				
			     ImageLoader.setImage(iv,ad.getImgPath());//加载远程图片
					System.out.println("advertise.getImgPath()"+ad.getImgPath());
			
				iv.setOnClickListener(new AdvertiseClickListener(HomeFrame.this, ad));
				adPages.add(page);
			}
			//选中第一个指示点
			if (container.getChildCount() > 0) {
				container.getChildAt(0).setBackgroundColor(
						getResources().getColor(R.color.colorPrimary));
			}

			ViewListPagerAdapter adapter = new ViewListPagerAdapter(adPages);
			adPager.setAdapter(adapter);
			adPager.setCurrentItem(0);
			adPager.setOnPageChangeListener(new HomePageChangeListener(this));
			
		}catch (OutOfMemoryError e) {
			Log.e("HomeFrame","OutOfMemory");
		}
	}

	/**
	 * 函数功能：【只供内部调用】刷新完成显示
	 */
	final void finishRefresh() {
		// Does nothing until both flags are true; resetting them here means the next pair of
		// reloads must set both again before the list is rebuilt.
		if (squareLoaded && topSquareLoaded) {//如果都加载过
			squareLoaded=false;
			topSquareLoaded=false;
			// 524289：网络不可用
			if (topSquareErrorCode == 524289 && squareErrorCode == 524289) {
				Toast.makeText(activity,"当前网络不可用", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(this.getContext(),"刷新完成",Toast.LENGTH_SHORT).show();
				Date date=new Date();		
				this.setRefreshTime(timeFormat.format(date));
				//更新listview
				allItems.clear();
				if(topSquareItems!=null)
					allItems.addAll(topSquareItems);
				if(squareItems!=null)
					allItems.addAll(squareItems);
				adapter.setItems(allItems);
			}
		}
	}

	/**
	 * 函数功能：列表项点击处理
	 */
	@Override
	public void onItemClick(View view,ZoneAction action,Object data) {
		//保存ContentItem对象
		selectedItem = (ContentItem) data;
		// Null data is ignored.
		if(selectedItem instanceof ContentItem){
			switch (action) {
			case SHOW_DETAIL://点击缩率图，显示详情
				ActivityRouter.openDetail(activity, selectedItem);
				break;
			case SHOW_ZONE://点击头像或昵称，跳到个人空间
				ActivityRouter.openUserZone(activity, selectedItem.getUserId(),2);
				break;
			case SHOW_FOLLOW://点击关注与取消关注
				// A signed-out user is sent to login, and no follow request is sent.
				if (!BaseActivity.isLoggedIn())//未登录则先登陆
					ActivityRouter.openLogin((Activity) activity, 0);
				else {
					//改变view的状态开始关注，在接受返回消息的时候再更新
					view.setEnabled(false);
					FollowMarkCallback callback = new FollowMarkCallback(this, view);
					//未关注则关注，否则取消关注
					if(selectedItem.getAttentionMark() == FollowMark.NO.value)
						attentionManager.follow(selectedItem.getUserId(), callback);
					else 
						attentionManager.unfollow(selectedItem.getUserId(), callback);
				}
				break;
			}
		}
	}

	/**
	 * 函数功能：各个数据通知响应处理首页listview显示
	 */
	@Override
	public boolean accept(ActionType action, Object data) {
		
		switch (action) {
		case ISFOLLOW_USERZONE:
			//处理关注状态更新
			UserZoneInfo follow = (UserZoneInfo) data;
			// Every row by the same author is updated, not just the clicked one; for example,
			// following user 7 sets YES.value on all rows whose userId is 7, and any mark other
			// than YES writes NO.value.
			long followId = follow.getUserId();
			if(follow.getFollowMark() == FollowMark.YES){
				for (ContentItem process:allItems) {
					if (process.getUserId() == followId) {
						process.setAttentionMark(FollowMark.YES.value);
					}
				}
			}else{
				for (ContentItem process:allItems) {
					if (process.getUserId() == followId) {
						process.setAttentionMark(FollowMark.NO.value);
					}
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case ISFOLLOW_DETAIL:
			//处理关注状态更新
			ContentItem followstatus = (ContentItem) data;
			// This is the same per-author update as above, driven by a ContentItem instead of a
			// UserZoneInfo.
			long userId = followstatus.getUserId();
			if(followstatus.getFollowMark() == FollowMark.YES){
				for (ContentItem process:allItems) {
					if (process.getUserId() == userId) {
						process.setAttentionMark(FollowMark.YES.value);
					}
				}
			}else{
				for (ContentItem process:allItems) {
					if (process.getUserId() == userId) {
						process.setAttentionMark(FollowMark.NO.value);
					}
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case LIKE://点赞
			//int[]->contentid,praisecount
			int[] like = (int[]) data;
			// The data is an int array of content id and new count; for example, {42, 10} sets 10
			// likes on every row with content id 42.
			int id = like[0];
			int Pcount = like[1];
			for (ContentItem process:allItems) {
				if (process.getContentId() == id) {
					process.setPraiseCount(Pcount);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case COMMENT:
			//int[]->contentid,commentcount
			int[] comment = (int[]) data;
			int cid = comment[0];
			int Ccount = comment[1];
			for (ContentItem process:allItems) {
				if (process.getContentId() == cid) {
					process.setCommentCount(Ccount);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case SQUAREDATA://广场数据刷新
			// Replaces all rows with the given list, or just clears them when data is null;
			// execution then continues into the EXIT case, which notifies the adapter again.
			allItems.clear();
			if(data!=null)
				allItems.addAll((List<ContentItem>)data);
			adapter.setItems(allItems);
			adapter.notifyDataSetChanged();
		case EXIT:
			adapter.notifyDataSetChanged();
			break;
		}
		
		// Returns false for every action.
		return false;
	}
	
	/**
	 * 从当前最小内容id开始加载广场内容
	 */
	@Override
	public void onRefresh() {
		// Pages from the smallest content id in the adapter; only the regular list is fetched
		// here, not the pinned items.
		squareLoader.loadContentList(adapter.getMinContentId(), new HomeLoadMoreCallback(this));
	}
	
	/**
	 * 从最新位置重新加载置顶和普通内容
	 */
	@Override
	public void onLoadMore() {
		// The flags are cleared before both requests start, so finishRefresh waits for this pair's
		// results rather than an earlier pair's.
		squareLoaded=false;
		topSquareLoaded=false;
		// Long.MAX_VALUE as the start id makes each list load from its newest item.
		squareLoader.loadTopContentList(Long.MAX_VALUE, new HomeTopRefreshCallback(this));
		squareLoader.loadContentList(Long.MAX_VALUE, new HomeListRefreshCallback(this));
	}
	/**
	 * 函数功能：注册数据监听
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Paired with the removal on detach, so only an attached frame handles data actions.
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
