/*
 * Launches in Turkish with the ReplacementServer running, opens a POI or the hotel directions, and
 * checks the route drawn on the map and the description under it. Routes are counted as the
 * MapOverlay instances among the map's overlays. Each expected description has the form getRoute
 * in JsonRoadProvider builds: the distance in km with one decimal, then the days, hours and
 * minutes, or mekan_bulunamadi when no answer is read.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.valviren.android.ClubHotelSera.host.Host;
import com.valviren.android.ClubHotelSera.host.ShadowParentActivity;
import com.valviren.android.ClubHotelSera.host.ShadowRealTabHost;
import com.valviren.android.ClubHotelSera.host.ShadowSdkSandboxActivityAuthority;
import com.valviren.android.ClubHotelSera.yardimcilar.MapOverlay;
import com.valviren.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Routes on the map: a POI's route by car or on foot, and the directions to the hotel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSdkSandboxActivityAuthority.class, ShadowRealTabHost.class,
		ShadowRealTabHost.ShadowRealTabSpec.class, ShadowParentActivity.class})
public class RouteTest {
	Host host = new Host(false);

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		host.savedLanguage("TR");
	}

	@After
	public void tearDown() {
		ReplacementServer.stop();
		host.close();
	}

	private String description() {
		return ((TextView) host.view("tv_rota_aciklama")).getText().toString();
	}

	private int routes() {
		int n = 0;
		for (Overlay o : ((MapView) host.view("mapview")).getOverlays())
			if (o instanceof MapOverlay)
				n++;
		return n;
	}

	private void openPoi() {
		// The fix is set before launch. Then the path goes: city guide, first category, second
		// subcategory, first POI.
		host.deviceFix(36.8840, 30.7060);
		host.launch();
		host.row(6);
		host.row(0);
		host.row(1);
		assertTrue(host.row(0) instanceof PoiDetay);
	}

	@Test
	public void thePoisRouteIsDrawnByCarAndTheToggleRedrawsItOnFoot() {
		openPoi();
		host.click("btn_yol_tarifi");
		assertEquals(1, routes());
		// The first route is by car. The toggle asks for it again on foot and redraws a single
		// route.
		assertEquals("10.1 km, 15 dk", description());
		host.click("toggle");
		assertEquals(1, routes());
		// "2 sa 2 dk" is 122 minutes: 122 / 60 gives 2 hours and 122 % 60 gives 2 minutes, with no
		// day part since 122 is under 1440.
		assertEquals("10.1 km, 2 sa 2 dk", description());
	}

	@Test
	public void withTheDirectionsServiceDownTheRouteSaysNothingWasFound() {
		openPoi();
		// The server is stopped after the POI has opened, so only the route request fails.
		ReplacementServer.stop();
		host.click("btn_yol_tarifi");
		assertEquals(host.app.getString(R.string.mekan_bulunamadi), description());
	}

	@Test
	public void directionsToTheHotelShowItsMarkerAndTheRouteFromTheDevice() {
		host.deviceFix(36.8840, 30.7060);
		host.launch();
		host.row(0);
		// Row 8 of hotel information opens the directions screen, which draws one route from the
		// device fix.
		assertTrue(host.row(8) instanceof YolTarifi);
		assertEquals(1, routes());
		assertEquals("12.8 km, 19 dk", description());
	}

	@Test
	public void directionsWithoutALocationAlert() {
		// No device fix is set, so no route is drawn and the konum_ulasilamiyor_hata alert shows.
		host.launch();
		host.row(0);
		host.row(8);
		assertEquals(0, routes());
		assertEquals(host.app.getString(R.string.konum_ulasilamiyor_hata),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
