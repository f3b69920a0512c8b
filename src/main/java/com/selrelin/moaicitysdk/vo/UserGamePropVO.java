/*
 * Holds one user's value for one game property and moves it between a JSONObject and fields:
 * fromJSON fills every field, toJSON writes them back under the same keys, copy takes them from
 * another instance, and toString prints them. Each of these methods calls its BaseVO counterpart
 * first, so the base class's data are handled before these fields. Ids and times default to 0 and
 * strings to null when their key is missing. JSONObject.put drops a key whose value is null, so a
 * null string written by toJSON comes back as null after fromJSON.
 */
package com.selrelin.moaicitysdk.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's value of one game prop. IsDirty is "01" while the value still has to go to the
 * server and "00" once the server has it.
 */
public class UserGamePropVO extends BaseVO {
	
	/**
	 * Key names must match the server's JSON exactly; fromJSON and toJSON both use these
	 * constants, so renaming one changes both directions at once.
	 */
	protected static final String JSON_USERGAMEPROPID = "UserGamePropId";
	protected static final String JSON_USERGAMEPROPKEY = "UserGamePropKey";
	protected static final String JSON_USERID = "UserId";
	protected static final String JSON_USERKEY = "UserKey";
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_PROPNAME = "PropName";
	protected static final String JSON_PROPVALUE = "PropValue";
	protected static final String JSON_ISDIRTY = "IsDirty";
	protected static final String JSON_UPDATETIME = "UpdateTime";
	protected static final String JSON_BUILDTIME = "BuildTime";
	protected static final String JSON_BUILDER = "Builder";
	
	private long userGamePropId;
	private String userGamePropKey;
	private long userId;
	private String userKey;
	private long gameId;
	private String gameKey;
	private String propName;
	private String propValue;
	/**
	 * Kept as a string, not a boolean, so the server's code passes unchanged through fromJSON and
	 * toJSON.
	 */
	private String isDirty;
	private long updateTime;
	private long buildTime;
	private String builder;
	
	
	public UserGamePropVO() {
		super();
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// optLong with 0 and optString with null make every key optional: a JSON object
		// {"PropName":"hp"} yields propName "hp", propValue null and updateTime 0 without
		// throwing.
		userGamePropId = json.optLong(JSON_USERGAMEPROPID, 0);
		userGamePropKey = json.optString(JSON_USERGAMEPROPKEY, null);
		userId = json.optLong(JSON_USERID, 0);
		userKey = json.optString(JSON_USERKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		propName = json.optString(JSON_PROPNAME, null);
		propValue = json.optString(JSON_PROPVALUE, null);
		isDirty = json.optString(JSON_ISDIRTY, null);
		updateTime = json.optLong(JSON_UPDATETIME, 0);
		buildTime = json.optLong(JSON_BUILDTIME, 0);
		builder = json.optString(JSON_BUILDER, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		// Longs are always written; a null string field puts no key at all, so the output holds
		// only the strings that are set.
		json.put(JSON_USERGAMEPROPID, userGamePropId);
		json.put(JSON_USERGAMEPROPKEY, userGamePropKey);
		json.put(JSON_USERID, userId);
		json.put(JSON_USERKEY, userKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_PROPNAME, propName);
		json.put(JSON_PROPVALUE, propValue);
		json.put(JSON_ISDIRTY, isDirty);
		json.put(JSON_UPDATETIME, updateTime);
		json.put(JSON_BUILDTIME, buildTime);
		json.put(JSON_BUILDER, builder);
		
		return json;
	}
	
	/**
	 * Copies field by field through the getters. The ids, userGamePropKey and gameKey have no
	 * setters, so copy and fromJSON are the only ways to change them from outside.
	 */
	public void copy(final UserGamePropVO vo) {
		super.copy(vo);
		
		userGamePropId = vo.getUserGamePropId();
		userGamePropKey = vo.getUserGamePropKey();
		userId = vo.getUserId();
		userKey = vo.getUserKey();
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		propName = vo.getPropName();
		propValue = vo.getPropValue();
		isDirty = vo.getIsDirty();
		updateTime = vo.getUpdateTime();
		buildTime = vo.getBuildTime();
		builder = vo.getBuilder();
	}
	
	public long getUserGamePropId() {
		return userGamePropId;
	}

	public String getUserGamePropKey() {
		return userGamePropKey;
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

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getPropValue() {
		return propValue;
	}

	public void setPropValue(String propValue) {
		this.propValue = propValue;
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

	public long getBuildTime() {
		return buildTime;
	}

	public void setBuildTime(long buildTime) {
		this.buildTime = buildTime;
	}

	public String getBuilder() {
		return builder;
	}

	public void setBuilder(String builder) {
		this.builder = builder;
	}

	@Override
	public String toString() {
		// Builds name:value pairs, each followed by a comma, with NULL for a null string, e.g.
		// ",userGamePropId:5,userGamePropKey:NULL,"; the result ends with a trailing comma after
		// builder.
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		s.append("userGamePropId:");
		s.append(userGamePropId).append(",");
		
		s.append("userGamePropKey:");
		if (userGamePropKey == null) {
			s.append("NULL,");
		} else {
			s.append(userGamePropKey).append(",");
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
		
		s.append("propName:");
		if (propName == null) {
			s.append("NULL,");
		} else {
			s.append(propName).append(",");
		}
		
		s.append("propValue:");
		if (propValue == null) {
			s.append("NULL,");
		} else {
			s.append(propValue).append(",");
		}
		
		s.append("isDirty:");
		if (isDirty == null) {
			s.append("NULL,");
		} else {
			s.append(isDirty).append(",");
		}
		
		s.append("updateTime:");
		s.append(updateTime).append(",");
		
		s.append("buildTime:");
		s.append(buildTime).append(",");
		
		s.append("builder:");
		if (builder == null) {
			s.append("NULL,");
		} else {
			s.append(builder).append(",");
		}
		
		return s.toString();
	}
}
