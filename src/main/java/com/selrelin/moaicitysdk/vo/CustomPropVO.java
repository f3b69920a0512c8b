/*
 * Holds one named string property tied to a game and converts it between JSON, Android Parcels,
 * Cursor rows and ContentValues. Each conversion first calls the BaseVO counterpart, then handles
 * its own seven fields in one fixed order: id, key, game id, game key, name, value, update time.
 * Cursor reads and MatrixCursor rows depend on that order matching FIELDS and toObjects. Parcel
 * reads depend on it matching writeToParcel.
 */
package com.selrelin.moaicitysdk.vo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPropVO extends BaseVO {
	
	protected static final String TAG = CustomPropVO.class.getSimpleName();
	
	protected static final String JSON_CUSTOMPROPID = "CustomPropId";
	protected static final String JSON_CUSTOMPROPKEY = "CustomPropKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_PROPNAME = "PropName";
	protected static final String JSON_PROPVALUE = "PropValue";
	protected static final String JSON_UPDATETIME = "UpdateTime";
	
	/**
	 * Mapping the id to BaseColumns._ID gives it the standard "_id" column name that Android
	 * cursor tooling expects.
	 */
	public static final String FIELD_CUSTOMPROPID = BaseColumns._ID;
	public static final String FIELD_CUSTOMPROPKEY = "customPropKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_PROPNAME = "propName";
	public static final String FIELD_PROPVALUE = "propValue";
	public static final String FIELD_UPDATETIME = "updateTime";
	
	/**
	 * Lists only this class's seven columns, in the same order as toObjects and fromCursor. Any
	 * base-class columns are not included, so getFieldCount returns 7.
	 */
	public static final String[] FIELDS = { 
		FIELD_CUSTOMPROPID,
		FIELD_CUSTOMPROPKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_PROPNAME,
		FIELD_PROPVALUE,
		FIELD_UPDATETIME
	};
	
	/**
	 * Rebuilds instances through the Parcel constructor, which reads fields in the order
	 * writeToParcel wrote them.
	 */
	public static final Parcelable.Creator<CustomPropVO> CREATOR = new Parcelable.Creator<CustomPropVO>() {
		@Override
		public CustomPropVO createFromParcel(Parcel in) {
			return new CustomPropVO(in);
		}

		@Override
		public CustomPropVO[] newArray(int size) {
			return new CustomPropVO[size];
		}
	};
	
	private long customPropId;
	private String customPropKey;
	private long gameId;
	private String gameKey;
	private String propName;
	private String propValue;
	private long updateTime;
	
	
	public CustomPropVO() {
		super();
	}
	
	/**
	 * The source must not be null, because copy calls its getters.
	 */
	public CustomPropVO(final CustomPropVO vo) {
		super();
		
		copy(vo);
	}
	
	/**
	 * The cursor must already be positioned on a row whose columns start with the BaseVO columns,
	 * followed by this class's columns in FIELDS order.
	 */
	public CustomPropVO(final Cursor cursor) {
		super();
		
		fromCursor(cursor);
	}
	
	public CustomPropVO(final ContentValues cv) {
		super();
		
		fromContentValues(cv);
	}
	
	public CustomPropVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	public int getFieldCount() {
		return FIELDS.length;
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// A missing key leaves a long at 0 and a string at null rather than throwing. Only
		// BaseVO's own parsing can raise JSONException.
		customPropId = json.optLong(JSON_CUSTOMPROPID, 0);
		customPropKey = json.optString(JSON_CUSTOMPROPKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		propName = json.optString(JSON_PROPNAME, null);
		propValue = json.optString(JSON_PROPVALUE, null);
		updateTime = json.optLong(JSON_UPDATETIME, 0);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_CUSTOMPROPID, customPropId);
		// A null string is passed to put, which drops the key. Null keys and values therefore
		// vanish from the JSON, and fromJSON reads them back as null.
		json.put(JSON_CUSTOMPROPKEY, customPropKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_PROPNAME, propName);
		json.put(JSON_PROPVALUE, propValue);
		json.put(JSON_UPDATETIME, updateTime);
		
		return json;
	}
	
	/**
	 * Copies both the base state and every own field. Strings are shared rather than duplicated,
	 * which is harmless because they are immutable.
	 */
	public void copy(final CustomPropVO vo) {
		super.copy(vo);
		
		customPropId = vo.getCustomPropId();
		customPropKey = vo.getCustomPropKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		propName = vo.getPropName();
		propValue = vo.getPropValue();
		updateTime = vo.getUpdateTime();
	}

	public long getCustomPropId() {
		return customPropId;
	}

	public void setCustomPropId(long customPropId) {
		this.customPropId = customPropId;
	}

	public String getCustomPropKey() {
		return customPropKey;
	}

	public void setCustomPropKey(String customPropKey) {
		this.customPropKey = customPropKey;
	}

	public long getGameId() {
		return gameId;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	public String getGameKey() {
		return gameKey;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getPropValue() {
		return propValue;
	}

	public void setPropValue(String propValue) {
		this.propValue = propValue;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	@Override
	public String toString() {
		// A null string prints as NULL. Every field, the last included, is followed by a comma.
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("customPropId:");
		s.append(customPropId).append(",");
		
		s.append("customPropKey:");
		if (customPropKey == null) {
			s.append("NULL,");
		} else {
			s.append(customPropKey).append(",");
		}
		
		s.append("gameId:");
		s.append(gameId).append(",");
		
		s.append("gameKey:");
		if (gameKey == null) {
			s.append("NULL,");
		} else {
			s.append(gameKey).append(",");
		}
		
		s.append("propName:");
		if (propName == null) {
			s.append("NULL,");
		} else {
			s.append(propName).append(",");
		}
		
		s.append("propValue:");
		if (propValue == null) {
			s.append("NULL,");
		} else {
			s.append(propValue).append(",");
		}
		
		s.append("updateTime:");
		s.append(updateTime).append(",");
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		// Two objects are equal only when the base state and all seven fields match. The string
		// comparisons treat two nulls as equal.
		if (object instanceof CustomPropVO && super.equals(object)) {
			CustomPropVO vo = (CustomPropVO) object;

			if (customPropId == vo.getCustomPropId()
					&&  (customPropKey == null ? vo.getCustomPropKey() == null : customPropKey.equals(vo.getCustomPropKey()))
					&& gameId == vo.getGameId()
					&&  (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					 &&  (propName == null ? vo.getPropName() == null : propName.equals(vo.getPropName()))
					 &&  (propValue == null ? vo.getPropValue() == null : propValue.equals(vo.getPropValue()))
					&& updateTime == vo.getUpdateTime()
					) {
				isEqual = true;
			}
		}

		return isEqual;
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because nothing written to the parcel is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		// This write order must stay in step with fromParcel, since the parcel carries no field
		// names.
		dest.writeLong(customPropId);
		dest.writeString(customPropKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(propName);
		dest.writeString(propValue);
		dest.writeLong(updateTime);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		// The base values come first, then the own fields in FIELDS order. toCursor relies on this
		// row layout.
		final ArrayList<Object> o = super.toObjects();
		
		o.add(customPropId);
		o.add(customPropKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(propName);
		o.add(propValue);
		o.add(updateTime);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		// Adds exactly one row. The cursor must have been created with the base columns followed
		// by FIELDS, or values land under the wrong columns.
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		// Reads by position, not by column name. For example, if the base class read columns 0 and
		// 1 and returned 2, customPropId comes from column 2 and updateTime from column 8. The
		// method then returns 9, the next unread column.
		int index = super.fromCursor(cursor);
		
		customPropId = cursor.getLong(index++);
		customPropKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		propName = cursor.getString(index++);
		propValue = cursor.getString(index++);
		updateTime = cursor.getLong(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_CUSTOMPROPID, customPropId);
		cv.put(FIELD_CUSTOMPROPKEY, customPropKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_PROPNAME, propName);
		cv.put(FIELD_PROPVALUE, propValue);
		cv.put(FIELD_UPDATETIME, updateTime);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		// getAsLong returns a boxed Long, and unboxing it throws NullPointerException. The
		// ContentValues must therefore hold convertible values for the id, game id and update time
		// keys. The string keys may be absent and simply become null.
		customPropId = cv.getAsLong(FIELD_CUSTOMPROPID);
		customPropKey = cv.getAsString(FIELD_CUSTOMPROPKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		propName = cv.getAsString(FIELD_PROPNAME);
		propValue = cv.getAsString(FIELD_PROPVALUE);
		updateTime = cv.getAsLong(FIELD_UPDATETIME);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		// Reads must mirror writeToParcel exactly. Swapping two reads of the same type would
		// silently exchange their values instead of failing.
		customPropId = in.readLong();
		customPropKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		propName = in.readString();
		propValue = in.readString();
		updateTime = in.readLong();
	}
	
	/**
	 * Restores only this class's fields to their defaults (0 or null). Any state held by BaseVO is
	 * left untouched.
	 */
	public void reset() {
		customPropId = 0;
		customPropKey = null;
		gameId = 0;
		gameKey = null;
		propName = null;
		propValue = null;
		updateTime = 0;
	}

	
}
