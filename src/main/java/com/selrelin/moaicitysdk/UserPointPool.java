/*
 * Keeps a user's point totals and the point logs built on the device, holding both in static maps
 * behind one singleton and writing them to private files after each change. The add and use
 * methods each build a PointLogVO tagged with a type code, file it in POINT_LOG_MAP under the key
 * from getUniqueKey, and save both maps. The sync hooks send local logs out before a sync and
 * merge the returned user point and logs afterwards. restore must run first to load the maps from
 * disk. The query methods keep only logs that isCurrentUserOwn accepts.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;
import android.text.TextUtils;

import com.selrelin.common.utils.IOUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StringUtils;
import com.selrelin.moaicitysdk.vo.AchievementVO;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;
import com.selrelin.moaicitysdk.vo.PointLogVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <pre>
 *   記錄用戶點數與自行累積積分紀錄的池子。
 *   客戶端可進行以下的行為來改變用戶的積分：
 *   點數事件、成就點數、購買虛擬商品、售賣虛擬商品
 * </pre>
 */
public class UserPointPool extends BaseUserPointPool {

    private static final String      TAG                              = UserPointPool.class.getSimpleName();

    /** 使用者的點數的實體檔名 */
    private static final String      JSON_PERSISTENCE_FILENAME_USERPOINT      = "data_up.dat";
    /**
     * save writes the multi-user map to data_ups.dat. data_up.dat is only read, by
     * restoreOldUserPoint, as a fallback holding a single encrypted record.
     */
    private static final String      JSON_PERSISTENCE_FILENAME_USERPOINTS     = "data_ups.dat";

    /** 自行累積之積分點紀錄的實體檔案名 */
    private static final String      JSON_PERSISTENCE_FILENAME_POINTLOG  = "data_pl.dat";

    /**
     * Maps a user key to that user's point record. restore, afterSync and updateUserPoint fill it.
     */
    private static final Map<String, UserPointVO> USER_POINT_MAP               = new HashMap<String, UserPointVO>();
    /**
     * The same instance is passed to the inherited getUserPoint on every call, together with both
     * maps.
     */
    private static final UserPointVO CACHE_USER_POINT_VO               = new UserPointVO();

    /**
     * Lists of logs keyed by getUniqueKey. The point-event and achievement adders refuse a key
     * whose list is already non-empty, while the sell and buy methods append to the list each
     * time.
     */
    private static final Map<String, List<PointLogVO>>          POINT_LOG_MAP                = new HashMap<String, List<PointLogVO>>();

    /**
     * The private constructor makes this the only instance. The sync, restore and
     * updateDefaultUserLog hooks run on it, while the data itself lives in the static maps.
     */
    private static final BaseUserPointPool                    SELF                         = new UserPointPool();

    private UserPointPool() {
    }

    /**
     * Returned as the base type so callers reach the overridden hooks.
     */
    public static BaseUserPointPool getInstance() {
        return SELF;
    }

    /**
     * 取得目前用戶的點數
     */
    public static UserPointVO getUserPoint() {
        // Combines the stored user points with the local logs through the inherited helper. print
        // labels this figure "Server & Client", next to the server-only map entry.
        return getUserPoint(USER_POINT_MAP, POINT_LOG_MAP, CACHE_USER_POINT_VO);
    }

    @Override
    public void afterSync(Context context, SyncResponseVO svVo) {
        // Locks the class object, which is the same monitor the static synchronized add, use and
        // save methods take, so a merge cannot interleave with them.
        synchronized (UserPointPool.class) {

            boolean isNeedSave = false;

            UserPointVO upVo = svVo.getUserPoint();
            List<PointLogVO> pointLogList = svVo.getPointLogList();

            if (upVo == null) {
                LogUtils.d(TAG, "User point is null, can't update");
            } else {
                // isNeedSave takes the result of the inherited updateUserPoint, so nothing is
                // written when it reports no change.
                isNeedSave = updateUserPoint(USER_POINT_MAP, upVo);
            }

            if (pointLogList == null) {
                LogUtils.d(TAG, "Point log list is null, can't update");
            } else {
                // updatePointLog 成功時已經存檔過了
                if (updatePointLog(context, pointLogList)) {
                    // A true result means updatePointLog has already saved both maps, so a second
                    // write is skipped. An empty log list returns false and leaves the flag as set
                    // by the user-point step.
                    isNeedSave = false;
                }
            }

            if (isNeedSave) {
                save(context);
            }
        }
    }

