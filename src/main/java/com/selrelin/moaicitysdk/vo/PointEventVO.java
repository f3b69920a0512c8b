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
 * An event of a game that earns points, such as a login or a cleared level. Type "00" is a fixed
 * event that pays its point once per user.
 */
public class PointEventVO extends BaseVO {
	
	protected static final String JSON_POINTEVENTID = "PointEventId";
	protected static final String JSON_POINTEVENTKEY = "PointEventKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_POINTEVENTCODE = "PointEventCode";
	protected static final String JSON_POINTEVENTTYPE = "PointEventType";
	protected static final String JSON_POINT = "Point";
	protected static final String JSON_MINPOINT = "MinPoint";
	protected static final String JSON_MAXPOINT = "MaxPoint";
	protected static final String JSON_EVENTNOTE = "EventNote";
	
	public static final String FIELD_POINTEVENTID = BaseColumns._ID;
	public static final String FIELD_POINTEVENTKEY = "pointEventKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_POINTEVENTCODE = "pointEventCode";
	public static final String FIELD_POINTEVENTTYPE = "pointEventType";
	public static final String FIELD_POINT = "point";
	public static final String FIELD_MINPOINT = "minPoint";
	public static final String FIELD_MAXPOINT = "maxPoint";
	public static final String FIELD_EVENTNOTE = "eventNote";
	
	public static final String[] FIELDS = { 
		FIELD_POINTEVENTID,
		FIELD_POINTEVENTKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_POINTEVENTCODE,
		FIELD_POINTEVENTTYPE,
		FIELD_POINT,
		FIELD_MINPOINT,
		FIELD_MAXPOINT,
		FIELD_EVENTNOTE
	};
	
	public static final Parcelable.Creator<PointEventVO> CREATOR = new Parcelable.Creator<PointEventVO>() {
		@Override
		public PointEventVO createFromParcel(Parcel in) {
			return new PointEventVO(in);
		}

		@Override
		public PointEventVO[] newArray(int size) {
			return new PointEventVO[size];
		}
	};
	
	private long pointEventId;
	private String pointEventKey;
	private long gameId;
	private String gameKey;
	private String pointEventCode;
	private String pointEventType;
	private long point;
	private long minPoint;
	private long maxPoint;
	private String eventNote;
	
	
	public PointEventVO() {
		super();
	}
	
	public PointEventVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		pointEventId = json.optLong(JSON_POINTEVENTID, 0);
		pointEventKey = json.optString(JSON_POINTEVENTKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		pointEventCode = json.optString(JSON_POINTEVENTCODE, null);
		pointEventType = json.optString(JSON_POINTEVENTTYPE, null);
		point = json.optLong(JSON_POINT, 0);
		minPoint = json.optLong(JSON_MINPOINT, 0);
		maxPoint = json.optLong(JSON_MAXPOINT, 0);
		eventNote = json.optString(JSON_EVENTNOTE, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_POINTEVENTID, pointEventId);
		json.put(JSON_POINTEVENTKEY, pointEventKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_POINTEVENTCODE, pointEventCode);
		json.put(JSON_POINTEVENTTYPE, pointEventType);
		json.put(JSON_POINT, point);
		json.put(JSON_MINPOINT, minPoint);
		json.put(JSON_MAXPOINT, maxPoint);
		json.put(JSON_EVENTNOTE, eventNote);
		
		return json;
	}
	
	public void copy(final PointEventVO vo) {
		super.copy(vo);
		
		pointEventId = vo.getPointEventId();
		pointEventKey = vo.getPointEventKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		pointEventCode = vo.getPointEventCode();
		pointEventType = vo.getPointEventType();
		point = vo.getPoint();
		minPoint = vo.getMinPoint();
		maxPoint = vo.getMaxPoint();
		eventNote = vo.getEventNote();
	}
	
	public long getPointEventId() {
		return pointEventId;
	}

	public void setPointEventId(long pointEventId) {
		this.pointEventId = pointEventId;
	}

	public String getPointEventKey() {
		return pointEventKey;
	}

