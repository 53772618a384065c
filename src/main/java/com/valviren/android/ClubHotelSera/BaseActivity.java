/*
 * Gives hotel screens a shared sliding side menu. onCreate attaches the sliding_menu layout behind
 * the content, styles its labels through ButtonTextFontSet, and wires each menu row to start one
 * screen with FLAG_ACTIVITY_CLEAR_TOP. Rows that open online content first call
 * Internet_Baglantisi_Kontrol, and they start nothing when it returns false. The DilAyarla
 * instance is prepared at the start of onCreate; getLanguage and getLocale later read it to report
 * the chosen language code or a matching Locale. The static fields and the click counter are
 * shared by every instance of this class and its subclasses.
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
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.Calendar;
import java.util.Locale;

public class BaseActivity extends SlidingFragmentActivity {
		
	/**
	 * Kept as a field, unlike the local in BaseMapActivity, because the main-menu click listener
	 * reads it after onCreate has returned.
	 */
	SlidingMenu sm;
	/**
	 * The activity itself, captured so the anonymous listeners can use it as the source context of
	 * each Intent.
	 */
	Context ctx;
	TextView tv_ana_menu,tv_otel_bilgilendirme,tv_concierge,tv_gazete_medya,tv_spa_wellness,tv_internet,
	tv_anket_sikayet,tv_akilli_sehir_rehberi,tv_sosyal_medya,tv_ayarlar,tv_menu;
	ButtonTextFontSet btfs;
	/**
	 * Static, so the count grows across all instances for the life of the process rather than per
	 * screen.
	 */
	static int tiklanma=0;
	LinearLayout btn_spa_wellness,btn_otel_bilgilendirme,btn_concierge,btn_otel_servis_hizmetleri,
	btn_ana_menu,btn_gazete_medya,btn_internet,btn_anket_sikayet,btn_akilli_sehir_rehberi,btn_sosyal_medya,btn_ayarlar;
	/**
	 * These start as null and nothing in this class assigns them, so any reader must handle null.
	 */
	public static String weatherFromTo=null,weatherConditionCode=null,weatherTemperature=null;
	/**
	 * This is separate from dilAyarla.dilsecimi, which is what getLanguage and getLocale read, so
	 * changing this field does not affect them.
	 */
	public static String dil="TR";
	DilAyarla dilAyarla = new DilAyarla();
	
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		ctx=this;
	
		// Called before the menu layout is attached, so whatever it does is in place before any
		// menu view is created or styled.
		dilAyarla.dil(ctx);	
		setBehindContentView(R.layout.sliding_menu);
		sm =getSlidingMenu();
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
				// With CLEAR_TOP plus SINGLE_TOP, an existing main page in the task has every
				// activity above it finished and receives this intent through onNewIntent instead
				// of being recreated.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				// already on the main page: just close the open menu
				if(ctx.getClass().getSimpleName().equals("Anasayfa") && sm.isShown())
					toggle();
			}
		});
		
		
		btn_otel_bilgilendirme=(LinearLayout)findViewById(R.id.btn_otel_bilgilendirme);
		btn_otel_bilgilendirme.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				
				
				Intent i=new Intent();
				i.setClass(ctx, Otel_Bilgilendirme_Anasayfa.class);
				// With CLEAR_TOP alone, if this screen already exists in the task, the activities
				// above it are finished. Without SINGLE_TOP, the existing instance is itself
				// finished and recreated with the new intent.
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
				
				
				// The outer activity is passed with true as the second argument. When the check
				// returns false, nothing is started and the menu stays as it is.
				if(ibk.Internet_Balantisi_Kontrol(BaseActivity.this, true)){
					Intent i=new Intent();
					// This row and the survey row below both start the same Internet screen; only
					// the baslik and url extras, taken from string resources, tell them apart.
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
				
				
				if(ibk.Internet_Balantisi_Kontrol(BaseActivity.this, true)){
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
				
				
				// The same connectivity check guards the city guide, which is then started without
				// extras.
				if(ibk.Internet_Balantisi_Kontrol(BaseActivity.this, true)){
					
					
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
				
				
				if(ibk.Internet_Balantisi_Kontrol(BaseActivity.this, true)){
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
	 * HOUR_OF_DAY runs from 0 to 23 and each part is zero-padded to two digits, so 9:05 in the
	 * evening gives "21:05" and 9:05 in the morning gives "09:05", in the default time zone.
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
	  * Increments the shared static counter before returning it, so the first call in a process
	  * returns 1 and the second returns 2. BaseMapActivity keeps its own separate counter.
	  */
	 public static  int CountArtirma(){
		 tiklanma=tiklanma+1;
			return tiklanma;
			       
			      } 
	 
	 
	 /**
	  * Returns the code held by the DilAyarla instance prepared in onCreate, and logs it at error
	  * level under the tag "dil" on every call.
	  */
	 public String getLanguage(){
			String dil_secilen = dilAyarla.dilsecimi;
			Log.e("dil", dil_secilen);
			return dil_secilen;
		}
		
		/**
		 * Matching is exact and case-sensitive. "EN" yields the language-only Locale "en", while
		 * "en", "FR" or any other value falls through to Turkish, the same as "TR".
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
		 * Passes every key straight to the sliding activity base class; no key is handled here.
		 */
		@Override
	    public boolean onKeyDown(final int keyCode,
	                             final KeyEvent event) {
	        return super.onKeyDown(keyCode, event);
	    }
	
}
