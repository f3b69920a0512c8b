package com.selrelin.common.exception;

/**
 * Codes below 0 are the client's own: -1 any other error, -2 an HTTP status other than 200 and
 * 400, -3 a failed transport. Other codes are the server's error_code.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int mErrorCode;
	private final String mErrorText;

	public ApiException(final int errorCode, final String errorText) {
		super(errorText);
		mErrorCode = errorCode;
		mErrorText = errorText;
	}

	public ApiException(final int errorCode, final Throwable cause) {
		super(cause);
		mErrorCode = errorCode;
		mErrorText = cause == null ? null : cause.toString();
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getErrorText() {
		return mErrorText;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(" + mErrorCode + "): " + mErrorText;
	}
}
