/*
 * Drives the city guide through Host, starting from launch. In setUp each test starts the
 * ReplacementServer, clears its recorded reports, saves Turkish as the language and sets a device
 * fix before launching. It then opens row 6 of the home list, the main categories. The tests tap
 * rows and views by id name and check which screen opens and what it shows. The distances and the
 * nearest-first order depend on the fix set here, so changing it changes the expected "278 M." and
 * "1.7 Km." texts. tearDown stops the server after every test, even one that has already stopped
 * it.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.valviren.android.ClubHotelSera.host.Host;
import com.valviren.android.ClubHotelSera.host.ShadowParentActivity;
import com.valviren.android.ClubHotelSera.host.ShadowRealTabHost;
import com.valviren.android.ClubHotelSera.host.ShadowSdkSandboxActivityAuthority;
import com.valviren.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 9: the city guide, from the main categories to the POI list and map tabs, the POI detail and the error report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSdkSandboxActivityAuthority.class, ShadowRealTabHost.class,
		ShadowRealTabHost.ShadowRealTabSpec.class, ShadowParentActivity.class})
public class CityGuideTest {
	Host host = new Host(false);

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		// reports is cleared so each test's report assertion sees only what that test sent.
		ReplacementServer.reports.clear();
		host.savedLanguage("TR");
		// The fix is set before launch so the screens opened afterwards measure distances from it.
		host.deviceFix(36.8500, 30.8050);
		host.launch();
		assertTrue(host.row(6) instanceof Sehir_Rehberi_AnaKategoriler);
	}

	@After
	public void tearDown() {
		ReplacementServer.stop();
		host.close();
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	private String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Opens the cafés of Food & Drink: the list tab, nearest first. */
	private ListView cafes() {
		// Expects four main categories. The first one opens its subcategories, and row 1 there
		// opens the POI list, whose list tab is returned.
		assertEquals(4, ((ListView) host.view("lv_sehir_rehberi_ana_kategoriler")).getCount());
		assertTrue(host.row(0) instanceof Sehir_Rehberi_AltKategoriler);
		assertTrue(host.row(1) instanceof PoiListesiAnaSayfa);
		return (ListView) host.view("lw_poi_list");
	}

	@Test
	public void categoriesLeadToThePoiListNearestFirstAndAPoiShowsItsDetail() {
		ListView list = cafes();
		assertEquals("KAFELER", text("txt_header"));
		assertEquals(2, list.getCount());
		assertEquals("Kahve Durağı", list.getAdapter().getItem(0));
		// The two rows show both distance formats: metres for the nearer POI, and kilometres with
		// one decimal for the farther.
		assertEquals("278 M.", ((TextView) list.getChildAt(0).findViewById(R.id.mesafe)).getText().toString());
		assertEquals("1.7 Km.", ((TextView) list.getChildAt(1).findViewById(R.id.mesafe)).getText().toString());
		// Row 0 is the nearest POI, and it opens that POI's detail.
		assertTrue(host.row(0) instanceof PoiDetay);
		assertEquals("Kahve Durağı", text("txt_detay_baslik"));
		assertEquals("02420000103", text("txt_detay_telefon"));
		assertTrue(text("txt_detay_icerik").startsWith("Lara Caddesi Deniz Sokak 3"));
	}

	@Test
	public void aCategoryWithoutAnIconIsListedAndLeadsToItsPois() {
		ListView categories = (ListView) host.view("lv_sehir_rehberi_ana_kategoriler");
		// The fourth category has no icon, so its ImageView holds no drawable, yet its row still
		// leads on to a POI.
		assertNull(((ImageView) categories.getChildAt(3).findViewById(R.id.img)).getDrawable());
		assertTrue(host.row(3) instanceof Sehir_Rehberi_AltKategoriler);
		assertTrue(host.row(0) instanceof PoiListesiAnaSayfa);
		assertTrue(host.row(0) instanceof PoiDetay);
		assertEquals("Sahil Spor", text("txt_detay_baslik"));
	}

	@Test
	public void aPoiTheServiceNoLongerHasShowsNoPhone() {
		// The detail is started directly with an id the service's data does not have, so the phone
		// row shows "-".
		host.start(new Intent(host.app, PoiDetay.class).putExtra("poi_id", "999").putExtra("kategori_id", "1")
				.putExtra("baslik", "Kafeler"));
		assertTrue(host.current instanceof PoiDetay);
		assertEquals("-", text("txt_detay_telefon"));
	}

	@Test
	public void thePhoneRowAsksBeforeItDials() {
		cafes();
		host.row(0);
		host.click("ll_detay_telefon");
		// The confirm message is the POI name followed by the aranacak string.
		assertEquals("Kahve Durağı " + host.app.getString(R.string.aranacak), alert());
		host.dialogButton(AlertDialog.BUTTON_POSITIVE);
		// After the positive button, the first intent in host.outside is a call to the POI's
		// number as a tel: URI.
		Intent call = host.outside.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:02420000103", call.getDataString());
	}

	@Test
	public void theMapTabMarksEachPointAndAMarkersBalloonOpensThePoi() {
		cafes();
		TabHost tabs = (TabHost) host.current.findViewById(android.R.id.tabhost);
		// Switches to the second tab, the map, inside host.act.
		host.act(() -> tabs.setCurrentTab(1));
		MapView map = (MapView) host.view("mapview");
		ItemizedOverlay<?> marker = null;
		int markers = 0;
		// Counts the itemized overlays, one per listed POI, and keeps the last one seen for the
		// tap.
		for (Overlay o : map.getOverlays())
			if (o instanceof ItemizedOverlay) {
				markers++;
				marker = (ItemizedOverlay<?>) o;
			}
		assertEquals(2, markers);
		// createItem is called by reflection to read the point of item 0 of that overlay.
		GeoPoint at = ((OverlayItem) ReflectionHelpers.callInstanceMethod(ItemizedOverlay.class, marker, "createItem",
				ReflectionHelpers.ClassParameter.from(int.class, 0))).getPoint();
		Point p = map.getProjection().toPixels(at, null);
		long t = SystemClock.uptimeMillis();
		// Down and up land a few pixels above the item's point, on its marker.
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
		// settle lets the tap be handled before the balloon is clicked.
		host.settle();
		assertTrue(host.click("balloon_inner_layout") instanceof PoiDetay);
	}

	@Test
	public void theErrorReportSendsTheTickedReasonsAndSaysWhenNothingIsTicked() {
		cafes();
		host.row(0);
		assertTrue(host.click("btn_hata_gonder") instanceof HataGonder);
		// Sending with nothing ticked gives the secenek_isaretlenmedi alert.
		host.click("btn_gonder");
		assertEquals(host.app.getString(R.string.secenek_isaretlenmedi), alert());
		host.click("chck_hatali_telefon");
		host.click("chck_artik_yok");
		((EditText) host.view("edittext_yorum")).setText("kapali");
		host.click("btn_gonder");
		assertEquals(host.app.getString(R.string.gonderildi), alert());
		// The server has recorded exactly one report: the code, the ticked reasons joined by
		// commas and the comment, separated by "|".
		assertEquals("[U103|telefon,yok|kapali]", ReplacementServer.reports.toString());
		// With the server stopped, the same send gives the gonderilemedi alert.
		ReplacementServer.stop();
		host.click("btn_gonder");
		assertEquals(host.app.getString(R.string.gonderilemedi), alert());
	}

	@Test
	public void withTheServiceDownTheListWarns() {
		host.row(0);
		// Stopped after a category opens and before its subcategory row, so the list tab's load
		// fails.
		ReplacementServer.stop();
		assertTrue(host.row(1) instanceof PoiListesiAnaSayfa);
		// The expected text comes from the list activity, fetched from the tab group's local
		// activity manager.
		PoiListesi_List list = (PoiListesi_List) TabGroupActivityPoiListesi.act_TabGroupActivityPoiListesi
				.getLocalActivityManager().getActivity("PoiListesi_List");
		assertEquals(list.getString(R.string.hata), alert());
	}
}
