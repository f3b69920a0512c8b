/*
 * Carries a user account in three forms: JSON for the server, database rows through Cursor and
 * ContentValues, and fields read and changed through getters and setters. Each converter handles
 * the BaseVO data first and then the nine fields in FIELDS order, and fromCursor and toObjects
 * rely on that same order. The userId goes into the BaseColumns._ID column, and copy takes every
 * field, auth token included, from another instance.
 */
package com.selrelin.moaicitysdk.vo;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MoaiCity account as the server knows it: key, nickname, e-mail, avatar and the auth token that
 * the SDK sends with member calls. Nested as "UserVo" in the JSON of point logs, purchases and
 * user items.
 */
public class UserVO extends BaseVO {
	
	protected static final String JSON_USERID = "UserId";
	protected static final String JSON_USERKEY = "UserKey";
	protected static final String JSON_NICKNAME = "Nickname";
	protected static final String JSON_EMAIL = "Email";
	protected static final String JSON_AVATARURL = "AvatarURL";
	protected static final String JSON_AUTHTOKEN = "AuthToken";
	protected static final String JSON_IMEI = "IMEI";
	protected static final String JSON_LOCALE = "Locale";
	protected static final String JSON_CLIENTBUILDTIME = "ClientBuildTime";
	
	/**
	 * The user id also serves as the row id under _id, the column name that Android's cursor APIs
	 * expect.
	 */
	public static final String FIELD_USERID = BaseColumns._ID;
	public static final String FIELD_USERKEY = "userKey";
	public static final String FIELD_NICKNAME = "nickname";
	public static final String FIELD_EMAIL = "email";
	public static final String FIELD_AVATARURL = "avatarURL";
	public static final String FIELD_AUTHTOKEN = "authToken";
	public static final String FIELD_IMEI = "imei";
	public static final String FIELD_LOCALE = "locale";
	public static final String FIELD_CLIENTBUILDTIME = "clientBuildTime";
	
	/**
	 * fromCursor reads and toObjects appends in exactly this order, so adding a column means
	 * changing this array, those two methods and toContentValues together.
	 */
	public static final String[] FIELDS = { 
		FIELD_USERID,
		FIELD_USERKEY,
		FIELD_NICKNAME,
		FIELD_EMAIL,
		FIELD_AVATARURL,
		FIELD_AUTHTOKEN,
		FIELD_IMEI,
		FIELD_LOCALE,
		FIELD_CLIENTBUILDTIME
	};
	
	private long userId;
	private String userKey;
	private String nickname;
	private String email;
	private String avatarURL;
	/**
	 * There is no setter, so only fromJSON, fromCursor, fromContentValues and copy fill it, and
	 * toJSON and toContentValues write it out again.
	 */
	private String authToken;
	private String imei;
	private String locale;
	private long clientBuildTime;
	
	
	public UserVO() {
		super();
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// Missing keys give 0 for userId and clientBuildTime and null for every string, so a JSON
		// object carrying only some of the keys still loads without throwing.
		userId = json.optLong(JSON_USERID, 0);
		userKey = json.optString(JSON_USERKEY, null);
		nickname = json.optString(JSON_NICKNAME, null);
		email = json.optString(JSON_EMAIL, null);
		avatarURL = json.optString(JSON_AVATARURL, null);
		authToken = json.optString(JSON_AUTHTOKEN, null);
		imei = json.optString(JSON_IMEI, null);
		locale = json.optString(JSON_LOCALE, null);
		clientBuildTime = json.optLong(JSON_CLIENTBUILDTIME, 0);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		// JSONObject.put removes the key for a null value, so a user without an e-mail or token
		// produces JSON without "Email" or "AuthToken", and fromJSON reads that back as null.
		json.put(JSON_USERID, userId);
		json.put(JSON_USERKEY, userKey);
		json.put(JSON_NICKNAME, nickname);
		json.put(JSON_EMAIL, email);
		json.put(JSON_AVATARURL, avatarURL);
		json.put(JSON_AUTHTOKEN, authToken);
		json.put(JSON_IMEI, imei);
		json.put(JSON_LOCALE, locale);
		json.put(JSON_CLIENTBUILDTIME, clientBuildTime);
		
		return json;
	}
	
