/*
 * Holds one point-log record of twenty flat fields plus an optional nested GameVO and UserVO, and
 * moves it between JSON, an Android Parcel, cursor rows, ContentValues and a positional object
 * list. Each conversion first hands off to its BaseVO counterpart and only then handles this
 * class's fields, so BaseVO data comes first in every combined form. The positional forms (Parcel,
 * toObjects with fromCursor) rely on one fixed field order, the order of FIELDS, so each writer
 * and its reader must change together. Among the conversions only JSON carries the nested objects;
 * ContentValues and cursors use the FIELD_ column names.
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

/**
 * Mutable record with no validation: setters accept any value, including null strings and zero or
 * negative numbers, and every conversion copies values as they are.
 */
public class PointLogVO extends BaseVO {

    protected static final String TAG = PointLogVO.class.getSimpleName();
    
    /**
     * The row id column uses the name _id, which Android cursor adapters look up for row ids,
     * while the JSON form stores the same value under PointLogId.
     */
    public static final String FIELD_POINTLOGID = "_id";
    public static final String FIELD_POINTLOGKEY = "pointLogKey";
    public static final String FIELD_USERID = "userId";
    public static final String FIELD_USERKEY = "userKey";
    public static final String FIELD_GAMEID = "gameId";
    public static final String FIELD_GAMEKEY = "gameKey";
    public static final String FIELD_POINTTYPE = "pointType";
    public static final String FIELD_POINTEVENTCODE = "pointEventCode";
    public static final String FIELD_PRODUCTGAMEID = "productGameId";
    public static final String FIELD_PRODUCTGAMEKEY = "productGameKey";
    public static final String FIELD_PRODUCTCODE = "productCode";
    public static final String FIELD_ACHIEVEMENTCODE = "achievementCode";
    public static final String FIELD_TASKCODE = "taskCode";
    public static final String FIELD_EXCHANGEID = "exchangeId";
    public static final String FIELD_EXCHANGEKEY = "exchangeKey";
    public static final String FIELD_PURCHASEORDERID = "purchaseOrderId";
    public static final String FIELD_CLIENTPOINT = "clientPoint";
    public static final String FIELD_POINT = "point";
    public static final String FIELD_LOGTIME = "logTime";
    public static final String FIELD_BUILDER = "builder";
    
    /**
     * Column names in the exact order that toObjects writes and fromCursor reads this class's
     * values, so a MatrixCursor built for these rows must list them in this order after any BaseVO
     * columns. Adding a field means updating this array and every positional method in step.
     */
    public static final String[] FIELDS= {
        FIELD_POINTLOGID,
        FIELD_POINTLOGKEY,
        FIELD_USERID,
        FIELD_USERKEY,
        FIELD_GAMEID,
        FIELD_GAMEKEY,
        FIELD_POINTTYPE,
        FIELD_POINTEVENTCODE,
        FIELD_PRODUCTGAMEID,
        FIELD_PRODUCTGAMEKEY,
        FIELD_PRODUCTCODE,
        FIELD_ACHIEVEMENTCODE,
        FIELD_TASKCODE,
        FIELD_EXCHANGEID,
        FIELD_EXCHANGEKEY,
        FIELD_PURCHASEORDERID,
        FIELD_CLIENTPOINT,
        FIELD_POINT,
        FIELD_LOGTIME,
        FIELD_BUILDER,
    };
    
