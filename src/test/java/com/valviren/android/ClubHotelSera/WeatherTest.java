/*
 * Launches the app under Robolectric through Host, with a GPS fix and, in the first two tests, the
 * ReplacementServer running. It then reads the txt_hava_durumu text of the front activity and of
 * the first one shown, plus the static BaseActivity.weatherTemperature. setUp clears that static
 * and saves TR as the language before each test; tearDown stops the server and removes Host's
 * security manager.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valviren.android.ClubHotelSera.host.Host;
import com.valviren.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The weather at start: Splash reverse-geocodes the location, reads the forecast and every header shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
	Host host = new Host(false);

	@Before
	public void setUp() {
		// The static outlives a test in the same JVM, so an earlier temperature would otherwise
		// leak into the server-down case.
		BaseActivity.weatherTemperature = null;
		host.savedLanguage("TR");
	}

	@After
	public void tearDown() {
		ReplacementServer.stop();
		host.close();
	}

	private String text(android.app.Activity a) {
		return ((TextView) a.findViewById(R.id.txt_hava_durumu)).getText().toString();
	}

	@Test
	public void theForecastOfTheDevicesPlaceShowsOnSplashAndOnTheHomeHeader() throws Exception {
		ReplacementServer.start();
		host.deviceFix(36.8841, 30.7056);
		assertTrue(host.launch() instanceof Anasayfa);
		assertEquals("Sıcaklık 19 °C", text(host.current));
		// Only the ending is checked, leaving open the first activity's wording before the
		// temperature.
		assertTrue(text(host.shown.get(0)).endsWith(" 19 °C"));
		assertEquals("19", BaseActivity.weatherTemperature);
	}

	@Test
	public void aDistrictWithNoForecastIsAskedAgainAsMerkez() throws Exception {
		ReplacementServer.start();
		host.deviceFix(36.8530, 30.8100);
		host.launch();
		assertEquals("Sıcaklık 17 °C", text(host.current));
	}

	@Test
	public void withTheServerDownHomeStillOpensWithoutATemperature() {
		assertTrue(host.launch() instanceof Anasayfa);
		assertNull(BaseActivity.weatherTemperature);
		assertEquals("", text(host.current));
	}
}
