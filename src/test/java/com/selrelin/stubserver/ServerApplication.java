package com.selrelin.stubserver;

import android.app.Application;

import java.io.IOException;

/**
 * The application of the Robolectric tests (robolectric.properties): it starts the MoaiCity server
 * stand-in before anything else runs, as the start does, so that ApiUtils and ReportUtils (which
 * keeps the log host of its first init) talk to it in every test.
 */
public class ServerApplication extends Application {

	@Override
	public void onCreate() {
		try {
			MoaiCityServer.start();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
