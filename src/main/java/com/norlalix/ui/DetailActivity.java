/*
 * Shows one content item's detail screen: the author header, the media area (one video or a row of
 * images), like and comment counts, the likes strip and a paged comment list. onCreate takes the
 * ContentItem handed over by ActivityRouter, binds what it already holds, then asks ContentService
 * for the full detail, the likes and the first comment page; helper callback classes receive the
 * results and call back into the package-level methods here. Video playback is driven by listener
 * objects that update the shared fields for progress, preparation and the control bar. Clicks,
 * comment submission and follow or like changes all route through this activity, which also
 * listens for data events through accept.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.quavimex.util.Cancelable;
import com.quavimex.util.DisplayOptions;
import com.quavimex.util.ImageLoader;
import com.quavimex.util.VideoUploader;
import com.norlalix.R;
import com.norlalix.adapter.CommentAdapter;
import com.norlalix.adapter.DetailImageAdapter;
import com.norlalix.adapter.PraiseAdapter;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.attention2.AttentionService;
import com.norlalix.content2.ContentApi;
import com.norlalix.content2.ContentService;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.ZoneAction;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.model.CommentItem;
import com.norlalix.model.ContentDetail;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.FollowMark;
import com.norlalix.model.LikeMark;
import com.norlalix.model.PraiseItem;
import com.norlalix.model.UserZoneInfo;
import com.norlalix.net.ResultCallback;
import com.norlalix.util.DateUtil;
import com.norlalix.util.EmojiUtil;
import com.norlalix.view.CustomVideoView;
import com.norlalix.view.HorizontalListView;
import com.norlalix.view.InputPopup;
import com.norlalix.view.InputSubmitListener;
import com.norlalix.view.PullListener;
import com.norlalix.view.RoundProgressBar;
import com.norlalix.view.XListView;
import com.norlalix.view.XYRelativeLayout;
import com.norlalix.view.XYScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 内容详情页
 */
