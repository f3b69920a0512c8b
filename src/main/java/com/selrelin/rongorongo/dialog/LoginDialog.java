/*
 * Dialog asking the player to sign in. Each button first records an analytics event, with 0 for
 * declining and 1 for accepting. Accepting then starts MoaiCitySDK authentication on the Activity
 * before closing. On an XLARGE virtual resolution, the message and both buttons use a 30 sp font.
 */
package com.selrelin.rongorongo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.GameSetting;
import com.selrelin.rongorongo.utils.AnalyticsUtils;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class LoginDialog extends Dialog {
	
	private static final int XLARGE_FONT_SIZE = 30;
	private static final String TAG = LoginDialog.class.getSimpleName();
	
	/**
	 * Takes an Activity rather than a Context because the yes handler passes it to
	 * MoaiCitySDK.startAuthenticate.
	 */
	public LoginDialog(final Activity pActivity) {		
		super(pActivity, R.style.Theme_Dialog_Help);
		setContentView(R.layout.dialog_login);
		
		if (!BillingUtils.isUnlock(pActivity.getApplicationContext())) {
			final FrameLayout layout = (FrameLayout) findViewById(R.id.login_ad_layout);
		}
		
		final Button no = (Button) findViewById(R.id.login_no);
		no.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The last argument 0 marks the decline; the yes handler sends 1 for the same
				// action and label.
				AnalyticsUtils.trackEvent("JOIN", "MOAICITY", "MOAICITY_EQUIP", 0);
				
				dismiss();
			}
		});
		
		final Button yes = (Button) findViewById(R.id.login_yes);
		yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AnalyticsUtils.trackEvent("JOIN", "MOAICITY", "MOAICITY_EQUIP", 1);
				
				// Needs the Activity itself, not its application context. AR_LOGIN is passed
				// through to the SDK call.
				MoaiCitySDK.startAuthenticate(pActivity, GameSetting.AR_LOGIN);
				dismiss();
			}
		});
		
		// Resolution and billing checks use the application context, while the dialog itself is
		// built on the Activity.
		final Resolution res = CameraHelper.findVirtualResolution(pActivity.getApplicationContext());
		if (res == Resolution.XLARGE) {
			final TextView loginMsg = (TextView) findViewById(R.id.login_msg);
			loginMsg.setTextSize(XLARGE_FONT_SIZE);
			no.setTextSize(XLARGE_FONT_SIZE);
			yes.setTextSize(XLARGE_FONT_SIZE);
		}
	}
}
