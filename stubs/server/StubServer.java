package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stands in for the app's server and its upload/file host, which can't be had here. Data is kept
 * in memory; topics with their participants and news, adverts, pinned posts and their authors
 * come from a data file loaded at start. Requests are {@code POST /<path>} with
 * {@code {"head":{"requestType","userId","chcode"},"con":{...}}}; replies are
 * {@code {"head":{"resultCode","resultMsg"},"con":{...}}}. Files are uploaded to {@code POST
 * /upload} (multipart {@code file1}, {@code file_type}) and served from {@code GET /files/NAME}.
 *
 * Run alone: {@code java server.StubServer PORT DATA_FILE}.
 */
public class StubServer {

	/**
	 * Milliseconds in a day. Seed records give daysAgo, and load() turns it into createTime = now
	 * - daysAgo * DAY, so 2 days ago becomes now - 172800000.
	 */
	static final long DAY = 24L * 3600 * 1000;
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/**
	 * Passwords must arrive as exactly 32 hex digits; registration refuses any other length or
	 * character.
	 */
	private static final Pattern MD5 = Pattern.compile("^[0-9a-fA-F]{32}$");

	private final HttpServer http;
	private final String base;
	/**
	 * newId() pre-increments, so the first id handed out is 1001. This one counter serves users,
	 * contents, comments, praises, follows, letters, messages and uploaded file names alike.
	 */
	private long nextId = 1000;

	/**
	 * Each map is keyed by its record's own id and keeps insertion order, which is the order
	 * answer() meets rows in before page() sorts them.
	 */
	final Map<Long, JSONObject> users = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> contents = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> comments = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> praises = new LinkedHashMap<Long, JSONObject>();
	/** follow records: id, userId (follower), targetUserId */
	final Map<Long, JSONObject> follows = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> letters = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> sysMsgs = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> activities = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> participants = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> news = new LinkedHashMap<Long, JSONObject>();
	final Map<Long, JSONObject> adverts = new LinkedHashMap<Long, JSONObject>();
	final List<JSONObject> feedback = new ArrayList<JSONObject>();
	/**
	 * Keys have the form reporterId:reportedUserId, so a second report of the same pair is
	 * refused.
	 */
	final Set<String> reports = new HashSet<String>();
	/**
	 * Keys have the form voterId:activityUserId, which allows one vote per voter per participant
	 * entry.
	 */
	final Set<String> votes = new HashSet<String>();
	/**
	 * Served bytes by file name. They are seeded from Base64 in the data file and added to by
	 * upload().
	 */
	final Map<String, byte[]> files = new HashMap<String, byte[]>();

