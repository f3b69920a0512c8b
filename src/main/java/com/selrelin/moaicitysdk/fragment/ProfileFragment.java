/*
 * Shows a four-row menu through BaseListMenuFragment and, when a row is tapped, passes toFragment
 * the page constant at the same index in MSG_LIST.
 */
package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.R;

/**
 * Page 11, for a logged-in user: the account pages that MoaiCityActivity opens.
 */
public class ProfileFragment extends BaseListMenuFragment {
	private static final String TAG = ProfileFragment.class.getSimpleName();

	/**
	 * Parallel arrays: row i shows icon i and title i and opens page i.
	 */
	private static final int[] MENU_ICON_RES_LIST = new int[] {
			R.drawable.moaicity_icon_change_avatar, R.drawable.moaicity_icon_switch_profile,
			R.drawable.moaicity_icon_change_password, R.drawable.moaicity_icon_signup_another };

	private static final int[] MENU_TITLE_RES_LIST = new int[] {
			R.string.moaicity_profile_menu_change_avatar, R.string.moaicity_profile_menu_switch_profile,
			R.string.moaicity_profile_menu_change_password,
			R.string.moaicity_profile_menu_signup_another_account };

	/**
	 * Must follow the order of the icon and title arrays: row 0, change avatar, opens
	 * PAGE_CHANGE_AVATAR. A new row needs an entry at the same index in all three arrays.
	 */
	private static final int[] MSG_LIST = new int[] { MoaiCitySdkConsts.PAGE_CHANGE_AVATAR,
		MoaiCitySdkConsts.PAGE_SWITCH_PROFILE, MoaiCitySdkConsts.PAGE_CHANGE_PASSWORD,
		MoaiCitySdkConsts.PAGE_SIGNUP_ANOTHER_ACCOUNT };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, MENU_ICON_RES_LIST, MENU_TITLE_RES_LIST);
	}

	@Override
	protected void onListItemClick(int position) {
		LogUtils.d(TAG, "onListItemClick: %1$s", position);
		// position indexes MSG_LIST directly, so a position past its end throws
		// ArrayIndexOutOfBoundsException.
		toFragment(MSG_LIST[position]);
	}
}
