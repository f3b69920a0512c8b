package com.selrelin.moaicitysdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selrelin.common.utils.IOUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StopWatchUtils;
import com.selrelin.common.utils.StringUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PointLogVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handle: interactive with service, JSON parser, File IO and all reference object for multi user.<br/>
 * 
 * @see SyncableIntf
 */

abstract class BaseUserPointPool implements SyncableIntf<SyncRequestVO, SyncResponseVO> {

  /** A friendly name for logging. */
  private static final String TAG = BaseUserPointPool.class.getSimpleName();

  /**
   * Get with inner UserKey
   * 
   * @param plVo
   *          - in params, inner Point Log value object
   * @return String - The unique key for user
   */
  protected static String getUniqueKey(PointLogVO plVo) {
    // The key is built from the current user's UserKey, not the log's own, so the log is filed
    // under whoever is using the app now.
    ExtUserVO user = MoaiCitySdkUtils.getUser();
    return getUniqueKey(user.getUserKey(), plVo);
  }

  /**
   * Build the unique key from the UserKey, the point type and the code belonging to that point type.
   * 
   * @param userKey
   *          - in params, host UserKey
   * @param plVo
   *          - in params, inner Point Log value object
   * @return String - The unique key for user
   */
  protected static String getUniqueKey(String userKey, PointLogVO plVo) {
    // The key has the form userKey_pointType_code. For example, user "U1", type "02" and
    // achievement "A7" give "U1_02_A7". An empty userKey is left out, giving "_02_A7". A type
    // outside 00 to 08 ends with a bare "_", and a null code is appended as "null".
    StringBuilder key = new StringBuilder();

    if (!TextUtils.isEmpty(userKey)) {
      key.append(userKey);
    }

    key.append("_").append(plVo.getPointType()).append("_");
    if ("00".equals(plVo.getPointType())) {

      key.append(plVo.getPointEventCode());

    } else if ("01".equals(plVo.getPointType())) {

      key.append(plVo.getProductCode());

    } else if ("02".equals(plVo.getPointType())) {

      key.append(plVo.getAchievementCode());

    } else if ("03".equals(plVo.getPointType())) {

      key.append(plVo.getProductCode());

    }
    /* pointType "04" and "05" use the exchange key. */
    else if ("04".equals(plVo.getPointType())) {

      key.append(plVo.getExchangeKey());

    } else if ("05".equals(plVo.getPointType())) {

      key.append(plVo.getExchangeKey());

    }
    /* pointType "06" uses the task code. */
    else if ("06".equals(plVo.getPointType())) {

      key.append(plVo.getTaskCode());

    }
    /* pointType "07" and "08" use the purchase order id. */
    else if ("07".equals(plVo.getPointType())) {

      key.append(plVo.getPurchaseOrderId());

    } else if ("08".equals(plVo.getPointType())) {

      key.append(plVo.getPurchaseOrderId());

    }

    return key.toString();
  }

  /**
   * Check LogVO in cache or server.
   * 
   * @param vo
   *          - in params, inner PointLogVO
   * @return Boolean - True for the log is in cache, otherwise in server.
   */
  protected static boolean isNeedUpdate(PointLogVO vo) {
    // 沒有PointLogKey，沒到過server.
    return TextUtils.isEmpty(vo.getPointLogKey());
  }

  /**
   * 檢查使用者
   * 
   * @param plVo
   * @return boolean
   */
  protected static boolean isCurrentUserOwn(PointLogVO plVo) {
    ExtUserVO uVo = MoaiCitySdkUtils.getUser();

    // A logged-in user owns a log only when the UserKeys match. A guest owns only logs whose
    // userKey is null. When logged in, the user's key must not be null.
    return uVo.isLogin() ? uVo.getUserKey().equals(plVo.getUserKey()) : plVo.getUserKey() == null;
  }

