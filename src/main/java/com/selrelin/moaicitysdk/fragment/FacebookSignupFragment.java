/*
 * Completes a sign-up that needs only a nickname. onClick validates the single text field and
 * starts a FacebookSignUpTask. The task writes the nickname into the SDK user, posts that user as
 * JSON to the "facebooksignup" endpoint, and stores the user parsed from the response. On success
 * it shows a toast with the nickname, refreshes the avatar and profile bar, calls cleanFragment
 * and opens the home page. On failure it resets the nickname to null and shows the error inline,
 * or opens the network-error page when offline. The profile bar is hidden on this screen.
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
import android.widget.Toast;

import com.selrelin.common.exception.ApiException;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.ApiAsyncTask;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.vo.ExtUserVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSignupFragment extends BaseFragment implements
		OnClickListener, OnEditorActionListener {
	private static final String TAG = FacebookSignupFragment.class
			.getSimpleName();

	private EditText mNickname = null;
	private TextView mNicknameWarn = null;
	private TextView mServerWarn = null;

	public FacebookSignupFragment() {
		super();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.facebook_signup_fragment, container,
				false);

		mNicknameWarn = (TextView) v
				.findViewById(R.id.facebook_signup_nickname_warn);
		mServerWarn = (TextView) v.findViewById(R.id.facebook_signup_server_warn);

		mNickname = (EditText) v.findViewById(R.id.facebook_signup_nickname);
		// Pressing Go on the keyboard in this field submits the form the same way the button does.
		mNickname.setOnEditorActionListener(this);

		Button facebookSignUp = (Button) v.findViewById(R.id.facebook_signup_btn);
		facebookSignUp.setOnClickListener(this);

		initViewState();

		return v;
	}

	/**
	 * onClick does not call this here; onPreExecute does. Warnings therefore stay visible until
	 * the input passes validation and a request starts.
	 */
	private void initViewState() {
		mNicknameWarn.setVisibility(View.GONE);
		mServerWarn.setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onClick(View v) {
		boolean isPass = true;

		String nickname = mNickname.getText().toString();
		// Empty and invalid are exclusive branches, so at most one nickname message is set; the
		// nickname rule is in MoaiCitySdkUtils.
		if (TextUtils.isEmpty(nickname)) {
			mNicknameWarn.setText(R.string.moaicity_field_empty);
			mNicknameWarn.setVisibility(View.VISIBLE);
			isPass = false;
		} else if (!MoaiCitySdkUtils.isValidNickname(nickname.toString())) {
			mNicknameWarn.setText(R.string.moaicity_signup_nickname_invalid);
			mNicknameWarn.setVisibility(View.VISIBLE);
			isPass = false;
		}

		if (isPass) {
			new FacebookSignUpTask(nickname).execute();
		}

	}
	
	@Override
	protected boolean isShowProfileBar() {
		return false;
	};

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

	/**
	 * Sign-up request carrying the validated nickname; the field is final and is set once in the
	 * constructor.
	 */
	private class FacebookSignUpTask extends ApiAsyncTask {

		private final String mNickname;

		public FacebookSignUpTask(String nickname) {
			// The application context comes from getActivity(), so the fragment must be attached
			// when the task is built.
			super(getActivity().getApplicationContext());
			mNickname = nickname;

		}

		@Override
		protected void onPreExecute() {
			initViewState();
			toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
		}

		@Override
		protected String getApiURL() {
			return MoaiCitySdkUtils.getSecureApiURL(getActivity()
					.getApplicationContext()) + "facebooksignup";
		}

		@Override
		protected List<Pair<String, String>> getParameters() {
			// Side effect before the request: the nickname is written into the SDK user here.
			// onFailure sets it back to null, so a failed attempt leaves no nickname on the user.
			MoaiCitySDK.getUser().setNickname(mNickname);
			List<Pair<String, String>> param = new ArrayList<Pair<String, String>>(
					1);

			// If the user cannot be turned into JSON, the error is only logged and an empty list
			// is returned, so the request goes out without a user parameter.
			try {
				param.add(Pair.create("user", MoaiCitySdkUtils.getUser()
						.toJSON().toString()));
			} catch (JSONException e) {
				LogUtils.e(TAG, "", e);
			}

			return param;
		}

		@Override
		protected void onResponse(String responseString) throws Exception {
			// The body must be a JSON object; a parse error leaves this method as an exception.
			// The parsed user is passed to userSignUp and then to syncData, in that order.
			ExtUserVO uVo = new ExtUserVO();
			uVo.fromJSON(new JSONObject(responseString));
			MoaiCitySdkUtils.userSignUp(
					getActivity().getApplicationContext(), uVo);
			MoaiCitySdkUtils.syncData(getActivity().getApplicationContext());
		}

		@Override
		protected void onSuccess() {
			AnalyticsUtils.trackPageView("/MoaiCity_FacebookSignupSuccess");
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Facebook_Signup",
					"MoaiCity_Facebook_Signup_Success", 1);

			if (isVisible()) {

				// The toast reads the nickname from MoaiCitySdkUtils.getUser(), not from the
				// task's own field.
				String toastText = getString(
						R.string.moaicity_auth_toast_signup_success, MoaiCitySdkUtils
								.getUser().getNickname());

				Toast.makeText(getActivity().getApplicationContext(), toastText,
						Toast.LENGTH_LONG).show();

				refreshAvatar();
				refreshProfileBar();
				// The progress page is stopped, then cleanFragment runs, and the home page is
				// requested last.
				toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);

				cleanFragment();

				toFragment(MoaiCitySdkConsts.PAGE_HOME);

			}
		}

		@Override
		protected void onFailure(ApiException e) {
			MoaiCitySDK.getUser().setNickname(null);

			AnalyticsUtils.trackEvent(
					"MoaiCity+",
					"MoaiCity_Facebook_Signup",
					"MoaiCity_Facebook_Signup_Failure_" + e.getErrorCode(), 0);

			LogUtils.d(TAG, "SignUp Failure: %1$s %2$s", e.getErrorCode(),
					e.toString());

			// The nickname reset and the analytics above run even when the fragment is hidden;
			// only the view updates depend on visibility.
			if (isVisible()) {
				toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);

				if (SysUtils.isNetworkConnected(getActivity()
						.getApplicationContext())) {
					String errorMsg = getString(
							R.string.moaicity_network_error, e.getErrorCode(),
							e.getErrorText());
					mServerWarn.setText(errorMsg);
					mServerWarn.setVisibility(View.VISIBLE);
				} else {
					toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
				}
			}
		}

	}

}
