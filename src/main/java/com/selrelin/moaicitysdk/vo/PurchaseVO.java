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
 * Purchase 구매를 표현하는 VO 클래스
 * 
 */
public class PurchaseVO extends BaseVO {
	protected final static String TAG = PurchaseVO.class.getSimpleName();

	/**
	 * Purchase state codes. The state field holds one of these two-character strings rather than
	 * an enum.
	 */
	public final static String STATE_CANCEL = "00";
	public final static String STATE_VALID = "01";

	/**
	 * Purchase type codes, stored as strings in purchaseType.
	 */
	public final static String PURCHASETYPE_KEY = "00"; // 실구매
	public final static String PURCHASETYPE_MOAIPOINT = "01"; // 모아이 포인트로
																// 구매

	// JSON Key
	protected static final String JSON_GAME_VO = "GameVo";
	protected static final String JSON_USER_VO = "UserVo";
	protected static final String JSON_PURCHASEID = "PurchaseId";
	protected static final String JSON_PURCHASEKEY = "PurchaseKey";
	protected static final String JSON_USERID = "UserId";
	protected static final String JSON_USERKEY = "UserKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_CHANNELID = "ChannelId";
	protected static final String JSON_CHANNELKEY = "ChannelKey";
	protected static final String JSON_PURCHASETYPE = "PurchaseType";
	protected static final String JSON_PURCHASEITEMID = "PurchaseItemId";
	protected static final String JSON_ORDERID = "OrderId";
	protected static final String JSON_STATE = "State";
	protected static final String JSON_AMOUNT = "Amount";
	protected static final String JSON_CURRENCY = "Currency";
	protected static final String JSON_MOAIPOINT = "MoaiPoint";
	protected static final String JSON_CANCELTIME = "CancelTime";
	protected static final String JSON_BUILDTIME = "BuildTime";
	protected static final String JSON_MEMO = "Memo";

	// SQLite COLUMN
	public final static String FIELD_PURCHASEID = BaseColumns._ID;
	public final static String FIELD_PURCHASEKEY = "purchaseKey";
	public final static String FIELD_USERID = "userId";
	public final static String FIELD_USERKEY = "userKey";
	public final static String FIELD_GAMEID = "gameId";
	public final static String FIELD_GAMEKEY = "gameKey";
	public final static String FIELD_CHANNELID = "channelId";
	public final static String FIELD_CHANNELKEY = "channelKey";
	public final static String FIELD_PURCHASETYPE = "purchaseType";
	public final static String FIELD_PURCHASEITEMID = "purchaseItemId";
	public final static String FIELD_ORDERID = "orderId";
	public final static String FIELD_STATE = "state";
	public final static String FIELD_AMOUNT = "amount";
	public final static String FIELD_CURRENCY = "currency";
	public final static String FIELD_MOAIPOINT = "moaiPoint";
	public final static String FIELD_CANCELTIME = "cancelTime";
	public final static String FIELD_BUILDTIME = "buildTime";
	public final static String FIELD_MEMO = "memo";

	/**
	 * Column order must match toObjects(), fromCursor() and writeToParcel()/fromParcel(). All of
	 * them read or write by position, so reordering one without the others shifts every later
	 * value. The list holds only this class's columns; the base class handles its own.
	 */
	public final static String FIELDS[] = { FIELD_PURCHASEID, FIELD_PURCHASEKEY, FIELD_USERID, FIELD_USERKEY,
			FIELD_GAMEID, FIELD_GAMEKEY, FIELD_CHANNELID, FIELD_CHANNELKEY, FIELD_PURCHASETYPE, FIELD_PURCHASEITEMID,
			FIELD_ORDERID, FIELD_STATE, FIELD_AMOUNT, FIELD_CURRENCY, FIELD_MOAIPOINT, FIELD_CANCELTIME,
			FIELD_BUILDTIME, FIELD_MEMO };
	
	/**
	 * Counts only the columns in FIELDS, not any columns the base class contributes.
	 */
	public int getFieldCount(){
		return FIELDS.length;
	}
	
	/** 구매 고유키 */
	private long purchaseId;

