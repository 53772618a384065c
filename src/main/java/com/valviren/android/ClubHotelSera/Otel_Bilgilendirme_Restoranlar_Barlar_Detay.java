/*
 * Shows one venue. The title arrives in the "baslik" extra and fills the upper-cased header. It is
 * also looked up in a fixed table of name and text string pairs to choose the body text. The
 * extras must carry a non-null "baslik".
 */
package com.valviren.android.ClubHotelSera;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

/**
 * One bar or restaurant: its name in the header and its text below. A name with no text leaves
 * the text empty.
 */
public class Otel_Bilgilendirme_Restoranlar_Barlar_Detay extends BaseActivity {

	DilAyarla dilAyarla = new DilAyarla();
	ButtonTextFontSet btfs;
	String baslik;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dilAyarla.dil(ctx);

		setContentView(R.layout.activity_restoranlar_barlar_detay);

		ImageButton btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});

		baslik = getIntent().getExtras().getString("baslik");

		String time = GetCurrentTime();
		TextView tv_time = (TextView)findViewById(R.id.txt_time);
		if (time != null && !time.equals(""))
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);

		TextView tv_header = (TextView)findViewById(R.id.txt_header);
		tv_header.setText(baslik.toUpperCase(getLocale()));

		TextView tv_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu);
		if (weatherTemperature != null)
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " °C");

		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		// Each pair is a venue name and its text. The match is on the name as resolved from the
		// current resources, so the caller must pass that exact string.
		int[][] mekanlar = {
				{R.string.bar_lobi, R.string.bar_lobi_icerik},
				{R.string.bar_garden, R.string.bar_garden_icerik},
				{R.string.bar_perge_plaj, R.string.bar_perge_plaj_icerik},
				{R.string.bar_disco, R.string.bar_disco_icerik},
				{R.string.bar_cafe_keyif, R.string.bar_cafe_keyif_icerik},
				{R.string.bar_lounge, R.string.bar_lounge_icerik},
				{R.string.restaurant_royal, R.string.restaurant_royal_icerik},
				{R.string.restaurant_garden_89, R.string.restaurant_garden_89_icerik},
				{R.string.restaurant_attelia_pool_snack, R.string.restaurant_attelia_pool_snack_icerik},
				{R.string.restaurant_mongolian, R.string.restaurant_mongolian_icerik},
				{R.string.restaurant_italian, R.string.restaurant_italian_icerik},
				{R.string.restaurant_bistro_royal, R.string.restaurant_bistro_royal_icerik}};

		TextView tv_detay = (TextView)findViewById(R.id.tv_restoran_bar_detay);
		btfs.setTFLight(tv_detay, getApplicationContext());
		// Every pair is checked with no break, so if two names resolved to the same string, the
		// later pair's text would win. Example: a title equal to the bar_disco string sets
		// bar_disco_icerik, and a title with no match leaves the layout's text.
		for (int[] mekan : mekanlar)
			if (baslik.equals(getResources().getString(mekan[0])))
				tv_detay.setText(getResources().getString(mekan[1]));
	}
}
