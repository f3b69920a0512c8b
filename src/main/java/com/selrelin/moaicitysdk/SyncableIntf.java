package com.selrelin.moaicitysdk;

import android.content.Context;

/**
 * A pool that takes part in sync. MoaiCitySdkUtils calls every registered pool in turn: beforeSync
 * adds its unsent records to the request, afterSync merges the server's answer, restore reloads
 * the saved records and updateDefaultUserLog hands the records made as guest to the user who has
 * just logged in or signed up.
 * 
 * @param <REQ> the request value object
 * @param <RESP> the response value object
 */
public interface SyncableIntf<REQ, RESP> {

	void beforeSync(Context context, REQ vo);

	void afterSync(Context context, RESP vo);

	void restore(Context context);

	void updateDefaultUserLog(Context context);
}