public class DetailActivity extends BaseTitleActivity 
	   implements View.OnClickListener,ItemPredicate,ItemClickListener,InputSubmitListener,PullListener{
	
	private LinearLayout mediaContainer;
	CustomVideoView videoView;
	ImageView coverImage;
	ImageView playOverlayButton;
	RoundProgressBar progressRing;
	
	//上侧栏
	private TextView descriptionText;
	private TextView createTimeText;
	private TextView browseCountText;
	ImageView praiseButton;
	private ImageView commentButton;
	TextView praiseCountText;
	private HorizontalListView praiseView;
	TextView commentCountText;
	
	//控制条
	LinearLayout controlBar;
	ImageView playToggleButton;
	SeekBar seekBar;
	private ImageView shareButton;
	TextView durationText;
	
	
	//媒体
	private XYRelativeLayout mediaFrame;
	ProgressBar loadingBar;
	private Cancelable videoLoadTask;
	String savedPath;
	private int savedPositionMs;
	
	//头部用户
	private XYScaleImageView avatarImage;
	private TextView nameText;
	private TextView autographText;
	ImageView followButton;
	
	XListView commentList;
	
	CommentAdapter commentAdapter;
	PraiseAdapter praiseAdapter;

	ContentItem contentItem;
	ContentDetail contentDetail;
	private ContentService contentService;
	private AttentionService followService;
	
	/**
	 * Paging cursor for the likes list; starting at Long.MAX_VALUE makes the first request begin
	 * from the top of the list.
	 */
	private long praiseCursor = Long.MAX_VALUE;
	
	List<PraiseItem> praiseItems = new ArrayList<PraiseItem>();
	List<CommentItem> commentItems = new ArrayList<CommentItem>();
	
	/**
	 * durationMs, progressStepMs, positionMs and lastPositionMs together drive the stepped
	 * animation of progressRing; lastPositionMs is what the ring currently shows and positionMs is
	 * the target.
	 */
	private long durationMs = 0;
	private long progressStepMs = 0;
	private long positionMs = 0;
	private long lastPositionMs = 0;
	private String currentThumbPath = null;
	
	/**
	 * videoPrepared gates onPause and onResume, so the player position is only read or restored
	 * once the video is ready.
	 */
	boolean fullscreenMode = false;
	boolean videoPrepared = false;
	
	private Runnable hideControlsTask = new HideControlsRunnable(this);
	
	SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	Handler progressHandler = new Handler();
	Runnable progressUpdater = new ProgressUpdateRunnable(this);
	
	/**
	 * Reply target for the next submitted comment; onSubmit compares it with the user's own id to
	 * choose between a plain comment and a reply.
	 */
	long replyUserId = 0;
	String replyUserName = null;
	
	private ResultCallback praiseCallback = new PraiseCallback(this);
	
	/**
	 * Both services are created when the instance is constructed, so they already exist when
	 * onCreate issues its first requests.
	 */
	public DetailActivity(){
		contentService = ContentApi.create();
		followService = AttentionApi.create();
	}
	
	/**
	 * Moves the ring one step toward the downloaded position and posts the next step until it
	 * gets there.
	 */
	final void refreshProgress(){
		// A step of progressStepMs is capped at positionMs, so the ring never passes the target.
		// For example, with a step of 200 and a target of 1000 starting from 0, it shows 200, 400,
		// 600, 800 and then 1000.
		if(lastPositionMs < positionMs){
			lastPositionMs = Math.min(lastPositionMs + progressStepMs, positionMs);
			progressRing.setProgress(lastPositionMs);
			progressRing.post(new ProgressStepRunnable(this));
		}
	}
	
	/**
	 * 显示控制条并设定5秒后自动隐藏
	 */
	final void showControls(){
		controlBar.setVisibility(View.VISIBLE);
		// Dropping any pending hide before posting again restarts the five-second countdown on
		// every call instead of stacking several hide tasks.
		controlBar.removeCallbacks(hideControlsTask);
		controlBar.postDelayed(hideControlsTask, 1000 * 5);
	}
	
	void updateProgress(long duration,long position){
		
		// The max and the step are recomputed only when the duration changes. The step is one
		// fiftieth of the duration, so a full run takes at most 50 steps: 10000 ms gives a step of
		// 200.
		if(durationMs != duration){
			progressRing.setMax((int)duration);
			durationMs = duration;
			progressStepMs = duration / 50;
			// Short durations under 50 ms would give a step of 0, and refreshProgress would then
			// never move; forcing at least 1 keeps the ring advancing.
			if(progressStepMs < 1){
				progressStepMs = 1;
			}
		}
		positionMs = position;
		progressRing.post(new ProgressStepRunnable(this));
	}
	
	/**
	 * 绑定详细信息
	 */
	void bindDetail(ContentDetail detail){
		autographText.setText(detail.getAutograph());
		browseCountText.setText("浏览数:" + detail.getBrowseCount());
		praiseCountText.setText(detail.getPraiseCount() + "个喜欢");
		commentCountText.setText(detail.getCommentCount() + "个评论");
		//自己的动态，不显示红心
		if(getMyUserId() != detail.getUserId()){
			praiseButton.setVisibility(View.VISIBLE);
			praiseButton.setImageResource(detail.getPraiseMark() == LikeMark.YES.value 
							? R.drawable.icon_like_full 
							: R.drawable.icon_like_empty);
			
			updateFollowButton(detail.getFollowMark());
		}
	}
	
	private void bindMedia(FileInfo info){
		// Listeners are attached before loadVideo starts the download, so no player event is
		// missed.
		videoView.setPlayPauseListener(new VideoLoadingListener(this));
		videoView.setOnErrorListener(new PlayerErrorListener(this));
		videoView.setOnCompletionListener(new PlayerCompletionListener(this));
		videoView.setOnPreparedListener(new PlayerPreparedListener(this));
		playOverlayButton.setOnClickListener(new PlayPauseClickListener(this));
		
		loadVideo(info.getFilePath());
		
		coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.setImage(coverImage , info.getThumbPath());
		
		// Reads back the tag_key tag of the cover after setImage. shareContent uses this path as
		// the picture to share.
		this.currentThumbPath = (String)this.coverImage.getTag(R.id.tag_key);
	}
	
	
	private void updateFollowButton(FollowMark mark){
		// Logged-in users see the follow icon for other people's content only. Logged-out users
		// always see it as empty, and a tap on it sends them to login.
		if(isLoggedIn()){
			if(getMyUserId() != contentItem.getUserId()){
				followButton.setVisibility(View.VISIBLE);
				if(mark == FollowMark.NO){
					followButton.setImageResource(R.drawable.icon_follow_man_empty);
				}else{
					followButton.setImageResource(R.drawable.icon_follow_man_full);
				}
			}
		}else{
			followButton.setVisibility(View.VISIBLE);
			followButton.setImageResource(R.drawable.icon_follow_man_empty);
		}
	}
	
	private void bindFileList(List<FileInfo> list){
		
		// A null or empty list leaves the media area exactly as the layout defines it.
		if(list == null || list.size() == 0){
			return;
		}

		// Only the first file's type decides the mode. An image first means the whole list is
		// shown as images, while anything else is treated as a single video built from the first
		// file alone.
		if(list.get(0).getFileType() == FileType.IMG.value){
			videoView.setVisibility(View.GONE);
			coverImage.setVisibility(View.GONE);
			playOverlayButton.setVisibility(View.GONE);
			progressRing.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			mediaFrame.setBackgroundResource(R.color.bg_preview_pic);
			this.showImages(list);
			
		}else{
			
			videoView.setVisibility(View.VISIBLE);
			coverImage.setVisibility(View.VISIBLE);
			playOverlayButton.setVisibility(View.VISIBLE);
			// Clears any bitmap left on the play overlay from an earlier state before the video is
			// bound.
			playOverlayButton.setImageBitmap(null);
			loadingBar.setVisibility(View.GONE);
			progressRing.setVisibility(View.VISIBLE);
			mediaFrame.setBackgroundResource(R.color.bg_detail_video);
			
			this.bindMedia(list.get(0));
		}
		
	}
	
	
	private void initViews(View root){
		
		mediaFrame = (XYRelativeLayout)root.findViewById(R.id.media_frame);
		mediaContainer = (LinearLayout)root.findViewById(R.id.media_container);
		videoView = (CustomVideoView)root.findViewById(R.id.video_view);
		coverImage = (ImageView)root.findViewById(R.id.cover_image);
		playOverlayButton = (ImageView)root.findViewById(R.id.play_overlay_button);
		progressRing = (RoundProgressBar)root.findViewById(R.id.progress_ring);
		//上侧栏
		descriptionText = (TextView)root.findViewById(R.id.description_text);
		createTimeText = (TextView)root.findViewById(R.id.create_time_text);
		browseCountText = (TextView)root.findViewById(R.id.browse_count_text);
		praiseButton = (ImageView)root.findViewById(R.id.praise_button);
		commentButton = (ImageView)root.findViewById(R.id.comment_button);
		praiseCountText = (TextView)root.findViewById(R.id.praise_count_text);
		praiseView = (HorizontalListView)root.findViewById(R.id.praise_items);
		commentCountText = (TextView)root.findViewById(R.id.comment_count_text);
		
		//控制条
		controlBar = (LinearLayout)root.findViewById(R.id.control_bar);
		playToggleButton = (ImageView)root.findViewById(R.id.play_toggle_button);
		seekBar = (SeekBar)root.findViewById(R.id.seek_bar);
		shareButton =(ImageView)root.findViewById(R.id.share_button);
		durationText = (TextView)root.findViewById(R.id.duration_text);
		loadingBar = (ProgressBar)root.findViewById(R.id.loading_bar);
		
		loadingBar.setVisibility(View.GONE);
		
		seekBar.setOnSeekBarChangeListener(new DetailSeekListener(this));
		
		controlBar.setOnClickListener(this);
		playToggleButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		praiseButton.setOnClickListener(this);
	}
	
	private void showImages(List<FileInfo> fileInfos){
		DetailImageAdapter adapter = new DetailImageAdapter(fileInfos);
		
		String[] sourcePaths = collectImagePaths(fileInfos);
		
		// bigPaths holds thumbnail paths and sourcePaths holds full file paths, both indexed like
		// fileInfos; entries that are not images stay null in both arrays.
		String[] bigPaths = new String[fileInfos.size()];
		
		for(int i = 0 ; i < fileInfos.size() ; i++){
			FileInfo info = fileInfos.get(i);
			if(info.getFileType() == FileType.IMG.value){
				bigPaths[i] = info.getThumbPath();
			}
		}
		for(int i = 0 ; i < adapter.getCount() ; i ++){
			View view = adapter.getView(i, null, mediaContainer);
			
			// Only the first image's cached path is kept, read from the tag of the view's own tag,
			// so sharing uses the first picture.
			if(i == 0){
				this.currentThumbPath = (String)((View)view.getTag()).getTag(R.id.tag_key);
			}
			
			mediaContainer.addView(view);
			// Each click listener gets its own index plus both path arrays, so it can open the
			// viewer at the image that was tapped.
			view.setOnClickListener(new DetailImageClickListener(this,i , sourcePaths,bigPaths));
		}
	}
	
	private static String[] collectImagePaths(List<FileInfo> fileInfos){
		String[] paths = null;
		// Returns null for a null or empty list; otherwise it returns an array as long as the
		// list.
		if(fileInfos != null && fileInfos.size() > 0 ){
			paths = new String[fileInfos.size()];
		}else{
			return paths;
		}
		
		for(int i = 0 ; i < fileInfos.size() ; i++){
			FileInfo info = fileInfos.get(i);
			if(info.getFileType() == FileType.IMG.value){
				paths[i] = info.getFilePath();
			}
		}
		return paths;
	}
	
	private void loadHeadportrait(String file){
		ImageLoader.setBackgroundImage(this.avatarImage , file);
	}
	
	/**
	 * 加载视频文件
	 */
	private void loadVideo(String file){
		// A null path starts no download, leaving videoLoadTask unset so cancelVideoLoad does
		// nothing.
		if(file != null){
			VideoUploader loader = new VideoUploader();
			// The task is kept so onDestroy can cancel it through cancelVideoLoad.
			videoLoadTask = loader.loadFile(file, DisplayOptions.VIDEO, new VideoDownloadListener(this));
		}
	}
	
	
	/**
	 * 分享当前动态
	 */
	final void shareContent(){
		
	    ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
	    OnekeyShare oks = new OnekeyShare();
	    // 关闭sso授权
	    oks.disableSSOWhenAuthorize(); 
	    oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
	    
	    int BUFFER_SIZE = 1444;
	    int read = 0;
	    int total = 0;
	    //复制预览图为.jpg文件用于分享
		if (currentThumbPath != null && new File(currentThumbPath).exists()) {
			try {
				InputStream inStream = new FileInputStream(currentThumbPath);
				FileOutputStream fs = new FileOutputStream(currentThumbPath+".jpg");
				byte[] buffer = new byte[BUFFER_SIZE];

				while ((read = inStream.read(buffer)) != -1) {
					total += read;
					System.out.println(total);
					fs.write(buffer, 0, read);
				}
				inStream.close();
				fs.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	    // The title, text, URL and site URL all carry the same link built from the content id.
	    oks.setTitle("http://share.example:8080/app/userAgent?contentId=" + contentItem.getContentId());
	    oks.setTitleUrl("http://share.example:8080/app/userAgent?contentId=" + contentItem.getContentId());
	    oks.setText("http://share.example:8080/app/userAgent?contentId=" + contentItem.getContentId());
	    oks.setImagePath(currentThumbPath+".jpg");
	    oks.setUrl("http://share.example:8080/app/userAgent?contentId=" + contentItem.getContentId());
	    oks.setComment("我是测试评论文本");
	    oks.setSite(getString(R.string.app_name));
	    oks.setSiteUrl("http://share.example:8080/app/userAgent?contentId=" + contentItem.getContentId());
	    // 启动分享GUI
	    oks.show(this);
	}
	
	final void cancelVideoLoad(){
		// A null check is needed because no task exists when the first file had no path or when
		// the content holds images.
		if(videoLoadTask != null){
			videoLoadTask.cancel();
		}
	}
	
	@Override
	public void onItemClick(View item, ZoneAction action, Object data) {
		// data is assumed to be a CommentItem for both handled actions; any other action does
		// nothing.
		CommentItem commentItem = (CommentItem)data;
		switch(action){
			case SHOW_ZONE:
				ActivityRouter.openUserZone(this, commentItem.getCommentUserId(), 2);
				break;
			case DETAIL_REPLY:{
				// Stores the comment author as the reply target before the input popup opens, so
				// onSubmit sends a reply to that user.
				replyUserId = commentItem.getCommentUserId();
				replyUserName = commentItem.getUserName();
				InputPopup.show(this, replyUserId, replyUserName, this);
				break;
			}
		}
	}

	@Override
	public boolean accept(ActionType action, Object data) {
		switch(action){
			// Writes the received follow state back into the UserZoneInfo and mirrors it on the
			// follow icon.
			case ISFOLLOW_USERZONE:
				UserZoneInfo userInfo = (UserZoneInfo)data;
				if(userInfo.getFollowMark() == FollowMark.NO){
					userInfo.setAttentionMark(FollowMark.NO.value);
					this.followButton.setImageResource(R.drawable.icon_follow_man_empty);
				}else{
					userInfo.setAttentionMark(FollowMark.YES.value);
					this.followButton.setImageResource(R.drawable.icon_follow_man_full);
				}
				break;
			case LOGIN_ISFOLLOW:
				List<ContentItem> items = (List<ContentItem>)data;
				if(items != null){
					for(int i = 0 ; i < items.size() ; i ++){
						// Sets the followed icon when the author of this content appears anywhere
						// in the received list.
						if(items.get(i).getUserId() == this.contentItem.getUserId()){
							followButton.setImageResource(R.drawable.icon_followed);
						}
					}
				}
				break;
		}
		// Always returns false, whichever action arrives.
		return false;
	}

	@Override
	public void onRefresh() {
		// Fetches more comments using the smallest comment id loaded so far as the paging cursor;
		// the results go to MoreCommentsCallback.
		contentService.listComments(contentItem.getContentId(), commentAdapter.getMinCommentId(), new MoreCommentsCallback(this));
	}

	@Override
	public void onLoadMore() {}

	@Override
	public boolean onSubmit(String commentContent) {
		
		// A false return means nothing was sent: either login was opened or the text held a
		// sensitive word.
		if(!isLoggedIn()){
			ActivityRouter.openLogin(this, 0);
			return false;
		}
		
		if(containsSensitiveWord(commentContent)){
			return false;
		}
		CommentCallback callback = new CommentCallback(this , commentContent);
		// The comment button sets replyUserId to the user's own id, so a match means a top-level
		// comment. Any other id, set from a tapped comment, becomes a reply to that user.
		if(replyUserId == getMyUserId()){
			this.contentService.commentContent(contentItem.getContentId(), commentContent,callback);
		}else{
			this.contentService.replyComment(contentItem.getContentId(), replyUserId, commentContent, callback);
		}
		return true;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.follow_button:{
				if(!isLoggedIn()){
					ActivityRouter.openLogin(this, 0);
				}else{
					// The button stays disabled until FollowCallback handles the result, which
					// blocks repeated taps. The follow or unfollow choice uses the mark on
					// contentItem.
					followButton.setEnabled(false);
					FollowCallback callback = new FollowCallback(this);
					if(contentItem.getFollowMark() == FollowMark.NO){
						followService.follow(this.contentItem.getUserId() , callback);
					}else{
						followService.unfollow(this.contentItem.getUserId(), callback);
					}
				}
				break;
			}
			case R.id.avatar_image:
				ActivityRouter.openUserZone(this, this.contentItem.getUserId(), 2);
				break;
			case R.id.user_name:
				ActivityRouter.openUserZone(this, this.contentItem.getUserId(), 2);
				break;
			case R.id.user_autograph:
				ActivityRouter.openUserZone(this, this.contentItem.getUserId(), 2);
				break;
			case R.id.share_button:
				// With no break here, the share button opens the video player for the first file
				// and then also runs the play or pause toggle below.
				ActivityRouter.openVideoPlay(this , this.contentItem.getFileList().get(0).getFilePath());
				//继续执行播放/暂停切换
			case R.id.play_toggle_button:{
				// Pausing stops the progress updater and starting posts it again, so progress only
				// updates while the video plays.
				if(videoView.isPlaying()){
					videoView.pause();
					playToggleButton.setImageResource(R.drawable.icon_play);
					progressHandler.removeCallbacks(progressUpdater);
				}else{
					videoView.start();
					playToggleButton.setImageResource(R.drawable.icon_pause);
					progressHandler.post(progressUpdater);
				}
				break;
			}
			case R.id.praise_button:{
				if(!isLoggedIn()){
					ActivityRouter.openLogin(this, 0);
				}else if(contentDetail != null){
					// Disabled until praiseCallback handles the result.
					praiseButton.setEnabled(false);
					if(contentDetail.getPraiseMark() == LikeMark.YES.value){
						this.contentService.unlikeContent(contentDetail.getContentId(), praiseCallback);
					}else{
						this.contentService.likeContent(contentDetail.getContentId(), praiseCallback);
					}
				}
				break;
			}
			case R.id.comment_button:{
				if(!isLoggedIn()){
					ActivityRouter.openLogin(this, 0);
				}else{
					replyUserId = getMyUserId();
					replyUserName = null;
					// 0 is passed as the popup's user id while replyUserId holds the user's own
					// id, which is the value onSubmit checks.
					InputPopup.show(this, 0L, replyUserName , this);
				}
				break;
			}
			default:{
				
				break;
			}
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		// The extra is fetched with true as the second argument; when it is null the method
		// returns right away, leaving the screen unbound and sending no requests.
		contentItem = (ContentItem)ActivityRouter.takeExtra(DataKey.ContentItem,true);
		
		if(contentItem == null){
			return;
		}
		
		commentList = (XListView)findViewById(R.id.list);
		avatarImage = (XYScaleImageView)findViewById(R.id.avatar_image);
		nameText = (TextView)findViewById(R.id.user_name);
		autographText = (TextView)findViewById(R.id.user_autograph);
		followButton = (ImageView)findViewById(R.id.follow_button);
		
		// Pulling down is disabled while loading at the bottom is enabled; the list's listener is
		// this activity.
		commentList.setPullRefreshEnable(false);
		commentList.setPullLoadEnable(true);
		commentList.setXListViewListener(this);
		
		nameText.setOnClickListener(this);
		autographText.setOnClickListener(this);
		followButton.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		
		View header = LayoutInflater.from(this).inflate(R.layout.layout_detail_header, null);
		// The header views must be found before bindFileList and the text setters below, since
		// they all write into header views.
		this.initViews(header);
		
		loadHeadportrait(contentItem.getHeadportrait());
		// Falls back to the anonymous label when the item has no name.
		nameText.setText(contentItem.getName() == null ? "匿名者" : contentItem.getName());
		bindFileList(contentItem.getFileList());
		
		SpannableString descText = EmojiUtil.toEmojiSpannable(this, contentItem.getContentDescribe());
		
		descriptionText.setText(descText);
		createTimeText.setText(DateUtil.formatRelativeTime(new Date(contentItem.getCreateTime())));
		praiseCountText.setText(contentItem.getPraiseCount() + "个喜欢");
		commentCountText.setText(contentItem.getCommentCount() + "个评论");
		
		// The header is added before setAdapter, which keeps it at the top of the comment list.
		commentList.addHeaderView(header);
		commentAdapter = new CommentAdapter(this,commentItems,this);
		commentList.setAdapter(commentAdapter);
		praiseAdapter = new PraiseAdapter(this,praiseItems);
		praiseView.setAdapter(praiseAdapter);
		
		setTitle("动态详情");
		setRightIcon(R.drawable.android7).setOnClickListener(new DetailShareClickListener(this));
		
		// Three requests go out at once: the full detail, the first page of likes starting at
		// praiseCursor, and the first page of comments starting at Long.MAX_VALUE.
		contentService.getContentDetail(contentItem.getContentId(),new DetailLoadCallback(this));
		//首次设置list和分页游标
		contentService.listPraises(contentItem.getContentId(), praiseCursor, new DetailPraiseListCallback(this));
		contentService.listComments(contentItem.getContentId(), Long.MAX_VALUE, new DetailCommentListCallback(this));
		
		// Registers for accept callbacks; onDestroy removes the registration again.
		addDataListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any pending video download once the screen is gone.
		cancelVideoLoad();
		removeDataListener(this);
	}
	
	@Override
	protected void onPause() {
		if(videoPrepared){
			// The position is remembered only when the player is prepared, so onResume can seek
			// back to it.
			savedPositionMs = videoView.getCurrentPosition();
			videoView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resumes only with a saved position of zero or more on a prepared player. Setting it to
		// -1 afterwards marks it as used, so later resumes do not seek again until the next
		// onPause.
		if(savedPositionMs >= 0 && videoPrepared){
			playOverlayButton.setImageResource(R.drawable.icon_paused);
			videoView.seekTo(savedPositionMs);
			savedPositionMs = -1;
		}
		super.onResume();
	}

}
