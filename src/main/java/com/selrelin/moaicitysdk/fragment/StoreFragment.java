/*
 * Shows a store screen that lists products from one or more stores and lets the user buy the
 * selected product with either of two point balances. onCreateView binds the detail panel and buy
 * buttons, then refreshProductList rebuilds the list either as one horizontal strip per store or
 * as a grid of rows, depending on the HD check and the orientation. Each rebuild refills
 * mProductItemList and mProductMap in display order and selects the item whose position equals
 * mSelectedIndex, which fills the detail panel and sets mSelectedProductCode. Clicking an item
 * selects it. Clicking a buy button calls the SDK purchase and, on success, syncs and rebuilds the
 * list. setStartParameter limits which store codes are shown, and isShowStore reads that limit on
 * every rebuild.
 */
package com.selrelin.moaicitysdk.fragment;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.ExtProductVO;
import com.selrelin.moaicitysdk.ExtStoreVO;
import com.selrelin.moaicitysdk.MoaiCityDataProvider;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.UserItemPool;
import com.selrelin.moaicitysdk.UserMoaiPointPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StoreFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = StoreFragment.class.getSimpleName();

    static final int INTERNAL_EMPTY_ID = 0x00ff0001;

    private Button mBuyMoaiPoint = null;
    private Button mBuyGamePoint = null;
    private ImageView mProductIcon = null;
    private TextView mProductCount = null;
    private TextView mProductTitle = null;
    private TextView mProductDesp = null;

    /**
     * Set only by refreshProductInfo, so it stays null until some product is selected, and both
     * buy buttons do nothing while it is empty.
     */
    private String mSelectedProductCode = null;
    /**
     * Item views across all shown stores, in the order they were added. mSelectedIndex is an index
     * into this list. Cleared at the start of every rebuild.
     */
    private final List<View> mProductItemList = new ArrayList<View>();
    /**
     * Product code to value object for the items now shown. If two stores list the same code, the
     * later put replaces the earlier one.
     */
    private final Map<String, ExtProductVO> mProductMap = new HashMap<String, ExtProductVO>();
    /**
     * Kept across rebuilds, so after a purchase the item at the same position is reselected, even
     * if a different product now sits there. If the index is past the end of the rebuilt list, no
     * item is selected and the panel keeps its old content.
     */
    private int mSelectedIndex = 0;

    /**
     * Scratch list reused per store by the portrait build to hold the products that pass
     * isShowProduct.
     */
    private final List<ExtProductVO> mTmpList = new ArrayList<ExtProductVO>();

    /**
     * Store codes from setStartParameter. An empty set means every store is shown.
     */
    private final Set<String> mStoreSet = new HashSet<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.store_fragment, container, false);

        mProductCount = (TextView) v.findViewById(R.id.store_product_count);

        mBuyMoaiPoint = (Button) v.findViewById(R.id.store_buy_moaipoint);
        mBuyMoaiPoint.setOnClickListener(this);
        mBuyGamePoint = (Button) v.findViewById(R.id.store_buy_gamepoint);
        mBuyGamePoint.setOnClickListener(this);

        mProductIcon = (ImageView) v.findViewById(R.id.store_product_icon);
        mProductTitle = (TextView) v.findViewById(R.id.store_product_title);
        mProductDesp = (TextView) v.findViewById(R.id.store_product_desp);

        final String resName = "money_icon";
        // getIdentifier searches the host app's package and returns 0 when no drawable has that
        // name, in which case the button gets no icon.
        int moneyIconId = getResources().getIdentifier(resName, "drawable",
                getActivity().getPackageName());
        if (moneyIconId > 0) {
            Drawable moneyIcon = getActivity().getResources().getDrawable(moneyIconId);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set here
            // or the icon has zero size.
            moneyIcon.setBounds(0, 0, moneyIcon.getIntrinsicWidth(),
                    moneyIcon.getIntrinsicHeight());
            mBuyGamePoint.setCompoundDrawables(moneyIcon, null, null, null);
        }

        // Must run after the detail views are bound, because selecting the item at mSelectedIndex
        // writes into them.
        refreshProductList(inflater, v);

        return v;
    }

    private void refreshProductList(LayoutInflater inflater, View v) {
        // HD builds always use the grid layout; otherwise only landscape orientation uses
        // per-store horizontal strips.
        if (SysUtils.isHDVersion(getApplicationContext())) {
            refreshPortraitProductList(inflater, v);
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                refreshLandscapeProductList(inflater, v);
            } else {
                refreshPortraitProductList(inflater, v);
            }
        }
    }

    /**
     * Adds one section per store whose product list is non-null and non-empty. A store whose
     * products are all rejected by isShowProduct still gets a header with no items.
     */
    private void refreshLandscapeProductList(LayoutInflater inflater, View v) {
        LinearLayout listLayout = (LinearLayout) v.findViewById(R.id.store_list);
        // Horizontal, so the store sections sit side by side.
        listLayout.setOrientation(LinearLayout.HORIZONTAL);
        listLayout.removeAllViews();

        mProductItemList.clear();
        mProductMap.clear();

        final String[] storeCodes = MoaiCitySdkUtils.getHelper().getAllStoreCodes();
        for (int i = 0; i < storeCodes.length; i++) {
            final String storeCode = storeCodes[i];
            if (!isShowStore(storeCode)) {
                continue;
            }

            List<ExtProductVO> pList = MoaiCityDataProvider.getStoreProduct(
                    getApplicationContext(),
                    getActivity().getPackageName(),
                    storeCode);

            if (pList != null && !pList.isEmpty()) {
                View storeLayout = inflater.inflate(R.layout.store_item2, null);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                listLayout.addView(storeLayout, param);

                TextView storeName = (TextView) storeLayout.findViewById(R.id.store_item_name);
                LinearLayout productLayout = (LinearLayout) storeLayout
                        .findViewById(R.id.store_item_product_list);

                final ExtStoreVO sVo = MoaiCitySdkUtils.getHelper().getStore(storeCode);
                // A resource id of zero or below means the store has no name, so the default
                // string is used.
                if (sVo.getStoreNameResId() <= 0) {
                    storeName.setText(R.string.moaicity_store_name_default);
                } else {
                    storeName.setText(sVo.getStoreNameResId());
                }

                for (int j = 0; j < pList.size(); j++) {
                    ExtProductVO pVo = pList.get(j);
                    if (!isShowProduct(pVo)) {
                        continue;
                    }

                    View productItem = makeProductItem(inflater, productLayout, pVo);
                    mProductItemList.add(productItem);
                    mProductMap.put(pVo.getProductCode(), pVo);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    productLayout.addView(productItem, params);

                    // The size minus one is this item's global position, so only the item at
                    // mSelectedIndex is selected, even when it belongs to a later store.
                    if (mSelectedIndex == mProductItemList.size() - 1) {
                        selectProduct(productItem, pVo.getProductCode());
                    }
                }

                // Backgrounds follow position in the strip: bg09 first, bg10 in the middle, bg11
                // last. With two items this gives bg09 then bg11. A single item gets bg09, because
                // j == 0 is checked first.
                final int productItemCount = productLayout.getChildCount();
                for (int j = 0; j < productItemCount; j++) {
                    View productItem = productLayout.getChildAt(j);
                    if (j == 0) {
                        productItem.setBackgroundResource(R.drawable.menu_bg09);
                    } else if (j < productItemCount - 1) {
                        productItem.setBackgroundResource(R.drawable.menu_bg10);
                    } else {
                        productItem.setBackgroundResource(R.drawable.menu_bg11);
                    }
                }

            } else {
                LogUtils.d(TAG, "Product List is empty for Store: %1$s", storeCode);
            }
        }
    }

    /**
     * Every store passing isShowStore gets a section here, even one with no shown products, which
     * yields zero rows.
     */
    private void refreshPortraitProductList(LayoutInflater inflater, View v) {
        LinearLayout listLayout = (LinearLayout) v.findViewById(R.id.store_list);
        listLayout.removeAllViews();

        // Grid width comes from an integer resource, so it can differ per device configuration.
        final int colCount = getActivity().getResources().getInteger(R.integer.store_product_column);
        final int cellHeight = (int) getActivity().getResources().getDimension(R.dimen.product_cell_height);
        mProductItemList.clear();
        mProductMap.clear();

        final String[] storeCodes = MoaiCitySdkUtils.getHelper().getAllStoreCodes();
        for (int i = 0; i < storeCodes.length; i++) {
            final String storeCode = storeCodes[i];
            if (!isShowStore(storeCode)) {
                continue;
            }

            View storeLayout = inflater.inflate(R.layout.store_item2, null);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            listLayout.addView(storeLayout, param);

            TextView storeName = (TextView) storeLayout.findViewById(R.id.store_item_name);
            LinearLayout productLayout = (LinearLayout) storeLayout
                    .findViewById(R.id.store_item_product_list);

            final ExtStoreVO sVo = MoaiCitySdkUtils.getHelper().getStore(storeCode);
            if (sVo.getStoreNameResId() <= 0) {
                storeName.setText(R.string.moaicity_store_name_default);
            } else {
                storeName.setText(sVo.getStoreNameResId());
            }

            mTmpList.clear();
            final List<ExtProductVO> allProductList = MoaiCityDataProvider.getStoreProduct(
                    getApplicationContext(),
                    getActivity().getPackageName(), storeCode);
            for (int j = 0; j < allProductList.size(); j++) {
                ExtProductVO pVo = allProductList.get(j);
                if (!isShowProduct(pVo)) {
                    continue;
                }

                mTmpList.add(pVo);
            }

            LinearLayout row = null;
            // Ceiling division. For example, 5 products in 3 columns gives ceil(5/3) = 2 rows,
            // where index 5 is a filler cell. Zero products gives zero rows.
            final int rowCount = (int) Math.ceil((float) mTmpList.size() / colCount);
            LogUtils.d(TAG, "Store: %1$s, All Product Count: %2$s, Valid Product Count: %3$s, Column: %4$s, Row: %5$s",
                    storeCode, allProductList.size(), mTmpList.size(), colCount, rowCount);
            for (int rowIdx = 0; rowIdx < rowCount; rowIdx++) {

                for (int colIdx = 0; colIdx < colCount; colIdx++) {
                    final int index = rowIdx * colCount + colIdx;
                    // Only the last row reaches this branch, and never at column 0, because
                    // rowCount is a ceiling. So row has already been created for this row.
                    if (index >= mTmpList.size()) {
                        // Fill the rest of the last row with empty cells
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Weight 1 makes each filler take one column's share, so the real cells in
                        // a short last row keep the same width as in full rows.
                        params.weight = 1;
                        row.addView(new TextView(getActivity()), params);
                        continue;
                    }
                    ExtProductVO pVo = mTmpList.get(index);
                    LogUtils.d(TAG, "Product: %1$s @ [%2$s,%3$s]", pVo.getProductCode(), rowIdx, colIdx);
                    // Column 0 starts a new horizontal row in the store's product list, and the
                    // later columns of this row reuse it.
                    if (colIdx == 0) {
                        row = new LinearLayout(getActivity());
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        productLayout.addView(row, params);
                    }

                    View productItem = makeProductItem(inflater, row, pVo);
                    // Passes the grid size and this cell's row and column to the shared grid
                    // helper.
                    BaseGridMenuFragment.setupBackground(productItem, colCount, colIdx, rowCount, rowIdx);

                    mProductItemList.add(productItem);
                    mProductMap.put(pVo.getProductCode(), pVo);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, cellHeight);
                    params.weight = 1;
                    row.addView(productItem, params);

                    if (mSelectedIndex == mProductItemList.size() - 1) {
                        selectProduct(productItem, pVo.getProductCode());
                    }
                }
            }

            // Cleared again so the scratch list holds nothing between stores or after the build.
            mTmpList.clear();
        }
    }

    /**
     * A product with no positive moai point price is shown only if the user already owns at least
     * one. It must then also have a non-null visibility other than INVISIBLE. For example, moai
     * price 0 with count 0 is hidden, and moai price 50 with INVISIBLE is hidden.
     */
    private boolean isShowProduct(ExtProductVO pVo) {
        boolean result = false;

        if (pVo.getMoaiPoint() <= 0) {
            final int count = UserItemPool.getUserItemCount(pVo.getProductCode());
            if (count <= 0) {
                LogUtils.d(TAG, "Product Not Valid 1: %1$s, %2$s", pVo.getMoaiPoint(), count);
                return result;
            }
        }

        if (pVo.getVisibility() != null && MoaiCitySDK.PRODUCT_VISIBILITY.INVISIBLE != pVo.getVisibility()) {
            result = true;
            LogUtils.d(TAG, "Product(%1$s) Valid: %2$s", pVo.getProductCode(), pVo.getVisibility());
        } else {
            LogUtils.d(TAG, "Product(%1$s) Not Valid 2: %2$s", pVo.getProductCode(), pVo.getVisibility());
        }

        return result;
    }

    private boolean isShowStore(String storeCode) {
        // With no start parameters, every store passes.
        return mStoreSet.isEmpty() ? true : mStoreSet.contains(storeCode);
    }

    /**
     * Inflated against the parent only for its layout params and not attached; the caller adds it.
     * The tag holds the product code that onClick reads back.
     */
    private View makeProductItem(LayoutInflater inflater, ViewGroup parent, ExtProductVO pVo) {
        View productItem = inflater.inflate(R.layout.product_item2, parent, false);
        ImageView icon = (ImageView) productItem.findViewById(R.id.product_item_icon);
        icon.setImageResource(pVo.getProductIconResId());
        productItem.setTag(pVo.getProductCode());
        productItem.setOnClickListener(this);
        productItem.setClickable(true);
        return productItem;
    }

    @Override
    public void onClick(View v) {
        // The two buy buttons are told apart by id. Any other clicked view is taken to be a
        // product item whose tag is a product code.
        final int id = v.getId();
        if (id == R.id.store_buy_gamepoint) {
            if (!TextUtils.isEmpty(mSelectedProductCode)) {
                // Only a successful purchase triggers a sync, a profile bar update and a list
                // rebuild so counts and button states change. A failed purchase leaves the screen
                // as it is.
                boolean isSuccess = MoaiCitySDK.buy(getApplicationContext(), mSelectedProductCode);
                if (isSuccess) {
                    MoaiCitySdkUtils.startSync(getApplicationContext());
                    refreshProfileBar();
                    // getView returns the root inflated in onCreateView, which holds the
                    // store_list layout.
                    refreshProductList(getActivity().getLayoutInflater(), getView());
                }
            }
        } else if (id == R.id.store_buy_moaipoint) {
            if (!TextUtils.isEmpty(mSelectedProductCode)) {
                boolean isSuccess = MoaiCitySDK.buyWithMoaiPoint(getApplicationContext(), mSelectedProductCode);
                if (isSuccess) {
                    MoaiCitySdkUtils.startSync(getApplicationContext());
                    refreshProfileBar();
                    refreshProductList(getActivity().getLayoutInflater(), getView());
                }
            }
        } else {
            // The product code stored by makeProductItem.
            final String productCode = (String) v.getTag();
            selectProduct(v, productCode);
        }
    }

    private void selectProduct(View v, String productCode) {
        // Codes not in the current map are ignored, so nothing changes for an item from a previous
        // build.
        ExtProductVO pVo = mProductMap.get(productCode);
        if (pVo != null) {
            refreshProductInfo(pVo);

            List<View> buttons = mProductItemList;
            for (int i = 0; i < buttons.size(); i++) {
                View button = buttons.get(i);
                // Compared by reference, so exactly the clicked view is marked selected and its
                // position becomes mSelectedIndex.
                if (button == v) {
                    button.setSelected(true);
                    mSelectedIndex = i;
                } else {
                    button.setSelected(false);
                }
            }
        }
    }

    private void refreshProductInfo(ExtProductVO pVo) {
        mSelectedProductCode = pVo.getProductCode();

        // Shows the remaining sellable count; for example, 3 becomes "x3".
        mProductCount.setText("x" + String.valueOf(pVo.getSellableCount()));

        if (pVo.getProductIconResId() <= 0) {
            mProductIcon.setImageResource(R.drawable.product_icon_default);
        } else {
            mProductIcon.setImageResource(pVo.getProductIconResId());
        }

        if (pVo.getProductNameResId() <= 0) {
            mProductTitle.setText(R.string.moaicity_product_name_default);
        } else {
            mProductTitle.setText(pVo.getProductNameResId());
        }

        if (pVo.getProductDespResId() <= 0) {
            mProductDesp.setVisibility(View.GONE);
        } else {
            mProductDesp.setVisibility(View.VISIBLE);
            mProductDesp.setText(pVo.getProductDespResId());
        }

        // Game point button states: price at or below 0 and not owned hides it; price at or below
        // 0 and owned shows a disabled "got" label. A positive price with nothing left to sell
        // shows a disabled "bought" label. Otherwise it shows the price and is enabled only when
        // the balance covers it; for example, price 100 with balance 80 is disabled.
        if (pVo.getPoint() <= 0) {
            if (UserItemPool.getUserItemCount(pVo.getProductCode()) <= 0) {
                mBuyGamePoint.setVisibility(View.INVISIBLE);
            } else {
                mBuyGamePoint.setText(R.string.moaicity_product_got);
                mBuyGamePoint.setVisibility(View.VISIBLE);
                mBuyGamePoint.setEnabled(false);
            }

        } else {
            mBuyGamePoint.setVisibility(View.VISIBLE);
            if (pVo.getSellableCount() <= 0) {
                mBuyGamePoint.setText(R.string.moaicity_product_bought);
                mBuyGamePoint.setEnabled(false);
            } else {
                mBuyGamePoint.setText(String.valueOf(pVo.getPoint()));
                final long userPoint = MoaiCitySdkUtils.getUserPoint(getApplicationContext());
                mBuyGamePoint.setEnabled(userPoint >= pVo.getPoint());
            }
        }

        // Same four states as the game point button, but using the moai point price and the
        // balance from UserMoaiPointPool.
        if (pVo.getMoaiPoint() <= 0) {
            if (UserItemPool.getUserItemCount(pVo.getProductCode()) <= 0) {
                mBuyMoaiPoint.setVisibility(View.INVISIBLE);
            } else {
                mBuyMoaiPoint.setText(R.string.moaicity_product_got);
                mBuyMoaiPoint.setVisibility(View.VISIBLE);
                mBuyMoaiPoint.setEnabled(false);
            }

        } else {
            mBuyMoaiPoint.setVisibility(View.VISIBLE);
            if (pVo.getSellableCount() <= 0) {
                mBuyMoaiPoint.setText(R.string.moaicity_product_bought);
                mBuyMoaiPoint.setEnabled(false);
            } else {
                mBuyMoaiPoint.setText(String.valueOf(pVo.getMoaiPoint()));
                final long userMoaiPoint = UserMoaiPointPool.getMoaiCityUserPoint().getPoint();
                mBuyMoaiPoint.setEnabled(userMoaiPoint >= pVo.getMoaiPoint());
            }
        }
    }

    @Override
    public void setStartParameter(String... args) {
        // A null or empty argument list leaves the current filter unchanged.
        if (args == null || args.length <= 0) {
            return;
        }

        // Codes accumulate across calls, and duplicates collapse in the set.
        for (int i = 0; i < args.length; i++) {
            String storeCode = args[i];
            mStoreSet.add(storeCode);
        }
    }
}