	/** 구매 고유키(생성 값) */
	private String purchaseKey;

	/** 사용자 고유키 */
	private long userId;

	/** 사용자 고유키(생성 값) */
	private String userKey;

	/** 게임 고유키 */
	private long gameId;

	/** 게임 고유키(생성 값) */
	private String gameKey;

	/** 채널 고유키 */
	private long channelId;

	/** 채널 고유키(생성 값) */
	private String channelKey;

	/** 구매 유형(00:KEY, 01:MOAIPOINT) */
	private String purchaseType;

	/** 구매 아이템 ID */
	private String purchaseItemId;

	/** 채널 구매 ID */
	private String orderId;

	/** 구매 상태(00:해지, 01:유효) */
	private String state;

	/** 결제 비용 */
	private double amount;

	/** 통화 정보 */
	private String currency;

	/** 소모된 Moai Point */
	private long moaiPoint;

	/** 해지 시간/일시정지 시간 */
	private long cancelTime;

	/** 구매 시간 */
	private long buildTime;

	/** 기타정보 */
	private String memo;

	/** 게임 정보 VO */
	private GameVO gameVo = null;

	/** 사용자 정보 VO */
	private UserVO userVo = null;

	public PurchaseVO() {

	}

	/**
	 * Takes over vo's values through copy(), so the nested game and user VOs end up shared with
	 * vo.
	 */
	public PurchaseVO(PurchaseVO vo) {
		copy(vo);
	}

	@Override
	public void fromJSON(JSONObject o) throws JSONException {
		super.fromJSON(o);
		this.purchaseId = o.optLong(JSON_PURCHASEID, 0L);
		this.purchaseKey = o.optString(JSON_PURCHASEKEY, null);
		this.userId = o.optLong(JSON_USERID, 0L);
		this.userKey = o.optString(JSON_USERKEY, null);
		this.gameId = o.optLong(JSON_GAMEID, 0L);
		this.gameKey = o.optString(JSON_GAMEKEY, null);
		this.channelId = o.optLong(JSON_CHANNELID, 0L);
		this.channelKey = o.optString(JSON_CHANNELKEY, null);
		this.purchaseType = o.optString(JSON_PURCHASETYPE, null);
		this.purchaseItemId = o.optString(JSON_PURCHASEITEMID, null);
		this.orderId = o.optString(JSON_ORDERID, null);
		this.state = o.optString(JSON_STATE, null);
		this.amount = o.optDouble(JSON_AMOUNT, 0d);
		this.currency = o.optString(JSON_CURRENCY, null);
		this.moaiPoint = o.optLong(JSON_MOAIPOINT, 0L);
		this.cancelTime = o.optLong(JSON_CANCELTIME, 0L);
		this.buildTime = o.optLong(JSON_BUILDTIME, 0L);
		this.memo = o.optString(JSON_MEMO, null);
		JSONObject gameVoObj = o.optJSONObject(JSON_GAME_VO);
		if (gameVoObj != null) {
			this.gameVo = new GameVO();
			this.gameVo.fromJSON(gameVoObj);
		}
		JSONObject userVoObj = o.optJSONObject(JSON_USER_VO);
		if (userVoObj != null) {
			this.userVo = new UserVO();
			this.userVo.fromJSON(userVoObj);
		}
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject jsonObj = super.toJSON();

		// JSONObject.put with a null value removes the key, so null strings are left out of the
		// output. fromJSON then reads them back as null, which keeps the round trip consistent.
		jsonObj.put(JSON_PURCHASEID, purchaseId);
		jsonObj.put(JSON_PURCHASEKEY, purchaseKey);
		jsonObj.put(JSON_USERID, userId);
		jsonObj.put(JSON_USERKEY, userKey);
		jsonObj.put(JSON_GAMEID, gameId);
		jsonObj.put(JSON_GAMEKEY, gameKey);
		jsonObj.put(JSON_CHANNELID, channelId);
		jsonObj.put(JSON_CHANNELKEY, channelKey);
		jsonObj.put(JSON_PURCHASETYPE, purchaseType);
		jsonObj.put(JSON_PURCHASEITEMID, purchaseItemId);
		jsonObj.put(JSON_ORDERID, orderId);
		jsonObj.put(JSON_STATE, state);
		jsonObj.put(JSON_AMOUNT, amount);
		jsonObj.put(JSON_CURRENCY, currency);
		jsonObj.put(JSON_MOAIPOINT, moaiPoint);
		jsonObj.put(JSON_CANCELTIME, cancelTime);
		jsonObj.put(JSON_BUILDTIME, buildTime);
		jsonObj.put(JSON_MEMO, memo);

		// Nested VOs are written only when set. They are the only place gameVo and userVo are
		// serialized; Parcel, Cursor and ContentValues leave them out.
		if (gameVo != null) {
			jsonObj.put(JSON_GAME_VO, gameVo.toJSON());
		}
		if (userVo != null) {
			jsonObj.put(JSON_USER_VO, userVo.toJSON());
		}

		return jsonObj;
	}

