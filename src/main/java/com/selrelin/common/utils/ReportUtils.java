/*
 * Collects error logs, device details and license results and posts them to a log server. init
 * caches app and device facts in static fields, keeps the log host, and installs an
 * uncaught-exception handler. logMsg writes each error as a JSON ".err" file in the cache
 * directory. asyncReportError later zips those files, posts the zip, and deletes them only when
 * the post succeeds. asyncReportDevice sends device details until the server answers with "ok",
 * which is then recorded in the default SharedPreferences, and asyncReportLicense posts one
 * license result per call. init has to run first: logMsg needs its cache directory, and every
 * report URL is built from the log host it sets.
 */
package com.selrelin.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.selrelin.common.filter.FileExtFilter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, and the private constructor stops it being instantiated, so all state
 * is shared by the whole process.
 */
public class ReportUtils {
	private final static String TAG = ReportUtils.class.getSimpleName();
	/**
	 * Base address used when SysUtils gives no log host; each report appends its own endpoint
	 * name, such as "errorReport", "deviceLog" or LICENSE_LOG_URL.
	 */
	public static final String MOAICITY_LOG_HOST = "http://log.example/";
	private static final String LICENSE_LOG_URL = "licenseLog";
	/**
	 * Preference key whose true value records that a device report got an "ok" reply, so
	 * asyncReportDevice does not send it again.
	 */
	private static final String PREF_DEVICELOG = "device_log";
	private ReportUtils() {
	}

	/**
	 * Built with the single extension "err", matching the names logMsg gives its files, so that
	 * asyncReportError picks up only error logs from the cache directory.
	 */
	private static final FileExtFilter errFileFilter = new FileExtFilter(
			new String[] { "err" }, false);

	/**
	 * Set once by init; logMsg treats null as a sign that init has not run yet and writes no file.
	 */
	private static String mCacheDir = null;

	/**
	 * Gives each error file name a distinct suffix within the process.
	 */
	private static final AtomicInteger mErrFileCounter = new AtomicInteger();

	/**
	 * One handler per process; init fills in its context and the handler it replaces before
	 * installing it.
	 */
	private static final ErrorExceptionHandler mExceptionHandler = new ErrorExceptionHandler();

	/**
	 * Cached by init so that logMsg can fill each record without needing a Context.
	 */
	private static String appName = null;
	private static int versionCode = 0;
	private static String versionName = null;
	private static boolean isPro = false;
	private static boolean isDebug = false;
	private static boolean isFet = false;
	private static String iMEI = null;
	private static boolean isInit = false;
	private static String mLogHost = null;

	private static String mChannel = null;
	private static int mScreenWidth = 0;
	private static int mScreenHeight = 0;
	private static int mDensity = 0;
	private static int mScreenSize = 0;
	/**
	 * Only the first call does anything and returns true; later calls return false and ignore
	 * their context, so the first context is the one the handler passes to its listener.
	 */
	public static boolean init(final Context context) {
		if (!isInit) {
			isInit = true;
			mCacheDir = context.getCacheDir().getPath();
			mLogHost = SysUtils.getLogHost(context);
			if (mLogHost == null) {
				mLogHost = MOAICITY_LOG_HOST;
			}

			appName = getAppName(context);
			versionCode = SysUtils.getVersionCode(context);
			versionName = SysUtils.getVersionName(context);
			isPro = SysUtils.isProEdition(context);
			isDebug = SysUtils.isDebuggable(context);
			isFet = SysUtils.isFetEdition(context);
			iMEI = SysUtils.getIMEI(context);
			mChannel = SysUtils.getChannel(context).toString();
			mScreenWidth = SysUtils.getScreenWidth(context);
			mScreenHeight = SysUtils.getScreenHeight(context);
			mDensity = SysUtils.getDensity(context);
			// Keeps only the size bits of screenLayout, so the value is one of the
			// SCREENLAYOUT_SIZE_* constants, for example SCREENLAYOUT_SIZE_LARGE on a large
			// screen.
			mScreenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	
			
			mExceptionHandler.setContext(context);
			// Replaces whatever default handler the process had. The handler logs, tells the
			// listener, then passes the throwable on to the earlier handler.
			mExceptionHandler.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(mExceptionHandler);
			
			return true;
		}

		return false;
	}

