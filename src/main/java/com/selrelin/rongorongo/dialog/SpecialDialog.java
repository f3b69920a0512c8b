/*
 * Dialog for special awards with OK and cancel buttons built from dialog_special_awards; cancel
 * closes it.
 */
package com.selrelin.rongorongo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.selrelin.rongorongo.R;

public class SpecialDialog extends Dialog {

	public SpecialDialog(final Context pContext) {
		super(pContext, R.style.Theme_Dialog_Help);
		setContentView(R.layout.dialog_special_awards);
		
		final Button ok = (Button) findViewById(R.id.special_ok);
		ok.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {	
			}
		});
		
		// Closes the dialog without any other action.
		final Button cancel = (Button) findViewById(R.id.special_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});						
				
	}

}