	/**
	 * VO 값들을 복사해서 담기
	 * 
	 * @param vo 복사할 VO
	 */
	public void copy(PurchaseVO vo) {
		super.copy(vo);
		this.purchaseId = vo.getPurchaseId();
		this.purchaseKey = vo.getPurchaseKey();
		this.userId = vo.getUserId();
		this.userKey = vo.getUserKey();
		this.gameId = vo.getGameId();
		this.gameKey = vo.getGameKey();
		this.channelId = vo.getChannelId();
		this.channelKey = vo.getChannelKey();
		this.purchaseType = vo.getPurchaseType();
		this.purchaseItemId = vo.getPurchaseItemId();
		this.orderId = vo.getOrderId();
		this.state = vo.getState();
		this.amount = vo.getAmount();
		this.currency = vo.getCurrency();
		this.moaiPoint = vo.getMoaiPoint();
		this.cancelTime = vo.getCancelTime();
		this.buildTime = vo.getBuildTime();
		this.memo = vo.getMemo();

		// The nested VOs are shared by reference, not duplicated. A change made through one
		// PurchaseVO is visible through the other.
		this.gameVo = vo.getGameVo();
		this.userVo = vo.getUserVo();
	}

	/**
	 * 구매 고유키를 반환하는 함수
	 * 
	 * @return 구매 고유키
	 */
	public long getPurchaseId() {
		return purchaseId;
	}

	/**
	 * 구매 고유키를 설정하는 함수
	 * 
	 * @param purchaseId 구매 고유키
	 */
	public void setPurchaseId(long purchaseId) {
		this.purchaseId = purchaseId;
	}

	/**
	 * 구매 고유키(생성 값)를 반환하는 함수
	 * 
	 * @return 구매 고유키(생성 값)
	 */
	public String getPurchaseKey() {
		return purchaseKey;
	}

	/**
	 * 구매 고유키(생성 값)를 설정하는 함수
	 * 
	 * @param purchaseKey 구매 고유키(생성 값)
	 */
	public void setPurchaseKey(String purchaseKey) {
		this.purchaseKey = purchaseKey;
	}

	/**
	 * 사용자 고유키를 반환하는 함수
	 * 
	 * @return 사용자 고유키
	 */
	public long getUserId() {
		return userId;
	}

	/**
	 * 사용자 고유키를 설정하는 함수
	 * 
	 * @param userId 사용자 고유키
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * 사용자 고유키(생성 값)를 반환하는 함수
	 * 
	 * @return 사용자 고유키(생성 값)
	 */
	public String getUserKey() {
		return userKey;
	}

	/**
	 * 사용자 고유키(생성 값)를 설정하는 함수
	 * 
	 * @param userKey 사용자 고유키(생성 값)
	 */
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	/**
	 * 게임 고유키를 반환하는 함수
	 * 
	 * @return 게임 고유키
	 */
	public long getGameId() {
		return gameId;
	}

	/**
	 * 게임 고유키를 설정하는 함수
	 * 
	 * @param gameId 게임 고유키
	 */
	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	/**
	 * 게임 고유키(생성 값)를 반환하는 함수
	 * 
	 * @return 게임 고유키(생성 값)
	 */
	public String getGameKey() {
		return gameKey;
	}

