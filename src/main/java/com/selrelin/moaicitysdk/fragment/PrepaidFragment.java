/*
 * Shows a grid of in-app purchase packs and starts a billing purchase for the tapped pack. There
 * are two parallel sets of icon, title and purchase-item arrays: the six-item MoaiSlots set when
 * MoaiCitySdkUtils.isMoaiSlots is true, and the four-item default set otherwise. Both onCreateView
 * and onButtonClick make that same check, so the button index reported by BaseGridMenuFragment
 * points into the same set the grid was built from. When the device does not support in-app
 * purchase, a notice is shown and every grid button is disabled.
 */
package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;

import java.util.List;

public class PrepaidFragment extends BaseGridMenuFragment implements View.OnClickListener {

    private static final String TAG = PrepaidFragment.class.getSimpleName();

    /**
     * The icon, title and purchase arrays of one set are parallel: position i in each describes
     * the same pack, so they must keep the same length and order.
     */
    private static final int[] MENU_ICON_RES_LIST = new int[] { R.drawable.moaicity_icon_prepaid_0,
            R.drawable.moaicity_icon_prepaid_1, R.drawable.moaicity_icon_prepaid_2, R.drawable.moaicity_icon_prepaid_3, };

    private static final int[] MENU_TITLE_RES_LIST = new int[] { R.string.moaicity_prepaid_0, R.string.moaicity_prepaid_1,
            R.string.moaicity_prepaid_2, R.string.moaicity_prepaid_3, };

    private static final BillingUtils.PurchaseItem[] PURCHASE_ITEM = new BillingUtils.PurchaseItem[] {
            BillingUtils.PurchaseItem.moaicoin100, BillingUtils.PurchaseItem.moaicoin220,
            BillingUtils.PurchaseItem.moaicoin350, BillingUtils.PurchaseItem.moaicoin600, };

    private static final int[] MENU_ICON_RES_LIST_MOAISLOTS = new int[] { R.drawable.moaislot_game_point_01,
            R.drawable.moaislot_game_point_02, R.drawable.moaislot_game_point_03, R.drawable.moaislot_game_point_04,
            R.drawable.moaislot_game_point_05, R.drawable.moaislot_game_point_06, };

    private static final int[] MENU_TITLE_RES_LIST_MOAISLOTS = new int[] { R.string.moaicity_moaislots_prepaid_0,
            R.string.moaicity_moaislots_prepaid_1, R.string.moaicity_moaislots_prepaid_2,
            R.string.moaicity_moaislots_prepaid_3, R.string.moaicity_moaislots_prepaid_4,
            R.string.moaicity_moaislots_prepaid_5, };

    private static final BillingUtils.PurchaseItem[] PURCHASE_ITEM_MOAISLOTS = new BillingUtils.PurchaseItem[] {
            BillingUtils.PurchaseItem.moaislots5000, BillingUtils.PurchaseItem.moaislots15000,
            BillingUtils.PurchaseItem.moaislots25000, BillingUtils.PurchaseItem.moaislots35000,
            BillingUtils.PurchaseItem.moaislots50000, BillingUtils.PurchaseItem.moaislots80000, };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.prepaid_fragment, container, false);

        int[] iconResIds = MENU_ICON_RES_LIST;
        int[] menuResIds = MENU_TITLE_RES_LIST;
        // MoaiSlots builds replace the whole default set with the six-item set.
        if (MoaiCitySdkUtils.isMoaiSlots(getApplicationContext())) {
            iconResIds = MENU_ICON_RES_LIST_MOAISLOTS;
            menuResIds = MENU_TITLE_RES_LIST_MOAISLOTS;
        }

        FrameLayout gridLayout = (FrameLayout) v.findViewById(R.id.prepaid_grid);
        // Builds the menu grid from the chosen arrays and places it inside the prepaid_grid
        // container.
        View grid = super.onCreateView(inflater, container, iconResIds, menuResIds, 2);
        gridLayout.addView(grid);

        final boolean isSupportInAppPurchase = BillingUtils.isSupportInAppPurchase(getApplicationContext());

        TextView unsupportText = (TextView) v.findViewById(R.id.prepaid_not_support);
        if (isSupportInAppPurchase) {
            unsupportText.setVisibility(View.GONE);
        }
        else {
            unsupportText.setVisibility(View.VISIBLE);
        }

        List<View> buttons = getButtonList();
        for (int i = 0; i < buttons.size(); i++) {
            View view = buttons.get(i);

            // Buttons stay visible but cannot be tapped when in-app purchase is unsupported,
            // matching the notice shown above.
            view.setEnabled(isSupportInAppPurchase);
        }

        return v;
    }

    @Override
    protected void onButtonClick(int index) {
        // The index must lie within the array selected by the same isMoaiSlots check that built
        // the grid; for example, index 5 exists only in the MoaiSlots set.
        final BillingUtils.PurchaseItem item;
        if (MoaiCitySdkUtils.isMoaiSlots(getApplicationContext())) {
            item = PURCHASE_ITEM_MOAISLOTS[index];
        }
        else {
            item = PURCHASE_ITEM[index];
        }

        LogUtils.d(TAG, "Click: %1$s, PurchaseItem: %2$s", index, item.name());

        // Tracks a page view named after the purchase item's enum name before the purchase flow
        // starts.
        AnalyticsUtils.trackPageView("/MoaiCity_Prepaid_" + item.name());
        BillingUtils.purchase(getActivity(), item);
    }

}