    /**
     * JSON keys are capitalized and differ from the FIELD_ column names; only fromJSON and toJSON
     * use them.
     */
    protected static final String JSON_POINTLOGID = "PointLogId";
    protected static final String JSON_POINTLOGKEY = "PointLogKey";
    protected static final String JSON_USERID = "UserId";
    protected static final String JSON_USERKEY = "UserKey";
    protected static final String JSON_GAMEID = "GameId";
    protected static final String JSON_GAMEKEY = "GameKey";
    protected static final String JSON_POINTTYPE = "PointType";
    protected static final String JSON_POINTEVENTCODE = "PointEventCode";
    protected static final String JSON_PRODUCTGAMEID = "ProductGameId";
    protected static final String JSON_PRODUCTGAMEKEY = "ProductGameKey";
    protected static final String JSON_PRODUCTCODE = "ProductCode";
    protected static final String JSON_ACHIEVEMENTCODE = "AchievementCode";
    protected static final String JSON_TASKCODE = "TaskCode";
    protected static final String JSON_EXCHANGEID = "ExchangeId";
    protected static final String JSON_EXCHANGEKEY = "ExchangeKey";
    protected static final String JSON_PURCHASEORDERID = "PurchaseOrderId";
    protected static final String JSON_CLIENTPOINT = "ClientPoint";
    protected static final String JSON_POINT = "Point";
    protected static final String JSON_LOGTIME = "LogTime";
    protected static final String JSON_BUILDER = "Builder";
    /**
     * Keys for the nested objects, read only when the value is a JSON object and written only when
     * the matching field is non-null.
     */
    protected static final String JSON_GAME_VO = "GameVo";
    protected static final String JSON_USER_VO = "UserVo";
    
    /**
     * Two-character codes meant for pointType. Nothing in this class checks that pointType holds
     * one of them, and equals compares pointType as a plain string, so "1" and "01" are different
     * values.
     */
    public static final String POINTTYPE_EVENT = "00";
    public static final String POINTTYPE_BUYPRODUCT = "01";
    public static final String POINTTYPE_ACHIEVEMENT = "02";
    public static final String POINTTYPE_SELLPRODUCT = "03";
    public static final String POINTTYPE_EXCHANGEIN = "04";
    public static final String POINTTYPE_EXCHANGEOUT = "05";
    public static final String POINTTYPE_TASK = "06";
    public static final String POINTTYPE_PURCHASE = "07";
    public static final String POINTTYPE_CANCELPURCHASE = "08";
    
    /**
     * Parcelable factory: createFromParcel rebuilds a record through the Parcel constructor, which
     * reads fields back in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PointLogVO> CREATOR = new Parcelable.Creator<PointLogVO>() {
        public PointLogVO createFromParcel(Parcel in) {
            return new PointLogVO(in);
        }

        public PointLogVO[] newArray(int size) {
            return new PointLogVO[size];
        }
    };
    
    /**
     * Numeric fields start at 0 and string fields at null; these are also the values fromJSON uses
     * for missing keys and reset restores, so 0 and null serve as the unset values across the
     * class.
     */
    private long pointLogId;
    private String pointLogKey;
    private long userId;
    private String userKey;
    private long gameId;
    private String gameKey;
    private String pointType;
    private String pointEventCode;
    private long productGameId;
    private String productGameKey;
    private String productCode;
    private String achievementCode;
    private String taskCode;
    private long exchangeId;
    private String exchangeKey;
    private String purchaseOrderId;
    private long clientPoint;
    private long point;
    private long logTime;
    private String builder;
    
    /**
     * Filled only by fromJSON, copy or the setters. Parcel, cursor and ContentValues conversions
     * neither write nor read them, and equals, toString and reset ignore them.
     */
    private GameVO gameVo = null;
    private UserVO userVo = null;

    public PointLogVO() {
        
    }
    
    /**
     * Every numeric key must be present in cv; see fromContentValues.
     */
    public PointLogVO(ContentValues cv) {
        this.fromContentValues(cv);
    }
    
    /**
     * Reads the cursor's current position by column index, as fromCursor describes, so the
     * cursor's columns must follow the FIELDS order after any BaseVO columns.
     */
    public PointLogVO(Cursor cursor) {
        this.fromCursor(cursor);
    }
    
    /**
     * Used by CREATOR; the parcel must hold data written by writeToParcel, starting with the
     * BaseVO part.
     */
    public PointLogVO(Parcel in) {
        this.fromParcel(in);
    }
    
    /**
     * Copy constructor; the new record shares the source's GameVO and UserVO objects rather than
     * holding copies.
     */
    public PointLogVO(PointLogVO vo) {
        this.copy(vo);
    }

