/*
 * Parses the sync answer in a single fromJSON call into two point totals and eight record lists,
 * each entry built by its own class's fromJSON. Every member is set to null before its key is
 * read, so reusing one object for a second answer keeps nothing from the first. Callers read the
 * result through the getters, which return these lists themselves. There is no toJSON, so the
 * object only carries data in from the server.
 */
package com.selrelin.moaicitysdk.vo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to sync and guestsync, handed to the afterSync of every pool. A member the
 * JSON leaves out reads as null.
 */
public class SyncResponseVO extends BaseVO {
	
	protected static final String JSON_USERPOINT = "UserPoint";
	protected static final String JSON_POINTLOG_LIST = "PointLogList";
	protected static final String JSON_MOAICITY_USERPOINT = "MoaiCityUserPoint";
	protected static final String JSON_MOAICITY_POINTLOG_LIST = "MoaiCityPointLogList";
	protected static final String JSON_PURCHASE_LIST = "PurchaseList";
	protected static final String JSON_USERGAMEPROP_LIST = "UserGamePropList";
	protected static final String JSON_USERITEM_LIST = "UserItemList";
	protected static final String JSON_USERACHIEVEMENT_LIST = "UserAchievementList";
	protected static final String JSON_CUSTOMPROP_LIST = "CustomPropList";
	protected static final String JSON_USERMSG_LIST = "UserMsgList";
	
	private UserPointVO userPoint = null;
	private List<PointLogVO> pointLogList = null;
	private UserPointVO moaiCityUserPoint = null;
	private List<PointLogVO> moaiCityPointLogList = null;
	private List<PurchaseVO> purchaseList = null;
	private List<UserGamePropVO> userGamePropList = null;
	private List<UserItemVO> userItemList = null;
	private List<UserAchievementVO> userAchievementList = null;
	private List<CustomPropVO> customPropList = null;
	private List<UserMsgVO> userMsgList = null;
	
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// optJSONObject returns null both for a missing key and for a value that is not an object,
		// so in either case userPoint stays null.
		userPoint = null;
		JSONObject userPointJson = json.optJSONObject(JSON_USERPOINT);
		if (userPointJson != null) {
			userPoint = new UserPointVO();
			userPoint.fromJSON(userPointJson);
		}
		
		moaiCityUserPoint = null;
		JSONObject moaiCityUserPointJson = json.optJSONObject(JSON_MOAICITY_USERPOINT);
		if (moaiCityUserPointJson != null) {
			// Parsed the same way as userPoint, but kept as a separate UserPointVO.
			moaiCityUserPoint = new UserPointVO();
			moaiCityUserPoint.fromJSON(moaiCityUserPointJson);
		}
		
		// Each list is null when its key is missing. Entries that are not JSON objects are skipped.
		pointLogList = null;
		// optJSONArray likewise gives null for a missing key or a non-array value, and the list
		// then stays null rather than empty.
		JSONArray jsonArray = json.optJSONArray(JSON_POINTLOG_LIST);
		if (jsonArray != null) {
			// The capacity is the array length, but the list may end up shorter: for [{...}, 5,
			// {...}] the number is skipped and two PointLogVO are added.
			pointLogList = new ArrayList<PointLogVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					PointLogVO vo = new PointLogVO();
					// If an entry's fromJSON throws JSONException, this object is left
					// part-filled: earlier members hold the new answer, and the members not yet
					// reached still hold the old one.
					vo.fromJSON(voJson);
					pointLogList.add(vo);
				}
			}
		}
		
		moaiCityPointLogList = null;
		jsonArray = json.optJSONArray(JSON_MOAICITY_POINTLOG_LIST);
		if (jsonArray != null) {
			// The same pattern repeats for each list below: reset to null, read the array, then
			// add one new entry per JSON object, in the server's order.
			moaiCityPointLogList = new ArrayList<PointLogVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					PointLogVO vo = new PointLogVO();
					vo.fromJSON(voJson);
					moaiCityPointLogList.add(vo);
				}
			}
		}
		
		purchaseList = null;
		jsonArray = json.optJSONArray(JSON_PURCHASE_LIST);
		if (jsonArray != null) {
			// A new list is created on every call, so a list taken from a getter before a second
			// fromJSON keeps the earlier entries.
			purchaseList = new ArrayList<PurchaseVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					PurchaseVO vo = new PurchaseVO();
					vo.fromJSON(voJson);
					purchaseList.add(vo);
				}
			}
		}
		
		userGamePropList = null;
		jsonArray = json.optJSONArray(JSON_USERGAMEPROP_LIST);
		if (jsonArray != null) {
			userGamePropList = new ArrayList<UserGamePropVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					UserGamePropVO vo = new UserGamePropVO();
					vo.fromJSON(voJson);
					userGamePropList.add(vo);
				}
			}
		}
		
		userItemList = null;
		jsonArray = json.optJSONArray(JSON_USERITEM_LIST);
		if (jsonArray != null) {
			userItemList = new ArrayList<UserItemVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					UserItemVO vo = new UserItemVO();
					vo.fromJSON(voJson);
					userItemList.add(vo);
				}
			}
		}
		
		userAchievementList = null;
		jsonArray = json.optJSONArray(JSON_USERACHIEVEMENT_LIST);
		if (jsonArray != null) {
			userAchievementList = new ArrayList<UserAchievementVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					UserAchievementVO vo = new UserAchievementVO();
					vo.fromJSON(voJson);
					userAchievementList.add(vo);
				}
			}
		}
		
		customPropList = null;
		jsonArray = json.optJSONArray(JSON_CUSTOMPROP_LIST);
		if (jsonArray != null) {
			// Custom props and user messages are filled the same way, but unlike the other lists
			// they have no counterpart in SyncRequestVO.
			customPropList = new ArrayList<CustomPropVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					CustomPropVO vo = new CustomPropVO();
					vo.fromJSON(voJson);
					customPropList.add(vo);
				}
			}
		}
		
		userMsgList = null;
		jsonArray = json.optJSONArray(JSON_USERMSG_LIST);
		if (jsonArray != null) {
			userMsgList = new ArrayList<UserMsgVO>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject voJson = jsonArray.optJSONObject(i);
				if (voJson != null) {
					UserMsgVO vo = new UserMsgVO();
					vo.fromJSON(voJson);
					userMsgList.add(vo);
				}
			}
		}
	}
	
	/**
	 * Each getter may return null, so callers have to tell a missing key (null) from an empty
	 * answer (empty list).
	 */
	public UserPointVO getUserPoint() {
		return userPoint;
	}
	
	public List<PointLogVO> getPointLogList() {
		return pointLogList;
	}
	
	public UserPointVO getMoaiCityUserPoint() {
		return moaiCityUserPoint;
	}
	
	public List<PointLogVO> getMoaiCityPointLogList() {
		return moaiCityPointLogList;
	}
	
	public List<PurchaseVO> getPurchaseList() {
		return purchaseList;
	}
	
	public List<UserGamePropVO> getUserGamePropList() {
		return userGamePropList;
	}
	
	public List<UserItemVO> getUserItemList() {
		return userItemList;
	}
	
	public List<UserAchievementVO> getUserAchievementList() {
		return userAchievementList;
	}
	
	public List<CustomPropVO> getCustomPropList() {
		return customPropList;
	}
	
	public List<UserMsgVO> getUserMsgList() {
		return userMsgList;
	}
}
