/*
 * Implements the billing interface on top of an in-app billing service and a per-device license
 * stored in preferences. onCreate registers a MarketPurchaseObserver, binds a BillingService and
 * asks whether billing is supported; the observer's answer sets mIsSupportInAppBilling, which
 * gates every purchase request. purchaseKey chooses between a dialog, an in-app request and a
 * market page, partly based on a purchase-way string that PurchaseWayThread fetches in the
 * background and stores in preferences. Purchase state changes reach onPurchased or onCanceled,
 * which write or remove the encrypted license and broadcast an intent. isUnlock then checks for a
 * signed key package first and falls back to that stored license.
 */
package com.selrelin.billing.google;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.selrelin.billing.google.BillingService.RequestPurchase;
import com.selrelin.billing.google.BillingService.RestoreTransactions;
import com.selrelin.billing.google.Consts.PurchaseState;
import com.selrelin.billing.google.Consts.ResponseCode;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.ApiUtils;
import com.selrelin.common.utils.BillingIntf;
import com.selrelin.common.utils.BillingUtils.PurchaseItem;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StopWatchUtils;
import com.selrelin.common.utils.StringUtils;
import com.selrelin.common.utils.SysUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;

public class BillingGoogle implements BillingIntf {

	private static final String TAG = BillingGoogle.class.getSimpleName();

	/**
	 * Fallback device id used by getIMEI when SysUtils returns an empty value, so encryption and
	 * decryption always get a non-empty key.
	 */
	private static final String DEFAULT_IMEI = "012345678901234";
	/**
	 * Preference holding the device id encrypted with itself as the key; setUnlocked writes it,
	 * setLocked removes it, and isUnlock reads it.
	 */
	private static final String PREF_LICENSE_KEY = "LicenseKey";
	/**
	 * Preference holding the raw server response stored by PurchaseWayThread; purchaseKey treats
	 * it as a match when it contains "twm" in any letter case.
	 */
	private static final String PREF_PURCHASE_WAY = "PurchaseWay";
	private static final String TWM = "TWM";
	/**
	 * Passed to activity.showDialog and matched in onCreateDialog, so the host activity's
	 * onCreateDialog has to delegate here for this dialog to be built.
	 */
	private static final int DIALOG_TO_TWM = 12374987;

	/**
	 * Keyed by the app package plus ".key". Entries with an empty id still pass containsKey, so
	 * purchaseKey shows the dialog for them and the click appends nothing to CONTENT_URL.
	 */
	private static final Map<String, String> CONTENT_ID_MAP = new HashMap<String, String>();
	private static final String CONTENT_URL = "http://m.market.match.net.tw/app-wap/home/home00/Controller.jsp?todo=app_view&app_type=W&app_sno=";

	private MarketPurchaseObserver mPurchaseObserver;
	private BillingService mBillingService;
	/**
	 * Counts onCreate calls not yet matched by onDestroy; the service is unbound only when this
	 * reaches zero.
	 */
	private int mActiveCount = 0;
	private Handler mHandler;
	/**
	 * Written only by the observer's onBillingSupported callback and false until it runs, so
	 * purchase requests made before that answer are skipped.
	 */
	private boolean mIsSupportInAppBilling = false;
	
	static {
		CONTENT_ID_MAP.put("com.selrelin.header.key", "MOA01001000006");
		CONTENT_ID_MAP.put("com.selrelin.header.hd.key", "MOA01001000010");
		CONTENT_ID_MAP.put("com.selrelin.warbot.key", "MOA01001000004");
		CONTENT_ID_MAP.put("com.selrelin.warbot.hd.key", "MOA01001000008");
		CONTENT_ID_MAP.put("com.selrelin.moaitotem.key", "MOA01001000016");
		CONTENT_ID_MAP.put("com.selrelin.moaitotem.hd.key", "MOA01001000018");
		CONTENT_ID_MAP.put("com.selrelin.raraku.key", "MOA01001000012");
		CONTENT_ID_MAP.put("com.selrelin.raraku.hd.key", "MOA01001000014");
		CONTENT_ID_MAP.put("com.selrelin.rongorongo.key", "");
		CONTENT_ID_MAP.put("com.selrelin.rongorongo.hd.key", "");
		CONTENT_ID_MAP.put("com.selrelin.sweetyheaven.key", "MOA01001000020");
		CONTENT_ID_MAP.put("com.selrelin.sweetyheaven.hd.key", "MOA01001000022");
	}

