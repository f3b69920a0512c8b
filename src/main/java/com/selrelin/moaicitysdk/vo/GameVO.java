/*
 * Holds a game's id, key, name and package name and converts it to and from server JSON, field by
 * field after the BaseVO step; copy takes all four values from another GameVO.
 */
package com.selrelin.moaicitysdk.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game of MoaiCity. Nested as "GameVo" in the JSON of products, point logs, purchases and
 * user items.
 */
public class GameVO extends BaseVO {
	
	protected static final String JSON_GAMEID = "GameId";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_GAMENAME = "GameName";
	protected static final String JSON_PACKAGENAME = "PackageName";
	
	private long gameId;
	private String gameKey;
	private String gameName;
	private String packageName;
	
	
	public GameVO() {
		super();
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// A missing or non-numeric GameId reads as 0 and a missing string key as null, overwriting
		// any earlier value.
		gameId = json.optLong(JSON_GAMEID, 0);
		gameKey = json.optString(JSON_GAMEKEY, null);
		gameName = json.optString(JSON_GAMENAME, null);
		packageName = json.optString(JSON_PACKAGENAME, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		json.put(JSON_GAMEID, gameId);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_GAMENAME, gameName);
		json.put(JSON_PACKAGENAME, packageName);
		
		return json;
	}
	
	/**
	 * An overload of BaseVO.copy, so it is chosen only when the argument's static type is GameVO
	 * or a subclass.
	 */
	public void copy(final GameVO vo) {
		super.copy(vo);
		
		gameId = vo.getGameId();
		gameKey = vo.getGameKey();
		gameName = vo.getGameName();
		packageName = vo.getPackageName();
	}
	
	public long getGameId() {
		return gameId;
	}

	public String getGameKey() {
		return gameKey;
	}

	public String getGameName() {
		return gameName;
	}

	public String getPackageName() {
		return packageName;
	}
}
