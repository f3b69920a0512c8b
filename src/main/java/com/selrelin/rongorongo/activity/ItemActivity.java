/*
 * Runs the item-crafting screen, where the player fills four material slots and combines them into
 * an equip. Items come from a Gallery, or from a fixed grid of views when the isXlarge string
 * resource is "true". Placing an item lowers its stock, which is stored as a MoaiCitySDK game
 * prop, and tapping a filled slot puts it back. The make button plays a frame animation and a
 * sound, and when the fade ends makeItem matches the slots against the recipe table for the
 * current player and then empties them. onCreate must call init() before showItem(), because
 * putItem and the refresh helpers rely on imageViews and itemAdapter.
 */
package com.selrelin.rongorongo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.selrelin.common.activity.SelrelinAnalyticsActivity;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.vo.UserItemVO;
import com.selrelin.rongorongo.MoaiCitySdkHelper;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.ItemDialog;
import com.selrelin.rongorongo.dialog.ItemListDialog;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.GameSetting;
import com.selrelin.rongorongo.setting.ItemSetting;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.Sound;
import com.selrelin.rongorongo.setting.adapterview.ItemAdapter;
import com.selrelin.rongorongo.setting.item.Item;
import com.selrelin.rongorongo.setting.item.equip.Equip;
import com.selrelin.rongorongo.setting.linstener.AdsListener;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.utils.AwardUtils;
import com.selrelin.rongorongo.utils.GameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能系統
 */
