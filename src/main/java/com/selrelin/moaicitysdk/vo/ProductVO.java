/*
 * Holds one product record and converts it between JSON, an Android Parcel, a Cursor row,
 * ContentValues and a plain object list. Each conversion handles the superclass part first and
 * then this class's fields in one fixed order. The Parcel, Cursor and object-list forms depend on
 * that order matching between writer and reader. Only JSON carries the nested task list, user item
 * list, store and game objects; the other forms carry just the fourteen scalar fields named in
 * FIELDS. The binding flag is kept as a two-character code string and read as a boolean through
 * isBinding().
 */
package com.selrelin.moaicitysdk.vo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Title: ProductVO <br>
 * </p>
 * <p>
 * Desc: 商品信息 <br>
 * </p>
 */
public class ProductVO extends BaseVO {
	
	protected static final String TAG = ProductVO.class.getSimpleName();
	
	/**
	 * Keys shared by fromJSON and toJSON, so changing one renames the JSON field in both
	 * directions at once.
	 */
	protected static final String JSON_PRODUCTID = "ProductId";
	protected static final String JSON_PRODUCTKEY = "ProductKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_STOREID = "StoreId";
	protected static final String JSON_STOREKEY = "StoreKey";
	protected static final String JSON_PRODUCTCODE = "ProductCode";
	protected static final String JSON_ORDER = "Order";
	protected static final String JSON_MOAIPOINT = "MoaiPoint";
	protected static final String JSON_POINT = "Point";
	protected static final String JSON_SELLPOINT = "SellPoint";
	protected static final String JSON_COUNT = "Count";
	protected static final String JSON_ISBINDING = "IsBinding";
	protected static final String JSON_ICONURL = "IconURL";
	protected static final String JSON_TASK_LIST = "TaskList";
	protected static final String JSON_USERITEM_LIST = "UserItemList";
	protected static final String JSON_STORE_VO = "StoreVo";
	protected static final String JSON_GAME_VO = "GameVo";
	
	/**
	 * The scalar fields below are written and read in this same order by writeToParcel,
	 * fromParcel, toObjects and fromCursor.
	 */
	private long productId;
	private String productKey;
	private long gameId;
	private String gameKey;
	private long storeId;
	private String storeKey;
	private String productCode;
	private long order;
	private long moaiPoint;
	private long point;
	private long sellPoint;
	private long count;
	private String isBinding;
	private String iconURL;
	/**
	 * Both lists start empty, not null, so addTask and addUserItem can append at once; setTaskList
	 * and setUserItemList ignore null to keep it that way.
	 */
	private List<TaskVO> taskList = new ArrayList<TaskVO>();
    private List<UserItemVO> userItemList = new ArrayList<UserItemVO>();
    /**
     * The nested store and game objects stay null until fromJSON finds them or a setter assigns
     * them.
     */
    private StoreVO storeVo = null;
    private GameVO gameVo = null;
    
    /**
     * Codes held in isBinding; isBinding() treats only "01" as true, so null, "00" or any other
     * string reads as false.
     */
    public static final String ISBINDING_YES = "01";
    public static final String ISBINDING_NO = "00";
	
	/**
	 * 构造函数
	 */
	public ProductVO() {}
	
	/**
	 * 构造函数
	 */
	public ProductVO(ProductVO vo) {
		// copy shares the lists and nested objects with vo rather than duplicating them.
		copy(vo);
	}
	
	/**
	 * 构造函数
	 * @param in
	 */
	public ProductVO(Parcel in) {
		// Reads fields in the exact order writeToParcel wrote them, superclass part first.
		fromParcel(in);
	}
	
	/**
	 * 构造函数
	 * @param cursor
	 */
	public ProductVO(Cursor cursor) {
		// The cursor's columns must follow the positional order fromCursor expects, starting with
		// the superclass's columns.
		fromCursor(cursor);
	}
	
	/**
	 * 构造函数
	 * @param cv
	 */
	public ProductVO(ContentValues cv) {
		// cv must hold every numeric key, because fromContentValues unboxes each getAsLong result
		// into a long field.
		fromContentValues(cv);
	}
	
	/**
	 * Lets Android rebuild instances from a Parcel; newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<ProductVO> CREATOR = new Parcelable.Creator<ProductVO>() {
		public ProductVO createFromParcel(Parcel in) {
			return new ProductVO(in);
		}

		public ProductVO[] newArray(int size) {
			return new ProductVO[size];
		}
	};
	
	/**
	 * Returns 14, the length of FIELDS; any columns the superclass reads in fromCursor are not
	 * counted.
	 */
	public int getFieldCount() {
		return FIELDS.length;
	}
	
