/*
 * Carries one point balance in three forms: JSON for the server (fromJSON, toJSON), database rows
 * on the device (fromCursor, toContentValues, fromContentValues, toObjects) and plain fields. JSON
 * keys use the server's capitalised names, while the FIELD_ constants name the database columns,
 * and the id goes into the BaseColumns._ID column. Every converter handles BaseVO first and then
 * the seven fields in FIELDS order, and the cursor and object forms depend on that order.
 */
package com.selrelin.moaicitysdk.vo;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's point balance in one game, as the server last reported it (game points or MoaiPoints).
 */
public class UserPointVO extends BaseVO {
	
	protected static final String JSON_USERPOINTID = "UserPointId";
	protected static final String JSON_USERPOINTKEY = "UserPointKey";
	protected static final String JSON_USERID = "UserId";
	protected static final String JSON_USERKEY = "UserKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_POINT = "Point";
	
	/**
	 * Storing the id under _id gives the table the row-id column name that Android's cursor-based
	 * APIs look for.
	 */
	public static final String FIELD_USERPOINTID = BaseColumns._ID;
	public static final String FIELD_USERPOINTKEY = "userPointKey";
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_USERKEY = "userKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_POINT = "point";
	
	/**
	 * The column order here matches the order in which fromCursor reads and toObjects appends, so
	 * these columns must follow the base columns in exactly this order.
	 */
	public static final String[] FIELDS = { 
		FIELD_USERPOINTID,
		FIELD_USERPOINTKEY,
		FIELD_USERID,
		FIELD_USERKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_POINT
	};
	
	private long userPointId;
	private String userPointKey;
	private long userId;
	private String userKey;
	private long gameId;
	private String gameKey;
	private long point;
	
	
	public UserPointVO() {
		super();
	}
	
	/**
	 * Every long column must be present in cv, because ContentValues.getAsLong returns null for a
	 * missing key and unboxing that null throws NullPointerException.
	 */
	public UserPointVO(final ContentValues cv) {
		super();
		
		fromContentValues(cv);
	}
	
	public UserPointVO(final Cursor cursor) {
		super();
		
		fromCursor(cursor);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		userPointId = json.optLong(JSON_USERPOINTID, 0);
		userPointKey = json.optString(JSON_USERPOINTKEY, null);
		userId = json.optLong(JSON_USERID, 0);
		userKey = json.optString(JSON_USERKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		point = json.optLong(JSON_POINT, 0);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_USERPOINTID, userPointId);
		json.put(JSON_USERPOINTKEY, userPointKey);
		json.put(JSON_USERID, userId);
		json.put(JSON_USERKEY, userKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_POINT, point);
		
		return json;
	}
	
	public void copy(final UserPointVO vo) {
		super.copy(vo);
		
		userPointId = vo.getUserPointId();
		userPointKey = vo.getUserPointKey();
		userId = vo.getUserId();
		userKey = vo.getUserKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		point = vo.getPoint();
	}
	
	public long getUserPointId() {
		return userPointId;
	}

	public String getUserPointKey() {
		return userPointKey;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserKey() {
		return userKey;
	}

	public long getGameId() {
		return gameId;
	}

	public String getGameKey() {
		return gameKey;
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		// Appends in FIELDS order, the same order fromCursor reads, so the list lines up with the
		// columns by position.
		o.add(userPointId);
		o.add(userPointKey);
		o.add(userId);
		o.add(userKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(point);
		
		return o;
	}

	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		// Reads by position, starting where the base class stopped, and returns the next free
		// index so that a subclass can continue. For example, if super.fromCursor returns 2, point
		// is read from column 8 and 9 is returned.
		userPointId = cursor.getLong(index++);
		userPointKey = cursor.getString(index++);
		userId = cursor.getLong(index++);
		userKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		point = cursor.getLong(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_USERPOINTID, userPointId);
		cv.put(FIELD_USERPOINTKEY, userPointKey);
		cv.put(FIELD_USERID, userId);
		cv.put(FIELD_USERKEY, userKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_POINT, point);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		userPointId = cv.getAsLong(FIELD_USERPOINTID);
		userPointKey = cv.getAsString(FIELD_USERPOINTKEY);
		userId = cv.getAsLong(FIELD_USERID);
		userKey = cv.getAsString(FIELD_USERKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		point = cv.getAsLong(FIELD_POINT);
	}
	
	/**
	 * Clears the fields declared here.
	 */
	public void reset() {
		// BaseVO fields are left as they are, so a reset instance still carries the base data.
		userPointId = 0;
		userPointKey = null;
		userId = 0;
		userKey = null;
		gameId = 0;
		gameKey = null;
		point = 0;
	}
}
