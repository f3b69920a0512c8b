/*
 * Dialog describing the item system, with an ad area and an OK button. OK calls
 * GameUtils.hasViewItemSystem and then dismisses the dialog. On an XLARGE virtual resolution,
 * three message texts and the button switch to a 30 sp font.
 */
package com.selrelin.rongorongo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.utils.GameUtils;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class ItemDialog extends Dialog {
	
	private static final int XLARGE_FONT_SIZE = 30;
		
	public ItemDialog(final Context pContext) {
		super(pContext, R.style.Theme_Dialog_Help);
		setContentView(R.layout.dialog_item);
		
		// item_ad_layout is emptied of all child views only when BillingUtils.isUnlock returns
		// false. Otherwise the layout keeps whatever the XML put in it.
		if (!BillingUtils.isUnlock(pContext)) {
			final FrameLayout layout = (FrameLayout) findViewById(R.id.item_ad_layout);
			layout.removeAllViews();
		}
		
		final Button ok = (Button) findViewById(R.id.item_ok);		
		ok.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				GameUtils.hasViewItemSystem(pContext);				
				dismiss();
			}
		});
		
		// The resolution comes from CameraHelper, so only the exact XLARGE value changes sizes;
		// every other resolution keeps the layout's defaults.
		final Resolution res = CameraHelper.findVirtualResolution(pContext);
		if (res == Resolution.XLARGE) {
			final TextView item_msg1 = (TextView) findViewById(R.id.item_desp_msg1);
			final TextView item_msg2 = (TextView) findViewById(R.id.item_desp_msg2);
			final TextView item_msg3 = (TextView) findViewById(R.id.item_desp_msg3);
			item_msg1.setTextSize(XLARGE_FONT_SIZE);			
			item_msg2.setTextSize(XLARGE_FONT_SIZE);
			item_msg3.setTextSize(XLARGE_FONT_SIZE);
			ok.setTextSize(XLARGE_FONT_SIZE);
		}
		
	}
	
}
