package com.selrelin.moaicitysdk.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game of the "more games" list (gamelist): the game with its promotion picture, the URI that
 * shows it in a market and whether it is new.
 */
public class ExtGameVO extends GameVO {
	
	protected static final String JSON_PROMOTIONURL = "PromotionURL";
	protected static final String JSON_CLIENTINTENTURI = "ClientIntentUri";
	protected static final String JSON_ISNEW = "IsNew";
	
	/**
	 * Wire value of isNew for a new game.
	 */
	public static final String ISNEW_YES = "01";
	
	private String promotionURL;
	private String clientIntentUri;
	private String isNew;
	
	
	public ExtGameVO() {
		super();
	}
	
	public ExtGameVO(final ExtGameVO vo) {
		super();
		
		copy(vo);
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		promotionURL = json.optString(JSON_PROMOTIONURL, null);
		clientIntentUri = json.optString(JSON_CLIENTINTENTURI, null);
		isNew = json.optString(JSON_ISNEW, null);
	}
	
	public void copy(final ExtGameVO vo) {
		super.copy(vo);
		
		promotionURL = vo.getPromotionURL();
		clientIntentUri = vo.getClientIntentUri();
		isNew = vo.getIsNew();
	}
	
	public String getPromotionURL() {
		return promotionURL;
	}

	public String getClientIntentUri() {
		return clientIntentUri;
	}

	/**
	 * Only the exact string "01" counts as new.
	 */
	public boolean isNew() {
		return ISNEW_YES.equals(isNew);
	}

	public String getIsNew() {
		return isNew;
	}

}
