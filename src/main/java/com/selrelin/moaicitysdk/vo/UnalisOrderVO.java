/*
 * Holds one order record: its key, pay number, mode, server, payee id, key and nested UserVO, gold
 * amount, pay time, validate string, memo, request URL, result code, IP and build time. It
 * converts that record to and from JSON, Parcel, Cursor/MatrixCursor rows and ContentValues. Every
 * conversion runs the BaseVO version first and then handles this class's fields in one fixed
 * order. So writeToParcel must match fromParcel, and toObjects must match fromCursor and the
 * FIELDS column order. The nested payToUserVo travels only through JSON and copy; parcel, cursor
 * and ContentValues forms leave it out.
 */
package com.selrelin.moaicitysdk.vo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UnalisOrderVO extends BaseVO {

	protected final static String TAG = UnalisOrderVO.class.getSimpleName();

	/**
	 * Keys used in JSON. They differ in case from the FIELD_ column names, so a JSON object cannot
	 * be passed as ContentValues.
	 */
	protected final static String JSON_UNALISORDERID = "UnalisOrderId";
	protected final static String JSON_UNALISORDERKEY = "UnalisOrderKey";
	protected final static String JSON_PAYNUM = "PayNum";
	protected final static String JSON_MODE = "Mode";
	protected final static String JSON_SERVER = "Server";
	protected final static String JSON_PAYTOUSERID = "PayToUserId";
	protected final static String JSON_PAYTOUSERKEY = "PayToUserKey";
	protected final static String JSON_PAYTOUSER_VO = "PayToUserVo";
	protected final static String JSON_PAYGOLD = "PayGold";
	protected final static String JSON_PAYTIME = "PayTime";
	protected final static String JSON_VALIDATE = "Validate";
	protected final static String JSON_MEMO = "Memo";
	protected final static String JSON_REQUESTURL = "RequestURL";
	protected final static String JSON_RESULT = "Result";
	protected final static String JSON_IP = "IP";
	protected final static String JSON_BUILDTIME = "BuildTime";

	/**
	 * The id column is named "_id", the name Android's CursorAdapter requires, so order rows can
	 * feed list adapters directly.
	 */
	public final static String FIELD_UNALISORDERID = "_id";
	public final static String FIELD_UNALISORDERKEY = "unalisOrderKey";
	public final static String FIELD_PAYNUM = "payNum";
	public final static String FIELD_MODE = "mode";
	public final static String FIELD_SERVER = "server";
	public final static String FIELD_PAYTOUSERID = "payToUserId";
	public final static String FIELD_PAYTOUSERKEY = "payToUserKey";
	public final static String FIELD_PAYGOLD = "payGold";
	public final static String FIELD_PAYTIME = "payTime";
	public final static String FIELD_VALIDATE = "validate";
	public final static String FIELD_MEMO = "memo";
	public final static String FIELD_REQUESTURL = "requestURL";
	public final static String FIELD_RESULT = "result";
	public final static String FIELD_IP = "iP";
	public final static String FIELD_BUILDTIME = "buildTime";

	/**
	 * Column order of this class's part of a row. It matches the order of toObjects and
	 * fromCursor, and it leaves out the BaseVO columns that come before it in a row.
	 */
	public final static String[] FIELDS = { FIELD_UNALISORDERID,
			FIELD_UNALISORDERKEY, FIELD_PAYNUM, FIELD_MODE, FIELD_SERVER,
			FIELD_PAYTOUSERID, FIELD_PAYTOUSERKEY, FIELD_PAYGOLD,
			FIELD_PAYTIME, FIELD_VALIDATE, FIELD_MEMO, FIELD_REQUESTURL,
			FIELD_RESULT, FIELD_IP, FIELD_BUILDTIME };

	/**
	 * Result codes are Strings, so compare them to getResult() with equals, not ==.
	 */
	public final static String RESULT_SUCCESS = "1";
	public final static String RESULT_FAILURE = "-1";
	public final static String RESULT_ACCOUNTERROR = "-2";
	public final static String RESULT_VALIDATE_ERROR = "-3";
	public final static String RESULT_PAYNUMEXIST = "-4";
	public final static String RESULT_PARAM_ERROR = "-5";
	public final static String RESULT_NOT_VALID_IP = "-6";

	/**
	 * Rebuilds an order from a Parcel through the Parcel constructor, which reads with fromParcel.
	 */
	public static final Parcelable.Creator<UnalisOrderVO> CREATOR = new Parcelable.Creator<UnalisOrderVO>() {
		@Override
		public UnalisOrderVO createFromParcel(Parcel in) {
			return new UnalisOrderVO(in);
		}

		@Override
		public UnalisOrderVO[] newArray(int size) {
			return new UnalisOrderVO[size];
		}
	};

	private long unalisOrderId;
	private String unalisOrderKey;
	private String payNum;
	private String mode;
	private String server;
	private long payToUserId;
	private String payToUserKey;
	/**
	 * Null unless fromJSON finds a nested PayToUserVo object, or it is set through copy or the
	 * setter.
	 */
	private UserVO payToUserVo = null;
	private long payGold;
	private long payTime;
	private String validate;
	private String memo;
	private String requestURL;
	private String result;
	private String iP;
	private long buildTime;

	/**
	 * Leaves every long at 0 and every reference at null, the same state reset() sets for this
	 * class's fields.
	 */
	public UnalisOrderVO() {

	}

	public UnalisOrderVO(Parcel source) {
		fromParcel(source);
	}

	public UnalisOrderVO(Cursor cursor) {
		fromCursor(cursor);
	}

	public UnalisOrderVO(ContentValues cv) {
		fromContentValues(cv);
	}

	public UnalisOrderVO(UnalisOrderVO vo) {
		copy(vo);
	}

	/**
	 * Counts only this class's 15 columns, not the BaseVO columns that precede them in a cursor
	 * row.
	 */
	public int getFieldCount() {
		return FIELDS.length;
	}

	@Override
	public void fromJSON(JSONObject obj) throws JSONException {
		super.fromJSON(obj);
		// A missing long key gives 0 and a missing string key gives null, matching reset()
		// defaults.
		unalisOrderId = obj.optLong(JSON_UNALISORDERID, 0);
		unalisOrderKey = obj.optString(JSON_UNALISORDERKEY, null);
		payNum = obj.optString(JSON_PAYNUM, null);
		mode = obj.optString(JSON_MODE, null);
		server = obj.optString(JSON_SERVER, null);
		payToUserId = obj.optLong(JSON_PAYTOUSERID, 0);
		payToUserKey = obj.optString(JSON_PAYTOUSERKEY, null);
		payGold = obj.optLong(JSON_PAYGOLD, 0);
		payTime = obj.optLong(JSON_PAYTIME, 0);
		validate = obj.optString(JSON_VALIDATE, null);
		memo = obj.optString(JSON_MEMO, null);
		requestURL = obj.optString(JSON_REQUESTURL, null);
		result = obj.optString(JSON_RESULT, null);
		iP = obj.optString(JSON_IP, null);
		buildTime = obj.optLong(JSON_BUILDTIME, 0);

		// If the nested object is absent, any payToUserVo already held is kept, not cleared.
		JSONObject userObj = obj.optJSONObject(JSON_PAYTOUSER_VO);
		if (userObj != null) {
			payToUserVo = new UserVO();
			payToUserVo.fromJSON(userObj);
		}
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject obj = super.toJSON();
		// org.json's put removes the key when the value is null, so null strings are left out of
		// the output; fromJSON's null fallbacks then restore them as null.
		obj.put(JSON_UNALISORDERID, unalisOrderId);
		obj.put(JSON_UNALISORDERKEY, unalisOrderKey);
		obj.put(JSON_PAYNUM, payNum);
		obj.put(JSON_MODE, mode);
		obj.put(JSON_SERVER, server);
		obj.put(JSON_PAYTOUSERID, payToUserId);
		obj.put(JSON_PAYTOUSERKEY, payToUserKey);
		obj.put(JSON_PAYGOLD, payGold);
		obj.put(JSON_PAYTIME, payTime);
		obj.put(JSON_VALIDATE, validate);
		obj.put(JSON_MEMO, memo);
		obj.put(JSON_REQUESTURL, requestURL);
		obj.put(JSON_RESULT, result);
		obj.put(JSON_IP, iP);
		obj.put(JSON_BUILDTIME, buildTime);
		// The nested user is written only when present, which mirrors the null check in fromJSON.
		if (payToUserVo != null) {
			obj.put(JSON_PAYTOUSER_VO, payToUserVo.toJSON());
		}
		return obj;
	}

	/**
	 * vo must not be null, since its getters are called directly.
	 */
	public void copy(UnalisOrderVO vo) {
		super.copy(vo);

		unalisOrderId = vo.getUnalisOrderId();
		unalisOrderKey = vo.getUnalisOrderKey();
		payNum = vo.getPayNum();
		mode = vo.getMode();
		server = vo.getServer();
		payToUserId = vo.getPayToUserId();
		payToUserKey = vo.getPayToUserKey();
		payGold = vo.getPayGold();
		payTime = vo.getPayTime();
		validate = vo.getValidate();
		memo = vo.getMemo();
		requestURL = vo.getRequestURL();
		result = vo.getResult();
		iP = vo.getIP();
		buildTime = vo.getBuildTime();

		// The same UserVO reference is shared, so changing the nested user through either order
		// affects both.
		payToUserVo = vo.getPayToUserVo();
	}

	public long getUnalisOrderId() {
		return unalisOrderId;
	}

	public void setUnalisOrderId(long unalisOrderId) {
		this.unalisOrderId = unalisOrderId;
	}

	public String getUnalisOrderKey() {
		return unalisOrderKey;
	}

	public void setUnalisOrderKey(String unalisOrderKey) {
		this.unalisOrderKey = unalisOrderKey;
	}

	public String getPayNum() {
		return payNum;
	}

	public void setPayNum(String payNum) {
		this.payNum = payNum;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public long getPayToUserId() {
		return payToUserId;
	}

	public void setPayToUserId(long payToUserId) {
		this.payToUserId = payToUserId;
	}

	public String getPayToUserKey() {
		return payToUserKey;
	}

	public void setPayToUserKey(String payToUserKey) {
		this.payToUserKey = payToUserKey;
	}

	public long getPayGold() {
		return payGold;
	}

	public void setPayGold(long payGold) {
		this.payGold = payGold;
	}

	public long getPayTime() {
		return payTime;
	}

	public void setPayTime(long payTime) {
		this.payTime = payTime;
	}

	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRequestURL() {
		return requestURL;
	}

	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getIP() {
		return iP;
	}

	public void setIP(String iP) {
		this.iP = iP;
	}

	public long getBuildTime() {
		return buildTime;
	}

	public void setBuildTime(long buildTime) {
		this.buildTime = buildTime;
	}

	public UserVO getPayToUserVo() {
		return payToUserVo;
	}

	public void setPayToUserVo(UserVO payToUserVo) {
		this.payToUserVo = payToUserVo;
	}

	/**
	 * Builds name:value pairs after the BaseVO text, with null strings shown as NULL and a comma
	 * after every field, the last one included. For example, an order whose fields are all
	 * defaults gives "...,unalisOrderId:0,unalisOrderKey:NULL,...,buildTime:0,". payToUserVo is
	 * not printed.
	 */
	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(",");

		sb.append("unalisOrderId:");
		sb.append(unalisOrderId).append(",");

		sb.append("unalisOrderKey:");
		if (unalisOrderKey == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(unalisOrderKey).append(",");
		}
		sb.append("payNum:");
		if (payNum == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(payNum).append(",");
		}
		sb.append("mode:");
		if (mode == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(mode).append(",");
		}
		sb.append("server:");
		if (server == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(server).append(",");
		}
		sb.append("payToUserId:");
		sb.append(payToUserId).append(",");

		sb.append("payToUserKey:");
		if (payToUserKey == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(payToUserKey).append(",");
		}
		sb.append("payGold:");
		sb.append(payGold).append(",");

		sb.append("payTime:");
		sb.append(payTime).append(",");

		sb.append("validate:");
		if (validate == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(validate).append(",");
		}
		sb.append("memo:");
		if (memo == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(memo).append(",");
		}
		sb.append("requestURL:");
		if (requestURL == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(requestURL).append(",");
		}
		sb.append("result:");
		if (result == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(result).append(",");
		}
		sb.append("iP:");
		if (iP == null) {
			sb.append("NULL").append(",");
		} else {
			sb.append(iP).append(",");
		}
		sb.append("buildTime:");
		sb.append(buildTime).append(",");

		return sb.toString();
	}

	/**
	 * Two orders are equal only if BaseVO equality also holds and all 15 scalar fields match, with
	 * two nulls counting as equal. payToUserVo is ignored, so orders that differ only in the
	 * nested user compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;
		// 類型比對
		if (o instanceof UnalisOrderVO && super.equals(o)) {
			UnalisOrderVO vo = (UnalisOrderVO) o;
			// 逐項比對
			isEqual = (this.unalisOrderId == vo.getUnalisOrderId()
					&& (unalisOrderKey == null ? vo.getUnalisOrderKey() == null
							: unalisOrderKey.equals(vo.getUnalisOrderKey()))
					&& (payNum == null ? vo.getPayNum() == null : payNum
							.equals(vo.getPayNum()))
					&& (mode == null ? vo.getMode() == null : mode.equals(vo
							.getMode()))
					&& (server == null ? vo.getServer() == null : server
							.equals(vo.getServer()))
					&& this.payToUserId == vo.getPayToUserId()
					&& (payToUserKey == null ? vo.getPayToUserKey() == null
							: payToUserKey.equals(vo.getPayToUserKey()))
					&& this.payGold == vo.getPayGold()
					&& this.payTime == vo.getPayTime()
					&& (validate == null ? vo.getValidate() == null : validate
							.equals(vo.getValidate()))
					&& (memo == null ? vo.getMemo() == null : memo.equals(vo
							.getMemo()))
					&& (requestURL == null ? vo.getRequestURL() == null
							: requestURL.equals(vo.getRequestURL()))
					&& (result == null ? vo.getResult() == null : result
							.equals(vo.getResult()))
					&& (iP == null ? vo.getIP() == null : iP.equals(vo.getIP())) && this.buildTime == vo
					.getBuildTime()) ? true : false;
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

		dest.writeLong(unalisOrderId);
		dest.writeString(unalisOrderKey);
		dest.writeString(payNum);
		dest.writeString(mode);
		dest.writeString(server);
		dest.writeLong(payToUserId);
		dest.writeString(payToUserKey);
		dest.writeLong(payGold);
		dest.writeLong(payTime);
		dest.writeString(validate);
		dest.writeString(memo);
		dest.writeString(requestURL);
		dest.writeString(result);
		dest.writeString(iP);
		dest.writeLong(buildTime);
	}

	@Override
	public ArrayList<Object> toObjects() {
		ArrayList<Object> o = super.toObjects();

		o.add(unalisOrderId);
		o.add(unalisOrderKey);
		o.add(payNum);
		o.add(mode);
		o.add(server);
		o.add(payToUserId);
		o.add(payToUserKey);
		o.add(payGold);
		o.add(payTime);
		o.add(validate);
		o.add(memo);
		o.add(requestURL);
		o.add(result);
		o.add(iP);
		o.add(buildTime);
		return o;
	}

	@Override
	public void toCursor(MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}

	@Override
	public int fromCursor(Cursor cursor) {
		int nextIndex = super.fromCursor(cursor);

		unalisOrderId = cursor.getLong(nextIndex++);
		unalisOrderKey = cursor.getString(nextIndex++);
		payNum = cursor.getString(nextIndex++);
		mode = cursor.getString(nextIndex++);
		server = cursor.getString(nextIndex++);
		payToUserId = cursor.getLong(nextIndex++);
		payToUserKey = cursor.getString(nextIndex++);
		payGold = cursor.getLong(nextIndex++);
		payTime = cursor.getLong(nextIndex++);
		validate = cursor.getString(nextIndex++);
		memo = cursor.getString(nextIndex++);
		requestURL = cursor.getString(nextIndex++);
		result = cursor.getString(nextIndex++);
		iP = cursor.getString(nextIndex++);
		buildTime = cursor.getLong(nextIndex++);

		return nextIndex;
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues cv = super.toContentValues();

		// The id goes under "_id", matching FIELD_UNALISORDERID.
		cv.put(FIELD_UNALISORDERID, unalisOrderId);
		cv.put(FIELD_UNALISORDERKEY, unalisOrderKey);
		cv.put(FIELD_PAYNUM, payNum);
		cv.put(FIELD_MODE, mode);
		cv.put(FIELD_SERVER, server);
		cv.put(FIELD_PAYTOUSERID, payToUserId);
		cv.put(FIELD_PAYTOUSERKEY, payToUserKey);
		cv.put(FIELD_PAYGOLD, payGold);
		cv.put(FIELD_PAYTIME, payTime);
		cv.put(FIELD_VALIDATE, validate);
		cv.put(FIELD_MEMO, memo);
		cv.put(FIELD_REQUESTURL, requestURL);
		cv.put(FIELD_RESULT, result);
		cv.put(FIELD_IP, iP);
		cv.put(FIELD_BUILDTIME, buildTime);

		return cv;
	}

	@Override
	public void fromContentValues(ContentValues cv) {
		super.fromContentValues(cv);
		// getAsLong returns null for a missing or unconvertible value, and unboxing that null into
		// a long throws NullPointerException. So all five long keys must be present, while the
		// string keys may be absent and become null.
		unalisOrderId = cv.getAsLong(FIELD_UNALISORDERID);
		unalisOrderKey = cv.getAsString(FIELD_UNALISORDERKEY);
		payNum = cv.getAsString(FIELD_PAYNUM);
		mode = cv.getAsString(FIELD_MODE);
		server = cv.getAsString(FIELD_SERVER);
		payToUserId = cv.getAsLong(FIELD_PAYTOUSERID);
		payToUserKey = cv.getAsString(FIELD_PAYTOUSERKEY);
		payGold = cv.getAsLong(FIELD_PAYGOLD);
		payTime = cv.getAsLong(FIELD_PAYTIME);
		validate = cv.getAsString(FIELD_VALIDATE);
		memo = cv.getAsString(FIELD_MEMO);
		requestURL = cv.getAsString(FIELD_REQUESTURL);
		result = cv.getAsString(FIELD_RESULT);
		iP = cv.getAsString(FIELD_IP);
		buildTime = cv.getAsLong(FIELD_BUILDTIME);
	}

	@Override
	public void fromParcel(Parcel source) {
		// Reads in the exact order writeToParcel wrote, after the BaseVO part.
		super.fromParcel(source);
		unalisOrderId = source.readLong();
		unalisOrderKey = source.readString();
		payNum = source.readString();
		mode = source.readString();
		server = source.readString();
		payToUserId = source.readLong();
		payToUserKey = source.readString();
		payGold = source.readLong();
		payTime = source.readLong();
		validate = source.readString();
		memo = source.readString();
		requestURL = source.readString();
		result = source.readString();
		iP = source.readString();
		buildTime = source.readLong();
	}

	/**
	 * Clears only this class's scalar fields. payToUserVo and the BaseVO fields keep their values.
	 */
	public void reset() {

		unalisOrderId = 0;
		unalisOrderKey = null;
		payNum = null;
		mode = null;
		server = null;
		payToUserId = 0;
		payToUserKey = null;
		payGold = 0;
		payTime = 0;
		validate = null;
		memo = null;
		requestURL = null;
		result = null;
		iP = null;
		buildTime = 0;
	}

}
