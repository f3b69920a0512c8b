/*
 * Collects the user and six record lists set by the caller, then serialises them in one toJSON
 * call: the user through its own toJSON, and each list through toJSONArray, which calls toJSON on
 * every entry. The setters keep the caller's object or list itself, so changes made to it before
 * toJSON still reach the JSON. Only serialisation is done here; the class has no fromJSON.
 */
package com.selrelin.moaicitysdk.vo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a member sync sends: the user and, from each pool, the records the server does not have
 * yet. MoaiCitySdkUtils posts its JSON as the "sync" parameter; the answer is a SyncResponseVO.
 */
public class SyncRequestVO extends BaseVO {
	
	protected static final String JSON_USER = "User";
	protected static final String JSON_POINTLOG_LIST = "PointLogList";
	protected static final String JSON_MOAICITY_POINTLOG_LIST = "MoaiCityPointLogList";
	protected static final String JSON_PURCHASE_LIST = "PurchaseList";
	protected static final String JSON_USERGAMEPROP_LIST = "UserGamePropList";
	protected static final String JSON_USERITEM_LIST = "UserItemList";
	protected static final String JSON_USERACHIEVEMENT_LIST = "UserAchievementList";
	
	/**
	 * A null member is left out of the JSON.
	 */
	private ExtUserVO user = null;
	/**
	 * Each list stays null until its setter is called, and a null list is left out of the JSON
	 * too.
	 */
	private List<PointLogVO> pointLogList = null;
	private List<PointLogVO> moaiCityPointLogList = null;
	private List<PurchaseVO> purchaseList = null;
	private List<UserGamePropVO> userGamePropList = null;
	private List<UserItemVO> userItemList = null;
	private List<UserAchievementVO> userAchievementList = null;
	
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		if (user != null) {
			json.put(JSON_USER, user.toJSON());
		}
		// The lists need no null check here: toJSONArray returns null for them, and put then
		// removes the key. An empty list gives an empty array instead, for example
		// "PurchaseList":[].
		json.put(JSON_POINTLOG_LIST, toJSONArray(pointLogList));
		json.put(JSON_MOAICITY_POINTLOG_LIST, toJSONArray(moaiCityPointLogList));
		json.put(JSON_PURCHASE_LIST, toJSONArray(purchaseList));
		json.put(JSON_USERGAMEPROP_LIST, toJSONArray(userGamePropList));
		json.put(JSON_USERITEM_LIST, toJSONArray(userItemList));
		json.put(JSON_USERACHIEVEMENT_LIST, toJSONArray(userAchievementList));
		
		return json;
	}
	
	/**
	 * @return null for a null list, which JSONObject.put then leaves out.
	 */
	private static JSONArray toJSONArray(final List<? extends BaseVO> list) throws JSONException {
		if (list == null) {
			return null;
		}
		
		final JSONArray jsonArray = new JSONArray();
		// Each entry is written by its own class's toJSON, so the entry's layout follows that
		// class; a null entry in the list would throw a NullPointerException here.
		for (BaseVO vo : list) {
			jsonArray.put(vo.toJSON());
		}
		return jsonArray;
	}
	
	public void setUser(ExtUserVO user) {
		this.user = user;
	}
	
	public void setPointLogList(List<PointLogVO> pointLogList) {
		this.pointLogList = pointLogList;
	}
	
	public void setMoaiCityPointLogList(List<PointLogVO> moaiCityPointLogList) {
		this.moaiCityPointLogList = moaiCityPointLogList;
	}
	
	public void setPurchaseList(List<PurchaseVO> purchaseList) {
		this.purchaseList = purchaseList;
	}
	
	public void setUserGamePropList(List<UserGamePropVO> userGamePropList) {
		this.userGamePropList = userGamePropList;
	}
	
	public void setUserItemList(List<UserItemVO> userItemList) {
		this.userItemList = userItemList;
	}
	
	public void setUserAchievementList(List<UserAchievementVO> userAchievementList) {
		this.userAchievementList = userAchievementList;
	}
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString()).append(",");
		
		// A null user or list prints as "null"; a list prints through List.toString, which calls
		// each entry's toString.
		s.append("user:").append(user).append(",");
		s.append("pointLogList:").append(pointLogList).append(",");
		s.append("moaiCityPointLogList:").append(moaiCityPointLogList).append(",");
		s.append("purchaseList:").append(purchaseList).append(",");
		s.append("userGamePropList:").append(userGamePropList).append(",");
		s.append("userItemList:").append(userItemList).append(",");
		s.append("userAchievementList:").append(userAchievementList).append(",");
		
		return s.toString();
	}
}
