/*
 * Sets up a sliding side menu for the screens that extend this class. onCreate attaches the menu
 * layout behind the content, styles the menu labels and wires each menu row to start another
 * screen. Rows whose target needs the network first call Internet_Baglantisi_Kontrol, and they
 * start nothing when it returns false. The class also gives subclasses three helpers: a
 * zero-padded 24-hour clock string, a click counter shared across the process, and a Locale picked
 * from the language code held by its DilAyarla instance.
 */
package com.valviren.android.ClubHotelSera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

import java.util.Calendar;
import java.util.Locale;

public class BaseTabActivity extends SlidingActivity {

	Context ctx;
	/**
	 * Static, so every instance in the process shares one count, and the count survives when an
	 * activity is recreated; only CountArtirma changes it.
	 */
	static int tiklanma = 0;
	
	/**
	 * getLocale reads dilsecimi from this same instance, which onCreate passes to dil(ctx).
	 */
	DilAyarla dilAyarla = new DilAyarla();
	
	LinearLayout btn_ana_menu,
				btn_otel_bilgilendirme,
				btn_concierge,
				btn_spa_wellness,
				btn_gazete_medya,
				btn_internet,
				btn_anket_sikayet,
				btn_akilli_sehir_rehberi,
				btn_otel_servis_hizmetleri,
				btn_sosyal_medya,
				btn_ayarlar;
	
	TextView tv_menu,
			tv_ana_menu,
			tv_otel_bilgilendirme,
			tv_concierge,
			tv_spa_wellness,
			tv_gazete_medya,
			tv_internet,
			tv_anket_sikayet,
			tv_akilli_sehir_rehberi,
			tv_sosyal_medya,
			tv_ayarlar;
	
	ButtonTextFontSet btfs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ctx = this;
		
		// Runs before any layout is attached or any resource text is read by this method.
		dilAyarla.dil(ctx);
		
		// The menu layout has to be attached before the findViewById lookups below. If an id is
		// not found, the field stays null and the setOnClickListener call on it crashes.
		setBehindContentView(R.layout.sliding_menu);
		
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		// The behind offset is the width of content left showing when the menu is open. It is read
		// from a dimension resource rather than given as fixed pixels.
		sm.setBehindOffsetRes(R.dimen.actionbar_home_width);
		
		tv_menu = (TextView)findViewById(R.id.tv_menu);
		tv_ana_menu = (TextView)findViewById(R.id.tv_ana_menu);
		tv_otel_bilgilendirme = (TextView)findViewById(R.id.tv_otel_bilgilendirme);
		tv_concierge = (TextView)findViewById(R.id.tv_concierge);
		tv_spa_wellness = (TextView)findViewById(R.id.tv_spa_wellness);
		tv_gazete_medya = (TextView)findViewById(R.id.tv_gazete_medya);
		tv_internet = (TextView)findViewById(R.id.tv_internet);
		tv_anket_sikayet = (TextView)findViewById(R.id.tv_anket_sikayet);
		tv_akilli_sehir_rehberi = (TextView)findViewById(R.id.tv_akilli_sehir_rehberi);
		tv_sosyal_medya = (TextView)findViewById(R.id.tv_sosyal_medya);
		tv_ayarlar = (TextView)findViewById(R.id.tv_ayarlar);

