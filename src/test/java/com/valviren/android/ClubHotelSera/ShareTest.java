/*
 * Opens the nearest café's detail in Turkish from a set device fix, and setUp taps share, so each
 * test starts at the share choice dialog. Both choices are expected to carry MESSAGE; Facebook
 * puts the POI name on a line of its own before it. The server runs for each test and is stopped
 * afterwards.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.valviren.android.ClubHotelSera.host.Host;
import com.valviren.android.ClubHotelSera.host.ShadowParentActivity;
import com.valviren.android.ClubHotelSera.host.ShadowRealTabHost;
import com.valviren.android.ClubHotelSera.host.ShadowSdkSandboxActivityAuthority;
import com.valviren.android.ClubHotelSera.yardimcilar.PrepareRequestTokenActivity;
import com.valviren.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 10: sharing a POI on Facebook or Twitter, whose sign-in stand-ins never sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSdkSandboxActivityAuthority.class, ShadowRealTabHost.class,
		ShadowRealTabHost.ShadowRealTabSpec.class, ShadowParentActivity.class})
public class ShareTest {
	// The text both share choices are expected to show.
	static final String MESSAGE = "@Kahve Durağı Lara Caddesi Deniz Sokak 3 Antalya / Muratpaşa; Otel";
	Host host = new Host(false);

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		host.savedLanguage("TR");
		host.deviceFix(36.8500, 30.8050);
		host.launch();
		host.row(6);
		host.row(0);
		host.row(1);
		assertTrue(host.row(0) instanceof PoiDetay);
		host.click("btn_paylas");
	}

	@After
	public void tearDown() {
		ReplacementServer.stop();
		host.close();
	}

	@Test
	public void facebookShowsItsDialogWithTheMessage() {
		// Item 0 of the share dialog is Facebook, and item 1 is Twitter.
		host.dialogItem(0);
		assertEquals("Kahve Durağı\n" + MESSAGE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void twitterOffersToShareAndGoingOnOpensTheSignInWithTheMessage() {
		host.dialogItem(1);
		assertEquals(MESSAGE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The positive button opens PrepareRequestTokenActivity, which receives the message as the
		// tweet_msg extra.
		assertTrue(host.dialogButton(AlertDialog.BUTTON_POSITIVE) instanceof PrepareRequestTokenActivity);
		assertEquals(MESSAGE, host.current.getIntent().getStringExtra("tweet_msg"));
	}
}
