/*
 * Gives map screens the same sliding side menu as BaseActivity, built on SlidingMapActivity.
 * onCreate attaches sliding_menu behind the content, styles its labels, and wires each row to
 * start one screen with FLAG_ACTIVITY_CLEAR_TOP, checking connectivity first for rows that load
 * online content. Unlike BaseActivity, the SlidingMenu is only a local in onCreate, and the
 * main-menu row does not close the menu afterwards. getLanguage and getLocale read the DilAyarla
 * instance prepared at the start of onCreate. The static click counter belongs to this class
 * alone.
 */
package com.valviren.android.ClubHotelSera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingMapActivity;

import java.util.Calendar;
import java.util.Locale;

public class BaseMapActivity extends SlidingMapActivity {
		
	/**
	 * The activity itself, captured so the anonymous listeners below can use it as the source
	 * context of each Intent.
	 */
	Context ctx;
	TextView tv_ana_menu,tv_otel_bilgilendirme,tv_concierge,tv_gazete_medya,tv_spa_wellness,tv_internet,
	tv_anket_sikayet,tv_akilli_sehir_rehberi,tv_sosyal_medya,tv_ayarlar,tv_menu;
	ButtonTextFontSet btfs;
	LinearLayout btn_spa_wellness,btn_otel_bilgilendirme,btn_concierge,btn_otel_servis_hizmetleri,
	btn_ana_menu,btn_gazete_medya,btn_internet,btn_anket_sikayet,btn_akilli_sehir_rehberi,btn_sosyal_medya,btn_ayarlar;
	/**
	 * Static and separate from BaseActivity.tiklanma, so map screens and the other screens keep
	 * independent counts.
	 */
	static int tiklanma=0;
	DilAyarla dilAyarla = new DilAyarla();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		ctx=this;
		
