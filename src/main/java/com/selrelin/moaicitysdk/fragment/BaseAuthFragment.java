/*
 * Base for screens that react to the Facebook login dialog. When the dialog completes it starts
 * one of two background tasks: a switch task if a user is already logged in, otherwise a connect
 * task. Both tasks read the Facebook profile, copy it and the Facebook access token into the SDK
 * user, then let the base ApiAsyncTask post the user JSON to the secure "facebookconnect"
 * endpoint. A response logs the user in. The UI outcome is a toast plus navigation, a warning
 * line, the Facebook sign-up page or the network-error page. Each outcome, and each onStart, runs
 * myInitViewState, which hides the warning before the subclass's initViewState.
 */
package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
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

public abstract class BaseAuthFragment extends BaseFragment implements Facebook.DialogListener {

    private static final String TAG = BaseAuthFragment.class.getSimpleName();

    // Cache Access Token
    private final String mCacheAccessToken = null;

    // ----------- //
    // Life Cycle
    // ----------- //

    @Override
    public void onStart() {
        // Resets the warning and subclass state every time the fragment becomes visible again.
        super.onStart();
        myInitViewState();
    }

    // --------------------------- //
    // Facebook Listener Interface
    // --------------------------- //

    @Override
    public void onComplete(Bundle values) {
        LogUtils.d(TAG, "Facebook connect Complete");

        // A logged-in user is linking another Facebook account (switch); otherwise Facebook is
        // used to sign in (connect).
        if (MoaiCitySdkUtils.getUser().isLogin()) {
            new FacebookSwitchTask(getActivity().getPackageName()).execute();
        } else {
            new FacebookConnectTask(getActivity().getPackageName()).execute();
        }

    }

