/*
 * Shows a nickname and password login form and sends the credentials to the secure API's "login"
 * endpoint through an ApiAsyncTask. onCreateView binds the views and prefills the nickname with
 * the first device account. initViewState hides the warnings and the signup and hide buttons, and
 * it runs on every start and before each attempt. The nested LoginTask switches to a progress page
 * before the request and stores the parsed user when the response arrives. On success it navigates
 * to the page given as start parameter, or to home; on failure it shows the server error or a
 * network error page.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.selrelin.common.exception.ApiException;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.ApiAsyncTask;
import com.selrelin.moaicitysdk.MoaiCityActivity;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.vo.ExtUserVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LoginFragment extends BaseAuthFragment implements
		OnClickListener, OnEditorActionListener {
	private static final String TAG = LoginFragment.class.getSimpleName();

	// Views
	private EditText mNickname;
	private EditText mPassword;
	private TextView mNicknameWarn;
	private TextView mPasswordWarn;
	private TextView mServerWarn;
	private RelativeLayout mLoginWithFacebook;

	private Button mLogin;
	private Button mForgot;
	private Button mSignup;
	private Button mHide;

	// Start Parameter
	private int mFinishToPage = 0;

	/**
	 * The password field gets the editor listener so that the keyboard's Go action submits the
	 * form without pressing the login button.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.login_fragment, container, false);
		this.mNickname = (EditText) v.findViewById(R.id.login_nickname);
		this.mPassword = (EditText) v.findViewById(R.id.login_password);
		this.mPassword.setOnEditorActionListener(this);

		this.mNicknameWarn = (TextView) v.findViewById(R.id.login_nickname_warn);
		this.mPasswordWarn = (TextView) v.findViewById(R.id.login_password_warn);
		this.mServerWarn = (TextView) v.findViewById(R.id.login_server_warn);

		this.mLoginWithFacebook = (RelativeLayout) v
				.findViewById(R.id.login_with_facebook);
		this.mLoginWithFacebook.setClickable(true);
		this.mLoginWithFacebook.setOnClickListener(this);

		this.mLogin = (Button) v.findViewById(R.id.login_btn);
		this.mLogin.setOnClickListener(this);

		this.mForgot = (Button) v.findViewById(R.id.login_forgot_btn);
		this.mForgot.setOnClickListener(this);

		this.mSignup = (Button) v.findViewById(R.id.login_signup_btn);
		this.mSignup.setOnClickListener(this);

		this.mHide = (Button) v.findViewById(R.id.login_hide_btn);

		// Prefill the nickname with the first device account
		final Account[] ps = AccountManager.get(getApplicationContext())
				.getAccounts();
		// Only the first account's name is used; with no accounts the nickname field keeps
		// whatever the layout gave it.
		if (ps != null && ps.length != 0) {
			final String accountName = ps[0].name;
			this.mNickname.setText(accountName);
		}
		return v;
	}

	/**
	 * Runs from onStart and at the top of login(), so warnings from an earlier attempt disappear
	 * and the signup offer only comes back after a fresh user-not-found failure.
	 */
	@Override
	protected void initViewState() {
		this.mNicknameWarn.setVisibility(View.GONE);
		this.mPasswordWarn.setVisibility(View.GONE);
		this.mServerWarn.setVisibility(View.GONE);
		this.mSignup.setVisibility(View.GONE);
		this.mHide.setVisibility(View.GONE);
	}

	@Override
	protected boolean isShowProfileBar() {
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		initViewState();
	}

	/**
	 * Dispatches on the clicked view's id; clicks from any other view do nothing.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.login_btn) {
			login();
		} else if (id == R.id.login_with_facebook) {
			// On debuggable builds the Facebook flow is not started and a long toast is shown
			// instead.
			if(SysUtils.isDebuggable(getApplicationContext())){
				Toast.makeText(
					getApplicationContext(),
					"只有正式版本才可使用 Facebook 功能",
					Toast.LENGTH_LONG).show();
			}else {
				// Passes this fragment as the listener and RC_FACEBOOK_LOGIN as the request code
				// for the authorization result.
				getFacebook().authorize(this.getActivity(),
					MoaiCitySdkConsts.FACEBOOK_AUTH_PERMISSION,
					MoaiCityActivity.RC_FACEBOOK_LOGIN, this);
			}
		} else if (id == R.id.login_signup_btn) {
			toSignup();
		} else if (id == R.id.login_forgot_btn) {
			// The current nickname text goes to the password page as its start parameter.
			toFragment(MoaiCitySdkConsts.PAGE_GET_PASSWORD, mNickname.getText().toString());
		}
	}

	/**
	 * Each field is checked on its own, so an empty nickname and an empty password show both
	 * warnings at once and no task starts. Text is not trimmed, so a nickname of spaces passes.
	 */
	private void login() {
		initViewState();
		boolean isPass = true;
		final String nickname = this.mNickname.getText().toString();
		if (TextUtils.isEmpty(nickname)) {
			this.mNicknameWarn.setText(R.string.moaicity_field_empty);
			this.mNicknameWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		final String password = this.mPassword.getText().toString();
		if (TextUtils.isEmpty(password)) {
			this.mPasswordWarn.setText(R.string.moaicity_field_empty);
			this.mPasswordWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		if (isPass) {
			new LoginTask(nickname, password).execute();
		}
	}

	private void toSignup() {
		final String nickname = this.mNickname.getText().toString();
		if (nickname.contains("@")) {
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Signup_From_UserNotFound", "MoaiCity_Signup_From_EmailNotFound", 1);
		}else {
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Signup_From_UserNotFound", "MoaiCity_Signup_From_AccountNotFound", 1);
		}
		toFragment(MoaiCitySdkConsts.PAGE_SIGNUP, String.valueOf(mFinishToPage),
				nickname);
	}

	/**
	 * Only IME_ACTION_GO is handled: it hides the keyboard before logging in. Returning false for
	 * other actions leaves them to the default handling.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean isHandle = false;
		LogUtils.d(TAG, "ActionId: %1$s", actionId);
		if (actionId == EditorInfo.IME_ACTION_GO) {
			final InputMethodManager imm = (InputMethodManager) this
					.getActivity().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			login();
			isHandle = true;
		}
		return isHandle;
	}

	/**
	 * Only the first parameter is read, as the page to open after login; "5" sets 5, while "abc"
	 * is logged and the previous value stays (0 unless set before). Extra parameters are ignored.
	 */
	@Override
	public void setStartParameter(String... params) {
		if (params != null && params.length > 0) {
			try {
				mFinishToPage = Integer.parseInt(params[0]);
			} catch (final NumberFormatException e) {
				LogUtils.e(TAG, "", e);
			}
		}
	}

	/**
	 * When login is meant to finish toward PAGE_EXIT the header home button is hidden; otherwise
	 * the base class decides.
	 */
	@Override
	protected boolean isShowHeaderHome() {
		if(mFinishToPage == MoaiCitySdkConsts.PAGE_EXIT){
			return false;
		}
		return super.isShowHeaderHome();
	}

	/**
	 * Holds the nickname and password captured at submit time. These fields shadow the fragment's
	 * EditText fields of the same names, which is why onFailure reaches the view through
	 * LoginFragment.this.
	 */
	private class LoginTask extends ApiAsyncTask {
		private String mNickname = null;
		private String mPassword = null;

		public LoginTask(String nickname, String password) {
			super(getApplicationContext());
			this.mNickname = nickname;
			this.mPassword = password;
		}

		/**
		 * Shows the progress page; both onSuccess and onFailure send PAGE_STOP_PROGRESS to end it.
		 */
		@Override
		protected void onPreExecute() {
			toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
		}

		/**
		 * The endpoint name is appended to the secure base URL with no separator added.
		 */
		@Override
		protected String getApiURL() {
			return MoaiCitySdkUtils
					.getSecureApiURL(getApplicationContext())
					+ "login";
		}

		/**
		 * The IMEI is sent only when it is non-empty. The locale uses Locale.toString form, such
		 * as "en_US".
		 */
		@Override
		protected List<Pair<String, String>> getParameters() {
			final List<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
			param.add(Pair.create("nickname", mNickname));
			param.add(Pair.create("password", mPassword));
			final String imei = SysUtils.getIMEI(getApplicationContext());
			if (!TextUtils.isEmpty(imei)) {
				param.add(Pair.create("imei", imei));
			}
			param.add(Pair.create("locale", Locale.getDefault().toString()));
			return param;
		}

		/**
		 * Malformed JSON throws out of here to ApiAsyncTask. Data is synced only when userLogin
		 * returns true.
		 */
		@Override
		protected void onResponse(String responseString) throws Exception {
			final ExtUserVO uVo = new ExtUserVO();
			uVo.fromJSON(new JSONObject(responseString));
			if (MoaiCitySdkUtils.userLogin(getApplicationContext(), uVo)) {
				MoaiCitySdkUtils.syncData(getApplicationContext());
			}
			LogUtils.d(TAG, "onResponse");
		}

		/**
		 * The analytics calls run whether or not the fragment is visible. The UI steps run only
		 * when it is visible: toast, avatar, profile bar, stop progress, clear the fragment, then
		 * navigate.
		 */
		@Override
		protected void onSuccess() {
			LogUtils.d(TAG, "onSuccess");
			AnalyticsUtils.trackPageView("/MoaiCity_LoginSuccess");
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Login", "MoaiCity_Login_Success", 1);
			if (isVisible()) {
				showToast();
				refreshAvatar();
				refreshProfileBar();
				toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
				cleanFragment();
				// 0 is the default meaning no target page was given, so the user lands on home;
				// any other value opens that page.
				if (mFinishToPage == 0) {
					toFragment(MoaiCitySdkConsts.PAGE_HOME);
				} else {
					toFragment(mFinishToPage);
				}
			}

		}

		/**
		 * Reads the nickname from the SDK's current user rather than from the typed text.
		 */
		protected void showToast() {
			final String toastText = getString(
					R.string.moaicity_auth_toast_login_success, MoaiCitySdkUtils
							.getUser().getNickname());
			Toast.makeText(getApplicationContext(), toastText,
					Toast.LENGTH_LONG).show();
		}

		/**
		 * The progress page is stopped even when the fragment is not visible. The analytics label
		 * ends with the error code, so each code is counted separately.
		 */
		@Override
		protected void onFailure(ApiException e) {
			toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
			
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Login", "MoaiCity_Login_Failure_" + e.getErrorCode(), 0);
			
			LogUtils.d(TAG, "Login Failure: %1$s %2$s", e.getErrorCode(), e.toString());
			if (isVisible()) {
				if (SysUtils.isNetworkConnected(getApplicationContext())) {
					final String errorMsg = getString(R.string.moaicity_network_error, e.getErrorCode(), e.getErrorText());
					mServerWarn.setText(errorMsg);
					mServerWarn.setVisibility(View.VISIBLE);

					// User not found: offer to sign up with the entered nickname
					if (e.getErrorCode() == MoaiCitySdkConsts.EC_LOGIN_USER_NOT_FOUND) {
						// Reads the EditText's current text, not the nickname captured by the
						// task, so edits made during the request appear on the signup button.
						final String nickname = LoginFragment.this.mNickname.getText().toString();
						final String buttonText = getString(
								R.string.moaicity_auth_login_sign_up, nickname);
						mSignup.setText(buttonText);
						mSignup.setVisibility(View.VISIBLE);
					}
				}else {
					toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
				}
			}
		}
	}

}