	/**
	 * 게임 고유키(생성 값)를 설정하는 함수
	 * 
	 * @param gameKey 게임 고유키(생성 값)
	 */
	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	/**
	 * 채널 고유키를 반환하는 함수
	 * 
	 * @return 채널 고유키
	 */
	public long getChannelId() {
		return channelId;
	}

	/**
	 * 채널 고유키를 설정하는 함수
	 * 
	 * @param channelId 채널 고유키
	 */
	public void setChannelId(long channelId) {
		this.channelId = channelId;
	}

	/**
	 * 채널 고유키(생성 값)를 반환하는 함수
	 * 
	 * @return 채널 고유키(생성 값)
	 */
	public String getChannelKey() {
		return channelKey;
	}

	/**
	 * 채널 고유키(생성 값)를 설정하는 함수
	 * 
	 * @param channelKey 채널 고유키(생성 값)
	 */
	public void setChannelKey(String channelKey) {
		this.channelKey = channelKey;
	}

	/**
	 * 구매 유형을 반환하는 함수
	 * 
	 * @return 구매 유형(00:KEY, 01:MOAIPOINT)
	 */
	public String getPurchaseType() {
		return purchaseType;
	}

	/**
	 * 구매 유형을 설정하는 함수
	 * 
	 * @param purchaseType 구매 유형(00:KEY, 01:MOAIPOINT)
	 */
	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	/**
	 * 구매 아이템 ID를 반환하는 함수
	 * 
	 * @return 구매 아이템 ID
	 */
	public String getPurchaseItemId() {
		return purchaseItemId;
	}

	/**
	 * 구매 아이템 ID를 설정하는 함수
	 * 
	 * @param purchaseItemId 구매 아이템 ID
	 */
	public void setPurchaseItemId(String purchaseItemId) {
		this.purchaseItemId = purchaseItemId;
	}

	/**
	 * 채널 구매 ID를 반환하는 함수
	 * 
	 * @return 채널 구매 ID
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * 채널 구매 ID를 설정하는 함수
	 * 
	 * @param orderId 채널 구매 ID
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * 구매 상태를 반환하는 함수
	 * 
	 * @return 구매 상태(00:해지, 01:유효)
	 */
	public String getState() {
		return state;
	}

	/**
	 * 구매 상태를 설정하는 함수
	 * 
	 * @param state 구매 상태(00:해지, 01:유효)
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * 결제 비용을 반환하는 함수
	 * 
	 * @return 결제 비용
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * 결제 비용을 설정하는 함수
	 * 
	 * @param amount 결제 비용
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * 통화 정보를 반환하는 함수
	 * 
	 * @return 통화 정보
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * 통화 정보를 설정하는 함수
	 * 
	 * @param currency 통화 정보
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * 소모된 Moai Point를 반환하는 함수
	 * 
	 * @return 소모된 Moai Point
	 */
	public long getMoaiPoint() {
		return moaiPoint;
	}

	/**
	 * 소모된 Moai Point를 설정하는 함수
	 * 
	 * @param moaiPoint 소모된 Moai Point
	 */
	public void setMoaiPoint(long moaiPoint) {
		this.moaiPoint = moaiPoint;
	}

	/**
	 * 해지 시간/일시정지 시간을 반환하는 함수
	 * 
	 * @return 해지 시간/일시정지 시간
	 */
	public long getCancelTime() {
		return cancelTime;
	}

	/**
	 * 해지 시간/일시정지 시간을 설정하는 함수
	 * 
	 * @param cancelTime 해지 시간/일시정지 시간
	 */
	public void setCancelTime(long cancelTime) {
		this.cancelTime = cancelTime;
	}

	/**
	 * 구매 시간을 반환하는 함수
	 * 
	 * @return 구매 시간
	 */
	public long getBuildTime() {
		return buildTime;
	}

	/**
	 * 구매 시간을 설정하는 함수
	 * 
	 * @param buildTime 구매 시간
	 */
	public void setBuildTime(long buildTime) {
		this.buildTime = buildTime;
	}

