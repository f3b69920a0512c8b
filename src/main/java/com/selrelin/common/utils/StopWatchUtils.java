/*
 * Times named laps inside one overall span that starts at init: start closes any open lap into the
 * parallel lap lists and opens the next one, and stopAndPrint closes the last lap and logs the
 * total and every lap in a single debug line.
 */
package com.selrelin.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lap timer: start(name) ends the running lap and starts a new one; stopAndPrint logs every lap
 * through LogUtils.d.
 */
public class StopWatchUtils {

	private final String mName;
	/**
	 * mLaps and mTimes grow together, so index i in both lists describes the same lap.
	 */
	private final List<String> mLaps = new ArrayList<String>();
	private final List<Long> mTimes = new ArrayList<Long>();
	private final long mStartTime;
	private String mLapName = null;
	private long mLapTime = 0;

	private StopWatchUtils(final String name) {
		mName = name;
		mStartTime = System.currentTimeMillis();
	}

	public static StopWatchUtils init(final String name) {
		return new StopWatchUtils(name);
	}

	public void start(final String lapName) {
		stop();
		mLapName = lapName;
		mLapTime = System.currentTimeMillis();
	}

	private void stop() {
		// Does nothing when no lap is open, so calling start first or stopAndPrint twice records
		// no empty lap.
		if (mLapName != null) {
			mLaps.add(mLapName);
			mTimes.add(System.currentTimeMillis() - mLapTime);
			mLapName = null;
		}
	}

	public void stopAndPrint(final String tag) {
		stop();
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mLaps.size(); i++) {
			sb.append(", ").append(mLaps.get(i)).append(": ").append(mTimes.get(i)).append(" ms");
		}
		LogUtils.d(tag, "%1$s: %2$s ms%3$s", mName, System.currentTimeMillis() - mStartTime,
				sb.toString());
	}
}
