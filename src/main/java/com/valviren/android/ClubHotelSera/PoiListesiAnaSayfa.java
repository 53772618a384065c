/*
 * Hosts a two-tab screen for one POI category. onCreate copies "baslik", "id", "parentid" and
 * "haschild" from the extras into public static fields and resets lat and lon to 0. These fields
 * are set before the tabs are added, so the list and map activities started as children read that
 * state. A LocalActivityManager created here runs the tab activities, and onResume and onPause
 * pass the lifecycle on to it.
 */
package com.valviren.android.ClubHotelSera;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

/**
 * A sub category's points in two tabs, the list and the map. The category comes from the extras
 * and is kept in the static fields the two tabs read; lat and lon stay 0 until the list has a
 * location.
 */
@SuppressWarnings("deprecation")
public class PoiListesiAnaSayfa extends BaseTabActivity {

	/**
	 * Static, so the values outlive this screen and are overwritten by the next onCreate.
	 */
	public static String baslik, id, parentid, haschild;
	public static double lat = 0, lon = 0;

	DilAyarla dilAyarla = new DilAyarla();
	ButtonTextFontSet btfs = new ButtonTextFontSet();
	LocalActivityManager manager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dilAyarla.dil(ctx);

		Bundle b = getIntent().getExtras();
		baslik = b.getString("baslik");
		id = b.getString("id");
		parentid = b.getString("parentid");
		haschild = b.getString("haschild");
		// Reset on each entry, so a location from the previous category is not carried over.
		lat = 0;
		lon = 0;

		setContentView(R.layout.poi_listesi);

		ImageButton btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});

		String time = GetCurrentTime();
		TextView tv_time = (TextView)findViewById(R.id.txt_time);
		if (time != null && !time.equals(""))
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);

		TextView tv_header = (TextView)findViewById(R.id.txt_header);
		tv_header.setText(baslik.toUpperCase(getLocale()));

		TextView tv_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu);
		if (BaseActivity.weatherTemperature != null)
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + BaseActivity.weatherTemperature + " °C");

		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		// dispatchCreate gets the saved state so the embedded tab activities can restore theirs.
		// It must run before tabHost.setup uses the manager.
		manager = new LocalActivityManager(this, false);
		manager.dispatchCreate(savedInstanceState);

		TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
		tabHost.setup(manager);
		// The tags "liste" and "harita" identify the tabs. The first tab added is shown first.
		tabHost.addTab(tabHost.newTabSpec("liste")
				.setIndicator(sekme(R.layout.poi_listesi_list_tab, R.string.poi_listesi_list))
				.setContent(new Intent(this, TabGroupActivityPoiListesi.class)));
		tabHost.addTab(tabHost.newTabSpec("harita")
				.setIndicator(sekme(R.layout.poi_listesi_map_tab, R.string.poi_listesi_map))
				.setContent(new Intent(this, TabGroupActivityPoiListesiMap.class)));
	}

	/**
	 * A tab's label, inflated from its own layout.
	 */
	private View sekme(int layout, int yazi) {
		// Inflated with no parent, so the layout root's own layout params are not applied here.
		View tab = getLayoutInflater().inflate(layout, null);
		TextView tabLabel = (TextView)tab.findViewById(R.id.tabLabel);
		btfs.setTFRegular(tabLabel, getApplicationContext());
		tabLabel.setText(getResources().getString(yazi));
		return tab;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without these calls, the embedded tab activities would not be resumed or paused with
		// this screen.
		manager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the manager whether the child activities are going away for good.
		manager.dispatchPause(isFinishing());
	}
}