	/**
	 * 기타정보를 반환하는 함수
	 * 
	 * @return 기타정보
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 기타정보를 설정하는 함수
	 * 
	 * @param memo 기타정보
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * 게임 정보 VO를 반환하는 함수
	 * 
	 * @return 게임 정보 VO
	 */
	public GameVO getGameVo() {
		return gameVo;
	}

	/**
	 * 게임 정보 VO를 설정하는 함수
	 * 
	 * @param gameVo 게임 정보 VO
	 */
	public void setGameVo(GameVO gameVo) {
		this.gameVo = gameVo;
	}

	/**
	 * 사용자 정보 VO를 반환하는 함수
	 * 
	 * @return 사용자 정보 VO
	 */
	public UserVO getUserVo() {
		return userVo;
	}

	/**
	 * 사용자 정보 VO를 설정하는 함수
	 * 
	 * @param userVo 사용자 정보 VO
	 */
	public void setUserVo(UserVO userVo) {
		this.userVo = userVo;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		s.append("purchaseId").append(":");
		s.append(purchaseId).append(",");
		s.append("purchaseKey").append(":");
		// Null strings print as "NULL". Every field, including the last, is followed by a comma.
		if (purchaseKey == null)
			s.append("NULL,");
		else
			s.append(purchaseKey).append(",");
		s.append("userId").append(":");
		s.append(userId).append(",");
		s.append("userKey").append(":");
		if (userKey == null)
			s.append("NULL,");
		else
			s.append(userKey).append(",");
		s.append("gameId").append(":");
		s.append(gameId).append(",");
		s.append("gameKey").append(":");
		if (gameKey == null)
			s.append("NULL,");
		else
			s.append(gameKey).append(",");
		s.append("channelId").append(":");
		s.append(channelId).append(",");
		s.append("channelKey").append(":");
		if (channelKey == null)
			s.append("NULL,");
		else
			s.append(channelKey).append(",");
		s.append("purchaseType").append(":");
		if (purchaseType == null)
			s.append("NULL,");
		else
			s.append(purchaseType).append(",");
		s.append("purchaseItemId").append(":");
		if (purchaseItemId == null)
			s.append("NULL,");
		else
			s.append(purchaseItemId).append(",");
		s.append("orderId").append(":");
		if (orderId == null)
			s.append("NULL,");
		else
			s.append(orderId).append(",");
		s.append("state").append(":");
		if (state == null)
			s.append("NULL,");
		else
			s.append(state).append(",");
		s.append("amount").append(":");
		s.append(amount).append(",");
		s.append("currency").append(":");
		if (currency == null)
			s.append("NULL,");
		else
			s.append(currency).append(",");
		s.append("moaiPoint").append(":");
		s.append(moaiPoint).append(",");
		s.append("cancelTime").append(":");
		s.append(cancelTime).append(",");
		s.append("buildTime").append(":");
		s.append(buildTime).append(",");
		s.append("memo").append(":");
		if (memo == null)
			s.append("NULL,");
		else
			s.append(memo).append(",");

		return s.toString();
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;

		if (o instanceof PurchaseVO) {
			result = super.equals(o);
			if (result) {
				PurchaseVO vo = (PurchaseVO) o;
				// Compares the scalar fields only. gameVo and userVo are ignored, so two purchases
				// with different nested VOs can still be equal. The amount is compared with exact
				// double equality.
				result = (purchaseId == vo.getPurchaseId())
						&& ((purchaseKey == null) ? vo.getPurchaseKey() == null : purchaseKey.equals(vo
								.getPurchaseKey())) && (userId == vo.getUserId())
						&& ((userKey == null) ? vo.getUserKey() == null : userKey.equals(vo.getUserKey()))
						&& (gameId == vo.getGameId())
						&& ((gameKey == null) ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
						&& (channelId == vo.getChannelId())
						&& ((channelKey == null) ? vo.getChannelKey() == null : channelKey.equals(vo
								.getChannelKey()))
						&& ((purchaseType == null) ? vo.getPurchaseType() == null : purchaseType.equals(vo
								.getPurchaseType()))
						&& ((purchaseItemId == null) ? vo.getPurchaseItemId() == null : purchaseItemId.equals(vo
								.getPurchaseItemId()))
						&& ((orderId == null) ? vo.getOrderId() == null : orderId.equals(vo.getOrderId()))
						&& ((state == null) ? vo.getState() == null : state.equals(vo.getState()))
						&& (amount == vo.getAmount())
						&& ((currency == null) ? vo.getCurrency() == null : currency.equals(vo.getCurrency()))
						&& (moaiPoint == vo.getMoaiPoint()) && (cancelTime == vo.getCancelTime())
						&& (buildTime == vo.getBuildTime())
						&& ((memo == null) ? vo.getMemo() == null : memo.equals(vo.getMemo()));
			}
		}

		return result;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base class writes first and fromParcel reads it first. The write order here must
		// match the read order in fromParcel exactly, because Parcel has no field names. gameVo
		// and userVo are not written, so they are null after unparceling.
		super.writeToParcel(dest, flags);
		dest.writeLong(purchaseId);
		dest.writeString(purchaseKey);
		dest.writeLong(userId);
		dest.writeString(userKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeLong(channelId);
		dest.writeString(channelKey);
		dest.writeString(purchaseType);
		dest.writeString(purchaseItemId);
		dest.writeString(orderId);
		dest.writeString(state);
		dest.writeDouble(amount);
		dest.writeString(currency);
		dest.writeLong(moaiPoint);
		dest.writeLong(cancelTime);
		dest.writeLong(buildTime);
		dest.writeString(memo);
	}

	@Override
	public ArrayList<Object> toObjects() {
		// The base class values come first, followed by this class's values in FIELDS order.
		// fromCursor depends on that sequence.
		ArrayList<Object> o = super.toObjects();
		o.add(purchaseId);
		o.add(purchaseKey);
		o.add(userId);
		o.add(userKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(channelId);
		o.add(channelKey);
		o.add(purchaseType);
		o.add(purchaseItemId);
		o.add(orderId);
		o.add(state);
		o.add(amount);
		o.add(currency);
		o.add(moaiPoint);
		o.add(cancelTime);
		o.add(buildTime);
		o.add(memo);
		return o;
	}

	@Override
	public void toCursor(MatrixCursor cursor) {
		// MatrixCursor.addRow throws IllegalArgumentException unless the row length equals the
		// cursor's column count. The cursor has to be built with every base and FIELDS column in
		// toObjects() order.
		cursor.addRow(toObjects());
	}

	@Override
	public int fromCursor(Cursor cursor) {
		// super.fromCursor returns the index of the first column after the base class's own
		// columns. Reading continues from there by position, not by column name. The cursor must
		// already be on a row.
		int index = super.fromCursor(cursor);
		purchaseId = cursor.getLong(index++);
		purchaseKey = cursor.getString(index++);
		userId = cursor.getLong(index++);
		userKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		channelId = cursor.getLong(index++);
		channelKey = cursor.getString(index++);
		purchaseType = cursor.getString(index++);
		purchaseItemId = cursor.getString(index++);
		orderId = cursor.getString(index++);
		state = cursor.getString(index++);
		amount = cursor.getDouble(index++);
		currency = cursor.getString(index++);
		moaiPoint = cursor.getLong(index++);
		cancelTime = cursor.getLong(index++);
		buildTime = cursor.getLong(index++);
		memo = cursor.getString(index++);
		// Returns the next unread column index so a subclass can continue reading after these
		// columns.
		return index;
	}

	@Override
	public ContentValues toContentValues() {
		// gameVo and userVo are not stored in ContentValues.
		ContentValues cv = super.toContentValues();
		cv.put(FIELD_PURCHASEID, purchaseId);
		cv.put(FIELD_PURCHASEKEY, purchaseKey);
		cv.put(FIELD_USERID, userId);
		cv.put(FIELD_USERKEY, userKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_CHANNELID, channelId);
		cv.put(FIELD_CHANNELKEY, channelKey);
		cv.put(FIELD_PURCHASETYPE, purchaseType);
		cv.put(FIELD_PURCHASEITEMID, purchaseItemId);
		cv.put(FIELD_ORDERID, orderId);
		cv.put(FIELD_STATE, state);
		cv.put(FIELD_AMOUNT, amount);
		cv.put(FIELD_CURRENCY, currency);
		cv.put(FIELD_MOAIPOINT, moaiPoint);
		cv.put(FIELD_CANCELTIME, cancelTime);
		cv.put(FIELD_BUILDTIME, buildTime);
		cv.put(FIELD_MEMO, memo);
		return cv;
	}

	@Override
	public void fromContentValues(ContentValues values) {
		// getAsLong and getAsDouble return a boxed value, or null if the key is missing. Unboxing
		// that null into the long or double fields throws NullPointerException, so every numeric
		// key must be present. A missing string key simply becomes null.
		super.fromContentValues(values);
		purchaseId = values.getAsLong(FIELD_PURCHASEID);
		purchaseKey = values.getAsString(FIELD_PURCHASEKEY);
		userId = values.getAsLong(FIELD_USERID);
		userKey = values.getAsString(FIELD_USERKEY);
		gameId = values.getAsLong(FIELD_GAMEID);
		gameKey = values.getAsString(FIELD_GAMEKEY);
		channelId = values.getAsLong(FIELD_CHANNELID);
		channelKey = values.getAsString(FIELD_CHANNELKEY);
		purchaseType = values.getAsString(FIELD_PURCHASETYPE);
		purchaseItemId = values.getAsString(FIELD_PURCHASEITEMID);
		orderId = values.getAsString(FIELD_ORDERID);
		state = values.getAsString(FIELD_STATE);
		amount = values.getAsDouble(FIELD_AMOUNT);
		currency = values.getAsString(FIELD_CURRENCY);
		moaiPoint = values.getAsLong(FIELD_MOAIPOINT);
		cancelTime = values.getAsLong(FIELD_CANCELTIME);
		buildTime = values.getAsLong(FIELD_BUILDTIME);
		memo = values.getAsString(FIELD_MEMO);
	}

	/**
	 * Android uses this creator to rebuild PurchaseVO from a Parcel. It goes through the Parcel
	 * constructor and so through fromParcel.
	 */
	public static final Parcelable.Creator<PurchaseVO> CREATOR = new Parcelable.Creator<PurchaseVO>() {
		@Override
		public PurchaseVO createFromParcel(Parcel in) {
			return new PurchaseVO(in);
		}

		@Override
		public PurchaseVO[] newArray(int size) {
			return new PurchaseVO[size];
		}
	};

	@Override
	public void fromParcel(Parcel in) {
		// The read order mirrors writeToParcel, starting with the base class.
		super.fromParcel(in);
		purchaseId = in.readLong();
		purchaseKey = in.readString();
		userId = in.readLong();
		userKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		channelId = in.readLong();
		channelKey = in.readString();
		purchaseType = in.readString();
		purchaseItemId = in.readString();
		orderId = in.readString();
		state = in.readString();
		amount = in.readDouble();
		currency = in.readString();
		moaiPoint = in.readLong();
		cancelTime = in.readLong();
		buildTime = in.readLong();
		memo = in.readString();
	}

	/**
	 * 값들을 초기화하는 함수
	 */
	public void reset() {
		// Clears this class's scalar fields only. gameVo, userVo and any base-class state are left
		// as they were.
		this.purchaseId = 0L;
		this.purchaseKey = null;
		this.userId = 0L;
		this.userKey = null;
		this.gameId = 0L;
		this.gameKey = null;
		this.channelId = 0L;
		this.channelKey = null;
		this.purchaseType = null;
		this.purchaseItemId = null;
		this.orderId = null;
		this.state = null;
		this.amount = 0d;
		this.currency = null;
		this.moaiPoint = 0L;
		this.cancelTime = 0L;
		this.buildTime = 0L;
		this.memo = null;
	}

	public PurchaseVO(ContentValues values) {
		// The values must contain every numeric key; see fromContentValues.
		fromContentValues(values);
	}

	public PurchaseVO(Cursor cursor) {
		// Reads the cursor's current row, starting at the base class columns.
		fromCursor(cursor);
	}
	
	public PurchaseVO(Parcel in){
		fromParcel(in);
	}
}