    @Override
    public void beforeSync(Context context, SyncRequestVO srVo) {
        synchronized (UserPointPool.class) {
           // The inherited helper builds the outgoing log list from the local map, and it is
           // attached to the request so the server receives it.
           List<PointLogVO> result = beforeSync(POINT_LOG_MAP); 
                srVo.setPointLogList(result);
        }
    }

    /**
     * 增加自行累積的積分點(以點數事件為主)
     * 
     * @param pointEventCode 點數事件代碼
     * @param clientPoint 累積的積分
     * @return true:成功、false:失敗
     */
    synchronized public static boolean addPointForPointEvent(Context context, String pointEventCode, long clientPoint) {

        boolean added = false;

        // An unknown code only logs an error, and the method returns false without touching the
        // map or the files.
        PointEventVO peVo = MoaiCitySdkUtils.getHelper().getPointEvent(pointEventCode);
        if (peVo == null) {
            LogUtils.e(TAG, "PointEvent is not valid: " + pointEventCode);
        } else {

            PointLogVO plVo = new PointLogVO();
            plVo.setLogTime(System.currentTimeMillis());
            plVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
            plVo.setClientPoint(clientPoint);
            plVo.setPointEventCode(pointEventCode);
            // Type "00" marks point-event logs, and isPointEventOccur and getOccurPointEventCodes
            // filter on this value.
            plVo.setPointType("00");

            /*
             * 登入時才設定使用者Key
             */
            if (MoaiCitySdkUtils.getUser().isLogin()) {
                // Logs made while logged out keep an empty user key until updateDefaultUserLog
                // assigns the current one.
                plVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());
            }

            // The key is computed only after every field, including the optional user key, has
            // been set.
            String key = getUniqueKey(plVo);

            List<PointLogVO> plList = POINT_LOG_MAP.get(key);
            if (plList == null) {
                plList = new ArrayList<PointLogVO>(1);
            } else {

                // A non-empty list means this key was already recorded, so the event counts once
                // per key. A second call with the same code and user returns false with nothing
                // saved.
                if (!plList.isEmpty()) {
                    LogUtils.d(TAG, "Point Event added before: %1$s", pointEventCode);
                    return added;
                }
            }

            plList.add(plVo);
            // The put is needed when the list was created just above, and it is harmless when the
            // list already existed.
            POINT_LOG_MAP.put(key, plList);

            LogUtils.d(TAG, "Add PointEvent: %1$s, PointLog Count: %2$s", pointEventCode, POINT_LOG_MAP.size());

            // Each successful add writes both maps to disk straight away.
            save(context);

            added = true;
        }

