/*
 * Holds one user-owned item record with thirteen scalar fields and three optional nested game,
 * product and user objects, and converts it to and from JSON, ContentValues, Cursor rows, Parcels
 * and other instances. Each conversion first lets BaseVO handle its own part and then processes
 * this class's fields in the same order as FIELDS. The cursor, object-list and Parcel formats are
 * positional, so toObjects, fromCursor, writeToParcel and fromParcel must keep one identical field
 * order. The nested objects travel only through JSON and copy; the Parcel, cursor and
 * ContentValues forms carry just the flat fields.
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

/**
 * @description: 用户道具VO
 */
public class UserItemVO extends BaseVO{
	
	protected final static String TAG = UserItemVO.class.getSimpleName();

	/**
	 * Maps the item id to the standard Android _id column name from BaseColumns, so the
	 * ContentValues and column lists use that name rather than "userItemId".
	 */
	public static final String FIELD_USERITEMID = BaseColumns._ID;
	public static final String FIELD_USERITEMKEY = "userItemKey";
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_USERKEY = "userKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_PRODUCTID = "productId";
	public static final String FIELD_PRODUCTKEY = "productKey";
	public static final String FIELD_PRODUCTCODE = "productCode";
	public static final String FIELD_GETTIME = "getTime";
	public static final String FIELD_STATE = "state";
	public static final String FIELD_DELETETIME = "deleteTime";
	public static final String FIELD_BUILDER = "builder";

	/** 道具状态 - 有效 */
	public static final String STATE_VALID = "01";
	/** 道具状态 - 卖出 */
	public static final String STATE_SELL = "02";

	/**
	 * Column names for this class's fields only, in the positional order that toObjects and
	 * fromCursor follow; a new field must be added here and in every conversion method at the same
	 * position.
	 */
	public static final String[] FIELDS = new String[] { FIELD_USERITEMID, 
												  		 FIELD_USERITEMKEY, 
												  		 FIELD_USERID, 
												  		 FIELD_USERKEY, 
												  		 FIELD_GAMEID, 
												  		 FIELD_GAMEKEY, 
														 FIELD_PRODUCTID, 
														 FIELD_PRODUCTKEY,  
														 FIELD_PRODUCTCODE, 
														 FIELD_GETTIME, 
														 FIELD_STATE, 
														 FIELD_DELETETIME, 
														 FIELD_BUILDER };

	/**
	 * JSON keys are capitalized and kept apart from the column names, so renaming a column does
	 * not change the JSON format and the reverse; both key sets are needed when a field is added.
	 */
	protected final static String JSON_USERITEMID = "UserItemId";
	protected final static String JSON_USERITEMKEY = "UserItemKey";
	protected final static String JSON_USERID = "UserId";
	protected final static String JSON_USERKEY = "UserKey";
	protected final static String JSON_GAMEID = "GameId";
	protected final static String JSON_GAMEKEY = "GameKey";
	protected final static String JSON_PRODUCTID = "ProductId";
	protected final static String JSON_PRODUCTKEY = "ProductKey";
	protected final static String JSON_PRODUCTCODE = "ProductCode";
	protected final static String JSON_GETTIME = "GetTime";
	protected final static String JSON_STATE = "State";
	protected final static String JSON_DELETETIME = "DeleteTime";
	protected final static String JSON_BUILDER = "Builder";
	protected final static String JSON_GAME_VO = "GameVo";
	protected final static String JSON_PRODUCT_VO = "ProductVo";
	protected final static String JSON_USER_VO = "UserVo";
	
	/**
	 * Android needs this static creator to rebuild instances from a Parcel; it goes through the
	 * Parcel constructor, which reads fields with fromParcel in the order writeToParcel wrote
	 * them.
	 */
	public static final Parcelable.Creator<UserItemVO> CREATOR = new Parcelable.Creator<UserItemVO>() {
		@Override
		public UserItemVO createFromParcel(Parcel source) {
			return new UserItemVO(source);
		}

		@Override
		public UserItemVO[] newArray(int size) {
			return new UserItemVO[size];
		}
	};

