/*
 * Shows a grid of other games from a server game list, each with a preview image, a "new" badge,
 * an earned-coin marker and a button that either launches the installed game or opens the game's
 * client intent URI. On view creation it renders any game list already returned by
 * MoaiCitySdkUtils.getServerGames, or shows the progress page if there is none, and then always
 * starts LoadGameTask. That task fetches the "gamelist" API, stores the raw JSON in preferences,
 * downloads every promotion image, and on success runs filterGames, refreshGame and
 * refreshTipVisibility again. mGameList is the shared state: filterGames fills it, refreshGame and
 * refreshTipVisibility read it, and onClick finds the tapped game in it by the package name kept
 * in the button tag.
 */
package com.selrelin.moaicitysdk.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.selrelin.common.exception.ApiException;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.ApiAsyncTask;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.vo.ExtGameVO;
import com.selrelin.moaicitysdk.vo.GamesVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MoreGameFragment extends BaseFragment implements View.OnClickListener {

    public static final int MSG_CLICK_GAME = 1;

    private static final String TAG = MoreGameFragment.class.getSimpleName();

    /**
     * Games currently on screen. filterGames clears and refills it, so it must run before
     * refreshGame and refreshTipVisibility.
     */
    private final List<MyGameVO> mGameList = new ArrayList<MyGameVO>();

    /**
     * Decoded preview bitmaps keyed by promotion URL. Soft references let the VM reclaim them
     * under memory pressure, and setupGamePreview then decodes the cached file again.
     */
    private final Map<String, SoftReference<Bitmap>> mIconMap = new HashMap<String, SoftReference<Bitmap>>();

    private View mTip;
    private TableLayout mGrid;
    /**
     * Stays null when the host app has no "money_icon" drawable, so the coin icon is simply absent
     * from the got layout and the buttons.
     */
    private Drawable mMoneyIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.more_game_fragment, container, false);

        mTip = v.findViewById(R.id.more_game_tip_layout);
        mGrid = (TableLayout) v.findViewById(R.id.more_game_layout);

        final String resName = "money_icon";
        // Looks the drawable up by name in the host package; getIdentifier returns 0 when no such
        // resource exists.
        int moneyResId = getActivity().getResources().getIdentifier(resName, "drawable", getActivity().getPackageName());
        if (moneyResId != 0) {
            mMoneyIcon = getActivity().getResources().getDrawable(moneyResId);
            // Bounds are required because refreshGame uses setCompoundDrawables, which draws with
            // the drawable's current bounds rather than its intrinsic size.
            mMoneyIcon.setBounds(0, 0, mMoneyIcon.getIntrinsicWidth(), mMoneyIcon.getIntrinsicHeight());
        }

        // Null means no game list is available yet, so progress stays up until LoadGameTask
        // reports success or failure.
        GamesVO games = MoaiCitySdkUtils.getServerGames(getApplicationContext());
        if (games == null) {
            toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
        } else {
            filterGames(games.getGameList());
            refreshGame();
            toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
        }

        refreshTipVisibility();

        // Runs even when a list was available, so the grid is refreshed from the server every time
        // the view is created.
        new LoadGameTask(getApplicationContext()).execute();

        return v;
    }

    /**
     * Rebuilds the whole grid from mGameList. The grid is left empty while the list is empty.
     */
    private void refreshGame() {
        final List<MyGameVO> gameList = mGameList;
        mGrid.removeAllViews();
        if (gameList == null || gameList.isEmpty()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final int padding = (int) getActivity().getResources().getDimension(R.dimen.padding);
        final int colCount = getActivity().getResources().getInteger(R.integer.more_game_grid_column);

        TableRow row = null;
        final int gameCount = gameList.size();
        for (int i = 0; i < gameCount; i++) {
            // Starts a new TableRow every colCount items; with 2 columns and 5 games the rows hold
            // 2, 2 and 1 cells.
            if (i % colCount == 0) {
                row = new TableRow(getActivity());
                mGrid.addView(row, new TableLayout.LayoutParams());
            }

            final MyGameVO gVo = gameList.get(i);

            // Inflated without a parent; the cell's layout params come from the
            // TableRow.LayoutParams passed to row.addView below.
            View item = inflater.inflate(R.layout.more_games_item2, null);

            final ImageView preview = (ImageView) item.findViewById(R.id.more_game_item_preview);
            final Button button = (Button) item.findViewById(R.id.more_game_item_button);
            // onClick reads this tag back to find the matching entry in mGameList.
            button.setTag(gVo.getPackageName());
            button.setOnClickListener(this);

            final ImageView isNew = (ImageView) item.findViewById(R.id.more_game_item_new);
            isNew.setVisibility(gVo.isNew() ? View.VISIBLE : View.GONE);

            setupGamePreview(preview, gVo.getPromotionURL());

            // Each game has its own earn-coin point event. isOccur true means that reward has
            // already been earned, so the got layout shows the point amount.
            final String peCode = MoaiCitySdkUtils.getEarnGameCoinPointEventCode(gVo.getPackageName());
            final PointEventVO peVo = MoaiCitySdkUtils.getHelper().getPointEvent(peCode);

            final boolean isOccur = MoaiCitySDK.isPointEventOccur(peCode);
            LogUtils.d(TAG, "%1$s, IsOccur: %2$s", peCode, isOccur);

            final View gotLayout = item.findViewById(R.id.more_game_item_got_layout);
            if (isOccur) {
                gotLayout.setVisibility(View.VISIBLE);

                final ImageView icon = (ImageView) item.findViewById(R.id.more_game_got_icon);
                icon.setImageDrawable(mMoneyIcon);

                final TextView money = (TextView) item.findViewById(R.id.more_game_item_got_money);
                // Shows empty text when no point event is defined for this code.
                money.setText(peVo == null ? "" : String.valueOf(peVo.getPoint()));
            }
            else {
                gotLayout.setVisibility(View.GONE);
            }

            // Button precedence: an installed game always shows "play"; otherwise a type "00"
            // point event shows "+points" with the coin icon until earned and "checkout" after;
            // any other case shows "checkout".
            if (gVo.isExist) {
                button.setCompoundDrawables(null, null, null, null);
                button.setText(R.string.moaicity_more_games_play);
            }
            else if (peVo != null && "00".equals(peVo.getPointEventType())) {
                if (isOccur) {
                    button.setCompoundDrawables(null, null, null, null);
                    button.setText(R.string.moaicity_more_games_checkout);
                }
                else {
                    button.setCompoundDrawables(mMoneyIcon, null, null, null);
                    button.setText("+" + peVo.getPoint());
                }
            }
            else {
                button.setCompoundDrawables(null, null, null, null);
                button.setText(R.string.moaicity_more_games_checkout);
            }

            // Outer edges of the grid get the full padding and inner edges get half, so two
            // neighbouring cells add up to one padding. With 3 columns and padding 10, column 0
            // gets left 10 right 5, column 1 gets 5 and 5, and column 2 gets 5 and 10.
            int left = padding;
            int top = padding;
            int right = padding;
            int bottom = padding;

            final int colIdx = i % colCount;
            final int rowIdx = i / colCount;
            // For 5 games in 2 columns this is ceil(2.5) = 3, so game index 4 has rowIdx 2, is in
            // the last row and gets top 5, bottom 10 when padding is 10.
            final int rowCount = (int) Math.ceil((float) gameCount / colCount);
            // A single column, or a single row below, keeps the full padding on both sides.
            if (colCount == 1) {
                // Nothing to do
            }
            else if (colIdx == 0) {
                left = padding;
                right = padding / 2;
            }
            else if (colIdx < colCount - 1) {
                left = padding / 2;

                right = padding / 2;
            }
            else {
                left = padding / 2;
                right = padding;
            }

            if (rowCount == 1) {
                // Nothing to do
            }
            else if (rowIdx == 0) {
                top = padding;
                bottom = padding / 2;
            }
            else if (rowIdx < rowCount - 1) {
                top = padding / 2;

                bottom = padding / 2;
            }
            else {
                top = padding / 2;
                bottom = padding;
            }

            TableRow.LayoutParams param = new TableRow.LayoutParams();
            param.setMargins(left, top, right, bottom);

            row.addView(item, param);
        }
    }

    /**
     * Rebuilds mGameList from the server list and returns that same list, left empty for null or
     * empty input. An entry is dropped when its package name is a prefix of this app's package
     * name, which excludes the host game itself. Every kept entry records whether the game is
     * installed.
     */
    private List<MyGameVO> filterGames(List<ExtGameVO> gameList) {
        mGameList.clear();
        if (gameList == null || gameList.isEmpty()) {
            return mGameList;
        }

        for (int i = 0; i < gameList.size(); i++) {
            final ExtGameVO gVo = gameList.get(i);
            if (getActivity().getPackageName().startsWith(gVo.getPackageName())) {
                continue;
            }
            final MyGameVO vo = new MyGameVO(gVo);
            // In debuggable builds the plain package name is checked first, and the HD name is
            // tried only when that fails. Release builds check only one name: the HD-converted
            // name when this app is the HD version, otherwise the plain one.
            if (SysUtils.isDebuggable(getActivity())) {
                String packageName = gVo.getPackageName();
                vo.isExist = SysUtils.isPackageExist(getActivity(), packageName);
                if (vo.isExist) {
                    LogUtils.d(TAG, "isPackageExist: %1$s, isExist: %2$s", packageName, vo.isExist);
                }
                else {
                    if (SysUtils.isHDVersion(getActivity())) {
                        packageName = SysUtils.convertToHDPackageName(packageName);
                    }
                    vo.isExist = SysUtils.isPackageExist(getActivity(), packageName);
                    LogUtils.d(TAG, "isPackageExist HD: %1$s, isExist: %2$s", packageName, vo.isExist);
                }
            }
            else {
                String packageName = gVo.getPackageName();
                if (SysUtils.isHDVersion(getActivity())) {
                    packageName = SysUtils.convertToHDPackageName(packageName);
                }
                vo.isExist = SysUtils.isPackageExist(getActivity(), packageName);
                LogUtils.d(TAG, "isPackageExist: %1$s, isExist: %2$s", packageName, vo.isExist);
            }
            mGameList.add(vo);
        }

        return mGameList;
    }

    /**
     * Shows the tip only when at least one listed game has a type "00" point event, the same type
     * that earns the "+points" button. The loop stops at the first match, and an empty list hides
     * the tip.
     */
    private void refreshTipVisibility() {
        final int count = mGameList.size();
        if (count == 0) {
            mTip.setVisibility(View.GONE);
            return;
        }

        boolean hasGameAward = false;
        for (int i = 0; i < count; i++) {
            final ExtGameVO gVo = mGameList.get(i);
            if (getActivity().getPackageName().startsWith(gVo.getPackageName())) {
                continue;
            }

            final String peCode = MoaiCitySdkUtils.getEarnGameCoinPointEventCode(gVo.getPackageName());
            final PointEventVO peVo = MoaiCitySdkUtils.getHelper().getPointEvent(peCode);
            if (peVo != null && "00".equals(peVo.getPointEventType())) {
                hasGameAward = true;
                break;
            }
        }

        if (hasGameAward) {
            mTip.setVisibility(View.VISIBLE);
        }
        else {
            mTip.setVisibility(View.GONE);
        }
    }

    /**
     * The tag holds the package name set in refreshGame. An installed game is launched; any other
     * game opens its client intent URI with ACTION_VIEW, and a checkout analytics event is
     * tracked.
     */
    @Override
    public void onClick(View v) {
        final String gamePackageName = (String) v.getTag();

        MyGameVO foundVo = null;

        final List<MyGameVO> gameList = mGameList;
        for (int i = 0; i < gameList.size(); i++) {
            final MyGameVO gVo = gameList.get(i);
            if (gVo.getPackageName().equals(gamePackageName)) {
                foundVo = gVo;
                break;
            }
        }
        // No entry matches when the list was rebuilt after this button was drawn; the click is
        // logged and ignored.
        if (foundVo == null) {
            // Should Not be here

            LogUtils.e(TAG, "Cannot find User Click Game: %1$s", gamePackageName);
            return;
        }

        if (foundVo.isExist()) {
            openGame(foundVo);
        }
        else {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(foundVo.getClientIntentUri()));
            startActivity(i);

            AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_More_Games",
                "MoaiCity_More_Games_CheckOut_" + foundVo.getPackageName(), 1);
        }
    }

    /**
     * Queries every launcher activity and starts the first one whose package matches the game,
     * using the HD-converted name when this app is the HD version. Debuggable builds accept an
     * activity whose package name is a prefix of the target name; release builds require an exact
     * match. When nothing matches, no activity starts and no event is tracked.
     */
    private void openGame(MyGameVO gVo) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        final List<ResolveInfo> activityList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        if (activityList == null) {
            return;
        }

        String packageName = gVo.getPackageName();
        if (SysUtils.isHDVersion(getApplicationContext())) {
            packageName = SysUtils.convertToHDPackageName(packageName);
        }

        for (int i = 0; i < activityList.size(); i++) {
            final ResolveInfo resInfo = activityList.get(i);
            final ActivityInfo info = resInfo.activityInfo;

            if (SysUtils.isDebuggable(getApplicationContext())) {
                if (!packageName.startsWith(info.packageName)) {
                    LogUtils.d(TAG, "Non Open Game: %1$s, Need PackageName: %2$s", info.packageName, packageName);
                    continue;
                }
            }
            else {
                if (!packageName.equals(info.packageName)) {
                    LogUtils.d(TAG, "Non Open Game: %1$s, Need PackageName: %2$s", info.packageName, packageName);
                    continue;
                }
            }

            final ComponentName componentName = new ComponentName(info.packageName, info.name);
            LogUtils.d(TAG, "Open Game: %1$s", componentName);

            final Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.setComponent(componentName);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);

            startActivity(intent2);

            AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_More_Games", "MoaiCity_More_Games_Play_"
                + info.packageName, 1);

            // Returning here means at most one activity is started per click.
            return;
        }
    }

    /**
     * Falls back to the toast icon for an empty URL or when no cached file exists. A live
     * soft-referenced bitmap is used directly; otherwise the file downloaded by LoadGameTask is
     * decoded and added to mIconMap.
     */
    private void setupGamePreview(ImageView previewView, final String url) {
        if (TextUtils.isEmpty(url)) {
            previewView.setImageResource(R.drawable.moaicity_toast_icon);
            return;
        }

        final SoftReference<Bitmap> previewRef = mIconMap.get(url);
        if (previewRef != null && previewRef.get() != null) {
            previewView.setImageBitmap(previewRef.get());

            LogUtils.d(TAG, "Find Preview Cache: %1$s", url);
        }
        else {
            final File iconFile = MoaiCitySdkUtils.getCacheFile(getActivity(), url);
            if (iconFile == null) {
                previewView.setImageResource(R.drawable.moaicity_toast_icon);

                LogUtils.d(TAG, "Preview Cache not found: %1$s", url);
            }
            else {
                final Bitmap icon = BitmapFactory.decodeFile(iconFile.getPath());

                mIconMap.put(url, new SoftReference<Bitmap>(icon));

                previewView.setImageBitmap(icon);

                LogUtils.d(TAG, "Load Preview from: %1$s", url);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so points earned from more-games events are reflected in the
        // profile bar when the user comes back to this screen.
        final boolean isAddPoint = MoaiCitySdkUtils.detectMoreGamesEvent(getApplicationContext());
        if (isAddPoint) {
            refreshProfileBar();
        }
        LogUtils.d(TAG, "OnResume, IsAddPoint: %1$s", isAddPoint);
    }

    /**
     * A copy of a server game entry plus the installed flag that filterGames sets and refreshGame
     * and onClick read.
     */
    private class MyGameVO extends ExtGameVO {

        private boolean isExist;

        public MyGameVO(ExtGameVO vo) {
            super(vo);
        }

        public boolean isExist() {
            return isExist;
        }

        public void setExist(boolean isExist) {
            this.isExist = isExist;
        }

    }

    /**
     * Fetches the game list through the ApiAsyncTask hooks: getApiURL and getParameters build the
     * request, onResponse parses and stores it, and onSuccess or onFailure update the fragment.
     * mGames carries the parsed result from onResponse to onSuccess.
     */
    private class LoadGameTask extends ApiAsyncTask {

        private GamesVO mGames = null;

        public LoadGameTask(Context context) {
            super(context);
        }

        @Override
        protected String getApiURL() {
            return MoaiCitySdkUtils.getApiURL(getContext()) + "gamelist";
        }

        @Override
        protected List<Pair<String, String>> getParameters() {
            // Supplies no request parameters for the gamelist call.
            return null;
        }

        @Override
        protected void onResponse(String responseString) throws Exception {
            // Parsing before the preference write means a response that is not valid JSON throws
            // before anything is stored.
            mGames = new GamesVO(new JSONObject(responseString));

            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
            // commit writes synchronously, storing the unparsed response under "moaicity.games".
            pref.edit().putString("moaicity.games", responseString).commit();

            final List<ExtGameVO> gameList = mGames.getGameList();
            for (int i = 0; i < gameList.size(); i++) {
                final ExtGameVO gVo = gameList.get(i);

                final String url = gVo.getPromotionURL();
                LogUtils.d(MoreGameFragment.TAG, "Download Game: %1$s, PromotionURL: %2$s", gVo.getGameName(), url);

                // Downloads each promotion image so that setupGamePreview can later find it
                // through MoaiCitySdkUtils.getCacheFile.
                MoaiCitySdkUtils.downloadFile(getContext(), url);
            }
        }

        protected List<ExtGameVO> getGameList() {
            return mGames == null ? null : mGames.getGameList();
        }

        @Override
        protected void onSuccess() {
            // Skips all UI work when the fragment is no longer visible, since refreshGame and the
            // other helpers touch getActivity and the views.
            if (!MoreGameFragment.this.isVisible()) {
                return;
            }
            final boolean isAddPoint = MoaiCitySdkUtils.detectMoreGamesEvent(getContext());
            if (isAddPoint) {
                MoreGameFragment.this.refreshProfileBar();
            }

            MoreGameFragment.this.toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);

            // getGameList is null when no response was parsed, in which case only the progress
            // page is closed.
            if (getGameList() != null) {
                MoreGameFragment.this.filterGames(getGameList());
                MoreGameFragment.this.refreshGame();

                MoreGameFragment.this.refreshTipVisibility();
            }
        }

        @Override
        protected void onFailure(ApiException e) {
            if (!MoreGameFragment.this.isVisible()) {
                return;
            }
            MoreGameFragment.this.toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
        }

    }

}
