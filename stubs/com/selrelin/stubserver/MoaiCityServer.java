/*
 * Stand-in for the MoaiCity SDK server and its log host (the maker's own servers, which cannot be
 * had). A plain HTTP server on loopback that keeps users, passwords, tokens, avatars, point logs,
 * purchases, props, items, achievements and messages in memory and answers what
 * ApiUtils (api/ and sapi/), BillingGoogle (googlepurchaseway) and ReportUtils (errorReport) send.
 * start() sets the system property moaicity.server to its root URL; after stop() calls to it are refused.
 */
package com.selrelin.stubserver;

import com.selrelin.common.utils.SysUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoaiCityServer implements HttpHandler {

	public static final String PROPERTY = SysUtils.SERVER_SETTING;

	private static final String[] GAMES = { "action9", "header", "jujufly", "moaijump", "moaislots",
			"moaitotem", "raraku", "sweetyheaven", "warbot" };

	private static MoaiCityServer sServer = null;
	/** Kept over stop and start, so the URL that the client has taken stays right. */
	private static int sPort = 0;

	private final HttpServer mHttp;
	private final String mBaseURL;
	private final Map<String, User> mUsers = new LinkedHashMap<String, User>();
	private final Map<String, byte[]> mAvatars = new HashMap<String, byte[]>();
	private final JSONArray mMsgs = new JSONArray();
	private final List<String> mErrorReports = new ArrayList<String>();
	private long mSeq = 0;

	private static class User {
		JSONObject vo;
		String password;
		final Map<String, JSONObject> pointLogs = new LinkedHashMap<String, JSONObject>();
		final Map<String, JSONObject> moaiPointLogs = new LinkedHashMap<String, JSONObject>();
		final Map<String, JSONObject> purchases = new LinkedHashMap<String, JSONObject>();
		final Map<String, JSONObject> props = new LinkedHashMap<String, JSONObject>();
		final Map<String, JSONObject> items = new LinkedHashMap<String, JSONObject>();
		final Map<String, JSONObject> achievements = new LinkedHashMap<String, JSONObject>();
	}

	/** Error with the code and text the client shows, sent as HTTP 400. */
	private static class ApiError extends Exception {
		final int code;

		ApiError(final int code, final String text) {
			super(text);
			this.code = code;
		}
	}

	private MoaiCityServer() throws IOException {
		final InetAddress loopback = InetAddress.getLoopbackAddress();
		mHttp = HttpServer.create(new InetSocketAddress(loopback, sPort), 0);
		mHttp.createContext("/", this);
		mHttp.start();
		sPort = mHttp.getAddress().getPort();
		mBaseURL = "http://" + loopback.getHostAddress() + ":" + sPort + "/";
	}

	/** Starts the server once (later calls return the running one) and points the setting at it. */
	public static synchronized MoaiCityServer start() throws IOException {
		if (sServer == null) {
			sServer = new MoaiCityServer();
		}
		System.setProperty(PROPERTY, sServer.mBaseURL);
		return sServer;
	}

	/** The setting keeps naming the stopped server, so calls are refused on this machine: the server is down. */
	public static synchronized void stop() {
		if (sServer != null) {
			sServer.mHttp.stop(0);
			sServer = null;
		}
	}

	/** A news message that every sync, member or guest, brings. */
	public synchronized void addMessage(final String title, final String content) throws JSONException {
		final JSONObject m = new JSONObject();
		m.put("UserMsgKey", "M" + (++mSeq));
		m.put("Title", title);
		m.put("Content", content);
		m.put("BuildTime", System.currentTimeMillis());
		mMsgs.put(m);
	}

	/** The text of each file in the error reports received so far. */
	public synchronized List<String> getErrorReports() {
		return new ArrayList<String>(mErrorReports);
	}

	@Override
	public void handle(final HttpExchange ex) throws IOException {
		final String path = ex.getRequestURI().getPath();
		final String name = path.substring(path.lastIndexOf('/') + 1);
		final byte[] body = readAll(ex.getRequestBody());
		int status = 200;
		byte[] resp;
		try {
			synchronized (this) {
				resp = answer(ex, name, body);
			}
		} catch (ApiError e) {
			status = 400;
			resp = ("{\"error_code\":" + e.code + ",\"error_text\":" + JSONObject.quote(e.getMessage()) + "}").getBytes("UTF-8");
		} catch (Exception e) {
			status = 400;
			resp = ("{\"error_code\":0,\"error_text\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes("UTF-8");
		}
		if (resp == null) {
			status = 404;
			resp = new byte[0];
		}
		ex.sendResponseHeaders(status, resp.length == 0 ? -1 : resp.length);
		final OutputStream out = ex.getResponseBody();
		out.write(resp);
		out.close();
	}

	private byte[] answer(final HttpExchange ex, final String name, final byte[] body) throws Exception {
		if ("GET".equals(ex.getRequestMethod())) {
			return mAvatars.get(name);
		}
		if ("errorReport".equals(name)) {
			readReport(body);
			return "ok".getBytes("UTF-8");
		}
		if ("googlepurchaseway".equals(name)) {
			return "Google".getBytes("UTF-8");
		}
		final JSONObject p = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, "UTF-8"));
		final String token = ex.getRequestHeaders().getFirst("moaicity_auth_token");
		final Object r;
		if ("login".equals(name)) {
			r = login(p);
		} else if ("signup".equals(name)) {
			r = signup(p);
		} else if ("facebookconnect".equals(name)) {
			r = facebookConnect(p);
		} else if ("facebooksignup".equals(name)) {
			r = facebookSignup(p);
		} else if ("changepassword".equals(name)) {
			r = changePassword(userOf(token), p);
		} else if ("getpassword".equals(name)) {
			r = getPassword(p);
		} else if ("uploadavatar".equals(name)) {
			r = uploadAvatar(userOf(token), p);
		} else if ("gamelist".equals(name)) {
			r = gameList();
		} else if ("sync".equals(name)) {
			r = sync(userOf(token), new JSONObject(p.optString("sync", "{}")));
		} else if ("guestsync".equals(name)) {
			r = sync(null, new JSONObject());
		} else {
			return null;
		}
		return r.toString().getBytes("UTF-8");
	}

	// ---- accounts ----

	private User userOf(final String token) throws ApiError {
		for (final User u : mUsers.values()) {
			if (token != null && token.equals(u.vo.optString("AuthToken"))) {
				return u;
			}
		}
		throw new ApiError(1, "Not login");
	}

	private User find(final String key, final String value) {
		for (final User u : mUsers.values()) {
			if (value.length() > 0 && value.equalsIgnoreCase(u.vo.optString(key))) {
				return u;
			}
		}
		return null;
	}

	private JSONObject login(final JSONObject p) throws Exception {
		final String nickname = p.optString("nickname");
		final String password = p.optString("password");
		if (nickname.length() == 0) {
			throw new ApiError(110, "Nickname is empty");
		}
		if (password.length() == 0) {
			throw new ApiError(111, "Password is empty");
		}
		final User u = find("Nickname", nickname);
		if (u == null) {
			throw new ApiError(112, "User not found");
		}
		if (u.password == null) {
			throw new ApiError(114, "Facebook account");
		}
		if (!u.password.equals(password)) {
			throw new ApiError(113, "Password not match");
		}
		return u.vo;
	}

	private void checkNickname(final String nickname, final int base) throws ApiError {
		if (nickname.length() == 0) {
			throw new ApiError(base + 1, "Nickname is empty");
		}
		if (!nickname.matches("(?i)[a-z0-9_-]{6,15}")) {
			throw new ApiError(base + 2, "Nickname is invalid");
		}
		if (find("Nickname", nickname) != null) {
			throw new ApiError(base, "Nickname exists");
		}
	}

	private JSONObject signup(final JSONObject p) throws Exception {
		final String nickname = p.optString("nickname");
		final String email = p.optString("email");
		final String password = p.optString("password");
		checkNickname(nickname, 101);
		if (email.length() == 0) {
			throw new ApiError(105, "Email is empty");
		}
		if (email.indexOf('@') < 1) {
			throw new ApiError(106, "Email is invalid");
		}
		if (find("Email", email) != null) {
			throw new ApiError(104, "Email exists");
		}
		if (password.length() == 0) {
			throw new ApiError(107, "Password is empty");
		}
		if (password.length() < 6 || password.length() > 20) {
			throw new ApiError(108, "Password is invalid");
		}
		final JSONObject vo = new JSONObject();
		vo.put("Nickname", nickname);
		vo.put("Email", email);
		vo.put("IMEI", p.optString("imei", null));
		vo.put("Locale", p.optString("locale", null));
		vo.put("ClientBuildTime", p.optLong("clientbuildtime"));
		return newUser(vo, password);
	}

	private JSONObject newUser(final JSONObject vo, final String password) throws JSONException {
		final User u = new User();
		final long id = ++mSeq;
		vo.put("UserId", id);
		vo.put("UserKey", "U" + id);
		vo.put("AuthToken", UUID.randomUUID().toString());
		vo.put("AvatarURL", vo.optString("AvatarURL"));
		u.vo = vo;
		u.password = password;
		mUsers.put(vo.getString("UserKey"), u);
		return vo;
	}

	private JSONObject facebookConnect(final JSONObject p) throws Exception {
		final String user = p.optString("user");
		if (user.length() == 0) {
			throw new ApiError(150, "User is empty");
		}
		final User u = find("FacebookId", new JSONObject(user).optString("FacebookId"));
		if (u == null) {
			throw new ApiError(151, "Facebook user not found");
		}
		return u.vo;
	}

	private JSONObject facebookSignup(final JSONObject p) throws Exception {
		final String user = p.optString("user");
		if (user.length() == 0) {
			throw new ApiError(160, "User is empty");
		}
		final JSONObject vo = new JSONObject(user);
		checkNickname(vo.optString("Nickname"), 161);
		if (find("Email", vo.optString("Email")) != null) {
			throw new ApiError(164, "Email exists");
		}
		if (find("FacebookId", vo.optString("FacebookId")) != null) {
			throw new ApiError(167, "Facebook id exists");
		}
		return newUser(vo, null);
	}

	private JSONObject changePassword(final User u, final JSONObject p) throws Exception {
		final String newPassword = p.optString("newPassword");
		if (u.password == null || !u.password.equals(p.optString("oldPassword"))) {
			throw new ApiError(113, "Password not match");
		}
		if (newPassword.length() < 6 || newPassword.length() > 20) {
			throw new ApiError(108, "Password is invalid");
		}
		u.password = newPassword;
		return new JSONObject();
	}

	private JSONObject getPassword(final JSONObject p) throws Exception {
		final String email = p.optString("email");
		if (email.length() == 0) {
			throw new ApiError(210, "Email is empty");
		}
		if (find("Email", email) == null) {
			throw new ApiError(211, "User not found");
		}
		return new JSONObject();
	}

	private JSONObject uploadAvatar(final User u, final JSONObject p) throws Exception {
		final String avatar = p.optString("avatarFile");
		if (avatar.length() == 0) {
			throw new ApiError(3, "Avatar is empty");
		}
		final String file = u.vo.getString("UserKey") + "_" + (++mSeq) + ".png";
		mAvatars.put(file, Base64.getMimeDecoder().decode(avatar));
		u.vo.put("AvatarURL", mBaseURL + "avatar/" + file);
		return u.vo;
	}

	private JSONObject gameList() throws JSONException {
		final JSONArray list = new JSONArray();
		for (final String g : GAMES) {
			final JSONObject vo = new JSONObject();
			vo.put("PackageName", "com.selrelin." + g);
			vo.put("GameName", g);
			vo.put("PromotionURL", "");
			vo.put("ClientIntentUri", "market://details?id=com.selrelin." + g);
			vo.put("IsNew", "00");
			list.put(vo);
		}
		return new JSONObject().put("GameList", list);
	}

	// ---- sync ----

	/** A guest (u == null) gets only the messages. */
	private JSONObject sync(final User u, final JSONObject req) throws JSONException {
		final JSONObject resp = new JSONObject();
		resp.put("UserMsgList", mMsgs);
		if (u == null) {
			return resp;
		}
		final String userKey = u.vo.getString("UserKey");
		resp.put("PointLogList", logs(u.pointLogs, req.optJSONArray("PointLogList"), userKey));
		resp.put("UserPoint", total(u.pointLogs, userKey));
		resp.put("MoaiCityPointLogList", logs(u.moaiPointLogs, req.optJSONArray("MoaiCityPointLogList"), userKey));
		resp.put("MoaiCityUserPoint", total(u.moaiPointLogs, userKey));
		resp.put("PurchaseList", keep(u.purchases, req.optJSONArray("PurchaseList"), userKey, "PurchaseKey", "OrderId", "State"));
		resp.put("UserItemList", keep(u.items, req.optJSONArray("UserItemList"), userKey, "UserItemKey", "ProductCode", "GetTime"));
		resp.put("UserAchievementList", keep(u.achievements, req.optJSONArray("UserAchievementList"), userKey, "UserAchievementKey", "AchievementCode"));
		resp.put("UserGamePropList", keep(u.props, req.optJSONArray("UserGamePropList"), userKey, "UserGamePropKey", "PropName"));
		return resp;
	}

	/**
	 * Stores the logs not seen before (by type, codes and log time) with a key and their client
	 * point as point, and answers every stored log of the member.
	 */
	private JSONArray logs(final Map<String, JSONObject> store, final JSONArray sent, final String userKey) throws JSONException {
		for (int i = 0; sent != null && i < sent.length(); i++) {
			final JSONObject log = sent.getJSONObject(i);
			final String id = log.optString("PointType") + "_" + log.optString("PointEventCode") + log.optString("ProductCode")
					+ log.optString("AchievementCode") + log.optString("TaskCode") + log.optString("ExchangeKey")
					+ log.optString("PurchaseOrderId") + "_" + log.optLong("LogTime");
			if (!store.containsKey(id)) {
				log.put("PointLogKey", "PL" + (++mSeq));
				log.put("UserKey", userKey);
				log.put("Point", log.optLong("ClientPoint"));
				store.put(id, log);
			}
		}
		return new JSONArray(store.values());
	}

	/** The user point: the total of all stored logs. */
	private static JSONObject total(final Map<String, JSONObject> store, final String userKey) throws JSONException {
		long total = 0;
		for (final JSONObject log : store.values()) {
			total += log.optLong("Point");
		}
		return new JSONObject().put("UserKey", userKey).put("Point", total);
	}

	/**
	 * Stores each sent record under the given fields, keeping its key or giving it one, unless the
	 * stored one is newer; answers every stored record of the member, no longer dirty.
	 */
	private JSONArray keep(final Map<String, JSONObject> store, final JSONArray sent, final String userKey,
			final String keyName, final String... idFields) throws JSONException {
		for (int i = 0; sent != null && i < sent.length(); i++) {
			final JSONObject vo = sent.getJSONObject(i);
			String id = "";
			for (final String f : idFields) {
				id += vo.optString(f) + "_";
			}
			final JSONObject old = store.get(id);
			if (old == null || old.optLong("UpdateTime") <= vo.optLong("UpdateTime")) {
				String key = (old != null ? old : vo).optString(keyName);
				vo.put(keyName, key.length() > 0 ? key : "K" + (++mSeq));
				vo.put("UserKey", userKey);
				if (vo.has("IsDirty")) {
					vo.put("IsDirty", "00");
				}
				store.put(id, vo);
			}
		}
		return new JSONArray(store.values());
	}

	// ---- log host ----

	/** Keeps the text of each file of the zip in the upload, whatever wraps it. */
	private void readReport(final byte[] body) throws IOException {
		int at = 0;
		while (at + 3 < body.length && !(body[at] == 'P' && body[at + 1] == 'K' && body[at + 2] == 3 && body[at + 3] == 4)) {
			at++;
		}
		final ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(body, at, body.length - at));
		for (ZipEntry e = zin.getNextEntry(); e != null; e = zin.getNextEntry()) {
			mErrorReports.add(new String(readAll(zin), "UTF-8"));
		}
	}

	private static byte[] readAll(final InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buf = new byte[8192];
		for (int n = in.read(buf); n > 0; n = in.read(buf)) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