	/**
	 * The observer and service are created once and reused across calls, but the observer is
	 * re-initialised with the latest activity and registered again on every call. The service gets
	 * the application context rather than the activity.
	 */
	public void onCreate(Activity activity, Handler handler) {
		mHandler = handler;

		// Initialize ResponseHandler
		if (mPurchaseObserver == null) {
			mPurchaseObserver = new MarketPurchaseObserver();
		}
		mPurchaseObserver.init(activity, handler);
		ResponseHandler.register(mPurchaseObserver);

		// Initialize BillingService
		if (mBillingService == null) {
			mBillingService = new BillingService();
			mBillingService.setContext(activity.getApplicationContext());
		}

		// Check Is Support In App Billing
		try {
			// A failure here is only logged, and mIsSupportInAppBilling keeps its previous value.
			mBillingService.checkBillingSupported();
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}

		// Count Active
		mActiveCount++;
		LogUtils.d(TAG, "BillingService onCreate Active Count: %1$s",
				mActiveCount);
		
		// Obtain Purchase to Twm
		PurchaseWayThread purchaseWayThread = new PurchaseWayThread(activity);		
		// A new thread starts on every onCreate. purchaseKey reads whatever value was stored last,
		// which can come from an earlier run if this request has not finished yet.
		purchaseWayThread.start();
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Context context) {
	}

	/**
	 * Pairs with onCreate; if onDestroy is called more often than onCreate, the count goes
	 * negative, triggers another unbind and is reset to zero.
	 */
	public void onDestroy(Context context) {
		mActiveCount--;
		LogUtils.d(TAG, "BillingService onDestroy Active Count: %1$s",
				mActiveCount);

		if (mActiveCount <= 0) {
			LogUtils.d(TAG, "Unbind BillingService");
			mBillingService.unbind();
			mActiveCount = 0;
		}
	}