        return added;
    }

    /**
     * 增加自行累積的積分(達成了AchievementCode)
     * 
     * @param context
     * @param achievementCode achievementCode
     * @param now 達成achievementCode的時間
     */
    synchronized public static boolean addPointForAchievement(Context context, String achievementCode, long now) {

        boolean added = false;

        // The points come from the AchievementVO, not from the caller, and the caller supplies
        // only the time.
        AchievementVO aVo = MoaiCitySdkUtils.getHelper().getAchievement(achievementCode);
        if (aVo == null) {
            LogUtils.e(TAG, "AchievementCode is not valid: " + achievementCode);
        } else {

            PointLogVO plVo = new PointLogVO();
            plVo.setLogTime(now);
            plVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
            plVo.setClientPoint(aVo.getPoint());
            plVo.setAchievementCode(aVo.getAchievementCode());
            plVo.setPointType("02");

            /*
             * 登入時才設定使用者Key
             */
            if (MoaiCitySdkUtils.getUser().isLogin()) {
                plVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());
            }

            String key = getUniqueKey(plVo);

            List<PointLogVO> plList = POINT_LOG_MAP.get(key);
            if (plList == null) {
                plList = new ArrayList<PointLogVO>(1);
            } else {

                // Same once-per-key rule as point events, but the refusal is not logged.
                if (!plList.isEmpty()) {
                    return added;
                }
            }

            plList.add(plVo);
            POINT_LOG_MAP.put(key, plList);

            save(context);

            added = true;
        }

        return added;
    }

    /**
     * 售賣虛擬道具，新增一筆回收點數的紀錄
     * 
     * @param context
     * @param productCode 售賣的道具代碼
     * @param now 此時間點
     */
    synchronized public static boolean addPointForSell(Context context, String productCode, long now) {

        boolean added = false;

        ExtProductVO pVo = MoaiCitySdkUtils.getHelper().getProduct(productCode);

        if (pVo == null) {
            LogUtils.e(TAG, "ProductCode is not valid: " + productCode);
        } else {

            PointLogVO plVo = new PointLogVO();
            plVo.setLogTime(now);
            plVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
            // The sell value from the product is stored unchanged, while purchases are stored
            // negated.
            plVo.setClientPoint(pVo.getSellPoint());
            plVo.setPointType("03");
            plVo.setProductGameKey(pVo.getGameKey());
            plVo.setProductCode(productCode);

            /*
             * 登入時才設定使用者Key
             */
            if (MoaiCitySdkUtils.getUser().isLogin()) {
                plVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());
            }

            String key = getUniqueKey(plVo);

            /*
             * 每次都增加一筆售出紀錄，不檢查是否已售出過
             */
             List<PointLogVO> sellPlList = POINT_LOG_MAP.get(key);
            // Sales always append, so selling the same item twice under one key leaves a list of
            // two logs.
            if (sellPlList == null) {
                sellPlList = new ArrayList<PointLogVO>();
            }
            sellPlList.add(plVo);

            POINT_LOG_MAP.put(key, sellPlList);

            LogUtils.d(TAG, "Add Point for Sell Item(%1$s), Same item sold count: %2$s", productCode,
                    sellPlList.size());

            save(context);

            added = true;
        }

        return added;
    }

    /**
     * 用戶使用積分兌換對應的產品
     * 
     * @param context
     * @param productCode 購買項目項目代碼
     * @param price 購買該項目的價格
     * @param now
     */
    synchronized public static boolean usePointForBuy(Context context, String productCode, long price, long now) {

        boolean used;

        ExtProductVO pVo = MoaiCitySdkUtils.getHelper().getProduct(productCode);
        if (pVo == null) {
            LogUtils.e(TAG, "ProductCode is invalid: " + productCode);
            used = false;
        } else {

            // The balance is the combined figure from getUserPoint. With 50 points and a price of
            // 80 the call logs and returns false, while a price equal to the balance passes.
            long currentPoint = getUserPoint().getPoint();
            if (currentPoint < price) {
                LogUtils.e(TAG, "Point doesn't enough, have: %1$s, need: %2$s", currentPoint, price);
                used = false;
            } else {
                PointLogVO plVo = new PointLogVO();
                plVo.setLogTime(now);
                plVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
                // The price is stored negated so the log subtracts from the total. A price of 80
                // becomes a client point of -80.
                plVo.setClientPoint(-price);
                plVo.setPointType("01");
                plVo.setProductGameKey(pVo.getGameKey());
                plVo.setProductCode(productCode);

                /*
                 * 登入時才設定使用者Key
                 */
                if (MoaiCitySdkUtils.getUser().isLogin()) {
                    plVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());
                }

                String key = getUniqueKey(plVo);

                /*
                 * 每次都增加一筆使用積分兌換產品的紀錄至POINT_LOG_MAP
                 */
                List<PointLogVO> plList = POINT_LOG_MAP.get(key);
                if (plList == null) {
                    plList = new ArrayList<PointLogVO>();
                }
                plList.add(plVo);

                POINT_LOG_MAP.put(key, plList);

                LogUtils.d(TAG, "Use Point Buy Item(%1$s), Same item bought count: %2$s", productCode, plList.size());

                save(context);

                used = true;
            }
        }

        return used;
    }

    /**
     * 點數事件是否已經觸發過一次
     * 
     * @param pointEventCode 點數事件代碼
     */
    public static boolean isPointEventOccur(String pointEventCode) {

        // Every log in every list is scanned, so the cost grows with the total number of stored
        // logs, not just this user's.
        Collection<List<PointLogVO>> plCols = POINT_LOG_MAP.values(); 
        LogUtils.d(TAG, "PointEvent Code: %1$s, Count: %2$s", pointEventCode, plCols.size());
        Iterator<List<PointLogVO>> plIter = plCols.iterator();
        while (plIter.hasNext()) {
            List<PointLogVO> plList = plIter.next();
            
            for (int i = 0; i < plList.size(); i++) {
                PointLogVO plVo = plList.get(i);
                
                LogUtils.d(TAG, "PointEvent Code: %1$s", plVo.getPointEventCode());
                // Logs that isCurrentUserOwn rejects are skipped, so another user's triggered
                // events never count here.
                if (isCurrentUserOwn(plVo)) {
                    if ("00".equals(plVo.getPointType())) {
                        if (plVo.getPointEventCode().equals(pointEventCode)) {
                            return true;
                        }
                    }
                }
            }
        }
        
        LogUtils.d(TAG, "PointEvent Code: %1$s, False", pointEventCode);

        return false;
    }

    /**
     * 取得已觸發的點數事件代號清單
     */
    public static List<String> getOccurPointEventCodes() {

        List<String> result = new ArrayList<String>();

        Collection<List<PointLogVO>> plCols = POINT_LOG_MAP.values();
        Iterator<List<PointLogVO>> plIter = plCols.iterator();
        while (plIter.hasNext()) {
            List<PointLogVO> plList = plIter.next();
            for (int i = 0; i < plList.size(); i++) {
                PointLogVO plVo = plList.get(i);
                
                if (isCurrentUserOwn(plVo)) {
                    if ("00".equals(plVo.getPointType())) {
                        // Collects codes from every "00" log the current user owns, and the result
                        // is empty when none exist.
                        result.add(plVo.getPointEventCode());
                    }
                }
            }
        }

        return result;
    }

    /**
     * 取得存檔資料從檔案中
     * 
     * @param context
     */
    @Override
    synchronized public void restore(Context context) {
        // A false result means the multi-user file could not be loaded, and only then is the
        // single-record file tried.
        boolean isLoadInMultiUserPoint = restoreUserPoint(context, USER_POINT_MAP, JSON_PERSISTENCE_FILENAME_USERPOINTS); 
        if(!isLoadInMultiUserPoint) {
            // 載入舊版的UserPoint
            restoreOldUserPoint(context);
        }
        
        LogUtils.d(TAG, "Restore %1$s UserPoint", USER_POINT_MAP.size()); 
        
        // Point logs are restored whichever user-point file succeeded.
        restorePointLog(context, POINT_LOG_MAP, JSON_PERSISTENCE_FILENAME_POINTLOG);
    }

    /**
     * 讀取舊版本的用戶積分
     * @param context
     */
    private void restoreOldUserPoint(Context context) {
        FileInputStream fin = null;

        try {
            // A missing file throws FileNotFoundException, which is logged at debug level and
            // leaves the map unchanged.
            fin = context.openFileInput(JSON_PERSISTENCE_FILENAME_USERPOINT);
            String json = IOUtils.toString(fin, "UTF-8");

            if (json == null) {
                LogUtils.i(TAG, "First init, No user poing could be loaded");
            } else {
                String imei = MoaiCitySdkUtils.getIMEI(context);
                // The file content is encrypted. StringUtils.decrypt is keyed with the device
                // IMEI, so the file only decodes on the device that wrote it.
                String plainJson = StringUtils.decrypt(imei, json);
                UserPointVO upVo = new UserPointVO();
                upVo.fromJSON(new JSONObject(plainJson));
                
                // The record is filed under the user key stored inside it.
                String key = upVo.getUserKey();

                USER_POINT_MAP.put(key, upVo);

                LogUtils.i(TAG, "Load old user point from file %1$s, point: %2$s", //
                        JSON_PERSISTENCE_FILENAME_USERPOINT,//
                        upVo.getPoint());
            }
        } catch (FileNotFoundException e) {
            LogUtils.d(TAG, LogUtils.getStackTrace(e));
        } catch (Exception e) {
            // Any other failure, such as bad JSON or failed decryption, is logged and leaves the
            // map as it was.
            LogUtils.e(TAG, "", e);
        } finally {
            IOUtils.closeQuietly(fin);
        }
    }

    /**
     * 存檔積分點內容至檔案
     * @param context
     */
    synchronized private static void save(Context context) {
        // Always writes both maps together, whatever changed.
        save(context, USER_POINT_MAP, JSON_PERSISTENCE_FILENAME_USERPOINTS, POINT_LOG_MAP, JSON_PERSISTENCE_FILENAME_POINTLOG);
    }

    /**
     * 輸出目前積分的資料到LOG
     */
    public static void print() {
        // This is the raw stored record for the current user, which can differ from the combined
        // getUserPoint value printed beside it.
        UserPointVO upVo = USER_POINT_MAP.get(MoaiCitySdkUtils.getUser().getUserKey());
        LogUtils.d(TAG, "UserPoint Count: %1$s, UserPoint(Server): %2$s, UserPoint(Server & Client): %3$s",//
                USER_POINT_MAP.size(),//
                upVo == null ? "NULL" : upVo.getPoint(),
                getUserPoint().getPoint());
        
        Collection<List<PointLogVO>> plCols = POINT_LOG_MAP.values();
        Iterator<List<PointLogVO>> plIter = plCols.iterator();
        int idx = 0;
        while (plIter.hasNext()) {
            List<PointLogVO> plList = plIter.next();
            Iterator<PointLogVO> uiIter = plList.iterator();
            while (uiIter.hasNext()) {
                PointLogVO uiVo = uiIter.next();
                
                // idx counts only the logs the current user owns, so the final count excludes
                // other users' logs.
                if(isCurrentUserOwn(uiVo)) {
                    LogUtils.d(TAG, "%1$s. %2$s", ++idx, uiVo.toString());
                }
            }
        }
        LogUtils.d(TAG, "UserPointPool Count: %1$s", idx);
    }

    /**
     * 用戶登入後，將尚未設定UserKey的積分紀錄歸入目前登入的用戶。
     * 
     * @param context
     */
    @Override
    synchronized public void updateDefaultUserLog(Context context) {

        ExtUserVO uVo = MoaiCitySdkUtils.getUser();
        // Without a logged-in user there is no key to assign, so the method returns before
        // touching the map.
        if(!uVo.isLogin()) {
            LogUtils.w(TAG, "User doesn't login, cannot update user item");
            return;
        }
        
        List<PointLogVO> allList = new ArrayList<PointLogVO>();

        Collection<List<PointLogVO>> uiCols = POINT_LOG_MAP.values();
        Iterator<List<PointLogVO>> uiIter = uiCols.iterator();
        while (uiIter.hasNext()) {
            List<PointLogVO> uiList = uiIter.next();

            for (int i = 0; i < uiList.size(); i++) {
                PointLogVO uiVo = uiList.get(i);
                // Only logs with an empty key are claimed, and logs already owned by a user keep
                // their key.
                if (TextUtils.isEmpty(uiVo.getUserKey())) {
                    uiVo.setUserKey(uVo.getUserKey());
                }
                allList.add(uiVo);
            }
        }

        // The map is cleared and every gathered log is re-added through updatePointLog, so each
        // log is filed again after its user key may have changed. allList keeps the objects alive
        // across the clear.
        POINT_LOG_MAP.clear();

        // If the map held no logs, allList is empty and nothing is saved.
        updatePointLog(context, allList);
    }

    /**
     * 更新積分紀錄回積分池中<br>
     *
     * @param context
     * @param itemList 更新的集合
     * @return true:已更新並存檔、false:集合為空
     */
    synchronized public static boolean updatePointLog(Context context, List<PointLogVO> itemList) {

        boolean updated;

        // A null or empty list returns false and skips the save, which afterSync relies on.
        if (itemList == null || itemList.isEmpty()) {
            updated = false;
        } else {
            for (int i = 0; i < itemList.size(); i++) {
                PointLogVO plVo = itemList.get(i);

                // Each log is merged by the inherited helper, and the save happens once after the
                // whole list.
                updatePointLog(context, POINT_LOG_MAP, plVo);
            }

            save(context);
            updated = true;
        }

        return updated;
    }

    /**
     * 取得積分點紀錄資料(只會有當前使用者的)
     * 
     * @return 依據目前UserKey取得該用戶的積分記錄
     */
    public static List<PointLogVO> getPointLogs() {

        // The list is new, but its elements are the same objects held in the map, so changing them
        // changes the pool.
        List<PointLogVO> list = new ArrayList<PointLogVO>();
        
        Collection<List<PointLogVO>> plCols = POINT_LOG_MAP.values();
        Iterator<List<PointLogVO>> plIter = plCols.iterator();
        while (plIter.hasNext()) {
            List<PointLogVO> plList = plIter.next();
            Iterator<PointLogVO> uiIter = plList.iterator();
            while (uiIter.hasNext()) {
                PointLogVO plVo = uiIter.next();
                
                if(isCurrentUserOwn(plVo)) {
                    list.add(plVo);
                }
            }
        }

        return list;
    }

    /**
     * Updates the map only and does not save. Callers must persist separately.
     */
    public static boolean updateUserPoint(UserPointVO upVo) {
        return updateUserPoint(USER_POINT_MAP, upVo);
    }
    
    /**
     * Merges one log without saving, unlike the list overload, which saves after merging.
     */
    public static boolean updatePointLog(Context context, PointLogVO upVo) {
        return updatePointLog(context, POINT_LOG_MAP, upVo);
    } 

}
