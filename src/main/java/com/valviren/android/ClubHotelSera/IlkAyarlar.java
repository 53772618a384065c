/*
 * Lets the user pick the app language from four radio buttons (TR, EN, DE, RU) and restarts the
 * app once the choice is saved. onCreate pre-checks the button that matches the language code in
 * DilAyarla. Each radio click switches the activity's Resources locale, so the heading, the button
 * and the option labels preview in that language. Only the save button calls HatirlaKaydet. It
 * stores the checked code under "dil" in the hotel-specific preferences, relaunches Splash in a
 * new task and then exits the process.
 */
package com.valviren.android.ClubHotelSera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

import java.util.Locale;

public class IlkAyarlar extends Activity{
	Context ctx = this;
	Activity act = this;
	
	RadioGroup radiogroup;
	RadioButton radio_button_tr,radio_button_en,radio_button_de,radio_button_ru;
		
	public DilAyarla dilAyarla = new DilAyarla();
	LinearLayout btn_kaydet;
	TextView buton_yazi,baslik;
	ProgressDialog dialog;
	String dil;
	
	ButtonTextFontSet btfs;
	Bundle bundle = new Bundle();	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// dilAyarla.dilsecimi is read only after this call, by the pre-check further down.
		dilAyarla.dil(ctx);
		
		setContentView(R.layout.activity_ilk_ayarlar);
		buton_yazi = (TextView) findViewById(R.id.ilk_ayarlar_buton_yazi);
		baslik = (TextView) findViewById(R.id.ilk_ayarlar_baslik);
		btn_kaydet = (LinearLayout) findViewById(R.id.btn_kaydet);
		
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(baslik, ctx);
		btfs.setTFRegular(buton_yazi, ctx);
		
		radiogroup = (RadioGroup) findViewById (R.id.radio_group1);
		radio_button_tr = (RadioButton) findViewById(R.id.radio_tr);
		radio_button_en = (RadioButton) findViewById(R.id.radio_en);
		radio_button_de = (RadioButton) findViewById(R.id.radio_de);
		radio_button_ru = (RadioButton) findViewById(R.id.radio_ru);
		
		// The same asset font goes on all four radio buttons; baslik and buton_yazi get their font
		// from ButtonTextFontSet instead.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Regular_0.ttf");	
		radio_button_tr.setTypeface(font);
		radio_button_en.setTypeface(font);
		radio_button_de.setTypeface(font);
		radio_button_ru.setTypeface(font);
		
		// Every branch sets all four buttons explicitly, so exactly one ends up checked. A code
		// other than EN, TR, DE or RU leaves the buttons as the layout declares them.
		if(dilAyarla.dilsecimi.equals("EN")){
			radio_button_en.setChecked(true);
			radio_button_tr.setChecked(false);
			radio_button_de.setChecked(false);
			radio_button_ru.setChecked(false);
		}
		else if(dilAyarla.dilsecimi.equals("TR")){
			radio_button_tr.setChecked(true);
			radio_button_en.setChecked(false);
			radio_button_de.setChecked(false);
			radio_button_ru.setChecked(false);
		}
		else if(dilAyarla.dilsecimi.equals("DE")){
			radio_button_tr.setChecked(false);
			radio_button_en.setChecked(false);
			radio_button_de.setChecked(true);
			radio_button_ru.setChecked(false);
		}
		else if(dilAyarla.dilsecimi.equals("RU")){
			radio_button_tr.setChecked(false);
			radio_button_en.setChecked(false);
			radio_button_de.setChecked(false);
			radio_button_ru.setChecked(true);
		}		
		
		// The file name joins "KullaniciBilgi" with the otel_adi string, the same name
		// HatirlaKaydet builds, so both use one store. dil falls back to "bos" when no language
		// has been saved.
		SharedPreferences kullanici = ctx.getSharedPreferences("KullaniciBilgi" + ctx.getResources().getString(R.string.otel_adi), MODE_PRIVATE);
		dil = kullanici.getString("dil","bos");
		
		btn_kaydet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog = new ProgressDialog(act);
				
