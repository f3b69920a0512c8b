package com.selrelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upload of the .err files to the log host is tested with the server stand-in, in SyncTest. */
@RunWith(RobolectricTestRunner.class)
public class ReportUtilsTest {

	/** ReportUtils initialises once per process; each test is a new process with a new Application. */
	public static void newProcess() throws Exception {
		final Field isInit = ReportUtils.class.getDeclaredField("isInit");
		isInit.setAccessible(true);
		isInit.set(null, false);
	}

	@Test
	public void errorIsKeptAsErrFile() throws Exception {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		try {
			newProcess();
			final Context context = RuntimeEnvironment.getApplication();
			LogUtils.init(context);
			ReportUtils.init(context);

			LogUtils.e("Worker", "failed %1$s", new IllegalStateException("boom"), "twice");

			final File[] errFiles = context.getCacheDir().listFiles((dir, name) -> name.endsWith(".err"));
			assertEquals(1, errFiles.length);
			final JSONObject report = new JSONObject(new String(
					Files.readAllBytes(errFiles[0].toPath()), "UTF-8"));
			assertEquals("Worker", report.getString("ThreadName"));
			assertTrue(report.getString("StackTrace").startsWith("failed twice\n"));
			assertTrue(report.getString("StackTrace").contains("IllegalStateException: boom"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
