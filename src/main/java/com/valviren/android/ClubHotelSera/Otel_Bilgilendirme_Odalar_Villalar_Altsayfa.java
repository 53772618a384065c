/*
 * Lists room types or suites, chosen by the "baslik" title received from the previous screen, and
 * opens Webview_Detay with the tapped entry's title under "baslik". onCreate reads the extra first
 * because the header, FillInList and the click handler all compare baslik with the localized
 * odalar and suitler strings. The clock and temperature labels work as on the gallery screen: set
 * on create and resume, then refreshed by a receiver registered in onResume and removed in
 * onPause.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;

import java.util.ArrayList;

public class Otel_Bilgilendirme_Odalar_Villalar_Altsayfa extends BaseActivity {

	// CUSTOM SLIDING MENU
	ImageButton btnSlide;

	// FONTS
	ButtonTextFontSet btfs;

	// TIME
	static IntentFilter s_intentFilter;

	static {
		s_intentFilter = new IntentFilter();
		s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
		s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}

	// VARIABLES
	Bundle b = new Bundle();
	/**
	 * The title that selects which list is shown; while it is empty, FillInList adds nothing.
	 */
	String baslik = "";
	ArrayList<String> arr_name = new ArrayList<String>();

	/**
	 * Set on each click to the title passed on to Webview_Detay.
	 */
	String alt_baslik = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otel_bilgilendirme_odalar_villalar_altsayfa);

		btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});

		b = getIntent().getExtras();
		// Must be read before the header, FillInList and click handling, since all three depend on
		// it.
		baslik = b.getString("baslik");

		// TIME
		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}

		// HEADER
		TextView tv_header = (TextView) findViewById(R.id.txt_header);
		// Uppercasing with getLocale makes case rules follow the app locale, which matters for the
		// Turkish dotted and dotless i.
		tv_header.setText(baslik.toUpperCase(getLocale()));

		// SET INITIAL FONTS
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());

		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);
		if(weatherTemperature!=null) {
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " \u00B0C");
		}
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		// Runs after baslik is known; the adapter then wraps arr_name, so the row count is six,
		// three or zero.
		FillInList();
		ListView listView1 = (ListView) findViewById(R.id.lv_odalar_villalar_altsayfa);
		MyCustomAdapter adapter = new MyCustomAdapter(this, R.layout.activity_otel_bilgilendirme_odalar_villalar_altsayfa, arr_name);
		listView1.setAdapter(adapter);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				//Start sub page with clicked item title
				Intent i = new Intent();
				i.setClass(Otel_Bilgilendirme_Odalar_Villalar_Altsayfa.this, Webview_Detay.class);

				// Positions follow the order FillInList adds entries, so alt_baslik equals the
				// tapped row's text; for example, under odalar position 3 gives
				// oda_elegance_aile_standart, the fourth entry added.
				if(baslik.equals(getResources().getString(R.string.odalar))){
					if (position == 0) {
						alt_baslik = getResources().getString(R.string.oda_elegance_bina_standart);
					}
					else if (position == 1) {
						alt_baslik = getResources().getString(R.string.oda_club_bina_standart);
					}
					else if (position == 2) {
						alt_baslik = getResources().getString(R.string.oda_park_bina_standart);
					}
					else if (position == 3) {
						alt_baslik = getResources().getString(R.string.oda_elegance_aile_standart);
					}
					else if (position == 4) {
						alt_baslik = getResources().getString(R.string.oda_club_bina_aile);
					}
					else if (position == 5) {
						alt_baslik = getResources().getString(R.string.oda_park_bina_aile);
					}
				}
				else if(baslik.equals(getResources().getString(R.string.suitler))){
					if (position == 0) {
						alt_baslik = getResources().getString(R.string.suit_deluxe);
					}
					else if (position == 1) {
						alt_baslik = getResources().getString(R.string.suit_superior);
					}
					else if (position == 2) {
						alt_baslik = getResources().getString(R.string.suit_ottoman_palace);
					}
				}

				// This local Bundle hides the field b inside the listener; only alt_baslik is put
				// in it.
				Bundle b = new Bundle();
				b.putString("baslik", alt_baslik);
				i.putExtras(b);

				startActivity(i);
			}
		});
	}

	public void FillInList() {

		// Clearing first makes a repeated call rebuild the list instead of appending duplicates.
		arr_name.clear();

		// A title matching neither odalar nor suitler leaves the list empty, so the ListView shows
		// no rows and no clicks can happen.
		if(!baslik.equals("")) {
			if (baslik.equals(getResources().getString(R.string.odalar))) {
				arr_name.add(getResources().getString(R.string.oda_elegance_bina_standart));
				arr_name.add(getResources().getString(R.string.oda_club_bina_standart));
				arr_name.add(getResources().getString(R.string.oda_park_bina_standart));
				arr_name.add(getResources().getString(R.string.oda_elegance_aile_standart));
				arr_name.add(getResources().getString(R.string.oda_club_bina_aile));
				arr_name.add(getResources().getString(R.string.oda_park_bina_aile));
			} else if (baslik.equals(getResources().getString(R.string.suitler))) {
				arr_name.add(getResources().getString(R.string.suit_deluxe));
				arr_name.add(getResources().getString(R.string.suit_superior));
				arr_name.add(getResources().getString(R.string.suit_ottoman_palace));
			}
		}
	}

	// Adapter for filling in the list
	public class MyCustomAdapter extends ArrayAdapter<String> {

		public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View ConvertView, ViewGroup parent) {

			View row = ConvertView;
			if (row == null) {
				LayoutInflater inflater = getLayoutInflater();
				// Rows use a text-only layout; unlike the gallery adapter, no image is loaded.
				row = inflater.inflate(R.layout.listview_text_transparent_adapter, parent, false);
			}

			TextView tvInfoName = (TextView) row.findViewById(R.id.tv_info_name);
			// The font is set on every bind, so recycled rows also get the regular typeface.
			btfs = new ButtonTextFontSet();
			btfs.setTFRegular(tvInfoName, getApplicationContext());
			tvInfoName.setText(arr_name.get(position));

			return row;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}

		// Paired with the removal in onPause so the receiver runs only while this screen is in the
		// foreground.
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so this
		// must stay matched with onResume.
		unregisterReceiver(m_timeChangedReceiver);
	}

	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Repeats the filter's action check; each match rebuilds the clock text the same way
			// onResume does.
			if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK)) {
				String time = GetCurrentTime();
				TextView tv_time = (TextView) findViewById(R.id.txt_time);
				if (time != null && !time.equals("")) {
					tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
				}
			}
		}
	};
}