		// Each of the eleven labels found above goes through setTFRegular with the application
		// context.
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_menu, getApplicationContext());
		btfs.setTFRegular(tv_ana_menu, getApplicationContext());
		btfs.setTFRegular(tv_otel_bilgilendirme, getApplicationContext());
		btfs.setTFRegular(tv_concierge, getApplicationContext());
		btfs.setTFRegular(tv_spa_wellness, getApplicationContext());
		btfs.setTFRegular(tv_gazete_medya, getApplicationContext());
		btfs.setTFRegular(tv_internet, getApplicationContext());
		btfs.setTFRegular(tv_anket_sikayet, getApplicationContext());
		btfs.setTFRegular(tv_akilli_sehir_rehberi, getApplicationContext());
		btfs.setTFRegular(tv_sosyal_medya, getApplicationContext());
		btfs.setTFRegular(tv_ayarlar, getApplicationContext());
		
		btn_ana_menu = (LinearLayout)findViewById(R.id.btn_ana_menu);
		btn_ana_menu.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(ctx, Anasayfa.class);
				// CLEAR_TOP with SINGLE_TOP: if Anasayfa is already in the task, every activity
				// above it is finished. That existing instance then receives the intent in
				// onNewIntent instead of being recreated.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP 
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			}
		});
		
		btn_otel_bilgilendirme = (LinearLayout)findViewById(R.id.btn_otel_bilgilendirme);
		btn_otel_bilgilendirme.setOnClickListener(new View.OnClickListener() {		
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(ctx, Otel_Bilgilendirme_Anasayfa.class);
				// Only CLEAR_TOP, here and in the rows below. Activities above an existing
				// instance are closed, and with the standard launch mode that instance is also
				// finished and created anew.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		btn_concierge = (LinearLayout)findViewById(R.id.btn_concierge);
		btn_concierge.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(ctx, Concierge.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		btn_spa_wellness = (LinearLayout)findViewById(R.id.btn_spa_wellness);
		btn_spa_wellness.setOnClickListener(new View.OnClickListener() {							
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(ctx, Spa_Wellness.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		btn_gazete_medya = (LinearLayout)findViewById(R.id.btn_gazete_medya);
		btn_gazete_medya.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(ctx, Gazete_Liste.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);				
			}
		});
		
		btn_internet = (LinearLayout)findViewById(R.id.btn_internet);
		btn_internet.setOnClickListener(new View.OnClickListener() {							
			@Override
			public void onClick(View v) {
				// Passes true as the second argument. When the check returns false, nothing is
				// started and the menu stays as it is.
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				if (ibk.Internet_Balantisi_Kontrol(BaseTabActivity.this, true))
				{
					Intent i = new Intent();
					Bundle b = new Bundle();
					// Internet receives a title under baslik and an address under url. The survey
					// row below starts the same screen, differing only in which string resources
					// it passes.
					b.putString("baslik", getResources().getString(R.string.internet));
					b.putString("url", getResources().getString(R.string.internet_url));
					i.setClass(ctx, Internet.class);
					i.putExtras(b);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			}
		});
		
		btn_anket_sikayet = (LinearLayout)findViewById(R.id.btn_anket_sikayet);
		btn_anket_sikayet.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				if (ibk.Internet_Balantisi_Kontrol(BaseTabActivity.this, true))
				{
					Intent i = new Intent();
					Bundle b = new Bundle();
					b.putString("baslik", getResources().getString(R.string.anket_sikayet));
					b.putString("url", getResources().getString(R.string.anket_url));
					i.setClass(ctx, Internet.class);
					i.putExtras(b);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			}
		});
		
		btn_akilli_sehir_rehberi = (LinearLayout)findViewById(R.id.btn_akilli_sehir_rehberi);
		btn_akilli_sehir_rehberi.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				if (ibk.Internet_Balantisi_Kontrol(BaseTabActivity.this, true))
				{
					Intent i = new Intent();					
					i.setClass(ctx, Sehir_Rehberi_AnaKategoriler.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			}
		});
		
		btn_sosyal_medya = (LinearLayout)findViewById(R.id.btn_sosyal_medya);
		btn_sosyal_medya.setOnClickListener(new View.OnClickListener() {							
			@Override
			public void onClick(View v) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				if (ibk.Internet_Balantisi_Kontrol(BaseTabActivity.this, true))
				{
					Intent i = new Intent();					
					i.setClass(ctx, Sosyal_Medya_Liste.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			}
		});
		
		btn_ayarlar = (LinearLayout)findViewById(R.id.btn_ayarlar);
		btn_ayarlar.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();				
				i.setClass(ctx, IlkAyarlar.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
	}
	
	/**
	 * Reads the device's current local time and pads both fields to two digits in 24-hour form.
	 * For example, 9:05 in the morning gives "09:05" and 9:30 in the evening gives "21:30".
	 */
	public String GetCurrentTime() {
	    
		final Calendar c = Calendar.getInstance();
	    int hour = c.get(Calendar.HOUR_OF_DAY);
	    int minute = c.get(Calendar.MINUTE);
	    String time = String.format("%02d", hour) + ":" + String.format("%02d", minute);

	    return time;
	}
	
	/**
	 * Increments the shared counter and returns the new value, so the first call in a process
	 * returns 1. Past Integer.MAX_VALUE the counter wraps to a negative number.
	 */
	public static int CountArtirma()
	{
		tiklanma++;
		
		return tiklanma;
	}
	
	/**
	 * Maps the upper-case codes TR, EN, DE and RU to locales with the matching lower-case language
	 * code. Any other value, including a lower-case "tr", falls back to Turkish. The choice
	 * affects case mapping: under tr, toUpperCase turns i into İ, while under en it gives I.
	 */
	public Locale getLocale() {
		Locale l;
		
		String dil_secilen = dilAyarla.dilsecimi;
		
		if(dil_secilen.equals("TR"))
		{
			l = new Locale("tr");
		}
		else if(dil_secilen.equals("EN"))
		{
			l = new Locale("en");
		}
		else if(dil_secilen.equals("DE"))
		{
			l = new Locale("de");
		}
		else if(dil_secilen.equals("RU"))
		{
			l = new Locale("ru");
		}
		else
		{
			l = new Locale("tr");
		}
		
		return l;
	}
	
	/**
	 * onDestroy, onResume and onKeyDown only call the superclass, so every key, including back,
	 * gets the sliding activity's default handling.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {		
		
		super.onResume();
		
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
				
		return super.onKeyDown(keyCode, event);
	}
}
