/*
 * Builds the main menu as a grid of icon buttons, taking the column count from a resource. It
 * shows the unread message count on the news button and opens the matching page when a button is
 * pressed. The three static arrays are read by button index, so they must keep the same length and
 * order.
 */
package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.UserMsgPool;

public class HomeFragment extends BaseGridMenuFragment {
	private static final String TAG = HomeFragment.class.getSimpleName();

	/**
	 * Index i in the icon, title and page arrays describes button i, so adding a button means
	 * adding to all three at the same position.
	 */
	private static final int[] MENU_ICON_RES_LIST = new int[] {
			R.drawable.moaicity_icon_profile, R.drawable.moaicity_icon_news,
			R.drawable.moaicity_icon_store, R.drawable.moaicity_icon_award,
			R.drawable.moaicity_icon_more_games, R.drawable.moaicity_icon_facebook };

	private static final int[] MENU_TITLE_RES_LIST = new int[] {
			R.string.moaicity_menu_profile, R.string.moaicity_menu_news,
			R.string.moaicity_menu_store, R.string.moaicity_menu_award,
			R.string.moaicity_menu_more_games, R.string.moaicity_menu_facebook
	};

	private static final int[] MSG_LIST = new int[] { MoaiCitySdkConsts.PAGE_PROFILE,
		MoaiCitySdkConsts.PAGE_NEWS, MoaiCitySdkConsts.PAGE_STORE, MoaiCitySdkConsts.PAGE_AWARD,
		MoaiCitySdkConsts.PAGE_MORE_GAMES, MoaiCitySdkConsts.PAGE_FACEBOOK };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The column count is an integer resource, so it can differ between screen configurations.
		int column = getActivity().getResources().getInteger(R.integer.menu_grid_column);
		View view = super.onCreateView(inflater, container, MENU_ICON_RES_LIST,
				MENU_TITLE_RES_LIST, column);
		
		
		// Finds the button whose target is the news page and shows the unread message count on it.
		// If PAGE_NEWS is removed from MSG_LIST, no count is shown.
		int loc = -1;
		for (int i = 0; i < MSG_LIST.length; i++) {
			if (MoaiCitySdkConsts.PAGE_NEWS == MSG_LIST[i]) {
				loc = i;
				break;
			}
		}
		
		if (loc != -1) {
			// The count is read once each time the view is created. For example, with news at
			// index 1 and three unread messages, button 1 shows 3.
			int msgCount = UserMsgPool.getUnreadMsgCount();
			showCount(loc, msgCount);
		}
		
		return view;
	}

	@Override
	protected void onButtonClick(int index) {
		LogUtils.d(TAG, "onListItemClick: %1$s", index);

		// An index past the end of MSG_LIST would throw, so the grid must not have more buttons
		// than this array has entries.
		toFragment(MSG_LIST[index]);
	}

	@Override
	protected boolean isShowHeaderHome() {
		return false;
	};

}
