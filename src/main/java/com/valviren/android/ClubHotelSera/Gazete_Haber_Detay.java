/*
 * Shows a news site inside a WebView, choosing the address and header text from the "haber" string
 * extra. onCreate sets up the language, slide-menu button, fonts, and the local-time and weather
 * labels. It then maps the extra to a fixed address and loads it with a client that keeps link
 * navigation inside the same view and hides the progress bar when a page finishes. The local-time
 * label is set again in onResume and on each time broadcast while the receiver is registered
 * between onResume and onPause.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

public class Gazete_Haber_Detay extends BaseActivity{

	/**
	 * Shared across instances and filled once in the static block.
	 */
	static IntentFilter s_intentFilter;
	ImageButton btnSlide;
	TextView tv_header;
	ButtonTextFontSet btfs;
	DilAyarla dilAyarla = new DilAyarla();
	/**
	 * Key taken from the "haber" extra and compared case-sensitively with the supported names.
	 */
	String gazete="";
	/**
	 * Address to load; it keeps its initial value when the key matches no branch.
	 */
	String haberlink="";
	Context ctx=this;
	
	static {
	    s_intentFilter = new IntentFilter();
	    s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
	    s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
	    s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}
	
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        if(action.equals(Intent.ACTION_TIME_CHANGED)
	                || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
	                || action.equals(Intent.ACTION_TIME_TICK)) {
	        	
	        	String time_output=GetCurrentTime();
	        	TextView tv_time=(TextView)findViewById(R.id.txt_time);
	        	
	        	// A null or empty time keeps the label's previous text.
	        	if(time_output!=null && !time_output.equals(""))
	        		tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time_output);
	        }
	    }
	};
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        /*Dil Ayarı*/
	        dilAyarla.dil(ctx);
	        
	        setContentView(R.layout.activity_gazete_haber_detay);
	        
	        btnSlide 	= (ImageButton) findViewById(R.id.btnMenuSlide);
	    	btnSlide.setOnClickListener(new View.OnClickListener() {
	
				public void onClick(View arg0) {
					toggle();
				}
			});
	    	
	    	// Requires the starting intent to carry extras with a "haber" string; missing extras,
	    	// or a null value, make this line or the equals checks below throw
	    	// NullPointerException.
	    	gazete=getIntent().getExtras().getString("haber");
			tv_header 	= (TextView) findViewById(R.id.txt_header);
	    	
	    	/*Yerel Saat*/
	    	String time_output=GetCurrentTime();
			TextView tv_time=(TextView)findViewById(R.id.txt_time);
			
			/*Font Değişim İşlemi*/
			btfs=new ButtonTextFontSet();
			btfs.setTFRegular(tv_time,getApplicationContext());
			btfs.setTFRegular(tv_header,getApplicationContext());
			
			if(time_output!=null && !time_output.equals(""))
				tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time_output);
			
			/*Hava Durumu*/
			TextView tv_hava_durumu		=(TextView)findViewById(R.id.txt_hava_durumu);
			if(weatherTemperature!=null){
				tv_hava_durumu.setText(getResources().getString(R.string.sicaklik)+" "+weatherTemperature+" °C");
			}
			btfs.setTFRegular(tv_hava_durumu,getApplicationContext());

			// Each branch sets the address and a header uppercased with getLocale(). An unknown
			// key leaves the header with its layout text.
			if(gazete.equals("zaman")){
				haberlink="http://www.zaman.com.tr/mobil";
				tv_header.setText(getResources().getString(R.string.zaman_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("posta")){
				haberlink="http://m.posta.com.tr/";
				tv_header.setText(getResources().getString(R.string.posta_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("hurriyet")){
				haberlink="http://cep.hurriyet.com.tr/";
				tv_header.setText(getResources().getString(R.string.hurriyet_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("sozcu")){
				haberlink="http://sozcu.com.tr/";
				tv_header.setText(getResources().getString(R.string.sozcu_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("cumhuriyet")){
				haberlink="http://www.cumhuriyet.com.tr/";
				tv_header.setText(getResources().getString(R.string.cumhuriyet_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("sabah")){
				haberlink="http://m.sabah.com.tr/";
				tv_header.setText(getResources().getString(R.string.sabah_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("fotomac")){
				haberlink="http://m.fotomac.com.tr/";
				tv_header.setText(getResources().getString(R.string.fotomac_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("haberturk")){
				haberlink="http://m.haberturk.com/";
				tv_header.setText(getResources().getString(R.string.haberturk_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("turkiye")){
				haberlink="http://m.turkiyegazetesi.com.tr/";
				tv_header.setText(getResources().getString(R.string.turkiye_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("milliyet")){
				haberlink="http://milliyet.com.tr/";
				tv_header.setText(getResources().getString(R.string.milliyet_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("fanatik")){
				haberlink="http://m.fanatik.com.tr/";
				tv_header.setText(getResources().getString(R.string.fanatik_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("amk")){
				haberlink="http://amkspor.com/";
				tv_header.setText(getResources().getString(R.string.amk_gazetesi).toUpperCase(getLocale()));
			}
			else if(gazete.equals("the_new_york_times")){
				haberlink="http://mobile.nytimes.com/";
				tv_header.setText(getResources().getString(R.string.the_new_york_times).toUpperCase(getLocale()));
			}
			
		    WebView wv_haberdetay  = (WebView)findViewById(R.id.wv_haber_detay);
	        // Passing true also removes cached disk files, so together with clearHistory the view
	        // starts with no cache and an empty back list.
	        wv_haberdetay.clearCache(true);
	        wv_haberdetay.clearHistory();
	        
	        wv_haberdetay.setWebViewClient(new WebViewClient() {
	        	@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Loading the URL in this view and returning true keeps followed links inside
					// this screen instead of passing them to another app.
					view.loadUrl(url);
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					 // Can run once for each finished load, including followed links; setting GONE
					 // again changes nothing.
					 ProgressBar pb = (ProgressBar) findViewById(R.id.pb_haber_detay);
					 pb.setVisibility(View.GONE);
				}
				
	        });
	        // Loads only after the client is set, so the first page's finish also hides the
	        // progress bar.
	        wv_haberdetay.loadUrl(haberlink);
	 }

		@Override
		protected void onResume() {
			super.onResume();
			
	    	// Sets the label at once, because time broadcasts sent while paused were not received.
	    	String time_output=GetCurrentTime();
			TextView tv_time=(TextView)findViewById(R.id.txt_time);
			
			if(time_output!=null && !time_output.equals(""))
				tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time_output);
					
			// Must stay paired with the unregister in onPause; unregistering a receiver that is
			// not registered throws IllegalArgumentException.
			registerReceiver(m_timeChangedReceiver, s_intentFilter);
		}
		
		@Override
		protected void onPause() {
			super.onPause();
			unregisterReceiver(m_timeChangedReceiver);
		}
}