public class ItemActivity extends SelrelinAnalyticsActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	private static final String TAG = ItemActivity.class.getSimpleName();
	/**
	 * The material slots. Each view's tag holds the Item placed in it, and a null tag marks the
	 * slot as empty, which every slot check in this class relies on.
	 */
	private ImageView[] imageViews = null;
	private ItemAdapter itemAdapter = null;
	private AnimationDrawable animDraw = null;
	private AdView mAdViewItem;
	private AdView mAdViewItemXlarge;
	private static final int MIN_COUNT = 0;
	private static final int ONE = 1;

	/**
	 * The recipe table for the current player: each row lists the ingredients for one equip, and
	 * ItemSetting.ITEM_LIST maps that row to the resulting Equip.
	 */
	private Item[][] itemMakeList = null;
	/**
	 * Player number read from the "player_num" game prop. It chooses the item and equip settings
	 * and the recipe table.
	 */
	private int mPlayerStatus = 0;
	/**
	 * Compared with "true" everywhere to choose between the tablet grid refresh and the gallery
	 * adapter refresh.
	 */
	private String mIsXlarge;
	private Sound makeItem = null;

	// ----------------------------------------------------------
	// 功能表選單設定
	private static int ITEM_ORDER = 0;
	/**
	 * ITEM_ORDER starts at 0, so ITEM_FILL is 0 and ITEM_CLEAR is 1. onPrepareOptionsMenu uses
	 * these values both as menu item ids and as positions in getItem.
	 */
	private static final int ITEM_FILL = ITEM_ORDER++;
	private static final int ITEM_CLEAR = ITEM_ORDER++;
	private static final int CLEAR = 0;
	/**
	 * The number of material slots, matching the four slot views that init() looks up.
	 */
	private static final int ITEM_MAKE_COUNT = 4;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_system);
		getWindow().getDecorView().setBackgroundResource(R.drawable.item_bg);
		mIsXlarge = getString(R.string.isXlarge);

		LogUtils.d(TAG, "isXlarge = %1$S", mIsXlarge);
		
		initAdView();

		try {
			makeItem = new Sound(ItemActivity.this, "sound/make_item.mp3");
		} catch (Exception e) {
			LogUtils.e(TAG, "ItemActivity New Sound Err", e);
		}

		// A missing "player_num" prop leaves the status at 0. Otherwise the stored string is
		// parsed as an int.
		mPlayerStatus = 0;
		String playerNum = MoaiCitySDK.getGamePropValue("player_num");
		if (playerNum != null) {
			mPlayerStatus = Integer.parseInt(playerNum);
		} else {
			mPlayerStatus = 0;
		}

		// 讀取檔案內容
		ItemSetting.init(getApplicationContext(), mPlayerStatus);
		EquipSetting.init(getApplicationContext(), mPlayerStatus);
		
		MoaiCitySDK.init(getApplicationContext());
		
		// 初始化
		init();

		// 將消耗品秀出來
		showItem();

		// 設定商店按紐事件
		ImageView shopView = (ImageView) findViewById(R.id.item_shop);
		shopView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the store for every store code. Purchases show up through getUserItems and
				// are copied into game props by initItemCount on the next onResume.
				MoaiCitySDK.showStore(ItemActivity.this, MoaiCitySdkHelper.ALL_STORE_CODES);
			}
		});

		showItemList();

		// 裝備按鈕事件
		ImageView equipView = (ImageView) findViewById(R.id.item_equip);
		equipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), EquipActivity.class);
				// Brings an existing EquipActivity forward if there is one, and finishes this
				// screen so it is not left on the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			}
		});

		// 地圖按鈕事件
		ImageView mapView = (ImageView) findViewById(R.id.item_map);
		mapView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MapActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			}
		});

		// 點金石按鈕事件
		ImageView itemMake = (ImageView) findViewById(R.id.item_make);
		itemMake.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 確認是否有材料可以製造
				int count = 0;
				// Counts the filled slots, so the animation, and through it makeItem, runs only
				// when at least one material is placed.
				for (int i = 0; i < imageViews.length; i++) {
					if (imageViews[i].getTag() != null) {
						count++;
						LogUtils.d(TAG, "item %1$s ResID = %2$s", i, ((Item) imageViews[i].getTag()).getImgResId());
					}
				}

				// 有東西才跑動畫
				if (count != 0)
					makeItemAnimate();
			}
		});

		// 如果第一次玩就秀對話框
		if (GameUtils.isFirstViewItemSystem()) {
			// Legacy managed dialog: onCreateDialog builds it the first time it is shown.
			showDialog(GameSetting.DIALOG_ITEM);
		}
	}

	/**
	 * Loads both banner sizes. showItem then hides the one that does not fit the layout, and hides
	 * both when BillingUtils reports the app unlocked.
	 */
	private void initAdView() {
		mAdViewItem = (AdView)findViewById(R.id.ad_item);
		mAdViewItemXlarge = (AdView)findViewById(R.id.ad_item_xlarge);
		
		mAdViewItem.loadAd(new AdRequest());
		mAdViewItem.setAdListener(new AdsListener("ADS_ITEM"));
		mAdViewItemXlarge.loadAd(new AdRequest());
		mAdViewItemXlarge.setAdListener(new AdsListener("ADS_ITEM"));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// 初始化物品數量
		initItemCount();

		// Stock counts may have changed in initItemCount or the store, so the visible counts are
		// redrawn here with the same choice between grid and adapter used everywhere else.
		if (mIsXlarge.equals("true")) {
			xLargeItemRefresh();
		} else {
			if (itemAdapter != null)
				itemAdapter.notifyDataSetChanged(); // UI refresh, let image update
		}

		showItemList();
	}

	@Override
	protected void onPause() {
		LogUtils.d(TAG, "onPause");
		super.onPause();
		MenuTexturePool.pauseMusic();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the make-item sound created in onCreate.
		makeItem.release();
	}

	/**
	 * 秀出所有可合成清單
	 */
	private void showItemList() {
		ImageView makeListView = (ImageView) findViewById(R.id.item_make_list);
		// The recipe-list button appears only while the user owns at least one "treasure_map"
		// item. It is checked again on every resume, so a purchase shows it without restarting.
		List<UserItemVO> uiVo = MoaiCitySDK.getUserItems("treasure_map");
		if (uiVo != null && uiVo.size() > 0) {
			makeListView.setVisibility(View.VISIBLE);
			makeListView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDialog(GameSetting.DIALOG_ITEM_LIST);
				}
			});
		} else {
			makeListView.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the item picker. In tablet mode each ItemSetting.ITEMS entry is bound to the view
	 * whose id is held by the ITEMS_XLARGE_VIEW entry at the same index. Otherwise a Gallery
	 * backed by ItemAdapter is used, with this activity handling selection and click.
	 */
	private void showItem() {

		if (mIsXlarge.equals("true")) {
			LinearLayout xlargeView = (LinearLayout) findViewById(R.id.item_xlargeView);
			xlargeView.setVisibility(View.VISIBLE);
			mAdViewItem.setVisibility(View.GONE);

			// The loop runs over ITEMS_XLARGE_VIEW but also reads ITEMS[i], so ITEMS must have at
			// least as many entries.
			for (int i = 0; i < ItemSetting.ITEMS_XLARGE_VIEW.length; i++) {
				final Item item = ItemSetting.ITEMS[i];
				int imgResId = item.getImgResId();
				final String itemName = item.getName();
				final String itemDesp = item.getDesp();

				ImageView itemView = (ImageView) findViewById(ItemSetting.ITEMS_XLARGE_VIEW[i].getImgResId());
				LogUtils.d(TAG, "itemView 可見 ？ %1$S", itemView.getVisibility());

				// 塞入UI
				itemView.setImageResource(imgResId);
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 顯示底下文字
						TextView itemText = (TextView) findViewById(R.id.item_text);
						itemText.setText(String.format("%1$s\n%2$s", itemName, itemDesp));
						putItem(item);
					}
				});

				// The count is looked up by index, so index i must refer to the same item in
				// ITEMS, ITEMS_XLARGE_VIEW and GameUtils.
				int count = GameUtils.getItemCount(i);
				ItemSetting.ITEMS_XLARGE_VIEW[i].setCount(this, count);
			}
		} else {
			// 非平板則隱藏平板廣告
			mAdViewItemXlarge.setVisibility(View.INVISIBLE);

			Gallery gallery = (Gallery) findViewById(R.id.item_list);
			itemAdapter = new ItemAdapter(this);
			gallery.setAdapter(itemAdapter);
			gallery.setOnItemSelectedListener(this);
			gallery.setOnItemClickListener(this);

		}

		// Runs after both branches, so an unlocked user has both banners hidden whatever the
		// layout.
		if (BillingUtils.isUnlock(getApplicationContext())) {
			LogUtils.d(TAG, "付費隱藏廣告");
			mAdViewItem.setVisibility(View.INVISIBLE);
			mAdViewItemXlarge.setVisibility(View.INVISIBLE);
		}
	}

	// 初始化材料設定
	private void init() {
		// 材料欄
		imageViews = new ImageView[ITEM_MAKE_COUNT];
		// Slot order here sets the fill order: putItem places into the first empty slot starting
		// from item_1.
		imageViews[0] = (ImageView) findViewById(R.id.item_1);
		imageViews[1] = (ImageView) findViewById(R.id.item_2);
		imageViews[2] = (ImageView) findViewById(R.id.item_3);
		imageViews[3] = (ImageView) findViewById(R.id.item_4);

		// 點下去會把物品塞回
		for (int i = 0; i < imageViews.length; i++) {
			// Tapping a filled slot returns exactly one unit to stock before clearing the tag and
			// image. Tapping an empty slot only clears it.
			imageViews[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// 如果有東西在邊就塞回去
					if (v.getTag() != null)
						singleItemRestore((Item) v.getTag(), ONE);
					// 清空
					((ImageView) v).setTag(null);
					((ImageView) v).setImageResource(CLEAR);
				}
			});
		}

		// Only the HOTU and MATU statuses assign a table here, and makeItem iterates it.
		if (mPlayerStatus == RoleSetting.PLAYER_HOTU)
			itemMakeList = ItemSetting.ITEM_MAKE_LIST_HOTU;
		else if (mPlayerStatus == RoleSetting.PLAYER_MATU)
			itemMakeList = ItemSetting.ITEM_MAKE_LIST_MATU;
	}

	/**
	 * 初始化所有可以商店購買之物品
	 */
	private void initItemCount() {
		// Syncs stock for store-bought items: each STORE_ITEM prop is overwritten with the number
		// of matching products the user owns, capped at ITEM_MAX_COUNT. For those props this
		// replaces any decrements made by putItem since the last sync. count is declared outside
		// the loop, so a null product list writes the value carried over from the previous entry,
		// or 0 for the first.
		int count = MIN_COUNT;
		for (int i = 0; i < ItemSetting.STORE_ITEM.length; i++) {
			List<UserItemVO> products = MoaiCitySDK.getUserItems(ItemSetting.STORE_ITEM[i].getProductCode());
			String itemProp = ItemSetting.STORE_ITEM[i].getItemProp();

			if (products != null) {
				LogUtils.d(TAG, "itemProp = %1$s, product = %2$s, count = %3$s", itemProp, ItemSetting.STORE_ITEM[i].getProductCode(), products.size());
				count = products.size();

				// Counts written to the game prop are capped at ITEM_MAX_COUNT.
				if (count > ItemSetting.ITEM_MAX_COUNT)
					count = ItemSetting.ITEM_MAX_COUNT;
			}

			LogUtils.d(TAG, "itemProp = %1$s, 數量 = %2$s", itemProp, count);
			MoaiCitySDK.setGameProp(getApplicationContext(), itemProp, String.valueOf(count));
		}
	}

	// -----------------------------------------------
	// 道具欄
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selecting an item in the gallery only updates the name and description text. Adding it
		// to a slot happens in onItemClick.
		Item item = (Item) parent.getItemAtPosition(position);
		TextView itemText = (TextView) findViewById(R.id.item_text);
		String name = item.getName();
		String desp = item.getDesp();
		itemText.setText(String.format("%1$s\n%2$s", name, desp));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Guards against clicks arriving before init() has created the slots.
		if (imageViews != null) {
			final Item item = (Item) parent.getItemAtPosition(position);
			putItem(item);
		}
	}

	/**
	 * Moves one unit of an owned item into the first empty slot and subtracts it from stock. If
	 * every slot is full, nothing changes and no message appears.
	 */
	private void putItem(final Item item) {

		// 如果有此物品
		if (item.isGet()) {
			// The stock check sits inside the slot loop, so any owned item with a count of 0 or
			// less, or no prop, is refused before a slot is looked at. For example, with a count
			// of 2 and slots 1 and 2 filled, the item goes to slot 3 and the count becomes 1.
			for (int i = 0; i < imageViews.length; i++) {
				String itemProp = item.getItemProp();

				int count = MIN_COUNT;
				if (MoaiCitySDK.getGamePropValue(itemProp) != null) {
					count = Integer.parseInt(MoaiCitySDK.getGamePropValue(itemProp));
				}

				// 數量小於1就直接離開
				if (count <= MIN_COUNT) {
					// This message is formatted with the item prop, while the not-owned message
					// below uses the item name.
					Toast.makeText(this, getString(R.string.item_msg, itemProp), Toast.LENGTH_SHORT).show();
					return;
				}

				// 如果沒有東西再塞物品
				if (imageViews[i].getTag() == null) {
					// The tag is set before singleItemSub, which reads the item back from the tag
					// to find the prop to decrement.
					imageViews[i].setImageResource(item.getImgResId());
					imageViews[i].setTag(item);

					LogUtils.d(TAG, "%1$s", ((Item) imageViews[i].getTag()).getItemProp());
					singleItemSub((Item) imageViews[i].getTag());

					return;
				}
			}

		} else {
			Toast.makeText(this, getString(R.string.item_msg, item.getName()), Toast.LENGTH_SHORT).show();
		}

	}

	// ---------------------------------------------
	// 顯示道具清單
	@Override
	protected Dialog onCreateDialog(int id) {
		// Legacy managed dialogs: each id is built once here and cached by the Activity for later
		// showDialog calls.
		Dialog dialog = null;
		switch (id) {

		case GameSetting.DIALOG_ITEM_LIST:
			dialog = new ItemListDialog(this);
			break;

		// 技能系統第一次秀的對話框
		case GameSetting.DIALOG_ITEM:
			dialog = new ItemDialog(this);
			break;

		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Both custom dialogs are shown again as created, with no per-show preparation. Other ids
		// fall through to the default handling.
		switch (id) {
		case GameSetting.DIALOG_ITEM_LIST:
		case GameSetting.DIALOG_ITEM:
			break;

		default:
			super.onPrepareDialog(id, dialog);
		}
	}

	// ---------------------------------------------
	// 合成動畫
	private void makeItemAnimate() {
		// Starts crafting. The frame animation on item_anim's background and the sound start
		// together, and the alpha animation's listener calls makeItem when it ends.
		ImageView itemAnim = (ImageView) findViewById(R.id.item_anim);
		itemAnim.setBackgroundResource(R.anim.item_make_anim);
		animDraw = (AnimationDrawable) itemAnim.getBackground();
		animDraw.setOneShot(true);

		// The fade waits 3000 ms, then takes 1000 ms, so makeItem runs about 4 seconds after the
		// button is pressed. The slots stay filled and tappable during that time.
		Animation alpha = new AlphaAnimation(1.0f, 0.0f);
		alpha.setDuration(1000);// 透明度渐变消失需要的时间
		alpha.setStartOffset(3000);// 渐变开始的时间
		alpha.setAnimationListener(new AnimateListener());
		itemAnim.startAnimation(alpha);

		animDraw.start();
		makeItem.play();
	}

	/**
	 * 監聽合成動畫 當動畫結束時 會清空所有材料
	 */
	private class AnimateListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			// Removes the animation background, resource 0 clearing it, before the recipe check
			// runs.
			LogUtils.d(TAG, "合成動畫播完了");
			ImageView itemAnim = (ImageView) findViewById(R.id.item_anim);
			itemAnim.setBackgroundResource(CLEAR);

			makeItem();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}

	/**
	 * 1、判定是否可以合成(所有材料和所有數量都跟要製造的特殊道具相吻合) 2、取得該特殊道具
	 * 3、改變該道具狀態成為取得
	 * 
	 * 4、清空所有合成區
	 * 
	 * 5、拿到獎勵
	 */
	private void makeItem() {
		// Matches the filled slots against each recipe in table order, without regard to slot
		// position, stopping at the first full match. It then empties every slot whether or not a
		// recipe matched. Stock was already subtracted when the items were placed, so a failed
		// attempt still uses up the materials. bag keeps the original contents, and tempItems is
		// the working copy that matched ingredients are removed from.
		List<Item> bag = new ArrayList<Item>();
		List<Item> tempItems = new ArrayList<Item>();

		for (int i = 0; i < imageViews.length; i++) {
			// 將所有放入材料欄的東西抓進來
			if (imageViews[i].getTag() != null) {
				bag.add((Item) imageViews[i].getTag());
				tempItems.add((Item) imageViews[i].getTag());
			}
		}

		// 拿個容器將東西放起來然後再和ITEMS_LIST相比對
		if (bag.size() != 0) {
			// 道具列表(一個模式為一種道具公式)
			for (int i = 0; i < itemMakeList.length; i++) {
				// A recipe can only match when bag has exactly as many items as the recipe.
				// Otherwise the inner loop breaks at once, tempItems stays non-empty, and the next
				// recipe is tried.
				LogUtils.d(TAG, "【%1$s】公式檢查", ItemSetting.ITEM_LIST.get(itemMakeList[i]).getName());
				
				// 道具公式
				for (int j = 0; j < itemMakeList[i].length; j++) {
					// 數量不吻合，找下一個模式
					if (bag.size() != itemMakeList[i].length) {
						LogUtils.d(TAG, "公式 %1$s道具材料數量不吻合,找下一個公式", i);
						break;
					} else {
						// 從道具列表抓出一個道具來比較
						for (int k = 0; k < tempItems.size(); k++) {
							// Items count as equal when their image resource ids are equal, and
							// each match removes one copy, so duplicates are counted. For example,
							// bag [A,B,B] with recipe [B,A,B] removes B, then A, then B, which
							// leaves tempItems empty and matches. Recipe [A,A,B] leaves [B] and
							// fails.
							if (itemMakeList[i][j].getImgResId() == tempItems.get(k).getImgResId()) {
								LogUtils.d(TAG, "公式 %1$s 找到材料【%2$s】 , 換公式下一個道具",i, tempItems.get(k).getName());
								tempItems.remove(k);
								break; // 跳出比對道具迴圈
							}
						}
						
					}
				}
				// 判斷是否結束迴圈
				if ( !tempItems.isEmpty() ) {
					// Failure is reported only when the last recipe also fails to match, so a
					// mismatch on an earlier recipe just moves on to the next one.
					if ( i == itemMakeList.length - ONE ) {
						LogUtils.d(TAG, "合成失敗!!");
						AwardUtils.makeItemFailed(this);
						Toast.makeText(this, getString(R.string.item_failure), Toast.LENGTH_SHORT).show();
					}
					// 找不到所有材料又要從頭找下一個模式
					tempItems.clear();
					
					// 還原
					for ( int t = 0 ; t < bag.size() ; t++ ){
						// Refills tempItems from bag so the next recipe starts from the full set
						// of materials.
						tempItems.add(bag.get(t));
					}
					
					continue;
				} else {
					// 成功製造特殊道具
					// 製造成功會給一些額外獎勵
					// i只等於特殊道具編號
					Equip equip = ItemSetting.ITEM_LIST.get(itemMakeList[i]);
					String itemName = equip.getName();
					String itemProp = equip.getItemProp();
					// Saves the crafted equip as obtained, then shows the success message and
					// grants the success award before the recipe loop stops.
					equip.save(getApplicationContext());
					
					Toast.makeText(this, getString(R.string.item_success, itemName) , Toast.LENGTH_SHORT).show();
					AwardUtils.makeItemSuccess(this);
					LogUtils.d(TAG, "%1$s 合成成功!! %2$s", itemName , itemProp);
					break;
				}
			}

			// 清除所有道具
			makeItemAreaClear();
		}
	}

	/**
	 * 將單一物品放回背包
	 */
	private void singleItemRestore(Item item, int itemCount) {
		// Adds itemCount back to the prop's stored count. The prop must hold a numeric string,
		// which it does once putItem has subtracted from it.
		String itemProp = item.getItemProp();
		int count = Integer.parseInt(MoaiCitySDK.getGamePropValue(itemProp));
		MoaiCitySDK.setGameProp(getApplicationContext(), itemProp, String.valueOf(count + itemCount));

		if (mIsXlarge.equals("true")) {
			xLargeItemRefresh();
		} else {
			itemAdapter.notifyDataSetChanged();// UI refresh, let image update
		}
	}

	/**
	 * 扣除物品庫存
	 */
	private void singleItemSub(Item item) {
		// Called only from putItem after it has confirmed the prop exists and is above 0, so the
		// stored count never goes below 0 through this path.
		String itemProp = item.getItemProp();
		int count = Integer.parseInt(MoaiCitySDK.getGamePropValue(itemProp));
		MoaiCitySDK.setGameProp(getApplicationContext(), itemProp, String.valueOf(count - ONE));
		
		if (mIsXlarge.equals("true")) {
			xLargeItemRefresh();
		} else {
			itemAdapter.notifyDataSetChanged();// UI refresh, let image update
		}
	}

	/**
	 * 清空合成區
	 */
	private void makeItemAreaClear() {
		// Clears the tags and images only. Stock is left alone, so unlike a single-slot tap,
		// nothing placed here is given back.
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[i].setImageResource(CLEAR);
			imageViews[i].setTag(null);
		}

		if (mIsXlarge.equals("true")) {
			xLargeItemRefresh();
		} else {
			itemAdapter.notifyDataSetChanged();// UI refresh, let image update
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Fill is added at order 0 and Clear at order 1, matching their ids, so the positions used
		// by getItem in onPrepareOptionsMenu line up.
		int order[] = { 0 };
		menu.add(0, ITEM_FILL, order[0]++, "Item Fill").setIcon(android.R.drawable.ic_menu_call);
		menu.add(0, ITEM_CLEAR, order[0]++, "Item Clear").setIcon(android.R.drawable.ic_menu_close_clear_cancel);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Both debug entries are hidden first and shown again only on a debuggable build.
		menu.getItem(ITEM_FILL).setVisible(false);
		menu.getItem(ITEM_CLEAR).setVisible(false);
		if (SysUtils.isDebuggable(this)) {
			menu.getItem(ITEM_FILL).setVisible(true);
			menu.getItem(ITEM_CLEAR).setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int id = item.getItemId();
		// Debug actions: the ItemSetting helpers rewrite every item's stock, and then the picker
		// is redrawn the same way as after a slot change.
		if (id == ITEM_FILL) {
			ItemSetting.itemFill(getApplicationContext());
			if (mIsXlarge.equals("true")) {
				xLargeItemRefresh();
			} else {
				itemAdapter.notifyDataSetChanged();// UI refresh, let image
													// update
			}
		} else if (id == ITEM_CLEAR) {
			ItemSetting.itemClear(getApplicationContext());
			if (mIsXlarge.equals("true")) {
				xLargeItemRefresh();
			} else {
				itemAdapter.notifyDataSetChanged();// UI refresh, let image
													// update
			}
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	/**
	 * 使用xLarge更新畫面的方法
	 */
	private void xLargeItemRefresh() {
		// Redraws each tablet grid view with its item image and its current count from GameUtils,
		// keyed by the same index used in showItem.
		for (int i = 0; i < ItemSetting.ITEMS_XLARGE_VIEW.length; i++) {
			int imgResId = ItemSetting.ITEMS[i].getImgResId();
			ImageView itemView = (ImageView) findViewById(ItemSetting.ITEMS_XLARGE_VIEW[i].getImgResId());
			itemView.setImageResource(imgResId);
			int count = GameUtils.getItemCount(i);
			ItemSetting.ITEMS_XLARGE_VIEW[i].setCount(this, count);
		}
	}
}
