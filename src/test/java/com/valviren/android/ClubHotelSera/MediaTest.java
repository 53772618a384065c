/*
 * Checks the newspaper rows, the internet and survey pages, the social media rows and the
 * newspaper feeds, all in Turkish. A web screen is checked by the last URL its WebView loaded.
 * Network state is set through the ConnectivityManager shadow after the paper list opens and
 * before the next row is tapped. The feed test starts the ReplacementServer itself, and tearDown
 * stops it after every test.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.host.Host;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.valviren.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Jobs 7 and 8: newspapers with their sites and feeds, internet, survey and complaint, social media.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	Host host = new Host(false);

	@Before
	public void setUp() {
		host.savedLanguage("TR");
		host.launch();
	}

	@After
	public void tearDown() {
		ReplacementServer.stop();
		host.close();
	}

	private String loaded(String id) {
		return shadowOf((WebView) host.view(id)).getLastLoadedUrl();
	}

	private String header() {
		return ((TextView) host.view("txt_header")).getText().toString();
	}

	@Test
	public void newspapersListNinePapersAndAPaperOpensItsSite() {
		assertTrue(host.row(3) instanceof Gazete_Liste);
		// Nine papers are listed, and row 4 opens that paper's mobile site.
		assertEquals(9, ((ListView) host.view("lv_gazete_liste")).getCount());
		assertTrue(host.row(4) instanceof Gazete_Haber_Detay);
		assertEquals("http://m.sabah.com.tr/", loaded("wv_haber_detay"));
	}

	@Test
	public void internetAndSurveyOpenTheirAddresses() {
		assertTrue(host.row(4) instanceof Internet);
		// Row 4 of home opens the internet page, and row 5 opens the same Internet screen with the
		// survey address.
		assertEquals(host.app.getString(R.string.internet_url), loaded("wv_internet"));
		host.back();
		host.row(5);
		assertEquals(host.app.getString(R.string.anket_url), loaded("wv_internet"));
	}

	@Test
	public void socialMediaRowsOpenTheirPageWithTheirTitle() {
		assertTrue(host.row(7) instanceof Sosyal_Medya_Liste);
		assertEquals(3, ((ListView) host.view("lv_sosyal_medya")).getCount());
		// Row 1 of social media opens the Internet screen with the FACEBOOK header and the
		// facebook_url address.
		assertTrue(host.row(1) instanceof Internet);
		assertEquals("FACEBOOK", header());
		assertEquals(host.app.getString(R.string.facebook_url), loaded("wv_internet"));
	}

	@Test
	public void aPapersFeedListsItsHeadlinesAndAFeedThatFailsWarns() throws Exception {
		ReplacementServer.start();
		// The feed is chosen by the "haber" extra, and each start moves the test on to a new
		// screen.
		host.start(new Intent(host.app, Gazete_Haber_Liste.class).putExtra("haber", "haberturk"));
		ListView headlines = (ListView) host.view("lv_gazete_haber_liste");
		assertEquals(3, headlines.getCount());
		assertEquals("Liman yeniden açıldı", headlines.getAdapter().getItem(2));
		host.start(new Intent(host.app, Gazete_Haber_Liste.class).putExtra("haber", "sozcu"));
		headlines = (ListView) host.view("lv_gazete_haber_liste");
		assertEquals(2, headlines.getCount());
		// The sozcu feed's first headline shows "..." as its subtitle.
		assertEquals("...", ((TextView) headlines.getChildAt(0).findViewById(R.id.txt_haber_alt_baslik)).getText().toString());
		host.start(new Intent(host.app, Gazete_Haber_Liste.class).putExtra("haber", "zaman"));
		// The zaman feed fails, and the internet warning is shown.
		assertEquals(host.app.getString(R.string.internet_uyari_ic),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void onAWifiOnlyTabletAPaperOpensItsSite() {
		host.row(3);
		ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No mobile info and a connected Wi-Fi network must still count as online.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The check is called directly with the app and the current screen, to show it returns
		// true in this state.
		assertTrue(new Internet_Baglantisi_Kontrol().Internet_Balantisi_Kontrol(host.app, host.current));
		assertTrue(host.row(4) instanceof Gazete_Haber_Detay);
	}

	@Test
	public void withoutNetworkAPaperWarnsAndOpensNothing() {
		host.row(3);
		ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected mobile network, with no Wi-Fi set, makes the check fail.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		// The tap leaves the paper list shown, warns and starts no activity.
		assertTrue(host.row(0) instanceof Gazete_Liste);
		assertEquals(host.app.getString(R.string.internet_uyari_ic),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(host.app).getNextStartedActivity());
	}
}
