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
 * A prop name a game may store per user (see UserGamePropVO).
 */
public class GamePropVO extends BaseVO {
	
	protected static final String JSON_GAMEPROPID = "GamePropId";
	protected static final String JSON_GAMEPROPKEY = "GamePropKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_PROPNAME = "PropName";
	
	public static final String FIELD_GAMEPROPID = BaseColumns._ID;
	public static final String FIELD_GAMEPROPKEY = "gamePropKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_PROPNAME = "propName";
	
	public static final String[] FIELDS = { 
		FIELD_GAMEPROPID,
		FIELD_GAMEPROPKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_PROPNAME
	};
	
	public static final Parcelable.Creator<GamePropVO> CREATOR = new Parcelable.Creator<GamePropVO>() {
		@Override
		public GamePropVO createFromParcel(Parcel in) {
			return new GamePropVO(in);
		}

		@Override
		public GamePropVO[] newArray(int size) {
			return new GamePropVO[size];
		}
	};
	
	private long gamePropId;
	private String gamePropKey;
	private long gameId;
	private String gameKey;
	private String propName;
	
	
	public GamePropVO() {
		super();
	}
	
	public GamePropVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		gamePropId = json.optLong(JSON_GAMEPROPID, 0);
		gamePropKey = json.optString(JSON_GAMEPROPKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		propName = json.optString(JSON_PROPNAME, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_GAMEPROPID, gamePropId);
		json.put(JSON_GAMEPROPKEY, gamePropKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_PROPNAME, propName);
		
		return json;
	}
	
	public void copy(final GamePropVO vo) {
		super.copy(vo);
		
		gamePropId = vo.getGamePropId();
		gamePropKey = vo.getGamePropKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		propName = vo.getPropName();
	}
	
	public long getGamePropId() {
		return gamePropId;
	}

	public void setGamePropId(long gamePropId) {
		this.gamePropId = gamePropId;
	}

	public String getGamePropKey() {
		return gamePropKey;
	}

	public void setGamePropKey(String gamePropKey) {
		this.gamePropKey = gamePropKey;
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

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("gamePropId:");
		s.append(gamePropId).append(",");
		
		s.append("gamePropKey:");
		if (gamePropKey == null) {
			s.append("NULL,");
		} else {
			s.append(gamePropKey).append(",");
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
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		if (object instanceof GamePropVO && super.equals(object)) {
			GamePropVO vo = (GamePropVO) object;

			if (gamePropId == vo.getGamePropId()
					&& (gamePropKey == null ? vo.getGamePropKey() == null : gamePropKey.equals(vo.getGamePropKey()))
					&& gameId == vo.getGameId()
					&& (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					&& (propName == null ? vo.getPropName() == null : propName.equals(vo.getPropName()))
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
		
		dest.writeLong(gamePropId);
		dest.writeString(gamePropKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(propName);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(gamePropId);
		o.add(gamePropKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(propName);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		gamePropId = cursor.getLong(index++);
		gamePropKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		propName = cursor.getString(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_GAMEPROPID, gamePropId);
		cv.put(FIELD_GAMEPROPKEY, gamePropKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_PROPNAME, propName);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		gamePropId = cv.getAsLong(FIELD_GAMEPROPID);
		gamePropKey = cv.getAsString(FIELD_GAMEPROPKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		propName = cv.getAsString(FIELD_PROPNAME);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		gamePropId = in.readLong();
		gamePropKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		propName = in.readString();
	}
}