		// Runs before the menu layout is attached, so its effect is in place before any menu view
		// is looked up or styled.
		dilAyarla.dil(ctx);	
		setBehindContentView(R.layout.sliding_menu);
		// Only a local here: once the shadow and offset are set, no later code in this class needs
		// the menu reference.
		SlidingMenu sm =getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.actionbar_home_width);
		
		// Each id must exist in this activity's layouts. Otherwise findViewById returns null and
		// the font or listener call below throws a NullPointerException.
		tv_menu=(TextView)findViewById(R.id.tv_menu);
		tv_ana_menu=(TextView)findViewById(R.id.tv_ana_menu);
		tv_otel_bilgilendirme=(TextView)findViewById(R.id.tv_otel_bilgilendirme);
		tv_concierge=(TextView)findViewById(R.id.tv_concierge);
		tv_spa_wellness=(TextView)findViewById(R.id.tv_spa_wellness);
		tv_gazete_medya=(TextView)findViewById(R.id.tv_gazete_medya);
		tv_internet=(TextView)findViewById(R.id.tv_internet);
		tv_anket_sikayet=(TextView)findViewById(R.id.tv_anket_sikayet);
		tv_akilli_sehir_rehberi=(TextView)findViewById(R.id.tv_akilli_sehir_rehberi);
		tv_sosyal_medya=(TextView)findViewById(R.id.tv_sosyal_medya);
		tv_ayarlar=(TextView)findViewById(R.id.tv_ayarlar);
		
		btfs=new ButtonTextFontSet();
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
		
		btn_ana_menu=(LinearLayout)findViewById(R.id.btn_ana_menu);
		btn_ana_menu.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Intent i=new Intent();
				i.setClass(ctx, Anasayfa.class);
				// CLEAR_TOP plus SINGLE_TOP reuses an existing main page through onNewIntent and
				// finishes the activities above it. Unlike BaseActivity, the menu is not toggled
				// closed afterwards.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				
			}
		});	
		
		btn_otel_bilgilendirme=(LinearLayout)findViewById(R.id.btn_otel_bilgilendirme);
		btn_otel_bilgilendirme.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				
				
				Intent i=new Intent();
				i.setClass(ctx, Otel_Bilgilendirme_Anasayfa.class);
				// With CLEAR_TOP alone, an existing instance of the target is finished and
				// recreated with this intent after the activities above it are cleared.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
		
		btn_concierge=(LinearLayout)findViewById(R.id.btn_concierge);
		btn_concierge.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				
				
				Intent i=new Intent();
				i.setClass(ctx, Concierge.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
		
		btn_spa_wellness=(LinearLayout)findViewById(R.id.btn_spa_wellness);
		btn_spa_wellness.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Intent i=new Intent();
				i.setClass(ctx, Spa_Wellness.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
		
		btn_gazete_medya=(LinearLayout)findViewById(R.id.btn_gazete_medya);
		btn_gazete_medya.setOnClickListener(new View.OnClickListener() {			
			
			public void onClick(View v) {
				Intent i=new Intent();
				i.setClass(ctx, Gazete_Liste.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
		btn_internet=(LinearLayout)findViewById(R.id.btn_internet);
		btn_internet.setOnClickListener(new View.OnClickListener() {
			
		
			public void onClick(View v) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				
				// The outer map activity is passed with true as the second argument. When the
				// check returns false, nothing is started.
				if(ibk.Internet_Balantisi_Kontrol(BaseMapActivity.this, true)){
					Intent i=new Intent();
					// The same Internet screen serves this row and the survey row; only the baslik
					// and url extras, read from string resources, differ.
					Bundle b=new Bundle();
					b.putString("baslik",getResources().getString(R.string.internet));
					b.putString("url",getResources().getString(R.string.internet_url));
					i.setClass(ctx, Internet.class);
					i.putExtras(b);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				
			}
		});
		
		
		btn_anket_sikayet=(LinearLayout)findViewById(R.id.btn_anket_sikayet);
		btn_anket_sikayet.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				
				if(ibk.Internet_Balantisi_Kontrol(BaseMapActivity.this, true)){
					Intent i=new Intent();
					Bundle b=new Bundle();
					b.putString("baslik",getResources().getString(R.string.anket_sikayet));
					b.putString("url",getResources().getString(R.string.anket_url));
					i.setClass(ctx, Internet.class);
					i.putExtras(b);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				
			}
		});
		
		btn_akilli_sehir_rehberi=(LinearLayout)findViewById(R.id.btn_akilli_sehir_rehberi);
		btn_akilli_sehir_rehberi.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				
				// The city guide needs the same connectivity check but is started without any
				// extras.
				if(ibk.Internet_Balantisi_Kontrol(BaseMapActivity.this, true)){
					
					
					Intent i=new Intent();
					i.setClass(ctx, Sehir_Rehberi_AnaKategoriler.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			}
		});
		
		btn_sosyal_medya=(LinearLayout)findViewById(R.id.btn_sosyal_medya);
		btn_sosyal_medya.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				
				
				if(ibk.Internet_Balantisi_Kontrol(BaseMapActivity.this, true)){
					Intent i=new Intent();
					i.setClass(ctx, Sosyal_Medya_Liste.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					
				}
			}
		});
		
		
		
		btn_ayarlar=(LinearLayout)findViewById(R.id.btn_ayarlar);
		btn_ayarlar.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				
				Intent i=new Intent();
				i.setClass(ctx, IlkAyarlar.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	/**
	 * Hours come from HOUR_OF_DAY, from 0 to 23, and both parts are padded to two digits, so 7:03
	 * in the morning becomes "07:03" and 23:45 stays "23:45".
	 */
	public String GetCurrentTime(){
		   Calendar c = Calendar.getInstance(); 
		   int hour = c.get(Calendar.HOUR_OF_DAY);
		   int minute = c.get(Calendar.MINUTE);
		 String time=String.format("%02d", hour) + ":"
						+ String.format("%02d", minute);
		return time;
		}
	  /**
	   * Adds one before returning, so the first call in a process yields 1; every map screen
	   * shares this one count.
	   */
	  public static  int CountArtirma(){
			tiklanma=tiklanma+1;
			return tiklanma;
			       
			      } 
	 /**
	  * Reads the code stored in the DilAyarla instance prepared in onCreate and logs it at error
	  * level under the tag "dil" each time.
	  */
	 public String getLanguage(){
			String dil_secilen = dilAyarla.dilsecimi;
			Log.e("dil", dil_secilen);
			return dil_secilen;
		}
		
		/**
		 * Exact, case-sensitive matching: "DE" gives the language-only Locale "de", but "de" or
		 * any unlisted code gives "tr", just as "TR" does.
		 */
		public java.util.Locale getLocale(){
		
			String dil_secilen = dilAyarla.dilsecimi;
			java.util.Locale l;
			if(dil_secilen.equals("TR")){
				l = new Locale( "tr" );
			}
			else if(dil_secilen.equals("EN")){
				l = new Locale( "en" );
			}
			
			else if(dil_secilen.equals("DE")){
				l = new Locale( "de" );
			}
			else if(dil_secilen.equals("RU")){
				l = new Locale( "ru" );
			}
			
			else{
				l = new Locale( "tr" );
			}
			return l;
		}
		
		/**
		 * Every key goes straight to the base class; this override adds no handling of its own.
		 */
		@Override
	    public boolean onKeyDown(final int keyCode,
	                             final KeyEvent event) {
	    	
	        return super.onKeyDown(keyCode, event);
	    }
	/**
	 * MapActivity requires this method; returning false reports that the map is not showing a
	 * route.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}
	
	
	
}
