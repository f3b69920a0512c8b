/*
 * Keeps per-user game property values in a static map in memory, saves them as a JSON file and
 * merges them with the server during sync. setUserGameProp adds or changes an entry, marks it
 * dirty with "01" and calls save. save turns the whole map into JSON and starts MoaiCityService's
 * persistence action to write it. restore reloads the map from that file, decrypting it with the
 * device IMEI. beforeSync uploads the current user's unsynced entries, afterSync merges the
 * server's list with newer-timestamp-wins, and updateDefaultUserLog moves anonymous entries to the
 * logged-in user.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selrelin.common.utils.IOUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StopWatchUtils;
import com.selrelin.common.utils.StringUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.GamePropVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserGamePropVO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * User Game Property Pool
 */
public class UserGamePropPool 
        implements SyncableIntf<SyncRequestVO, SyncResponseVO> {
    
    private static final String TAG = UserGamePropPool.class
            .getSimpleName();

    /**
     * This name is sent to MoaiCityService as the filename extra, so restore reads the same file
     * that save writes.
     */
    private static final String JSON_PERSISTENCE_FILENAME = "data_gp.dat";

    /**
     * Key = UserKey_PropName
     */
    private static final Map<String, UserGamePropVO> USER_ITEM_MAP = new HashMap<String, UserGamePropVO>();

    /** Instance */
    private static final UserGamePropPool SELF = new UserGamePropPool();

    /** Singleton */
    private UserGamePropPool() {
    }

    /** Get Instance */
    public static UserGamePropPool getInstance() {
        // All sync callbacks share this one instance, while the map itself is static.
        return SELF;
    }
    
    /**
     * Get Unique Key
     * 
     * @param propName Product Code
     * @return Unique Key
     */
    private static String getUniqueKey(String propName) {
        // The key is taken from the current user, so the same prop name maps to a different entry
        // after login or logout.
        ExtUserVO user = MoaiCitySdkUtils.getUser();
        return getUniqueKey(user.getUserKey(), propName);
    }

    /**
     * Get Unique Key
     * 
     * @param propName Product Code
     * @return Unique Key
     */
    private static String getUniqueKey(String userKey, String propName) {
        StringBuilder key = new StringBuilder();
        // With user key "u1" and prop "coins" the key is "u1_coins"; with a null or empty user key
        // it is "_coins".
        if (!TextUtils.isEmpty(userKey)) {
            key.append(userKey);
        }

        key.append("_").append(propName);
        return key.toString();
    }

    /**
     * Get User Game Prop by Prop Name
     * 
     * @param propName Prop Name
     * @return User Game Prop Value Object
     */
    public static UserGamePropVO getUserGameProp(String propName) {
        // Returns null when the current user has no entry for this prop.
        String key = getUniqueKey(propName);
        return USER_ITEM_MAP.get(key);
    }

    /**
     * Get User Game Props (Exclude Other User Property)
     * 
     * @return User Game Prop Value Object List
     */
    public static List<UserGamePropVO> getUserGameProps() {
        List<UserGamePropVO> result = new ArrayList<UserGamePropVO>();
        Collection<UserGamePropVO> itemCols = USER_ITEM_MAP.values();
        for (UserGamePropVO gpVo : itemCols) {
            // Entries of other users stay in the map but are left out here.
            if (isCurrentUserOwn(gpVo)) {
                result.add(gpVo);
            }
        }

        return result;
    }

    /**
     * Set User Game Prop. Use in Your Game
     * 
     * @param context Android Context
     * @param propName Prop Name (key)
     * @param propValue Prop Value
     * @return true if Set Success, false if Property Exist
     */
    public static synchronized boolean setUserGameProp(Context context, String propName, String propValue) {
        boolean result = true;
        
        // Check Prop Exist
        GamePropVO pVo = MoaiCitySdkUtils.getHelper().getGameProp(propName);
        assert pVo != null : ("Game Prop Name doesn't found: " + propName);
        
        long now = System.currentTimeMillis();
        String key = getUniqueKey(propName);
        UserGamePropVO upVo = USER_ITEM_MAP.get(key);
        // A new entry gets a user key only when the user is logged in, so an anonymous entry keeps
        // a null key, which is what isCurrentUserOwn looks for.
        if (upVo == null) {
            upVo = new UserGamePropVO();
            upVo.setBuilder(MoaiCitySdkUtils.getUser().getNickname());
            upVo.setBuildTime(now);
            upVo.setIsDirty("01");
            upVo.setPropName(propName);
            upVo.setPropValue(propValue);
            if (MoaiCitySdkUtils.getUser().isLogin()) {
                upVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());
            }
            upVo.setUpdateTime(now);
            USER_ITEM_MAP.put(key, upVo);
            LogUtils.d(TAG, "New Game Prop, Name: %1$s, Value: %2$s", propName, propValue);
            save(context);
        } else {
            // If both the stored and the new value are null, nothing changes and false is
            // returned; a null stored value with a non-null new one is an update.
            if (upVo.getPropValue() == null) {
                if (propValue == null) {
                    LogUtils.d(TAG, "Game Prop Exist, Name: %1$s, Value: %2$s", propName, propValue);
                    return false;
                }

                LogUtils.d(TAG, "Update Game Prop, Name: %1$s, Value: %2$s -> %3$s",
                        propName, upVo.getPropValue(), propValue);
                upVo.setIsDirty("01");
                upVo.setPropValue(propValue);
                upVo.setUpdateTime(now);
                save(context);
            } else {
                // Setting null over a stored value clears it and still counts as an update that is
                // marked dirty and saved.
                if (propValue == null) {
                    LogUtils.d(TAG, "Update Game Prop, Name: %1$s, Value: %2$s -> %3$s",
                            propName, upVo.getPropValue(), propValue);
                    upVo.setIsDirty("01");
                    upVo.setPropValue(propValue);
                    upVo.setUpdateTime(now);
                    save(context);
                } else {
                    // Example: stored "3" and new "3" returns false; stored "3" and new "5" marks
                    // the entry dirty, sets "5" and saves.
                    if (upVo.getPropValue().equals(propValue)) {
                        // Same propName and propValue
                        LogUtils.d(TAG, "Game Prop Exist, Name: %1$s, Value: %2$s", propName, propValue);
                        return false;
                    } else {
                        // Same propName, different propValue
                        LogUtils.d(TAG, "Update Game Prop, Name: %1$s, Value: %2$s -> %3$s",
                                propName, upVo.getPropValue(), propValue);
                        upVo.setIsDirty("01");
                        upVo.setPropValue(propValue);
                        upVo.setUpdateTime(now);
                        save(context);
                    }
                }
            }
        }
        
        return result;
    }
    
    @Override
    public void beforeSync(Context context, SyncRequestVO vo) {
        // Locks the class object, the same monitor the static synchronized methods use, so
        // setUserGameProp cannot change the map during this loop.
        synchronized (UserGamePropPool.class) {
            List<UserGamePropVO> result = new ArrayList<UserGamePropVO>();
            Collection<UserGamePropVO> items = USER_ITEM_MAP.values();
            for (UserGamePropVO gpVo : items) {
                // Only the current user's entries are sent, and only those with no server key yet
                // or a dirty flag other than "00".
                if (isCurrentUserOwn(gpVo) && isNeedUpdate(gpVo)) {
                    result.add(gpVo);
                }
            }
            
            // The list can be empty, and it is set even then.
            vo.setUserGamePropList(result);
        }
    }
    
    @Override
    public synchronized void afterSync(Context context, SyncResponseVO vo) {
        // updateUserGameProps is static synchronized, so the merge runs under the class lock and
        // not only under this instance's lock.
        List<UserGamePropVO> itemList = vo.getUserGamePropList();
        updateUserGameProps(context, itemList);
    }

    @Override
    public void restore(Context context) {
        synchronized (UserGamePropPool.class) {
            FileInputStream fin = null;
            
            try {
                // The map is cleared before the file is opened, so a missing or unreadable file
                // leaves it empty.
                String imei = MoaiCitySdkUtils.getIMEI(context);
                USER_ITEM_MAP.clear();
                fin = context.openFileInput(JSON_PERSISTENCE_FILENAME);
                
                // Read from file
                final String json = IOUtils.toString(fin, "UTF-8");
                if (json == null) {
                    return;
                }
                
                // Then Decrypt
                final String plainJson = StringUtils.decrypt(imei, json);
                // And Parse to UserGamePropVO
                JSONArray jsonArray = new JSONArray(plainJson);
                final int len = jsonArray.length();
                for (int i = 0; i < len; ++i) {
                    final JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        UserGamePropVO vo = new UserGamePropVO();
                        vo.fromJSON(jsonObject);
                        // The key is rebuilt from the stored user key, so entries of every user
                        // are restored, not only the current one.
                        final String key = getUniqueKey(vo.getUserKey(), vo.getPropName());
                        USER_ITEM_MAP.put(key, vo);
                    }
                }
                
                LogUtils.d(TAG, "Load %1$s user game props from preference", USER_ITEM_MAP.size());
            } catch (FileNotFoundException e) {
                // Ignore
            } catch (Exception e) {
                // A failure in decrypting or parsing is logged, and entries parsed before the
                // failure stay in the map.
                LogUtils.e(TAG, "", e);
            } finally {
                // The stream is closed on every path, including the early return.
                IOUtils.closeQuietly(fin);
            }
        }
    }

    private static synchronized void save(Context context) {
        // With an empty map nothing is sent, so a file from an earlier save is left as it is.
        if (USER_ITEM_MAP.isEmpty()) {
            LogUtils.d(TAG, "Can't save empty user game prop");
            return;
        }
        
        // The stopwatch times each stage and prints in finally, even after an exception.
        StopWatchUtils u = StopWatchUtils.init("Save User Game Prop");
        try {
            // The whole map is written, including entries of other users.
            Collection<UserGamePropVO> itemList = USER_ITEM_MAP.values();
            // Parse to JSON
            JSONArray jsonArray = new JSONArray();
            
            u.start("Prop");
            for (UserGamePropVO gpVo : itemList) {
                jsonArray.put(gpVo.toJSON());
            }
            
            u.start("JSON");
            // Only the JSON text goes into the intent; writing the file happens on the service's
            // worker thread.
            final String json = jsonArray.toString();
            u.start("Service");
            final Intent i = new Intent(context, MoaiCityService.class);
            i.setAction("moaicity.intent.action.PERSISTENCE");
            i.putExtra("moaicity.intent.extra.json", json);
            i.putExtra("moaicity.intent.extra.filename", JSON_PERSISTENCE_FILENAME);
            context.startService(i);
            
            LogUtils.d(TAG, "Save %1$s user game props to preference", USER_ITEM_MAP.size());
        } catch (Exception e) {
            LogUtils.e(TAG, "Save user game props to preference exception", e);
        } finally {
            u.stopAndPrint(TAG);
        }
    }

    private static boolean isNeedUpdate(UserGamePropVO vo) {
        // A null dirty flag also counts as needing upload, because only the exact string "00"
        // marks an entry as synced.
        return TextUtils.isEmpty(vo.getUserGamePropKey())
                || !"00".equals(vo.getIsDirty());
    }

    public static void print() {
        Collection<UserGamePropVO> items = USER_ITEM_MAP.values();
        // The count covers every entry, but only the current user's entries are listed below.
        LogUtils.d(TAG, "UserGamePropPool Count: %1$s", items.size());
        int idx = 0;
        for (UserGamePropVO item : items) {
            if (isCurrentUserOwn(item)) {
                LogUtils.d(TAG, "%1$s. %2$s", ++idx, item.toString());
            }
        }
    }

    public synchronized static void updateUserGameProps(Context context, List<UserGamePropVO> itemList) {
        // A null or empty server list returns without saving.
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        
        LogUtils.d(TAG, "Cache GameProp List: %1$s, Merge List Count: %2$s", 
                USER_ITEM_MAP.size(), itemList.size());
        for (UserGamePropVO gpVo : itemList) {
            final String key = getUniqueKey(gpVo.getUserKey(), gpVo.getPropName());
            UserGamePropVO foundVo = USER_ITEM_MAP.get(key);
            // Debug Position
            LogUtils.d(TAG, "Moai Slots Code: %1$s, IsFound: %2$s", gpVo.getPropName(), foundVo != null);
            // An entry that exists only on the server is stored as it is and marked clean with
            // "00".
            if (foundVo == null) {
                // Add Value Directly
                gpVo.setIsDirty("00");
                USER_ITEM_MAP.put(key, gpVo);
            } else {
                // Example: local updateTime 2000 against server 1500 keeps the local value, which
                // stays dirty for the next upload; equal times, 1500 against 1500, take the server
                // copy.
                if (foundVo.getUpdateTime() > gpVo.getUpdateTime()) {
                    // Leave Client Value
                    LogUtils.d(TAG, "Leave Client Prop, Name: %1$s, Value: %2$s", 
                            gpVo.getPropName(), gpVo.getPropValue());
                } else {
                    // Update Client Value
                    gpVo.setIsDirty("00");
                    // The server item is marked "00" first, then its fields are copied into the
                    // existing entry under the same key.
                    foundVo.copy(gpVo);
                    LogUtils.d(TAG, "Update Client Prop, Name: %1$s, Value: %2$s", 
                            foundVo.getPropName(), foundVo.getPropValue());
                }
            }
        }

        // Saves after every non-empty merge, even when all local values were kept.
        save(context);
    }

    private static boolean isCurrentUserOwn(UserGamePropVO gpVo) {
        ExtUserVO uVo = MoaiCitySdkUtils.getUser();
        if (uVo.isLogin()) {
            // A logged-in user owns only entries with an equal user key; otherwise only entries
            // with a null key count, and an empty-string key does not.
            return uVo.getUserKey().equals(gpVo.getUserKey());
        }
        
        return (gpVo.getUserKey() == null);
    }
    
    @Override
    public void updateDefaultUserLog(Context context) {
        synchronized (UserGamePropPool.class) {
            ExtUserVO uVo = MoaiCitySdkUtils.getUser();
            // Without a logged-in user there is no key to assign, so the map is left unchanged.
            if (!uVo.isLogin()) {
                LogUtils.w(TAG, "User doesn't login, cannot update user game props");
                return;
            }
            
            List<UserGamePropVO> allList = new ArrayList<UserGamePropVO>();
            Collection<UserGamePropVO> uiCols = USER_ITEM_MAP.values();
            for (UserGamePropVO plVo : uiCols) {
                // Anonymous entries take the logged-in user's key, which changes their map key, so
                // the map is rebuilt below.
                if (TextUtils.isEmpty(plVo.getUserKey())) {
                    plVo.setUserKey(uVo.getUserKey());
                }
                
                allList.add(plVo);
            }
            
            // Cleared and filled again because each key depends on the user key that may have just
            // changed.
            USER_ITEM_MAP.clear();
            for (UserGamePropVO plVo : allList) {
                final String key = getUniqueKey(plVo.getUserKey(), plVo.getPropName());
                UserGamePropVO foundVo = USER_ITEM_MAP.get(key);
                // When an anonymous entry and an existing user entry share a prop, the later
                // updateTime wins, e.g. 200 beats 100; on a tie the one seen later in the loop
                // replaces the other.
                if (foundVo == null || foundVo.getUpdateTime() <= plVo.getUpdateTime()) {
                    USER_ITEM_MAP.put(key, plVo);
                }
            }
            // The rebuilt map is saved, so the new owners are kept on disk.
            save(context);
        }
    }
}
