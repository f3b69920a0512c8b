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
 * An achievement of a game: the points it pays and the count a user must reach (0 for one
 * reached at once).
 */
public class AchievementVO extends BaseVO {
	
	protected static final String TAG = AchievementVO.class.getSimpleName();
	
	protected static final String JSON_ACHIEVEMENTID = "AchievementId";
	protected static final String JSON_ACHIEVEMENTKEY = "AchievementKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_ACHIEVEMENTCODE = "AchievementCode";
	protected static final String JSON_ORDER = "Order";
	protected static final String JSON_POINT = "Point";
	protected static final String JSON_REQUIRECOUNT = "RequireCount";
	
	public static final String FIELD_ACHIEVEMENTID = BaseColumns._ID;
	public static final String FIELD_ACHIEVEMENTKEY = "achievementKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_ACHIEVEMENTCODE = "achievementCode";
	public static final String FIELD_ORDER = "order";
	public static final String FIELD_POINT = "point";
	public static final String FIELD_REQUIRECOUNT = "requireCount";
	
	public static final String[] FIELDS = { 
		FIELD_ACHIEVEMENTID,
		FIELD_ACHIEVEMENTKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_ACHIEVEMENTCODE,
		FIELD_ORDER,
		FIELD_POINT,
		FIELD_REQUIRECOUNT
	};
	
	public static final Parcelable.Creator<AchievementVO> CREATOR = new Parcelable.Creator<AchievementVO>() {
		@Override
		public AchievementVO createFromParcel(Parcel in) {
			return new AchievementVO(in);
		}

		@Override
		public AchievementVO[] newArray(int size) {
			return new AchievementVO[size];
		}
	};
	
	private long achievementId;
	private String achievementKey;
	private long gameId;
	private String gameKey;
	private String achievementCode;
	private long order;
	private long point;
	private long requireCount;
	
	
	public AchievementVO() {
		super();
	}
	
	public AchievementVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		achievementId = json.optLong(JSON_ACHIEVEMENTID, 0);
		achievementKey = json.optString(JSON_ACHIEVEMENTKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		achievementCode = json.optString(JSON_ACHIEVEMENTCODE, null);
		order = json.optLong(JSON_ORDER, 0);
		point = json.optLong(JSON_POINT, 0);
		requireCount = json.optLong(JSON_REQUIRECOUNT, 0);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_ACHIEVEMENTID, achievementId);
		json.put(JSON_ACHIEVEMENTKEY, achievementKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_ACHIEVEMENTCODE, achievementCode);
		json.put(JSON_ORDER, order);
		json.put(JSON_POINT, point);
		json.put(JSON_REQUIRECOUNT, requireCount);
		
		return json;
	}
	
	public void copy(final AchievementVO vo) {
		super.copy(vo);
		
		achievementId = vo.getAchievementId();
		achievementKey = vo.getAchievementKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		achievementCode = vo.getAchievementCode();
		order = vo.getOrder();
		point = vo.getPoint();
		requireCount = vo.getRequireCount();
	}
	
	public long getAchievementId() {
		return achievementId;
	}

	public void setAchievementId(long achievementId) {
		this.achievementId = achievementId;
	}

	public String getAchievementKey() {
		return achievementKey;
	}

	public void setAchievementKey(String achievementKey) {
		this.achievementKey = achievementKey;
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

	public String getAchievementCode() {
		return achievementCode;
	}

	public void setAchievementCode(String achievementCode) {
		this.achievementCode = achievementCode;
	}

	public long getOrder() {
		return order;
	}

	public void setOrder(long order) {
		this.order = order;
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public long getRequireCount() {
		return requireCount;
	}

	public void setRequireCount(long requireCount) {
		this.requireCount = requireCount;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("achievementId:");
		s.append(achievementId).append(",");
		
		s.append("achievementKey:");
		if (achievementKey == null) {
			s.append("NULL,");
		} else {
			s.append(achievementKey).append(",");
		}
		
		s.append("gameId:");
		s.append(gameId).append(",");
		
		s.append("gameKey:");
		if (gameKey == null) {
			s.append("NULL,");
		} else {
			s.append(gameKey).append(",");
		}
		
		s.append("achievementCode:");
		if (achievementCode == null) {
			s.append("NULL,");
		} else {
			s.append(achievementCode).append(",");
		}
		
		s.append("order:");
		s.append(order).append(",");
		
		s.append("point:");
		s.append(point).append(",");
		
		s.append("requireCount:");
		s.append(requireCount).append(",");
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		if (object instanceof AchievementVO && super.equals(object)) {
			AchievementVO vo = (AchievementVO) object;

			if (achievementId == vo.getAchievementId()
					&& (achievementKey == null ? vo.getAchievementKey() == null : achievementKey.equals(vo.getAchievementKey()))
					&& gameId == vo.getGameId()
					&& (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					&& (achievementCode == null ? vo.getAchievementCode() == null : achievementCode.equals(vo.getAchievementCode()))
					&& order == vo.getOrder()
					&& point == vo.getPoint()
					&& requireCount == vo.getRequireCount()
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
		
		dest.writeLong(achievementId);
		dest.writeString(achievementKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(achievementCode);
		dest.writeLong(order);
		dest.writeLong(point);
		dest.writeLong(requireCount);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(achievementId);
		o.add(achievementKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(achievementCode);
		o.add(order);
		o.add(point);
		o.add(requireCount);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		achievementId = cursor.getLong(index++);
		achievementKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		achievementCode = cursor.getString(index++);
		order = cursor.getLong(index++);
		point = cursor.getLong(index++);
		requireCount = cursor.getLong(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_ACHIEVEMENTID, achievementId);
		cv.put(FIELD_ACHIEVEMENTKEY, achievementKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_ACHIEVEMENTCODE, achievementCode);
		cv.put(FIELD_ORDER, order);
		cv.put(FIELD_POINT, point);
		cv.put(FIELD_REQUIRECOUNT, requireCount);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		achievementId = cv.getAsLong(FIELD_ACHIEVEMENTID);
		achievementKey = cv.getAsString(FIELD_ACHIEVEMENTKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		achievementCode = cv.getAsString(FIELD_ACHIEVEMENTCODE);
		order = cv.getAsLong(FIELD_ORDER);
		point = cv.getAsLong(FIELD_POINT);
		requireCount = cv.getAsLong(FIELD_REQUIRECOUNT);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		achievementId = in.readLong();
		achievementKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		achievementCode = in.readString();
		order = in.readLong();
		point = in.readLong();
		requireCount = in.readLong();
	}
}
