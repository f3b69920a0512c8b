/*
 * Shows the no-network layout and, when its one button is tapped, starts the system wireless
 * settings screen, with the fragment acting as the button's click listener.
 */
package com.selrelin.moaicitysdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrelin.moaicitysdk.R;

/**
 * Page 98: there is no network; the button opens the device's network settings.
 */
public class NetworkErrorDialogFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.network_dialog_fragment, container, false);
		v.findViewById(R.id.network_setting).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		// Only the settings button registers this listener; the id check ignores any other view.
		if (v.getId() == R.id.network_setting) {
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
}
