/*
 * Presents the account-creation form and submits it to the server. onCreateView inflates the
 * layout, wires the listeners and pre-fills email and nickname, either from values given to
 * setStartParameter or from the first device account. The sign-up button and the keyboard's Go
 * action both run signup(), which validates the three fields and starts a SignUpTask only when all
 * of them pass. The task posts the fields to the signup endpoint and stores the returned user. It
 * then either navigates to the finish page or shows a server or network error. Defaults from
 * setStartParameter reach the form only if they are set before onCreateView runs.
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrelin.common.exception.ApiException;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.ApiAsyncTask;
import com.selrelin.moaicitysdk.MoaiCityActivity;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.vo.ExtUserVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SignupFragment extends BaseAuthFragment implements
        View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = SignupFragment.class.getSimpleName();

    /**
     * At most one of these two is non-null after setStartParameter, decided by whether the passed
     * name contains '@'. When both are empty, fillDefaultInfo falls back to the device accounts.
     */
    private String mDefaultNickname;
    private String mDefaultEmail;

    /**
     * Page id to open after a successful signup; 0 means none was given. PAGE_EXIT also makes
     * isShowHeaderHome return false.
     */
    private int mFinishToPage = 0;

    private AutoCompleteTextView mEmail;
    private EditText mNickname;
    private EditText mPassword;

    private TextView mEmailWarn;
    private TextView mNicknameWarn;
    private TextView mPasswordWarn;
    private TextView mServerWarn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater
                .inflate(R.layout.signup_fragment, container, false);
        mEmail = (AutoCompleteTextView) v.findViewById(R.id.signup_email);
        mNickname = (EditText) v.findViewById(R.id.signup_nickname);
        mPassword = (EditText) v.findViewById(R.id.signup_password);
        // Only the password field listens for editor actions, so the Go key on the last field
        // submits the form.
        mPassword.setOnEditorActionListener(this);

        mEmailWarn = (TextView) v.findViewById(R.id.signup_email_warn);
        mNicknameWarn = (TextView) v.findViewById(R.id.signup_nickname_warn);
        mPasswordWarn = (TextView) v.findViewById(R.id.signup_password_warn);
        mServerWarn = (TextView) v.findViewById(R.id.signup_server_warn);

        RelativeLayout joinWithFacebook = (RelativeLayout) v
                .findViewById(R.id.signup_with_facebook);
        joinWithFacebook.setOnClickListener(this);
        joinWithFacebook.setClickable(true);

        TextView title = (TextView) v.findViewById(R.id.signup_with_facebook_title);
        // The title wording depends on whether the SDK user is already logged in.
        title.setText(MoaiCitySDK.getUser().isLogin() ? 
                R.string.moaicity_auth_facebook_connect_another : R.string.moaicity_auth_facebook_connect);
        
        Button signUp = (Button) v.findViewById(R.id.signup_btn);
        signUp.setOnClickListener(this);
        fillDefaultInfo();
        
        return v;
    }

    /**
     * Fills the email and nickname fields once per view creation, giving passed-in defaults
     * precedence over device accounts.
     */
    private void fillDefaultInfo() {
        if (TextUtils.isEmpty(mDefaultNickname) && TextUtils.isEmpty(mDefaultEmail)) {
            AccountManager manager = AccountManager
                    .get(getApplicationContext());
            Account[] accounts = manager.getAccounts();

            // With no device accounts, both fields stay blank and no suggestion adapter is set.
            if (accounts == null || accounts.length == 0) {
                return;
            }

            String[] accountNames = new String[accounts.length];
            for (int i = 0; i < accounts.length; i++) {
                Account account = accounts[i];
                LogUtils.d(TAG, "Account, %1$s", account.toString());
                accountNames[i] = account.name;
            }

            // Every account name becomes an autocomplete suggestion for the email field, while the
            // first one is also typed in.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity()
                    .getApplicationContext(),
                    android.R.layout.simple_dropdown_item_1line, accountNames);
            mEmail.setAdapter(adapter);
            if (accountNames.length > 0) {
                String accountName = accountNames[0];
                mEmail.setText(accountName);
                
                // The nickname guess is the part before '@', e.g. account name "abc@xyz" gives
                // nickname "abc". A name without '@' leaves the nickname field untouched.
                int pos = accountName.indexOf("@");
                if (pos != -1) {
                    String predictNickname = accountName.substring(0, pos);
                    mNickname.setText(predictNickname);
                }
            }    
            
        } else {
            // Only one default is non-null here, so the other field is set from a null value.
            mEmail.setText(mDefaultEmail);
            mNickname.setText(mDefaultNickname);
        }
        
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.signup_with_facebook) {
            // Debuggable builds show a toast instead of authorizing. Otherwise the result comes
            // back under request code RC_FACEBOOK_LOGIN with this fragment as the listener.
            if(SysUtils.isDebuggable(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), "只有正式版本才可使用 Facebook 功能", Toast.LENGTH_LONG).show();
            } else {
                getFacebook().authorize(getActivity(),
                        MoaiCitySdkConsts.FACEBOOK_AUTH_PERMISSION, MoaiCityActivity.RC_FACEBOOK_LOGIN,
                        this);
            }
        } else if (id == R.id.signup_btn) {
            signup();
        }
    }
    
    /**
     * Hides all four warnings. signup() calls it first, so messages from an earlier attempt do not
     * linger.
     */
    @Override
    protected void initViewState() {
        mEmailWarn.setVisibility(View.GONE);
        mNicknameWarn.setVisibility(View.GONE);
        mPasswordWarn.setVisibility(View.GONE);
        mServerWarn.setVisibility(View.GONE);
    }
    
    private void signup() {
        initViewState();
        
        // Each field is checked even after an earlier one fails, so every problem is shown at
        // once.
        boolean isPass = true;
        
        String email = mEmail.getText().toString();
        mEmailWarn = (TextView) findViewById(R.id.signup_email_warn);
        // The empty check comes before the format check, so each field shows at most one warning.
        if (TextUtils.isEmpty(email)) {
            // email empty
            mEmailWarn.setText(R.string.moaicity_field_empty);
            mEmailWarn.setVisibility(View.VISIBLE);
            isPass = false;
        } else if (!MoaiCitySdkUtils.isValidEmailAddress(email)) {
            // invalid email
            mEmailWarn.setText(R.string.moaicity_signup_email_invalid);
            mEmailWarn.setVisibility(View.VISIBLE);
            isPass = false;
        }

        String nickname = mNickname.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            // nickname empty
            mNicknameWarn.setText(R.string.moaicity_field_empty);
            mNicknameWarn.setVisibility(View.VISIBLE);
            isPass = false;
        } else if (!MoaiCitySdkUtils.isValidNickname(nickname.toString())) {
            // invalid nickname
            mNicknameWarn.setText(R.string.moaicity_signup_nickname_invalid);
            mNicknameWarn.setVisibility(View.VISIBLE);
            isPass = false;
        }

        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            // password empty
            mPasswordWarn.setText(R.string.moaicity_field_empty);
            mPasswordWarn.setVisibility(View.VISIBLE);
            isPass = false;
        } else if (!MoaiCitySdkUtils.isValidPassword(password)) {
            // password invalid
            mPasswordWarn.setText(R.string.moaicity_password_invalid);
            mPasswordWarn.setVisibility(View.VISIBLE);
            isPass = false;
        }

        // The task is created only when all three fields pass; otherwise nothing is sent and the
        // warnings stay visible.
        if (!isPass) {
            // do nothing
            return;
        } else {
            // sign up
            new SignUpTask(nickname, password, email).execute();
        }
    }
    
    /**
     * The Go action hides the soft keyboard, then submits, and returns true to consume the event.
     * Any other action returns false so default handling still applies.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LogUtils.d(TAG, "ActionId: %1$s", actionId);        
        boolean handled = true;
        switch(actionId) {
        case EditorInfo.IME_ACTION_GO:
            // Hide Soft keyboard
            InputMethodManager imm = (InputMethodManager) 
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            signup();
            break;
        default:
            handled = false;
        }
        return handled;
    }

    /**
     * args[0] is parsed as the finish page; a non-numeric value is logged and leaves the previous
     * page. args[1] is taken as an email if it contains '@', else as a nickname. For example,
     * ("5", "abc") gives page 5 and nickname "abc". Null or empty args clear both defaults but
     * keep mFinishToPage.
     */
    @Override
    public void setStartParameter(String... args) {
        if (args != null && args.length > 0) {
            if (args.length > 0) {
                try {
                    mFinishToPage = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, "", e);                    
                }
            }
            if (args.length > 1) {
                String nickname = args[1];
                if (nickname.contains("@")) {
                    mDefaultEmail = nickname;
                    mDefaultNickname = null;
                } else {
                    mDefaultEmail = null;
                    mDefaultNickname = nickname;
                }
            }
        } else {
            mDefaultEmail = null;
            mDefaultNickname = null;
        }
    }

    @Override
    protected boolean isShowProfileBar() {
        return false;
    }

    @Override
    protected boolean isShowHeaderHome() {
        return mFinishToPage == MoaiCitySdkConsts.PAGE_EXIT ? false : super.isShowHeaderHome();
    }
    
    /**
     * Carries plain strings captured when the form was submitted, so later edits in the views do
     * not change the request. These fields shadow the fragment's view fields of the same names.
     */
    private class SignUpTask extends ApiAsyncTask {
        private String mNickname = null;
        private String mPassword = null;
        private String mEmail = null;

        public SignUpTask(String nickname, String password, String email) {
            super(SignupFragment.this.getApplicationContext());
            this.mNickname = nickname;
            this.mPassword = password;
            this.mEmail = email;
        }

        @Override
        protected String getApiURL() {
            // The endpoint is the secure API base URL with "signup" appended.
            return MoaiCitySdkUtils.getSecureApiURL(getApplicationContext()) + "signup";
        }

        @Override
        protected List<Pair<String, String>> getParameters() {
            List<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
            // The imei parameter is sent only when a non-empty value is available.
            String imei = SysUtils.getIMEI(getApplicationContext());
            if (!TextUtils.isEmpty(imei)) {
                pairs.add(Pair.create("imei", imei));
            }
            pairs.add(Pair.create("nickname", mNickname));
            pairs.add(Pair.create("password", mPassword));
            pairs.add(Pair.create("email", mEmail));
            // The client build time comes from the current SDK user. The locale is
            // Locale.toString, for example "en_US".
            pairs.add(Pair.create("clientbuildtime",
                    String.valueOf(MoaiCitySdkUtils.getUser().getClientBuildTime())));
            pairs.add(Pair.create("locale", Locale.getDefault().toString()));
            return pairs;
        }

        @Override
        protected void onPreExecute() {
            // Switches to the progress page before the request is made. onFailure and onSuccess
            // later send PAGE_STOP_PROGRESS only when the fragment is visible.
            toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
        }

        @Override
        protected void onResponse(String responseString) throws Exception {
            ExtUserVO user = new ExtUserVO();
            user.fromJSON(new JSONObject(responseString));
            MoaiCitySdkUtils.userSignUp(getApplicationContext(), user);
            MoaiCitySdkUtils.syncData(getApplicationContext());
        }

        @Override
        protected void onFailure(ApiException e) {
            // The event label carries the error code, for example "MoaiCity_Signup_Failure_"
            // followed by the code, with value 0.
            AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Signup", "MoaiCity_Signup_Failure_"
                    + e.getErrorCode(), 0);
            LogUtils.d(TAG, "SignUp Failure: %1$s %2$s", e.getErrorCode(), e.toString());
            
            // UI changes are skipped when the fragment is not visible; analytics and logging still
            // happen.
            if (isVisible()) {
                toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
                // If the device is online, the failure is treated as a server error and shown
                // inline with its code and text. If it is offline, the network-error page opens
                // instead.
                if (SysUtils.isNetworkConnected(getApplicationContext())) {
                    // server error
                    String errorMsg = getString(R.string.moaicity_network_error,
                            e.getErrorCode(), e.getErrorText());
                    mServerWarn.setText(errorMsg);
                    mServerWarn.setVisibility(View.VISIBLE);
                } else {
                    // network error
                    toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
                }
            }
        }

        @Override
        protected void onSuccess() {
            AnalyticsUtils.trackPageView("/MoaiCity_SignupSuccess");
            AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Signup",
                    "MoaiCity_Signup_Success", 1);
            // Order on success: toast, avatar and profile bar refresh, stop progress, clear the
            // fragment, then navigate. The refreshes follow onResponse having stored the new user.
            if (isVisible()) {
                showToast();
                refreshAvatar();
                refreshProfileBar();
                toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
                cleanFragment();
                // no target page given: go to page 1
                if (mFinishToPage == 0) {
                    toFragment(MoaiCitySdkConsts.PAGE_HOME);
                } else {
                    toFragment(mFinishToPage);
                }                
            }
        }
        
        /**
         * Reads the nickname from the SDK user stored in onResponse, not from the task's own
         * field.
         */
        protected void showToast() {
            String toastText = getString(R.string.moaicity_auth_toast_signup_success,
                    MoaiCitySdkUtils.getUser().getNickname());
            Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_LONG).show();
        }
    }

}
