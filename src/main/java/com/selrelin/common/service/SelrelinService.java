package com.selrelin.common.service;

import android.app.Service;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.ReportUtils;

/**
 * Does for services what the Selrelin activities do in onCreate: logging, and error reporting
 * with an upload of the reports left from earlier runs.
 */
public abstract class SelrelinService extends Service {

	@Override
	public void onCreate() {
		LogUtils.init(getApplicationContext());
		if (ReportUtils.init(getApplicationContext())) {
			ReportUtils.asyncReportError(getApplicationContext());
		}
		super.onCreate();
	}
}
