/*
 * Checks the launch path. With no saved language the first screen is the language choice. With a
 * saved one, Splash comes first and hands over to home. There is no setUp, so each test sets the
 * language, any device fix and any network state itself before launch. The location Splash used is
 * read by reflection from its private lokasyonBulucu field.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.host.Host;
import com.valviren.android.ClubHotelSera.yardimcilar.LokasyonBulucu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Jobs 1 to 3: the start through Splash, the language choice, the home screen and its side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	Host host = new Host(false);

	@After
	public void tearDown() {
		host.close();
	}

	private LokasyonBulucu lokasyon(Splash splash) throws Exception {
		// The name must match Splash's field, or getDeclaredField throws NoSuchFieldException.
		java.lang.reflect.Field f = Splash.class.getDeclaredField("lokasyonBulucu");
		f.setAccessible(true);
		return (LokasyonBulucu) f.get(splash);
	}

	@Test
	public void firstRunAsksTheLanguageAndSavedChoiceComesBackThroughSplashToHomeInThatLanguage() {
		assertTrue(host.launch() instanceof IlkAyarlar);
		host.click("radio_en");
		// Each radio button changes the button text at once, before anything is saved.
		assertEquals("Continue", ((TextView) host.view("ilk_ayarlar_buton_yazi")).getText().toString());
		host.click("radio_tr");
		assertEquals("Devam", ((TextView) host.view("ilk_ayarlar_buton_yazi")).getText().toString());
		host.click("radio_en");
		assertTrue(host.click("btn_kaydet") instanceof Anasayfa);
		// The choice is saved as "dil" in preferences named KullaniciBilgi followed by the
		// otel_adi string.
		assertEquals("EN", host.app.getSharedPreferences("KullaniciBilgi" + host.app.getString(R.string.otel_adi),
				Context.MODE_PRIVATE).getString("dil", null));
		// The screen shown just before home is Splash, so saving goes through Splash again.
		assertTrue(host.shown.get(host.shown.size() - 2) instanceof Splash);
		assertTrue(Host.texts(host.current.getWindow().getDecorView()).contains("Hotel Information"));
	}

	@Test
	public void withoutAFixSplashWaitsForTheTimeoutAndUsesTheHotelsCoordinates() throws Exception {
		host.savedLanguage("TR");
		assertTrue(host.launch() instanceof Anasayfa);
		LokasyonBulucu lokasyon = lokasyon((Splash) host.shown.get(0));
		// With no fix, lat and lon equal enlem and boylam. A delta of 0 demands exact equality.
		assertEquals(lokasyon.enlem, lokasyon.lat, 0);
		assertEquals(lokasyon.boylam, lokasyon.lon, 0);
	}

	@Test
	public void theDevicesFixIsTheLocationSplashUses() throws Exception {
		host.savedLanguage("TR");
		host.deviceFix(36.9, 30.7);
		assertTrue(host.launch() instanceof Anasayfa);
		LokasyonBulucu lokasyon = lokasyon((Splash) host.shown.get(0));
		assertEquals(36.9, lokasyon.lat, 1e-9);
		// With a fix, lat matches it within 1e-9, and the code is SUCCESS.
		assertEquals(LokasyonBulucu.SUCCESS, lokasyon.code);
	}

	@Test
	public void homeShowsHeaderTimeAndEightRowsEachOpeningItsSection() {
		host.savedLanguage("TR");
		Anasayfa home = (Anasayfa) host.launch();
		assertEquals("OTEL", ((TextView) host.view("txt_header")).getText().toString());
		// The time reads "Yerel saat" followed by two-digit hours and minutes.
		assertTrue(((TextView) host.view("txt_time")).getText().toString().matches("Yerel saat \\d\\d:\\d\\d"));
		ListView rows = (ListView) host.view("lv_anasayfa");
		assertEquals(8, rows.getAdapter().getCount());
		// Eight rows, the last being Sosyal Medya. Row 1 opens Concierge, and home is not finished
		// by it.
		assertEquals("Sosyal Medya", rows.getAdapter().getItem(7));
		assertTrue(host.row(1) instanceof Concierge);
		assertFalse(home.isFinishing());
	}

	@Test
	public void menuButtonShowsAndHidesTheMenuAndItsSettingsOpenTheLanguageChoice() {
		host.savedLanguage("TR");
		host.launch();
		// The settings button stays hidden until the menu button is tapped, and each tap toggles
		// it.
		assertFalse(host.view("btn_ayarlar").isShown());
		host.click("btnMenuSlide");
		assertTrue(host.view("btn_ayarlar").isShown());
		host.click("btnMenuSlide");
		assertFalse(host.view("btn_ayarlar").isShown());
		host.click("btnMenuSlide");
		assertTrue(host.click("btn_ayarlar") instanceof IlkAyarlar);
	}

	@Test
	public void backOnHomeAsksToQuitAndNoKeepsTheApp() {
		host.savedLanguage("TR");
		Anasayfa home = (Anasayfa) host.launch();
		// Back on home asks with the uygulama_cikis message. The negative button leaves home
		// unfinished.
		host.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(host.app.getString(R.string.uygulama_cikis), shadowOf(dialog).getMessage().toString());
		host.dialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
	}

	@Test
	public void withoutNetworkTheInternetRowWarnsAndOpensNothing() {
		ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		host.savedLanguage("TR");
		host.launch();
		// With no network, row 4 keeps home shown, warns and starts no activity.
		assertTrue(host.row(4) instanceof Anasayfa);
		assertEquals(host.app.getString(R.string.internet_uyari_ic),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(host.app).getNextStartedActivity());
	}
}
