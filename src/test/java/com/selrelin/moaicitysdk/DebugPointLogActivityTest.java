/*
 * Checks that DebugPointLogActivity groups point logs by type for the package stored under the
 * DebugPackageName preference. The test sets up the SDK and reloads its static pools. It registers
 * the game's content provider, logs a user in and records one point event and one purchase. It
 * then builds the activity and reads the group titles from its expandable list adapter.
 */
package com.selrelin.moaicitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.ExpandableListAdapter;

import com.selrelin.rongorongo.RongorongoProvider;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DebugPointLogActivity lists, by type, the point logs of the package named in DebugPackageName.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPointLogActivityTest {

	@Test
	public void listsThePackagesPointLogsByType() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(app);
		MoaiCitySdkUtils.restore(app);
		// Registers the provider under the game's authority, so that reads of that authority in
		// this test reach it.
		Robolectric.setupContentProvider(RongorongoProvider.class, "com.selrelin.rongorongo.MoaiCity");
		MoaiCityDataProviderTest.login(app, "U3");
		MoaiCitySDK.addPoint(app, "login");
		MoaiCitySDK.buy(app, "stone");
		// Names this test app's own package, the one whose logs were just written.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("DebugPackageName", app.getPackageName()).commit();

		DebugPointLogActivity activity = Robolectric.buildActivity(DebugPointLogActivity.class).setup().get();

		ExpandableListAdapter adapter = activity.getExpandableListAdapter();
		// One group per point-log type: the login point and the stone purchase.
		assertEquals(2, adapter.getGroupCount());
		String titles = "";
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			// Each group is a map whose NAME entry holds the title. Joining them with ';' lets the
			// asserts check how each title ends.
			titles += ((Map<?, ?>) adapter.getGroup(i)).get("NAME") + ";";
		}
		assertTrue(titles, titles.contains("Point Event(") && titles.contains(") - login;"));
		assertTrue(titles, titles.contains("Buy Product(") && titles.contains(") - stone;"));
	}
}