    @Override
    public void onFacebookError(FacebookError error) {
        // mCacheAccessToken is final and initialized to null, so every failure and cancel path
        // sets the Facebook access token to null.
        getFacebook().setAccessToken(mCacheAccessToken);

        LogUtils.e(TAG, "Facebook login error", error);

        // The label embeds the Facebook error code, so each code is counted as its own analytics
        // event.
        AnalyticsUtils.trackEvent("MoaiCity+",
                "MoaiCity_Facebook_Connect", "MoaiCity_Facebook_Connect_Failure_"
                        + error.getErrorCode(), 0);

        myInitViewState();

        // The warning view is optional in subclass layouts; findViewById returns null when it is
        // absent.
        TextView warn = (TextView) findViewById(R.id.facebook_warn);
        if (warn != null) {
            warn.setText("(" + error.getErrorCode() + ":" + error.getErrorType() + ")"
                    + error.getMessage());
            warn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(DialogError e) {
        // Same reset as in onFacebookError, but the label is fixed because DialogError carries no
        // code here.
        getFacebook().setAccessToken(mCacheAccessToken);

        LogUtils.e(TAG, "Facebook connect dialog error", e);

        AnalyticsUtils.trackEvent("MoaiCity+",
                "MoaiCity_Facebook_Connect",
                "MoaiCity_Facebook_Connect_Failure_DialogError", 0);

        myInitViewState();

        TextView warn = (TextView) findViewById(R.id.facebook_warn);
        if (warn != null) {
            warn.setText(e.getMessage());
            warn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCancel() {
        // Cancelling clears the token and the view state without showing any warning or analytics
        // event.
        getFacebook().setAccessToken(mCacheAccessToken);

        LogUtils.d(TAG, "Facebook connect cancel");

        myInitViewState();

    }

    // ---------------- //
    // Override Methods
    // ---------------- //

    protected void myInitViewState() {
        // Hiding the warning first means each new attempt starts without a stale message from the
        // previous failure.
        TextView warn = (TextView) findViewById(R.id.facebook_warn);
        if (warn != null) {
            warn.setVisibility(View.GONE);
        }

        initViewState();
    }

    /**
     * Subclasses restore their own views (for example button enabled states) here; it is called
     * from onStart and after every Facebook outcome.
     */
    protected abstract void initViewState();

    // ------------------------ //
    // Private Inner Api Task
    // ------------------------ //

    private class FacebookSwitchTask extends FacebookConnectTask {

        /**
         * Reuses the whole connect flow (same endpoint, parameters, background work and response
         * handling) and replaces only the pre-step and the result handling.
         */
        public FacebookSwitchTask(String applicationPackage) {
            super(applicationPackage);
        }

        @Override
        protected void onPreExecute() {
            // Overrides without calling super, so this task only records a page view and starts no
            // progress page.
            AnalyticsUtils.trackPageView("/MoaiCity_FacebookSwitch");
        }

        /**
         * Like the connect task, this skips its UI steps once the fragment is no longer visible.
         */
        @Override
        protected void onSuccess() {
            // Analytics are recorded before the visibility check, so a success is counted even if
            // the fragment is gone.
            AnalyticsUtils.trackPageView("/MoaiCity_FacebookSwitchSuccess");

            AnalyticsUtils.trackEvent("MoaiCity+",
                    "MoaiCity_Facebook_Switch",
                    "MoaiCity_Facebook_Switch_Success", 1);
            if (!isVisible()) {
                return;
            }
            myInitViewState();
            // The nickname is read after onResponse has already stored the logged-in user.
            String toastText = getString(R.string.moaicity_auth_toast_connect_another_facebook_success,
                    MoaiCitySdkUtils.getUser().getNickname());
            Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_LONG).show();
            refreshAvatar();
            refreshProfileBar();

            // dismiss dialog
            toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);

            // re-initialize pages, it make the Facebook views enabled state
            cleanFragment();
            // Unlike the connect task, which goes to PAGE_HOME, a switch ends on the profile page.
            toFragment(MoaiCitySdkConsts.PAGE_PROFILE);
        }

        @Override
        protected void onFailure(ApiException e) {
            // When the fragment is not visible, nothing runs, not even the token reset or the
            // analytics.
            if (!isVisible()) {
                return;
            }
            // dismiss dialog
            toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
            getFacebook().setAccessToken(mCacheAccessToken);
            myInitViewState();

            // Analytics
            AnalyticsUtils.trackEvent("MoaiCity+",
                    "MoaiCity_Facebook_Switch",
                    "MoaiCity_Facebook_Switch_Failure_" + e.getErrorCode(), 0);

            LogUtils.d(TAG, "Facebook Switch Failure: %1$s %2$s", e.getErrorCode(), e.toString());

            // With a connection, the server's code and text go into the warning line; without one,
            // the dedicated network-error page is shown instead.
            if (SysUtils.isNetworkConnected(getApplicationContext())) {
                TextView warn = (TextView) findViewById(R.id.facebook_warn);
                if (warn != null) {
                    String errorMsg = getString(R.string.moaicity_network_error, e.getErrorCode(),
                            e.getErrorText());
                    warn.setText(errorMsg);
                    warn.setVisibility(View.VISIBLE);
                }
            } else {
                // no internet connection page
                toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
            }
        }
    }

    /**
     * Posts the Facebook-enriched user to the server through ApiAsyncTask. Visible callbacks stop
     * the progress page that onPreExecute started.
     */
    private class FacebookConnectTask extends ApiAsyncTask {

        public FacebookConnectTask(String applicationPackage) {
            // The package-name argument is not forwarded; the base task receives only the
            // application context.
            super(getApplicationContext());
        }

        @Override
        protected void onPreExecute() {
            // show progress
            toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
            AnalyticsUtils.trackPageView("/MoaiCity_FacebookConnect");
        }

        /**
         * Sends one form pair, "user", holding the user's JSON. If serialization fails, the error
         * is logged and the request still goes out with an empty list.
         */
        @Override
        protected List<Pair<String, String>> getParameters() {
            List<Pair<String, String>> param = new ArrayList<Pair<String, String>>(1);
            try {
                param.add(Pair.create("user", MoaiCitySdkUtils.getUser().toJSON().toString()));
            } catch (JSONException e) {
                LogUtils.e(TAG, "", e);
            }
            return param;
        }

        @Override
        protected String getApiURL() {
            // The endpoint name is appended directly to the secure base URL, so that base must end
            // with a separator.
            return MoaiCitySdkUtils.getSecureApiURL(getApplicationContext()) + "facebookconnect";
        }

        @Override
        protected ApiException doInBackground(Void... params) {
            ApiException e;
            // The Facebook request, the JSON parse and the user update must finish before
            // super.doInBackground, because getParameters serializes the user they fill in.
            try {
                // Read Facebook's Profile
                String json = getFacebook().request("/me");
                LogUtils.d(TAG, "Facebook /me: %1$s", json);

                JSONObject obj = new JSONObject(json);
                // fromFacebookJSON fills the Facebook name fields logged on the next line and
                // whatever else it copies from /me.
                MoaiCitySDK.getUser().fromFacebookJSON(obj);
                LogUtils.d(TAG, "Facebook FirstName: %1$s, LastName: %2$s", MoaiCitySDK.getUser()
                        .getFacebookFirstName(), MoaiCitySdkUtils.getUser().getFacebookLastName());

                // Get Facebook's Access Token
                MoaiCitySDK.getUser().setFacebookAccessToken(getFacebook().getAccessToken());

                // Runs the actual HTTP call; its ApiException result is passed on unchanged.
                e = super.doInBackground(params);

            } catch (Exception ex) {
                // Any failure in the Facebook request, the parsing or the base call becomes an
                // ApiException with code -1, so onFailure receives it.
                e = new ApiException(-1, ex);
            }

            return e;
        }

        @Override
        protected void onResponse(String responseString) throws Exception {
            // An exception from parsing propagates out of onResponse, which the throws clause
            // permits.
            ExtUserVO uVo = new ExtUserVO();
            uVo.fromJSON(new JSONObject(responseString));

            // Data is synced only when userLogin reports success.
            if (MoaiCitySdkUtils.userLogin(getApplicationContext(), uVo)) {
                MoaiCitySdkUtils.syncData(getApplicationContext());
            }
        }

        @Override
        protected void onSuccess() {
            AnalyticsUtils.trackPageView("/MoaiCity_FacebookConnectSuccess");
            AnalyticsUtils.trackEvent("MoaiCity+",
                    "MoaiCity_Facebook_Connect",
                    "MoaiCity_Facebook_Connect_Success", 1);

            // Analytics are always recorded; the UI steps run only while the fragment is visible.
            if (isVisible()) {
                myInitViewState();
                String toastText = getString(R.string.moaicity_auth_toast_connect_facebook_success,
                        MoaiCitySdkUtils.getUser().getNickname());
                Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_LONG).show();
                refreshAvatar();
                refreshProfileBar();

                // dismiss dialog
                toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);

                // re-initialize pages, it make the Facebook views enabled state
                cleanFragment();
                // Clears the back stack of fragments before showing home, so pages rebuilt from it
                // reflect the new Facebook state.
                toFragment(MoaiCitySdkConsts.PAGE_HOME);
            }
        }

        @Override
        protected void onFailure(ApiException e) {
            if (isVisible()) {
                // dismiss dialog
                toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
                myInitViewState();

                // No server account for this Facebook user sends the user to Facebook sign-up;
                // this case is not tracked as a failure.
                if (e.getErrorCode() == MoaiCitySdkConsts.EC_FACEBOOK_CONNECT_USER_NOT_FOUND) {
                    toFragment(MoaiCitySdkConsts.PAGE_FACEBOOK_SIGNUP);
                } else {
                    // Analytics
                    AnalyticsUtils.trackEvent("MoaiCity+",
                            "MoaiCity_Facebook_Connect",
                            "MoaiCity_Facebook_Connect_Failure_"
                                    + e.getErrorCode(), 0);

                    LogUtils.d(TAG, "Facebook Login Failure: %1$s %2$s", e.getErrorCode(),
                            e.toString());

                    // The same split as in the switch task: a server error text if connected, the
                    // network-error page if offline.
                    if (SysUtils.isNetworkConnected(getApplicationContext())) {
                        TextView warn = (TextView) findViewById(R.id.facebook_warn);
                        if (warn != null) {
                            String errorMsg = getString(R.string.moaicity_network_error,
                                    e.getErrorCode(), e.getErrorText());
                            warn.setText(errorMsg);
                            warn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // no internet connection page
                        toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
                    }
                }

            }
        }
    }
}
