/*
 * Stand-in for the Facebook Android SDK's FacebookError: Facebook sign-in cannot be had here.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int mErrorCode;

	private final String mErrorType;

	public FacebookError(String message, String type, int code) {
		super(message);
		mErrorType = type;
		mErrorCode = code;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getErrorType() {
		return mErrorType;
	}
}
