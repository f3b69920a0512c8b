package com.selrelin.moaicitysdk.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of gamelist: the games of MoaiCity, listed as "GameList".
 */
public class GamesVO extends BaseVO {
	
	protected static final String JSON_GAME_LIST = "GameList";
	
	/**
	 * Never null; empty when the JSON lists no game.
	 */
	private ArrayList<ExtGameVO> gameList = new ArrayList<ExtGameVO>();
	
	
	public GamesVO(final JSONObject json) throws JSONException {
		super();
		
		fromJSON(json);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		gameList.clear();
		JSONArray gameListJson = json.optJSONArray(JSON_GAME_LIST);
		if (gameListJson != null) {
			for (int i = 0; i < gameListJson.length(); i++) {
				JSONObject gameJson = gameListJson.optJSONObject(i);
				if (gameJson != null) {
					ExtGameVO game = new ExtGameVO();
					game.fromJSON(gameJson);
					gameList.add(game);
				}
			}
		}
	}
	
	public ArrayList<ExtGameVO> getGameList() {
		return gameList;
	}

}
