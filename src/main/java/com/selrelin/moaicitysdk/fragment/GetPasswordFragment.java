/*
 * Sends an email address to the "getpassword" endpoint through a GetPasswordTask, after checking
 * that it is present and well formed. The field is prefilled from setStartParameter when a caller
 * supplies an address. Otherwise it uses the first account registered on the device, and it stays
 * blank when there is none. On success a confirmation label appears. On failure the server's code
 * and text are shown under the form, or the network-error page opens when the device is offline.
 */
package com.selrelin.moaicitysdk.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.selrelin.common.exception.ApiException;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.ApiAsyncTask;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;

import java.util.ArrayList;
import java.util.List;

public class GetPasswordFragment extends BaseFragment implements
		OnClickListener, OnEditorActionListener {
	private static final String TAG = GetPasswordFragment.class.getSimpleName();

	private EditText mEmail = null;
	private TextView mEmailWarn = null;
	private TextView mServerWarn = null;
	private TextView mGetPasswordOk = null;
	
	/**
	 * Email to show in the field. setStartParameter must set it before onCreateView runs for it to
	 * take effect; otherwise onCreateView fills it from device accounts.
	 */
	private String mPreSetEmail = null;

	public GetPasswordFragment() {
		super();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.get_password_fragment, container,
				false);

		mGetPasswordOk = (TextView) v.findViewById(R.id.get_password_ok);
		mEmailWarn = (TextView) v.findViewById(R.id.get_password_email_warn);
		mServerWarn = (TextView) v.findViewById(R.id.get_password_server_warn);

		mEmail = (EditText) v.findViewById(R.id.get_password_email);
		// A caller-supplied email takes priority; device accounts are read only when no email was
		// given.
		if (TextUtils.isEmpty(mPreSetEmail)) {
    		Account[] accounts = AccountManager.get(
    				getApplicationContext()).getAccounts();
    		
    		// With no accounts nothing is stored, and the field is given null, which leaves it
    		// empty.
    		if (accounts == null || accounts.length == 0) {
    			
    		} else {
    			// Takes the first account's name without checking the account type. The value is
    			// kept in mPreSetEmail, so a later onCreateView skips the AccountManager lookup.
    			mPreSetEmail = accounts[0].name;
    		}
		}
		mEmail.setText(mPreSetEmail);
		mEmail.setOnEditorActionListener(this);

		Button getPasswordButton = (Button) v
				.findViewById(R.id.get_password_btn);
		getPasswordButton.setOnClickListener(this);

		initViewState();

		return v;
	}

	private void initViewState() {

		mGetPasswordOk.setVisibility(View.GONE);
		mEmailWarn.setVisibility(View.GONE);
		mServerWarn.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {
		initViewState();

		boolean isPass = true;

		String email = mEmail.getText().toString();
		// Empty and malformed are separate branches, so at most one warning is shown; the format
		// rule is in MoaiCitySdkUtils.
		if (TextUtils.isEmpty(email)) {
			mEmailWarn.setText(R.string.moaicity_field_empty);
			mEmailWarn.setVisibility(View.VISIBLE);
			isPass = false;
		} else if (!MoaiCitySdkUtils.isValidEmailAddress(email)) {
			mEmailWarn.setText(R.string.moaicity_signup_email_invalid);
			mEmailWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		if (isPass) {
			new GetPasswordTask(email).execute();
		}
	}

	@Override
	public void setStartParameter(String... args) {
		// Only the first argument is used and any extra ones are ignored; with no arguments the
		// earlier value stays.
		if (args.length >= 1) {
			mPreSetEmail = args[0];
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		LogUtils.d(TAG, "ActionId: %1$s", actionId);
		boolean handled = false;

		if (actionId == EditorInfo.IME_ACTION_GO) {
			// hide keyboard
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			// onClick does not read its View argument, so null is passed.
			onClick(null);

			handled = true;
		}

		return handled;
	}

	private class GetPasswordTask extends ApiAsyncTask {
		private String mEmail = null;

		/**
		 * Copies the email string at click time, so edits after submitting do not change the
		 * request.
		 */
		public GetPasswordTask(String email) {
			super(getApplicationContext());

			mEmail = email;
		}

		@Override
		protected void onPreExecute() {
			toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
		}

		@Override
		protected String getApiURL() {
			return MoaiCitySdkUtils.getSecureApiURL(getApplicationContext())
					+ "getpassword";
		}

		@Override
		protected List<Pair<String, String>> getParameters() {
			List<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
			param.add(Pair.create("email", mEmail));

			return param;
		}

		@Override
		protected void onResponse(String responseString) throws Exception {
			LogUtils.d(TAG, "onResponse: %1$s", responseString);
		}

		@Override
		protected void onSuccess() {
			LogUtils.d(TAG, "onSuccess");
			
			AnalyticsUtils.trackPageView("/MoaiCity_GetPasswordSuccess");
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Get_Password",
					"MoaiCity_Get_Password_Success", 1);
			
			if (isVisible()) {
				// The email text stays in the field after success; only the confirmation label is
				// added.
				mGetPasswordOk.setVisibility(View.VISIBLE);

				toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
			}
		}

		@Override
		protected void onFailure(ApiException e) {
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Get_Password",
					"MoaiCity_Get_Password_Failure_" + e.getErrorCode(), 0);

			LogUtils.d(TAG, "Send Failure: %1$s %2$s",
					e.getErrorCode(), e.toString());

			if (isVisible()) {
				toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);

				if (SysUtils.isNetworkConnected(getApplicationContext())) {
					// The message is built here rather than from a string resource: error code 12
					// with text Bad shows as (12)Bad.
					mServerWarn.setText("(" + e.getErrorCode() + ")" + e.getErrorText());
					mServerWarn.setVisibility(View.VISIBLE);
				} else {
					toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
				}
			}
		}

	}

}
