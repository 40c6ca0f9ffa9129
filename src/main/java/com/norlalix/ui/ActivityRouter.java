/*
 * Routes navigation between the app's pages: each method stores the values the next page needs in
 * one static map keyed by DataKey, then launches the target page through the caller's
 * startActivityDirect or, for the image viewer, startActivityForResultWithCallback. No Intent
 * extras are set, so values, including bitmaps and lists, pass as object references, and the
 * target fetches them with takeExtra. The map is shared by every route and is never emptied as a
 * whole, so an entry stays until a later route overwrites it or takeExtra removes it. Most methods
 * are overloads on the caller's class, and Java picks the one matching the caller's declared type.
 */
package com.norlalix.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.norlalix.enums.DataKey;
import com.norlalix.listener.ActivityResultListener;
import com.norlalix.model.Advertise;
import com.norlalix.model.ContentItem;
import com.norlalix.model.FileType;
import com.norlalix.model.Participant;
import com.norlalix.model.TopicItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集中化所有Activity间的跳转与数据传递。
 */
public class ActivityRouter {

	/** 跳转参数缓存 */
	private static Map<DataKey, Object> pendingExtras = new HashMap<DataKey, Object>();

	/** 取出跳转携带的参数，clear为true时同时从缓存中移除 */
	public static Object takeExtra(DataKey key, boolean clear) {
		// With clear false the entry stays, so a later read of the same key returns the same
		// object again; with clear true it is removed and returned. A missing key gives null
		// either way, and values come back boxed, so a long user id stored here is read back as a
		// Long that the caller must cast.
		return clear ? pendingExtras.remove(key) : (pendingExtras.get(key));
	}

	/** 当前为空实现 */
	private static void clearState() {
	}

	/** 打开登录页 */
	public static void openLogin(Activity from, int state) {
		// The STATE entry is written first; the cast then requires from to be a BaseActivity,
		// otherwise a ClassCastException is thrown with the entry already stored.
		pendingExtras.put(DataKey.STATE, state);
		((BaseActivity) from).startActivityDirect(new Intent(from, LoginActivity.class));
	}