    /**
     * Returns FIELDS.length, which is 20; this counts only this class's columns and not any added
     * by BaseVO.
     */
    public int getFieldCount() {
        return FIELDS.length;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        super.fromJSON(json);
        
        // optLong also converts numeric values of other kinds: "PointLogId":"15" yields 15 and
        // 15.9 is truncated to 15, while a non-numeric value falls back to 0 like a missing key.
        this.pointLogId = json.optLong(JSON_POINTLOGID, 0);
        this.pointLogKey = json.optString(JSON_POINTLOGKEY, null);
        this.userId = json.optLong(JSON_USERID, 0);
        this.userKey = json.optString(JSON_USERKEY, null);
        this.gameId = json.optLong(JSON_GAMEID, 0);
        this.gameKey = json.optString(JSON_GAMEKEY, null);
        this.pointType = json.optString(JSON_POINTTYPE, null);
        this.pointEventCode = json.optString(JSON_POINTEVENTCODE, null);
        this.productGameId = json.optLong(JSON_PRODUCTGAMEID, 0);
        this.productGameKey = json.optString(JSON_PRODUCTGAMEKEY, null);
        this.productCode = json.optString(JSON_PRODUCTCODE, null);
        this.achievementCode = json.optString(JSON_ACHIEVEMENTCODE, null);
        this.taskCode = json.optString(JSON_TASKCODE, null);
        this.exchangeId = json.optLong(JSON_EXCHANGEID, 0);
        this.exchangeKey = json.optString(JSON_EXCHANGEKEY, null);
        this.purchaseOrderId = json.optString(JSON_PURCHASEORDERID, null);
        this.clientPoint = json.optLong(JSON_CLIENTPOINT, 0);
        this.point = json.optLong(JSON_POINT, 0);
        this.logTime = json.optLong(JSON_LOGTIME, 0);
        this.builder = json.optString(JSON_BUILDER, null);
        
        // optJSONObject returns null when the key is missing or does not hold an object, and in
        // that case gameVo keeps whatever it held before this call rather than being cleared.
        JSONObject gameJson = json.optJSONObject(JSON_GAME_VO);
        
        if (gameJson != null) {
            this.gameVo = new GameVO();
            this.gameVo.fromJSON(gameJson);
        }
        
        JSONObject userJson = json.optJSONObject(JSON_USER_VO);
        
        // Same rule as for the game object: an absent UserVo key leaves any existing userVo in
        // place.
        if (userJson != null) {
            this.userVo = new UserVO();
            this.userVo.fromJSON(userJson);
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = super.toJSON();
        
        json.put(JSON_POINTLOGID, this.pointLogId);
        // JSONObject.put with a null value removes the key, so null string fields are left out of
        // the output and come back as null through fromJSON's fallbacks.
        json.put(JSON_POINTLOGKEY, this.pointLogKey);
        json.put(JSON_USERID, this.userId);
        json.put(JSON_USERKEY, this.userKey);
        json.put(JSON_GAMEID, this.gameId);
        json.put(JSON_GAMEKEY, this.gameKey);
        json.put(JSON_POINTTYPE, this.pointType);
        json.put(JSON_POINTEVENTCODE, this.pointEventCode);
        json.put(JSON_PRODUCTGAMEID, this.productGameId);
        json.put(JSON_PRODUCTGAMEKEY, this.productGameKey);
        json.put(JSON_PRODUCTCODE, this.productCode);
        json.put(JSON_ACHIEVEMENTCODE, this.achievementCode);
        json.put(JSON_TASKCODE, this.taskCode);
        json.put(JSON_EXCHANGEID, this.exchangeId);
        json.put(JSON_EXCHANGEKEY, this.exchangeKey);
        json.put(JSON_PURCHASEORDERID, this.purchaseOrderId);
        json.put(JSON_CLIENTPOINT, this.clientPoint);
        json.put(JSON_POINT, this.point);
        json.put(JSON_LOGTIME, this.logTime);
        json.put(JSON_BUILDER, this.builder);
        
        // Nested objects are serialized through their own toJSON and added only when set, which
        // matches fromJSON skipping absent keys.
        if (this.gameVo != null) {
            json.put(JSON_GAME_VO, this.gameVo.toJSON());
        }

        if (this.userVo != null) {
            json.put(JSON_USER_VO, this.userVo.toJSON());
        }
        
        return json;
    }
    
    /**
     * Assigns every field after BaseVO's copy. gameVo and userVo end up as the same objects in
     * both records, so changing a nested object through one record shows in the other.
     */
    public void copy(PointLogVO vo) {
        super.copy(vo);
        
        this.pointLogId = vo.getPointLogId();
        this.pointLogKey = vo.getPointLogKey();
        this.userId = vo.getUserId();
        this.userKey = vo.getUserKey();
        this.gameId = vo.getGameId();
        this.gameKey = vo.getGameKey();
        this.pointType = vo.getPointType();
        this.pointEventCode = vo.getPointEventCode();
        this.productGameId = vo.getProductGameId();
        this.productGameKey = vo.getProductGameKey();
        this.productCode = vo.getProductCode();
        this.achievementCode = vo.getAchievementCode();
        this.taskCode = vo.getTaskCode();
        this.exchangeId = vo.getExchangeId();
        this.exchangeKey = vo.getExchangeKey();
        this.purchaseOrderId = vo.getPurchaseOrderId();
        this.clientPoint = vo.getClientPoint();
        this.point = vo.getPoint();
        this.logTime = vo.getLogTime();
        this.builder = vo.getBuilder();
        
        this.gameVo = vo.getGameVo();
        this.userVo = vo.getUserVo();
        
    }

    public long getPointLogId() {
        return pointLogId;
    }

    public void setPointLogId(long pointLogId) {
        this.pointLogId = pointLogId;
    }
    
    public String getPointLogKey() {
        return pointLogKey;
    }

    public void setPointLogKey(String pointLogKey) {
        this.pointLogKey = pointLogKey;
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

    /**
     * Returns whatever was stored; it may be null or a string outside the POINTTYPE_ codes.
     */
    public String getPointType() {
        return pointType;
    }

    /**
     * Accepts any string, including null; no check against the POINTTYPE_ codes is made.
     */
    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getPointEventCode() {
        return pointEventCode;
    }

    public void setPointEventCode(String pointEventCode) {
        this.pointEventCode = pointEventCode;
    }

    public long getProductGameId() {
        return productGameId;
    }

    public void setProductGameId(long productGameId) {
        this.productGameId = productGameId;
    }
    
    public String getProductGameKey() {
        return productGameKey;
    }

    public void setProductGameKey(String productGameKey) {
        this.productGameKey = productGameKey;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getAchievementCode() {
        return achievementCode;
    }

    public void setAchievementCode(String achievementCode) {
        this.achievementCode = achievementCode;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public long getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(long exchangeId) {
        this.exchangeId = exchangeId;
    }
    
    public String getExchangeKey() {
        return exchangeKey;
    }

    public void setExchangeKey(String exchangeKey) {
        this.exchangeKey = exchangeKey;
    }

    public String getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(String orderId) {
        this.purchaseOrderId = orderId;
    }
    
    public long getClientPoint() {
        return clientPoint;
    }

    public void setClientPoint(long clientPoint) {
        this.clientPoint = clientPoint;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }
    
    public String getBuilder() {
        return builder;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }
    
    public GameVO getGameVo() {
        return gameVo;
    }

    /**
     * Stored by reference, so later changes to the passed GameVO show in this record and in its
     * JSON output.
     */
    public void setGameVo(GameVO gameVo) {
        this.gameVo = gameVo;
    }
    
    public UserVO getUserVo() {
        return userVo;
    }

    /**
     * Stored by reference like setGameVo; passing null makes toJSON omit the UserVo key.
     */
    public void setUserVo(UserVO userVo) {
        this.userVo = userVo;
    }
    
    /**
     * Each field appears as name:value followed by a comma, the last one included, and null
     * strings print as NULL. For example pointLogId 7 and a null pointLogKey give
     * "pointLogId:7,pointLogKey:NULL,". The nested objects are not printed.
     */
    public String toString() {
        StringBuilder s = new StringBuilder();
        
        // BaseVO's text comes first, followed by a comma that separates it from this class's
        // fields.
        s.append(super.toString()).append(",");
        s.append("pointLogId:").append(this.pointLogId).append(",");
        s.append("pointLogKey:");
        if (this.pointLogKey == null) {
            s.append("NULL,");
        } else {
            s.append(this.pointLogKey).append(",");
        }
        s.append("userId:").append(this.userId).append(",");
        s.append("userKey:");
        if (this.userKey == null) {
            s.append("NULL,");
        } else {
            s.append(this.userKey).append(",");
        }
        s.append("gameId:").append(this.gameId).append(",");
        s.append("gameKey:");
        if (this.gameKey == null) {
            s.append("NULL,");
        } else {
            s.append(this.gameKey).append(",");
        }
        s.append("pointType:");
        if (this.pointType == null) {
            s.append("NULL,");
        } else {
            s.append(this.pointType).append(",");
        }
        s.append("pointEventCode:");
        if (this.pointEventCode == null) {
            s.append("NULL,");
        } else {
            s.append(this.pointEventCode).append(",");
        }
        s.append("productGameId:").append(this.productGameId).append(",");
        s.append("productGameKey:");
        if (this.productGameKey == null) {
            s.append("NULL,");
        } else {
            s.append(this.productGameKey).append(",");
        }
        s.append("productCode:");
        if (this.productCode == null) {
            s.append("NULL,");
        } else {
            s.append(this.productCode).append(",");
        }
        s.append("achievementCode:");
        if (this.achievementCode == null) {
            s.append("NULL,");
        } else {
            s.append(this.achievementCode).append(",");
        }
        s.append("taskCode:");
        if (this.taskCode == null) {
            s.append("NULL,");
        } else {
            s.append(this.taskCode).append(",");
        }
        s.append("exchangeId:").append(this.exchangeId).append(",");
        s.append("exchangeKey:");
        if (this.exchangeKey == null) {
            s.append("NULL,");
        } else {
            s.append(this.exchangeKey).append(",");
        }
        s.append("purchaseOrderId:");
        if (this.purchaseOrderId == null) {
            s.append("NULL,");
        } else {
            s.append(this.purchaseOrderId).append(",");
        }
        s.append("clientPoint:").append(this.clientPoint).append(",");
        s.append("point:").append(this.point).append(",");
        s.append("logTime:").append(this.logTime).append(",");
        s.append("builder:");
        if (this.builder == null) {
            s.append("NULL,");
        } else {
            s.append(this.builder).append(",");
        }
        
        return s.toString();
        
    }

    @Override
    public boolean equals(Object o) {
        boolean b = false;

        if (o instanceof PointLogVO) {
            if (super.equals(o)) {
                PointLogVO vo = (PointLogVO) o;
                
                // The && chain stops at the first field that differs; the null check on each
                // string avoids calling equals on a null field.
                b = (this.pointLogId == vo.getPointLogId()) &&
                    ((this.pointLogKey == null) ? vo.getPointLogKey() == null : this.pointLogKey.equals(vo.getPointLogKey())) &&
                    (this.userId == vo.getUserId()) &&
                    ((this.userKey == null) ? vo.getUserKey() == null : this.userKey.equals(vo.getUserKey())) &&
                    (this.gameId == vo.getGameId()) &&
                    ((this.gameKey == null) ? vo.getGameKey() == null : this.gameKey.equals(vo.getGameKey())) &&
                    ((this.pointType == null) ? vo.getPointType() == null : this.pointType.equals(vo.getPointType())) &&
                    ((this.pointEventCode == null) ? vo.getPointEventCode() == null : this.pointEventCode.equals(vo.getPointEventCode())) &&
                    (this.productGameId == vo.getProductGameId()) &&
                    ((this.productGameKey == null) ? vo.getProductGameKey() == null : this.productGameKey.equals(vo.getProductGameKey())) &&
                    ((this.productCode == null) ? vo.getProductCode() == null : this.productCode.equals(vo.getProductCode())) &&
                    ((this.achievementCode == null) ? vo.getAchievementCode() == null : this.achievementCode.equals(vo.getAchievementCode())) &&
                    ((this.taskCode == null) ? vo.getTaskCode() == null : this.taskCode.equals(vo.getTaskCode())) &&
                    (this.exchangeId == vo.getExchangeId()) &&
                    ((this.exchangeKey == null) ? vo.getExchangeKey() == null : this.exchangeKey.equals(vo.getExchangeKey())) &&
                    ((this.purchaseOrderId == null) ? vo.getPurchaseOrderId() == null : this.purchaseOrderId.equals(vo.getPurchaseOrderId())) &&
                    (this.clientPoint == vo.getClientPoint()) &&
                    (this.point == vo.getPoint()) &&
                    (this.logTime == vo.getLogTime()) &&
                    ((this.builder == null) ? vo.getBuilder() == null : this.builder.equals(vo.getBuilder()));
            }
        }
        
        return b;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.pointLogId);
        dest.writeString(this.pointLogKey);
        dest.writeLong(this.userId);
        dest.writeString(this.userKey);
        dest.writeLong(this.gameId);
        dest.writeString(this.gameKey);
        dest.writeString(this.pointType);
        dest.writeString(this.pointEventCode);
        dest.writeLong(this.productGameId);
        dest.writeString(this.productGameKey);
        dest.writeString(this.productCode);
        dest.writeString(this.achievementCode);
        dest.writeString(this.taskCode);
        dest.writeLong(this.exchangeId);
        dest.writeString(this.exchangeKey);
        dest.writeString(this.purchaseOrderId);
        dest.writeLong(this.clientPoint);
        dest.writeLong(this.point);
        dest.writeLong(this.logTime);
        dest.writeString(this.builder);
    }
    
    @Override
    public ArrayList<Object> toObjects() {
        ArrayList<Object> o = super.toObjects();
        
        o.add(this.pointLogId);
        o.add(this.pointLogKey);
        o.add(this.userId);
        o.add(this.userKey);
        o.add(this.gameId);
        o.add(this.gameKey);
        o.add(this.pointType);
        o.add(this.pointEventCode);
        o.add(this.productGameId);
        o.add(this.productGameKey);
        o.add(this.productCode);
        o.add(this.achievementCode);
        o.add(this.taskCode);
        o.add(this.exchangeId);
        o.add(this.exchangeKey);
        o.add(this.purchaseOrderId);
        o.add(this.clientPoint);
        o.add(this.point);
        o.add(this.logTime);
        o.add(this.builder);
        
        return o;
    }
    
    @Override
    public void toCursor(MatrixCursor cursor) {
        cursor.addRow(this.toObjects());
    }

    @Override
    public int fromCursor(Cursor cursor) {
        int index = super.fromCursor(cursor);
        
        // The getLong and getString calls alternate exactly as toObjects added the values;
        // reordering either method shifts every later field.
        this.pointLogId = cursor.getLong(index++);
        this.pointLogKey = cursor.getString(index++);
        this.userId = cursor.getLong(index++);
        this.userKey = cursor.getString(index++);
        this.gameId = cursor.getLong(index++);
        this.gameKey = cursor.getString(index++);
        this.pointType = cursor.getString(index++);
        this.pointEventCode = cursor.getString(index++);
        this.productGameId = cursor.getLong(index++);
        this.productGameKey = cursor.getString(index++);
        this.productCode = cursor.getString(index++);
        this.achievementCode = cursor.getString(index++);
        this.taskCode = cursor.getString(index++);
        this.exchangeId = cursor.getLong(index++);
        this.exchangeKey = cursor.getString(index++);
        this.purchaseOrderId = cursor.getString(index++);
        this.clientPoint = cursor.getLong(index++);
        this.point = cursor.getLong(index++);
        this.logTime = cursor.getLong(index++);
        this.builder = cursor.getString(index++);
        
        return index;
    }
    
    @Override
    public ContentValues toContentValues() {
        ContentValues cv = super.toContentValues();
        
        cv.put(FIELD_POINTLOGID, this.pointLogId);
        cv.put(FIELD_POINTLOGKEY, this.pointLogKey);
        cv.put(FIELD_USERID, this.userId);
        cv.put(FIELD_USERKEY, this.userKey);
        cv.put(FIELD_GAMEID, this.gameId);
        cv.put(FIELD_GAMEKEY, this.gameKey);
        cv.put(FIELD_POINTTYPE, this.pointType);
        cv.put(FIELD_POINTEVENTCODE, this.pointEventCode);
        cv.put(FIELD_PRODUCTGAMEID, this.productGameId);
        cv.put(FIELD_PRODUCTGAMEKEY, this.productGameKey);
        cv.put(FIELD_PRODUCTCODE, this.productCode);
        cv.put(FIELD_ACHIEVEMENTCODE, this.achievementCode);
        cv.put(FIELD_TASKCODE, this.taskCode);
        cv.put(FIELD_EXCHANGEID, this.exchangeId);
        cv.put(FIELD_EXCHANGEKEY, this.exchangeKey);
        cv.put(FIELD_PURCHASEORDERID, this.purchaseOrderId);
        cv.put(FIELD_CLIENTPOINT, this.clientPoint);
        cv.put(FIELD_POINT, this.point);
        cv.put(FIELD_LOGTIME, this.logTime);
        cv.put(FIELD_BUILDER, this.builder);
        
        return cv;
    }
    
    @Override
    public void fromContentValues(ContentValues cv) {
        super.fromContentValues(cv);
        
        this.pointLogId = cv.getAsLong(FIELD_POINTLOGID);
        this.pointLogKey = cv.getAsString(FIELD_POINTLOGKEY);
        this.userId = cv.getAsLong(FIELD_USERID);
        this.userKey = cv.getAsString(FIELD_USERKEY);
        this.gameId = cv.getAsLong(FIELD_GAMEID);
        this.gameKey = cv.getAsString(FIELD_GAMEKEY);
        this.pointType = cv.getAsString(FIELD_POINTTYPE);
        this.pointEventCode = cv.getAsString(FIELD_POINTEVENTCODE);
        this.productGameId = cv.getAsLong(FIELD_PRODUCTGAMEID);
        this.productGameKey = cv.getAsString(FIELD_PRODUCTGAMEKEY);
        this.productCode = cv.getAsString(FIELD_PRODUCTCODE);
        this.achievementCode = cv.getAsString(FIELD_ACHIEVEMENTCODE);
        this.taskCode = cv.getAsString(FIELD_TASKCODE);
        this.exchangeId = cv.getAsLong(FIELD_EXCHANGEID);
        this.exchangeKey = cv.getAsString(FIELD_EXCHANGEKEY);
        this.purchaseOrderId = cv.getAsString(FIELD_PURCHASEORDERID);
        this.clientPoint = cv.getAsLong(FIELD_CLIENTPOINT);
        this.point = cv.getAsLong(FIELD_POINT);
        this.logTime = cv.getAsLong(FIELD_LOGTIME);
        this.builder = cv.getAsString(FIELD_BUILDER);
    }
    
    @Override
    public void fromParcel(Parcel in) {
        super.fromParcel(in);
        this.pointLogId = in.readLong();
        this.pointLogKey = in.readString();
        this.userId = in.readLong();
        this.userKey = in.readString();
        this.gameId = in.readLong();
        this.gameKey = in.readString();
        this.pointType = in.readString();
        this.pointEventCode = in.readString();
        this.productGameId = in.readLong();
        this.productGameKey = in.readString();
        this.productCode = in.readString();
        this.achievementCode = in.readString();
        this.taskCode = in.readString();
        this.exchangeId = in.readLong();
        this.exchangeKey = in.readString();
        this.purchaseOrderId = in.readString();
        this.clientPoint = in.readLong();
        this.point = in.readLong();
        this.logTime = in.readLong();
        this.builder = in.readString();
    }
    
    /**
     * Restores the twenty flat fields to their constructor defaults. gameVo, userVo and any BaseVO
     * state keep their values, since no super call is made and the nested fields are not touched.
     */
    public void reset() {
        this.pointLogId = 0;
        this.pointLogKey = null;
        this.userId = 0;
        this.userKey = null;
        this.gameId = 0;
        this.gameKey = null;
        this.pointType = null;
        this.pointEventCode = null;
        this.productGameId = 0;
        this.productGameKey = null;
        this.productCode = null;
        this.achievementCode = null;
        this.taskCode = null;
        this.exchangeId = 0;
        this.exchangeKey = null;
        this.purchaseOrderId = null;
        this.clientPoint = 0;
        this.point = 0;
        this.logTime = 0;
        this.builder = null;
    }

}
