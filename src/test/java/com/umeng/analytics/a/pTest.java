/*
 * Tests p's location record as b.m supplies it, which requires the fine-location permission.
 * p.a(app) gives a record only when the last GPS fix is newer than the last one it saw. p.a(app,
 * preferences) stores a record that p.b(app) hands back once. The record writes and reads lng, lat
 * and gps_time as JSON, and setting g.i to false stops all three calls.
 */
package com.umeng.analytics.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.umeng.analytics.g;
import com.umeng.analytics.j;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Umeng location record, as the Umeng SDK calls it on the application's context. */
@RunWith(RobolectricTestRunner.class)
public class pTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * b.m returns null without this permission, so every test grants it first.
	 */
	@Before
	public void allowLocation() {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * The coordinates are fixed; only the time varies, since that is what decides whether a fix
	 * counts as new.
	 */
	private void locate(long time) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLongitude(116.375);
		location.setLatitude(39.875);
		location.setTime(time);
		shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	@Test
	public void recordsOnlyALocationNewerThanTheLastSeen() {
		// No fix is known yet, so there is no record.
		assertNull(p.a(app));
		locate(2000);
		p record = p.a(app);
		assertEquals(116.375, record.a, 0);
		assertEquals(39.875, record.b, 0);
		assertEquals(2000, record.c);
		// The same fix at 2000 again gives nothing, an older one at 1000 gives nothing, and a
		// newer one at 3000 gives a record.
		assertNull(p.a(app));
		locate(1000);
		assertNull(p.a(app));
		locate(3000);
		assertNotNull(p.a(app));
	}

	@Test
	public void savedLocationIsGivenBackOnce() {
		// The preferences named umeng_general_config.
		SharedPreferences preferences = j.e(app);
		locate(2000);
		assertNotNull(p.a(app, preferences));
		assertNull(p.a(app, preferences));
		// The saved record comes back with its fields once; the second call gives null.
		p saved = p.b(app);
		assertEquals(116.375, saved.a, 0);
		assertEquals(39.875, saved.b, 0);
		assertEquals(2000, saved.c);
		assertNull(p.b(app));
	}

	@Test
	public void writesAndReadsTheRecordAsJson() throws Exception {
		locate(2000);
		JSONObject json = new JSONObject();
		p.a(app).b(json);
		assertEquals("{\"lng\":116.375,\"lat\":39.875,\"gps_time\":2000}", json.toString());
		p record = new p();
		// A new record reports false until it has read the JSON.
		assertFalse(record.a());
		record.a(json);
		assertTrue(record.a());
		assertEquals(2000, record.c);
	}

	@Test
	public void givesNothingWhenSwitchedOff() {
		SharedPreferences preferences = j.e(app);
		locate(2000);
		p.a(app, preferences);
		// g.i is static, so the finally block restores it for later tests.
		g.i = false;
		try {
			locate(3000);
			assertNull(p.a(app));
			assertNull(p.a(app, preferences));
			assertNull(p.b(app));
		} finally {
			g.i = true;
		}
	}
}
