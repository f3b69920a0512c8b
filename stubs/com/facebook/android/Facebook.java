/*
 * Stand-in for the Facebook Android SDK's Facebook class: Facebook sign-in cannot be had here.
 * authorize answers its listener at once (onComplete when a profile was given through
 * setProfile, onError otherwise) and request("/me") returns that profile.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

public class Facebook {

	private static String sProfile = null;

	private String mAccessToken = null;

	public Facebook(String appId) {
	}

	/**
	 * The profile (JSON of the Graph "me" object) that the stand-in signs in with; null signs in
	 * no one.
	 */
	public static void setProfile(String profileJson) {
		sProfile = profileJson;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		if (sProfile == null) {
			listener.onError(new DialogError("Facebook is not available"));
			return;
		}
		mAccessToken = "stand-in";
		listener.onComplete(new Bundle());
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public String request(String graphPath) throws IOException {
		if (sProfile == null) {
			throw new IOException("Facebook is not available");
		}
		return sProfile;
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String token) {
		mAccessToken = token;
	}

	public static interface DialogListener {

		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}
}
