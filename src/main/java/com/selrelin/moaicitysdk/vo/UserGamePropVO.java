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

/**
 * A user's value of one game prop. IsDirty is "01" while the value still has to go to the
 * server and "00" once the server has it.
 */
public class UserGamePropVO extends BaseVO {
	
	protected static final String JSON_USERGAMEPROPID = "UserGamePropId";
	protected static final String JSON_USERGAMEPROPKEY = "UserGamePropKey";
	protected static final String JSON_USERID = "UserId";
	protected static final String JSON_USERKEY = "UserKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_PROPNAME = "PropName";
	protected static final String JSON_PROPVALUE = "PropValue";
	protected static final String JSON_ISDIRTY = "IsDirty";
	protected static final String JSON_UPDATETIME = "UpdateTime";
	protected static final String JSON_BUILDTIME = "BuildTime";
	protected static final String JSON_BUILDER = "Builder";
	
	public static final String FIELD_USERGAMEPROPID = BaseColumns._ID;
	public static final String FIELD_USERGAMEPROPKEY = "userGamePropKey";
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_USERKEY = "userKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_PROPNAME = "propName";
	public static final String FIELD_PROPVALUE = "propValue";
	public static final String FIELD_ISDIRTY = "isDirty";
	public static final String FIELD_UPDATETIME = "updateTime";
	public static final String FIELD_BUILDTIME = "buildTime";
	public static final String FIELD_BUILDER = "builder";
	
	public static final String[] FIELDS = { 
		FIELD_USERGAMEPROPID,
		FIELD_USERGAMEPROPKEY,
		FIELD_USERID,
		FIELD_USERKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_PROPNAME,
		FIELD_PROPVALUE,
		FIELD_ISDIRTY,
		FIELD_UPDATETIME,
		FIELD_BUILDTIME,
		FIELD_BUILDER
	};
	
	public static final Parcelable.Creator<UserGamePropVO> CREATOR = new Parcelable.Creator<UserGamePropVO>() {
		@Override
		public UserGamePropVO createFromParcel(Parcel in) {
			return new UserGamePropVO(in);
		}

		@Override
		public UserGamePropVO[] newArray(int size) {
			return new UserGamePropVO[size];
		}
	};
	
	private long userGamePropId;
	private String userGamePropKey;
	private long userId;
	private String userKey;
	private long gameId;
	private String gameKey;
	private String propName;
	private String propValue;
	private String isDirty;
	private long updateTime;
	private long buildTime;
	private String builder;
	
	
	public UserGamePropVO() {
		super();
	}
	
	public UserGamePropVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		userGamePropId = json.optLong(JSON_USERGAMEPROPID, 0);
		userGamePropKey = json.optString(JSON_USERGAMEPROPKEY, null);
		userId = json.optLong(JSON_USERID, 0);
		userKey = json.optString(JSON_USERKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		propName = json.optString(JSON_PROPNAME, null);
		propValue = json.optString(JSON_PROPVALUE, null);
		isDirty = json.optString(JSON_ISDIRTY, null);
		updateTime = json.optLong(JSON_UPDATETIME, 0);
		buildTime = json.optLong(JSON_BUILDTIME, 0);
		builder = json.optString(JSON_BUILDER, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_USERGAMEPROPID, userGamePropId);
		json.put(JSON_USERGAMEPROPKEY, userGamePropKey);
		json.put(JSON_USERID, userId);
		json.put(JSON_USERKEY, userKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_PROPNAME, propName);
		json.put(JSON_PROPVALUE, propValue);
		json.put(JSON_ISDIRTY, isDirty);
		json.put(JSON_UPDATETIME, updateTime);
		json.put(JSON_BUILDTIME, buildTime);
		json.put(JSON_BUILDER, builder);
		
		return json;
	}
	
	public void copy(final UserGamePropVO vo) {
		super.copy(vo);
		
		userGamePropId = vo.getUserGamePropId();
		userGamePropKey = vo.getUserGamePropKey();
		userId = vo.getUserId();
		userKey = vo.getUserKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		propName = vo.getPropName();
		propValue = vo.getPropValue();
		isDirty = vo.getIsDirty();
		updateTime = vo.getUpdateTime();
		buildTime = vo.getBuildTime();
		builder = vo.getBuilder();
	}
	
	public long getUserGamePropId() {
		return userGamePropId;
	}

	public void setUserGamePropId(long userGamePropId) {
		this.userGamePropId = userGamePropId;
	}

	public String getUserGamePropKey() {
		return userGamePropKey;
	}