	/**
	 * Posts to the log host followed by "errorReport"; mLogHost is whatever init stored.
	 */
	public static void asyncReportError(final Context context) {
		asyncReportError(context, mLogHost + "errorReport");
	}

	/**
	 * Returns at once; a new thread does the work. The zip is deleted after each attempt, and the
	 * error files are kept whenever an attempt fails, so the next call sends them again with any
	 * newer ones.
	 */
	public static void asyncReportError(final Context context, final String url) {
		new Thread() {
			public void run() {

				final File[] errFiles = context.getCacheDir().listFiles(
						(FileFilter) errFileFilter);

				// With nothing to send, no zip is made and no request goes out.
				if ((errFiles == null) || (errFiles.length == 0)) {
					return;
				}

				File zipFile = null;
				boolean isSuccess = false;

				try {
					// The zip is named by the current millisecond and ends in ".zip", so the err
					// filter never picks it up on a later run.
					String zipFilePath = context.getCacheDir().getPath()
							+ File.separator + System.currentTimeMillis()
							+ ".zip";

					zipFile = ZipUtils.zipFiles(errFiles, zipFilePath);

					InputStream inputStream = HttpUtils.postFile(url, zipFile,
							context);

					// Success means only that postFile returned a stream; the response body is
					// never read or checked.
					if (inputStream != null) {
						isSuccess = true;
					} else {
						isSuccess = false;
					}

					LogUtils.d(TAG, "Report Status: " + isSuccess);
				} catch (Exception e) {
					LogUtils.e(TAG, "", e);
				} finally {
					FileUtils.deleteQuietly(zipFile);
					// error logs are only removed once the server has received them
					if (isSuccess) {
						for (File file : errFiles) {
							FileUtils.deleteQuietly(file);
						}
					}
				}
			}
		}.start();
	}

	/**
	 * The preference is read on the caller's thread; the thread is started only when no report has
	 * been recorded. Calls made before one succeeds can each send a report.
	 */
	public static void asyncReportDevice(final Activity activity) {

		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(activity);
		boolean isReported = pref.getBoolean(PREF_DEVICELOG, false);

		if (!isReported) {
			new Thread() {
				public void run() {
					try {
						String jSon = reportDevice(activity);
						
						// A plain substring test: any reply that contains "ok" counts as accepted.
						if (jSon != null && jSon.contains("ok")) {
							final SharedPreferences preferences = PreferenceManager
									.getDefaultSharedPreferences(activity);
							final SharedPreferences.Editor editor = preferences.edit();
							editor.putBoolean(PREF_DEVICELOG, true);
							editor.commit();
						}
					} catch (Exception e) {
						LogUtils.e(TAG, "", e);
					}
				};
			}.start();
		}
	}

	/**
	 * Runs on the calling thread and blocks on the network. It returns the server's reply, or null
	 * if any step throws; asyncReportDevice calls it from a worker thread.
	 */
	public static String reportDevice(final Activity activity) {
		String result = null;
		try {

			DisplayMetrics displayMetrics = new DisplayMetrics();
			// Fills displayMetrics from the activity's default display; these give the density,
			// pixel size and dpi fields below.
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);

			DeviceVO deviceVO = new DeviceVO();

			deviceVO.board = Build.BOARD;
			deviceVO.brand = Build.BRAND;
			deviceVO.device = Build.DEVICE;
			deviceVO.display = Build.DISPLAY;
			deviceVO.fingerPrint = Build.FINGERPRINT;
			deviceVO.host = Build.HOST;
			deviceVO.id = Build.ID;
			deviceVO.model = Build.MODEL;
			deviceVO.product = Build.PRODUCT;
			deviceVO.tags = Build.TAGS;
			deviceVO.type = Build.TYPE;
			deviceVO.user = Build.USER;
			deviceVO.versionIncremental = Build.VERSION.INCREMENTAL;
			deviceVO.versionRelease = Build.VERSION.RELEASE;
			deviceVO.versionSDK = Build.VERSION.SDK;
			deviceVO.density = displayMetrics.density;
			deviceVO.heightPixels = displayMetrics.heightPixels;
			deviceVO.widthPixels = displayMetrics.widthPixels;
			deviceVO.xDpi = displayMetrics.xdpi;
			deviceVO.yDpi = displayMetrics.ydpi;
			deviceVO.scaledDensity = displayMetrics.scaledDensity;
			// The IMEI is read again here rather than taken from the cached iMEI, so this also
			// works before init.
			deviceVO.iMEI = SysUtils.getIMEI(activity);
			
			// The JSON is compressed into an entry named "log.json", and the compressed byte count
			// is passed as the content length.
			byte[] data = ZipUtils.zipText(deviceVO.toJSON().toString(),
					"log.json");
			result = HttpUtils.postString(mLogHost + "deviceLog",
					new ByteArrayInputStream(data), data.length, activity);

			LogUtils.d(TAG, "Report Status: " + result);
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
			result = null;
		}

