/*
 * Dialog offering an upgrade purchase, with an optional ad area. The caller supplies the AdView:
 * it is placed in the dialog only while BillingUtils.isUnlock is false, and loadAd requests an ad
 * into it. Cancel and upgrade each log an UNLOCK event, 0 or 1. Upgrade also starts
 * BillingUtils.purchaseKey on the Activity, and both buttons then close the dialog.
 */
package com.selrelin.rongorongo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.utils.AnalyticsUtils;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class UnlockDialog extends Dialog {

	private static final int XLARGE_FONT_SIZE = 30;
	
	/**
	 * Kept so loadAd can request an ad after construction. loadAd uses it whether or not it was
	 * added to the layout.
	 */
	private final AdView mAdView;
	
	public UnlockDialog(final Activity pActivity, final AdView pAdView) {		
		super(pActivity, R.style.Theme_Dialog_Unlock);
		setContentView(R.layout.dialog_unlock);

		mAdView = pAdView;

		// addView requires an AdView with no current parent; Android throws IllegalStateException
		// if it is already attached elsewhere.
		if (!BillingUtils.isUnlock(pActivity.getApplicationContext())) {
			final FrameLayout layout = (FrameLayout) findViewById(R.id.unlock_ad_layout);
			layout.addView(mAdView);
		}

		final Button cancel = (Button) findViewById(R.id.unlock_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsUtils.trackEvent("UNLOCK", "CLICK", "UPDATE", 0);
				dismiss();
			}
		});

		final Button upgrade = (Button) findViewById(R.id.unlock_upgrade);
		upgrade.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsUtils.trackEvent("UNLOCK", "CLICK", "UPDATE", 1);
				// Purchasing needs the Activity itself; the dialog is dismissed right after the
				// flow is started.
				BillingUtils.purchaseKey(pActivity);
				dismiss();
			}
		});

		final Resolution res = CameraHelper.findVirtualResolution(pActivity.getApplicationContext());
		if (res == Resolution.XLARGE) {
			final TextView unlockTitle = (TextView) findViewById(R.id.unlock_title);
			unlockTitle.setTextSize(XLARGE_FONT_SIZE);
			upgrade.setTextSize(XLARGE_FONT_SIZE);
			cancel.setTextSize(XLARGE_FONT_SIZE);
		}

	}
	
	/**
	 * Builds a fresh AdRequest on each call; the caller decides when to load.
	 */
	public void loadAd() {
		mAdView.loadAd(new AdRequest());
	}

}
