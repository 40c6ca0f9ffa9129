/*
 * Shows a user's profile zone: a header with avatar, name, counts and follow/message or edit
 * controls, above a list of that user's posts that can switch between videos and images. onCreate
 * reads the viewed user id and the back behaviour, then decides whether the zone is the signed-in
 * user's own. It builds the list with its header and requests the profile and the first video
 * page, handing the results to listener objects built with this activity. isOwnZone must be set
 * before the header is bound, because bindViews picks the own or other layout from it. The
 * activity also registers as a data listener so follow and profile changes made elsewhere are
 * mirrored in accept.
 */
package com.norlalix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.adapter.ContentAdapter;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.attention2.AttentionService;
import com.norlalix.content2.ContentApi;
import com.norlalix.content2.ContentService;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.TabType;
import com.norlalix.enums.ZoneAction;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileType;
import com.norlalix.model.FollowMark;
import com.norlalix.model.MyZoneInfo;
import com.norlalix.model.SelectType;
import com.norlalix.model.UserZoneInfo;
import com.norlalix.view.XMListView;
import com.norlalix.view.XMPullListener;
import com.norlalix.view.XYScaleImageView;
import com.norlalix.zone.UserZoneApi;
import com.norlalix.zone.ZoneApi;

import java.util.ArrayList;
import java.util.List;

