/*
 * Runs as an IntentService that handles each incoming intent by its action string: purchase
 * credits, purchase cancellations, data sync, and writing JSON to files. onCreate sets up logging
 * and error reporting before any intent is handled. Purchase and cancellation first update the
 * local records, then call MoaiCitySdkUtils.syncData and broadcast REFRESH_UI. The persistence
 * action is started by pools such as UserGamePropPool.save, so the file writes run on this
 * service's worker thread and not on the caller's.
 */
package com.selrelin.moaicitysdk;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.ReportUtils;

/**
 * Moai City Background Service.
 */
public class MoaiCityService extends IntentService {
    private static final String TAG = MoaiCityService.class.getSimpleName();

    public MoaiCityService() {
        // IntentService needs a name for its worker thread, and the class's simple name is used.
        super(TAG);
    }

    @Override
    public void onCreate() {
        // Logging is set up first so that report setup and every handler after it can log.
        LogUtils.init(getApplicationContext());
        // Stored error reports are uploaded only when ReportUtils.init returns true.
        if (ReportUtils.init(getApplicationContext())) {
            ReportUtils.asyncReportError(getApplicationContext());
        }
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Each comparison puts the constant first, so a null action falls through to the else
        // branch and is logged.
        final String action = intent.getAction();
        if ("moaicity.intent.action.PURCHASED_MOAIPOINT".equals(action)) {
            handlePurchasedMoaiPoint(intent);
        } else if ("moaicity.intent.action.CANCELED_MOAIPOINT".equals(action)) {
            handleCanceledMoaiPoint(intent);
        } else if ("moaicity.intent.action.SYNC".equals(action)) {
            handleSync(intent);
        } else if ("moaicity.intent.action.PERSISTENCE".equals(action)) {
            handlePersistence(intent);
        } else {
            LogUtils.e(TAG, "Unknown Action: %1$s", action);
        }
    }

    private void handlePurchasedMoaiPoint(Intent intent) {
        // A missing point extra defaults to 0, so the check below rejects it the same way as an
        // explicit 0.
        final long point = intent.getLongExtra("moaicity.intent.extra.point", 0);
        final String orderId = intent.getStringExtra("moaicity.intent.extra.orderid");
        final String item = intent.getStringExtra("moaicity.intent.extra.item");
        if (point == 0 || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(item)) {
            LogUtils.e(TAG, "Purchase MoaiPoint but some parameter is null, MoaiPoint: %1$s, OrderId: %2$s, item: %3$s", point, orderId, item);
            return;
        }

        // In slots mode the order is recorded and its points become slot coins; in the other mode
        // UserPurchasePool applies the points itself.
        if (MoaiCitySdkUtils.isMoaiSlots(getApplicationContext())) {
            UserPurchasePool.getInstance().addPurchase(getApplicationContext(), orderId, item);
            MoaiCitySdkUtils.addMoaiSlotsCoins(getApplicationContext(), point);    
        } else {
            UserPurchasePool.getInstance().purchaseMoaiPoint(getApplicationContext(), point, orderId, item);    
        }
        // The sync runs after the local change, so the server sees the new state, and the UI is
        // told to refresh only after that.
        MoaiCitySdkUtils.syncData(getApplicationContext());
        final Intent i = new Intent("moaicity.intent.action.REFRESH_UI");
        sendBroadcast(i);
    }

    private void handleCanceledMoaiPoint(Intent intent) {
        final long point = intent.getLongExtra("moaicity.intent.extra.point", 0);
        final String orderId = intent.getStringExtra("moaicity.intent.extra.orderid");
        if (point == 0 || TextUtils.isEmpty(orderId)) {
            LogUtils.e(TAG, "Purchase MoaiPoint but some parameter is null, MoaiPoint: %1$s, OrderId: %2$s", point, orderId);
            return;
        }

        if (MoaiCitySdkUtils.isMoaiSlots(getApplicationContext())) {
            UserPurchasePool.getInstance().cancelPurchase(getApplicationContext(), orderId);
            // Passing the negated point takes back the coins granted for the order, e.g. a
            // cancelled 100 adds -100.
            MoaiCitySdkUtils.addMoaiSlotsCoins(getApplicationContext(), -point);   
        } else {
            UserPurchasePool.getInstance().cancelMoaiPoint(getApplicationContext(), point, orderId);    
        }
        MoaiCitySdkUtils.syncData(getApplicationContext());
        final Intent i = new Intent("moaicity.intent.action.REFRESH_UI");
        sendBroadcast(i);
    }
    
    private void handleSync(Intent intent) {
        MoaiCitySdkUtils.syncData(getApplicationContext());
    }
    
    private void handlePersistence(Intent intent) {
        final String json = intent.getStringExtra("moaicity.intent.extra.json");
        final String filename = intent.getStringExtra("moaicity.intent.extra.filename");
        final String json2 = intent.getStringExtra("moaicity.intent.extra.json2");
        final String filename2 = intent.getStringExtra("moaicity.intent.extra.filename2");
        LogUtils.d(TAG, "Start PersistenceService: %1$s, JSON: %2$s, Filename: %3$s, JSON2: %4$s, Filename: %5$s", 
            this.hashCode(), json, filename, json2, filename2);
        // The two pairs are written in order; UserGamePropPool.save sends only json and filename,
        // so json2 and filename2 arrive as null.
        MoaiCitySdkUtils.writeFile(getApplicationContext(), json, filename);
        MoaiCitySdkUtils.writeFile(getApplicationContext(), json2, filename2);
    }
}
