/*
 * Opens the concierge and spa screens in Turkish. It checks the group and child counts of their
 * expandable lists and the pages and pictures their entries open. A picture is compared by the
 * colour of its centre pixel, decoded from the asset JPEG or from the empty_drawable resource.
 * Native graphics mode gives decoded bitmaps real pixels to compare. The last test starts the
 * detail screens directly, with values that no list produces.
 */
package com.valviren.android.ClubHotelSera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 5 and 6: animation and concierge with the weekly activities, and spa and wellness.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConciergeSpaTest {
	Host host = new Host(false);

	@Before
	public void setUp() {
		host.savedLanguage("TR");
		host.launch();
	}

	@After
	public void tearDown() {
		host.close();
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	/** The colour in the middle of the picture an ImageView shows. */
	private int picture(String id) {
		// The casts assume the ImageView holds a BitmapDrawable.
		Bitmap b = ((BitmapDrawable) ((ImageView) host.view(id)).getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private int asset(String name) throws Exception {
		// Reads the asset from the drawable/ folder, adding the .jpg suffix.
		Bitmap b = BitmapFactory.decodeStream(host.app.getAssets().open("drawable/" + name + ".jpg"));
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private int emptyPicture() {
		Bitmap b = BitmapFactory.decodeResource(host.app.getResources(), R.drawable.empty_drawable);
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	@Test
	public void weeklyActivitiesShowSevenDaysAndAnEntryOpensItsPageWithDayTimeAndPicture() throws Exception {
		assertTrue(host.row(1) instanceof Concierge);
		assertTrue(host.row(0) instanceof Concierge_Gunluk_Aktiviteler_Anasayfa);
		ExpandableListView days = (ExpandableListView) host.view("lv_gunluk_aktiviteler");
		// Seven day groups. Group 2 has two entries, and its second entry opens the evening page
		// with that day's picture.
		assertEquals(7, days.getExpandableListAdapter().getGroupCount());
		assertEquals(2, days.getExpandableListAdapter().getChildrenCount(2));
		assertTrue(host.child(2, 1) instanceof Webview_Etkinlik_Detay);
		assertEquals("ÇARŞAMBA AKŞAM", text("txt_header"));
		assertEquals(asset("carsamba_aksam"), picture("img_etkinlik_detay"));
	}

	@Test
	public void kidsClubBabysittingAndBabyCotOpenTheirPages() {
		host.row(1);
		// Each pair holds a concierge row and the string its page must start with. back returns to
		// the list before the next row.
		int[][] rows = {{1, R.string.cocuk_kulubu_icerik}, {2, R.string.otel_bebek_bakiciligi}, {3, R.string.otel_bebek_yatagi}};
		for (int[] row : rows) {
			assertTrue(host.row(row[0]) instanceof Webview_Detay);
			String page = shadowOf((WebView) host.view("wv_webview_detay")).getLastLoadData().data;
			assertTrue(page.startsWith(host.app.getString(row[1])));
			host.back();
		}
	}

	@Test
	public void spaShowsSevenGroupsAndATreatmentOpensItsPictureAndTitle() throws Exception {
		assertTrue(host.row(2) instanceof Spa_Wellness);
		ExpandableListView groups = (ExpandableListView) host.view("lv_spa_wellness");
		// The expected child count of each spa group, in group order.
		int[] counts = {4, 15, 3, 5, 11, 8, 5};
		assertEquals(counts.length, groups.getExpandableListAdapter().getGroupCount());
		for (int g = 0; g < counts.length; g++)
			assertEquals(counts[g], groups.getExpandableListAdapter().getChildrenCount(g));
		// Group 1, child 3 opens the sports massage page with the img_genel_spa_5 picture.
		assertTrue(host.child(1, 3) instanceof Spa_Wellness_detay);
		assertEquals("SPOR MASAJİ", text("txt_header"));
		assertEquals(asset("img_genel_spa_5"), picture("img_etkinlik_detay"));
	}

	@Test
	public void anUnknownDayOrPositionGivesTheEmptyPicture() {
		// "?" as both day and time matches no entry, so the empty picture is shown.
		host.start(new Intent(host.app, Webview_Etkinlik_Detay.class).putExtra("etkinlik_adi", "?")
				.putExtra("etkinlik_gunu", "?").putExtra("etkinlik_zamani", "?"));
		assertEquals(emptyPicture(), picture("img_etkinlik_detay"));
		// Group position 9 lies past the seven spa groups.
		host.start(new Intent(host.app, Spa_Wellness_detay.class).putExtra("groupPosition", "9")
				.putExtra("childPosition", "0").putExtra("baslik", "?"));
		assertEquals(emptyPicture(), picture("img_etkinlik_detay"));
	}
}
