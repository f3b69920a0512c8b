/*
 * Holds a task's ids, keys and code and converts it to and from server JSON after the BaseVO step,
 * with no cursor or copy support.
 */
package com.selrelin.moaicitysdk.vo;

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
	
	private long taskId;
	private String taskKey;
	private long gameId;
	private String gameKey;
	private String taskCode;
	
	
	public TaskVO() {
		super();
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// Missing keys read as 0 for the ids and null for the strings.
		taskId = json.optLong(JSON_TASKID, 0);
		taskKey = json.optString(JSON_TASKKEY, null);
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		taskCode = json.optString(JSON_TASKCODE, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		// put removes a key whose value is null, so an unset key or code is left out of the JSON.
		json.put(JSON_TASKID, taskId);
		json.put(JSON_TASKKEY, taskKey);
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_TASKCODE, taskCode);
		
		return json;
	}
}
