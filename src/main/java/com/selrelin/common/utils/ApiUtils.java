/*
 * Sends JSON POST requests to the SDK server and maps the outcomes to ApiException codes. callApi
 * turns name/value pairs into a JSON body and posts it through HttpUtils. It returns the body on
 * status 200, throws with the server's own code on 400, and throws with negative codes for other
 * failures. prepareApiHeader builds the common request headers, and the URL getters pick a base
 * from a system property, the debuggable flag or the release default.
 */
package com.selrelin.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.selrelin.common.exception.ApiException;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiUtils {

	private static final String TAG = ApiUtils.class.getSimpleName();

	static final String SDK_URL_STAGE = "http://24.stage-sdk.example/api/";
	static final String SDK_URL = "http://sdk.example/api/";

	static final String SDK_SECURE_URL_STAGE = "https://24-dot-latest-dot-stage-sdk.example/sapi/";
	static final String SDK_SECURE_URL = "https://secure-sdk.example/sapi/";

	private static final int STAGE_VERSION = 24;

	/**
	 * Field names read from the JSON body of a 400 response.
	 */
	private static final String ERROR_RESP_CODE = "error_code";
	private static final String ERROR_RESP_TEXT = "error_text";

	private static final String HEADER_DEBUG = "moaicity_debug";
	private static final String HEADER_PACKAGENAME = "moaicity_packagename";
	private static final String HEADER_LOCALE = "moaicity_locale";
	private static final String HEADER_AUTH_TOKEN = "moaicity_auth_token";
	private static final String HEADER_CHANNEL = "moaicity_channel";

	/**
	 * Same as the three-argument form with no extra headers.
	 */
	public static String callApi(final String url,
			final List<Pair<String, String>> list) throws ApiException {
		return callApi(url, null, list);
	}

	public static String callApi(final String url, final List<Header> headers,
			final List<Pair<String, String>> list) throws ApiException {
		try {

			ByteArrayInputStream bIn = null;
			int length = 0;
			// A null or empty list sends no body: the stream stays null and the length stays 0.
			if (list != null && !list.isEmpty()) {
				final JSONObject jsonP = new JSONObject();
				for (int i = 0; i < list.size(); i++) {
					final Pair<String, String> p = list.get(i);
					try {
						// All pairs go into one flat JSON object, so a repeated name keeps the
						// last value, e.g. ("a","1"),("a","2") gives {"a":"2"}. A pair that put
						// rejects is logged and skipped.
						jsonP.put(p.first, p.second);
					} catch (JSONException e) {
						LogUtils.e(TAG, "", e);
					}
				}
				// The length counts UTF-8 bytes, not characters; for example "é" counts as 2.
				final byte[] bs = jsonP.toString().getBytes("UTF-8");
				bIn = new ByteArrayInputStream(bs);
				length = bs.length;
			}

			HttpResponse resp = null;

			try {
				// A transport failure becomes code -3. A bad status gives -2, and any other error
				// gives -1.
				resp = HttpUtils.doRawPost(url, headers, bIn, length);
			} catch (Exception e) {
				throw new ApiException(-3, e);
			}

			if (LogUtils.isDebug()) {
				final Header[] hs = resp.getAllHeaders();
				if (hs != null) {
					for (final Header h : hs) {
						LogUtils.d(TAG, "Header: %1$s, %2$s", h.getName(),
								h.getValue());
					}
				}
			}

			final StatusLine status = resp.getStatusLine();
			final int statusCode = status.getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {

				// On a 400, the body is parsed as JSON. A missing error_code becomes 0 and a
				// missing error_text becomes empty. A body that is not JSON throws JSONException,
				// which the outer catch turns into -1.
				if (statusCode == HttpStatus.SC_BAD_REQUEST) {
					final String respJson = HttpUtils.entityToString(resp
							.getEntity());
					final JSONObject json = new JSONObject(respJson);
					final int code = json.optInt(ERROR_RESP_CODE);
					final String text = json.optString(ERROR_RESP_TEXT);
					LogUtils.d(TAG, "Resp: %1$s, %2$s", respJson, code);
					throw new ApiException(code, text);
				} else {
					// Any other non-200 status, e.g. 500, gives code -2 with the URL and the
					// status in the message.
					throw new ApiException(-2,
							url + ", Status Code: " + statusCode);
				}
			} else {
				return HttpUtils.entityToString(resp
						.getEntity());
			}
		} catch (ApiException e) {
			// Rethrown unchanged so the general catch below does not rewrap it as -1.
			throw e;
		} catch (Exception e) {
			throw new ApiException(-1, e);
		}
	}

	/**
	 * Appends to the caller's list. Package name, default locale and channel are always added. The
	 * debug flag is added only for debuggable builds and the auth token only when it is non-empty.
	 * HD builds send the converted HD package name.
	 */
	public static void prepareApiHeader(final List<Header> outHeaderList,
			final Context context, final String authToken) {

		String packageName = context.getPackageName();
		if (SysUtils.isHDVersion(context)) {
			packageName = SysUtils.convertToHDPackageName(packageName);
		}

		// PackageName;
		outHeaderList.add(new BasicHeader(HEADER_PACKAGENAME, packageName));
		// Locale
		outHeaderList.add(new BasicHeader(HEADER_LOCALE, Locale.getDefault()
				.toString()));
		// Debug
		if (SysUtils.isDebuggable(context)) {
			outHeaderList.add(new BasicHeader(HEADER_DEBUG, "true"));
		}
		// Auth token
		if (!TextUtils.isEmpty(authToken)) {
			outHeaderList.add(new BasicHeader(HEADER_AUTH_TOKEN, authToken));
		}
		// Channel
		outHeaderList.add(new BasicHeader(HEADER_CHANNEL, SysUtils.getChannel(
				context).name()));
	}

	public static String getApiURL(final Context context) {
		// A set system property overrides the other two choices. "api/" is appended to it
		// directly, so the property needs its own trailing slash.
		if (System.getProperty(SysUtils.SERVER_SETTING) != null) {
			return System.getProperty(SysUtils.SERVER_SETTING) + "api/";
		} else if (SysUtils.isDebuggable(context)) {
			return SDK_URL_STAGE;
		} else {
			return SDK_URL;
		}
	}

	/**
	 * Same order of choice as getApiURL, using "sapi/" and the secure bases.
	 */
	public static String getSecureApiURL(final Context context) {
		if (System.getProperty(SysUtils.SERVER_SETTING) != null) {
			return System.getProperty(SysUtils.SERVER_SETTING) + "sapi/";
		} else if (SysUtils.isDebuggable(context)) {
			return SDK_SECURE_URL_STAGE;
		} else {
			return SDK_SECURE_URL;
		}
	}

}