	@Override
	public void fromJSON(JSONObject jsonObj) throws JSONException {
		// Superclass fields are parsed first; below, a missing numeric key becomes 0 and a missing
		// string key becomes null.
		super.fromJSON(jsonObj);
		
		productId = jsonObj.optLong(JSON_PRODUCTID, 0L);
		productKey = jsonObj.optString(JSON_PRODUCTKEY, null);
		gameId = jsonObj.optLong(JSON_GAMEID, 0L);
		gameKey = jsonObj.optString(JSON_GAMEKEY, null);
		storeId = jsonObj.optLong(JSON_STOREID, 0L);
		storeKey = jsonObj.optString(JSON_STOREKEY, null);
		productCode = jsonObj.optString(JSON_PRODUCTCODE, null);
		order = jsonObj.optLong(JSON_ORDER, 0L);
		moaiPoint = jsonObj.optLong(JSON_MOAIPOINT, 0L);
		point = jsonObj.optLong(JSON_POINT, 0L);
		sellPoint = jsonObj.optLong(JSON_SELLPOINT, 0L);
		count = jsonObj.optLong(JSON_COUNT, 0L);
		isBinding = jsonObj.optString(JSON_ISBINDING, null);
		iconURL = jsonObj.optString(JSON_ICONURL, null);
		
		// The list is cleared before refilling so repeated calls don't pile up entries; a missing
		// or non-array TaskList leaves it empty.
		taskList.clear();
		JSONArray taskListJson = jsonObj.optJSONArray(JSON_TASK_LIST);
		if (taskListJson != null) {
    		for (int i = 0; i < taskListJson.length(); i++) {
    			JSONObject taskJson = taskListJson
    					.optJSONObject(i);
    			// Array entries that are not JSON objects are skipped, so [{…}, 5, {…}] yields two
    			// tasks.
    			if (taskJson != null) {
    				TaskVO task = new TaskVO();
    				task.fromJSON(taskJson);
    				addTask(task);
    			}
    		}
    	}
		
		// Same clear-and-refill rule as the task list, applied to UserItemList.
		userItemList.clear();
		JSONArray userItemListJson = jsonObj.optJSONArray(JSON_USERITEM_LIST);
		if (userItemListJson != null) {
    		for (int i = 0; i < userItemListJson.length(); i++) {
    			JSONObject userItemJson = userItemListJson
    					.optJSONObject(i);
    			if (userItemJson != null) {
    				UserItemVO userItem = new UserItemVO();
    				userItem.fromJSON(userItemJson);
    				addUserItem(userItem);
    			}
    		}
    	}
		
		/** 商店信息 */
		storeVo = null;
		// storeVo was cleared just above, so a JSON without StoreVo drops any store parsed earlier
		// instead of keeping it.
		JSONObject storeJSON = jsonObj.optJSONObject(JSON_STORE_VO);
		if (storeJSON != null) {
			storeVo = new StoreVO();
			storeVo.fromJSON(storeJSON);
		}
		
		/** 游戏信息 */
		gameVo = null;
		// gameVo follows the same reset-then-parse rule as storeVo.
		JSONObject gameJSON = jsonObj.optJSONObject(JSON_GAME_VO);
		if (gameJSON != null) {
			gameVo = new GameVO();
			gameVo.fromJSON(gameJSON);
		}
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		// Starts from the superclass's object so its keys sit beside this class's keys.
		JSONObject jsonObj = super.toJSON(); 
		
		// org.json's put removes the key when the value is null, so null string fields are left
		// out and fromJSON reads them back as null.
		jsonObj.put(JSON_PRODUCTID, productId);
		jsonObj.put(JSON_PRODUCTKEY, productKey);
		jsonObj.put(JSON_GAMEID, gameId);
		jsonObj.put(JSON_GAMEKEY, gameKey);
		jsonObj.put(JSON_STOREID, storeId);
		jsonObj.put(JSON_STOREKEY, storeKey);
		jsonObj.put(JSON_PRODUCTCODE, productCode);
		jsonObj.put(JSON_ORDER, order);
		jsonObj.put(JSON_MOAIPOINT, moaiPoint);
		jsonObj.put(JSON_POINT, point);
		jsonObj.put(JSON_SELLPOINT, sellPoint);
		jsonObj.put(JSON_COUNT, count);
		jsonObj.put(JSON_ISBINDING, isBinding);
		jsonObj.put(JSON_ICONURL, iconURL);
		
		// An empty list is left out rather than written as an empty array; fromJSON reads a
		// missing key as an empty list, so the round trip ends the same.
		if (taskList != null && !taskList.isEmpty()) {
    		JSONArray taskListJson = new JSONArray();
    		for (TaskVO task : taskList) {
    			taskListJson.put(task.toJSON());
    		}
    		jsonObj.put(JSON_TASK_LIST, taskListJson);
    	}
		
		if (userItemList != null && !userItemList.isEmpty()) {
    		JSONArray userItemListJson = new JSONArray();
    		for (UserItemVO userItem : userItemList) {
    			userItemListJson.put(userItem.toJSON());
    		}
    		jsonObj.put(JSON_USERITEM_LIST, userItemListJson);
    	}
		
		// A null store or game is left out, which fromJSON reads back as null.
		if (storeVo != null) {
			jsonObj.put(JSON_STORE_VO, storeVo.toJSON());
		}
		
		if (gameVo != null) {
			jsonObj.put(JSON_GAME_VO, gameVo.toJSON());
		}
		
		return jsonObj;
	}
	
