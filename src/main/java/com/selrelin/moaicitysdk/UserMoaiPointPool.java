/*
 * Keeps the signed-in user's Moai point balance and a local log of point changes, building on the
 * shared logic in BaseUserPointPool. Purchases, order credits and cancellations each add a
 * PointLogVO to POINT_LOG_MAP under a key from getUniqueKey, then write both maps to their two
 * files through save. beforeSync hands the logs from the base beforeSync to the outgoing request,
 * and afterSync merges the server's balance and logs back with at most one save. The static maps
 * are shared by every caller, and the changing paths lock on UserMoaiPointPool.class, either as
 * static synchronized methods or with explicit blocks.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PointLogVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserMoaiPointPool extends BaseUserPointPool {
	
	private static final String TAG = UserMoaiPointPool.class.getSimpleName();

	private static final String JSON_PERSISTENCE_FILENAME_USERPOINTS = "data_m_ups.dat";
	private static final String JSON_PERSISTENCE_FILENAME_POINTLOG = "data_m_pl.dat";

	/**
	 * Holds the persisted user point records; restore fills it from
	 * JSON_PERSISTENCE_FILENAME_USERPOINTS and updateUserPoint changes it after a sync.
	 */
	private static final Map<String, UserPointVO> USER_POINT_MAP = new HashMap<String, UserPointVO>();
	private static final UserPointVO CACHE_USER_POINT_VO = new UserPointVO();

	private static final Map<String, List<PointLogVO>> POINT_LOG_MAP = new HashMap<String, List<PointLogVO>>();

	private static final UserMoaiPointPool SELF = new UserMoaiPointPool();

	private UserMoaiPointPool() {
	}

	public static UserMoaiPointPool getInstance() {
		return SELF;
	}

	/**
	 * The balance comes from the base getUserPoint, which is given both maps and the shared cache
	 * object on every call.
	 */
	public static UserPointVO getMoaiCityUserPoint() {
		return getUserPoint(USER_POINT_MAP, POINT_LOG_MAP, CACHE_USER_POINT_VO);
	}
	
	/**
	 * 取回Moai點以購買商品
	 * @param productCode
	 * @param point 欲取回Moai點的數值
	 * @param dateTime
	 */
	public static synchronized boolean usePointForBuy(Context context, String productCode, long point, long dateTime) {
		// Checks login, then that the product exists, then the balance, returning false at the
		// first failure without touching the log.
		boolean isOK = false;
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if(!uVo.isLogin()) {
			LogUtils.e(TAG, "Use MoaiPoint need logined, ProductCode: %1$s, Point: %2$s", new Exception(), productCode, point);
			
			return isOK;
		}

		ExtProductVO pVo = MoaiCitySdkUtils.getHelper().getProduct(productCode);
		if(pVo == null) {
			LogUtils.e(TAG, "ProductCode is invalid: " + productCode);
			
			return isOK;
		}
		
		long currentPoint = getMoaiCityUserPoint().getPoint();
		// An equal balance passes: with 100 points a 100-point purchase is accepted, while a
		// 101-point one is refused.
		if(currentPoint < point) {
			LogUtils.e(TAG, "Moai Point doesn't enough, have: %1$s, need: %2$s", currentPoint, point);
			
			return isOK;
		}
		
		// The purchase is recorded as a negative amount of type "01", so buying for 30 points logs
		// -30.
		PointLogVO plVo = new PointLogVO();
		plVo.setLogTime(dateTime);
		plVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
		plVo.setClientPoint(-point);
		plVo.setPointType("01");
		plVo.setProductGameKey(pVo.getGameKey());
		plVo.setProductCode(productCode);
		plVo.setUserKey(uVo.getUserKey());
		
		String key = getUniqueKey(plVo);
		
		// A purchase whose key is already present is appended to that list rather than refused,
		// which is why the debug line reports how many of the same item were bought.
		List<PointLogVO> plList = POINT_LOG_MAP.get(key);
		if(plList == null) {
			plList = new ArrayList<PointLogVO>();
		}
		
		plList.add(plVo);
		POINT_LOG_MAP.put(key, plList);
		
		isOK = true;
		
		LogUtils.d(TAG, "Use Point Buy Item(%1$s), Same item bought count: %2$s", productCode, plList.size());
		
		// Persists right away so that an accepted purchase is kept even if no sync follows.
		save(context);
		
		return isOK;
	}
	
	@Override
	public void afterSync(Context context, SyncResponseVO vo) {
		synchronized (UserMoaiPointPool.class) {
			boolean isNeedSave = false;

			UserPointVO upVo = vo.getMoaiCityUserPoint();
			if (upVo == null) {
				LogUtils.d(TAG, "MoaiCity User point is null, can't update");
			} else {
				LogUtils.d(TAG, "MoaiCity UserPoint: %1$s", upVo.getPoint());
				// updateUserPoint reports whether the map changed, and that decides whether this
				// path needs its own save.
				isNeedSave = updateUserPoint(USER_POINT_MAP, upVo);
			}

			// A null or empty list makes updateMoaiCityPointLog return false, so a balance-only
			// change is still saved once at the end.
			List<PointLogVO> pointLogList = vo.getMoaiCityPointLogList();
			if (pointLogList == null) {
				LogUtils.d(TAG, "Point log list is null, can't update");
			} else {
				LogUtils.d(TAG, "MoaiCity PointLog Count: %1$s", pointLogList.size());

				// updateMoaiCityPointLog already saved everything
				if (updateMoaiCityPointLog(context, pointLogList))
					isNeedSave = false;
			}

			if (isNeedSave)
				save(context);
		}
	}

	@Override
	public synchronized void beforeSync(Context context, SyncRequestVO vo) {

		List<PointLogVO> result;
		synchronized (UserMoaiPointPool.class) {
			// Only the collection of pending logs from the shared map runs under the class lock;
			// filling the request happens after it.
			result = beforeSync(POINT_LOG_MAP);
		}

		LogUtils.d(TAG, "Before Sync Count: %1$s", result.size());

		vo.setMoaiCityPointLogList(result);
	}

	public static synchronized boolean addMoaiPoint(Context context, long moaiPoint, String orderId) {
		boolean isOK = false;
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if(!uVo.isLogin()) {
			LogUtils.e(TAG, "Add MoaiPoint need logined, MoaiPoint: %1$s, OrderId: %2$s", new Exception(), moaiPoint, orderId);
			
			return isOK;
		}
		
		PointLogVO plVo = new PointLogVO();
		plVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
		plVo.setClientPoint(moaiPoint);
		plVo.setLogTime(System.currentTimeMillis());
		// An order credit is logged as a positive amount of type "07" carrying the order id.
		plVo.setPointType("07");
		plVo.setPurchaseOrderId(orderId);
		plVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());

		String key = UserPointPool.getUniqueKey(plVo);
		// An existing list under this key makes the call fail and return false, so the same credit
		// cannot be logged twice.
		List<PointLogVO> sellPlList = POINT_LOG_MAP.get(key);
		if (sellPlList == null) {
			sellPlList = new ArrayList<PointLogVO>();
			sellPlList.add(plVo);
			POINT_LOG_MAP.put(key, sellPlList);
			isOK = true;
			
			LogUtils.d(TAG, "Add MoaiPoint Success, MoaiPoint: %1$s, OrderId: %2$s", moaiPoint, orderId);

			save(context);
		} else {
			LogUtils.e(TAG, "Add MoaiPoint but order exist, MoaiPoint: %1$s, OrderId: %2$s", new Exception(), moaiPoint, orderId);
		}
		return isOK;
	}

	public static synchronized boolean cancelMoaiPoint(Context context, long moaiPoint, String orderId) {
		boolean isOK = false;
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if(!uVo.isLogin()) {
			LogUtils.e(TAG, "Cancel MoaiPoint need logined, MoaiPoint: %1$s, OrderId: %2$s", new Exception(), moaiPoint, orderId);
			
			return isOK;
		}

		PointLogVO plVo = new PointLogVO();
		plVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
		// A cancellation is logged as the negated amount of type "08", so cancelling 50 points
		// logs -50.
		plVo.setClientPoint(-moaiPoint);
		plVo.setLogTime(System.currentTimeMillis());
		plVo.setPointType("08");
		plVo.setPurchaseOrderId(orderId);
		plVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());

		String key = UserPointPool.getUniqueKey(plVo);
		// As with credits, a second cancellation with the same key is refused and returns false.
		List<PointLogVO> sellPlList = POINT_LOG_MAP.get(key);
		if (sellPlList == null) {
			sellPlList = new ArrayList<PointLogVO>();
			sellPlList.add(plVo);
			POINT_LOG_MAP.put(key, sellPlList);
			isOK = true;
			
			LogUtils.d(TAG, "Add Cancel MoaiPoint Success, MoaiPoint: %1$s, OrderId: %2$s", moaiPoint, orderId);
			
			save(context);
		} else {
			LogUtils.e(TAG, "Cancel MoaiPoint but order exist, MoaiPoint: %1$s, OrderId: %2$s", new Exception(), moaiPoint, orderId);
		}
		return isOK;
	}

	@Override
	public void restore(Context context) {
		LogUtils.d(TAG, "restore");

		// Reloads both maps from the same two files that save writes.
		restoreUserPoint(context, USER_POINT_MAP, JSON_PERSISTENCE_FILENAME_USERPOINTS);
		restorePointLog(context, POINT_LOG_MAP, JSON_PERSISTENCE_FILENAME_POINTLOG);
	}

	private static synchronized void save(Context context) {
		// Writes both maps together, so the balance file and the log file are always saved in the
		// same call.
		save(context, USER_POINT_MAP, JSON_PERSISTENCE_FILENAME_USERPOINTS, POINT_LOG_MAP,
				JSON_PERSISTENCE_FILENAME_POINTLOG);
	}

	@Override
	public synchronized void updateDefaultUserLog(Context context) {
		// Left empty, so this pool does nothing when asked to update the default user log.
		return;
	}

	/**
	 * Returns true only when it has merged entries and saved them, which tells afterSync to skip
	 * its own save.
	 */
	static synchronized boolean updateMoaiCityPointLog(Context context, List<PointLogVO> itemList) {

		boolean isNeedSave = true;

		if (itemList == null || itemList.isEmpty())
			return !isNeedSave;

		for (int i = 0; i < itemList.size(); i++) {
			PointLogVO plVo = itemList.get(i);

			LogUtils.d(TAG, "MoaiCity PointLog[%1$s]: %2$s", i, plVo);

			// Each server entry is merged into the shared map one by one, and the single save
			// comes after the loop.
			updatePointLog(context, POINT_LOG_MAP, plVo);
		}

		save(context);

		return isNeedSave;
	}
	
	/**
	 * Flattens every keyed list into a new list, keeping only the entries that isCurrentUserOwn
	 * accepts for the signed-in user.
	 */
	public static List<PointLogVO> getPointLogs() {
		List<PointLogVO> list = new ArrayList<PointLogVO>();

		Collection<List<PointLogVO>> plCols = POINT_LOG_MAP.values();
		Iterator<List<PointLogVO>> plIter = plCols.iterator();

		while (plIter.hasNext()) {
			List<PointLogVO> plList = plIter.next();

			for (PointLogVO plVo : plList) {
				if(UserPointPool.isCurrentUserOwn(plVo))
					list.add(plVo);
			}
		}
		
		return list;
	}

	/**
	 * Logs the same filtered entries as getPointLogs, and the index counts only the entries it
	 * prints.
	 */
	public static void print() {
		int i = 0;

		Collection<List<PointLogVO>> plCols = POINT_LOG_MAP.values();
		Iterator<List<PointLogVO>> plIter = plCols.iterator();

		while (plIter.hasNext()) {
			List<PointLogVO> plList = plIter.next();

			for (PointLogVO plVo : plList) {
				if(UserPointPool.isCurrentUserOwn(plVo))
					LogUtils.d(TAG, "[%1$s] MoaiPoint: %2$s", i++, plVo.toString());
			}
		}
	}
}