  /**
   * Refresh the cached user point with the local point logs.
   * 
   * @param userPointMap
   *          - in params, the base map of user points
   * @param pointLogMap
   *          - in params, the base map of point logs
   * @param cacheVo
   *          - in params, the standard point log pool of inner user point
   * @return UserPointVO - The inner cache for UserPoint list of server info and client temporary log.
   */
  protected static UserPointVO getUserPoint(final Map<String, UserPointVO> userPointMap,
      final Map<String, List<PointLogVO>> pointLogMap, final UserPointVO cacheVo) {

    UserPointVO upVo = userPointMap.get(MoaiCitySDK.getUser().getUserKey());

    // For first user without server result and pointlog, provide default point
    // vo in start up.
    if (upVo == null) {
      LogUtils.d(TAG, "Cannot find UserPoint for %1$s", MoaiCitySDK.getUser().getUserKey());
      // cacheVo is overwritten and returned on every call, so callers share one instance that
      // holds the most recent result.
      cacheVo.reset();
    } else {
      cacheVo.copy(upVo);
    }
    
    long beforePoint = cacheVo.getPoint();
   
    // Refresh with user points
    Collection<List<PointLogVO>> plCols = pointLogMap.values();
    Iterator<List<PointLogVO>> plIter = plCols.iterator();
    while (plIter.hasNext()) {
      List<PointLogVO> plList = plIter.next();
      for (PointLogVO plVo : plList) {
        // 再次確認userKey相同
        if (!isCurrentUserOwn(plVo)) {
          LogUtils.d(TAG, "Not current user log: %1$s", plVo.toString());
          continue;
        }

        // Only logs without a PointLogKey add their client point to the stored total. For example,
        // stored 100 plus unsent logs of +5 and -3 gives 102.
        if (isNeedUpdate(plVo)) {
          // refresh user point from user logs when log is in local cache.
          cacheVo.setPoint(cacheVo.getPoint() + plVo.getClientPoint());
        } else {
          LogUtils.d(TAG, "Log is in server: %1$s", plVo.toString());
        }
      }

    }

    long afterPoint = cacheVo.getPoint();
    LogUtils.d(TAG, "Point: %1$s -> %2$s", beforePoint, afterPoint);
    
    return cacheVo;
  }

  /**
   * 更新userPoint.
   * 
   * @param userPointMap
   * @param upVo
   * @return boolean
   */
  protected static synchronized boolean updateUserPoint(
      final Map<String, UserPointVO> userPointMap, UserPointVO upVo) {
    boolean result = false;

    if (upVo == null) {
      LogUtils.d(TAG, "User point is null, can't update");
    } else {
      // The entry is keyed by upVo's own UserKey and replaces any earlier entry for that user.
      String key = upVo.getUserKey();
      userPointMap.put(key, upVo);
      
      result = true;
    }

    return result;
  }

  /**
   * Collects the current user's logs that have no PointLogKey yet. The same objects held in the
   * map are returned, and the list is empty when none qualify.
   */
  protected synchronized List<PointLogVO> beforeSync(final Map<String, List<PointLogVO>> pointLogMap) {
    List<PointLogVO> result = new ArrayList<PointLogVO>();

    Collection<List<PointLogVO>> plCols = pointLogMap.values();
    Iterator<List<PointLogVO>> plIter = plCols.iterator();
    while (plIter.hasNext()) {
      List<PointLogVO> plList = plIter.next();
      for (int i = 0; i < plList.size(); i++) {
        PointLogVO plVo = plList.get(i);
        if (isCurrentUserOwn(plVo) && isNeedUpdate(plVo)) {
          result.add(plVo);
        }
      }

    }

    return result;
  }

  /**
   * Read user point json string detail from the specify file.<br/>
   * 
   * @param context
   * @param userPointMap
   * @param fileName
   *          - in params, the name of savefile
   */
  protected synchronized boolean restoreUserPoint(Context context,
      Map<String, UserPointVO> userPointMap, String fileName) {
    // Get user IMEI
    String imei = MoaiCitySdkUtils.getIMEI(context);

    FileInputStream fin = null;
    try {
      // Clear all cache user
      userPointMap.clear();

      fin = context.openFileInput(fileName);

      String json = IOUtils.toString(fin, "UTF-8");
      if (json == null) {
        LogUtils.i(TAG, "First init, No multi user poing could be loaded");
        return false;
      }

      // The file is decrypted with the device IMEI, so its content must have been written for this
      // device.
      String plainJson = StringUtils.decrypt(imei, json);

      JSONArray jsonArray = new JSONArray(plainJson);
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        if (jsonObject != null) {
          UserPointVO upVo = new UserPointVO();
          upVo.fromJSON(jsonObject);

          String key = upVo.getUserKey();
          // If two entries share a UserKey, the later one wins.
          userPointMap.put(key, upVo);
        }

      }
      LogUtils.i(TAG, "Load multi user point from file %1$s, user: %2$s", fileName,
          userPointMap.size());

      // Returns true even when the file holds an empty array.
      return true;
    } catch (FileNotFoundException ex) {
      // First init
    } catch (Exception e) {
      LogUtils.e(TAG, "", e);
    } finally {
      IOUtils.closeQuietly(fin);
    }

