/*
 * Builds the social media list. onCreate fills the header, then fills two parallel lists from
 * string resources in the same order: arr_info_name with the three display names and arr_url with
 * their addresses. An inline ArrayAdapter shows the names. A row click starts Internet with the
 * name in "baslik" and the address in "url", both taken from the same position.
 */
package com.valviren.android.ClubHotelSera;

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
 * Lists the hotel's social media pages; a row opens its page in Internet.
 */
public class Sosyal_Medya_Liste extends BaseActivity {

	DilAyarla dilAyarla = new DilAyarla();
	ButtonTextFontSet btfs = new ButtonTextFontSet();
	/**
	 * Parallel to arr_info_name: entry n here belongs to entry n there, so both lists must be
	 * added to in step.
	 */
	ArrayList<String> arr_info_name = new ArrayList<String>();
	ArrayList<String> arr_url = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dilAyarla.dil(ctx);

		setContentView(R.layout.activity_sosyal_medya);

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
		tv_header.setText(getResources().getString(R.string.sosyal_medya).toUpperCase(getLocale()));

		TextView tv_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu);
		if (weatherTemperature != null)
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " °C");

		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		// This order is the row order, so Twitter at index 0 pairs with twitter_url at index 0.
		arr_info_name.add(getResources().getString(R.string.twitter));
		arr_info_name.add(getResources().getString(R.string.facebook));
		arr_info_name.add(getResources().getString(R.string.instagram));
		arr_url.add(getResources().getString(R.string.twitter_url));
		arr_url.add(getResources().getString(R.string.facebook_url));
		arr_url.add(getResources().getString(R.string.instagram_url));

		ListView listView1 = (ListView)findViewById(R.id.lv_sosyal_medya);
		// Subclassed inline to set the light font on each row's TextView.
		listView1.setAdapter(new ArrayAdapter<String>(this, R.layout.listview_text_adaptor, arr_info_name) {
			@Override
			public View getView(int position, View ConvertView, ViewGroup parent) {
				View row = ConvertView;
				// A row is inflated only when the list has none to recycle; a reused row just gets
				// its font and text set again.
				if (row == null)
					row = getLayoutInflater().inflate(R.layout.listview_text_adaptor, parent, false);
				TextView tvInfoName = (TextView)row.findViewById(R.id.tv_info_name);
				btfs.setTFLight(tvInfoName, getApplicationContext());
				tvInfoName.setText(arr_info_name.get(position));
				return row;
			}
		});

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle b = new Bundle();
				// Example: clicking row 1 sends the facebook title and facebook_url.
				b.putString("baslik", arr_info_name.get(position));
				b.putString("url", arr_url.get(position));
				Intent i = new Intent();
				i.setClass(Sosyal_Medya_Liste.this, Internet.class);
				i.putExtras(b);
				startActivity(i);
			}
		});
	}
}
