package com.selrelin.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {

	private static boolean mIsDebug = false;

	private LogUtils() {
	}

	/**
	 * Debug output (d) is written only when the application is debuggable.
	 */
	public static void init(final Context context) {
		mIsDebug = SysUtils.isDebuggable(context);
	}

	public static boolean isDebug() {
		return mIsDebug;
	}

	public static String getStackTrace(final Throwable t) {
		if (t == null) {
			return "";
		}
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	public static void d(final String tag, final String msg, final Object... args) {
		if (mIsDebug) {
			Log.d(tag, format(msg, args));
		}
	}

	public static void i(final String tag, final String msg, final Object... args) {
		Log.i(tag, format(msg, args));
	}

	public static void w(final String tag, final String msg, final Object... args) {
		Log.w(tag, format(msg, args));
	}

	public static void e(final String tag, final String msg, final Object... args) {
		e(tag, msg, (Throwable) null, args);
	}

	/**
	 * Also hands the message to ReportUtils.logMsg, which keeps it as an .err file in release
	 * builds for asyncReportError to upload.
	 */
	public static void e(final String tag, final String msg, final Throwable t, final Object... args) {
		final String text = format(msg, args);
		Log.e(tag, text, t);
		ReportUtils.logMsg(tag, text, t);
	}

	/**
	 * Formats only when there are args; a bad format gives the message as it is.
	 */
	private static String format(final String msg, final Object... args) {
		if (msg == null) {
			return "";
		}
		if (args == null || args.length == 0) {
			return msg;
		}
		try {
			return String.format(msg, args);
		} catch (Exception e) {
			return msg;
		}
	}
}
