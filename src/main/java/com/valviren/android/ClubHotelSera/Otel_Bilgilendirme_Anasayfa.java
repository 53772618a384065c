/*
 * Builds the hotel information menu. onCreate fills the header with the local time, the title and
 * the temperature, loads nine titles from string resources into arr_info_name, and binds them to a
 * ListView through MyCustomAdapter. A row click reads the title back and picks the target screen
 * by comparing it with those same string resources. Titles that match none of the named screens go
 * to Webview_Detay.
 */
package com.valviren.android.ClubHotelSera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

import java.util.ArrayList;

/**
 * Hotel information: each row opens its own screen, the text pages through Webview_Detay with the
 * row's title in "baslik".
 */
public class Otel_Bilgilendirme_Anasayfa extends BaseActivity {

	ImageButton btnSlide;
	TextView tv_time, tv_header;
	DilAyarla dilAyarla = new DilAyarla();
	ButtonTextFontSet btfs;
	/**
	 * Row titles; the click handler reads the clicked row's title back from here.
	 */
	ArrayList<String> arr_info_name = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Called before the layout is set and before any title is read from resources.
		dilAyarla.dil(ctx);

		setContentView(R.layout.activity_otel_bilgilendirme_anasayfa);

		btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});

		btfs = new ButtonTextFontSet();

		String time = GetCurrentTime();
		tv_time = (TextView)findViewById(R.id.txt_time);
		// A null or empty time leaves the clock label as the layout defines it.
		if (time != null && !time.equals(""))
		{
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}

		tv_header = (TextView)findViewById(R.id.txt_header);
		// Upper-cased with getLocale(), so the case rules follow that locale rather than the
		// device default.
		tv_header.setText(getResources().getString(R.string.otel_bilgilendirme).toUpperCase(getLocale()));

		TextView tv_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu);
		// The temperature is shown only when known. Example: the sicaklik string, then " 24 °C".
		if (weatherTemperature != null)
		{
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " °C");
		}

		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());

		// Must run before the adapter is built, because the adapter and the click handler both
		// index into arr_info_name. It appends without clearing, so a second call would duplicate
		// every row.
		FillInList();

		ListView listView1 = (ListView)findViewById(R.id.lv_otel_bilgilendirme_anasayfa);
		listView1.setAdapter(new MyCustomAdapter(this, R.layout.listview_text_adaptor, arr_info_name));

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				String baslik = arr_info_name.get(position);
				Intent i = new Intent();
				Bundle b = new Bundle();
				b.putString("baslik", baslik);

				// Routing goes by title text, not by position, so reordering FillInList keeps each
				// target. The odalar and suitler titles both open the rooms screen, which gets the
				// clicked title in "baslik".
				if (baslik.equals(getResources().getString(R.string.gorsel_galeri)))
					i.setClass(Otel_Bilgilendirme_Anasayfa.this, Otel_Bilgilendirme_Gorsel_Galeri_Anasayfa.class);
				else if (baslik.equals(getResources().getString(R.string.odalar))
						|| baslik.equals(getResources().getString(R.string.suitler)))
					i.setClass(Otel_Bilgilendirme_Anasayfa.this, Otel_Bilgilendirme_Odalar_Villalar_Altsayfa.class);
				else if (baslik.equals(getResources().getString(R.string.restoranlar_barlar)))
					i.setClass(Otel_Bilgilendirme_Anasayfa.this, Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa.class);
				else if (baslik.equals(getResources().getString(R.string.yol_tarifi)))
					i.setClass(Otel_Bilgilendirme_Anasayfa.this, YolTarifi.class);
				else
					i.setClass(Otel_Bilgilendirme_Anasayfa.this, Webview_Detay.class);

				// Every branch, including the gallery and directions screens, gets the same
				// extras.
				i.putExtras(b);
				startActivity(i);
			}
		});
	}

	public void FillInList()
	{
		// Rows appear on screen in this order. A title added here without a matching branch above
		// opens Webview_Detay.
		arr_info_name.add(getResources().getString(R.string.otel_konumu));
		arr_info_name.add(getResources().getString(R.string.adres_iletisim));
		arr_info_name.add(getResources().getString(R.string.gorsel_galeri));
		arr_info_name.add(getResources().getString(R.string.odalar));
		arr_info_name.add(getResources().getString(R.string.suitler));
		arr_info_name.add(getResources().getString(R.string.restoranlar_barlar));
		arr_info_name.add(getResources().getString(R.string.mesafeler));
		arr_info_name.add(getResources().getString(R.string.oda_servisi));
		arr_info_name.add(getResources().getString(R.string.yol_tarifi));
	}

	public class MyCustomAdapter extends ArrayAdapter<String> {

		public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<String> xmlList) {
			super(context, textViewResourceId, xmlList);
		}

		@Override
		public View getView(int position, View ConvertView, ViewGroup parent) {
			View row = ConvertView;
			if (row == null) {
				// A row is inflated only when there is no view to reuse.
				row = getLayoutInflater().inflate(R.layout.listview_text_adaptor, parent, false);
			}
			TextView tvInfoName = (TextView)row.findViewById(R.id.tv_info_name);
			btfs.setTFLight(tvInfoName, getApplicationContext());
			// Reads the shared list directly. It is the same list passed to super, so getCount and
			// position agree.
			tvInfoName.setText(arr_info_name.get(position));
			return row;
		}
	}
}