	public StubServer(int port, String dataFile) throws IOException {
		// With port 0 the system chooses a free port. base is read from the bound address, so it
		// always holds the real port.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		// Seeding finishes before any context exists, so no request can see half-loaded data; an
		// unreadable file or bad JSON makes the constructor throw.
		load(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		// One Handler serves every context. HttpServer matches contexts by path prefix, so
		// /files/x reaches it, and a path under none of these gets HttpServer's own 404.
		Handler handler = new Handler();
		for (String path : new String[] { "/user", "/content", "/attention", "/privateLetter", "/activity",
				"/advertisement", "/upload", "/files/" }) {
			http.createContext(path, handler);
		}
	}

	public static void main(String[] args) throws IOException {
		// Takes a port and a data file path; with port 0 the printed address shows which port was
		// chosen.
		StubServer server = new StubServer(Integer.parseInt(args[0]), args[1]);
		server.start();
		System.out.println("server at " + server.getBaseUrl());
	}

	public void start() {
		http.start();
	}

	public void stop() {
		// A delay of 0 stops at once, without waiting for exchanges still in progress.
		http.stop(0);
	}

	public String getBaseUrl() {
		return base;
	}

	public String getUploadUrl() {
		return base + "/upload";
	}

	/**
	 * Synchronized on the same monitor that answer() and the upload branch hold, so ids stay
	 * unique.
	 */
	synchronized long newId() {
		return ++nextId;
	}

	private String url(String path) {
		return path == null || path.startsWith("http") ? path : base + "/" + path;
	}

	/**
	 * The files, users, contents, activities and advertisements lists must all be present, and so
	 * must each content's fileList; an activity's participants and news are optional. The parsed
	 * objects themselves are stored and changed in place.
	 */
	private void load(String text) {
		JSONObject data = JSON.parseObject(text);
		long now = System.currentTimeMillis();
		// Seed files are decoded first, so later records can point at them by name.
		JSONObject seedFiles = data.getJSONObject("files");
		for (String name : seedFiles.keySet()) {
			files.put(name, Base64.getDecoder().decode(seedFiles.getString(name)));
		}
		for (JSONObject u : data.getJSONArray("users").toJavaList(JSONObject.class)) {
			u.put("headportrait", url(u.getString("headportrait")));
			u.put("createTime", now - u.getLongValue("daysAgo") * DAY);
			users.put(u.getLong("userId"), u);
		}
		for (JSONObject c : data.getJSONArray("contents").toJavaList(JSONObject.class)) {
			JSONArray fileList = c.getJSONArray("fileList");
			for (int i = 0; i < fileList.size(); i++) {
				JSONObject f = fileList.getJSONObject(i);
				f.put("filePath", url(f.getString("filePath")));
				f.put("thumbPath", url(f.getString("thumbPath")));
			}
			c.put("createTime", now - c.getLongValue("daysAgo") * DAY);
			contents.put(c.getLong("contentId"), c);
		}
		for (JSONObject a : data.getJSONArray("activities").toJavaList(JSONObject.class)) {
			a.put("backgroundPic", url(a.getString("backgroundPic")));
			a.put("createTime", now - a.getLongValue("daysAgo") * DAY);
			// Participants and news are taken off the activity, so they live only in their own
			// maps and are not sent with every activity list.
			JSONArray people = (JSONArray) a.remove("participants");
			for (int i = 0; people != null && i < people.size(); i++) {
				JSONObject p = people.getJSONObject(i);
				p.put("activityId", a.getLong("activityId"));
				// Participants are keyed by activityUserId. This is also the key page() sorts them
				// by in 6002 and the key votes are counted per.
				participants.put(p.getLong("activityUserId"), p);
			}
			JSONArray items = (JSONArray) a.remove("news");
			for (int i = 0; items != null && i < items.size(); i++) {
				JSONObject n = items.getJSONObject(i);
				n.put("activityId", a.getLong("activityId"));
				// News always gets its activity's createTime, whatever the seed gave.
				n.put("createTime", a.getLongValue("createTime"));
				// Only newsType 1 keeps content as given; for every other type content is a path
				// that url() makes absolute.
				if (n.getIntValue("newsType") != 1) {
					n.put("content", url(n.getString("content")));
				}
				news.put(n.getLong("newsId"), n);
			}
			activities.put(a.getLong("activityId"), a);
		}
		for (JSONObject ad : data.getJSONArray("advertisements").toJavaList(JSONObject.class)) {
			ad.put("imgPath", url(ad.getString("imgPath")));
			adverts.put(ad.getLong("advertisementId"), ad);
		}
	}

	/** A reply: resultCode 0 with con, or a failure code with its message. */
	static final class Reply {
		final int code;
		final String msg;
		final JSONObject con;

		Reply(int code, String msg, JSONObject con) {
			this.code = code;
			this.msg = msg;
			this.con = con;
		}
	}

	/**
	 * Arguments alternate key and value, and con keeps them in that order. With no arguments con
	 * is empty; an odd count throws ArrayIndexOutOfBoundsException on the last key.
	 */
	static Reply ok(Object... keyValues) {
		JSONObject con = new JSONObject(true);
		for (int i = 0; i < keyValues.length; i += 2) {
			con.put((String) keyValues[i], keyValues[i + 1]);
		}
		return new Reply(0, "", con);
	}

	/**
	 * con is null, so handle() sends only the head.
	 */
	static Reply fail(int code, String msg) {
		return new Reply(code, msg, null);
	}

	/** Ids strictly below maxId, newest (highest id) first, at most pageSize. */
	static List<JSONObject> page(List<JSONObject> rows, String idKey, JSONObject con) {
		// maxId may arrive as a number or a string; both are read through getString and parsed,
		// and a non-numeric value throws NumberFormatException. A missing maxId or pageSize means
		// no bound.
		long maxId = con.containsKey("maxId") ? Long.parseLong(con.getString("maxId")) : Long.MAX_VALUE;
		long size = con.containsKey("pageSize") ? con.getLongValue("pageSize") : Long.MAX_VALUE;
		// Sorts a copy of the list, but the rows in it are the caller's own objects, not copies.
		List<JSONObject> sorted = new ArrayList<JSONObject>(rows);
		Collections.sort(sorted, new IdDescending(idKey));
		List<JSONObject> out = new ArrayList<JSONObject>();
		// Example: ids 3, 9, 5 with maxId 9 and pageSize 1 sort to 9, 5, 3. 9 is not below 9, 5 is
		// taken, and 3 is dropped by the size, giving [5].
		for (JSONObject row : sorted) {
			if (row.getLongValue(idKey) < maxId && out.size() < size) {
				out.add(row);
			}
		}
		return out;
	}

	/**
	 * Highest id first. A row without the key reads as 0 and sorts after positive ids.
	 */
	static final class IdDescending implements Comparator<JSONObject> {
		private final String key;

		IdDescending(String key) {
			this.key = key;
		}

		@Override
		public int compare(JSONObject a, JSONObject b) {
			return Long.compare(b.getLongValue(key), a.getLongValue(key));
		}
	}

	/**
	 * Higher count first. Ties go to the lower sum of userId and contentId, with a missing key
	 * read as 0. Example: two rows with count 4, one with userId 7 and contentId 1002 (sum 1009)
	 * and one with userId 3 and contentId 1010 (sum 1013); the first comes first.
	 */
	static final class CountDescending implements Comparator<JSONObject> {
		private final String key;

		CountDescending(String key) {
			this.key = key;
		}

		@Override
		public int compare(JSONObject a, JSONObject b) {
			int c = Integer.compare(b.getIntValue(key), a.getIntValue(key));
			return c != 0 ? c : Long.compare(a.getLongValue("userId") + a.getLongValue("contentId"),
					b.getLongValue("userId") + b.getLongValue("contentId"));
		}
	}

	/**
	 * me is the userId from the envelope's head, 0 when absent. path plays no part except in the
	 * unknown-type message, so any type works on any registered path. Being synchronized, each
	 * case reads and changes the maps with no other request running.
	 */
	synchronized Reply answer(String path, int type, long me, JSONObject con) {
		switch (type) {
		// Another user's profile. Viewing it counts a browse, except when me views their own.
		// fansCount and attentionMark are worked out from follows on every call.
		case 1001: {
			JSONObject target = users.get(con.getLong("targetUserId"));
			if (target == null) {
				return fail(-1000, "用户不存在");
			}
			if (target.getLongValue("userId") != me) {
				target.put("browseCount", target.getIntValue("browseCount") + 1);
			}
			JSONObject zone = pick(target, "userId", "nickname", "headportrait", "name", "backgroundPic", "autograph",
					"browseCount");
			zone.put("fansCount", fans(target.getLongValue("userId")).size());
			zone.put("attentionMark", isFollowing(me, target.getLongValue("userId")) ? 1 : 0);
			return ok("user", zone);
		}
		// Returns me's own profile; contentCount uses fileType 3, so posts of every type count.
		case 1002: {
			JSONObject u = users.get(me);
			if (u == null) {
				return fail(-1000, "登录异常");
			}
			JSONObject zone = pick(u, "userId", "nickname", "name", "headportrait", "autograph", "browseCount",
					"backgroundPic");
			zone.put("fansCount", fans(me).size());
			zone.put("attentionCount", followed(me).size());
			zone.put("contentCount", postsOf(me, 3).size());
			return ok("user", zone);
		}
		// Sends only the keys the record has, so missing fields are left out rather than sent as
		// null.
		case 3001: {
			JSONObject u = users.get(con.getLong("userId"));
			return u == null ? fail(-1000, "用户不存在") : ok("userInfo", pick(u, "userId", "nickname", "headportrait",
					"name", "sex", "cityId", "cityDistrictId", "autograph", "birthday", "hobby", "backgroundPic",
					"browseCount"));
		}
		// Only the owner may change a profile. A listed key is copied only when con contains it,
		// so keys left out keep their old values.
		case 3002: {
			JSONObject u = users.get(con.getLong("userId"));
			if (u == null || u.getLongValue("userId") != me) {
				return fail(-1000, "登录异常");
			}
			for (String key : new String[] { "headportrait", "sex", "birthday", "hobby", "nickname", "cityId",
					"autograph", "backgroundPic", "name", "cityDistrictId" }) {
				if (con.containsKey(key)) {
					u.put(key, con.get(key));
				}
			}
			return ok();
		}
		// System messages for me that have not been handed out yet; see undelivered().
		case 9001:
			return ok("systemInfoList", undelivered(sysMsgs, me, con));
		case 11001: {
			String account = con.getString("account");
			String password = con.getString("password");
			if (password == null || !MD5.matcher(password).matches()) {
				return fail(-80001, "密码长度错误");
			}
			if (account == null || !EMAIL.matcher(account).matches()) {
				return fail(-80003, "邮箱格式错误");
			}
			if (findAccount(account) != null) {
				return fail(-80002, "邮箱已被注册");
			}
			JSONObject u = new JSONObject(true);
			long id = newId();
			u.put("userId", id);
			u.put("account", account);
			// Stored in lower case; login compares ignoring case in any event.
			u.put("password", password.toLowerCase());
			u.put("name", account.substring(0, account.indexOf('@')));
			u.put("nickname", account.substring(0, account.indexOf('@')));
			u.put("sex", 2);
			u.put("createTime", System.currentTimeMillis());
			users.put(id, u);
			return ok("userId", id);
		}
		// The account and the password are both matched ignoring case. Each successful login
		// replaces chcode with a new random UUID. A missing password is compared as the string
		// null.
		case 11002: {
			JSONObject u = findAccount(con.getString("account"));
			if (u == null || !u.getString("password").equalsIgnoreCase(String.valueOf(con.getString("password")))) {
				return fail(-80004, "账号或密码错误");
			}
			u.put("chcode", UUID.randomUUID().toString());
			return ok("userId", u.getLongValue("userId"), "chcode", u.getString("chcode"));
		}
		// Replaces, in lower case, the password of the account found by its email.
		case 11003: {
			JSONObject u = findAccount(con.getString("account"));
			if (u == null) {
				return fail(-80005, "邮箱未注册");
			}
			u.put("password", con.getString("newPassword").toLowerCase());
			return ok();
		}
		// Needs non-blank content and contact; only those two keys and me are kept.
		case 13001: {
			if (isEmpty(con.getString("content")) || isEmpty(con.getString("contact"))) {
				return fail(-1, "内容和联系方式不能为空");
			}
			JSONObject f = pick(con, "content", "contact");
			f.put("userId", me);
			feedback.add(f);
			return ok();
		}
		// A repeat report of the same user by me is refused with -80006; nothing else about a
		// report is stored.
		case 14001: {
			if (!reports.add(me + ":" + con.getLongValue("byUserId"))) {
				return fail(-80006, "已经举报");
			}
			return ok();
		}
		// With selectType 1 the result gathers the posts of everyone con.userId follows; any other
		// value gives con.userId's own posts. postsOf() filters by fileType, then page() and
		// item() shape the rows for me.
		case 2001: {
			long userId = con.getLongValue("userId");
			int fileType = con.getIntValue("fileType");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			if (con.getIntValue("selectType") == 1) {
				for (Long target : followed(userId)) {
					rows.addAll(postsOf(target, fileType));
				}
			} else {
				rows = postsOf(userId, fileType);
			}
			return ok("contentList", items(page(rows, "contentId", con), me));
		}
		case 2002: {
			JSONObject c = contents.get(con.getLong("contentId"));
			if (c == null) {
				return fail(-1000, "内容不存在");
			}
			// The browse is counted before the reply is built, so the browseCount returned already
			// includes this view.
			c.put("browseCount", c.getIntValue("browseCount") + 1);
			JSONObject detail = item(c, me);
			JSONObject author = users.get(c.getLong("userId"));
			detail.put("autograph", author == null ? null : author.getString("autograph"));
			detail.put("browseCount", c.getIntValue("browseCount"));
			detail.put("praiseMark", findPraise(c.getLongValue("contentId"), me) == null ? 0 : 1);
			return ok("content", detail);
		}
		// Lists who praised one content, paged by praiseId, each row with the praiser's current
		// headportrait.
		case 2003: {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject p : praises.values()) {
				if (p.getLongValue("contentId") == con.getLongValue("contentId")) {
					JSONObject row = pick(p, "praiseId", "userId");
					row.put("headportrait", field(p.getLongValue("userId"), "headportrait"));
					rows.add(row);
				}
			}
			return ok("userList", page(rows, "praiseId", con));
		}
		// Comments are paged by commentId. Names and pictures are looked up at request time, so
		// they follow later profile changes; a targetUserId that matches no user gives a null
		// targetUserName.
		case 2004: {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : comments.values()) {
				if (c.getLongValue("contentId") == con.getLongValue("contentId")) {
					JSONObject row = pick(c, "commentId", "commentUserId", "content", "createTime", "targetUserId");
					row.put("userName", field(c.getLongValue("commentUserId"), "name"));
					row.put("userHeadportrait", field(c.getLongValue("commentUserId"), "headportrait"));
					row.put("targetUserName", field(c.getLongValue("targetUserId"), "name"));
					rows.add(row);
				}
			}
			return ok("commentList", page(rows, "commentId", con));
		}
		// mark 0 praises and mark 1 withdraws the praise. A request for the state that already
		// holds changes nothing, and the reply is the content's praise count after the step.
		case 2005: {
			long contentId = con.getLongValue("contentId");
			if (!users.containsKey(me) || !contents.containsKey(contentId)) {
				return fail(-1, "点赞失败");
			}
			JSONObject p = findPraise(contentId, me);
			if (con.getIntValue("mark") == 0 && p == null) {
				p = new JSONObject(true);
				p.put("praiseId", newId());
				p.put("contentId", contentId);
				p.put("userId", me);
				praises.put(p.getLong("praiseId"), p);
			} else if (con.getIntValue("mark") == 1 && p != null) {
				praises.remove(p.getLong("praiseId"));
			}
			return ok("praiseCount", count(praises, contentId));
		}
		case 2006: {
			long contentId = con.getLongValue("contentId");
			if (!users.containsKey(me) || !contents.containsKey(contentId) || isEmpty(con.getString("content"))) {
				return fail(-1, "评论失败");
			}
			JSONObject c = new JSONObject(true);
			c.put("commentId", newId());
			c.put("contentId", contentId);
			c.put("commentUserId", me);
			// Reads as 0 when the request gives no targetUserId.
			c.put("targetUserId", con.getLongValue("targetUserId"));
			c.put("content", con.getString("content"));
			c.put("createTime", System.currentTimeMillis());
			comments.put(c.getLong("commentId"), c);
			return ok("commentCount", count(comments, contentId));
		}
		case 2007: {
			if (!users.containsKey(me)) {
				return fail(-1000, "登录异常");
			}
			JSONObject c = new JSONObject(true);
			c.put("contentId", newId());
			c.put("userId", me);
			c.put("contentDescribe", con.getString("contentDescribe"));
			c.put("createTime", System.currentTimeMillis());
			// The file list is stored exactly as sent, with a new fileId written onto each entry;
			// a missing list becomes an empty one.
			JSONArray fileList = con.getJSONArray("fileList");
			for (int i = 0; fileList != null && i < fileList.size(); i++) {
				fileList.getJSONObject(i).put("fileId", newId());
			}
			c.put("fileList", fileList == null ? new JSONArray() : fileList);
			contents.put(c.getLong("contentId"), c);
			return ok("contentId", c.getLong("contentId"));
		}
		case 2008: {
			JSONObject c = contents.get(con.getLong("contentId"));
			// Only the author may delete a content.
			if (c == null || c.getLongValue("userId") != me) {
				return fail(-1, "删除失败");
			}
			contents.remove(c.getLong("contentId"));
			return ok();
		}
		case 2009: {
			// The window is 30 days when rankMark is 2 and 7 days otherwise.
			long since = System.currentTimeMillis() - (con.getIntValue("rankMark") == 2 ? 30 : 7) * DAY;
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : contents.values()) {
				// Only contents whose first file has fileType 1 are ranked; contents with no files
				// give -1 and are left out.
				if (c.getLongValue("createTime") >= since && firstFileType(c) == 1) {
					rows.add(item(c, me));
				}
			}
			Collections.sort(rows, new CountDescending("praiseCount"));
			// A missing pageSize reads as 0 and gives an empty list.
			return ok("contentList", rows.subList(0, Math.min(rows.size(), con.getIntValue("pageSize"))));
		}
		// 7001 lists contents whose isTop is false or absent, and 7002 those with isTop true; both
		// are paged by contentId.
		case 7001:
		case 7002: {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : contents.values()) {
				if (c.getBooleanValue("isTop") == (type == 7002)) {
					rows.add(c);
				}
			}
			return ok("contentList", items(page(rows, "contentId", con), me));
		}
		case 5001: {
			long target = con.getLongValue("targetUserId");
			if (!users.containsKey(me) || !users.containsKey(target) || target == me) {
				return fail(-1, "关注失败");
			}
			// mark 0 follows and any other value unfollows.
			boolean follow = con.getIntValue("mark") == 0;
			// A record and a system message to the target are written only when the state actually
			// changes, so repeated follows send a single message.
			if (follow != isFollowing(me, target)) {
				if (follow) {
					JSONObject f = new JSONObject(true);
					f.put("id", newId());
					f.put("userId", me);
					f.put("targetUserId", target);
					follows.put(f.getLong("id"), f);
				} else {
					// findFollow() returns the stored record, and removing it through values()
					// drops that entry from the map.
					follows.values().remove(findFollow(me, target));
				}
				JSONObject msg = new JSONObject(true);
				msg.put("id", newId());
				msg.put("toUserId", target);
				msg.put("userId", me);
				msg.put("systemType", follow ? 1 : 2);
				msg.put("content", follow ? "关注了你" : "取消了对你的关注");
				msg.put("createTime", System.currentTimeMillis());
				sysMsgs.put(msg.getLong("id"), msg);
			}
			return ok("attentionMark", follow ? 1 : 0);
		}
		// 5002 lists the users me follows, and 5003 the users who follow me. Rows are paged by the
		// follow record's id, so the newest follows come first.
		case 5002:
		case 5003: {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject f : follows.values()) {
				long other = type == 5002 ? f.getLongValue("targetUserId") : f.getLongValue("userId");
				long self = type == 5002 ? f.getLongValue("userId") : f.getLongValue("targetUserId");
				if (self == me) {
					JSONObject row = pick(users.get(other), "userId", "headportrait", "name", "autograph", "nickname");
					// The nickname is sent under both nickname and nickame.
					row.put("nickame", row.getString("nickname"));
					row.put("id", f.getLongValue("id"));
					rows.add(row);
				}
			}
			return ok("userList", page(rows, "id", con));
		}
		// Needs both users to exist and the content to be non-blank; the letter waits in letters
		// until 4002 hands it out.
		case 4001: {
			long target = con.getLongValue("targetUserId");
			if (!users.containsKey(me) || !users.containsKey(target) || isEmpty(con.getString("content"))) {
				return fail(-1, "发送失败");
			}
			JSONObject l = new JSONObject(true);
			l.put("letterId", newId());
			l.put("toUserId", target);
			l.put("userId", me);
			l.put("content", con.getString("content"));
			l.put("createTime", System.currentTimeMillis());
			letters.put(l.getLong("letterId"), l);
			return ok("letterId", l.getLong("letterId"));
		}
		case 4002:
			// Letters to me that have not been handed out yet; see undelivered().
			return ok("privateLetterList", undelivered(letters, me, con));
		case 6001:
			// Activities are returned as stored, paged by activityId.
			return ok("activityList", page(new ArrayList<JSONObject>(activities.values()), "activityId", con));
		case 6002: {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			// Each participant row takes its profile fields from the user and its pollCount from
			// the participant entry.
			for (JSONObject p : participants.values()) {
				if (p.getLongValue("activityId") == con.getLongValue("activityId")) {
					JSONObject row = pick(users.get(p.getLong("userId")), "userId", "nickname", "name", "headportrait",
							"autograph");
					row.put("activityUserId", p.getLongValue("activityUserId"));
					row.put("pollCount", p.getIntValue("pollCount"));
					rows.add(row);
				}
			}
			return ok("userList", page(rows, "activityUserId", con));
		}
		case 6003: {
			JSONObject a = activities.get(con.getLong("activityId"));
			if (a == null) {
				return fail(-1, "活动不存在");
			}
			// Counts one more browse and returns the new total.
			a.put("browseCount", a.getIntValue("browseCount") + 1);
			return ok("browseCount", a.getIntValue("browseCount"));
		}
		case 6004:
		case 6005: {
			// The window is 30 days when rankType is 2 and 7 days otherwise.
			long since = System.currentTimeMillis() - (con.getIntValue("rankType") == 2 ? 30 : 7) * DAY;
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject u : users.values()) {
				long id = u.getLongValue("userId");
				int polls = polls(id);
				// 6004 keeps users created within the window, whatever their number of fans; 6005
				// keeps every user with at least one poll and ignores the window.
				if (type == 6004 ? u.getLongValue("createTime") >= since : polls > 0) {
					JSONObject row = pick(u, "userId", "nickname", "headportrait", "name", "autograph");
					row.put("showgirlId", id);
					row.put("fansCount", fans(id).size());
					row.put("pollCount", polls);
					rows.add(row);
				}
			}
			Collections.sort(rows, new CountDescending(type == 6004 ? "fansCount" : "pollCount"));
			// The list is cut to pageSize before numbering, so rankingId runs from 1 over exactly
			// what is sent; a missing pageSize sends none.
			rows = rows.subList(0, Math.min(rows.size(), con.getIntValue("pageSize")));
			for (int i = 0; i < rows.size(); i++) {
				rows.get(i).put("rankingId", i + 1);
			}
			return ok("rankingList", rows);
		}
		case 6006: {
			if (!users.containsKey(me)) {
				return fail(-1000, "请先登录");
			}
			for (JSONObject p : participants.values()) {
				if (p.getLongValue("activityId") == con.getLongValue("activityId")
						&& p.getLongValue("userId") == con.getLongValue("targetUserId")) {
					// A refused vote leaves every count unchanged.
					if (!votes.add(me + ":" + p.getLongValue("activityUserId"))) {
						return fail(-1, "已经投过票了");
					}
					p.put("pollCount", p.getIntValue("pollCount") + 1);
					return ok("pollCount", p.getIntValue("pollCount"));
				}
			}
			// Reached when no participant of this activity has the given targetUserId.
			return fail(-1, "参与者不存在");
		}
		// Returns all news of one activity, unpaged and in seed order.
		case 6007: {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject n : news.values()) {
				if (n.getLongValue("activityId") == con.getLongValue("activityId")) {
					rows.add(n);
				}
			}
			return ok("newsList", rows);
		}
		case 12001:
			// Adverts are returned as stored, paged by advertisementId.
			return ok("advertisementList", page(new ArrayList<JSONObject>(adverts.values()), "advertisementId", con));
		default:
			return fail(-1, "unknown request " + type + " on " + path);
		}
	}

	private static boolean isEmpty(String s) {
		// A string of only whitespace counts as empty.
		return s == null || s.trim().isEmpty();
	}

	/**
	 * Copies only the keys that from contains into an ordered object. Values are shared, not
	 * copied, so nested arrays such as fileList remain the stored ones.
	 */
	private static JSONObject pick(JSONObject from, String... keys) {
		JSONObject out = new JSONObject(true);
		for (String key : keys) {
			if (from.containsKey(key)) {
				out.put(key, from.get(key));
			}
		}
		return out;
	}

	/**
	 * Gives null for an unknown user or a missing key.
	 */
	private Object field(long userId, String key) {
		JSONObject u = users.get(userId);
		return u == null ? null : u.get(key);
	}

	/**
	 * Matches ignoring case; users without an account never match.
	 */
	private JSONObject findAccount(String account) {
		for (JSONObject u : users.values()) {
			if (u.getString("account") != null && u.getString("account").equalsIgnoreCase(account)) {
				return u;
			}
		}
		return null;
	}

	private JSONObject findPraise(long contentId, long userId) {
		for (JSONObject p : praises.values()) {
			if (p.getLongValue("contentId") == contentId && p.getLongValue("userId") == userId) {
				return p;
			}
		}
		return null;
	}

	private JSONObject findFollow(long userId, long target) {
		for (JSONObject f : follows.values()) {
			if (f.getLongValue("userId") == userId && f.getLongValue("targetUserId") == target) {
				return f;
			}
		}
		return null;
	}

	private boolean isFollowing(long userId, long target) {
		return findFollow(userId, target) != null;
	}

	/**
	 * Gives one entry per follow record, so the list's size is the follow count.
	 */
	private List<Long> followed(long userId) {
		List<Long> out = new ArrayList<Long>();
		for (JSONObject f : follows.values()) {
			if (f.getLongValue("userId") == userId) {
				out.add(f.getLongValue("targetUserId"));
			}
		}
		return out;
	}

	private List<Long> fans(long userId) {
		List<Long> out = new ArrayList<Long>();
		for (JSONObject f : follows.values()) {
			if (f.getLongValue("targetUserId") == userId) {
				out.add(f.getLongValue("userId"));
			}
		}
		return out;
	}

	/**
	 * Sums the user's polls over all activities.
	 */
	private int polls(long userId) {
		int sum = 0;
		for (JSONObject p : participants.values()) {
			if (p.getLongValue("userId") == userId) {
				sum += p.getIntValue("pollCount");
			}
		}
		return sum;
	}

	/**
	 * Works on any map whose rows carry contentId; answer() uses it for both praises and comments.
	 */
	private static int count(Map<Long, JSONObject> rows, long contentId) {
		int n = 0;
		for (JSONObject row : rows.values()) {
			if (row.getLongValue("contentId") == contentId) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Gives -1 when there are no files, which matches no filter except fileType 3.
	 */
	private static int firstFileType(JSONObject content) {
		JSONArray fileList = content.getJSONArray("fileList");
		return fileList == null || fileList.isEmpty() ? -1 : fileList.getJSONObject(0).getIntValue("fileType");
	}

	/** A user's posts: fileType 0 images, 1 videos, 3 any. */
	private List<JSONObject> postsOf(long userId, int fileType) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : contents.values()) {
			if (c.getLongValue("userId") == userId && (fileType == 3 || firstFileType(c) == fileType)) {
				out.add(c);
			}
		}
		return out;
	}

	/**
	 * Builds one list row for viewer. Author fields are looked up at call time, attentionMark
	 * shows whether viewer follows the author, and praise and comment counts are recounted on
	 * every call.
	 */
	private JSONObject item(JSONObject c, long viewer) {
		JSONObject out = pick(c, "contentId", "userId", "createTime", "contentDescribe", "fileList");
		long author = c.getLongValue("userId");
		out.put("name", field(author, "name"));
		out.put("nickname", field(author, "nickname"));
		out.put("headportrait", field(author, "headportrait"));
		out.put("attentionMark", isFollowing(viewer, author) ? 1 : 0);
		out.put("praiseCount", count(praises, c.getLongValue("contentId")));
		out.put("commentCount", count(comments, c.getLongValue("contentId")));
		return out;
	}

	private List<JSONObject> items(List<JSONObject> rows, long viewer) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : rows) {
			out.add(item(c, viewer));
		}
		return out;
	}

	/**
	 * Letters or system messages to userId that were not handed out yet; each is handed out once.
	 */
	private List<JSONObject> undelivered(Map<Long, JSONObject> rows, long userId, JSONObject con) {
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject row : rows.values()) {
			if (row.getLongValue("toUserId") == userId && !row.getBooleanValue("delivered")) {
				mine.add(row);
			}
		}
		// The id key is chosen by which map was passed: letterId for letters and id for system
		// messages. systemType is only present on system messages.
		String idKey = rows == letters ? "letterId" : "id";
		List<JSONObject> out = new ArrayList<JSONObject>();
		// Only the rows page() lets through are marked delivered, so with pageSize 10 and 15
		// waiting, 5 are left for the next call.
		for (JSONObject row : page(mine, idKey, con)) {
			row.put("delivered", true);
			JSONObject item = pick(row, idKey, "userId", "content", "createTime", "systemType");
			item.put("headportrait", field(row.getLongValue("userId"), "headportrait"));
			item.put("name", field(row.getLongValue("userId"), "name"));
			item.put("nickname", field(row.getLongValue("userId"), "nickname"));
			out.add(item);
		}
		return out;
	}

	private String upload(byte[] body, String contentType) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
		// ISO-8859-1 maps each byte to one char and back unchanged, so binary file data survives
		// the string split.
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String fileType = "img";
		byte[] file = null;
		String fileName = "file";
		for (String part : text.split(Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			// Parts without a blank line, such as the empty text before the first boundary and the
			// closing --, are skipped.
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			// Drops the CRLF that comes before the next boundary.
			String value = part.substring(split + 4, part.length() - 2);
			if (head.contains("name=\"file_type\"")) {
				fileType = value;
			} else if (head.contains("name=\"file1\"")) {
				file = value.getBytes(StandardCharsets.ISO_8859_1);
				int start = head.indexOf("filename=\"") + 10;
				fileName = head.substring(start, head.indexOf('"', start));
			}
		}
		// A body without a file1 part gets this failure JSON with HTTP 200.
		if (file == null) {
			return "{\"STATUS\":\"FALSE\",\"message\":\"no file1\"}";
		}
		// Characters other than letters, digits, underscore and dot become underscores, e.g. my
		// clip.mp4 with id 1001 is stored as 1001_my_clip.mp4.
		String name = newId() + "_" + fileName.replaceAll("[^\\w.]", "_");
		files.put(name, file);
		String thumb = name;
		// Any file_type other than video makes the thumbnail the file itself. A video's thumbnail
		// serves the seeded placeholder.png bytes; if the data file has no such entry, the
		// thumbnail answers 404.
		if ("video".equals(fileType)) {
			thumb = "thumb_" + name + ".png";
			files.put(thumb, files.get("placeholder.png"));
		}
		JSONObject reply = new JSONObject(true);
		reply.put("STATUS", "TRUE");
		reply.put("file_name", base + "/files/" + name);
		reply.put("thumbnails_name", base + "/files/" + thumb);
		reply.put("message", "");
		return reply.toJSONString();
	}

	/**
	 * Reads the whole body first, then builds the bytes, status and type for the chosen branch and
	 * writes them once at the end with their exact length.
	 */
	private class Handler implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			byte[] out;
			int status = 200;
			String type = "application/json; charset=utf-8";
			if (path.startsWith("/files/")) {
				synchronized (StubServer.this) {
					// Strips the seven characters of /files/ to get the stored name.
					out = files.get(path.substring(7));
				}
				if (out == null) {
					status = 404;
					out = "not found".getBytes(StandardCharsets.UTF_8);
				}
				type = "application/octet-stream";
			} else if (path.equals("/upload")) {
				synchronized (StubServer.this) {
					out = upload(body, ex.getRequestHeaders().getFirst("Content-Type")).getBytes(StandardCharsets.UTF_8);
				}
			} else {
				// A body that is not JSON, or that has no head, throws out of handle() before any
				// reply is written. A missing con is passed to answer() as an empty object.
				JSONObject req = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
				JSONObject head = req.getJSONObject("head");
				JSONObject con = req.getJSONObject("con");
				Reply reply = answer(path, head.getIntValue("requestType"), head.getLongValue("userId"),
						con == null ? new JSONObject() : con);
				JSONObject replyHead = new JSONObject(true);
				replyHead.put("resultCode", reply.code);
				replyHead.put("resultMsg", reply.msg);
				JSONObject all = new JSONObject(true);
				all.put("head", replyHead);
				// Failures carry no con, so only the head is sent.
				if (reply.con != null) {
					all.put("con", reply.con);
				}
				out = all.toJSONString().getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		// Reads until the stream reports its end with -1.
		for (int n; (n = in.read(chunk)) > 0;) {
			buf.write(chunk, 0, n);
		}
		return buf.toByteArray();
	}
}
