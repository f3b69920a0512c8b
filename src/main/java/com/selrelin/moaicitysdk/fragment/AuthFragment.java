/*
 * Shows a sign-up/login choice screen: an optional hint banner above a two-button grid built by
 * the grid base class. setStartParameter stores the hint and the page to finish to, and it must
 * run before onCreateView and onStart, because onCreateView reads the hint once and onStart reads
 * the finish page. A tap goes to the chosen page and forwards the finish page as a string
 * argument.
 */
package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.R;

public class AuthFragment extends BaseGridMenuFragment {

    private static final String TAG = AuthFragment.class.getSimpleName();

    // Menu

    private final static int[] MENU_ICON_RES_LIST = {
            R.drawable.moaicity_icon_signup, R.drawable.moaicity_icon_login};

    /**
     * The icon, title and target-page arrays are parallel: index 0 is sign up and index 1 is
     * login. They must stay the same length, because the grid click index is used directly into
     * MSG_LIST.
     */
    private final static int[] MENU_TITLE_RES_LIST = {R.string.moaicity_auth_join,
            R.string.moaicity_auth_login};

    // Target pages: sign up, login
    private final static int[] MSG_LIST = {MoaiCitySdkConsts.PAGE_SIGNUP, MoaiCitySdkConsts.PAGE_LOGIN};

    // Hint

    private View mHintLayout;

    /**
     * Comes from args[0] of setStartParameter; null or empty hides the tip layout.
     */
    private String mAuthHint = null;

    /**
     * Comes from args[1] of setStartParameter and defaults to 0. It is forwarded to the target
     * page and, when equal to PAGE_EXIT, hides the header home button.
     */
    private int mFinishToPage = 0;

    // --------- //
    // Life Cycle
    // --------- //
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.auth_fragment, container, false);

        // Hint
        View mTipLayout = v.findViewById(R.id.auth_tip_layout);
        TextView mTip = (TextView) v.findViewById(R.id.auth_tip);
        // Visibility is decided only here, so a hint set after the view exists is not shown until
        // the view is rebuilt.
        if (TextUtils.isEmpty(mAuthHint)) {
            mTipLayout.setVisibility(View.GONE);
        } else {
            mTip.setText(mAuthHint);
            mTipLayout.setVisibility(View.VISIBLE);
        }
        mHintLayout = v.findViewById(R.id.auth_hint_layout);

        // Grid
        FrameLayout gridLayout = (FrameLayout) v.findViewById(R.id.auth_grid);
        // Two items in two columns give a single row, so the grid uses the single-row left and
        // right backgrounds.
        View grid = super.onCreateView(inflater, container, MENU_ICON_RES_LIST,
                MENU_TITLE_RES_LIST, 2);
        gridLayout.addView(grid);

        return v;
    }

    // ---------------- //
    // Override Methods
    // ---------------- //

    @Override
    protected void onButtonClick(int index) {
        // For example, a tap on the second cell with default state calls toFragment(PAGE_LOGIN,
        // "0").
        toFragment(MSG_LIST[index], String.valueOf(mFinishToPage));
    }

    // ---------- //
    // Public API
    // ---------- //

    @Override
    public void setStartParameter(String... args) {
        // A null array is ignored; a missing second argument leaves mFinishToPage unchanged.
        if (args != null) {
            if (args.length > 0) {
                mAuthHint = args[0];
            }
            if (args.length > 1) {
                try {
                    mFinishToPage = Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    // A non-numeric second argument is only logged, and the previous finish page
                    // is kept.
                    LogUtils.e(TAG, "", e);
                }
            }
        }
    }

    @Override
    protected boolean isShowHeaderHome() {
        // BaseFragment.onStart reads this hook, so the finish page must be set before the fragment
        // starts.
        if (mFinishToPage == MoaiCitySdkConsts.PAGE_EXIT) {
            return false;
        }
        return super.isShowHeaderHome();
    }
    
}
