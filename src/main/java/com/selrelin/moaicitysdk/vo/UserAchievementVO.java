/*
 * Records one user's progress on one achievement and moves it between server JSON, a copy and a
 * MatrixCursor row. FIELDS, toObjects and the JSON methods all list the eleven values in the same
 * order, and toObjects must follow FIELDS exactly. The BaseVO step adds nothing, so the row begins
 * at column 0. The three ids and userAchievementKey have no setter, so they come in only through
 * fromJSON or copy.
 */
package com.selrelin.moaicitysdk.vo;

import android.provider.BaseColumns;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's progress on one achievement: the count reached so far and, once the achievement is
 * reached, the time it was (0 before). IsDirty is "01" while the change still has to go to the
 * server and "00" once the server has it.
 */
public class UserAchievementVO extends BaseVO {
	
	protected static final String JSON_USERACHIEVEMENTID = "UserAchievementId";
	protected static final String JSON_USERACHIEVEMENTKEY = "UserAchievementKey";
	protected static final String JSON_USERID = "UserId";
	protected static final String JSON_USERKEY = "UserKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_ACHIEVEMENTCODE = "AchievementCode";
	protected static final String JSON_REACHCOUNT = "ReachCount";
	protected static final String JSON_REACHTIME = "ReachTime";
	protected static final String JSON_ISDIRTY = "IsDirty";
	protected static final String JSON_UPDATETIME = "UpdateTime";
	
	/**
	 * The row id column is "_id", the name Android's CursorAdapter needs.
	 */
	public static final String FIELD_USERACHIEVEMENTID = BaseColumns._ID;
	public static final String FIELD_USERACHIEVEMENTKEY = "userAchievementKey";
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_USERKEY = "userKey";
	public static final String FIELD_GAMEID = "gameId";
	public static final String FIELD_GAMEKEY = "gameKey";
	public static final String FIELD_ACHIEVEMENTCODE = "achievementCode";
	public static final String FIELD_REACHCOUNT = "reachCount";
	public static final String FIELD_REACHTIME = "reachTime";
	public static final String FIELD_ISDIRTY = "isDirty";
	public static final String FIELD_UPDATETIME = "updateTime";
	
	/**
	 * Eleven columns, where the i-th name labels the i-th value toObjects adds; for example, index
	 * 9 is isDirty.
	 */
	public static final String[] FIELDS = { 
		FIELD_USERACHIEVEMENTID,
		FIELD_USERACHIEVEMENTKEY,
		FIELD_USERID,
		FIELD_USERKEY,
		FIELD_GAMEID,
		FIELD_GAMEKEY,
		FIELD_ACHIEVEMENTCODE,
		FIELD_REACHCOUNT,
		FIELD_REACHTIME,
		FIELD_ISDIRTY,
		FIELD_UPDATETIME
	};
	
	private long userAchievementId;
	private String userAchievementKey;
	private long userId;
	private String userKey;
	private long gameId;
	private String gameKey;
	private String achievementCode;
	private long reachCount;
	private long reachTime;
	/**
	 * isDirty holds a string code, not a boolean, so compare it with equals.
	 */
	private String isDirty;
	private long updateTime;
	
	
	public UserAchievementVO() {
		super();
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// Absent keys give 0 for the numbers and null for the strings; a missing ReachTime
		// therefore reads as not reached.
		userAchievementId = json.optLong(JSON_USERACHIEVEMENTID, 0);
		userAchievementKey = json.optString(JSON_USERACHIEVEMENTKEY, null);
		userId = json.optLong(JSON_USERID, 0);
		userKey = json.optString(JSON_USERKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		achievementCode = json.optString(JSON_ACHIEVEMENTCODE, null);
		reachCount = json.optLong(JSON_REACHCOUNT, 0);
		reachTime = json.optLong(JSON_REACHTIME, 0);
		isDirty = json.optString(JSON_ISDIRTY, null);
		updateTime = json.optLong(JSON_UPDATETIME, 0);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		// Numbers are always written, even 0, while null strings drop out because put removes a
		// key set to null.
		json.put(JSON_USERACHIEVEMENTID, userAchievementId);
		json.put(JSON_USERACHIEVEMENTKEY, userAchievementKey);
		json.put(JSON_USERID, userId);
		json.put(JSON_USERKEY, userKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_ACHIEVEMENTCODE, achievementCode);
		json.put(JSON_REACHCOUNT, reachCount);
		json.put(JSON_REACHTIME, reachTime);
		json.put(JSON_ISDIRTY, isDirty);
		json.put(JSON_UPDATETIME, updateTime);
		
		return json;
	}
	
	/**
	 * Copies all eleven values; as an overload of BaseVO.copy, it is only picked for an argument
	 * typed UserAchievementVO.
	 */
	public void copy(final UserAchievementVO vo) {
		super.copy(vo);
		
		userAchievementId = vo.getUserAchievementId();
		userAchievementKey = vo.getUserAchievementKey();
		userId = vo.getUserId();
		userKey = vo.getUserKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		achievementCode = vo.getAchievementCode();
		reachCount = vo.getReachCount();
		reachTime = vo.getReachTime();
		isDirty = vo.getIsDirty();
		updateTime = vo.getUpdateTime();
	}
	
	/**
	 * @return true once the achievement is reached (reachTime set).
	 */
	public boolean isReach() {
		// Any positive time counts: reachTime 0 gives false and 1 gives true, and a negative time
		// also reads as not reached.
		return reachTime > 0;
	}
	
	public long getUserAchievementId() {
		return userAchievementId;
	}

	public String getUserAchievementKey() {
		return userAchievementKey;
	}

	public long getUserId() {
		return userId;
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

	public long getReachCount() {
		return reachCount;
	}

	/**
	 * Setting the count does not set reachTime; isReach changes only once setReachTime is called
	 * with a value above 0.
	 */
	public void setReachCount(long reachCount) {
		this.reachCount = reachCount;
	}

	public long getReachTime() {
		return reachTime;
	}

	public void setReachTime(long reachTime) {
		this.reachTime = reachTime;
	}

	public String getIsDirty() {
		return isDirty;
	}

	public void setIsDirty(String isDirty) {
		this.isDirty = isDirty;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		// Each value, the last included, is followed by a comma, and null strings print as NULL.
		s.append(super.toString()).append(",");
		
		s.append("userAchievementId:");
		s.append(userAchievementId).append(",");
		
		s.append("userAchievementKey:");
		if (userAchievementKey == null) {
			s.append("NULL,");
		} else {
			s.append(userAchievementKey).append(",");
		}
		
		s.append("userId:");
		s.append(userId).append(",");
		
		s.append("userKey:");
		if (userKey == null) {
			s.append("NULL,");
		} else {
			s.append(userKey).append(",");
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
		
		s.append("reachCount:");
		s.append(reachCount).append(",");
		
		s.append("reachTime:");
		s.append(reachTime).append(",");
		
		s.append("isDirty:");
		if (isDirty == null) {
			s.append("NULL,");
		} else {
			s.append(isDirty).append(",");
		}
		
		s.append("updateTime:");
		s.append(updateTime).append(",");
		
		return s.toString();
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		// Eleven values in FIELDS order, with the longs added boxed as Long.
		o.add(userAchievementId);
		o.add(userAchievementKey);
		o.add(userId);
		o.add(userKey);
		o.add(gameId);
		o.add(gameKey);
		o.add(achievementCode);
		o.add(reachCount);
		o.add(reachTime);
		o.add(isDirty);
		o.add(updateTime);
		
		return o;
	}
}