	/** 打开个人空间页 */
	public static void openUserZone(Activity from, long userId, int back) {
		// Same two entries as every openUserZone overload, the id boxed to Long under UserId and
		// back boxed to Integer under BACK; this overload accepts any Activity and casts it as
		// openLogin does.
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		((BaseActivity) from).startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 通用：在缓存中存放一个跳转参数，供后续页面取出 */
	public static void putExtra(DataKey key, Object value) {
		// Ends with key mapped to value whatever was stored before; a null value is kept as a
		// present key, which takeExtra cannot tell apart from a missing one.
		pendingExtras.remove(key);
		pendingExtras.put(key, value);
	}

	/** 跳转到应用市场的StarShow详情页 */
	public static void openMarket(AboutNorlaLix from) {
		Uri uri = Uri.parse("market://details?id=" + from.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK opens the store in its own task rather than on top of this app's task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		from.startActivityDirect(intent);
	}

	/** 打开个人空间页（从详情页发起） */
	public static void openUserZone(DetailActivity from, long userId, int back) {
		// Writes the same entries as the Activity overload, but needs no cast because
		// DetailActivity is called directly.
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开视频播放页 */
	public static void openVideoPlay(DetailActivity from, String videoUrl) {
		// The URL goes under VideoUrlorPath, the same key the other openVideoPlay overloads fill,
		// including with a local source path from the edit page.
		pendingExtras.put(DataKey.VideoUrlorPath, videoUrl);
		from.startActivityDirect(new Intent(from, VideoPlayActivity.class));
	}

	/** 打开图片查看器（从详情页浏览配图） */
	public static void openImageViewer(DetailActivity from, String[] urls, String[] bigUrls, int position,
			boolean isImage, boolean isLocal, int requestCode, ActivityResultListener listener) {
		// Both arrays are stored as given, not copied, so the viewer sees the caller's own array
		// objects.
		pendingExtras.put(DataKey.URLS, urls);
		pendingExtras.put(DataKey.BTURLS, bigUrls);
		pendingExtras.put(DataKey.POSTION, position);
		pendingExtras.put(DataKey.ISIMAGE, isImage);
		pendingExtras.put(DataKey.ISLOCAL, isLocal);
		// Each viewer route writes its own STATE value: 5 here, 4 from the edit page and 6 from
		// the user zone.
		pendingExtras.put(DataKey.STATE, 5);
		// Launched for a result: requestCode and listener go to
		// startActivityForResultWithCallback; DetailImageClickListener passes 0 and null.
		from.startActivityForResultWithCallback(new Intent(from, ViewPagerActivity.class), requestCode, listener);
	}

	/** 打开个人空间页（从发布页发起） */
	public static void openUserZone(EditContentActivity from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开视频播放页（从发布页发起） */
	public static void openVideoPlay(EditContentActivity from, String videoUrl) {
		pendingExtras.put(DataKey.VideoUrlorPath, videoUrl);
		from.startActivityDirect(new Intent(from, VideoPlayActivity.class));
	}

	/** 打开图片查看器（从发布页浏览已选媒体） */
	public static void openImageViewer(EditContentActivity from, String[] urls, int position,
			boolean isImage, boolean isLocal, int requestCode, ActivityResultListener listener) {
		// Unlike the detail and user-zone viewer routes, this one takes no large-image array and
		// writes no BTURLS entry.
		pendingExtras.put(DataKey.URLS, urls);
		pendingExtras.put(DataKey.POSTION, position);
		pendingExtras.put(DataKey.ISIMAGE, isImage);
		pendingExtras.put(DataKey.ISLOCAL, isLocal);
		pendingExtras.put(DataKey.STATE, 4);
		// EditItemClickListener passes an EditItemResultListener here, which removes attachments
		// when the viewer returns result code 2.
		from.startActivityForResultWithCallback(new Intent(from, ViewPagerActivity.class), requestCode, listener);
	}

	/** 打开个人空间页（粉丝/关注列表页发起） */
	public static void openUserZone(FollowListActivity from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开私信撰写页 */
	public static void openPrivateLetter(FollowListActivity from, long targetId, String targetName) {
		// TargetId holds the id as a Long and Name the display name; openChat writes the same two
		// keys and adds Headportrait.
		pendingExtras.put(DataKey.TargetId, targetId);
		pendingExtras.put(DataKey.Name, targetName);
		from.startActivityDirect(new Intent(from, WritePrivateLetter.class));
	}

	/** 打开忘记密码页 */
	public static void openForgetPassword(LoginActivity from) {
		from.startActivityDirect(new Intent(from, ForgetPassword.class));
	}

	/** 打开完善用户信息页（登录页发起） */
	public static void openUpdateUserInfo(LoginActivity from, long userId, String email,
			String password, String deviceToken, int state) {
		// The device token is stored under Title and the email under Name; the RegActivity and
		// WelcomeActivity overloads use the same key mapping, so whatever reads this page's data
		// must take them from those keys.
		pendingExtras.put(DataKey.Title, deviceToken);
		pendingExtras.put(DataKey.Name, email);
		pendingExtras.put(DataKey.PWD, password);
		pendingExtras.put(DataKey.STATE, state);
		pendingExtras.put(DataKey.UserId, userId);
		from.startActivityDirect(new Intent(from, Update_UserInfo.class));
		// Calls the login page's finishActivity right after the launch, as the RegActivity and
		// WelcomeActivity versions also do.
		from.finishActivity();
	}

	/** 打开设置页 */
	public static void openSetting(MainActivity from) {
		from.startActivityDirect(new Intent(from, SettingActivity.class));
	}

	/** 打开视频排行页 */
	public static void openRankingVideo(MainActivity from, int rankType) {
		// The rank type goes under Mark, the same key openShowGirl uses for its category.
		pendingExtras.put(DataKey.Mark, rankType);
		from.startActivityDirect(new Intent(from, RankingVideoActivity.class));
	}

	/** 打开个人空间页（主页发起） */
	public static void openUserZone(MainActivity from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开私信撰写页（主页发起） */
	public static void openPrivateLetter(MainActivity from, long targetId, String targetName) {
		pendingExtras.put(DataKey.TargetId, targetId);
		pendingExtras.put(DataKey.Name, targetName);
		from.startActivityDirect(new Intent(from, WritePrivateLetter.class));
	}

	/** 打开广告链接 */
	public static void openAdvertise(MainActivity from, Advertise advertise) {
		// The hyperlink is parsed as is and handed to an implicit VIEW intent, so whichever
		// installed app handles that URI opens it; nothing is stored in the map.
		from.startActivityDirect(new Intent(Intent.ACTION_VIEW, Uri.parse(advertise.getHyperlink())));
	}

	/** 打开内容详情页 */
	public static void openDetail(MainActivity from, ContentItem item) {
		// The item object itself is stored under ContentItem; the RankingVideoActivity and
		// UserZoneActivity routes write theirs under the same key.
		pendingExtras.put(DataKey.ContentItem, item);
		from.startActivityDirect(new Intent(from, DetailActivity.class));
	}

	/** 打开发布/编辑页（主页发起） */
	public static void openEditContent(MainActivity from, FileType fileType, String mediaPath, Bitmap thumbnail) {
		// The thumbnail bitmap travels by reference in the map, so it is never parcelled or held
		// to an Intent's size limit.
		pendingExtras.put(DataKey.FileType, fileType);
		pendingExtras.put(DataKey.FilePath, mediaPath);
		pendingExtras.put(DataKey.Thumbnail, thumbnail);
		from.startActivityDirect(new Intent(from, EditContentActivity.class));
	}

	/** 打开视频发布页（主页录像后发起） */
	public static void openPublishContent(MainActivity from, String videoPath, String coverPath) {
		// VideoPath and VideoCover are separate from VideoUrlorPath, the key openVideoPlay writes.
		pendingExtras.put(DataKey.VideoPath, videoPath);
		pendingExtras.put(DataKey.VideoCover, coverPath);
		from.startActivityDirect(new Intent(from, PublishContentActivity.class));
	}

	/** 打开话题详情页 */
	public static void openSubject(MainActivity from, TopicItem topic) {
		// TopicData holds one TopicItem here, while both openMainWithData routes store a List of
		// TopicItem under the same key, so the type found under it depends on which route wrote it
		// last.
		pendingExtras.put(DataKey.TopicData, topic);
		from.startActivityDirect(new Intent(from, SubjectActivity.class));
	}

	/** 打开关注/粉丝列表页 */
	public static void openFollowList(MainActivity from, String title, int state) {
		// Title and STATE form the same pair the SettingActivity and UserZoneActivity overloads
		// write.
		pendingExtras.put(DataKey.Title, title);
		pendingExtras.put(DataKey.STATE, state);
		from.startActivityDirect(new Intent(from, FollowListActivity.class));
	}

	/** 打开投票页 */
	public static void openVote(MainActivity from, List<Participant> participants, long activityId, String title) {
		// ParticiPant holds this single list, whereas ParticipantData in openMainWithData holds a
		// map from Long to lists.
		pendingExtras.put(DataKey.Title, title);
		pendingExtras.put(DataKey.ParticiPant, participants);
		pendingExtras.put(DataKey.ActivityId, activityId);
		from.startActivityDirect(new Intent(from, VoteActivity.class));
	}

	/** 打开个人空间页（粉丝列表页发起） */
	public static void openUserZone(MyFansList from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开视频播放页（发布内容页发起） */
	public static void openVideoPlay(PublishContentActivity from, String videoUrl) {
		pendingExtras.put(DataKey.VideoUrlorPath, videoUrl);
		from.startActivityDirect(new Intent(from, VideoPlayActivity.class));
	}

	/** 打开个人空间页（排行榜页发起） */
	public static void openUserZone(RankingVideoActivity from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开内容详情页（排行榜页发起） */
	public static void openDetail(RankingVideoActivity from, ContentItem item) {
		pendingExtras.put(DataKey.ContentItem, item);
		from.startActivityDirect(new Intent(from, DetailActivity.class));
	}

	/** 打开完善用户信息页（注册页发起） */
	public static void openUpdateUserInfo(RegActivity from, long userId, String email,
			String password, String deviceToken, int state) {
		pendingExtras.put(DataKey.Title, deviceToken);
		pendingExtras.put(DataKey.Name, email);
		pendingExtras.put(DataKey.PWD, password);
		pendingExtras.put(DataKey.STATE, state);
		pendingExtras.put(DataKey.UserId, userId);
		from.startActivityDirect(new Intent(from, Update_UserInfo.class));
		from.finishActivity();
	}

	/** 打开链接 */
	public static void openUrl(RegActivity from, String url) {
		// An implicit VIEW intent, so the URL is opened by whatever installed app handles its
		// scheme.
		from.startActivityDirect(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** 打开设置中心页 */
	public static void openSettingSet(SettingActivity from) {
		from.startActivityDirect(new Intent(from, SettingSetActivity.class));
	}

	/** 打开个人空间页（设置页发起） */
	public static void openUserZone(SettingActivity from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开关注/粉丝列表页（设置页发起） */
	public static void openFollowList(SettingActivity from, String title, int state) {
		pendingExtras.put(DataKey.STATE, state);
		pendingExtras.put(DataKey.Title, title);
		from.startActivityDirect(new Intent(from, FollowListActivity.class));
	}

	/** 打开Response页 */
	public static void openResponse(SettingSetActivity from) {
		from.startActivityDirect(new Intent(from, Response.class));
	}

	/** 打开个人空间页（美女列表页发起） */
	public static void openUserZone(ShowGirlActivity from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开个人空间页（完善信息页发起） */
	public static void openUserZone(Update_UserInfo from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
		// Unlike the other openUserZone overloads, this one also calls the caller's finishActivity
		// after launching.
		from.finishActivity();
	}

	/** 跳转到主页并携带各Tab数据 */
	public static void openMainWithData(Update_UserInfo from,
			List<ContentItem> squareItems, long squareTime,
			List<ContentItem> followItems, long followTime,
			List<TopicItem> topics, Map<Long, List<Participant>> contestants) {
		// clearState has an empty body, so entries left by earlier routes remain alongside the
		// ones written below.
		clearState();
		// Each tab's list is paired with a long time value under its own key: SquareData with
		// SquareTime, FollowData with FollowTime.
		pendingExtras.put(DataKey.SquareData, squareItems);
		pendingExtras.put(DataKey.SquareTime, squareTime);
		pendingExtras.put(DataKey.FollowData, followItems);
		pendingExtras.put(DataKey.FollowTime, followTime);
		pendingExtras.put(DataKey.TopicData, topics);
		pendingExtras.put(DataKey.ParticipantData, contestants);
		// This variant writes no TopSquareData or AdvertiseData; the WelcomeActivity version adds
		// both.
		from.startActivityDirect(new Intent(from, MainActivity.class));
		from.finishActivity();
	}

	/** 打开粉丝列表页（个人空间发起） */
	public static void openMyFans(UserZoneActivity from) {
		from.startActivityDirect(new Intent(from, MyFansList.class));
	}

	/** 打开用户信息页 */
	public static void openInfo(UserZoneActivity from, long userId) {
		// Only the user id is written; this route stores no BACK value.
		pendingExtras.put(DataKey.UserId, userId);
		from.startActivityDirect(new Intent(from, InfoActivity.class));
	}

	/** 打开关注/粉丝列表页（个人空间发起） */
	public static void openFollowList(UserZoneActivity from, String title, int state) {
		pendingExtras.put(DataKey.Title, title);
		pendingExtras.put(DataKey.STATE, state);
		from.startActivityDirect(new Intent(from, FollowListActivity.class));
	}

	/** 打开内容详情页（个人空间发起） */
	public static void openDetail(UserZoneActivity from, ContentItem item) {
		pendingExtras.put(DataKey.ContentItem, item);
		from.startActivityDirect(new Intent(from, DetailActivity.class));
	}

	/** 打开图片查看器（个人空间发起） */
	public static void openImageViewer(UserZoneActivity from, String[] urls, String[] bigUrls, int position,
			boolean isImage, boolean isLocal, int requestCode, ActivityResultListener listener) {
		pendingExtras.put(DataKey.URLS, urls);
		pendingExtras.put(DataKey.BTURLS, bigUrls);
		pendingExtras.put(DataKey.POSTION, position);
		pendingExtras.put(DataKey.ISIMAGE, isImage);
		pendingExtras.put(DataKey.ISLOCAL, isLocal);
		pendingExtras.put(DataKey.STATE, 6);
		from.startActivityForResultWithCallback(new Intent(from, ViewPagerActivity.class), requestCode, listener);
	}

	/** 打开私信撰写页（个人空间发起） */
	public static void openPrivateLetter(UserZoneActivity from, long targetId, String targetName) {
		pendingExtras.put(DataKey.TargetId, targetId);
		pendingExtras.put(DataKey.Name, targetName);
		from.startActivityDirect(new Intent(from, WritePrivateLetter.class));
	}

	/** 打开完善用户信息页（个人空间发起） */
	public static void openUpdateUserInfo(UserZoneActivity from, long userId, String title, int state) {
		// Title here holds the given title, with no email or password entries, unlike the login,
		// register and welcome routes that put the device token under this key.
		pendingExtras.put(DataKey.Title, title);
		pendingExtras.put(DataKey.STATE, state);
		pendingExtras.put(DataKey.UserId, userId);
		// Unlike the other openUpdateUserInfo routes, the caller's finishActivity is not called
		// here.
		from.startActivityDirect(new Intent(from, Update_UserInfo.class));
	}

	/** 调起系统播放器播放视频 */
	public static void playVideo(VideoPlayActivity from, Uri videoUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(videoUri, "video/*");
		from.startActivityDirect(intent);
	}

	/** 打开个人空间页（投票页发起） */
	public static void openUserZone(VoteActivity from, long userId, int back) {
		pendingExtras.put(DataKey.UserId, userId);
		pendingExtras.put(DataKey.BACK, back);
		from.startActivityDirect(new Intent(from, UserZoneActivity.class));
	}

	/** 打开完善用户信息页（引导页发起） */
	public static void openUpdateUserInfo(WelcomeActivity from, long userId, String email,
			String password, String deviceToken, int state) {
		pendingExtras.put(DataKey.Title, deviceToken);
		pendingExtras.put(DataKey.Name, email);
		pendingExtras.put(DataKey.PWD, password);
		pendingExtras.put(DataKey.STATE, state);
		pendingExtras.put(DataKey.UserId, userId);
		from.startActivityDirect(new Intent(from, Update_UserInfo.class));
		from.finishActivity();
	}

	/** 跳转到主页并携带全部Tab数据（含广告、顶部广场） */
	public static void openMainWithData(WelcomeActivity from,
			List<ContentItem> squareItems, long squareTime,
			List<ContentItem> followItems, long followTime,
			List<TopicItem> topics, Map<Long, List<Participant>> contestants,
			List<Advertise> advertises, List<ContentItem> topSquareItems) {
		clearState();
		// Writes the top-square list, then the same six entries as the Update_UserInfo variant,
		// then AdvertiseData.
		pendingExtras.put(DataKey.TopSquareData, topSquareItems);
		pendingExtras.put(DataKey.SquareData, squareItems);
		pendingExtras.put(DataKey.SquareTime, squareTime);
		pendingExtras.put(DataKey.FollowData, followItems);
		pendingExtras.put(DataKey.FollowTime, followTime);
		pendingExtras.put(DataKey.TopicData, topics);
		pendingExtras.put(DataKey.ParticipantData, contestants);
		pendingExtras.put(DataKey.AdvertiseData, advertises);
		from.startActivityDirect(new Intent(from, MainActivity.class));
		from.finishActivity();
	}

	/** 打开关于页 */
	public static void openAbout(AboutNorlaLix from) {
		from.startActivityDirect(new Intent(from, About.class));
	}

	/** 从登录页跳转主页 */
	public static void openMain(LoginActivity from) {
		// No finishActivity here, unlike openReg from the same page.
		from.startActivityDirect(new Intent(from, MainActivity.class));
	}

	/** 打开美女列表页 */
	public static void openShowGirl(MainActivity from, int category) {
		pendingExtras.put(DataKey.Mark, category);
		from.startActivityDirect(new Intent(from, ShowGirlActivity.class));
	}

	/** 打开关于STARSHOW页 */
	public static void openAboutNorlaLix(SettingActivity from) {
		from.startActivityDirect(new Intent(from, AboutNorlaLix.class));
	}

	/** 从个人空间返回主页（关闭当前页） */
	public static void openMain(UserZoneActivity from) {
		from.startActivityDirect(new Intent(from, MainActivity.class));
		from.finishActivity();
	}

	/** 打开使用帮助页 */
	public static void openHelp(AboutNorlaLix from) {
		from.startActivityDirect(new Intent(from, HelpActivity.class));
	}

	/** 打开注册页（登录页发起） */
	public static void openReg(LoginActivity from) {
		from.startActivityDirect(new Intent(from, RegActivity.class));
		// The login page's finishActivity is called once the register page has been started.
		from.finishActivity();
	}

	/** 打开单聊页（主页发起） */
	public static void openChat(MainActivity from, long targetId, String name, String headportrait) {
		// TargetId and Name as in openPrivateLetter, plus the head portrait string under
		// Headportrait.
		pendingExtras.put(DataKey.TargetId, targetId);
		pendingExtras.put(DataKey.Name, name);
		pendingExtras.put(DataKey.Headportrait, headportrait);
		from.startActivityDirect(new Intent(from, MessageActivity.class));
	}

	/** 打开Response页（关于页发起） */
	public static void openResponse(AboutNorlaLix from) {
		// Same Response target as the SettingSetActivity overload, with nothing stored in the map.
		from.startActivityDirect(new Intent(from, Response.class));
	}
}
