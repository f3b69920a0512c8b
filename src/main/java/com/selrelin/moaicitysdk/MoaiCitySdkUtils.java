/*
 * Keeps the SDK's notion of the current user and drives data sync, local persistence and a few
 * game-point rules. The current user is identified by mCurrentUserKey, which is looked up in
 * UserPool, saved under the preference "moaicity.user_key" and restored at startup. Sign-up, login
 * and restore walk mSyncList, so the registered pools update, restore or sync in one fixed order.
 * syncData picks a member or guest sync, posts the request with ApiUtils and hands the parsed
 * SyncResponseVO to each pool's afterSync. Files are encrypted with the device IMEI as key, and a
 * helper loaded by reflection supplies stores and point events.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;

import com.selrelin.common.utils.ApiUtils;
import com.selrelin.common.utils.FileUtils;
import com.selrelin.common.utils.HttpUtils;
import com.selrelin.common.utils.IOUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StopWatchUtils;
import com.selrelin.common.utils.StringUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.vo.ExtGameVO;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.GamesVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserGamePropVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;
import com.selrelin.moaicitysdk.vo.UserVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoaiCitySdkUtils {

    private static final String TAG = MoaiCitySdkUtils.class.getSimpleName();

    /**
     * Fallback id that getIMEI returns when the system gives none; because getIMEI is also the
     * encryption key, data written under this value has to be read back under it too.
     */
    private static final String DEFAULT_IMEI = "012345678901234";

    /**
     * Set by initHelperClass and left null if loading fails, so getProducts and
     * detectMoreGamesEvent need initHelperClass to have succeeded before they run.
     */
    private static MoaiCitySdkHelperIntf mHelperIntf = null;

    /**
     * Shared request parameters, cleared and refilled on every sync; member sync puts its single
     * "sync" pair here and guest sync sends it empty.
     */
    private static List<Pair<String, String>> param = new ArrayList<Pair<String, String>>(1);

    /**
     * Shared header list that prepareApiHeader refills at each sync; it is reused across calls, so
     * the lock on syncData keeps two syncs from clearing each other's headers.
     */
    private static List<Header> headerList = new ArrayList<Header>();

    /**
     * Every pool that takes part in member sync, sign-up, login and restore; list order is the
     * order of the beforeSync, afterSync, updateDefaultUserLog and restore calls.
     */
    private static final List<SyncableIntf<SyncRequestVO, SyncResponseVO>> mSyncList = new ArrayList<SyncableIntf<SyncRequestVO, SyncResponseVO>>();
    /**
     * Subset used for guest sync: only the message and custom-property pools get afterSync when no
     * member is logged in.
     */
    private static final List<SyncableIntf<SyncRequestVO, SyncResponseVO>> mGuestSyncList = new ArrayList<SyncableIntf<SyncRequestVO, SyncResponseVO>>();

    /**
     * Key of the current user in UserPool; "IamGuest" stands for the guest, and saveCurrentUser
     * and restoreCurrentUser turn null into that value.
     */
    private static String mCurrentUserKey;

    static
    {
        // UserPool comes first, so the user record is handled before the pools holding that user's
        // items, points and properties.
        mSyncList.add(UserPool.getInstance());
        mSyncList.add(UserItemPool.getInstance());
        mSyncList.add(UserPointPool.getInstance());
        mSyncList.add(UserPurchasePool.getInstance());
        mSyncList.add(UserMoaiPointPool.getInstance());
        mSyncList.add(UserAchievementPool.getInstance());
        mSyncList.add(UserGamePropPool.getInstance());
        mSyncList.add(UserMsgPool.getInstance());
        mSyncList.add(CustomPropPool.getInstance());

        mGuestSyncList.add(UserMsgPool.getInstance());
        mGuestSyncList.add(CustomPropPool.getInstance());
    }

    /**
     * All members are static; no instances are made.
     */
    private MoaiCitySdkUtils()
    {

    }

    /**
     * Loads the helper by reflection, calls its static getInstance and then init; an app with
     * package com.example.game needs the class com.example.game.MoaiCitySdkHelper. Once a helper
     * is held, later calls return early.
     */
    static void initHelperClass(final Context context)
    {
        // Load MoaiCity Helper
        if (mHelperIntf != null)
        {
            // Helper is already loaded;
            LogUtils.d(TAG, "MoaiCity SDK Helper Loaded");
            return;
        }

        String className = context.getPackageName() + "." + "MoaiCitySdkHelper";
        LogUtils.d(TAG, "Load MoaiCity SDK Helper Class: %1$s", className);
        try
        {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName(className);
            @SuppressWarnings("rawtypes")
            Method m = c.getMethod("getInstance");
            // invoke with a null target works only because getInstance is static; a result that
            // does not implement MoaiCitySdkHelperIntf fails the cast and is caught below.
            mHelperIntf = (MoaiCitySdkHelperIntf) m.invoke(null);
            mHelperIntf.init(context);
        }
        catch (Exception e)
        {
            // Any failure, such as a missing class, no getInstance method or the wrong type, is
            // only logged and the SDK goes on without a helper.
            LogUtils.e(TAG, "Cannot load %1$s, do you miss it?", e, className);
        }
    }

    public static MoaiCitySdkHelperIntf getHelper()
    {
        return mHelperIntf;
    }

    /**
     * Stores the user in UserPool without checking the result, makes it current, persists its key
     * and lets every pool in mSyncList record it as its default user.
     */
    public static void userSignUp(final Context context, final UserVO user)
    {
        ExtUserVO uVo = new ExtUserVO(user);
        UserPool.getInstance().updateUser(context, uVo);
        mCurrentUserKey = uVo.getUserKey();

        // Current User is Sign up, Save record to our SharePreference
        saveCurrentUser(context);

        // Store default User SharePreference Manager
        List<SyncableIntf<SyncRequestVO, SyncResponseVO>> sList = mSyncList;
        for (int i = 0; i < sList.size(); i++)
        {
            SyncableIntf<SyncRequestVO, SyncResponseVO> s = sList.get(i);
            s.updateDefaultUserLog(context);
        }
    }

    /**
     * Works like userSignUp, but a failed UserPool.updateUser returns false before anything
     * changes, so the previous current user and stored key stay in place.
     */
    public static boolean userLogin(final Context context, final UserVO user)
    {
        ExtUserVO uVo = new ExtUserVO(user);
        boolean isSuccess = UserPool.getInstance().updateUser(context, uVo);
        if (!isSuccess)
        {
            return false;
        }
        mCurrentUserKey = uVo.getUserKey();

        // Current User is logged in, Save record to our SharePreference
        saveCurrentUser(context);

        // Store default User SharePreference Manager
        List<SyncableIntf<SyncRequestVO, SyncResponseVO>> sList = mSyncList;
        for (int i = 0; i < sList.size(); i++)
        {
            SyncableIntf<SyncRequestVO, SyncResponseVO> s = sList.get(i);
            s.updateDefaultUserLog(context);
        }
        
        return true;
    }

    /**
     * Switch Current User, (e.g. Guest -> Member -> Original Member -> Guest)
     * 
     * @param uVo
     */
    static void switchCurrentUser(final Context context, final ExtUserVO uVo)
    {
        // The log reads the old user through getUser before the key changes. Only the in-memory
        // key is switched; the stored "moaicity.user_key" keeps its value until saveCurrentUser
        // runs.
        LogUtils.d(TAG, "SwitchCurrentUser: %1$s -> %2$s", getUser().getNickname(), uVo.getNickname());
        UserPool.getInstance().updateUser(context, uVo);
        mCurrentUserKey = uVo.getUserKey();
    }

    /**
     * Removes only the stored key; mCurrentUserKey keeps its value in this process, and the next
     * restoreCurrentUser finds no key and falls back to the "moaicity.auth_token" path.
     */
    static void userLogout(final Context context)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().remove("moaicity.user_key").commit();
    }

    static void saveCurrentUser(final Context context)
    {
        // A null key is saved as the guest value, so restoreCurrentUser later finds a non-empty
        // key and takes its early return.
        if (mCurrentUserKey == null)
        {
            mCurrentUserKey = "IamGuest";
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the key is on disk when this method returns.
        pref.edit().putString("moaicity.user_key", mCurrentUserKey).commit();
    }

    public static ExtUserVO getUser()
    {
        // Fallback chain: the current key, then the pool's first user, then the guest user, so a
        // missing or stale key still yields a user record.
        ExtUserVO uVo = UserPool.getInstance().getUser(mCurrentUserKey);
        if (uVo == null)
        {
            uVo = UserPool.getInstance().getFirstUser();
            if (uVo == null)
            {
                uVo = UserPool.getInstance().getGuestUser();
            }
        }

        return uVo;
    }

    /**
     * 密碼長度必需為 6~20 字元
     * 
     * @param nickname
     * @return
     */
    public static boolean isValidPassword(final String nickname)
    {
        // Only the length is checked, so any characters are allowed: "abcdef" (6) passes, while
        // "abcde" (5) and a 21-character string fail. A null argument throws on length().
        if (nickname.length() < 6 || nickname.length() > 20)
        {
            return false;
        }

        return true;
    }

    /**
     * 帳號必需為 a~z or A~Z, 數字, _ 或 -, 長度 6~15
     * 
     * @param nickname
     * @return
     */
    public static boolean isValidNickname(final String nickname)
    {
        // CASE_INSENSITIVE lets letters of either case through, plus digits, underscore and
        // hyphen: "Player_01" passes, while "abc" (too short) and "bad.name" (dot) fail.
        String regEx = "^[a-z0-9_-]{6,15}$"; // 規則
        Pattern p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE); // 不分大小寫比對
        Matcher m = p.matcher(nickname); // 比對字串

        return m.matches();
    }

    public static boolean isValidEmailAddress(final String emailAddress)
    {
        String regEx = "^[\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Z]{2,}$"; // 規則
        Pattern pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE); // 不分大小寫比對
        Matcher matcher = pattern.matcher(emailAddress); // 比對字串

        return matcher.matches();
    }

    /**
     * Hands a SYNC intent to MoaiCityService; startService returns without waiting for the
     * service.
     */
    public static void startSync(final Context context)
    {
        Intent i = new Intent(context, MoaiCityService.class);
        i.setAction("moaicity.intent.action.SYNC");
        context.startService(i);
    }

    /**
     * Picks the sync by the current user's login state: members go through syncMemberData and
     * guests through syncGuestData. The class-level lock keeps two syncs from using the static
     * param and headerList at the same time.
     */
    public synchronized static boolean syncData(final Context context)
    {
        boolean success = false;
        // do/while(false) forms a single block that break can leave early.
        do
        {
            ExtUserVO uVo = getUser();
            if (uVo.isLogin())
            {
                success = syncMemberData(context);
                break;
            }

            // Guest is login
            success = syncGuestData(context);

        }
        while (false);

        return success;
    }

    /**
     * Posts the "sync" JSON to the secure URL with the member's auth headers and passes the parsed
     * reply to afterSync on every pool in mSyncList. Any exception from the network, JSON parsing
     * or a pool is logged and gives false, and pools after a failing one do not get the reply.
     */
    private static boolean syncMemberData(final Context context)
    {
        boolean success = false;
        StopWatchUtils s = StopWatchUtils.init("MemberSync");
        try
        {
            do
            {
                s.start("Login");
                ExtUserVO user = getUser();
                // Checked again so this method never sends a member request for a guest record.
                if (!user.isLogin())
                {
                    LogUtils.d(TAG, "User doesn't login, can't sync");
                    break;
                }

                // Call Web Service
                s.start("Param");
                param.clear();
                // The value is the JSON built by getParamValue; it is null if building that JSON
                // failed.
                param.add(Pair.create("sync", getParamValue(context)));

                s.start("Header");
                headerList.clear();
                prepareApiHeader(headerList, context);

                s.start("Request");

                // The action name "sync" is appended directly to the base URL that ApiUtils
                // returns.
                String apiURL = MoaiCitySdkUtils.getSecureApiURL(context) + "sync";

                String responseString = ApiUtils.callApi(apiURL, headerList, param);
                s.start("Json");
                SyncResponseVO vo = new SyncResponseVO();
                // A reply that is not a JSON object throws JSONException here and is caught below,
                // so no pool sees that reply.
                vo.fromJSON(new JSONObject(responseString));

                s.start("Login(" + user.isLogin() + ")");

                // Handle AfterSync
                List<SyncableIntf<SyncRequestVO, SyncResponseVO>> sList = mSyncList;
                for (int i = 0; i < sList.size(); i++)
                {
                    SyncableIntf<SyncRequestVO, SyncResponseVO> syncable = sList.get(i);
                    // Each pool gets its own stopwatch label, for example
                    // "AfterSync(2:UserPointPool)" for the third entry, so the printed timings
                    // show which pool took the time.
                    s.start("AfterSync(" + i + ":" + syncable.getClass().getSimpleName() + ")");
                    syncable.afterSync(context, vo);
                }

                success = true;
            }
            while (false);
        }
        catch (Exception e)
        {
            LogUtils.d(TAG, LogUtils.getStackTrace(e));

        }
        finally
        {
            // Runs on success, early break and exception alike, so the timings are always printed.
            s.stopAndPrint(TAG);
        }

        return success;
    }

    /**
     * Guest version of the sync: it posts with no parameters to the plain URL plus "guestsync" and
     * gives the reply only to the pools in mGuestSyncList. It returns false when a member is
     * logged in and, like the member sync, logs any exception and returns false.
     */
    private static boolean syncGuestData(final Context context)
    {
        boolean success = false;
        StopWatchUtils s = StopWatchUtils.init("GuestSync");
        try
        {
            do
            {
                // 有註冊成為會員就不做sync
                s.start("Login");
                ExtUserVO user = getUser();
                if (user.isLogin())
                {
                    LogUtils.d(TAG, "User login, can't sync");
                    break;
                }

                // Call Web Service
                s.start("Param");
                param.clear();

                s.start("Header");
                headerList.clear();
                // With no logged-in member, prepareApiHeader passes a null token.
                prepareApiHeader(headerList, context);

                s.start("Request");
                String apiURL = MoaiCitySdkUtils.getApiURL(context) + "guestsync";

                String responseString = ApiUtils.callApi(apiURL, headerList, param);
                s.start("Json");
                SyncResponseVO vo = new SyncResponseVO();
                vo.fromJSON(new JSONObject(responseString));

                // Handle Sync
                s.start("Sync");
                List<SyncableIntf<SyncRequestVO, SyncResponseVO>> sList = mGuestSyncList;
                for (int i = 0; i < sList.size(); i++)
                {
                    SyncableIntf<SyncRequestVO, SyncResponseVO> syncable = sList.get(i);
                    s.start("AfterSync(" + i + ":" + syncable.getClass().getSimpleName() + ")");
                    syncable.afterSync(context, vo);
                }

                success = true;
            }
            while (false);
        }
        catch (Exception e)
        {
            LogUtils.d(TAG, LogUtils.getStackTrace(e));
        }
        finally
        {
            s.stopAndPrint(TAG);
        }

        return success;
    }

    /**
     * Fills outHeaderList through ApiUtils and passes the auth token only for a logged-in user,
     * null otherwise; the sync methods clear the list before calling it.
     */
    public static void prepareApiHeader(List<Header> outHeaderList, Context context)
    {
        ExtUserVO uVo = getUser();
        if (uVo.isLogin())
        {
            ApiUtils.prepareApiHeader(outHeaderList, context, uVo.getAuthToken());
        }
        else
        {
            ApiUtils.prepareApiHeader(outHeaderList, context, null);
        }
    }

    /**
     * Builds the JSON body of a member sync: the current user with the device IMEI and locale set,
     * then whatever each pool in mSyncList adds in beforeSync. Returns null if a JSONException
     * occurs.
     */
    private static String getParamValue(Context context)
    {
        String s = null;
        try
        {
            SyncRequestVO ssVo = new SyncRequestVO();

            ExtUserVO user = getUser();

            // 必需要求IMEI, 避免改完Profile或是切換User會發生無IMEI的問題
            String imei = SysUtils.getIMEI(context);
            if (!TextUtils.isEmpty(imei))
            {
                // An empty IMEI leaves the user's earlier value in place instead of clearing it.
                user.setIMEI(imei);
            }
            // The default locale as a string, for example "en_US" or "zh_TW".
            user.setLocale(Locale.getDefault().toString());

            ssVo.setUser(user);

            // Handle BeforeSync
            List<SyncableIntf<SyncRequestVO, SyncResponseVO>> sList = mSyncList;
            for (SyncableIntf<SyncRequestVO, SyncResponseVO> sVo : sList)
            {
                sVo.beforeSync(context, ssVo);
            }

            LogUtils.d(TAG, ssVo.toString());

            // Only JSONException is caught here; other exceptions from a pool's beforeSync reach
            // syncMemberData, which logs them and returns false.
            s = ssVo.toJSON().toString();
        }
        catch (JSONException e)
        {
            LogUtils.e(TAG, "", e);
        }

        return s;
    }

    /**
     * Never returns empty, because it falls back to DEFAULT_IMEI. The result is the key for
     * writeFile, readJSONArray and the legacy user data in restoreCurrentUser.
     */
    public static String getIMEI(Context context)
    {
        String imei = SysUtils.getIMEI(context);
        if (TextUtils.isEmpty(imei))
        {
            // Use Default IMEI 012345678901234
            imei = DEFAULT_IMEI;
        }
        return imei;
    }

    /**
     * Gets the store from the helper and, for each product, sets buyable and sellable counts from
     * the items the user holds. Returns null when the helper has no such store and returns a null
     * or empty list unchanged.
     */
    public static List<ExtProductVO> getProducts(String storeCode)
    {
        LogUtils.d(TAG, "getProducts %1$s", storeCode);

        ExtStoreVO sVo = getHelper().getStore(storeCode);

        if (sVo == null)
        {
            return null;
        }

        LogUtils.d(TAG, "getProducts2 %1$s", storeCode);

        List<ExtProductVO> pList = sVo.getExtProductList();
        if (pList == null || pList.isEmpty())
        {
            return pList;
        }
        LogUtils.d(TAG, "Product Count %1$s", pList.size());

        for (int i = 0; i < pList.size(); i++)
        {
            ExtProductVO pVo = pList.get(i);

            // 因可售作底線的關係, 如果可售>持有, 表示可買的數量 = 持有數, 可售數量 = 可售-持有
            int userItemCount = UserItemPool.getUserItemCount(pVo.getProductCode());
            // Buyable is capped by what the user holds, and sellable is the rest of the product
            // count: count 5 with 3 held gives buyable 3 and sellable 2; with 8 held it gives
            // buyable 5 and sellable 0.
            int buyableCount = (int) Math.min(userItemCount, pVo.getCount());
            int sellableCount = (int) (pVo.getCount() - buyableCount);

            // This logs the values from before the setters below.
            LogUtils.d(TAG, "Product @ %1$s, ProductCode: %2$s, Buyable: %3$s, Sellable: %4$s", storeCode, pVo.getProductCode(), pVo.getBuyableCount(),
                    pVo.getSellableCount());

            pVo.setBuyableCount(buyableCount);
            pVo.setSellableCount(sellableCount);
        }

        return pList;
    }

    /**
     * 使用一般網址
     * 
     * @param context
     * @return
     */
    public static String getApiURL(Context context)
    {
        return ApiUtils.getApiURL(context);
    }

    /**
     * 使用一般網址加上SSL
     * 
     * @param context
     * @return
     */
    public static String getSecureApiURL(Context context)
    {
        return ApiUtils.getSecureApiURL(context);
    }

    /**
     * Sets the current user key first, so it is in place when each pool in mSyncList restores, in
     * list order.
     */
    public static void restore(Context context)
    {
        // Restore Current User
        restoreCurrentUser(context);

        List<SyncableIntf<SyncRequestVO, SyncResponseVO>> sList = mSyncList;
        for (int i = 0; i < sList.size(); i++)
        {
            SyncableIntf<SyncRequestVO, SyncResponseVO> s = sList.get(i);
            s.restore(context);
        }

    }

    /**
     * Sources are tried in order: the stored "moaicity.user_key", then the legacy encrypted user
     * under "moaicity.auth_token", then the guest. Any key chosen after the first source is
     * written back, so the next start takes the early return.
     */
    private static void restoreCurrentUser(Context context)
    {
        ExtUserVO user = null;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String userKey = pref.getString("moaicity.user_key", null);

        if (!TextUtils.isEmpty(userKey))
        {
            mCurrentUserKey = userKey;
            LogUtils.i(TAG, "Find current user: %1$s", userKey);
            return;
        }

        // 沒有儲存Current User, Switch User Pool to NULL ==> 從舊的地方讀資料
        user = new ExtUserVO();

        String userJSON = pref.getString("moaicity.auth_token", null);
        if (userJSON == null)
        {
            // 連舊的都沒有, 表示完全沒有User, 把Current User指向舊的Guest
            LogUtils.i(TAG, "First init, Current User not found, use Guest instead");
            mCurrentUserKey = "IamGuest";
        }
        else
        {
            // Old User Exist

            try
            {
                // Legacy data is decrypted with the IMEI key; any decrypt or parse failure lands
                // in the catch and picks the guest.
                String json = StringUtils.decrypt(getIMEI(context), userJSON);
                user.fromJSON(new JSONObject(json));
                if (TextUtils.isEmpty(user.getUserKey()))
                {
                    // 有舊的User但是沒有某User, 表示從舊的資料裡面抓到User Pool為可能性最小
                    mCurrentUserKey = "IamGuest";
                    LogUtils.i(TAG, "First switch to User Pool, but user doesn't login, use Guest instead");
                }
                else
                {
                    mCurrentUserKey = user.getUserKey();
                    LogUtils.i(TAG, "Load old user data, Nickname: %1$s", user.getNickname());
                }
            }
            catch (Exception e)
            {
                mCurrentUserKey = "IamGuest";
                LogUtils.e(TAG, "", e);
            }
        }

        // Guard so null is never written as the stored key.
        if (mCurrentUserKey == null)
        {
            mCurrentUserKey = "IamGuest";
        }
        // Once this is written, the legacy path is read only once; later starts return early on
        // the stored key.
        pref.edit().putString("moaicity.user_key", mCurrentUserKey).commit();
    }

    /**
     * Always return new cache file path(original file maybe not exist)
     * 
     * @param context
     * @param url
     * @return
     */
    public static String getCacheFilePath(Context context, String url)
    {
        File dir = context.getCacheDir();
        return dir.getPath() + File.separator + urlToLocalFileName(url);
    }

    /**
     * 如果Cache File不存在, 回傳null
     * 
     * @param context
     * @param url
     * @return
     */
    public static File getCacheFile(Context context, String url)
    {
        String path = getCacheFilePath(context, url);
        File f = new File(path);
        if (!f.exists())
        {
            f = null;
        }
        return f;
    }

    private static String urlToLocalFileName(String url)
    {
        // The name is the URL's String.hashCode in decimal, which can be negative and then starts
        // with a minus sign; the extension comes from FileUtils.getExtension on the whole URL.
        String fileName = String.valueOf(url.hashCode());
        String ext = FileUtils.getExtension(url);

        fileName += "." + ext;
        return fileName;
    }

    /**
     * 快取圖片檔
     * 
     * @param context
     * @param url
     */
    public static void downloadFile(Context context, String url)
    {

        // Downloads at most once per URL: an empty URL, or a URL whose cache file already exists,
        // returns early, and otherwise HttpUtils.toFile writes to the cache path. Failures are
        // only logged, so callers never see an exception.
        try
        {
            if (TextUtils.isEmpty(url))
            {
                LogUtils.d(TAG, "ICON URL Empty: %1$s", url);
                return;
            }

            File f = getCacheFile(context, url);
            if (f != null)
            {
                // Cache File Exist
                LogUtils.d(TAG, "ICON exist %1$s", f.getPath());
                return;
            }

            String localPath = getCacheFilePath(context, url);
            HttpUtils.toFile(url, localPath, context);
            LogUtils.d(TAG, "Save File from %1$s -> %2$s", url, localPath);

        }
        catch (Exception e)
        {
            LogUtils.e(TAG, "", e);
        }

    }

    /**
     * Encrypts json with the IMEI key and writes it to the app-private file of that name; a null
     * json or filename writes nothing. The stopwatch prints and the stream is closed in finally,
     * whether or not the write succeeded.
     */
    public static void writeFile(Context context, final String json, String filename)
    {
        String imei = MoaiCitySdkUtils.getIMEI(context);
        StopWatchUtils u = StopWatchUtils.init("PersistenceService");
        FileOutputStream out = null;
        try
        {
            do
            {
                if (json == null)
                {
                    break;
                }
                if (filename == null)
                {
                    break;
                }

                u.start("Encrypt");
                String encryptText = StringUtils.encrypt(imei, json);

                u.start("Open");
                // MODE_PRIVATE truncates an existing file, so each call replaces the whole content
                // instead of appending.
                out = context.openFileOutput(filename, Context.MODE_PRIVATE);

                u.start("Write");
                IOUtils.write(encryptText, out, "UTF-8");

                LogUtils.d(TAG, "Write %1$s bytes to %2$s", encryptText.length(), filename);
            }
            while (false);
        }
        catch (Exception e)
        {
            LogUtils.e(TAG, "Save Persistence Data exception", e);
        }
        finally
        {
            u.stopAndPrint(TAG);

            IOUtils.closeQuietly(out);
        }
    }

    /**
     * The JSON array that writeFile left in the file, decrypted; empty while there is no file yet.
     */
    static JSONArray readJSONArray(Context context, String filename) throws Exception
    {
        FileInputStream fin = null;
        try
        {
            // A missing file means nothing has been persisted yet, and content that
            // IOUtils.toString returns as null also gives an empty array; any other read, decrypt
            // or JSON error is thrown to the caller.
            fin = context.openFileInput(filename);
            String json = IOUtils.toString(fin, "UTF-8");
            return json == null ? new JSONArray() : new JSONArray(StringUtils.decrypt(getIMEI(context), json));
        }
        catch (FileNotFoundException e)
        {
            // First init
            return new JSONArray();
        }
        finally
        {
            IOUtils.closeQuietly(fin);
        }
    }

    /**
     * Hands the json to MoaiCityService, which writes it with writeFile (action PERSISTENCE).
     */
    static void persist(Context context, String json, String filename)
    {
        // startService returns before the service handles the intent, so a readJSONArray right
        // after this may still see the earlier content.
        Intent i = new Intent(context, MoaiCityService.class);
        i.setAction(MoaiCitySdkConsts.ACTION_PERSISTENCE);
        i.putExtra(MoaiCitySdkConsts.EXTRA_JSON, json);
        i.putExtra(MoaiCitySdkConsts.EXTRA_FILENAME, filename);
        context.startService(i);
    }

    public static String getEarnGameCoinPointEventCode(String packageName)
    {
        // Dots become underscores: "com.example.game" gives "more_game_com_example_game".
        return "more_game_" + packageName.replace(".", "_");
    }

    /**
     * Reads the cached game list stored under "moaicity.games"; returns null when it is absent,
     * empty or not valid JSON.
     */
    public static GamesVO getServerGames(Context context)
    {
        GamesVO games = null;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Retrieve more games from prefer
        String gamesJSON = sp.getString("moaicity.games", null);
        if (!TextUtils.isEmpty(gamesJSON))
        {
            try
            {
                games = new GamesVO(new JSONObject(gamesJSON));
            }
            catch (JSONException e)
            {
                LogUtils.e(TAG, "", e);
            }
        }
        return games;
    }

    /**
     * 用類似於Bundle Identifier 去抓取App是否為MoaiSlots
     * 
     * @param context
     * @return
     */
    public static boolean isMoaiSlots(Context context)
    {
        // This is a prefix test, so any package name that begins with this string counts.
        return context.getPackageName().startsWith("com.selrelin.moaislots");
    }

    /**
     * The balance is the "coins" game property parsed as a long; a missing property, an empty
     * value or unparsable text gives 0.
     */
    public static long getMoaiSlotsCoins()
    {
        long coins = 0;

        UserGamePropVO vo = UserGamePropPool.getUserGameProp("coins");
        if (vo == null)
        {
            return coins;
        }
        String v = vo.getPropValue();
        if (TextUtils.isEmpty(v))
        {
            return coins;
        }
        try
        {
            coins = Long.parseLong(v);
        }
        catch (NumberFormatException e)
        {
            LogUtils.e(MoaiCityActivity.TAG, "Parse MoaiSlots Coins Error, Coin Value: %1$s", e, vo.getPropValue());
        }
        return coins;
    }

    /**
     * Reads, adds and writes the "coins" property: 100 held plus 25 stores "125". A stored value
     * that fails to parse counts as 0, so the sum starts from the added amount.
     */
    public static void addMoaiSlotsCoins(Context context, long point)
    {
        long coins = getMoaiSlotsCoins();
        long newCoins = coins + point;
        UserGamePropPool.setUserGameProp(context, "coins", String.valueOf(newCoins));

        LogUtils.d(TAG, "MoaiSlosts Coin: %1$s -> %2$s", coins, newCoins);
    }

    /**
     * MoaiSlots apps report their coin balance, and other apps report the point value from
     * MoaiCitySDK.getUserPoint.
     */
    public static long getUserPoint(Context context)
    {
        long point = 0;
        if (MoaiCitySdkUtils.isMoaiSlots(context))
        {
            point = MoaiCitySdkUtils.getMoaiSlotsCoins();
        }
        else
        {
            UserPointVO upVo = MoaiCitySDK.getUserPoint();
            point = upVo.getPoint();
        }
        return point;
    }

    /**
     * 偵測是否有新的Game點數事件
     * 
     * <pre>
     * 判斷是否要偵測Package Name, 規則如下
     * 1. 不存在則不處理此Package Name
     * 2. 存在則判斷PointEvent, 
     *   Rule1. 是否為IsFixed點數活動, 否則不處理
     *   Rule2. 此PointEvent是否點數已領取, 是則不處理
     *   Rule3. 此PointEvent是否可領取點數, 否則不處理
     * </pre>
     * 
     * @param context
     * @return 如果有新的更多Game事件, 回傳True
     */
    public static boolean detectMoreGamesEvent(final Context context)
    {
        // A missing or empty cached game list leaves nothing to detect.
        GamesVO gVO = MoaiCitySdkUtils.getServerGames(context);
        if (gVO == null || gVO.getGameList().isEmpty())
        {
            LogUtils.d(TAG, "No Games could Detect more games event");
            return false;
        }

        boolean isDetect = false;

        // Every game is checked and one success does not stop the loop, so several events can be
        // credited in one call.
        ArrayList<ExtGameVO> gList = gVO.getGameList();
        for (int i = 0; i < gList.size(); i++)
        {
            ExtGameVO g = gList.get(i);

            // 正式Package Name
            String packageName = g.getPackageName();

            // Each break below skips to the next game.
            do
            {
                // 如果在該目前Package Name則不需偵測
                if (context.getPackageName().startsWith(packageName))
                {
                    break;
                }

                // 取得正式版PointEvent
                String peCode = MoaiCitySdkUtils.getEarnGameCoinPointEventCode(packageName);
                // Needs the helper that initHelperClass loaded.
                PointEventVO peVo = MoaiCitySdkUtils.getHelper().getPointEvent(peCode);
                if (peVo == null)
                {
                    LogUtils.d(MoaiCitySDK.TAG, "Game: %1$s, PointEvent not Exist: %2$s", packageName, peCode);
                    break;
                }
                if (!"00".equals(peVo.getPointEventType()))
                {
                    LogUtils.d(MoaiCitySDK.TAG, "Game: %1$s, PointEvent is not Fixed: %2$s", packageName, peCode);
                    break;
                }

                boolean isOccur = MoaiCitySDK.isPointEventOccur(peCode);
                LogUtils.d(MoaiCitySDK.TAG, "Game: %1$s, PointEvent333: %2$s, Occur: %3$s", packageName, peCode, isOccur);
                if (isOccur)
                {
                    break;
                }

                // Detect App is Installed
                boolean isInstalled = false;
                // Debuggable builds check the plain package first and, if it is missing on an HD
                // build, the HD name. Release HD builds check only the HD name, and other builds
                // check only the plain name.
                if (SysUtils.isDebuggable(context))
                {
                    // In Debug Mode, check Original Package Name and HD Package Name
                    isInstalled = SysUtils.isPackageExist(context, packageName);
                    if (!isInstalled && SysUtils.isHDVersion(context))
                    {
                        String hdPackageName = SysUtils.convertToHDPackageName(packageName);
                        isInstalled = SysUtils.isPackageExist(context, hdPackageName);
                        LogUtils.d(MoaiCitySDK.TAG, "HD Game: %1$s, Exist: %2$s", hdPackageName, isInstalled);
                    }
                    else
                    {
                        LogUtils.d(MoaiCitySDK.TAG, "Game: %1$s, Exist: %2$s", packageName, isInstalled);
                    }
                }
                else if (SysUtils.isHDVersion(context))
                {
                    // In HD Mode, check HD Game Package

                    String hdPackageName = SysUtils.convertToHDPackageName(packageName);
                    isInstalled = SysUtils.isPackageExist(context, hdPackageName);
                    LogUtils.d(MoaiCitySDK.TAG, "HD Game: %1$s, Exist: %2$s", hdPackageName, isInstalled);
                }
                else
                {
                    // In Normal Mode
                    isInstalled = SysUtils.isPackageExist(context, packageName);
                    LogUtils.d(MoaiCitySDK.TAG, "Game: %1$s, Exist: %2$s", packageName, isInstalled);
                }

                // isDetect becomes true only when addPoint reports success, not just because the
                // game is installed.
                if (isInstalled)
                {
                    // 有安裝, 就用這個PointEvent去設定
                    boolean isAdd = MoaiCitySDK.addPoint(context, peCode);
                    LogUtils.d(MoaiCitySDK.TAG, "Game: %1$s, IsAdd: %2$s", packageName, isAdd);

                    // 成功加一次就可以要求更新了
                    if (isAdd)
                    {
                        isDetect = true;
                    }
                }
            }
            while (false);
        }

        return isDetect;
    }
}
