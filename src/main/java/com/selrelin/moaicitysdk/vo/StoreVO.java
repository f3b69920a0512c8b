/*
 * Holds one store record and moves it between server JSON and a MatrixCursor row. FIELDS names the
 * cursor columns; toObjects appends the values and fromCursor reads them back in that same order,
 * so the three must be changed together. BaseVO contributes no value, so the row starts at column
 * 0.
 */
package com.selrelin.moaicitysdk.vo;

import android.database.Cursor;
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
	
	/**
	 * Using BaseColumns._ID names the id column "_id", the name Android's CursorAdapter needs.
	 */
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
	
	private long storeId;
	private String storeKey;
	private long gameId;
	private String gameKey;
	private String storeCode;
	
	
	public StoreVO() {
		super();
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// Absent keys give 0 for the ids and null for the strings.
		storeId = json.optLong(JSON_STOREID, 0);
		storeKey = json.optString(JSON_STOREKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		storeCode = json.optString(JSON_STORECODE, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		// The ids are always written; null string fields drop out, because put with null removes
		// the key.
		json.put(JSON_STOREID, storeId);
		json.put(JSON_STOREKEY, storeKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_STORECODE, storeCode);
		
		return json;
	}
	
	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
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
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		// getLong and getString must match the types toObjects put in each column: the id columns
		// hold longs and the rest hold strings. After reading columns 0 to 4 the method returns 5.
		storeId = cursor.getLong(index++);
		storeKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		storeCode = cursor.getString(index++);
		
		return index;
	}
}
