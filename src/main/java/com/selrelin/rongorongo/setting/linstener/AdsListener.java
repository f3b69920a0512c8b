/*
 * Reports ad lifecycle callbacks. Every callback logs its own name, and three of them also send an
 * analytics event in the ADS category, labeled with the source passed at construction.
 */
package com.selrelin.rongorongo.setting.linstener;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.utils.AnalyticsUtils;

public class AdsListener implements AdListener {

    private static final String TAG = AdsListener.class.getSimpleName();
    
    /**
     * The label attached to each analytics event this listener sends.
     */
    private final String mClickFrom;
    
    public AdsListener(String clickFrom){
        this.mClickFrom = clickFrom;
    }
    
    
    @Override
    public void onDismissScreen(Ad arg0) {
        LogUtils.d(TAG, "onDismissScreen");
    }

    @Override
    public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode errorCode) {
        LogUtils.d(TAG, "onFailedToReceiveAd");
        // Failure and success share the ACTION_ADS_REQUEST action and differ only in the value: 0
        // here, 1 in onReceiveAd.
        AnalyticsUtils.trackEvent("ADS", "ACTION_ADS_REQUEST", mClickFrom, 0);
    }

    @Override
    public void onLeaveApplication(Ad arg0) {
        LogUtils.d(TAG, "onLeaveApplication");
    }

    @Override
    public void onPresentScreen(Ad arg0) {
        LogUtils.d(TAG, "onPresentScreen");
        // Presenting the ad's screen is what gets counted as a CLICK.
        AnalyticsUtils.trackEvent("ADS", "CLICK", mClickFrom, 1);
    }

    @Override
    public void onReceiveAd(Ad arg0) {
        LogUtils.d(TAG, "onReceiveAd");
        AnalyticsUtils.trackEvent("ADS", "ACTION_ADS_REQUEST", mClickFrom, 1);
    }

}