	/** 用户道具ID */
	private long userItemId;
	/** 用户道具KEY */
	private String userItemKey;
	/** 用户ID */
	private long userId;
	/** 用户KEY */
	private String userKey;
	/** 游戏ID */
	private long gameId;
	/** 游戏KEY */
	private String gameKey;
	/** 商品ID */
	private long productId;
	/** 商品KEY */
	private String productKey;
	/** 商品编码 */
	private String productCode;
	/** 获得时间 */
	private long getTime;
	/** 状态 */
	private String state;
	/** 删除时间 */
	private long deleteTime;
	/** 开发商 */
	private String builder;

	/**
	 * Nested objects stay null unless set or found in JSON; equals, toString, reset and the
	 * Parcel, cursor and ContentValues forms leave them out.
	 */
	private GameVO gameVo = null;

	private ProductVO productVo = null;

	private UserVO userVo = null;

	public UserItemVO() {

	}

	public UserItemVO(ContentValues cv) {
		fromContentValues(cv);
	}

	public UserItemVO(Cursor cursor) {
		fromCursor(cursor);
	}

	public UserItemVO(Parcel in) {
		fromParcel(in);
	}

	/**
	 * The copy is field by field, but the three nested objects are shared by reference, so
	 * changing a nested object through the copy also changes it in the source.
	 */
	public UserItemVO(UserItemVO vo) {
		copy(vo);
	}

	/**
	 * Returns 13, the length of FIELDS, which does not count any columns that BaseVO contributes.
	 */
	public int getFieldCount() {
		return FIELDS.length;
	}

