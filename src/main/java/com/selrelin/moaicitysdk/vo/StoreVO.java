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
 * A store of a game. Nested as "StoreVo" in the JSON of a product.
 */
public class StoreVO extends BaseVO {
	
	protected static final String TAG = StoreVO.class.getSimpleName();
	
	protected static final String JSON_STOREID = "StoreId";
	protected static final String JSON_STOREKEY = "StoreKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_STORECODE = "StoreCode";
	
	public static final String FIELD_STOREID = BaseColumns._ID;
	public static final String FIELD_STOREKEY = "storeKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_STORECODE = "storeCode";
	
	public static final String[] FIELDS = { 
		FIELD_STOREID,
		FIELD_STOREKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_STORECODE
	};
	
	public static final Parcelable.Creator<StoreVO> CREATOR = new Parcelable.Creator<StoreVO>() {
		@Override
		public StoreVO createFromParcel(Parcel in) {
			return new StoreVO(in);
		}

		@Override
		public StoreVO[] newArray(int size) {
			return new StoreVO[size];
		}
	};
	
	private long storeId;
	private String storeKey;
	private long gameId;
	private String gameKey;
	private String storeCode;
	
	
	public StoreVO() {
		super();
	}
	
	public StoreVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		storeId = json.optLong(JSON_STOREID, 0);
		storeKey = json.optString(JSON_STOREKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		storeCode = json.optString(JSON_STORECODE, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_STOREID, storeId);
		json.put(JSON_STOREKEY, storeKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_STORECODE, storeCode);
		
		return json;
	}
	
	public void copy(final StoreVO vo) {
		super.copy(vo);
		
		storeId = vo.getStoreId();
		storeKey = vo.getStoreKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		storeCode = vo.getStoreCode();
	}
	
	public long getStoreId() {
		return storeId;
	}

	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}

	public String getStoreKey() {
		return storeKey;
	}

	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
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

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("storeId:");
		s.append(storeId).append(",");
		
		s.append("storeKey:");
		if (storeKey == null) {
			s.append("NULL,");
		} else {
			s.append(storeKey).append(",");
		}
		
		s.append("gameId:");
		s.append(gameId).append(",");
		
		s.append("gameKey:");
		if (gameKey == null) {
			s.append("NULL,");
		} else {
			s.append(gameKey).append(",");
		}
		
		s.append("storeCode:");
		if (storeCode == null) {
			s.append("NULL,");
		} else {
			s.append(storeCode).append(",");
		}
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		if (object instanceof StoreVO && super.equals(object)) {
			StoreVO vo = (StoreVO) object;

			if (storeId == vo.getStoreId()
					&& (storeKey == null ? vo.getStoreKey() == null : storeKey.equals(vo.getStoreKey()))
					&& gameId == vo.getGameId()
					&& (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					&& (storeCode == null ? vo.getStoreCode() == null : storeCode.equals(vo.getStoreCode()))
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
		
		dest.writeLong(storeId);
		dest.writeString(storeKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(storeCode);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(storeId);
		o.add(storeKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(storeCode);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		storeId = cursor.getLong(index++);
		storeKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		storeCode = cursor.getString(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_STOREID, storeId);
		cv.put(FIELD_STOREKEY, storeKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_STORECODE, storeCode);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		storeId = cv.getAsLong(FIELD_STOREID);
		storeKey = cv.getAsString(FIELD_STOREKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		storeCode = cv.getAsString(FIELD_STORECODE);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		storeId = in.readLong();
		storeKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		storeCode = in.readString();
	}
}
