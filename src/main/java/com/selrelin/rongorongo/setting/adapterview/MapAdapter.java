/*
 * Builds one page per map in MapSetting.MAPS and marks each level flag as passed, locked, open or
 * next to play. Tapping a flag starts PlayActivity when that level is playable. Progress is read
 * through GameUtils.getLevelProgress for the player status given at construction, and a level
 * counts as done when that value equals "pass". While drawing, a passed level also unlocks the
 * next paid level in the same map, so lock states change as a side effect of getView. Taps call
 * the listener's unlock when the level is not paid, and showMsg when its predecessor is not
 * passed.
 */
package com.selrelin.rongorongo.setting.adapterview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.activity.PlayActivity;
import com.selrelin.rongorongo.interfaces.OnUnlockListener;
import com.selrelin.rongorongo.setting.MapSetting;
import com.selrelin.rongorongo.setting.StageSetting;
import com.selrelin.rongorongo.setting.level.Level;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.utils.GameUtils;

/**
 * The adapter shows each map with its level flags and starts the chosen level.
 */
public class MapAdapter extends BaseAdapter {

    private static final String TAG = MapAdapter.class.getSimpleName();

    private static final String TRUE = "true";

    private Context mContext = null;
    private LayoutInflater layoutInflater = null;
    /**
     * A single intent is reused for every launch; each tap overwrites its map and level extras
     * before starting the activity.
     */
    private Intent mIntentPlay = null;
    /**
     * Player status passed to every progress lookup and lock check.
     */
    private int mPlayerStatus = 0;
    private OnUnlockListener mUnlockListener = null;

    /**
     * Holder for the map background image and one flag view per level of that map.
     */
    private class MapView {
        ImageView map;
        ImageView[] flags;
    }

    /**
     * Constructor method
     * 
     * @param context Context
     */
    public MapAdapter(Context context, int playerStatus, OnUnlockListener unlockListener) {
        mContext = context;
        mUnlockListener = unlockListener;
        mPlayerStatus = playerStatus;
        layoutInflater = LayoutInflater.from(context);
        mIntentPlay = new Intent(context, PlayActivity.class);
    }

    @Override
    public int getCount() {
        return MapSetting.MAPS.length;
    }

