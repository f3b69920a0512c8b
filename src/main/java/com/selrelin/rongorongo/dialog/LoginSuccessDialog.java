/*
 * Dialog confirming a successful login. Construction reads the point amount of the "login" event
 * from the MoaiCitySdkHelper singleton, calls MoaiCitySDK.buy for "treasure_map", and shows the
 * amount in the message. The only button closes the dialog. On an XLARGE virtual resolution, the
 * title, message and button are enlarged.
 */
package com.selrelin.rongorongo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.MoaiCitySdkHelper;
import com.selrelin.rongorongo.R;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class LoginSuccessDialog extends Dialog {
	
	private static final int XLARGE_FONT_SIZE = 30;
	
	public LoginSuccessDialog(Context pContext) {
		super(pContext, R.style.Theme_Dialog_LoginSuccess);
		setContentView(R.layout.dialog_login_success);	
		
		// getPoint returns a long, which is boxed below as the string's format argument.
		long money = MoaiCitySdkHelper.getInstance().getPointEvent("login").getPoint();
		
		// Called on every construction, before any view is set up, whether or not the dialog is
		// shown.
		MoaiCitySDK.buy(pContext, "treasure_map");
					
		final TextView loginMsg = (TextView) findViewById(R.id.login_success_msg);
		// The amount fills the format placeholder of login_success_msg; a point value of 100
		// produces that resource text with 100 substituted.
		loginMsg.setText(pContext.getString(R.string.login_success_msg, Long.valueOf(money)));

		final Button loginSuccess = (Button) findViewById(R.id.login_success);
		loginSuccess.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		final Resolution res = CameraHelper.findVirtualResolution(pContext);
		if (res == Resolution.XLARGE) {
			final TextView loginTitle = (TextView) findViewById(R.id.login_success_title);	
			loginTitle.setTextSize(XLARGE_FONT_SIZE);
			loginMsg.setTextSize(XLARGE_FONT_SIZE);
			loginSuccess.setTextSize(XLARGE_FONT_SIZE);
		}
	}

}