	public Intent getMarketIntent(Context context, String packageName) {
		Intent i = new Intent();

		i.setAction(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=" + packageName));

		return i;
	}

	public void checkKeyLicense(Activity activity) {
	}

	/**
	 * The order string is the current time in milliseconds. The boolean result is only logged; the
	 * real outcome arrives later through onPurchaseStateChange. Nothing is sent when billing is
	 * unsupported or not yet confirmed.
	 */
	public void purchase(Activity activity, PurchaseItem item) {
		String productId = item.name();
		LogUtils.d(TAG, "Purchase: %1$s", productId);

		try {
			if (mIsSupportInAppBilling) {
				String order = String.valueOf(System.currentTimeMillis());
				boolean isSuccessRequestPurchase = mBillingService
						.requestPurchase(productId, order);
				LogUtils.d(TAG, "isSuccessRequestPurchase: %1$s, Order: %2$s",
						isSuccessRequestPurchase, order);
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
	}
	
	/**
	 * Tries three routes in order. First, in the zh_TW locale, with a stored purchase way
	 * containing "twm" and a mapped key package, it shows the dialog. Second, in the HD build with
	 * billing supported, it sends an in-app request. Otherwise it opens the market page. For
	 * example, package "com.selrelin.warbot" maps to "com.selrelin.warbot.key", which is in the
	 * map.
	 */
	public void purchaseKey(Activity activity) {
		String productId = PurchaseItem.key.name();
		
		// Locale.equals compares language, country and variant, so only an exact zh_TW default
		// matches; zh_HK or plain zh go to the else branch.
		if (Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE)) {
			// Check if To Twm
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
			String purchaseWay = pref.getString(PREF_PURCHASE_WAY, null);
			// A null value means PurchaseWayThread has stored nothing yet, so the dialog route is
			// skipped.
			boolean isToTWM = purchaseWay != null && purchaseWay.toLowerCase().contains(TWM.toLowerCase());		
			LogUtils.d(TAG, "Purchase Way: %1$s, isToTWM: %2$s", purchaseWay, isToTWM);
			
			if (isToTWM) {
				String keyPackageName = activity.getPackageName() + ".key";	
				
				if (CONTENT_ID_MAP.containsKey(keyPackageName)) {
					activity.showDialog(DIALOG_TO_TWM);
					return;
				}
			}
		} else {
			LogUtils.d(TAG, "Locale is not Tranditional Chinese: %1$s", Locale.getDefault());
		}
		
		// Call Market Service	
		if (SysUtils.isHDVersion(activity)) {
			LogUtils.d(TAG, "Purchase Key: %1$s", productId);			
			try {
				if (mIsSupportInAppBilling) {
					String order = String.valueOf(System.currentTimeMillis());			
					boolean isSuccessRequestPurchase = mBillingService.requestPurchase(productId, order);			
					LogUtils.d(TAG, "isSuccessRequestPurchase: %1$s, Order: %2$s", isSuccessRequestPurchase, order); 
					// Returning here stops the market page from also opening after a request is
					// sent.
					return;
				}
			} catch (Exception e) {
				LogUtils.e(TAG, "", e);
			}																		
		}
		
		// Go To Market		
		String keyPackageName = activity.getPackageName() + ".key";		
		LogUtils.d(TAG, "Go to Market for %1$s", keyPackageName);		
		Intent intent = getMarketIntent(activity, keyPackageName);
		activity.startActivity(intent);
	}

	/**
	 * Returns null for any id other than DIALOG_TO_TWM.
	 */
	public Dialog onCreateDialog(final Activity activity, int id) {
		AlertDialog dialog = null;

		switch (id) {
		case DIALOG_TO_TWM:
			String appName = getAppName(activity);
			dialog = new AlertDialog.Builder(activity)
					.setTitle("升級")
					.setMessage(
							"感謝您下載" + appName + "，若您想升級成正式版，"
									+ "可以到台灣大哥大的 match Market 購買 \""
									+ appName + " Unlock Key\"(非台哥大用戶也可購買)")
					.setPositiveButton("馬上去看看",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The content id is looked up again when the button is
									// clicked, using the activity captured by the listener.
									String keyPackageName = activity
											.getPackageName() + ".key";
									String twmContentURL = CONTENT_ID_MAP
											.get(keyPackageName);
									Intent intent = new Intent(
											Intent.ACTION_VIEW);
									Uri uri = Uri.parse(CONTENT_URL
											+ twmContentURL);
									intent.setData(uri);
									activity.startActivity(intent);
									
									// Analytics values are 1 for the positive path and 0 for
									// cancel, as in the observer below.
									AnalyticsUtils.trackEvent("Google_Billing", "To_TWM", "To_TWM", 1);
								}
							})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							AnalyticsUtils.trackEvent("Google_Billing", "To_TWM", "Cancel_To_TWM", 0);
						}
					}).create();
			break;
		}

		return dialog;
	}
	
	/**
	 * Looks up "app_name", or "app_name_hd" in the HD build. getIdentifier returns 0 for a missing
	 * resource, and the dialog text then contains an empty name.
	 */
	private String getAppName(Activity activity) {
		String resName = "app_name";
		if (SysUtils.isHDVersion(activity)) {
			resName += "_hd";
		}
		
		int id = activity.getResources().getIdentifier(resName, "string", activity.getPackageName());
		return id == 0 ? "" : activity.getResources().getString(id);
	}

	public void onPrepareDialog(Activity activity, int id, Dialog dialog) {
	}

	public boolean onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		return false;
	}

	/**
	 * A package whose own name ends in ".key" counts as unlocked. Otherwise the separate key
	 * package must be installed with a matching first signature. If it is absent, the stored
	 * license in preferences is checked instead.
	 */
	public boolean isUnlock(Context context) {
		final StopWatchUtils SPOT = StopWatchUtils.init("isUnlock");
		SPOT.start("Package");
		
		String packageName = context.getPackageName();
		boolean isUnlock = false;

		// It is key package.
		if (packageName.endsWith(".key")) {
			isUnlock = true;
		} else {
			try {
				// Get signature for checking.
				String keyPackageName = packageName + ".key";
				PackageInfo keyInfo = context.getPackageManager()
						.getPackageInfo(keyPackageName, PackageManager.GET_SIGNATURES);
				PackageInfo thisInfo = context.getPackageManager()
						.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

				LogUtils.d(TAG, "Signature Count: %1$s, Key Signature Count: %2$s",	thisInfo.signatures.length, keyInfo.signatures.length);
				// Only the first signature of each package is compared, both here and in the
				// decision below.
				LogUtils.d(TAG, "Signature Equal: %1$s", thisInfo.signatures[0].equals(keyInfo.signatures[0]));

				// Check signatures, If debuggable check is ignore.
				isUnlock = SysUtils.isDebuggable(context) ? true : thisInfo.signatures[0]
						.equals(keyInfo.signatures[0]);
			} catch (PackageManager.NameNotFoundException e) {
				// No key package installed.
				try {
					// Read pref.
					SPOT.start("Pref");
					SharedPreferences pref = PreferenceManager
							.getDefaultSharedPreferences(context);
					String encryptText = pref.getString(PREF_LICENSE_KEY, null);

					// If pref is empty, return false.
					if (TextUtils.isEmpty(encryptText)) {
						// A missing or empty license value means locked, without attempting
						// decryption.
						isUnlock = false;
					} else {
						// Check imei matched.
						SPOT.start("Decrypt");
						String imei = getIMEI(context);
						String decryptText = StringUtils.decrypt(imei, encryptText);
						// Valid only when decrypting the stored text with the current device id
						// returns that same id; if the id changes, for example between the real id
						// and the fallback, the check fails.
						isUnlock = imei.equals(decryptText);
					}
				} catch (Exception t) {
					LogUtils.e(TAG, "", t);
					isUnlock = false;
				} finally {
					// Stops and prints the stopwatch only on this fallback path; the signature
					// path never reaches this finally.
					SPOT.stopAndPrint(TAG);
				}
			}
		}
		

		return isUnlock;
	}

	private void setUnlocked(Context context) {
		try {
			// Get current imei.
			String imei = getIMEI(context);
			// Uses the device id as both the plaintext and the key, which matches the equality
			// check in isUnlock.
			String encryptText = StringUtils.encrypt(imei, imei);

			// Write in pref.
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(context);
			// commit writes synchronously, so an isUnlock call made right after sees the new
			// value.
			pref.edit().putString(PREF_LICENSE_KEY, encryptText).commit();
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
	}

	private void setLocked(Context context) {
		try {
			// Write in pref.
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(context);
			pref.edit().remove(PREF_LICENSE_KEY).commit();
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
	}

	/**
	 * An item id that is not a PurchaseItem constant makes valueOf throw; the error is logged and
	 * no broadcast is sent. Only the key item changes the license, but every recognised item is
	 * broadcast with its order id.
	 */
	private void onPurchased(Context context, String itemId, String order) {
		PurchaseItem item = null;
		try {
			item = PurchaseItem.valueOf(itemId);
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
			return;
		}

		if (PurchaseItem.key == item) {
			setUnlocked(context);
		}

		Intent intent = new Intent("billing.intent.action.ITEM_PURCHASED");
		intent.putExtra("billing.intent.extra.ITEM_NAME", item.name());
		intent.putExtra("billing.intent.extra.ORDER_ID", order);
		context.sendBroadcast(intent);
	}

	/**
	 * Mirrors onPurchased: the key item removes the stored license, and the cancel intent carries
	 * the same extras.
	 */
	private void onCanceled(Context context, String itemId, String order) {
		PurchaseItem item = null;
		try {
			item = PurchaseItem.valueOf(itemId);
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
			return;
		}

		if (PurchaseItem.key == item) {
			setLocked(context);
		}

		Intent intent = new Intent("billing.intent.action.CANCELED");
		intent.putExtra("billing.intent.extra.ITEM_NAME", item.name());
		intent.putExtra("billing.intent.extra.ORDER_ID", order);
		context.sendBroadcast(intent);
	}
	
	private String getIMEI(Context context) {
		String imei = SysUtils.getIMEI(context);
		if (TextUtils.isEmpty(imei)) {
			imei = DEFAULT_IMEI;
		}
		return imei;
	}

	/**
	 * Receives billing callbacks after being registered with ResponseHandler, and writes the outer
	 * instance's mIsSupportInAppBilling.
	 */
	private class MarketPurchaseObserver extends PurchaseObserver {
		@Override
		public void onBillingSupported(boolean supported) {
			LogUtils.d(TAG, "Is Support In-App Billing: %1$s", supported);

			if (supported) {
				mIsSupportInAppBilling = true;
				AnalyticsUtils.trackEvent("Google_Billing", "In_App_Billing", "In_App_Billing_Support", 1);
				// Past transactions are restored only after support is confirmed; the result of
				// that request arrives in onRestoreTransactionsResponse.
				mBillingService.restoreTransactions(); 
			} else {
				mIsSupportInAppBilling = false;
				AnalyticsUtils.trackEvent("Google_Billing", "In_App_Billing", "In_App_Billing_Not_Support", 0);
			}			
		}

		@Override
		public void onPurchaseStateChange(PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String orderId, String dev) { 
			LogUtils.d(TAG, "PurchaseStateChange, ItemId: %1$s, PurchaseState: %2$s, DeveloperPayload: %3$s", itemId, purchaseState, dev);

			// PURCHASED unlocks, while CANCELED and REFUNDED both relock through onCanceled; any
			// other state is only tracked.
			if (purchaseState == PurchaseState.PURCHASED) {
				AnalyticsUtils.trackEvent("Google_Billing", "Purchase", "Purchase_" + purchaseState.name(), 1);
				onPurchased(mActivity, itemId, orderId);
			} else if (purchaseState == PurchaseState.CANCELED) {
				AnalyticsUtils.trackEvent("Google_Billing", "Purchase", "Purchase_" + purchaseState.name(), 0);
				onCanceled(mBillingService, itemId, orderId);
			} else if (purchaseState == PurchaseState.REFUNDED) {
				AnalyticsUtils.trackEvent("Google_Billing", "Purchase", "Purchase_" + purchaseState.name(), 0);
				onCanceled(mBillingService, itemId, orderId);
			} else {
				AnalyticsUtils.trackEvent("Google_Billing", "Purchase", "Purchase_" + purchaseState.name(), 0);
			}
		}

		@Override
		public void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode) {
			LogUtils.d(TAG, "RequestPurchaseResponse, ProductId: %1$s, ResponseCode: %2$s", request.mProductId, responseCode);

			// Only RESULT_OK is tracked with value 1, and any code other than OK or user cancel is
			// logged as an error.
			if (responseCode == ResponseCode.RESULT_OK) {
				LogUtils.d(TAG, "purchase was successfully sent to server");
				AnalyticsUtils.trackEvent("Google_Billing", "Request_Purchase", "Request_Purchase_" + responseCode.name(), 1);
			} else if (responseCode == ResponseCode.RESULT_USER_CANCELED) {
				LogUtils.d(TAG, "user canceled purchase");
				AnalyticsUtils.trackEvent("Google_Billing", "Request_Purchase", "Request_Purchase_" + responseCode.name(), 0);
			} else {
				LogUtils.e(TAG, "purchase failed: %1$s", responseCode.name());
				AnalyticsUtils.trackEvent("Google_Billing", "Request_Purchase", "Request_Purchase_" + responseCode.name(), 0);
			}
		}

		@Override
		public void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode responseCode) {
			if (responseCode == ResponseCode.RESULT_OK) {
				LogUtils.d(TAG, "Completed RestoreTransactions request");
				AnalyticsUtils.trackEvent("Google_Billing", "Restore_Transactions", "Restore_Transactions_" + responseCode.name(), 1);
			} else { 
				LogUtils.d(TAG, "RestoreTransactions error: %1$s", responseCode);
				AnalyticsUtils.trackEvent("Google_Billing", "Restore_Transactions", "Restore_Transactions_" + responseCode.name(), 0);
			}
		}
	}
		
	/**
	 * Declared static so it keeps no reference to the outer billing object; it keeps only the
	 * context given in onCreate.
	 */
	private static class PurchaseWayThread extends Thread {
		
		private final Context context; 

		public PurchaseWayThread(Context context) {
			this.context = context;
		}

		@Override
		public void run() {
			final StopWatchUtils SPOT = StopWatchUtils.init("PurchaseWay");
			
			try {
				// Check Locale
				if (!Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE)) {
					LogUtils.d(TAG, "Locale is not Tranditional Chinese: %1$s", Locale.getDefault());
					return;
				}
				
				// Initialize Header
				SPOT.start("Header");
				ArrayList<Header> headerList = new ArrayList<Header>();
				ApiUtils.prepareApiHeader(headerList, context, null);
				
				// Call Api
				SPOT.start("Request");
				String url = ApiUtils.getSecureApiURL(context) + "googlepurchaseway";
				// The whole response body is stored unparsed. Any exception is logged at debug
				// level and leaves the preference unchanged.
				String responseString = ApiUtils.callApi(url, headerList, null);
				
				// Write PurchaseWay
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
				pref.edit().putString(PREF_PURCHASE_WAY, responseString).commit();
				
				LogUtils.d(TAG, "Purchase Way: %1$s", responseString);
			} catch (Exception e) {
				LogUtils.d(TAG, LogUtils.getStackTrace(e));
			} finally {
				SPOT.stopAndPrint(TAG);
			}
		}

	}
	

	/**
	 * Reports the last answer from onBillingSupported; the context argument is unused.
	 */
	@Override
	public boolean isSupportInAppPurchase(Context context) {
		return mIsSupportInAppBilling;
	}

}
