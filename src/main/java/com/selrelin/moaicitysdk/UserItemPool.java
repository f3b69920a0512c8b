package com.selrelin.moaicitysdk;

import android.content.Context;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserItemVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The items users bought in the store. A buy or a sell writes the item change and its point log
 * with the same time, so the log can always find its item (BaseUserPointPool.updatePointLog).
 */
public class UserItemPool implements SyncableIntf<SyncRequestVO, SyncResponseVO> {

	private static final String TAG = UserItemPool.class.getSimpleName();

	private static final String JSON_PERSISTENCE_FILENAME = "data_ui.dat";

	/**
	 * Key = UserKey_ProductCode_GetTime. Concurrent, so isUserItemExist reads it without the pool's
	 * lock: the point pools call it while they hold their own lock, and buy and sell hold this
	 * pool's lock while they call the point pools.
	 */
	private static final Map<String, UserItemVO> USER_ITEM_MAP = new ConcurrentHashMap<String, UserItemVO>();

	private static final UserItemPool SELF = new UserItemPool();

	private UserItemPool() {
	}

	public static UserItemPool getInstance() {
		return SELF;
	}

	private static String getUniqueKey(UserItemVO uiVo) {
		StringBuilder key = new StringBuilder();
		if (!TextUtils.isEmpty(uiVo.getUserKey())) {
			key.append(uiVo.getUserKey());
		}
		key.append("_").append(uiVo.getProductCode()).append("_").append(uiVo.getGetTime());
		return key.toString();
	}

	private static boolean isCurrentUserOwn(UserItemVO uiVo) {
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if (uVo.isLogin()) {
			return uVo.getUserKey().equals(uiVo.getUserKey());
		}
		return uiVo.getUserKey() == null;
	}

	private static boolean isValid(UserItemVO uiVo) {
		return UserItemVO.STATE_VALID.equals(uiVo.getState());
	}

	/**
	 * The current user's valid items.
	 */
	public static synchronized List<UserItemVO> getUserItems() {
		return getUserItems(null);
	}

	/**
	 * The current user's valid items of the product (all products when productCode is null).
	 */
	static synchronized List<UserItemVO> getUserItems(String productCode) {
		List<UserItemVO> result = new ArrayList<UserItemVO>();
		Collection<UserItemVO> items = USER_ITEM_MAP.values();
		for (UserItemVO uiVo : items) {
			if (isCurrentUserOwn(uiVo) && isValid(uiVo)
					&& (productCode == null || productCode.equals(uiVo.getProductCode()))) {
				result.add(uiVo);
			}
		}
		return result;
	}

	public static int getUserItemCount(String productCode) {
		return getUserItems(productCode).size();
	}