	public void setUserGamePropKey(String userGamePropKey) {
		this.userGamePropKey = userGamePropKey;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserKey() {
		return userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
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

	public String getIsDirty() {
		return isDirty;
	}

	public void setIsDirty(String isDirty) {
		this.isDirty = isDirty;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public long getBuildTime() {
		return buildTime;
	}

	public void setBuildTime(long buildTime) {
		this.buildTime = buildTime;
	}

	public String getBuilder() {
		return builder;
	}

	public void setBuilder(String builder) {
		this.builder = builder;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("userGamePropId:");
		s.append(userGamePropId).append(",");
		
		s.append("userGamePropKey:");
		if (userGamePropKey == null) {
			s.append("NULL,");
		} else {
			s.append(userGamePropKey).append(",");
		}
		
		s.append("userId:");
		s.append(userId).append(",");
		
		s.append("userKey:");
		if (userKey == null) {
			s.append("NULL,");
		} else {
			s.append(userKey).append(",");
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
		
		s.append("isDirty:");
		if (isDirty == null) {
			s.append("NULL,");
		} else {
			s.append(isDirty).append(",");
		}
		
		s.append("updateTime:");
		s.append(updateTime).append(",");
		
		s.append("buildTime:");
		s.append(buildTime).append(",");
		
		s.append("builder:");
		if (builder == null) {
			s.append("NULL,");
		} else {
			s.append(builder).append(",");
		}
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		if (object instanceof UserGamePropVO && super.equals(object)) {
			UserGamePropVO vo = (UserGamePropVO) object;

			if (userGamePropId == vo.getUserGamePropId()
					&& (userGamePropKey == null ? vo.getUserGamePropKey() == null : userGamePropKey.equals(vo.getUserGamePropKey()))
					&& userId == vo.getUserId()
					&& (userKey == null ? vo.getUserKey() == null : userKey.equals(vo.getUserKey()))
					&& gameId == vo.getGameId()
					&& (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					&& (propName == null ? vo.getPropName() == null : propName.equals(vo.getPropName()))
					&& (propValue == null ? vo.getPropValue() == null : propValue.equals(vo.getPropValue()))
					&& (isDirty == null ? vo.getIsDirty() == null : isDirty.equals(vo.getIsDirty()))
					&& updateTime == vo.getUpdateTime()
					&& buildTime == vo.getBuildTime()
					&& (builder == null ? vo.getBuilder() == null : builder.equals(vo.getBuilder()))
					) {
				isEqual = true;
			}
		}

		return isEqual;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeLong(userGamePropId);
		dest.writeString(userGamePropKey);
		dest.writeLong(userId);
		dest.writeString(userKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(propName);
		dest.writeString(propValue);
		dest.writeString(isDirty);
		dest.writeLong(updateTime);
		dest.writeLong(buildTime);
		dest.writeString(builder);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(userGamePropId);
		o.add(userGamePropKey);
		o.add(userId);
		o.add(userKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(propName);
		o.add(propValue);
		o.add(isDirty);
		o.add(updateTime);
		o.add(buildTime);
		o.add(builder);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		userGamePropId = cursor.getLong(index++);
		userGamePropKey = cursor.getString(index++);
		userId = cursor.getLong(index++);
		userKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		propName = cursor.getString(index++);
		propValue = cursor.getString(index++);
		isDirty = cursor.getString(index++);
		updateTime = cursor.getLong(index++);
		buildTime = cursor.getLong(index++);
		builder = cursor.getString(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_USERGAMEPROPID, userGamePropId);
		cv.put(FIELD_USERGAMEPROPKEY, userGamePropKey);
		cv.put(FIELD_USERID, userId);
		cv.put(FIELD_USERKEY, userKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_PROPNAME, propName);
		cv.put(FIELD_PROPVALUE, propValue);
		cv.put(FIELD_ISDIRTY, isDirty);
		cv.put(FIELD_UPDATETIME, updateTime);
		cv.put(FIELD_BUILDTIME, buildTime);
		cv.put(FIELD_BUILDER, builder);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		userGamePropId = cv.getAsLong(FIELD_USERGAMEPROPID);
		userGamePropKey = cv.getAsString(FIELD_USERGAMEPROPKEY);
		userId = cv.getAsLong(FIELD_USERID);
		userKey = cv.getAsString(FIELD_USERKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		propName = cv.getAsString(FIELD_PROPNAME);
		propValue = cv.getAsString(FIELD_PROPVALUE);
		isDirty = cv.getAsString(FIELD_ISDIRTY);
		updateTime = cv.getAsLong(FIELD_UPDATETIME);
		buildTime = cv.getAsLong(FIELD_BUILDTIME);
		builder = cv.getAsString(FIELD_BUILDER);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		userGamePropId = in.readLong();
		userGamePropKey = in.readString();
		userId = in.readLong();
		userKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		propName = in.readString();
		propValue = in.readString();
		isDirty = in.readString();
		updateTime = in.readLong();
		buildTime = in.readLong();
		builder = in.readString();
	}
}