	/**
	 * Shallow copy: the scalar values are copied, but lists and nested objects are taken by
	 * reference.
	 */
	public void copy(ProductVO vo) {
		super.copy(vo);
		
		this.productId = vo.getProductId();
		this.productKey = vo.getProductKey();
		this.gameId = vo.getGameId();
		this.gameKey = vo.getGameKey();
		this.storeId = vo.getStoreId();
		this.storeKey = vo.getStoreKey();
		this.productCode = vo.getProductCode();
		this.order = vo.getOrder();
		this.moaiPoint = vo.getMoaiPoint();
		this.point = vo.getPoint();
		this.sellPoint = vo.getSellPoint();
		this.count = vo.getCount();
		this.isBinding = vo.getIsBinding();
		this.iconURL = vo.getIconURL();
		// The same list objects end up in both instances, so a later fromJSON or addTask on either
		// one changes both.
		this.taskList = vo.getTaskList();
		this.userItemList = vo.getUserItemList();
		this.storeVo = vo.getStoreVo();
		this.gameVo = vo.getGameVo();
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public String getProductKey() {
		return productKey;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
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

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public long getOrder() {
		return order;
	}

	public void setOrder(long order) {
		this.order = order;
	}

	public long getMoaiPoint() {
		return moaiPoint;
	}

	public void setMoaiPoint(long moaiPoint) {
		this.moaiPoint = moaiPoint;
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public long getSellPoint() {
		return sellPoint;
	}

	public void setSellPoint(long sellPoint) {
		this.sellPoint = sellPoint;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}
	
	/**
	 * Example: "01" gives true; "00", null or "1" give false.
	 */
	public boolean isBinding() {
		return ISBINDING_YES.equals(isBinding);
	}

	public String getIsBinding() {
		return isBinding;
	}
	
	/**
	 * Writes only one of the two codes, while setIsBinding stores any string exactly as given.
	 */
	public void setBinding(boolean binding) {
		if (binding) {
			this.isBinding =  ISBINDING_YES;
		} else {
			this.isBinding =  ISBINDING_NO;
		}
	}

	public void setIsBinding(String isBinding) {
		this.isBinding = isBinding;
	}

	public String getIconURL() {
		return iconURL;
	}

	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}

	public List<TaskVO> getTaskList() {
		return taskList;
	}

	/**
	 * A null argument keeps the current list; a non-null list is kept by reference, so the
	 * caller's later changes show here.
	 */
	public void setTaskList(List<TaskVO> taskList) {
		if (taskList != null) {
			this.taskList = taskList;
		}
	}
	
	/**
	 * Appends to whatever list is current, including one handed in through setTaskList or shared
	 * by copy.
	 */
	public void addTask(TaskVO task) {
		taskList.add(task);
	}

	public List<UserItemVO> getUserItemList() {
		return userItemList;
	}

	/**
	 * Same null rule and by-reference storage as setTaskList.
	 */
	public void setUserItemList(List<UserItemVO> userItemList) {
		if (userItemList != null) {
			this.userItemList = userItemList;
		}
	}
	
	public void addUserItem(UserItemVO userItem) {
		userItemList.add(userItem);
	}

	public StoreVO getStoreVo() {
		return storeVo;
	}

	public void setStoreVo(StoreVO storeVo) {
		this.storeVo = storeVo;
	}

	public GameVO getGameVo() {
		return gameVo;
	}

	public void setGameVo(GameVO gameVo) {
		this.gameVo = gameVo;
	}

	/** 商品的数据库字段 */
	public static final String FIELD_PRODUCTID = "_id";
	/**
	 * Column keys used by toContentValues and fromContentValues; they differ from the JSON keys,
	 * and the product id maps to "_id", the column name Android's cursor adapters expect for row
	 * ids.
	 */
	public static final String FIELD_PRODUCTKEY = "productKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_STOREID = "storeId";
	public static final String FIELD_STOREKEY = "storeKey";
	public static final String FIELD_PRODUCTCODE = "productCode";
	public static final String FIELD_ORDER = "order";
	public static final String FIELD_MOAIPOINT = "moaiPoint";
	public static final String FIELD_POINT = "point";
	public static final String FIELD_SELLPOINT = "sellPoint";
	public static final String FIELD_COUNT = "count";
	public static final String FIELD_ISBINDING = "isBinding";
	public static final String FIELD_ICONURL = "iconURL";
	
	/** 商品的数据库列表 */
	public static final String[] FIELDS = {
			FIELD_PRODUCTID,
			FIELD_PRODUCTKEY,
			FIELD_GAMEID,
			FIELD_GAMEKEY,
			FIELD_STOREID,
			FIELD_STOREKEY,
			FIELD_PRODUCTCODE,
			FIELD_ORDER,
			FIELD_MOAIPOINT,
			FIELD_POINT,
			FIELD_SELLPOINT,
			FIELD_COUNT,
			FIELD_ISBINDING,
			FIELD_ICONURL
	};
	
	@Override
	public String toString() {
		// Null strings print as NULL, every field including the last is followed by a comma, and
		// lists and nested objects are not printed; productId 5 with a null productKey gives
		// "productId:5,productKey:NULL,".
		StringBuilder sb = new StringBuilder();

		sb.append(super.toString()).append(",");
		
		sb.append("productId:");
		sb.append(productId).append(",");
		sb.append("productKey:");
		if (productKey == null) {
			sb.append("NULL,");
		} else {
			sb.append(productKey).append(",");
		}
		sb.append("gameId:");
		sb.append(gameId).append(",");
		sb.append("gameKey:");
		if (gameKey == null) {
			sb.append("NULL,");
		} else {
			sb.append(gameKey).append(",");
		}
		sb.append("storeId:");
		sb.append(storeId).append(",");
		sb.append("storeKey:");
		if (storeKey == null) {
			sb.append("NULL,");
		} else {
			sb.append(storeKey).append(",");
		}
		sb.append("productCode:");
		if (productCode == null) {
			sb.append("NULL,");
		} else {
			sb.append(productCode).append(",");
		}
		sb.append("order:");
		sb.append(order).append(",");
		sb.append("moaiPoint:");
		sb.append(moaiPoint).append(",");
		sb.append("point:");
		sb.append(point).append(",");
		sb.append("sellPoint:");
		sb.append(sellPoint).append(",");
		sb.append("count:");
		sb.append(count).append(",");
		sb.append("isBinding:");
		if (isBinding == null) {
			sb.append("NULL,");
		} else {
			sb.append(isBinding).append(",");
		}
		sb.append("iconURL:");
		if (iconURL == null) {
			sb.append("NULL,");
		} else {
			sb.append(iconURL).append(",");
		}
		
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object o) {
		// Equal only when the superclass agrees and all fourteen scalar fields match; the task
		// list, user item list, store and game are ignored.
		if (o instanceof ProductVO) {
			if (super.equals(o)) {
				ProductVO vo = (ProductVO) o;
				return (productId == vo.getProductId()) &&
					   (productKey == null ? vo.getProductKey() == null : productKey.equals(vo.getProductKey())) &&
					   (gameId == vo.getGameId()) &&
					   (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey())) &&
					   (storeId == vo.getStoreId()) &&
					   (storeKey == null ? vo.getStoreKey() == null : storeKey.equals(vo.getStoreKey())) &&
					   (productCode == null ? vo.getProductCode() == null : productCode.equals(vo.getProductCode())) &&
					   (order == vo.getOrder()) &&
					   (moaiPoint == vo.getMoaiPoint()) &&
					   (point == vo.getPoint()) &&
					   (sellPoint == vo.getSellPoint()) &&
					   (count == vo.getCount()) &&
					   (isBinding == null ? vo.getIsBinding() == null : isBinding.equals(vo.getIsBinding())) &&
					   (iconURL == null ? vo.getIconURL() == null : iconURL.equals(vo.getIconURL()));
			}
		}
		return false;
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass part is written first, matching fromParcel, which reads it first; each
		// field's type and position here must match fromParcel exactly.
		super.writeToParcel(dest, flags);
		
		dest.writeLong(productId);
		dest.writeString(productKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeLong(storeId);
		dest.writeString(storeKey);
		dest.writeString(productCode);
		dest.writeLong(order);
		dest.writeLong(moaiPoint);
		dest.writeLong(point);
		dest.writeLong(sellPoint);
		dest.writeLong(count);
		dest.writeString(isBinding);
		dest.writeString(iconURL);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		// Values follow the superclass's in FIELDS order, so the list can serve as a MatrixCursor
		// row whose columns follow that order.
		ArrayList<Object> o = super.toObjects();
		
		o.add(productId);
		o.add(productKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(storeId);
		o.add(storeKey);
		o.add(productCode);
		o.add(order);
		o.add(moaiPoint);
		o.add(point);
		o.add(sellPoint);
		o.add(count);
		o.add(isBinding);
		o.add(iconURL);
		
		return o;
	}
	
	@Override
	public void toCursor(MatrixCursor cursor) {
		// The cursor must have as many columns as the list has values, otherwise addRow throws
		// IllegalArgumentException.
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(Cursor cursor) {
		// The superclass returns the index of its first unread column; columns are then read by
		// position, not by name. If it used two columns, this reads columns 2 to 15 and returns
		// 16.
		int index = super.fromCursor(cursor);
		productId = cursor.getLong(index); index++;
		productKey = cursor.getString(index); index++;
		gameId = cursor.getLong(index); index++;
		gameKey = cursor.getString(index); index++;
		storeId = cursor.getLong(index); index++;
		storeKey = cursor.getString(index); index++;
		productCode = cursor.getString(index); index++;
		order = cursor.getLong(index); index++;
		moaiPoint = cursor.getLong(index); index++;
		point = cursor.getLong(index); index++;
		sellPoint = cursor.getLong(index); index++;
		count = cursor.getLong(index); index++;
		isBinding = cursor.getString(index); index++;
		iconURL = cursor.getString(index); index++;
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		ContentValues cv = super.toContentValues();
		
		// Every scalar field is put, including null strings, so all fourteen keys are present for
		// fromContentValues.
		cv.put(FIELD_PRODUCTID, productId);
		cv.put(FIELD_PRODUCTKEY, productKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_STOREID, storeId);
		cv.put(FIELD_STOREKEY, storeKey);
		cv.put(FIELD_PRODUCTCODE, productCode);
		cv.put(FIELD_ORDER, order);
		cv.put(FIELD_MOAIPOINT, moaiPoint);
		cv.put(FIELD_POINT, point);
		cv.put(FIELD_SELLPOINT, sellPoint);
		cv.put(FIELD_COUNT, count);
		cv.put(FIELD_ISBINDING, isBinding);
		cv.put(FIELD_ICONURL, iconURL);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(ContentValues cv) {
		super.fromContentValues(cv);
		
		// getAsLong returns null when a key is missing or its value can't be converted, and
		// unboxing that null into a long field throws NullPointerException.
		productId = cv.getAsLong(FIELD_PRODUCTID);
		productKey = cv.getAsString(FIELD_PRODUCTKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		storeId = cv.getAsLong(FIELD_STOREID);
		storeKey = cv.getAsString(FIELD_STOREKEY);
		productCode = cv.getAsString(FIELD_PRODUCTCODE);
		order = cv.getAsLong(FIELD_ORDER);
		moaiPoint = cv.getAsLong(FIELD_MOAIPOINT);
		point = cv.getAsLong(FIELD_POINT);
		sellPoint = cv.getAsLong(FIELD_SELLPOINT);
		count = cv.getAsLong(FIELD_COUNT);
		isBinding = cv.getAsString(FIELD_ISBINDING);
		iconURL = cv.getAsString(FIELD_ICONURL);
	}
	
	@Override
	public void fromParcel(Parcel in) {
		super.fromParcel(in);
		
		// Mirror of writeToParcel; reading a field with the wrong type or out of order shifts
		// every later field.
		productId = in.readLong();
		productKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		storeId = in.readLong();
		storeKey = in.readString();
		productCode = in.readString();
		order = in.readLong();
		moaiPoint = in.readLong();
		point = in.readLong();
		sellPoint = in.readLong();
		count = in.readLong();
		isBinding = in.readString();
		iconURL = in.readString();
	}
	
	/**
	 * 重置商品的基本属性
	 */
	public void reset() {
		// Clears only the fourteen scalar fields; the lists, store, game and superclass state are
		// kept.
		productId = 0L; productKey = null;
		gameId = 0L; gameKey = null;
		storeId = 0L; storeKey = null;
		productCode = null;
		order = 0L;
		moaiPoint = 0L;
		point = 0L;
		sellPoint = 0L;
		count = 0L;
		isBinding = null;
		iconURL = null;
	}
}
