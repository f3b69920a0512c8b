/*
 * Dialog describing the equipment system. Pressing OK calls GameUtils.hasViewEquipSystem with the
 * context and then closes the dialog. On an XLARGE virtual resolution, both description texts and
 * the button are enlarged.
 */
package com.selrelin.rongorongo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.utils.GameUtils;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class EquipDialog extends Dialog {
	
	/**
	 * Passed to TextView.setTextSize(float), which reads it in scaled sp units.
	 */
	private static final int XLARGE_FONT_SIZE = 30;
	
	public EquipDialog(final Context pContext) {
		super(pContext, R.style.Theme_Dialog_Help);		
		setContentView(R.layout.dialog_equip);

		final Button ok = (Button) findViewById(R.id.equip_ok);
		ok.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Runs before dismiss, so the call is made on every OK press.
				GameUtils.hasViewEquipSystem(pContext);
				dismiss();
			}
		});		
				
		final Resolution res = CameraHelper.findVirtualResolution(pContext);
		if (res == Resolution.XLARGE) {
			final TextView equip_msg1 = (TextView) findViewById(R.id.equip_desp_msg1);
			final TextView equip_msg2 = (TextView) findViewById(R.id.equip_desp_msg2);			
			equip_msg1.setTextSize(XLARGE_FONT_SIZE);
			equip_msg2.setTextSize(XLARGE_FONT_SIZE);
			ok.setTextSize(XLARGE_FONT_SIZE);
		}
		
	}

}