	/**
	 * Whether an item was bought or sold at this time.
	 */
	public static boolean isUserItemExist(long logTime) {
		Collection<UserItemVO> items = USER_ITEM_MAP.values();
		for (UserItemVO uiVo : items) {
			if (uiVo.getGetTime() == logTime || uiVo.getDeleteTime() == logTime) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Buys one of the product with game points.
	 * 
	 * @return false for an unknown product, short points or the product's count already owned
	 */
	public static boolean buy(Context context, String productCode) {
		return buy(context, productCode, false);
	}

	/**
	 * Buys one of the product with MoaiPoints.
	 */
	static boolean buyWithMoaiPoint(Context context, String productCode) {
		return buy(context, productCode, true);
	}

	private static synchronized boolean buy(Context context, String productCode, boolean isMoaiPoint) {
		ExtProductVO pVo = MoaiCitySdkUtils.getHelper().getProduct(productCode);
		if (pVo == null) {
			LogUtils.e(TAG, "ProductCode is invalid: %1$s", productCode);
			return false;
		}

		int count = getUserItemCount(productCode);
		if (count >= pVo.getCount()) {
			LogUtils.d(TAG, "Product(%1$s) owned: %2$s, Count: %3$s", productCode, count, pVo.getCount());
			return false;
		}

		long now = System.currentTimeMillis();
		boolean isUsed;
		if (isMoaiPoint) {
			isUsed = UserMoaiPointPool.usePointForBuy(context, productCode, pVo.getMoaiPoint(), now);
		} else {
			isUsed = UserPointPool.usePointForBuy(context, productCode, pVo.getPoint(), now);
		}
		if (!isUsed) {
			return false;
		}

		UserItemVO uiVo = new UserItemVO();
		uiVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
		uiVo.setGameKey(pVo.getGameKey());
		uiVo.setProductKey(pVo.getProductKey());
		uiVo.setProductCode(productCode);
		uiVo.setGetTime(now);
		uiVo.setState(UserItemVO.STATE_VALID);
		if (MoaiCitySdkUtils.getUser().isLogin()) {
			uiVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());
		}
		USER_ITEM_MAP.put(getUniqueKey(uiVo), uiVo);
		LogUtils.d(TAG, "Buy Product: %1$s, MoaiPoint: %2$s", productCode, isMoaiPoint);

		save(context);
		return true;
	}

	/**
	 * Sells one valid item of the product for its sell points.
	 */
	public static synchronized boolean sell(Context context, String productCode) {
		List<UserItemVO> items = getUserItems(productCode);
		if (items.isEmpty()) {
			LogUtils.d(TAG, "No Product to sell: %1$s", productCode);
			return false;
		}

		long now = System.currentTimeMillis();
		if (!UserPointPool.addPointForSell(context, productCode, now)) {
			return false;
		}

		UserItemVO uiVo = items.get(0);
		uiVo.setState(UserItemVO.STATE_SELL);
		uiVo.setDeleteTime(now);
		LogUtils.d(TAG, "Sell Product: %1$s", productCode);

		save(context);
		return true;
	}

	/**
	 * Adds the item or updates the one with the same user, product and get time; save writes it.
	 */
	public static synchronized void addUserItem(Context context, UserItemVO uiVo) {
		String key = getUniqueKey(uiVo);
		UserItemVO foundVo = USER_ITEM_MAP.get(key);
		if (foundVo == null) {
			USER_ITEM_MAP.put(key, uiVo);
		} else {
			foundVo.copy(uiVo);
		}
	}

	@Override
	public synchronized void beforeSync(Context context, SyncRequestVO vo) {
		List<UserItemVO> result = new ArrayList<UserItemVO>();
		Collection<UserItemVO> items = USER_ITEM_MAP.values();
		for (UserItemVO uiVo : items) {
			if (isCurrentUserOwn(uiVo)) {
				result.add(uiVo);
			}
		}
		vo.setUserItemList(result);
	}

	@Override
	public synchronized void afterSync(Context context, SyncResponseVO vo) {
		List<UserItemVO> itemList = vo.getUserItemList();
		if (itemList == null || itemList.isEmpty()) {
			return;
		}
		for (UserItemVO uiVo : itemList) {
			addUserItem(context, uiVo);
		}
		save(context);
	}

	@Override
	public synchronized void restore(Context context) {
		try {
			USER_ITEM_MAP.clear();
			JSONArray jsonArray = MoaiCitySdkUtils.readJSONArray(context, JSON_PERSISTENCE_FILENAME);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					UserItemVO uiVo = new UserItemVO();
					uiVo.fromJSON(jsonObject);
					USER_ITEM_MAP.put(getUniqueKey(uiVo), uiVo);
				}
			}
			LogUtils.d(TAG, "Load %1$s user items from file", USER_ITEM_MAP.size());
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
	}

	/**
	 * MoaiCityService writes the file (action PERSISTENCE).
	 */
	public static synchronized void save(Context context) {
		if (USER_ITEM_MAP.isEmpty()) {
			return;
		}
		try {
			JSONArray jsonArray = new JSONArray();
			Collection<UserItemVO> items = USER_ITEM_MAP.values();
			for (UserItemVO uiVo : items) {
				jsonArray.put(uiVo.toJSON());
			}

			MoaiCitySdkUtils.persist(context, jsonArray.toString(), JSON_PERSISTENCE_FILENAME);
			LogUtils.d(TAG, "Save %1$s user items to file", USER_ITEM_MAP.size());
		} catch (Exception e) {
			LogUtils.e(TAG, "Save user items exception", e);
		}
	}

	/**
	 * Gives the items bought as guest to the user who logs in.
	 */
	@Override
	public synchronized void updateDefaultUserLog(Context context) {
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if (!uVo.isLogin()) {
			LogUtils.w(TAG, "User doesn't login, cannot update user items");
			return;
		}

		List<UserItemVO> allList = new ArrayList<UserItemVO>(USER_ITEM_MAP.values());
		USER_ITEM_MAP.clear();
		for (UserItemVO uiVo : allList) {
			if (TextUtils.isEmpty(uiVo.getUserKey())) {
				uiVo.setUserKey(uVo.getUserKey());
			}
			USER_ITEM_MAP.put(getUniqueKey(uiVo), uiVo);
		}
		save(context);
	}

	public static synchronized void print() {
		int idx = 0;
		Collection<UserItemVO> items = USER_ITEM_MAP.values();
		for (UserItemVO uiVo : items) {
			if (isCurrentUserOwn(uiVo)) {
				LogUtils.d(TAG, "%1$s. %2$s", ++idx, uiVo.toString());
			}
		}
		LogUtils.d(TAG, "UserItemPool Count: %1$s", USER_ITEM_MAP.size());
	}
}