	@Override
	public void fromJSON(JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// A missing key leaves 0 in a long field and null in a string field, so a record with no
		// GameId reads back with gameId 0.
		userItemId = json.optLong(JSON_USERITEMID, 0);
		userItemKey = json.optString(JSON_USERITEMKEY, null);
		userId = json.optLong(JSON_USERID, 0);
		userKey = json.optString(JSON_USERKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		productId = json.optLong(JSON_PRODUCTID, 0);
		productKey = json.optString(JSON_PRODUCTKEY, null);
		productCode = json.optString(JSON_PRODUCTCODE, null);
		getTime = json.optLong(JSON_GETTIME, 0);
		state = json.optString(JSON_STATE, null);
		deleteTime = json.optLong(JSON_DELETETIME, 0);
		builder = json.optString(JSON_BUILDER, null);
		
		// Each nested object is replaced only when its key holds a JSON object; otherwise a reused
		// instance keeps the nested object it already had.
		JSONObject gameVoJSON = json.optJSONObject(JSON_GAME_VO);
		if (gameVoJSON != null) {
			gameVo = new GameVO();
			gameVo.fromJSON(gameVoJSON);
		}
		JSONObject productVoJSON = json.optJSONObject(JSON_PRODUCT_VO);
		if (productVoJSON != null) {
			productVo = new ProductVO();
			productVo.fromJSON(productVoJSON);
		}
		JSONObject userVoJSON = json.optJSONObject(JSON_USER_VO);
		if (userVoJSON != null) {
			userVo = new UserVO();
			userVo.fromJSON(userVoJSON);
		}
	}
	
	public JSONObject toJSON() throws JSONException{
		JSONObject json = super.toJSON();
		
		// Android's JSONObject.put removes the key when the value is null, so null string fields
		// are left out of the output, and fromJSON turns them back into null.
		json.put(JSON_USERITEMID, userItemId);
		json.put(JSON_USERITEMKEY, userItemKey);
		json.put(JSON_USERID, userId);
		json.put(JSON_USERKEY, userKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_PRODUCTID, productId);
		json.put(JSON_PRODUCTKEY, productKey);
		json.put(JSON_PRODUCTCODE, productCode);
		json.put(JSON_GETTIME, getTime);
		json.put(JSON_STATE, state);
		json.put(JSON_DELETETIME, deleteTime);
		json.put(JSON_BUILDER, builder);
		
		// Nested objects are written only when they are present, which matches fromJSON building
		// them only when their key exists.
		if (gameVo != null)
			json.put(JSON_GAME_VO, gameVo.toJSON());
		if (productVo != null)
			json.put(JSON_PRODUCT_VO, productVo.toJSON());
		if (userVo != null)
			json.put(JSON_USER_VO, userVo.toJSON());
		
		return json;
	}

	/**
	 * Calls super.copy first so the inherited fields are copied as well; vo must not be null.
	 */
	public void copy(UserItemVO vo) {
		super.copy(vo);

		userItemId = vo.getUserItemId();
		userItemKey = vo.getUserItemKey();
		userId = vo.getUserId();
		userKey = vo.getUserKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		productId = vo.getProductId();
		productKey = vo.getProductKey();
		productCode = vo.getProductCode();
		getTime = vo.getGetTime();
		state = vo.getState();
		deleteTime = vo.getDeleteTime();
		builder = vo.getBuilder();
		gameVo = vo.getGameVo();
		productVo = vo.getProductVo();
		userVo = vo.getUserVo();
	}

	/** 用户道具ID */
	public long getUserItemId() {
		return this.userItemId;
	}

	/** 用户道具ID */
	public void setUserItemId(long userItemId) {
		this.userItemId = userItemId;
	}

	/** 用户道具KEY */
	public String getUserItemKey() {
		return this.userItemKey;
	}

	/** 用户道具KEY */
	public void setUserItemKey(String userItemKey) {
		this.userItemKey = userItemKey;
	}

	/** 用户ID */
	public long getUserId() {
		return this.userId;
	}

	/** 用户ID */
	public void setUserId(long userId) {
		this.userId = userId;
	}

	/** 用户KEY */
	public String getUserKey() {
		return this.userKey;
	}

	/** 用户KEY */
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	/** 游戏ID */
	public long getGameId() {
		return this.gameId;
	}

	/** 游戏ID */
	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	/** 游戏KEY */
	public String getGameKey() {
		return this.gameKey;
	}

	/** 游戏KEY */
	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	/** 商品ID */
	public long getProductId() {
		return this.productId;
	}

	/** 商品ID */
	public void setProductId(long productId) {
		this.productId = productId;
	}

	/** 商品KEY */
	public String getProductKey() {
		return this.productKey;
	}

	/** 商品KEY */
	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	/** 商品编码 */
	public String getProductCode() {
		return this.productCode;
	}

	/** 商品编码 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/** 获得时间 */
	public long getGetTime() {
		return this.getTime;
	}

	/** 获得时间 */
	public void setGetTime(long getTime) {
		this.getTime = getTime;
	}

	/** 状态 */
	public String getState() {
		return this.state;
	}

	/** 状态 */
	public void setState(String state) {
		this.state = state;
	}

	/** 删除时间 */
	public long getDeleteTime() {
		return this.deleteTime;
	}

	/** 删除时间 */
	public void setDeleteTime(long deleteTime) {
		this.deleteTime = deleteTime;
	}

	/** 开发商 */
	public String getBuilder() {
		return this.builder;
	}

	/** 开发商 */
	public void setBuilder(String builder) {
		this.builder = builder;
	}

	/**
	 * Returns the held reference itself, so changes through it affect this instance.
	 */
	public GameVO getGameVo() {
		return gameVo;
	}

	public void setGameVo(GameVO gameVo) {
		this.gameVo = gameVo;
	}

	public ProductVO getProductVo() {
		return productVo;
	}

	public void setProductVo(ProductVO productVo) {
		this.productVo = productVo;
	}

	public UserVO getUserVo() {
		return userVo;
	}

	public void setUserVo(UserVO userVo) {
		this.userVo = userVo;
	}

	/**
	 * Null strings print as NULL; numbers and strings each get a trailing comma, and the nested
	 * objects are not printed.
	 */
	public String toString() {
		StringBuilder s = new StringBuilder();

		s.append(super.toString()).append(",");

		s.append("userItemId:");
		s.append(this.userItemId).append(",");
		s.append("userItemKey:");
		if (this.userItemKey == null)
			s.append("NULL,");
		else
			s.append(this.userItemKey).append(",");
		s.append("userId:");
		s.append(this.userId).append(",");
		s.append("userKey:");
		if (this.userKey == null)
			s.append("NULL,");
		else
			s.append(this.userKey).append(",");
		s.append("gameId:");
		s.append(this.gameId).append(",");
		s.append("gameKey:");
		if (this.gameKey == null)
			s.append("NULL,");
		else
			s.append(this.gameKey).append(",");
		s.append("productId:");
		s.append(this.productId).append(",");
		s.append("productKey:");
		if (this.productKey == null)
			s.append("NULL,");
		else
			s.append(this.productKey).append(",");
		s.append("productCode:");
		if (this.productCode == null)
			s.append("NULL,");
		else
			s.append(this.productCode).append(",");
		s.append("getTime:");
		s.append(this.getTime).append(",");
		s.append("state:");
		if (this.state == null)
			s.append("NULL,");
		else
			s.append(this.state).append(",");
		s.append("deleteTime:");
		s.append(this.deleteTime).append(",");
		s.append("builder:");
		if (this.builder == null)
			s.append("NULL,");
		else
			s.append(this.builder).append(",");

		return s.toString();
	}

	@Override
	public boolean equals(Object o) {
		boolean eq = false;
		
		// Two items are equal only when BaseVO also finds them equal and all thirteen scalar
		// fields match, with null strings counted equal to each other; the nested objects are not
		// compared.
		if (o instanceof UserItemVO && super.equals(o)) {
			UserItemVO vo = (UserItemVO) o;
			eq = this.userItemId == vo.getUserItemId()
				 && (this.userItemKey == null ? vo.getUserItemKey() == null : this.userItemKey
							.equals(vo.getUserItemKey()))
				 && this.userId == vo.getUserId()
				 && (this.userKey == null ? vo.getUserKey() == null : this.userKey.equals(vo
						.getUserKey()))
				 && this.gameId == vo.getGameId()
				 && (this.gameKey == null ? vo.getGameKey() == null : this.gameKey.equals(vo
						.getGameKey()))
				 && this.productId == vo.getProductId()
				 && (this.productKey == null ? vo.getProductKey() == null : this.productKey
						.equals(vo.getProductKey()))
				 && (this.productCode == null ? vo.getProductCode() == null : this.productCode
						.equals(vo.getProductCode()))
				 && this.getTime == vo.getGetTime()
				 && (this.state == null ? vo.getState() == null : this.state.equals(vo.getState()))
				 && this.deleteTime == vo.getDeleteTime()
				 && (this.builder == null ? vo.getBuilder() == null : this.builder.equals(vo
						.getBuilder()));
		}

		return eq;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel is read back strictly in sequence, so any change in order or type here has to
		// be made in fromParcel as well, or every later field would be read from the wrong bytes.
		super.writeToParcel(dest, flags);

		dest.writeLong(userItemId);
		dest.writeString(userItemKey);
		dest.writeLong(userId);
		dest.writeString(userKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeLong(productId);
		dest.writeString(productKey);
		dest.writeString(productCode);
		dest.writeLong(getTime);
		dest.writeString(state);
		dest.writeLong(deleteTime);
		dest.writeString(builder);
	}

	/**
	 * Appends after the values from super.toObjects, in FIELDS order, boxing the longs so the list
	 * can serve as a MatrixCursor row.
	 */
	public ArrayList<Object> toObjects() {
		ArrayList<Object> o = super.toObjects();

		o.add(Long.valueOf(userItemId));
		o.add(userItemKey);
		o.add(Long.valueOf(userId));
		o.add(userKey);
		o.add(Long.valueOf(gameId));
		o.add(gameKey);
		o.add(Long.valueOf(productId));
		o.add(productKey);
		o.add(productCode);
		o.add(Long.valueOf(getTime));
		o.add(state);
		o.add(Long.valueOf(deleteTime));
		o.add(builder);

		return o;
	}

	public void toCursor(MatrixCursor cursor) {
		// The MatrixCursor's columns must be BaseVO's columns followed by FIELDS, because addRow
		// matches values to columns only by position and rejects a row whose length differs.
		cursor.addRow(toObjects());
	}

	public int fromCursor(Cursor cursor) {
		// Starts at the index that BaseVO returns and reads one column per field, so if super
		// returns 3, this reads columns 3 to 15 and returns 16 for any subclass that reads
		// further; the cursor must already be on a row.
		int i = super.fromCursor(cursor);

		userItemId = cursor.getLong(i++);
		userItemKey = cursor.getString(i++);
		userId = cursor.getLong(i++);
		userKey = cursor.getString(i++);
		gameId = cursor.getLong(i++);
		gameKey = cursor.getString(i++);
		productId = cursor.getLong(i++);
		productKey = cursor.getString(i++);
		productCode = cursor.getString(i++);
		getTime = cursor.getLong(i++);
		state = cursor.getString(i++);
		deleteTime = cursor.getLong(i++);
		builder = cursor.getString(i++);

		return i;
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues cv = super.toContentValues();

		// Keys are the FIELD_ column names, including _id, so the result suits an insert or update
		// on a table with those columns.
		cv.put(FIELD_USERITEMID, userItemId);
		cv.put(FIELD_USERITEMKEY, userItemKey);
		cv.put(FIELD_USERID, userId);
		cv.put(FIELD_USERKEY, userKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_PRODUCTID, productId);
		cv.put(FIELD_PRODUCTKEY, productKey);
		cv.put(FIELD_PRODUCTCODE, productCode);
		cv.put(FIELD_GETTIME, getTime);
		cv.put(FIELD_STATE, state);
		cv.put(FIELD_DELETETIME, deleteTime);
		cv.put(FIELD_BUILDER, builder);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(ContentValues cv) {
		super.fromContentValues(cv);
		
		// Every long key must be present: getAsLong returns null for a missing or non-numeric
		// value, and unboxing that null into a long field throws NullPointerException. Missing
		// string keys just give null.
		userItemId = cv.getAsLong(FIELD_USERITEMID);
		userItemKey = cv.getAsString(FIELD_USERITEMKEY);
		userId = cv.getAsLong(FIELD_USERID);
		userKey = cv.getAsString(FIELD_USERKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		productId = cv.getAsLong(FIELD_PRODUCTID);
		productKey = cv.getAsString(FIELD_PRODUCTKEY);
		productCode = cv.getAsString(FIELD_PRODUCTCODE);
		getTime = cv.getAsLong(FIELD_GETTIME);
		state = cv.getAsString(FIELD_STATE);
		deleteTime = cv.getAsLong(FIELD_DELETETIME);
		builder = cv.getAsString(FIELD_BUILDER);
	}

	public void fromParcel(Parcel in) {
		super.fromParcel(in);

		// Reads in exactly the order writeToParcel writes, after super.fromParcel has taken the
		// inherited values.
		userItemId = in.readLong();
		userItemKey = in.readString();
		userId = in.readLong();
		userKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		productId = in.readLong();
		productKey = in.readString();
		productCode = in.readString();
		getTime = in.readLong();
		state = in.readString();
		deleteTime = in.readLong();
		builder = in.readString();
	}

	/**
	 * Sets the thirteen scalar fields back to 0 or null; gameVo, productVo and userVo keep their
	 * current values.
	 */
	public void reset() {
		userItemId = 0;
		userItemKey = null;
		userId = 0;
		userKey = null;
		gameId = 0;
		gameKey = null;
		productId = 0;
		productKey = null;
		productCode = null;
		getTime = 0;
		state = null;
		deleteTime = 0;
		builder = null;
	}
}