public class UserZoneActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		 ItemPredicate,
		ItemClickListener,XMPullListener {

	private View backView;
    
    private XYScaleImageView backgroundImage;
    private ImageView headImage; 

    TextView fansText;
    private TextView browseText;
    private TextView nameText;

    private ImageView editButton;
    ImageView followButton;
    private ImageView messageButton;
    
    private RadioGroup tabGroup;
    private TextView autographText;
    
    private View headerRow;
    private View followRow;
    private View ownRow;
    
    private TextView contentCountText;
    private TextView attentionCountText;
    private TextView fansCountText;
    
    private TextView attentionLabel;
    private TextView contentLabel;
    private TextView fansLabel;
    
    XMListView listView;
    
    /**
     * Read from the BACK extra. onClick acts only on the values 2 and 3, so the default 0 makes
     * the back button do nothing.
     */
    private int backFlag;
    
    //用户动态列表
    ContentAdapter adapter;
    
    // 当前查看用户id
    private long userId;
    //　当前查看用户信息
    UserZoneInfo userZoneInfo;
    //自己的信息
	MyZoneInfo myZoneInfo;
	//粉丝数
	int fansCount;
    
    /**
     * Holds the video rows. The adapter is created over this list, and the video tab switches back
     * to it.
     */
    List<ContentItem> videoItems = new ArrayList<ContentItem>();
    /**
     * Stays null until the image tab is first opened; null is the signal to fetch images instead
     * of reusing a loaded list.
     */
    List<ContentItem> imageItems = null;
    /**
     * Both cursors for first-page requests start at Long.MAX_VALUE; later pages use the adapter's
     * smallest content id instead.
     */
    private long imageCursor = Long.MAX_VALUE;
    private long videoCursor = Long.MAX_VALUE;
    
    /**
     * Tells onRefresh which file type to page. It flips as soon as the tab changes, before any
     * image data arrives.
     */
    boolean isVideoTab = true;

    // 是否为自己的空间
    private boolean isOwnZone = false;

    private ZoneApi userInfoLoader = new UserZoneApi();
    ContentService contentLoader = ContentApi.create();
    private AttentionService followManager = AttentionApi.create();
    
       
    @Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_user_zone);
		getSupportActionBar().hide();
		// Both extras are read with takeExtra(..., true). A missing UserId leaves userId at 0, and
		// a missing BACK leaves backFlag at 0.
		Object idObject = ActivityRouter.takeExtra(DataKey.UserId, true);
		if(idObject!=null){
			userId=(Long)idObject;
		}
		idObject=ActivityRouter.takeExtra(DataKey.BACK, true);
		if(idObject!=null){
			backFlag=(Integer)idObject;
		}
		
		// Computed before initListView because bindViews uses it to choose the own or other header
		// rows.
		isOwnZone=userId==BaseActivity.getMyUserId();
		initListView();
        
		loadData();
        
		// Registered so accept receives follow and profile events; onDestroy removes it again.
		addDataListener(this);
	}
    
    
    /**
     * Fills the header for the own zone, and a null result closes the screen. The labels and count
     * views become clickable here so the following and fans lists can be opened from them.
     */
    void bindMyZoneInfo(MyZoneInfo info){
    	if(info==null){
    		this.finishActivity();
    		return;
    	}
    	ImageLoader.setImage(backgroundImage, info.getBackgroundPic());
        ImageLoader.setImage(headImage, info.getHeadportrait());
        
        contentCountText.setText(info.getContentCount()+"");
        attentionCountText.setText(info.getAttentionCount()+"");
        fansCountText.setText(info.getFansCount()+"");
        
        contentLabel.setOnClickListener(this);
        attentionLabel.setOnClickListener(this);
        fansLabel.setOnClickListener(this);
        contentCountText.setOnClickListener(this);
        attentionCountText.setOnClickListener(this);
        fansCountText.setOnClickListener(this);
        
        editButton.setImageResource(R.drawable.ic_edit);
        // A missing name shows the placeholder text instead of null.
        nameText.setText(info.getName()==null?"匿名者":info.getName());
        editButton.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        autographText.setText(info.getAutograph());
    }
    
    /**
     * Fills the header for another user's zone. A null result is ignored and leaves the screen
     * open with an unfilled header.
     */
    void bindUserZoneInfo(UserZoneInfo info){
    	if(info==null){
    		return;
    	}
        
        ImageLoader.setImage(backgroundImage, info.getBackgroundPic());
        ImageLoader.setImage(headImage, info.getHeadportrait());

        // The fans figure comes from the fansCount field, not from info.
        fansText.setText(fansCount + "粉丝");
        browseText.setText(info.getBrowseCount() + "浏览");
        nameText.setText(info.getName()==null?"匿名者":info.getName());
        // Logged in and already following shows the followed icon. Logged in but not following
        // keeps the layout's default icon. Logged out always shows the follow icon.
        if(this.isLoggedIn()){
        	if(info.getAttentionMark()==FollowMark.YES.value){
            	followButton.setImageResource(R.drawable.ic_followed);
            }
        }else{
        	followButton.setImageResource(R.drawable.ic_user_follow);
        }

        editButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        autographText.setText(info.getAutograph());
    }
    
    /**
     * Looks up the header views inside the inflated header rather than the activity layout, so it
     * must receive the view inflated from user_zone_detail.
     */
    private void bindViews(View view) {
    	headerRow = view.findViewById(R.id.ZoneHeader);

    	backgroundImage = (XYScaleImageView) view.findViewById(R.id.background);
    	headImage = (ImageView) view.findViewById(R.id.headPortrait);
    	
    	fansText = (TextView) view.findViewById(R.id.headerFansCount);
    	browseText = (TextView) view.findViewById(R.id.browseCount);
    	nameText = (TextView) view.findViewById(R.id.name);
    	
    	editButton = (ImageView) view.findViewById(R.id.edit);
    	followButton = (ImageView) view.findViewById(R.id.follow);
    	messageButton = (ImageView) view.findViewById(R.id.message);
    	
    	tabGroup = (RadioGroup) view.findViewById(R.id.tabs);
    	autographText = (TextView) view.findViewById(R.id.autograph);
    	
    	followRow = view.findViewById(R.id.loginReferRow);
    	ownRow = view.findViewById(R.id.meReferRow);
    	
    	contentCountText = (TextView) view.findViewById(R.id.contentCount);
    	attentionCountText = (TextView) view.findViewById(R.id.attentionCount);
    	fansCountText = (TextView) view.findViewById(R.id.fansCount);
    	
    	attentionLabel= (TextView) view.findViewById(R.id.attentionLabel);
    	contentLabel = (TextView) view.findViewById(R.id.contentLabel);
    	fansLabel = (TextView) view.findViewById(R.id.fansLabel);
    	
    	headImage.setOnClickListener(this);
    	
    	if(isOwnZone){
    		showOwnLayout();
    	}else{
    		showOtherLayout();
    	}
    }
    
    /**
     * Issues the profile request (own or target user) and the first video request without waiting
     * on either, so their responses may arrive in any order.
     */
    private void loadData(){
    	if(isOwnZone){
    		userInfoLoader.getMyZone(new MyZoneInfoListener(this));
    	}else{
    		userInfoLoader.getTargetZone(userId, new UserZoneInfoListener(this));
    	}
    	
    	// The first video page uses videoCursor, which is still Long.MAX_VALUE at this point.
    	contentLoader.listContents(userId, FileType.VIDEO, videoCursor, 0, SelectType.USER, new VideoListListener(this));		
    }

    private void initListView(){
    	backView = findViewById(R.id.back);
    	listView = (XMListView) findViewById(R.id.listView);
    	listView.setHeaderDividersEnabled(false);
    	listView.setVerticalScrollBarEnabled(false);
		listView.setPullRefreshEnable(false);//禁止下拉刷新
		listView.setPullLoadEnable(true);//加载更多
		listView.setPullEx(false);//禁止向上拉动
		listView.setXListViewListener(this);
		
		backView.setOnClickListener(this);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// The header is inflated without a parent and bound before it is added to the list, so
		// bindViews can already resolve its children.
		View header = inflater.inflate(R.layout.user_zone_detail, null);
		bindViews(header);
		listView.addHeader(header);
		// The adapter starts over videoItems, which matches isVideoTab's initial value of true.
		adapter = new ContentAdapter(this, videoItems, TabType.Zone, this);
    	listView.setAdapter(adapter);
    }
    
    /**
     * For the own zone, hides the visitor header row and the follow/message row, and shows the
     * own-zone counts row.
     */
    private void showOwnLayout(){
    	headerRow.setVisibility(View.GONE);
    	followRow.setVisibility(View.GONE);
    	ownRow.setVisibility(View.VISIBLE);
    }
    
    private void showOtherLayout(){
    	headerRow.setVisibility(View.VISIBLE);
    	followRow.setVisibility(View.VISIBLE);
    	ownRow.setVisibility(View.GONE);
    }
     
    /**
     * 子列表点击事件
     */
	@Override
	public void onItemClick(View view, final ZoneAction zoneAction,
			final Object index) {		
		// index carries the clicked item. The cast throws ClassCastException for a
		// non-ContentItem, so the instanceof check only filters out null.
		final ContentItem item = (ContentItem) index;
		if (item instanceof ContentItem) {
			switch (zoneAction) {
			case SHOW_DETAIL:
				ActivityRouter.openDetail(this, item);
				break;
			case SHOW_FOLLOW:
				// Only on the own zone does this action offer deletion, behind a confirmation
				// dialog; on other zones it does nothing.
				if(isOwnZone){
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("删除动态");
					builder.setMessage("确定删除此条动态?");
					builder.setPositiveButton("确定", new ContentDeleteClickListener(this, item));
					builder.setNegativeButton("取消", new EmptyClickListener(this));
					AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 接收事件
	 */
	@Override
	public boolean accept(ActionType actionType, Object obj) {			
		switch (actionType) {
		// Mirrors a follow change made on a detail screen into this header, when it concerns the
		// viewed user (the own zone has no userZoneInfo).
		case ISFOLLOW_DETAIL:
			ContentItem contentItem = (ContentItem)obj;
			if(contentItem!=null && userZoneInfo!=null && contentItem.getUserId()==userId){
				if(contentItem.getFollowMark()==FollowMark.NO){
					userZoneInfo.setAttentionMark(FollowMark.NO.value);
					followButton.setImageResource(R.drawable.ic_user_follow);
				}else{
					userZoneInfo.setAttentionMark(FollowMark.YES.value);
					followButton.setImageResource(R.drawable.ic_followed);
				}
			}
			break;
		// The own profile's changes show only in the own zone.
		case UPDATA_USERINFO:
			MyZoneInfo info = (MyZoneInfo) obj;
			if(info!=null && isOwnZone){
				nameText.setText(info.getName()==null?"匿名者":info.getName());
				autographText.setText(info.getAutograph());
				ImageLoader.setImage(headImage, info.getHeadportrait());
			}
			break;
		// After login, shows the followed icon if any listed item belongs to the viewed user.
		// userZoneInfo's mark is not updated here.
		case LOGIN_ISFOLLOW:
			@SuppressWarnings("unchecked")
			List<ContentItem> items = (List<ContentItem>)obj;
			if (items != null) {
				int size = items.size();
				for (int i = 0; i < size; i++) {
					ContentItem item = items.get(i);
					if(item.getUserId()==userId){
						followButton.setImageResource(R.drawable.ic_followed);
					}
				}
			}
			break;
		default:
			break;
		}
		// Always returns false, whatever the event type.
		return false;
	}

	/**
	 * 加载下一页
	 */
	@Override
	public void onRefresh() {
		// The requested type is captured and passed to the page listener together with the cursor.
		boolean isVideo = isVideoTab;
		FileType type = isVideo ? FileType.VIDEO : FileType.IMG;
		// The next page is keyed by the smallest content id shown. For example, with ids 120 down
		// to 101 loaded, 101 is passed as the cursor.
		long cursor = adapter.getMinContentId();
		contentLoader.listContents(userId, type, cursor, 0, SelectType.USER, new ContentPageListener(this, isVideo));
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The video list stays in videoItems. Images are fetched only while imageItems is still
		// null.
		switch (checkedId) {
		case R.id.tabVideos:
			adapter.setItems(videoItems);
			isVideoTab = true;
			break;
		case R.id.tabImages:
			if (imageItems == null) {
				// Fetches from imageCursor. This method does not switch the adapter, so the video
				// rows stay on screen until something else sets the image items.
				contentLoader.listContents(userId, FileType.IMG, imageCursor, 0, SelectType.USER, new ImageListListener(this));
			} else {
				adapter.setItems(imageItems);
			}
			isVideoTab = false;
			break;
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// 2: 关闭页面, 3: 返回主页
			if(backFlag == 2){
				finishActivity();
			}else if(backFlag == 3){
				ActivityRouter.openMain(this);
			}
			break;
		case R.id.headPortrait:// 点击头像
			if(isOwnZone){
				if(myZoneInfo!=null){
					// Opens the viewer on the single avatar URL, passed as both image lists.
					ActivityRouter.openImageViewer(this,new String[] { myZoneInfo.getHeadportrait() }, new String[] { myZoneInfo.getHeadportrait() }, 0, true, false, 0,null);
				}
			}else{
				if(userZoneInfo!=null){
					ActivityRouter.openImageViewer(this, new String[] { userZoneInfo.getHeadportrait() }, new String[] { userZoneInfo.getHeadportrait() }, 0, true, false, 0,null);
				}
			}
			
			break;
		case R.id.edit:// 点击编辑
			if(isOwnZone){// 编辑个人信息
				ActivityRouter.openUpdateUserInfo(this, userId, "修改资料", 1);
			}else{// 加载个人信息
				ActivityRouter.openInfo(this, userId);
			}
			break;
		case R.id.follow:// 请求关注其他人
			// Follow and message both require login; a logged-out tap opens the login screen
			// instead.
			if(!isLoggedIn()){
				ActivityRouter.openLogin((Activity)this, 0);
				return;
			}
			if(userZoneInfo!=null){
				// Disabled to block repeat taps while the request is in flight.
				followButton.setEnabled(false);
				FollowResultListener followResultListener = new FollowResultListener(this);
				// The current mark decides the direction: NO sends follow, and anything else sends
				// unfollow.
				if (userZoneInfo.getFollowMark() == FollowMark.NO) {
					// 未关注，处理关注请求
					followManager.follow(userZoneInfo.getUserId(), followResultListener);
				} else {
					followManager.unfollow(userZoneInfo.getUserId(), followResultListener);
				}
			}
			
			break;
		case R.id.message:// 显示私信列表
			if(!isLoggedIn()){
				ActivityRouter.openLogin((Activity)this, 0);
				return;
			}
			if(userZoneInfo!=null){
				ActivityRouter.openPrivateLetter(this, userId,userZoneInfo.getName());
			}
			
			break;
		case R.id.attentionLabel:
		case R.id.attentionCount:
			// Does nothing until myZoneInfo is loaded. With zero followings it shows a toast
			// instead of opening the list.
			if(myZoneInfo!=null){
				if(myZoneInfo.getAttentionCount()==0){					
					Toast.makeText(this,"还没有关注的人!", Toast.LENGTH_SHORT).show();
				}else{					
					ActivityRouter.openFollowList(this,"关注列表",1);
				}
			}		
			break;
		case R.id.fansLabel:
		case R.id.fansCount:
			// Unlike the attention case, a null myZoneInfo falls through to the else branch and
			// opens the fans list; only a loaded count of 0 shows the toast.
			if(myZoneInfo!=null && myZoneInfo.getFansCount()==0){
				Toast.makeText(this,"还没人关注你!", Toast.LENGTH_SHORT).show();
			}else{
				ActivityRouter.openMyFans(this);
			}
			
			break;
		}
	}

    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the addDataListener call in onCreate.
		removeDataListener(this);
	}
	
}