	public void setPointEventKey(String pointEventKey) {
		this.pointEventKey = pointEventKey;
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

	public String getPointEventCode() {
		return pointEventCode;
	}

	public void setPointEventCode(String pointEventCode) {
		this.pointEventCode = pointEventCode;
	}

	public String getPointEventType() {
		return pointEventType;
	}

	public void setPointEventType(String pointEventType) {
		this.pointEventType = pointEventType;
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public long getMinPoint() {
		return minPoint;
	}

	public void setMinPoint(long minPoint) {
		this.minPoint = minPoint;
	}

	public long getMaxPoint() {
		return maxPoint;
	}

	public void setMaxPoint(long maxPoint) {
		this.maxPoint = maxPoint;
	}

	public String getEventNote() {
		return eventNote;
	}

	public void setEventNote(String eventNote) {
		this.eventNote = eventNote;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("pointEventId:");
		s.append(pointEventId).append(",");
		
		s.append("pointEventKey:");
		if (pointEventKey == null) {
			s.append("NULL,");
		} else {
			s.append(pointEventKey).append(",");
		}
		
		s.append("gameId:");
		s.append(gameId).append(",");
		
		s.append("gameKey:");
		if (gameKey == null) {
			s.append("NULL,");
		} else {
			s.append(gameKey).append(",");
		}
		
		s.append("pointEventCode:");
		if (pointEventCode == null) {
			s.append("NULL,");
		} else {
			s.append(pointEventCode).append(",");
		}
		
		s.append("pointEventType:");
		if (pointEventType == null) {
			s.append("NULL,");
		} else {
			s.append(pointEventType).append(",");
		}
		
		s.append("point:");
		s.append(point).append(",");
		
		s.append("minPoint:");
		s.append(minPoint).append(",");
		
		s.append("maxPoint:");
		s.append(maxPoint).append(",");
		
		s.append("eventNote:");
		if (eventNote == null) {
			s.append("NULL,");
		} else {
			s.append(eventNote).append(",");
		}
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		if (object instanceof PointEventVO && super.equals(object)) {
			PointEventVO vo = (PointEventVO) object;

			if (pointEventId == vo.getPointEventId()
					&& (pointEventKey == null ? vo.getPointEventKey() == null : pointEventKey.equals(vo.getPointEventKey()))
					&& gameId == vo.getGameId()
					&& (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					&& (pointEventCode == null ? vo.getPointEventCode() == null : pointEventCode.equals(vo.getPointEventCode()))
					&& (pointEventType == null ? vo.getPointEventType() == null : pointEventType.equals(vo.getPointEventType()))
					&& point == vo.getPoint()
					&& minPoint == vo.getMinPoint()
					&& maxPoint == vo.getMaxPoint()
					&& (eventNote == null ? vo.getEventNote() == null : eventNote.equals(vo.getEventNote()))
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
		
		dest.writeLong(pointEventId);
		dest.writeString(pointEventKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(pointEventCode);
		dest.writeString(pointEventType);
		dest.writeLong(point);
		dest.writeLong(minPoint);
		dest.writeLong(maxPoint);
		dest.writeString(eventNote);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(pointEventId);
		o.add(pointEventKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(pointEventCode);
		o.add(pointEventType);
		o.add(point);
		o.add(minPoint);
		o.add(maxPoint);
		o.add(eventNote);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		pointEventId = cursor.getLong(index++);
		pointEventKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		pointEventCode = cursor.getString(index++);
		pointEventType = cursor.getString(index++);
		point = cursor.getLong(index++);
		minPoint = cursor.getLong(index++);
		maxPoint = cursor.getLong(index++);
		eventNote = cursor.getString(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_POINTEVENTID, pointEventId);
		cv.put(FIELD_POINTEVENTKEY, pointEventKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_POINTEVENTCODE, pointEventCode);
		cv.put(FIELD_POINTEVENTTYPE, pointEventType);
		cv.put(FIELD_POINT, point);
		cv.put(FIELD_MINPOINT, minPoint);
		cv.put(FIELD_MAXPOINT, maxPoint);
		cv.put(FIELD_EVENTNOTE, eventNote);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		pointEventId = cv.getAsLong(FIELD_POINTEVENTID);
		pointEventKey = cv.getAsString(FIELD_POINTEVENTKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		pointEventCode = cv.getAsString(FIELD_POINTEVENTCODE);
		pointEventType = cv.getAsString(FIELD_POINTEVENTTYPE);
		point = cv.getAsLong(FIELD_POINT);
		minPoint = cv.getAsLong(FIELD_MINPOINT);
		maxPoint = cv.getAsLong(FIELD_MAXPOINT);
		eventNote = cv.getAsString(FIELD_EVENTNOTE);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		pointEventId = in.readLong();
		pointEventKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		pointEventCode = in.readString();
		pointEventType = in.readString();
		point = in.readLong();
		minPoint = in.readLong();
		maxPoint = in.readLong();
		eventNote = in.readString();
	}
}