				// Saving happens only on this click; tapping a radio button changes the preview
				// but stores nothing.
				HatirlaKaydet();				
			}
		});
		
		// The four radio listeners differ only in the locale code. Tapping DE, for example, sets
		// locale "de", and the setText calls that follow re-read devam, uygulamayi_hangi_dilde and
		// the four language names, so they appear in German.
		radio_button_tr.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Locale locale = new Locale("tr");
				Configuration config = new Configuration(ctx.getResources().getConfiguration());
			config.locale = locale;
			// Changes the activity's Resources configuration in place; nothing is persisted at
			// this point.
			ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
			buton_yazi.setText(getString(R.string.devam));
			baslik.setText(getString(R.string.uygulamayi_hangi_dilde));
			radio_button_tr.setText(R.string.turkce);
			radio_button_en.setText(R.string.ingilizce);
			radio_button_de.setText(R.string.almanca);
			radio_button_ru.setText(R.string.rusca);
			}
		});
		
		radio_button_en.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Locale locale = new Locale("en");
				Configuration config = new Configuration(ctx.getResources().getConfiguration());
			config.locale = locale;
			ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
			buton_yazi.setText(getString(R.string.devam));
			baslik.setText(getString(R.string.uygulamayi_hangi_dilde));
			radio_button_tr.setText(R.string.turkce);
			radio_button_en.setText(R.string.ingilizce);
			radio_button_de.setText(R.string.almanca);
			radio_button_ru.setText(R.string.rusca);
			}
		});
		
		radio_button_de.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Locale locale = new Locale("de");
				Configuration config = new Configuration(ctx.getResources().getConfiguration());
			config.locale = locale;
			ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
			buton_yazi.setText(getString(R.string.devam));
			baslik.setText(getString(R.string.uygulamayi_hangi_dilde));
			radio_button_tr.setText(R.string.turkce);
			radio_button_en.setText(R.string.ingilizce);
			radio_button_de.setText(R.string.almanca);
			radio_button_ru.setText(R.string.rusca);
			}
		});
		
		radio_button_ru.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Locale locale = new Locale("ru");
				Configuration config = new Configuration(ctx.getResources().getConfiguration());
			config.locale = locale;
			ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
			buton_yazi.setText(getString(R.string.devam));
			baslik.setText(getString(R.string.uygulamayi_hangi_dilde));
			radio_button_tr.setText(R.string.turkce);
			radio_button_en.setText(R.string.ingilizce);
			radio_button_de.setText(R.string.almanca);
			radio_button_ru.setText(R.string.rusca);
			}
		});
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen without saving the selection and reports the key as handled;
		// every other key gets the default handling.
		boolean returnValue = true;
		switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:

	        finish();

	    break;
	    default:
	        returnValue = super.onKeyDown(keyCode, event);
	    break;
		}
		return returnValue;
	}

	// Saves the chosen language and restarts the app from the splash screen
	private void HatirlaKaydet(){
      	SharedPreferences kullanici = ctx.getSharedPreferences("KullaniciBilgi" + ctx.getResources().getString(R.string.otel_adi), MODE_PRIVATE);
      	SharedPreferences.Editor prefs = kullanici.edit();
      	// Writes the code of whichever button is checked. If none is checked, no "dil" key is
      	// written, but the commit and restart below still run.
      	if(radio_button_tr.isChecked()){
      		prefs.putString("dil", "TR");
      	}else if(radio_button_en.isChecked()){
      		prefs.putString("dil", "EN");
      	}else if(radio_button_de.isChecked()){
      		prefs.putString("dil", "DE");
      	}else if(radio_button_ru.isChecked()){
      		prefs.putString("dil", "RU");
      	}
      	// commit writes synchronously, so the value is stored before System.exit ends the process.
      	prefs.commit();
      	
      	Intent i = new Intent();
		i.setClass(this, Splash.class);
		// NEW_TASK together with CLEAR_TASK makes Splash the root of a fresh task and removes the
		// activities already in it.
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
      	finish();
		System.exit(0);
      }
	
	public static void restart(Context context, int delay) {
	        Log.e("","restarting app");
	    }
}
