/*
 * Shows the map chooser for the current player: a Gallery backed by MapAdapter, buttons to the
 * equipment and item screens, a five-digit money readout and banner ads. onCreate and onResume
 * both re-check the all-clear reward and the paid unlock, and each can end in notifyDataSetChanged
 * so the gallery redraws. The adapter reports locked maps through UnlockListener, which opens the
 * unlock dialog. That dialog reuses mAdViewUnlock, so initAdView must have run before it is first
 * shown. A debug-only options menu can unlock or clear every stage.
 */
package com.selrelin.rongorongo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.selrelin.common.activity.SelrelinAnalyticsActivity;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.UnlockDialog;
import com.selrelin.rongorongo.interfaces.OnUnlockListener;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.GameSetting;
import com.selrelin.rongorongo.setting.ItemSetting;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.StageSetting;
import com.selrelin.rongorongo.setting.adapterview.MapAdapter;
import com.selrelin.rongorongo.setting.linstener.AdsListener;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.utils.GameUtils;

/**
 * 地圖選取
 * @see AdapterView.OnItemClickListener
 *
 */
public class MapActivity extends SelrelinAnalyticsActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

	private static final String TAG = MapActivity.class.getSimpleName();
	/**
	 * Counter used only while the class initializes: the two constants below take 0 and 1 in
	 * declaration order, and those values act as both menu item ids and menu positions.
	 */
	private static int UNLOCK_ORDER = 0;
	private static final int UNLOCK_ALL = UNLOCK_ORDER++;
	private static final int UNLOCK_CLEAR_ALL = UNLOCK_ORDER++;

	/** 地圖Adapter */
	private MapAdapter mapAdapter = null;
	/** 玩家狀態種類*/
	private int mPlayerStatus = 0;
	/** Android Ad */
	private AdView mAdViewUnlock;
	/**
	 * Holds the isXlarge string resource; initAdView compares it with "true" to pick the tablet
	 * banner size.
	 */
	private String mIsXlarge;
	private AdView mAdViewMap;

	/**
	 * Order matters here: StageSetting.init runs before the adapter is built, and allClear and
	 * unlock run after it, so unlock finds mapAdapter non-null and can refresh it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化地圖參數
		StageSetting.init(getApplicationContext());
		// Read before initAdView runs at the end of onCreate, which would otherwise compare a null
		// string.
		mIsXlarge = getString(R.string.isXlarge);
		LogUtils.d(TAG,"isXlarge = %1$S",mIsXlarge);
		setContentView(R.layout.map_choice);
		// 獲得玩家狀態
		mPlayerStatus = GameUtils.getPlayerStatus();
		LogUtils.d(TAG, "onCreate  mPlayerStatus = %1$s", mPlayerStatus);
		// 設定Gallery(地圖)
		Gallery gallery = (Gallery) findViewById(R.id.map_gallery);
		// The adapter keeps the player status read just above; UnlockListener lets it open
		// DIALOG_UNLOCK or show the already-cleared toast.
		mapAdapter = new MapAdapter(getApplicationContext(), mPlayerStatus, new UnlockListener());
		gallery.setAdapter(mapAdapter);
		// 清除
		allClear();
		// 設定武器庫點擊事件
		ImageView equipView = (ImageView) findViewById(R.id.map_equip);
		// Each Intent is built once and reused on every click; overridePendingTransition comes
		// right after startActivity so the zoom animation applies to that launch.
		final Intent intentEquip = new Intent(getApplicationContext(), EquipActivity.class);
		equipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intentEquip);
				overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
			}
		});
		// 設定道具點擊事件
		ImageView itemView = (ImageView) findViewById(R.id.map_item);
		final Intent intentItem = new Intent(getApplicationContext(), ItemActivity.class);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intentItem);
				overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
			}
		});
		// 解放
		unlock();
		// 廣告
		initAdView();
	}

	/**
	 * 全破獎勵(清除)
	 */
	private void allClear() {
		// 清除
		String isPass = GameUtils.getLevelProgress(mPlayerStatus, 2, 9);
		// Only a non-null "pass" for the progress entry read above triggers a reward, and the null
		// check keeps a missing entry from throwing. Each role gets its own weapon. The isGet
		// guard keeps an owned weapon from being announced and saved again, since this runs on
		// every onResume as well as in onCreate.
		if(isPass != null && isPass.equals("pass")) {
			if(mPlayerStatus == RoleSetting.PLAYER_HOTU) {
				if(!EquipSetting.CLOSE_WEAPONS[EquipSetting.GREENONION].isGet()) {
					LogUtils.d(TAG, "獲得蔥");
					Toast.makeText(this, getString(R.string.equip_get_green_onion), Toast.LENGTH_SHORT).show();
					EquipSetting.CLOSE_WEAPONS[EquipSetting.GREENONION].save(getApplicationContext());
				}
			} else if(mPlayerStatus == RoleSetting.PLAYER_MATU) {
				if(!EquipSetting.DISTANT_WEAPONS[EquipSetting.RUBBER_BAND].isGet()) {
					LogUtils.d(TAG, "獲得橡皮筋");
					Toast.makeText(this, getString(R.string.equip_get_rubber_band), Toast.LENGTH_SHORT).show();
					EquipSetting.DISTANT_WEAPONS[EquipSetting.RUBBER_BAND].save(getApplicationContext());
				}
			}
		}
		
	}

	/**
	 * 解放
	 */
	private void unlock() {
		// 解放
		if(BillingUtils.isUnlock(getApplicationContext())) {
			// While the purchase is recorded, every stage is unlocked each time this runs. The
			// null check covers a call made before the adapter exists.
			LogUtils.d(TAG, "解鎖");
			StageSetting.unlockAll(getApplicationContext());
			if(mapAdapter != null) {
				mapAdapter.notifyDataSetChanged();
				LogUtils.d(TAG, "地圖更新");
			} else {
				LogUtils.d(TAG, "mapAdapter = null 地圖沒更新");
			}
		} else {
			LogUtils.d(TAG, "沒解鎖");
		}
		
	}

	/**
	 * 初始化廣告
	 */
	private void initAdView() {
		// mAdViewMap comes from the layout. mAdViewUnlock is created in code and only reaches the
		// screen through UnlockDialog in onCreateDialog.
		mAdViewMap = (AdView) findViewById(R.id.ad_map);
		// 判斷是不是平板
		if(mIsXlarge.equals("true")) {
			LogUtils.d(TAG, "平版廣告");
			mAdViewUnlock = new AdView(this, AdSize.IAB_BANNER, "YOUR_AD_UNIT_ID");
		} else {
			mAdViewUnlock = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		}
		// Both banners still load when unlocked; they are only made INVISIBLE below, which keeps
		// their layout space.
		mAdViewUnlock.loadAd(new AdRequest());
		mAdViewUnlock.setAdListener(new AdsListener("ADS_UNLOCK"));
		mAdViewMap.loadAd(new AdRequest());
		mAdViewMap.setAdListener(new AdsListener("ADS_MAP"));
		if(BillingUtils.isUnlock(getApplicationContext())) {
			LogUtils.d(TAG, "付費隱藏廣告");
			mAdViewMap.setVisibility(View.INVISIBLE);
			mAdViewUnlock.setVisibility(View.INVISIBLE);
		}
		
	}

	/**
	 * Runs again after returning from EquipActivity, ItemActivity or a level, so money, the
	 * all-clear reward and the map list are refreshed here. The unlock at the end may refresh the
	 * adapter a second time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.d(TAG, "onResume");
		// 顯示現金
		showMoney();
		// 清除
		allClear();
		if(mapAdapter != null) {
			LogUtils.d(TAG, "更新 adapter");
			mapAdapter.notifyDataSetChanged();
		}
		MenuTexturePool.resumeMusic();
		// 解放
		unlock();
	}
	
	@Override
	protected void onPause() {
		LogUtils.d(TAG, "onPause");
		super.onPause();
		// Pairs with resumeMusic in onResume, so menu music stops while this screen is hidden.
		MenuTexturePool.pauseMusic();
	}

	/**
	 * Runs unlock again when the base class signals onUnlock, so the map updates without leaving
	 * the screen.
	 */
	@Override
	protected void onUnlock() {
		super.onUnlock();
		LogUtils.d(TAG, "onUnlock");
		// 解放
		unlock();
	}

	/**
	 * 顯示現金
	 */
	private void showMoney() {
		// Splits the point total into five decimal digits, filling from the last slot so index 0
		// is the most significant. Example: 1234 goes 1234→123→12→1→0 and gives [0,1,2,3,4], so
		// the first image shows a leading zero. Only the last five digits are kept, so 123456
		// shows as 23456.
		int[] money_nums = new int[5];
		int money = (int) MoaiCitySDK.getUserPoint().getPoint();
		int tempNum = money;
		ImageView num_1_img = (ImageView) findViewById(R.id.map_money_num1);
		ImageView num_2_img = (ImageView) findViewById(R.id.map_money_num2);
		ImageView num_3_img = (ImageView) findViewById(R.id.map_money_num3);
		ImageView num_4_img = (ImageView) findViewById(R.id.map_money_num4);
		ImageView num_5_img = (ImageView) findViewById(R.id.map_money_num5);
		for(int i = money_nums.length - 1; i >= 0 ; i--) {
			LogUtils.d(TAG,"money = %1$s,tempNum = %2$s",money,tempNum);
			money_nums[i] = tempNum % 10;
			tempNum = tempNum / 10;
			LogUtils.d(TAG,"i = %1$s,money num = %2$s",i,money_nums[i]);
		}
		// Each digit 0–9 indexes ItemSetting.ITEM_NUMS to pick the image resource drawn for it.
		num_1_img.setImageResource(ItemSetting.ITEM_NUMS[money_nums[0]]);
		num_2_img.setImageResource(ItemSetting.ITEM_NUMS[money_nums[1]]);
		num_3_img.setImageResource(ItemSetting.ITEM_NUMS[money_nums[2]]);
		num_4_img.setImageResource(ItemSetting.ITEM_NUMS[money_nums[3]]);
		num_5_img.setImageResource(ItemSetting.ITEM_NUMS[money_nums[4]]);
	}

	//-------------------------------------------------------------------------
	// HOOK
	//-------------------------------------------------------------------------
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only logs the tapped position; no navigation happens here.
		LogUtils.d(TAG, "點擊地圖 %1$s", position);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		int order = 0;
		// Ids UNLOCK_ALL (0) and UNLOCK_CLEAR_ALL (1) are added in that order, so each id also
		// equals the item's position in the menu.
		menu.add(0, UNLOCK_ALL, order++, "Unlock All").setIcon(android.R.drawable.ic_menu_more);
		menu.add(0, UNLOCK_CLEAR_ALL, order++, "Clear All").setIcon(android.R.drawable.ic_menu_more);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// getItem takes a position, which matches the ids set above. Both items are hidden first
		// and shown again only in debuggable builds.
		menu.getItem(UNLOCK_ALL).setVisible(false);
		menu.getItem(UNLOCK_CLEAR_ALL).setVisible(false);

		if (SysUtils.isDebuggable(this)) {
			menu.getItem(UNLOCK_ALL).setVisible(true);
			menu.getItem(UNLOCK_CLEAR_ALL).setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		int id = item.getItemId();
		if (id == UNLOCK_ALL) {
			// Each debug action changes stage data, then refreshes the adapter so the gallery
			// redraws. Any other item goes to the base class.
			StageSetting.unlockAll(getApplicationContext());
			mapAdapter.notifyDataSetChanged();
		} else if (id == UNLOCK_CLEAR_ALL) {
			StageSetting.clearAll(this, mPlayerStatus);
			mapAdapter.notifyDataSetChanged();
		} else {
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			// DIALOG_UNLOCK matches the showDialog call in UnlockListener. onCreateDialog builds
			// the dialog once, while onPrepareDialog reloads the ad on every show.
			case GameSetting.DIALOG_UNLOCK:
				return new UnlockDialog(this, mAdViewUnlock);
			default:
				return super.onCreateDialog(id);
		}
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
			case GameSetting.DIALOG_UNLOCK:
				((UnlockDialog) dialog).loadAd();
				break;
			default:
				super.onPrepareDialog(id, dialog);
				break;
		}
	}


	//-------------------------------------------------------------------------
	// Inner Class
	//-------------------------------------------------------------------------
	private class UnlockListener implements OnUnlockListener {

		@Override
		public void unlock() {
			// Android creates the dialog through onCreateDialog on first use and reuses it
			// afterwards, calling onPrepareDialog before each showing.
			showDialog(GameSetting.DIALOG_UNLOCK);
		}

		@Override
		public void showMsg() {
			Toast.makeText(getApplicationContext(), getString(R.string.level_cleared_yet), Toast.LENGTH_SHORT).show();
		}
		
	}

}
