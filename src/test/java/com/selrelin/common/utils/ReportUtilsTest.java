package com.selrelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportUtilsTest {

	private static File[] listCache(final Context context, final String ext) {
		return context.getCacheDir().listFiles((dir, name) -> name.endsWith(ext));
	}

	@Test
	public void errorIsKeptAsErrFileAndUploadedToLogHost() throws Exception {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		final HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		try {
			final Context context = RuntimeEnvironment.getApplication();
			LogUtils.init(context);
			ReportUtils.init(context);

			LogUtils.e("Worker", "failed %1$s", new IllegalStateException("boom"), "twice");

			final File[] errFiles = listCache(context, ".err");
			assertEquals(1, errFiles.length);
			final JSONObject report = new JSONObject(new String(
					Files.readAllBytes(errFiles[0].toPath()), "UTF-8"));
			assertEquals("Worker", report.getString("ThreadName"));
			assertTrue(report.getString("StackTrace").startsWith("failed twice\n"));
			assertTrue(report.getString("StackTrace").contains("IllegalStateException: boom"));

			final List<String> uploaded = new ArrayList<String>();
			final CountDownLatch received = new CountDownLatch(1);
			server.createContext("/errorReport", exchange -> {
				final ZipInputStream zip = new ZipInputStream(exchange.getRequestBody());
				for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
					uploaded.add(e.getName());
				}
				exchange.sendResponseHeaders(200, 2);
				exchange.getResponseBody().write("ok".getBytes("UTF-8"));
				exchange.close();
				received.countDown();
			});
			server.start();
			ReportUtils.asyncReportError(context, "http://"
					+ InetAddress.getLoopbackAddress().getHostAddress() + ":"
					+ server.getAddress().getPort() + "/errorReport");

			assertTrue(received.await(10, TimeUnit.SECONDS));
			assertEquals(errFiles[0].getName(), uploaded.get(0));
			for (int i = 0; i < 100 && listCache(context, ".err").length + listCache(context, ".zip").length > 0; i++) {
				Thread.sleep(50);
			}
			assertEquals(0, listCache(context, ".err").length);
			assertEquals(0, listCache(context, ".zip").length);
		} finally {
			server.stop(0);
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
