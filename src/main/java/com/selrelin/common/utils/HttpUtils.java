/*
 * Sends HTTP requests through HttpURLConnection with 30-second connect and read timeouts. post
 * opens and writes a POST. doRawPost sends JSON and wraps the status, headers and body in an
 * org.apache.http HttpResponse whatever the status, while postFile and postString go through
 * postBytes, which keeps only a 200 reply's body. toFile downloads with GET. Each body is read
 * fully into memory before disconnect, so the returned data stays usable afterwards.
 */
package com.selrelin.common.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

/**
 * HTTP on HttpURLConnection. doRawPost gives the reply as an org.apache.http HttpResponse
 * (status, headers and the whole body as its entity), whatever its status.
 */
public class HttpUtils {

	private static final String TAG = HttpUtils.class.getSimpleName();

	/**
	 * Milliseconds, applied to both connecting and reading.
	 */
	private static final int TIMEOUT = 30000;

	private HttpUtils() {
	}

	private static HttpURLConnection open(final String url) throws IOException {
		final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static HttpURLConnection post(final String url, final List<Header> headers,
			final InputStream data, final int length, final String contentType) throws IOException {
		final HttpURLConnection conn = open(url);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		// Headers are set after Content-Type, so a header of that name replaces it.
		conn.setRequestProperty("Content-Type", contentType);
		if (headers != null) {
			for (final Header h : headers) {
				conn.setRequestProperty(h.getName(), h.getValue());
			}
		}
		// Fixed-length mode has to be set before getOutputStream. data must then supply exactly
		// length bytes, and null data sends an empty body.
		conn.setFixedLengthStreamingMode(data == null ? 0 : length);
		final OutputStream out = conn.getOutputStream();
		try {
			if (data != null) {
				IOUtils.copy(data, out);
			}
		} finally {
			out.close();
		}
		return conn;
	}

	/**
	 * The body of the reply, also for an error status; null when there is none.
	 */
	private static byte[] readBody(final HttpURLConnection conn) throws IOException {
		// For codes of 400 and up the body is on the error stream, because getInputStream throws
		// for them.
		final InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn
				.getInputStream();
		if (in == null) {
			return null;
		}
		try {
			return IOUtils.toByteArray(in);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	public static HttpResponse doRawPost(final String url, final List<Header> headers,
			final InputStream data, final int length) throws IOException {
		final HttpURLConnection conn = post(url, headers, data, length,
				"application/json; charset=UTF-8");
		try {
			final int status = conn.getResponseCode();
			final HttpResponse resp = new BasicHttpResponse(HttpVersion.HTTP_1_1, status,
					conn.getResponseMessage());
			for (final Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
				// The status line appears under a null key and is skipped, since the response
				// already holds it.
				if (e.getKey() != null) {
					for (final String value : e.getValue()) {
						resp.addHeader(e.getKey(), value);
					}
				}
			}
			// Read before the finally block disconnects, which would make the stream unreadable.
			final byte[] body = readBody(conn);
			if (body != null) {
				final ByteArrayEntity entity = new ByteArrayEntity(body);
				entity.setContentType(conn.getContentType());
				resp.setEntity(entity);
			}
			return resp;
		} finally {
			conn.disconnect();
		}
	}

	public static String entityToString(final HttpEntity entity) throws IOException {
		if (entity == null) {
			return null;
		}
		final InputStream in = entity.getContent();
		try {
			// Always decoded as UTF-8, whatever charset the entity declares.
			return IOUtils.toString(in, "UTF-8");
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * POSTs the bytes; the body of a 200 reply, otherwise null.
	 */
	private static byte[] postBytes(final String url, final InputStream data, final int length)
			throws IOException {
		final HttpURLConnection conn = post(url, null, data, length, "application/octet-stream");
		try {
			final int status = conn.getResponseCode();
			final byte[] body = readBody(conn);
			LogUtils.d(TAG, "POST %1$s: %2$s", url, status);
			if (status != HttpStatus.SC_OK) {
				return null;
			}
			// A 200 without a body gives an empty array, so null means only a non-200 status.
			return body == null ? new byte[0] : body;
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Uploads the file as the request body. The reply's body on status 200, otherwise null.
	 */
	public static InputStream postFile(final String url, final File file, final Context context)
			throws IOException {
		final InputStream in = new FileInputStream(file);
		try {
			// The file's length is passed as the fixed streaming length, so the file must not
			// change size during the upload.
			final byte[] body = postBytes(url, in, (int) file.length());
			return body == null ? null : new ByteArrayInputStream(body);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * POSTs length bytes of data. The reply's body (UTF-8) on status 200, otherwise null.
	 */
	public static String postString(final String url, final InputStream data, final int length,
			final Context context) throws IOException {
		final byte[] body = postBytes(url, data, length);
		return body == null ? null : new String(body, "UTF-8");
	}

	/**
	 * Downloads the URL to localPath. Nothing is written unless the status is 200.
	 */
	public static void toFile(final String url, final String localPath, final Context context)
			throws IOException {
		final HttpURLConnection conn = open(url);
		try {
			final int status = conn.getResponseCode();
			// Checked before localPath is opened, so a failed status leaves any existing file
			// there untouched.
			if (status != HttpStatus.SC_OK) {
				throw new IOException(url + ", Status Code: " + status);
			}
			final InputStream in = conn.getInputStream();
			try {
				final OutputStream out = new FileOutputStream(localPath);
				try {
					IOUtils.copy(in, out);
				} finally {
					IOUtils.closeQuietly(out);
				}
			} finally {
				IOUtils.closeQuietly(in);
			}
		} finally {
			conn.disconnect();
		}
	}
}
