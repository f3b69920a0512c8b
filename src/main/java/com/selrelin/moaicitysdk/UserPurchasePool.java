/*
 * Keeps a process-wide cache of purchase and cancellation records for the signed-in user. Records
 * are keyed by user, order and state, and are persisted to an app-private file that restore
 * decrypts with the device IMEI. Each recording method checks the login, rejects a key that
 * already exists, and for the point variants adjusts points through UserMoaiPointPool before
 * storing the record and rewriting the file. For sync, beforeSync sends the current user's records
 * that have no purchase key, and afterSync hands the server's list to updatePurchase, which drops
 * matching entries and saves. restore clears and reloads the cache from the file.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;
import android.text.TextUtils;

import com.selrelin.common.utils.IOUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StopWatchUtils;
import com.selrelin.common.utils.StringUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PurchaseVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPurchasePool implements SyncableIntf<SyncRequestVO, SyncResponseVO> {

    private static final String JSON_PERSISTENCE_FILENAME_USER = "data_p.dat";
    private static final String TAG = UserPurchasePool.class.getSimpleName();
    /**
     * Shared by every caller through static access, keyed by getUniqueKey; its values feed both
     * sync uploads and the saved file.
     */
    private static final Map<String, PurchaseVO>  USER_MAP = new HashMap<String, PurchaseVO>();
    /**
     * Eagerly created single instance; the private constructor keeps it the only one.
     */
    private static final UserPurchasePool SELF = new UserPurchasePool();

    private UserPurchasePool(){

    }

    public static UserPurchasePool getInstance() {
        return SELF;
    }

    /**
     * Build identify key,
     * 以 UserKey、OrderId 與 State 組成鍵值來比較和保存
     * */
    private static String getUniqueKey(String userKey, PurchaseVO plVo) {
        // Example: userKey "u1", order "A9", state "01" gives "u1_A9_01"; an empty or null userKey
        // gives "_A9_01". Because the state is in the key, a purchase ("01") and a cancel ("00")
        // of one order are stored side by side.
        StringBuilder key = new StringBuilder();
        if(TextUtils.isEmpty(userKey) == false){
            key.append(userKey);
        }
        key.append("_");
        key.append(plVo.getOrderId());
        key.append("_");
        key.append(plVo.getState());
        return key.toString();
    }

    /**
     * 同步完成
     * */
    @Override
    public synchronized void afterSync(Context context, SyncResponseVO vo) {
        // A non-null but empty list still reaches updatePurchase, which then returns false without
        // saving.
        List<PurchaseVO> purchaseList = vo.getPurchaseList();
        if(purchaseList == null){
            LogUtils.d(TAG, "Point log list is null, can't update");
        } else {
            updatePurchase(context, purchaseList);
        }
    }

    /**
     * 同步前填寫需要同步上去的資料
     * */
    @Override
    public synchronized void beforeSync(Context context, SyncRequestVO vo) {
        // 收集要更新的資料
        List<PurchaseVO> result = new ArrayList<PurchaseVO>();
        PurchaseVO plVo;
        // Walks every cached record, including other users' records, and filters per record.
        Iterator<PurchaseVO> plIter = USER_MAP.values().iterator();
        while(plIter.hasNext()){
            plVo = plIter.next();
            // 限定當前用戶可同步資料
            // 判斷是否需要更新(還沒有取回 PurchaseKey)
            if(isCurrentUserOwn(plVo) && isNeedUpdate(plVo)){
                result.add(plVo);
            }
        }

        // 填寫資料
        vo.setPurchaseList(result);
    }

    public synchronized boolean purchaseMoaiPoint(Context context, long moaiPoint, String orderId, String itemId){

        boolean result;
        ExtUserVO uVo = MoaiCitySdkUtils.getUser();
        if(uVo.isLogin() == false){
            LogUtils.e(TAG, "Purchase need logined, MoaiPoint: %1$s, OrderId: %2$s, ItemId: %3$s", new Exception(), moaiPoint, orderId, itemId);
            result = false;
        } else {
            // 檢查如果有相同的訂單則不會累計
            PurchaseVO pVo = new PurchaseVO();
            // The record is built before the duplicate check because the key is derived from its
            // fields.
            pVo.setBuildTime(System.currentTimeMillis());
            pVo.setMoaiPoint(moaiPoint);
            pVo.setOrderId(orderId);
            pVo.setPurchaseItemId(itemId);
            pVo.setState("01");
            pVo.setUserKey(uVo.getUserKey());
            // A second purchase by the same user for the same order maps to the same key and is
            // rejected before any points are added.
            String key = getUniqueKey(pVo.getUserKey(), pVo);
            if (USER_MAP.containsKey(key)) {
                LogUtils.e(TAG, "Purchase but order exist, MoaiPoint: %1$s, OrderId: %2$s, ItemId: %3$s", new Exception(), moaiPoint, orderId, itemId);
                result = false;
            } else {
                // Points are added first; the record is stored only on success, so a failed
                // addition leaves no entry and the same order can be retried.
                boolean isSuccess = UserMoaiPointPool.addMoaiPoint(context, moaiPoint, orderId);
                if(isSuccess == true){
                    USER_MAP.put(key, pVo);
                    LogUtils.d(TAG, "Purchase MoaiPoint success, MoaiPoint: %1$s, OrderId: %2$s, ItemId: %3$s", moaiPoint, orderId, itemId);
                    // Rewrites the whole cache, not just the new record.
                    save(context);
                    result = true;
                } else {
                    LogUtils.d(TAG, "Purchase MoaiPoint failure, MoaiPoint: %1$s, OrderId: %2$s, ItemId: %3$s", moaiPoint, orderId, itemId);
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * 不會給錢的紀錄
     * */
    public synchronized boolean addPurchase(Context context, String orderId, String itemId){

        // Starts false so the duplicate branch, which does not assign it, reports failure.
        boolean result = false;
        ExtUserVO uVo = MoaiCitySdkUtils.getUser();
        if(uVo.isLogin() == false){
            LogUtils.e(TAG, "Purchase need logined, OrderId: %1$s, ItemId: %2$s", new Exception(), orderId, itemId);
            result = false;
        } else {
            // 檢查如果有相同的訂單則不會累計
            PurchaseVO pVo = new PurchaseVO();
            pVo.setBuildTime(System.currentTimeMillis());
            pVo.setOrderId(orderId);
            pVo.setPurchaseItemId(itemId);
            pVo.setState("01");
            pVo.setUserKey(uVo.getUserKey());
            String key = getUniqueKey(pVo.getUserKey(), pVo);
            if (USER_MAP.containsKey(key)) {
                LogUtils.e(TAG, "Purchase but order exist, OrderId: %1$s, ItemId: %2$s", new Exception(), orderId, itemId);
            } else {
                USER_MAP.put(key, pVo);
                save(context);
                result = true;
            }
        }

        return result;
    }

    public synchronized boolean cancelMoaiPoint(Context context, long moaiPoint, String orderId){

        boolean result = false;
        ExtUserVO uVo = MoaiCitySdkUtils.getUser();
        if(uVo.isLogin() == false){
            LogUtils.e(TAG, "Cancel Purchase need logined, OrderId: %1$s", new Exception(), orderId);
            result = false;
        } else {
            // 檢查如果有相同的訂單則不會退還 Point
            PurchaseVO pVo = new PurchaseVO();
            pVo.setBuildTime(System.currentTimeMillis());
            pVo.setCancelTime(System.currentTimeMillis());
            pVo.setOrderId(orderId);
            // State "00" marks a cancellation, so it does not collide with the order's purchase
            // record, but a second cancel of the same order is rejected.
            pVo.setState("00");
            pVo.setUserKey(uVo.getUserKey());
            String key = getUniqueKey(pVo.getUserKey(), pVo);
            if (USER_MAP.containsKey(key)) {
                LogUtils.e(TAG, "Cancel Purchase but order exist, MoaiPoint: %1$s, OrderId: %2$s", new Exception(), moaiPoint, orderId);
            } else {
                // Points are reversed before recording; on failure nothing is stored and the call
                // returns false.
                boolean isSuccess = UserMoaiPointPool.cancelMoaiPoint(context, moaiPoint, orderId);
                if(isSuccess == true){
                    USER_MAP.put(key, pVo);
                    LogUtils.d(TAG, "Cancel Purchase MoaiPoint success, MoaiPoint: %1$s, OrderId: %2$s", moaiPoint, orderId);
                    save(context);
                    result = true;
                } else {
                    LogUtils.d(TAG, "Cancel Purchase MoaiPoint failure, MoaiPoint: %1$s, OrderId: %2$s", moaiPoint, orderId);
                }
            }
        }

        return result;
    }

    /**
     * 不會退錢的紀錄
     * */
    public synchronized boolean cancelPurchase(Context context, String orderId){

        boolean result = false;
        ExtUserVO uVo = MoaiCitySdkUtils.getUser();
        if(uVo.isLogin() == false){
            LogUtils.e(TAG, "Cancel Purchase need logined, OrderId: %1$s", new Exception(), orderId);
            result = false;
        } else {
            // 檢查如果有相同的訂單則不會退還 Point
            PurchaseVO pVo = new PurchaseVO();
            pVo.setBuildTime(System.currentTimeMillis());
            pVo.setCancelTime(System.currentTimeMillis());
            pVo.setOrderId(orderId);
            pVo.setState("00");
            pVo.setUserKey(uVo.getUserKey());
            String key = getUniqueKey(pVo.getUserKey(), pVo);
            if (USER_MAP.containsKey(key)) {
                LogUtils.e(TAG, "Cancel Purchase but order exist, MoaiPoint: %1$s, OrderId: %2$s", new Exception(), orderId);
            } else {
                USER_MAP.put(key, pVo);
                save(context);
                result = true;
            }
        }

        return result;
    }

    @Override
    public synchronized void restore(Context context) {

        LogUtils.d(TAG, "restore");
        // The device IMEI is the key passed to StringUtils.decrypt for the file contents.
        String imei = MoaiCitySdkUtils.getIMEI(context);
        // 先清掉舊的 cache
        USER_MAP.clear();

        FileInputStream fin = null;
        try {

            fin = context.openFileInput(JSON_PERSISTENCE_FILENAME_USER);
            String json = IOUtils.toString(fin, "UTF-8");

            if(json == null){
                LogUtils.i(TAG, "First init, No purchase could be loaded");
            } else {
                String plainJson = StringUtils.decrypt(imei, json);
                JSONArray jsonArray = new JSONArray(plainJson);
                PurchaseVO pVo;
                JSONObject jsonObject;
                String key;
                for (int i = 0, length = jsonArray.length(); i < length; i++) {
                    // optJSONObject yields null for non-object elements, which are skipped.
                    jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        pVo = new PurchaseVO();
                        pVo.fromJSON(jsonObject);
                        // The key is rebuilt from stored fields, so records in the file with equal
                        // keys collapse and the later one wins.
                        key = getUniqueKey(pVo.getUserKey(), pVo);
                        USER_MAP.put(key, pVo);
                    }
                }
                LogUtils.i(TAG, "Load purchase from file %1$s, count: %2$s", JSON_PERSISTENCE_FILENAME_USER, USER_MAP.size());
            }

        } catch (FileNotFoundException ex) {
            LogUtils.d(TAG, LogUtils.getStackTrace(ex));
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        } finally {
            IOUtils.closeQuietly(fin);
        }
    }


    /**
     * Static and synchronized, so it locks on the class rather than on SELF.
     */
    private static synchronized void save(Context context) {

        StopWatchUtils stopWatch = StopWatchUtils.init("Save Purchase");
        String json = null;
        String jsonFileName = null;
        try {

            // With an empty cache, json and jsonFileName stay null and are passed to writeFile as
            // null.
            if(USER_MAP.isEmpty() == false) {
                stopWatch.start("Purchase");
                JSONArray jsonArray = new JSONArray();
                PurchaseVO pVo;
                Iterator<PurchaseVO> plIter = USER_MAP.values().iterator();
                while(plIter.hasNext()){
                    pVo = plIter.next();
                    jsonArray.put(pVo.toJSON());
                }

                // Labels the next timing stage only; the code here just turns the array into a
                // string.
                stopWatch.start("Encrypt");
                json = jsonArray.toString();
                jsonFileName = JSON_PERSISTENCE_FILENAME_USER;
                LogUtils.d(TAG, "Save %1$s purchases to file: %2$s", USER_MAP.size(), jsonFileName);
            }

            stopWatch.start("Write");
            // Errors from serialisation or writing are logged and swallowed, so callers still
            // report success after a failed save.
            MoaiCitySdkUtils.writeFile(context, json, jsonFileName);

        }catch(Exception e){

            LogUtils.e(TAG, "", e);
        }

        // Runs whether or not an exception was caught, printing the stage timings.
        stopWatch.stopAndPrint(TAG);
    }

    /**
     * 當沒有 PurchaseKey 則表示尚未提交
     * */
    private static boolean isNeedUpdate(PurchaseVO vo) {
        // A record with no server-assigned purchase key is still pending upload; afterSync later
        // removes it from the cache.
        return TextUtils.isEmpty(vo.getPurchaseKey());
    }

    /**
     * Required by SyncableIntf; this pool has nothing to do here.
     */
    @Override
    public synchronized void updateDefaultUserLog(Context context) {

    }

    /**
     * Lists only the current user's records, but the final count covers every cached record.
     */
    public static void print() {

        PurchaseVO plVo;
        int idx = 0;
        Iterator<PurchaseVO> plIter = USER_MAP.values().iterator();
        while(plIter.hasNext()){
            plVo = plIter.next();
            if(isCurrentUserOwn(plVo)){
                LogUtils.d(TAG, "[%1$s] Purchase: %2$s", ++idx, plVo.toString());
            }
        }
        LogUtils.d(TAG, "PurchasePool Count: %1$s, ", USER_MAP.size());
    }

    /**
     * 判斷資料是否屬於當前用戶
     * */
    private static boolean isCurrentUserOwn(PurchaseVO plVo) {

        ExtUserVO uVo = MoaiCitySdkUtils.getUser();
        // When logged in, the owner's key must equal the user's key. When logged out, only records
        // with a null user key match, so records made by this class's recorders, which always set
        // the logged-in user's key, are excluded.
        return
            uVo.isLogin() ? uVo.getUserKey().equals(plVo.getUserKey()) : plVo.getUserKey() == null;
    }

    /**
     * 更新購物資料
     */
    static synchronized boolean updatePurchase(Context context, List<PurchaseVO> itemList) {

        boolean result;

        // A null or empty list returns false and leaves the cache and the file unchanged.
        if(itemList != null && itemList.isEmpty() == false) {

            PurchaseVO plVo;
            PurchaseVO removeVo;
            String key;
            int beforeSize = USER_MAP.size();
            int afterSize;

            for(int i = 0; i < itemList.size(); i++) {
                plVo = itemList.get(i);
                // The key is built from the server's userKey, orderId and state, and removes an
                // entry only when all three match the local record exactly.
                key = getUniqueKey(plVo.getUserKey(), plVo);
                // Matched entries are removed, not merged, so records the server confirms leave
                // the cache and are not uploaded again.
                removeVo = USER_MAP.remove(key);
                if (removeVo == null) {
                    LogUtils.d(TAG, "Server Purchase Item doesn't found in Cache: %1$s", plVo.getOrderId());
                } else {
                    LogUtils.d(TAG, "Remove Cache Purchase Item: %1$s", plVo.getOrderId());
                }
            }
            afterSize = USER_MAP.size();
            LogUtils.d(TAG, "Purchase Count: %1$s -> %2$s", beforeSize, afterSize);
            // Saves even when no entry matched, rewriting the file with the unchanged cache.
            save(context);
            result = true;

        } else {

            result = false;
        }

        return result;
    }
}
