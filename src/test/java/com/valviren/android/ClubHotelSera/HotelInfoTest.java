/*
 * Starts in Turkish on the hotel information home, which row 0 of the home list opens. It checks
 * the gallery pager and its indicator, the room and suite lists, a restaurant detail, and the text
 * pages loaded into a WebView. A page is read as the WebView shadow's last loaded data, and only
 * its start or end is compared. Titles that no branch knows are started directly, to check the
 * empty fallbacks.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: hotel information, from its home row to the gallery, rooms, suites, bars and restaurants and text pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelInfoTest {
	Host host = new Host(false);

	@Before
	public void setUp() {
		host.savedLanguage("TR");
		host.launch();
		assertTrue(host.row(0) instanceof Otel_Bilgilendirme_Anasayfa);
	}

	@After
	public void tearDown() {
		host.close();
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	private String page() {
		return shadowOf((WebView) host.view("wv_webview_detay")).getLastLoadData().data;
	}

	@Test
	public void galleryCategoryPagesThroughItsPicturesWithTheIndicator() {
		assertTrue(host.row(2) instanceof Otel_Bilgilendirme_Gorsel_Galeri_Anasayfa);
		assertTrue(host.row(2) instanceof Otel_Bilgilendirme_Gorsel_Galeri_Altsayfa);
		assertEquals("BARLAR", text("txt_header"));
		// The indicator shows the position, counted from 1, over the number of pictures in the
		// category.
		assertEquals("1 / 6", text("indicator_number"));
		((ViewPager) host.view("pager")).setCurrentItem(3);
		// settle lets the page change reach the indicator, which then reads "4 / 6".
		host.settle();
		assertEquals("4 / 6", text("indicator_number"));
		// Another screen is started and then left, and the pager must keep its page and indicator.
		host.start(new Intent(host.app, Webview_Detay.class).putExtra("baslik", "?"));
		host.back();
		assertEquals(3, ((ViewPager) host.view("pager")).getCurrentItem());
		assertEquals("4 / 6", text("indicator_number"));
	}

	@Test
	public void roomsAndSuitesListTheirsAndARoomOpensItsText() {
		host.row(3);
		// Row 3 lists six rooms, and row 1 opens the first room's text page.
		assertEquals(6, ((ListView) host.view("lv_odalar_villalar_altsayfa")).getCount());
		assertTrue(host.row(1) instanceof Webview_Detay);
		assertEquals("ODA CLUB BİNA STANDART", text("txt_header"));
		assertTrue(page().startsWith(host.app.getString(R.string.oda_club_bina_standart_icerik)));
		// Two backs return to the hotel information home before row 4 opens the suites.
		host.back();
		host.back();
		host.row(4);
		assertEquals("SUİTLER", text("txt_header"));
		assertEquals(3, ((ListView) host.view("lv_odalar_villalar_altsayfa")).getCount());
	}

	@Test
	public void aVenueOpensItsDetailWithItsText() {
		assertTrue(host.row(5) instanceof Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa);
		host.row(1);
		assertEquals("RESTORANLAR", text("txt_header"));
		assertTrue(host.row(3) instanceof Otel_Bilgilendirme_Restoranlar_Barlar_Detay);
		assertEquals(host.app.getString(R.string.restaurant_mongolian_icerik), text("tv_restoran_bar_detay"));
	}

	@Test
	public void theTextRowsOpenTheirPage() {
		// Each pair holds a home row and the string its page must start with.
		int[][] rows = {{0, R.string.otel_konumu_aciklama_metni}, {1, R.string.otel_adres_iletisim},
				{6, R.string.otel_mesafeler}, {7, R.string.otel_oda_servisi}};
		for (int[] row : rows) {
			assertTrue(host.row(row[0]) instanceof Webview_Detay);
			assertTrue(page().startsWith(host.app.getString(row[1])));
			host.back();
		}
	}

	@Test
	public void theDirectionsTitleLoadsItsAddress() {
		host.start(new Intent(host.app, Webview_Detay.class).putExtra("baslik", host.app.getString(R.string.yol_tarifi)));
		// The directions title loads a URL rather than data, so the last loaded URL is compared.
		assertEquals(host.app.getString(R.string.otel_yol_tarifi),
				shadowOf((WebView) host.view("wv_webview_detay")).getLastLoadedUrl());
	}

	@Test
	public void aTitleNoBranchKnowsGivesAnEmptyPageAndAnEmptyGallery() {
		Intent i = new Intent(host.app, Webview_Detay.class).putExtra("baslik", "?");
		host.start(i);
		// An unknown title gives an HTML page with an empty body.
		assertTrue(page().endsWith("<body></body></html>"));
		host.start(new Intent(host.app, Otel_Bilgilendirme_Gorsel_Galeri_Altsayfa.class).putExtra("baslik", "?"));
		// An unknown gallery title gives a pager adapter with no pages.
		assertEquals(0, ((ViewPager) host.view("pager")).getAdapter().getCount());
	}
}