    return false;
  }

  /**
   * Read all multi user's point logs from the specify file.<br/>
   * 
   * @param context
   * @param pointLogMap
   * @param fileName
   */
  protected synchronized void restorePointLog(Context context,
      Map<String, List<PointLogVO>> pointLogMap, String fileName) {
    // Get user IMEI
    String imei = MoaiCitySdkUtils.getIMEI(context);

    FileInputStream fin = null;
    try {
      // Cleared first, as in restoreUserPoint, so any failure leaves no logs loaded.
      pointLogMap.clear();

      fin = context.openFileInput(fileName);

      String json = IOUtils.toString(fin, "UTF-8");
      if (json == null) {
        return;
      }

      String plainJson = StringUtils.decrypt(imei, json);

      JSONArray jsonArray = new JSONArray(plainJson);
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        if (jsonObject != null) {
          PointLogVO plVo = new PointLogVO();
          plVo.fromJSON(jsonObject);

          // Each log is keyed by its own userKey, so the logs of every user are restored, not only
          // the current one.
          String key = UserPointPool.getUniqueKey(plVo.getUserKey(), plVo);
          List<PointLogVO> plList = pointLogMap.get(key);
          if (plList == null) {
            plList = new ArrayList<PointLogVO>();
            plList.add(plVo);
            pointLogMap.put(key, plList);
          } else {
            // 購買及賣出紀錄，每個產品獨立，不做判斷
            String type = plVo.getPointType();
            // Buy and sell logs may repeat under one key and are deduplicated only by matching key
            // and log time.
            if ("01".equals(type) || "03".equals(type)) {
              PointLogVO foundVo = UserPointPool.isPointLogExist(plList, plVo);
              if (foundVo == null) {
                plList.add(plVo);
              }
            }
            // 其他紀錄，判斷看是否已加入cache.
            else {
              // For other types, a later log whose key already has an entry is dropped.
              if (plList.isEmpty()) {
                PointLogVO foundVo = UserPointPool.isPointLogExist(plList, plVo);
                if (foundVo == null) {
                  plList.add(plVo);
                }
              } else {
                LogUtils.d(TAG, "Drop PointLog: %1$s", plVo.toString());
              }
            }
          }

        }

      }
      // This counts keys, not individual logs.
      LogUtils.d(TAG, "Load %1$s point logs from preference", pointLogMap.size());

    } catch (FileNotFoundException ex) {
      // First init;
      LogUtils.d(TAG, LogUtils.getStackTrace(ex));
    } catch (Exception e) {
      LogUtils.e(TAG, "", e);
    } finally {
      IOUtils.closeQuietly(fin);
    }

  }

  /**
   * Invoke Service to do this work.
   * 
   * @param context
   * @param userPointMap
   * @param json1FileName
   * @param pointLogMap
   * @param json2FileName
   */
  protected static synchronized void save(Context context,
      final Map<String, UserPointVO> userPointMap, final String json1FileName,
      final Map<String, List<PointLogVO>> pointLogMap, final String json2FileName) {
    StopWatchUtils u = StopWatchUtils.init("Save UserPoint");
    String json1 = null;
    String json2 = null;

    try {
      /* UserPoint */
      if (!userPointMap.isEmpty()) {
        u.start("UserPoint");

        JSONArray jsonArray = new JSONArray();
        Collection<UserPointVO> plCols = userPointMap.values();
        Iterator<UserPointVO> plIter = plCols.iterator();
        while (plIter.hasNext()) {
          UserPointVO upVo = plIter.next();

          jsonArray.put(upVo.toJSON());
        }

        u.start("Encrypt");
        json1 = jsonArray.toString();
        LogUtils.d(TAG, "Save %1$s user points to file: %2$s", userPointMap.size(), json1FileName);
      }

      /* PointLog */
      if (!pointLogMap.isEmpty()) {
        u.start("PointLog");

        JSONArray jsonArray = new JSONArray();
        Collection<List<PointLogVO>> plCols = pointLogMap.values();
        Iterator<List<PointLogVO>> plIter = plCols.iterator();
        while (plIter.hasNext()) {
          List<PointLogVO> plList = plIter.next();
          for (PointLogVO uiVo : plList) {

            jsonArray.put(uiVo.toJSON());
          }

        }

        u.start("Encrypt");
        json2 = jsonArray.toString();
        // The size logged is the number of keys, not the number of logs.
        LogUtils.d(TAG, "Save %1$s point log to file: %2$s", pointLogMap.size(), json2FileName);
      }

      /*
       * IO, 交由service寫入檔案
       */
      u.start("Service");
      // MoaiCityService does the file write through the PERSISTENCE action, so this method returns
      // before anything is on disk.
      Intent i = new Intent(context, MoaiCityService.class);
      i.setAction("moaicity.intent.action.PERSISTENCE");
      i.putExtra("moaicity.intent.extra.json", json1);
      i.putExtra("moaicity.intent.extra.filename", json1FileName);
      i.putExtra("moaicity.intent.extra.json2", json2);
      i.putExtra("moaicity.intent.extra.filename2", json2FileName);
      context.startService(i);

    } catch (Exception e) {
      LogUtils.e(TAG, "", e);
    }

    u.stopAndPrint(TAG);
  }

  /**
   * Client put() operation.
   * 
   * @param context
   * @param pointLogMap
   * @param plVo
   * @return boolean
   */
  protected static synchronized boolean updatePointLog(Context context,
      final Map<String, List<PointLogVO>> pointLogMap, PointLogVO plVo) {
    boolean updated = false;

    if (plVo != null) {

      // 購買及賣出
      if ("01".equals(plVo.getPointType()) || "03".equals(plVo.getPointType())) {
        // A buy or sell log is stored only if a UserItem exists with the same log time. Otherwise
        // it is rejected with false.
        boolean isExist = UserItemPool.isUserItemExist(plVo.getLogTime());
        if (!isExist) {
          LogUtils.d(TAG, "Cannot find UserItem for this PointType: %1$s, ProductCode: %2$s",
              plVo.getPointType(), plVo.getProductCode());
          return updated;
        }
      }

      String key = getUniqueKey(plVo);
      List<PointLogVO> foundList = pointLogMap.get(key);

      // A log matching an existing key and log time updates that object in place. A different log
      // time is appended.
      if (foundList == null || foundList.isEmpty()) {
        List<PointLogVO> items = new ArrayList<PointLogVO>();
        items.add(plVo);
        pointLogMap.put(key, items);
      } else {
        PointLogVO foundVo = isPointLogExist(foundList, plVo);
        if (foundVo == null) {
          foundList.add(plVo);
        } else {
          foundVo.copy(plVo);
        }

      }

      updated = true;
    }

    return updated;
  }

  /**
   * 是否存在該PointLog. 比對Unique Key及LogTime.
   * 
   * @param plList
   * @param plVo
   * @return PointLogVO
   */
  protected static PointLogVO isPointLogExist(List<PointLogVO> plList, PointLogVO plVo) {
    // Returns null for a null list, a null log or an empty list.
    if (plList == null || plVo == null || plList.isEmpty()) {
      return null;
    }

    String key = getUniqueKey(plVo.getUserKey(), plVo);
    for (int i = 0; i < plList.size(); i++) {
      PointLogVO vo = plList.get(i);

      // 一次比對到Key和Ts.
      String listKey = getUniqueKey(vo.getUserKey(), vo);
      // A match needs the same unique key and the same log time.
      if (listKey.equals(key) && vo.getLogTime() == plVo.getLogTime()) {
        // This point log is u need.
        return vo;
      }

    }
    return null;
  }

}
