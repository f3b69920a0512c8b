/*
 * Shows and changes the current player's equipment. It reads the player number saved as the
 * "player_num" game property, draws the equipped weapon and necklace, and lists equips either as a
 * set of fixed image views (when the isXlarge string is exactly "true") or in a Gallery. Picking
 * an equip goes through putEquip: if the equip returns an image view, the view shows it and
 * GameUtils saves it; otherwise a toast reports it is not obtained. Equips on both layouts come
 * from EquipSetting, which onCreate initializes for the player before anything reads it. Two image
 * buttons switch to ItemActivity or MapActivity and finish this screen, and both banner ads are
 * hidden once billing is unlocked.
 */
package com.selrelin.rongorongo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.EquipDialog;
import com.selrelin.rongorongo.dialog.LoginDialog;
import com.selrelin.rongorongo.dialog.LoginSuccessDialog;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.GameSetting;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.adapterview.EquipAdapter;
import com.selrelin.rongorongo.setting.item.equip.Equip;
import com.selrelin.rongorongo.setting.linstener.AdsListener;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.utils.AnalyticsUtils;
import com.selrelin.rongorongo.utils.AwardUtils;
import com.selrelin.rongorongo.utils.GameUtils;

public class EquipActivity extends SelrelinAnalyticsActivity implements
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	private static final String TAG = EquipActivity.class.getSimpleName();

	private AdView mAdViewEquip;
	private AdView mAdViewEquipXlarge;

	/**
	 * Raw text of the isXlarge string resource; only the exact value "true" selects the fixed-view
	 * layout, and any other value uses the Gallery.
	 */
	private String mIsXlarge;
	/**
	 * Player number from the "player_num" game property, or 0 when that property is absent. It is
	 * passed to EquipSetting.init and used to read and save weapon and necklace choices.
	 */
	private int mPlayerStatus = 0;
	/**
	 * Set only on the Gallery path of showEquip and stays null on the fixed-view path, which is
	 * why onResume checks it.
	 */
	private EquipAdapter equipAdapter = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equip_system);
		getWindow().getDecorView().setBackgroundResource(R.drawable.item_bg);

		mIsXlarge = getString(R.string.isXlarge);
		LogUtils.d(TAG, "isXlarge = %1$S", mIsXlarge);
		initAdView();
		// HomeActivity's play callback stores this property with String.valueOf, so it parses back
		// to the same int; if it was never set, 0 is used.
		String playerNum = MoaiCitySDK.getGamePropValue("player_num");
		if (playerNum != null) {
			mPlayerStatus = Integer.parseInt(playerNum);
		} else {
			mPlayerStatus = 0;
		}

		// initEquip and showEquip below read EquipSetting's arrays and list, so it is initialized
		// first with the player number.
		EquipSetting.init(getApplicationContext(), mPlayerStatus);
		MoaiCitySDK.init(getApplicationContext());
		
		initEquip(mPlayerStatus);
		showEquip();
		ImageView itemView = (ImageView) findViewById(R.id.equip_item_make);
		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						ItemActivity.class);
				// REORDER_TO_FRONT brings an existing ItemActivity instance forward instead of
				// creating a new one, and finish() removes this screen from the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			}
		});

		ImageView mapView = (ImageView) findViewById(R.id.equip_map);
		mapView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(),
						MapActivity.class);
				// Same navigation pattern as the item button, with MapActivity as the target.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			}
		});

		// The equip help dialog appears only when GameUtils reports the first visit to this
		// screen.
		if (GameUtils.isFirstViewEquipSystem()) {
			showDialog(GameSetting.DIALOG_EQUIP);
		}
	}

	/**
	 * Both ad views are loaded on every device. showEquip later hides whichever one does not
	 * belong to the chosen layout, and hides both if billing is unlocked.
	 */
	private void initAdView() {
		mAdViewEquip = (AdView) findViewById(R.id.ad_equip);
		mAdViewEquipXlarge = (AdView) findViewById(R.id.ad_equip_xlarge);

		mAdViewEquip.loadAd(new AdRequest());
		mAdViewEquip.setAdListener(new AdsListener("ADS_EQUIP"));

		mAdViewEquipXlarge.loadAd(new AdRequest());
		mAdViewEquipXlarge.setAdListener(new AdsListener("ADS_EQUIP"));
	}

	/**
	 * Managed dialogs are created once per id, so AwardUtils.loginSuccess runs on the first
	 * showDialog(DIALOG_AUTH), not on every show.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		if (id == GameSetting.DIALOG_AUTH) {
			AwardUtils.loginSuccess(this);
			dialog = new LoginSuccessDialog(this);
		} else if (id == GameSetting.DIALOG_LOGIN) {
			dialog = new LoginDialog(this);
		} else if (id == GameSetting.DIALOG_EQUIP) {
			dialog = new EquipDialog(this);
		} else {
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// DIALOG_LOGIN and DIALOG_EQUIP skip the base preparation, and every other id goes
		// through it.
		if (id != GameSetting.DIALOG_LOGIN && id != GameSetting.DIALOG_EQUIP) {
			super.onPrepareDialog(id, dialog);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// AR_LOGIN is the request code HomeActivity passes to startMoaiCity. The result code is
		// ignored; login state decides, and DIALOG_AUTH appears only when addPoint succeeds.
		if (requestCode == GameSetting.AR_LOGIN) {
			LogUtils.d(TAG, "onActivityResult: %1$s, Login: %2$s",
					requestCode, MoaiCitySDK.getUser().isLogin());
			if (MoaiCitySDK.getUser().isLogin()) {
				boolean isSuccess = MoaiCitySDK.addPoint(
						getApplicationContext(), "login");
				// 登入成功後
				if (isSuccess) {
					showDialog(GameSetting.DIALOG_AUTH);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The weapon lookup depends on the player: PLAYER_HOTU indexes CLOSE_WEAPONS and PLAYER_MATU
	 * indexes DISTANT_WEAPONS with the saved weapon number. For any other status, weaponNum and
	 * the resource id stay 0. The necklace image is set only when the saved necklace is marked as
	 * obtained; otherwise the view keeps the image it already has.
	 */
	private void initEquip(int playerStatus) {
		final ImageView weaponImg = (ImageView) findViewById(R.id.equip_weapon);
		final ImageView nceklaceImg = (ImageView) findViewById(R.id.equip_necklace);
		final TextView equipText = (TextView) findViewById(R.id.equip_text);

		int weaponNum = 0;
		int necklaceNum = 0;
		int weaponImgResId = 0;
		switch (playerStatus) {
		case RoleSetting.PLAYER_HOTU:
			weaponNum = GameUtils.getWeaponNum(playerStatus);
			weaponImgResId = EquipSetting.CLOSE_WEAPONS[weaponNum].getImgResId();
			break;
		case RoleSetting.PLAYER_MATU:
			weaponNum = GameUtils.getWeaponNum(playerStatus);
			weaponImgResId = EquipSetting.DISTANT_WEAPONS[weaponNum].getImgResId();
			break;
		}

		weaponImg.setImageResource(weaponImgResId);
		// The text area starts with the quatrefoil necklace's name and description, whatever the
		// player has equipped.
		equipText.setText(String.format("%1$s\n%2$s",
				EquipSetting.NECKLACES[EquipSetting.QUATREFOIL].getName(), EquipSetting.NECKLACES[EquipSetting.QUATREFOIL].getDesp()));

		necklaceNum = GameUtils.getNecklaceNum(playerStatus);
		if (EquipSetting.NECKLACES[necklaceNum].isGet()) {
			final int necklaceImgResId = EquipSetting.NECKLACES[necklaceNum].getImgResId();
			nceklaceImg.setImageResource(necklaceImgResId);
		}

		LogUtils.d(TAG, "武器代碼=%1$s,項鍊代碼=%2$s", weaponNum, necklaceNum);
	}

	/**
	 * Called from onCreate and, on the fixed-view layout, again from every onResume, so it must
	 * cope with being rerun. It re-sets the images and replaces each click listener rather than
	 * adding new ones.
	 */
	private void showEquip() {
		if (mIsXlarge.equals("true")) {
			LinearLayout xlargeView = (LinearLayout) findViewById(R.id.equip_xlargeView);
			xlargeView.setVisibility(View.VISIBLE);
			// GONE removes the small banner and its space on the large layout; the else branch
			// does the same for the large banner.
			mAdViewEquip.setVisibility(View.GONE);

			// The i-th entry of EquipSetting.EQUIPS is paired with the i-th view id, so EQUIPS
			// must hold at least as many entries as EQUIPS_XLARGE_VIEW.
			for (int i = 0; i < EquipSetting.EQUIPS_XLARGE_VIEW.length; i++) {
				// The values are copied into final locals so that the click listener created in
				// this iteration keeps this equip's data.
				final Equip equip = EquipSetting.EQUIPS.get(i);
				final String equipName = equip.getName();
				final String equipDesp = equip.getDesp();
				final int imgResId = equip.getImgResId();
				
				LogUtils.d(TAG, "equipName = %1$s, imgResId = %2$s", equipName, imgResId);
				ImageView equipImg = (ImageView) findViewById(EquipSetting.EQUIPS_XLARGE_VIEW[i]);
				equipImg.setImageResource(imgResId);

				// 放上道具
				equipImg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView equipText = (TextView) findViewById(R.id.equip_text);
						equipText.setText(String.format("%1$s\n%2$s", equipName,
								equipDesp));
						putEquip(equip);
					}
				});
			}
		} else {
			mAdViewEquipXlarge.setVisibility(View.GONE);

			final Gallery gallery = (Gallery) findViewById(R.id.equip_item_list);
			equipAdapter = new EquipAdapter(this);
			gallery.setAdapter(equipAdapter);
			// This activity handles both Gallery events: a selection only updates the text, while
			// a click equips the item.
			gallery.setOnItemSelectedListener(this);
			gallery.setOnItemClickListener(this);
		}

		// INVISIBLE hides both ads but keeps the layout space they take.
		if (BillingUtils.isUnlock(getApplicationContext())) {
			LogUtils.d(TAG, "付費隱藏廣告");
			mAdViewEquip.setVisibility(View.INVISIBLE);
			mAdViewEquipXlarge.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Refreshes the equip display each time the screen returns. The fixed-view layout is rebuilt
	 * by rerunning showEquip, while the Gallery only needs notifyDataSetChanged so that
	 * EquipAdapter redraws its items.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mIsXlarge.equals("true")) {
			showEquip();
		} else {
			if (equipAdapter != null) {
				equipAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onPause() {
		LogUtils.d(TAG, "onResume");
		super.onPause();

		MenuTexturePool.pauseMusic();  
	}

	/**
	 * A selection, such as scrolling the Gallery, only shows the equip's name and description;
	 * nothing is equipped until onItemClick.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {

		final Equip equip = (Equip) parent.getItemAtPosition(position);

		final String weaponName = equip.getName();
		final String weaponDesp = equip.getDesp();

		final TextView equipText = (TextView) findViewById(R.id.equip_text);
		equipText.setText(String.format("%1$s\n%2$s", weaponName, weaponDesp));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Equip equip = (Equip) parent.getItemAtPosition(position);
		putEquip(equip);
	}

	/**
	 * A null result from getImgView means nothing is displayed or saved: the equip_not_get toast
	 * shows instead, and the analytics value is 0 rather than 1. Only the equip whose name matches
	 * the quatrefoil necklace string then opens the login dialog.
	 */
	private void putEquip(Equip equip) {
		ImageView equipImg = equip.getImgView(this);
		if (equipImg != null) {
			AnalyticsUtils.trackEvent("ITEM", "USE",
					equip.getName(), 1);

			// The returned view shows the new equip before the choice is saved for the current
			// player.
			equipImg.setImageResource(equip.getImgResId());
			playerEquipSave(mPlayerStatus, equip);
			LogUtils.d(TAG, "%1$s", equip);
			Toast.makeText(
					this,
					String.format(getString(R.string.equip_success,
							equip.getName())), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(
					this,
					String.format(getString(R.string.equip_not_get,
							equip.getName())), Toast.LENGTH_SHORT).show();
			AnalyticsUtils.trackEvent("ITEM", "USE",
					equip.getName(), 0);

			if (equip.getName().equals(
					getString(R.string.necklace_name_quatrefoil)))
				showDialog(GameSetting.DIALOG_LOGIN);
		}
	}

	/**
	 * Weapons and necklaces are saved through separate GameUtils calls keyed by player status; an
	 * equip that is neither is not saved.
	 */
	private void playerEquipSave(int playerStatus, Equip equip) {
		if (equip.isWeapon()) {
			GameUtils.saveWeapon(getApplicationContext(), playerStatus,
					equip.getEquipId());
		} else if (equip.isNecklace()) {
			GameUtils.saveNecklace(getApplicationContext(), playerStatus,
					equip.getEquipId());
		}
	}
}
