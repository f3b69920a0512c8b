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
 * A task of a product. Listed as "TaskList" in the JSON of a product.
 */
public class TaskVO extends BaseVO {
	
	protected static final String JSON_TASKID = "TaskId";
	protected static final String JSON_TASKKEY = "TaskKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_TASKCODE = "TaskCode";
	
	public static final String FIELD_TASKID = BaseColumns._ID;
	public static final String FIELD_TASKKEY = "taskKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_TASKCODE = "taskCode";
	
	public static final String[] FIELDS = { 
		FIELD_TASKID,
		FIELD_TASKKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_TASKCODE
	};
	
	public static final Parcelable.Creator<TaskVO> CREATOR = new Parcelable.Creator<TaskVO>() {
		@Override
		public TaskVO createFromParcel(Parcel in) {
			return new TaskVO(in);
		}

		@Override
		public TaskVO[] newArray(int size) {
			return new TaskVO[size];
		}
	};
	
	private long taskId;
	private String taskKey;
	private long gameId;
	private String gameKey;
	private String taskCode;
	
	
	public TaskVO() {
		super();
	}
	
	public TaskVO(final Parcel in) {
		super();
		
		fromParcel(in);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		taskId = json.optLong(JSON_TASKID, 0);
		taskKey = json.optString(JSON_TASKKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		taskCode = json.optString(JSON_TASKCODE, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_TASKID, taskId);
		json.put(JSON_TASKKEY, taskKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_TASKCODE, taskCode);
		
		return json;
	}
	
	public void copy(final TaskVO vo) {
		super.copy(vo);
		
		taskId = vo.getTaskId();
		taskKey = vo.getTaskKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		taskCode = vo.getTaskCode();
	}
	
	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public String getTaskKey() {
		return taskKey;
	}

	public void setTaskKey(String taskKey) {
		this.taskKey = taskKey;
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

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("taskId:");
		s.append(taskId).append(",");
		
		s.append("taskKey:");
		if (taskKey == null) {
			s.append("NULL,");
		} else {
			s.append(taskKey).append(",");
		}
		
		s.append("gameId:");
		s.append(gameId).append(",");
		
		s.append("gameKey:");
		if (gameKey == null) {
			s.append("NULL,");
		} else {
			s.append(gameKey).append(",");
		}
		
		s.append("taskCode:");
		if (taskCode == null) {
			s.append("NULL,");
		} else {
			s.append(taskCode).append(",");
		}
		
		return s.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		
		if (object instanceof TaskVO && super.equals(object)) {
			TaskVO vo = (TaskVO) object;

			if (taskId == vo.getTaskId()
					&& (taskKey == null ? vo.getTaskKey() == null : taskKey.equals(vo.getTaskKey()))
					&& gameId == vo.getGameId()
					&& (gameKey == null ? vo.getGameKey() == null : gameKey.equals(vo.getGameKey()))
					&& (taskCode == null ? vo.getTaskCode() == null : taskCode.equals(vo.getTaskCode()))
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
		
		dest.writeLong(taskId);
		dest.writeString(taskKey);
		dest.writeLong(gameId);
		dest.writeString(gameKey);
		dest.writeString(taskCode);
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(taskId);
		o.add(taskKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(taskCode);
		
		return o;
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		int index = super.fromCursor(cursor);
		
		taskId = cursor.getLong(index++);
		taskKey = cursor.getString(index++);
		gameId = cursor.getLong(index++);
		gameKey = cursor.getString(index++);
		taskCode = cursor.getString(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		cv.put(FIELD_TASKID, taskId);
		cv.put(FIELD_TASKKEY, taskKey);
		cv.put(FIELD_GAMEID, gameId);
		cv.put(FIELD_GAMEKEY, gameKey);
		cv.put(FIELD_TASKCODE, taskCode);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		taskId = cv.getAsLong(FIELD_TASKID);
		taskKey = cv.getAsString(FIELD_TASKKEY);
		gameId = cv.getAsLong(FIELD_GAMEID);
		gameKey = cv.getAsString(FIELD_GAMEKEY);
		taskCode = cv.getAsString(FIELD_TASKCODE);
	}
	
	@Override
	public void fromParcel(final Parcel in) {
		super.fromParcel(in);
		
		taskId = in.readLong();
		taskKey = in.readString();
		gameId = in.readLong();
		gameKey = in.readString();
		taskCode = in.readString();
	}
}
