/*
 * Dialog that shows the item list through an ItemListAdapter. Construction logs an analytics event
 * and clears the ad area when BillingUtils.isUnlock is false.
 */
package com.selrelin.rongorongo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.adapterview.ItemListAdapter;
import com.selrelin.rongorongo.utils.AnalyticsUtils;

public class ItemListDialog extends Dialog {
	
	public ItemListDialog(Context pContext) {
		super(pContext, R.style.Theme_Dialog_Help);
		setContentView(R.layout.dialog_treasure_map);
		
		// Uses the same item_ad_layout id, looked up in the dialog_treasure_map layout.
		if (!BillingUtils.isUnlock(pContext)) {
			final FrameLayout layout = (FrameLayout) findViewById(R.id.item_ad_layout);
			layout.removeAllViews();
		}
		
		// Logged on every construction, even if the dialog is never shown.
		AnalyticsUtils.trackEvent("ITEM", "USE", "ITEM_LIST", 1);
		
		final ListView listView = (ListView) findViewById(R.id.item_list);
	    listView.setAdapter(new ItemListAdapter(pContext));
	}

}
