/*
 * Tests the HTTP error handling of BaseApiAsyncTask and ApiUtils.callApi against a real HttpServer
 * on the loopback address. The /login handler records the request body and the moaicity_channel
 * header and answers 400 with a JSON error, and /busy answers 503 with plain text. A fresh server
 * on a free port is started before each test and stopped after it.
 */
package com.selrelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import com.selrelin.common.exception.ApiException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {

	private HttpServer mServer;
	private String mBaseUrl;
	/**
	 * Marked volatile because the server's handler thread writes these fields and the test thread
	 * reads them.
	 */
	private volatile String mRequestBody;
	private volatile String mChannelHeader;

	@Before
	public void startServer() throws Exception {
		final InetAddress loopback = InetAddress.getLoopbackAddress();
		// Port 0 lets the system pick a free port and backlog 0 takes the system default; the real
		// port is read back when mBaseUrl is built.
		mServer = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
		mServer.createContext("/login", exchange -> {
			mRequestBody = new String(IOUtils.toByteArray(exchange.getRequestBody()), "UTF-8");
			mChannelHeader = exchange.getRequestHeaders().getFirst("moaicity_channel");
			reply(exchange, 400, "{\"error_code\":112,\"error_text\":\"wrong password\"}");
		});
		mServer.createContext("/busy", exchange -> reply(exchange, 503, "busy"));
		mServer.start();
		mBaseUrl = "http://" + loopback.getHostAddress() + ":" + mServer.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		mServer.stop(0);
	}

	private static void reply(final HttpExchange exchange, final int status, final String body)
			throws java.io.IOException {
		final byte[] bytes = body.getBytes("UTF-8");
		// The headers, with the exact body length, must be sent before the body is written, and
		// close ends the exchange.
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	@Test
	public void status400BecomesServerErrorInOnFailure() throws Exception {
		final ApiException[] failure = new ApiException[1];
		final BaseApiAsyncTask task = new BaseApiAsyncTask(RuntimeEnvironment.getApplication()) {
			@Override
			protected String getApiURL() {
				return mBaseUrl + "login";
			}

			@Override
			protected List<Pair<String, String>> getParameters() {
				final List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
				list.add(Pair.create("account", "moai"));
				return list;
			}

			@Override
			protected void onResponse(final String resp) {
				fail("no response expected: " + resp);
			}

			@Override
			protected void onSuccess() {
				fail("no success expected");
			}

			@Override
			protected void onFailure(final ApiException e) {
				failure[0] = e;
			}
		};
		task.execute();
		// get waits up to 10 seconds for the background call; idling the main looper then runs
		// what the task posted to the main thread, so onFailure has run before the asserts.
		task.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(112, failure[0].getErrorCode());
		assertEquals("wrong password", failure[0].getErrorText());
		// The parameters arrive as a JSON object in the request body, not as form fields.
		assertEquals("moai", new JSONObject(mRequestBody).getString("account"));
		assertEquals("Google", mChannelHeader);
	}

	@Test
	public void otherStatusBecomesMinusTwo() {
		try {
			// A 503 reply is not returned as text but thrown as an ApiException with code -2.
			final String resp = ApiUtils.callApi(mBaseUrl + "busy", null);
			fail("no reply expected: " + resp);
		} catch (ApiException e) {
			assertEquals(-2, e.getErrorCode());
		}
	}
}