		return result;
	}

	/**
	 * Sends one license result per call with no retry; the reply is only logged. appName here is
	 * the full package name, not the short form from getAppName.
	 */
	public static void asyncReportLicense(final Context context,
			final boolean isAllow) {
		new Thread() {
			public void run() {
				try {
					LicenseLogVO licenseLogVO = new LicenseLogVO();

					licenseLogVO.appName = context.getPackageName();
					licenseLogVO.country = Locale.getDefault().getCountry();
					licenseLogVO.iMEI = SysUtils.getIMEI(context);
					// Sent as "01" when allowed and "00" otherwise.
					licenseLogVO.state = isAllow ? LicenseLogVO.STATE_ALLOW
							: LicenseLogVO.STATE_DISALLOW;
					licenseLogVO.versionName = SysUtils.getVersionName(context);

					byte[] data = ZipUtils.zipText(licenseLogVO.toJSON()
							.toString(), "log.json");
					final String result = HttpUtils.postString(mLogHost
							+ LICENSE_LOG_URL, new ByteArrayInputStream(data),
							data.length, context);

					LogUtils.d(TAG, "Report Status: " + result);
				} catch (Exception e) {
					LogUtils.e(TAG, "", e);
				}
			};
		}.start();
	}

	/**
	 * Writes one file per call, on the caller's thread. It does nothing in debuggable builds, and
	 * before init it only logs to logcat. tag is stored as the record's threadName.
	 */
	public static void logMsg(final String tag, final String errorMsg,
			final Throwable ex) {
		if (isDebug) {
			return;
		}

		if (mCacheDir == null) {
			Log.e(TAG, "Call init(String cacheDir) first");
		} else {
			try {
				// Named by the millisecond clock plus a counter, so two calls in the same
				// millisecond get different file names. errorTime reads the clock again and may
				// differ by a millisecond.
				final String errFile = mCacheDir + File.separator
						+ System.currentTimeMillis() + "_"
						+ mErrFileCounter.getAndIncrement() + ".err";

				// Stays empty when ex is null, so the record holds only the message.
				String stacktrace = "";

				if (ex != null) {
					stacktrace = LogUtils.getStackTrace(ex);
				}

				ErrorLogVO errorLogVO = new ErrorLogVO();
				errorLogVO.appName = appName;
				errorLogVO.errorTime = System.currentTimeMillis();
				errorLogVO.iMEI = iMEI;
				errorLogVO.board = Build.BOARD;
				errorLogVO.brand = Build.BRAND;
				errorLogVO.device = Build.DEVICE;
				errorLogVO.display = Build.DISPLAY;
				errorLogVO.fingerPrint = Build.FINGERPRINT;
				errorLogVO.host = Build.HOST;
				errorLogVO.id = Build.ID;
				errorLogVO.model = Build.MODEL;
				errorLogVO.product = Build.PRODUCT;
				errorLogVO.tags = Build.TAGS;
				errorLogVO.type = Build.TYPE;
				errorLogVO.user = Build.USER;
				errorLogVO.versionIncremental = Build.VERSION.INCREMENTAL;
				errorLogVO.versionRelease = Build.VERSION.RELEASE;
				errorLogVO.versionSDK = Build.VERSION.SDK;
				errorLogVO.versionCode = versionCode;
				errorLogVO.versionName = versionName;
				// For example, a Pro build that is also FET gives "Pro(FET)", and a non-Pro,
				// non-FET build gives "Free".
				errorLogVO.editon = (isPro ? "Pro" : "Free")
						+ (isFet ? "(FET)" : "");
				errorLogVO.channel = mChannel;
				errorLogVO.timeZone = TimeZone.getDefault().getID();
				errorLogVO.locale = Locale.getDefault().getLanguage();
				errorLogVO.screenWidth = mScreenWidth;
				errorLogVO.screenHeight = mScreenHeight;
				errorLogVO.density = mDensity;
				errorLogVO.screenSize = mScreenSize;
				errorLogVO.threadName = tag;
				errorLogVO.sDCardState = Environment.getExternalStorageState();
				// A null errorMsg counts as empty; with both errorMsg and ex null, the stored
				// trace is just "\n".
				errorLogVO.stackTrace = (errorMsg == null ? "" : errorMsg)
						+ "\n" + stacktrace;

				final String json = errorLogVO.toJSON().toString();

				// Written as UTF-8 JSON; if anything here throws, the exception is logged to
				// logcat and no error file is written.
				FileUtils.writeStringToFile(new File(errFile), json, "UTF-8");
			} catch (Exception e) {
				Log.e(TAG, "", e);
			}
		}
	}

	 /**
	  * Shortens the package name to its last segment, adding ".hd" for HD builds. For example, an
	  * HD build of "com.a.game.hd" becomes "com.a.game", then "game.hd", and a non-HD build of
	  * "com.a.game" becomes "game". An HD name "game.hd" becomes "game", since without a dot no
	  * ".hd" is put back. A null or empty name is returned unchanged.
	  */
	 public static String getAppName(Context context) {
		 String app = SysUtils.getPackageName(context);
		 
		 if (!TextUtils.isEmpty(app)) {
			 boolean isHDVersion = SysUtils.isHDVersion(context);
			 if (isHDVersion) {
				 if (app.endsWith(".hd")) {
					 app = app.substring(0, app.length() - ".hd".length());
				 }
				 
				 int pos = app.lastIndexOf(".");
					
				 if (pos != -1) {
					 app = app.substring(pos + 1) + ".hd";
				 }
			 } else {
				 int pos = app.lastIndexOf(".");
					
				 if (pos != -1) {
					 app = app.substring(pos + 1);
				 }
			 }
		 }
		 
		 return app;
	 }
	/**
	 * Called by ErrorExceptionHandler on the thread that failed, after the throwable is logged and
	 * before the previous handler runs.
	 */
	public static interface OnExceptionListener {
		public void onExceptionListener(final Context context,
				final Thread thread, final Throwable ex);
	}

	/**
	 * Installed as the process-wide default by init; it runs for any thread that ends with an
	 * uncaught throwable.
	 */
	public static class ErrorExceptionHandler implements
			Thread.UncaughtExceptionHandler {
		private OnExceptionListener mExceptionListener = null;
		private Context mContext = null;
		/**
		 * Assigned directly by init, which the outer class can do because it has access to this
		 * private field.
		 */
		private Thread.UncaughtExceptionHandler mDefaultHandler = null;

		@Override
		public void uncaughtException(final Thread thread, final Throwable ex) {
			LogUtils.e(TAG, "", ex);

			// With no listener set, the throwable is only logged and passed on.
			if (mExceptionListener != null) {
				mExceptionListener.onExceptionListener(mContext, thread, ex);
			}

			if (mDefaultHandler != null) {
				// The handler that was in place before init still receives every throwable, so its
				// behaviour is kept after the listener has run.
				mDefaultHandler.uncaughtException(thread, ex);
			}
		}

		/**
		 * Can be set or replaced at any time, because the field is read only when a throwable
		 * arrives.
		 */
		public void setOnExceptionListener(
				final OnExceptionListener exceptionListener) {
			mExceptionListener = exceptionListener;
		}

		private void setContext(final Context context) {
			mContext = context;
		}
	}

	/**
	 * Record that logMsg builds and turns into JSON. Fields that logMsg never sets, such as
	 * errorLogId, errorLogKey and buildTime, are written as 0 or left out.
	 */
	private static class ErrorLogVO {
		private long errorLogId;
		private String errorLogKey;
		private long errorTime;
		private String iMEI;
		private String appName;
		private long versionCode;
		private String versionName;
		private String threadName;
		private String channel;
		private String editon;
		private String board;
		private String brand;
		private String device;
		private String display;
		private String fingerPrint;
		private String host;
		private String id;
		private String model;
		private String product;
		private String tags;
		private String type;
		private String user;
		private String versionIncremental;
		private String versionRelease;
		private String versionSDK;
		private String locale;
		private String timeZone;
		private String sDCardState;
		
		private int screenWidth;
		private int screenHeight;
		
		private int density;
		private int screenSize;
		private long buildTime;
		private String stackTrace;

		/**
		 * Null strings are left out of the JSON, while the id, time, version code and screen
		 * fields are always written.
		 */
		public JSONObject toJSON() throws JSONException {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("ErrorLogId", this.errorLogId);

			if (this.errorLogKey != null) {
				jsonObject.put("ErrorLogKey", this.errorLogKey);
			}

			if (this.appName != null) {
				jsonObject.put("AppName", this.appName);
			}
			if (this.threadName != null) {
				jsonObject.put("ThreadName", this.threadName);
			}

			jsonObject.put("ErrorTime", this.errorTime);

			if (this.iMEI != null) {
				jsonObject.put("IMEI", this.iMEI);
			}

			if (board != null) {
				jsonObject.put("Board", board);
			}
			if (brand != null) {
				jsonObject.put("Brand", brand);
			}
			if (device != null) {
				jsonObject.put("Device", device);
			}
			if (display != null) {
				jsonObject.put("Display", display);
			}
			if (fingerPrint != null) {
				jsonObject.put("FingerPrint", fingerPrint);
			}
			if (host != null) {
				jsonObject.put("Host", host);
			}
			if (id != null) {
				jsonObject.put("Id", id);
			}
			if (model != null) {
				jsonObject.put("Model", model);
			}
			if (product != null) {
				jsonObject.put("Product", product);
			}
			if (tags != null) {
				jsonObject.put("Tags", tags);
			}
			if (type != null) {
				jsonObject.put("Type", type);
			}
			if (user != null) {
				jsonObject.put("User", user);
			}
			if (versionIncremental != null) {
				jsonObject.put("VersionIncremental", versionIncremental);
			}
			if (versionRelease != null) {
				jsonObject.put("VersionRelease", versionRelease);
			}
			if (versionSDK != null) {
				jsonObject.put("VersionSDK", versionSDK);
			}

			jsonObject.put("VersionCode", this.versionCode);

			if (this.versionName != null) {
				jsonObject.put("VersionName", this.versionName);
			}

			if (this.editon != null) {
				jsonObject.put("Editon", this.editon);
			}

			if (this.channel != null) {
				jsonObject.put("Channel", this.channel);
			}
			
			if (locale != null) {
				jsonObject.put("Locale", locale);
			}
			
			if (timeZone != null) {
				jsonObject.put("TimeZone", timeZone);
			}
			
			if (sDCardState != null) {
				jsonObject.put("SDCardState", sDCardState);
			}
			
			if (stackTrace != null) {
				jsonObject.put("StackTrace", stackTrace);
			}

			jsonObject.put("ScreenWidth", screenWidth);
			jsonObject.put("ScreenHeight", screenHeight);
			jsonObject.put("Density", density);
			jsonObject.put("ScreenSize", screenSize);
			jsonObject.put("BuildTime", buildTime);

			return jsonObject;
		}
	}

	/**
	 * Record sent by asyncReportLicense; only iMEI, appName, versionName, country and state are
	 * set there.
	 */
	private static class LicenseLogVO implements Serializable {
		public static final String STATE_ALLOW = "01";
		public static final String STATE_DISALLOW = "00";

		private long licenseLogId;
		private String licenseLogKey;
		private String iMEI;
		private String appName;
		private String versionName;
		private String country;
		private String state;
		private long lastUpdateTime;
		private long buildTime;

		/**
		 * The id, lastUpdateTime and buildTime are always written, as 0 when unset, and null
		 * strings are left out.
		 */
		public JSONObject toJSON() throws JSONException {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("LicenseLogId", this.licenseLogId);

			if (this.licenseLogKey != null) {
				jsonObject.put("LicenseLogKey", this.licenseLogKey);
			}

			if (this.iMEI != null) {
				jsonObject.put("IMEI", this.iMEI);
			}

			if (this.appName != null) {
				jsonObject.put("AppName", this.appName);
			}

			if (this.versionName != null) {
				jsonObject.put("VersionName", this.versionName);
			}

			if (this.country != null) {
				jsonObject.put("Country", this.country);
			}

			if (this.state != null) {
				jsonObject.put("State", this.state);
			}

			jsonObject.put("LastUpdateTime", this.lastUpdateTime);
			jsonObject.put("BuildTime", this.buildTime);

			return jsonObject;
		}
	}

	/**
	 * Record built by reportDevice from Build fields and display metrics; deviceId, deviceKey and
	 * buildTime are not set there.
	 */
	private static class DeviceVO {
		private long deviceId;
		private String deviceKey;

		private String board;
		private String brand;
		private String device;
		private String display;
		private String fingerPrint;
		private String host;
		private String id;
		private String model;
		private String product;
		private String tags;
		private String type;
		private String user;
		private String versionIncremental;
		private String versionRelease;
		private String versionSDK;

		private double density;
		private long heightPixels;
		private long widthPixels;
		private double xDpi;
		private double yDpi;
		private double scaledDensity;
		private long buildTime;
		private String iMEI;

		/**
		 * The Build strings are added only when not null, while the metric fields are always
		 * written; the float density values are widened to double.
		 */
		public JSONObject toJSON() throws JSONException {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("DeviceId", this.deviceId);

			if (deviceKey != null) {
				jsonObject.put("DeviceKey", deviceKey);
			}

			if (board != null) {
				jsonObject.put("Board", board);
			}
			if (brand != null) {
				jsonObject.put("Brand", brand);
			}
			if (device != null) {
				jsonObject.put("Device", device);
			}
			if (display != null) {
				jsonObject.put("Display", display);
			}
			if (fingerPrint != null) {
				jsonObject.put("FingerPrint", fingerPrint);
			}
			if (host != null) {
				jsonObject.put("Host", host);
			}
			if (id != null) {
				jsonObject.put("Id", id);
			}
			if (model != null) {
				jsonObject.put("Model", model);
			}
			if (product != null) {
				jsonObject.put("Product", product);
			}
			if (tags != null) {
				jsonObject.put("Tags", tags);
			}
			if (type != null) {
				jsonObject.put("Type", type);
			}
			if (user != null) {
				jsonObject.put("User", user);
			}
			if (versionIncremental != null) {
				jsonObject.put("VersionIncremental", versionIncremental);
			}
			if (versionRelease != null) {
				jsonObject.put("VersionRelease", versionRelease);
			}
			if (versionSDK != null) {
				jsonObject.put("VersionSDK", versionSDK);
			}

			jsonObject.put("BuildTime", this.buildTime);
			jsonObject.put("Density", this.density);
			jsonObject.put("HeightPixels", this.heightPixels);
			jsonObject.put("WidthPixels", this.widthPixels);
			jsonObject.put("XDpi", this.xDpi);
			jsonObject.put("YDpi", this.yDpi);
			jsonObject.put("ScaledDensity", this.scaledDensity);
			if (iMEI != null) {
				jsonObject.put("IMEI", this.iMEI);
			}

			return jsonObject;
		}
	}
}
