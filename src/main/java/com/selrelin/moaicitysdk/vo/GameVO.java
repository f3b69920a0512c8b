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
 * A game of MoaiCity. Nested as "GameVo" in the JSON of products, point logs, purchases and
 * user items.
 */
public class GameVO extends BaseVO {
	
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_GAMENAME = "GameName";
	protected static final String JSON_PACKAGENAME = "PackageName";
	
	public static final String FIELD_GAMEID = BaseColumns._ID;
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_GAMENAME = "gameName";
	public static final String FIELD_PACKAGENAME = "packageName";
	
	public static final String[] FIELDS = { 
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_GAMENAME,
		FIELD_PACKAGENAME
	};
	
	public static final Parcelable.Creator<GameVO> CREATOR = new Parcelable.Creator<GameVO>() {
		@Override
		public GameVO createFromParcel(Parcel in) {
			return new GameVO(in);
		}

		@Override
		public GameVO[] newArray(int size) {
			return new GameVO[size];
		}
	};
	
	private long gameId;
	private String gameKey;
	private String gameName;
	private String packageName;
	
	
	public GameVO() {
		super();
	}
	
	public GameVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		gameName = json.optString(JSON_GAMENAME, null);
		packageName = json.optString(JSON_PACKAGENAME, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_GAMENAME, gameName);
		json.put(JSON_PACKAGENAME, packageName);
		
		return json;
	}
	
	public void copy(final GameVO vo) {
		super.copy(vo);
		
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		gameName = vo.getGameName();
		packageName = vo.getPackageName();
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

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("gameId:");
		s.append(gameId).append(",");
		
		s.append("gameKey:");
		if (gameKey == null) {
			s.append("NULL,");
		} else {
			s.append(gameKey).append(",");
		}
		
		s.append("gameName:");
		if (gameName == null) {
			s.append("NULL,");
		} else {
			s.append(gameName).append(",");
		}
		
		s.append("packageName:");
		if (packageName == null) {
			s.append("NULL,");
		} else {
			s.append(packageName).append(",");
		}
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		if (object instanceof GameVO && super.equals(object)) {
			GameVO vo = (GameVO) object;

			if (gameId == vo.getGameId()
					&& (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					&& (gameName == null ? vo.getGameName() == null : gameName.equals(vo.getGameName()))
					&& (packageName == null ? vo.getPackageName() == null : packageName.equals(vo.getPackageName()))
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
		
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(gameName);
		dest.writeString(packageName);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(gameId);
		o.add(gameKey);
		o.add(gameName);
		o.add(packageName);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		gameName = cursor.getString(index++);
		packageName = cursor.getString(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_GAMENAME, gameName);
		cv.put(FIELD_PACKAGENAME, packageName);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		gameName = cv.getAsString(FIELD_GAMENAME);
		packageName = cv.getAsString(FIELD_PACKAGENAME);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		gameId = in.readLong();
		gameKey = in.readString();
		gameName = in.readString();
		packageName = in.readString();
	}
}