    @Override
    public Object getItem(int position) {
        return MapSetting.MAPS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogUtils.d(TAG, "getView");
        // The number of flags equals the number of levels defined for this map in
        // StageSetting.LEVELS.
        final int flagSize = StageSetting.LEVELS[position].length;
        // Each map has its own layout from MAP_LAYOUTS, so a fresh view is inflated for this
        // position on each call.
        View view = layoutInflater.inflate(MapSetting.MAP_LAYOUTS[position], null);

        MapView mapview = new MapView();
        mapview.map = (ImageView) view.findViewById(MapSetting.MAP_VIEWS[position]);
        mapview.flags = new ImageView[flagSize];
        view.setTag(mapview);

        mapview = (MapView) view.getTag();
        mapview.map.setBackgroundResource(MapSetting.MAPS[position]);

        for (int j = 0; j < flagSize; j++) {
            final int index = j;
            final Level level = StageSetting.LEVELS[position][j];

            // The flag view is found inside this map's layout by the level's own resource id.
            mapview.flags[j] = (ImageView) view.findViewById(level.getResId());
            String lv = GameUtils.getLevelProgress(mPlayerStatus, position, j);
            if (lv != null && lv.equals("pass")) {// 過關
                LogUtils.d(TAG, "%1$s,%2$s is pass", position, j);
                mapview.flags[j].setImageResource(R.drawable.flag_p);
                // The last level of a map has no following level in that row, so skipping it
                // avoids indexing past the row's end.
                if (j != flagSize - 1) {
                    Level nextLevel = StageSetting.LEVELS[position][j + 1];
                    // Only a paid next level has its lock cleared here.
                    if (nextLevel.isPaid()) {
                        nextLevel.setLock(mPlayerStatus, false);
                    }
                }
            } else { // 沒過
                LogUtils.d(TAG, "%1$s,%2$s is not pass", position, j);
                if (level.isLock(mPlayerStatus)) {// 鎖住的關卡
                    mapview.flags[j].setImageResource(R.drawable.flag_l);
                } else if (position == 0 && j == 0) {
                    // 第一關 不要蓋
                } else {
                    // Level 0 of a later map shows flag_o, and flag_f marks the level right after
                    // a passed one. For example, with levels 0 to 2 passed and level 3 unpassed
                    // and unlocked, level 3 gets flag_f and level 4 gets flag_o.
                    if (j == 0) {
                        mapview.flags[j].setImageResource(R.drawable.flag_o);
                    } else {
                        // 上一關是過關了?
                        lv = GameUtils.getLevelProgress(mPlayerStatus, position, j - 1);
                        if (lv != null && lv.equals("pass")) {
                            mapview.flags[j].setImageResource(R.drawable.flag_f);
                        } else {
                            mapview.flags[j].setImageResource(R.drawable.flag_o);
                        }

                    }
                }
            }

            // The listener captures position, index and level as finals, so each flag checks its
            // own level when tapped.
            mapview.flags[j].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtils.d(TAG, "LEVEL %1$s-%2$s lock = %3$s", position, index,
                            level.isLock(mPlayerStatus));

                    // Menu music is paused on any tap, before the paid and progress checks.
                    MenuTexturePool.pauseMusic();

                    if (level.isPaid()) {
                        LogUtils.d(TAG, "position = %1$s, index = %2$s 被點了", position, index);
                        // 找上一個level
                        String last = null;
                        // Picks the predecessor's progress. Map 0 level 0 has none and counts as
                        // passed. Level 0 of maps 1 and 2 reads the previous map at fixed indexes
                        // 11 and 9. Any other level reads the previous level in the same map. For
                        // maps beyond index 2, last stays null, so the tap ends in showMsg.
                        switch (position) {
                            case 0:
                                if (index == 0) {
                                    last = "pass";
                                } else {
                                    last = GameUtils.getLevelProgress(mPlayerStatus, position,
                                            index - 1);
                                }

                                break;
                            case 1:
                                if (index == 0) {
                                    // 第1章 第1關要去第0章拿最後一關的值
                                    last = GameUtils.getLevelProgress(mPlayerStatus, 0, 11);
                                } else {
                                    last = GameUtils.getLevelProgress(mPlayerStatus, position,
                                            index - 1);
                                }
                                break;
                            case 2:
                                if (index == 0) {
                                    // 第2章 第1關要去第1章拿最後一關的值
                                    last = GameUtils.getLevelProgress(mPlayerStatus, 1, 9);
                                } else {
                                    last = GameUtils.getLevelProgress(mPlayerStatus, position,
                                            index - 1);
                                }
                                break;
                            default:
                                break;

                        }

                        // For example, tapping map 1 level 0 launches only when map 0 level 11
                        // reads "pass". The extra keys come from string resources, which
                        // PlayActivity presumably reads with the same keys.
                        if (last != null && last.equals("pass")) {
                            mIntentPlay.putExtra(mContext.getString(R.string.map_index), position);
                            mIntentPlay.putExtra(mContext.getString(R.string.level_index), index);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not
                            // an Activity.
                            mIntentPlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(mIntentPlay);
                        } else {
                            LogUtils.d(TAG, "上一個關卡還沒突破喔!!");
                            // The predecessor is not passed, so the listener shows its message
                            // instead of launching.
                            mUnlockListener.showMsg();
                        }

                    } else {
                        LogUtils.d(TAG, "請購買付費版!!");
                        // The level is not paid, so the listener's unlock flow runs instead of any
                        // launch.
                        mUnlockListener.unlock();

                    }
                }
            });

        }

        return view;
    }
}
