/*
 * Runs one API call off the main thread. doInBackground gets the parameters, headers and URL from
 * subclass hooks, calls ApiUtils.callApi and passes the body to onResponse. Any failure is
 * returned as an ApiException. onPostExecute then calls onSuccess or onFailure on the main thread.
 */
package com.selrelin.common.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.selrelin.common.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public abstract class BaseApiAsyncTask extends AsyncTask<Void, Void, ApiException> {

	private static final String TAG = BaseApiAsyncTask.class.getSimpleName();
	private Context mContext = null;

	public BaseApiAsyncTask(final Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * The default headers carry no auth token. Subclasses override this method to add one.
	 */
	protected List<Header> getHeaders() {
		final List<Header> headerList = new ArrayList<Header>();
		ApiUtils.prepareApiHeader(headerList, mContext, null);
		return headerList;
	}

	protected abstract String getApiURL();

	protected abstract void onResponse(String resp) throws Exception;

	protected abstract void onSuccess();

	protected abstract void onFailure(ApiException e);

	protected abstract List<Pair<String, String>> getParameters();

	protected void onPreInBackground(){}
	
	@Override
	protected ApiException doInBackground(final Void... params) {

		// Runs first on the worker thread, before getParameters, getHeaders and getApiURL, so it
		// can prepare state those hooks read.
		onPreInBackground();
		
		final List<Pair<String, String>> param = getParameters();

		final List<Header> headerList = getHeaders();

		ApiException e = null;

		try {

			final String resp = ApiUtils
					.callApi(getApiURL(), headerList, param);
			// Exceptions from onResponse also count as failures: an ApiException passes through
			// and any other exception is wrapped with code -1. onSuccess therefore runs only when
			// handling the response succeeded too.
			onResponse(resp);

		} catch (ApiException e1) {
			e = e1;
		} catch (Exception e1) {
			e = new ApiException(-1, e1);
		}

		return e;
	}

	@Override
	protected void onPostExecute(final ApiException e) {

		if (e == null) {
			onSuccess();
		} else {
			if (LogUtils.isDebug()) {
				// getApiURL is called again here on the main thread, only for the debug log.
				LogUtils.d(TAG, "Call API(%1$s) Exception: %2$s",
						getApiURL(), LogUtils.getStackTrace(e));
			}
			onFailure(e);
		}
	}

}
