package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrelin.moaicitysdk.R;

/**
 * Progress overlay that MoaiCityActivity adds over the current page (page 97) and removes
 * (page 96). Not a BaseFragment, so it leaves the page's profile bar and header as they are.
 */
public class ProgressFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.progress_fragment, container, false);
	}
}