	public void copy(final UserVO vo) {
		super.copy(vo);
		
		userId = vo.getUserId();
		userKey = vo.getUserKey();
		nickname = vo.getNickname();
		email = vo.getEmail();
		avatarURL = vo.getAvatarURL();
		authToken = vo.getAuthToken();
		imei = vo.getIMEI();
		locale = vo.getLocale();
		clientBuildTime = vo.getClientBuildTime();
	}
	
	public long getUserId() {
		return userId;
	}

	public String getUserKey() {
		return userKey;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAvatarURL() {
		return avatarURL;
	}

	public String getAuthToken() {
		return authToken;
	}

	public String getIMEI() {
		return imei;
	}

	public void setIMEI(String imei) {
		this.imei = imei;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public long getClientBuildTime() {
		return clientBuildTime;
	}

	@Override
	public String toString() {
		// authToken is not printed. Every other field appears as name:value, with NULL for null
		// strings and a trailing comma, e.g. "userId:3,userKey:NULL,nickname:moai," ending in
		// "clientBuildTime:0,".
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("userId:");
		s.append(userId).append(",");
		
		s.append("userKey:");
		if (userKey == null) {
			s.append("NULL,");
		} else {
			s.append(userKey).append(",");
		}
		
		s.append("nickname:");
		if (nickname == null) {
			s.append("NULL,");
		} else {
			s.append(nickname).append(",");
		}
		
		s.append("email:");
		if (email == null) {
			s.append("NULL,");
		} else {
			s.append(email).append(",");
		}
		
		s.append("avatarURL:");
		if (avatarURL == null) {
			s.append("NULL,");
		} else {
			s.append(avatarURL).append(",");
		}
		
		s.append("imei:");
		if (imei == null) {
			s.append("NULL,");
		} else {
			s.append(imei).append(",");
		}
		
		s.append("locale:");
		if (locale == null) {
			s.append("NULL,");
		} else {
			s.append(locale).append(",");
		}
		
		s.append("clientBuildTime:");
		s.append(clientBuildTime).append(",");
		
		return s.toString();
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(userId);
		o.add(userKey);
		o.add(nickname);
		o.add(email);
		o.add(avatarURL);
		o.add(authToken);
		o.add(imei);
		o.add(locale);
		o.add(clientBuildTime);
		
		return o;
	}

	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		// Uses the same positional scheme as the other VOs: if the base stops at index 2, userId
		// is column 2, authToken is column 7, clientBuildTime is column 10, and 11 is returned.
		userId = cursor.getLong(index++);
		userKey = cursor.getString(index++);
		nickname = cursor.getString(index++);
		email = cursor.getString(index++);
		avatarURL = cursor.getString(index++);
		authToken = cursor.getString(index++);
		imei = cursor.getString(index++);
		locale = cursor.getString(index++);
		clientBuildTime = cursor.getLong(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		// The id is written like any other column, so the values carry the row's _id explicitly.
		cv.put(FIELD_USERID, userId);
		cv.put(FIELD_USERKEY, userKey);
		cv.put(FIELD_NICKNAME, nickname);
		cv.put(FIELD_EMAIL, email);
		cv.put(FIELD_AVATARURL, avatarURL);
		cv.put(FIELD_AUTHTOKEN, authToken);
		cv.put(FIELD_IMEI, imei);
		cv.put(FIELD_LOCALE, locale);
		cv.put(FIELD_CLIENTBUILDTIME, clientBuildTime);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		// userId and clientBuildTime must be present, because getAsLong returns null for a missing
		// key and unboxing it throws NullPointerException; missing strings simply become null.
		userId = cv.getAsLong(FIELD_USERID);
		userKey = cv.getAsString(FIELD_USERKEY);
		nickname = cv.getAsString(FIELD_NICKNAME);
		email = cv.getAsString(FIELD_EMAIL);
		avatarURL = cv.getAsString(FIELD_AVATARURL);
		authToken = cv.getAsString(FIELD_AUTHTOKEN);
		imei = cv.getAsString(FIELD_IMEI);
		locale = cv.getAsString(FIELD_LOCALE);
		clientBuildTime = cv.getAsLong(FIELD_CLIENTBUILDTIME);
	}
}
