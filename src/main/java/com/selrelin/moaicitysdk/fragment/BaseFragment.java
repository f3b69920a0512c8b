/*
 * Common base for SDK screens hosted in MoaiCityActivity. It logs each lifecycle callback with the
 * concrete subclass name. In onStart it pushes three visibility and enable flags to the host from
 * overridable hooks that default to true. Helper methods pass navigation, refreshes and Facebook
 * access to the host activity: toFragment, refreshAvatar and refreshProfileBar do nothing when
 * detached, while the others cast getActivity() directly and need an attached MoaiCityActivity.
 */
package com.selrelin.moaicitysdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.android.Facebook;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCityActivity;

public abstract class BaseFragment extends Fragment {

    /**
     * Shared tag, so all subclasses log under one tag, with the concrete class name as the first
     * argument.
     */
    private final static String TAG = BaseFragment.class.getSimpleName();

    // ------------ //
    // Life Cycle
    // ------------ //

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.d(TAG, "onAttach: %1$s", getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate: %1$s", getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreateView: %1$s", getClass().getSimpleName());
        // The framework default returns no view, so a subclass that needs a UI must override this
        // method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d(TAG, "onActivityCreated: %1$s", getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host is cast to MoaiCityActivity, so another host activity throws
        // ClassCastException. The hooks are read on every start, so a subclass value set after
        // onStart takes effect only on the next start.
        LogUtils.d(TAG, "onStart: %1$s", getClass().getSimpleName());

        ((MoaiCityActivity) getActivity()).setProfileVisible(isShowProfileBar());
        ((MoaiCityActivity) getActivity()).setHeaderHomeVisible(isShowHeaderHome());
        ((MoaiCityActivity) getActivity()).setPrepaidEnable(isPrepaidEnable());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume: %1$s", getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG, "onPause: %1$s", getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d(TAG, "onStop: %1$s", getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d(TAG, "onDestroyView: %1$s", getClass().getSimpleName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d(TAG, "onDetach: %1$s", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy: %1$s", getClass().getSimpleName());
    }

    // ------------ //
    // Custom Method
    // ------------ //

    public Context getApplicationContext() {
        // getActivity() is null when detached, which makes this throw NullPointerException, so
        // call it only while attached.
        return getActivity().getApplicationContext();
    }

    /**
     * Finds a view that was identified by the id attribute from the fragment's
     * root view.
     * 
     * @param id the identifier of the view to find
     * @return The view if found or null otherwise.
     */
    public View findViewById(int id) {
        // getView() is null before onCreateView returns and after onDestroyView, so this throws
        // outside that window.
        return getView().findViewById(id);
    }

    protected void toFragment(int which, String... values) {
        MoaiCityActivity activity = (MoaiCityActivity) getActivity();
        // Detached fragments skip navigation instead of failing, which matters for async callbacks
        // that finish after detach.
        if (activity != null) {
            activity.toFragment(which, values);
        }
    }

    /**
     * Unlike the neighbouring helpers, this casts without a null check and needs an attached
     * activity.
     */
    protected void cleanFragment() {
        ((MoaiCityActivity) getActivity()).cleanFragment();
    }

    protected void refreshAvatar() {
        MoaiCityActivity activity = (MoaiCityActivity) getActivity();
        if (activity != null) {
            activity.refreshAvatar();
        }
    }

    protected void refreshProfileBar() {
        MoaiCityActivity activity = (MoaiCityActivity) getActivity();
        if (activity != null) {
            activity.refreshProfileBar();
        }
    }

    /**
     * Default ignores the arguments. Subclasses such as AuthFragment parse positional strings
     * here, and they must be delivered before the view is created or started.
     */
    public void setStartParameter(String... values) {
        // NOTE: Override for deliver parameters
    }

    // ----------------- //
    // Override Activity
    // ----------------- //

    protected Facebook getFacebook() {
        // Needs an attached MoaiCityActivity, like cleanFragment.
        return ((MoaiCityActivity) getActivity()).getFacebook();
    }

    /**
     * Read in onStart; returning false hides the activity's profile bar while this screen is
     * shown.
     */
    protected boolean isShowProfileBar() {
        return true;
    }

    /**
     * Read in onStart; AuthFragment returns false for it when its finish page is PAGE_EXIT.
     */
    protected boolean isShowHeaderHome() {
        return true;
    }

    /**
     * Read in onStart and passed to setPrepaidEnable on the host.
     */
    protected boolean isPrepaidEnable() {
        return true;
    }

}
