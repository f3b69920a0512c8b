/*
 * Sends the current password and a new one to the "changepassword" endpoint. onClick first checks
 * the three fields on screen, and it starts a ChangePasswordTask only when every check passes. The
 * task asks the host for the progress page before the request. When the request completes it
 * either shows a success label and empties all three fields, or shows the server's error code and
 * text, and it opens the network-error page instead when the device is offline. Warnings are
 * hidden again at the start of each attempt, so only messages from the latest attempt stay on
 * screen.
 */
package com.selrelin.moaicitysdk.fragment;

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

public class ChangePasswordFragment extends BaseFragment implements
		OnClickListener, OnEditorActionListener {
	private static final String TAG = ChangePasswordFragment.class
			.getSimpleName();

	private EditText mOldPassword = null;
	private TextView mOldWarn = null;
	private EditText mNew1Password = null;
	private EditText mNew2Password = null;
	private TextView mNewWarn = null;
	private TextView mServerWarn = null;
	/**
	 * Success label: hidden on every new attempt and shown only after the server accepts the
	 * change.
	 */
	private TextView mChangePasswordOk = null;

	public ChangePasswordFragment() {
		super();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.change_password_fragment, container,
				false);

		mChangePasswordOk = (TextView) v
				.findViewById(R.id.change_password_ok);

		mOldPassword = (EditText) v.findViewById(R.id.change_password_old);
		mOldWarn = (TextView) v.findViewById(R.id.change_password_old_warn);
		mNew1Password = (EditText) v.findViewById(R.id.change_password_new_1);

		mNew2Password = (EditText) v.findViewById(R.id.change_password_new_2);
		mNew2Password.setOnEditorActionListener(this);

		mNewWarn = (TextView) v.findViewById(R.id.change_password_new_warn);
		mServerWarn = (TextView) v
				.findViewById(R.id.change_password_server_warn);

		Button changePasswordButton = (Button) v
				.findViewById(R.id.change_password_btn);
		changePasswordButton.setOnClickListener(this);

		initViewState();

		return v;
	}

	/**
	 * Hides the success label and all three warning labels. It runs when the view is built and
	 * again at the start of each submit, so messages from an earlier attempt do not carry over.
	 */
	private void initViewState() {

		mChangePasswordOk.setVisibility(View.GONE);
		mOldWarn.setVisibility(View.GONE);
		mNewWarn.setVisibility(View.GONE);
		mServerWarn.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {
		initViewState();

		boolean isPass = true;

		String oldPassword = mOldPassword.getText().toString();
		if (TextUtils.isEmpty(oldPassword)) {
			mOldWarn.setText(R.string.moaicity_field_empty);
			mOldWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		String new1Password = mNew1Password.getText().toString();
		if (TextUtils.isEmpty(new1Password)) {
			mNewWarn.setText(R.string.moaicity_field_empty);
			mNewWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		// Both new-password fields share mNewWarn, so if either one or both are empty the same
		// empty-field message is shown once.
		String new2Password = mNew2Password.getText().toString();
		if (TextUtils.isEmpty(new2Password)) {
			mNewWarn.setText(R.string.moaicity_field_empty);
			mNewWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		// The match and validity checks run only when every field is filled, so an empty field
		// does not also get a mismatch message. For example, "abc1" against "abc2" sets the
		// not-match text and no request is made.
		if (isPass && !new1Password.equals(new2Password)) {
			mNewWarn
					.setText(R.string.moaicity_change_password_not_match);
			mNewWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		// Only new1Password is tested because at this point it equals new2Password; the rule for a
		// valid password is in MoaiCitySdkUtils.
		if (isPass && !MoaiCitySdkUtils.isValidPassword(new1Password)) {
			mNewWarn.setText(R.string.moaicity_password_invalid);
			mNewWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		if (isPass) {
			// The task receives the plain strings read above, not the views, so edits made after
			// submitting do not change what is sent.
			new ChangePasswordTask(oldPassword, new1Password).execute();
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		LogUtils.d(TAG, "ActionId: %1$s", actionId);
		boolean handled = false;

		// Only the Go action on the second new-password field submits. The keyboard is hidden
		// first, then onClick runs the same checks as the button. onClick does not read its View
		// argument, so null is passed. Returning true consumes the action; any other action
		// returns false.
		if (actionId == EditorInfo.IME_ACTION_GO) {
			// hide keyboard
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			onClick(null);

			handled = true;
		}

		return handled;
	}

	/**
	 * One password-change request. Its own mOldPassword and mNewPassword strings hide the
	 * fragment's EditText fields that have the same names.
	 */
	private class ChangePasswordTask extends ApiAsyncTask {
		private String mOldPassword = null;
		private String mNewPassword = null;

		public ChangePasswordTask(String oldPassword, String newPassword) {
			super(getApplicationContext());

			mOldPassword = oldPassword;
			mNewPassword = newPassword;
		}

		@Override
		protected void onPreExecute() {
			toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
		}

		@Override
		protected String getApiURL() {
			return MoaiCitySdkUtils.getSecureApiURL(getApplicationContext())
					+ "changepassword";
		}

		@Override
		protected List<Pair<String, String>> getParameters() {
			List<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
			// Two named pairs are sent: oldPassword and newPassword.
			param.add(Pair.create("oldPassword", mOldPassword));
			param.add(Pair.create("newPassword", mNewPassword));

			return param;
		}

		@Override
		protected void onResponse(String responseString) throws Exception {
			// The response body is only logged; nothing in it is parsed.
			LogUtils.d(TAG, "onResponse: %1$s", responseString);
		}

		@Override
		protected void onSuccess() {
			LogUtils.d(TAG, "onSuccess");
			
			AnalyticsUtils.trackPageView("/MoaiCity_ChangePasswordSuccess");
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Change_Password",
					"MoaiCity_Change_Password_Success", 1);
			
			// Analytics above is recorded in every case, but views are touched only while the
			// fragment is visible.
			if (isVisible()) {

				mChangePasswordOk.setVisibility(View.VISIBLE);

				// Qualified with ChangePasswordFragment.this because the task's own mOldPassword
				// string hides the fragment's EditText of that name. Passing null empties the
				// field.
				ChangePasswordFragment.this.mOldPassword.setText(null);
				mNew1Password.setText(null);
				mNew2Password.setText(null);

				toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
			}
		}

		@Override
		protected void onFailure(ApiException e) {
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Change_Password",
					"MoaiCity_Change_Password_Failure_" + e.getErrorCode(), 0);

			LogUtils.d(TAG, "Change Password Failure: %1$s %2$s",
					e.getErrorCode(), e.toString());
			if (isVisible()) {

				toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);

				// A failure while connected is shown inline as the network-error string filled
				// with the error code and text. With no connection the host switches to the
				// network-error page instead.
				if (SysUtils.isNetworkConnected(getApplicationContext())) {
					String errorMsg = getString(
							R.string.moaicity_network_error,
							e.getErrorCode(), e.getErrorText());
					mServerWarn.setText(errorMsg);
					mServerWarn.setVisibility(View.VISIBLE);
				} else {
					toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
				}
			}
		}

	}

}
