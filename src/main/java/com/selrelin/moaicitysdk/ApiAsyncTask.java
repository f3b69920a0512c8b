package com.selrelin.moaicitysdk;

import android.content.Context;

import com.selrelin.common.utils.BaseApiAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Base of the SDK's API tasks. Unlike BaseApiAsyncTask, it sends the auth token of the current
 * user when that user is logged in, so calls such as changepassword and uploadavatar know whose
 * account they change.
 */
public abstract class ApiAsyncTask extends BaseApiAsyncTask {

	public ApiAsyncTask(final Context context) {
		super(context);
	}

	@Override
	protected List<Header> getHeaders() {
		final List<Header> headerList = new ArrayList<Header>();
		MoaiCitySdkUtils.prepareApiHeader(headerList, getContext());
		return headerList;
	}
}
