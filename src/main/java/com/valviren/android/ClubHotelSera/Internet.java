/*
 * Shows a web page whose title and address arrive as Intent extras. The screen also carries a
 * local clock, the current temperature and a button that calls toggle(). onCreate fills the header
 * and labels, configures the WebView and loads the address. The clock is redrawn in onResume and
 * by a receiver that is registered in onResume and unregistered in onPause. For the internet and
 * anket_sikayet titles, Back returns to Anasayfa instead of getting the default handling.
 */
package com.valviren.android.ClubHotelSera;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;

import java.util.Locale;

public class Internet extends BaseActivity {
	String baslik = "",url = "";
	ButtonTextFontSet btfs;
	ImageButton btnSlide;
	
	/**
	 * Built once for the class in the static block below; it lists the three time broadcasts the
	 * clock receiver reacts to.
	 */
	static IntentFilter s_intentFilter = new IntentFilter();

    static {
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
    }
    
    @SuppressLint("SetJavaScriptEnabled")
	@Override 
	public void onCreate(Bundle savedInstanceState){ 
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_internet); 

		btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});
		
        // The starting Intent's "baslik" and "url" extras drive the header, the page loaded and
        // the Back behaviour.
        Bundle b = this.getIntent().getExtras();
        baslik = b.getString("baslik");
        url = b.getString("url");	
        
        String time = GetCurrentTime();
        TextView tv_time = (TextView) findViewById(R.id.txt_time);
		// The clock label is set only for a non-null, non-empty time; otherwise it keeps its
		// layout text.
		if(time != null && !time.equals(""))
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		
		TextView tv_header = (TextView) findViewById(R.id.txt_header);
		// The three social-network titles are upper-cased with Locale.US and all others with
		// getLocale(). Under Turkish rules "instagram" would become "İNSTAGRAM", so the fixed
		// locale keeps a plain capital I.
		if(baslik.equals(getResources().getString(R.string.twitter)) || baslik.equals(getResources().getString(R.string.facebook)) || baslik.equals(getResources().getString(R.string.instagram)))
			tv_header.setText(baslik.toUpperCase(Locale.US));
		else
			tv_header.setText(baslik.toUpperCase(getLocale()));
		
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());		
		
		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);		
		// weatherTemperature comes from BaseActivity, and when it is null the label is left unset.
		// A value of 24 shows as the sicaklik text followed by "24 °C".
		if(weatherTemperature != null)
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " \u00b0C");
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
		
		WebView wv_internet = (WebView) findViewById(R.id.wv_internet); 
        WebSettings webSettings = wv_internet.getSettings(); 
        webSettings.setJavaScriptEnabled(true); 

        // Cache and history are cleared before the first load, so each opening fetches the page
        // again and starts with no earlier pages to go back to.
        wv_internet.clearCache(true); 
        wv_internet.clearHistory(); 

        wv_internet.setWebViewClient(new WebViewClient() { 

         @Override
         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        	 super.onReceivedError(view, errorCode, description, failingUrl);        	 
         } 

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) { 
          // Every link loads inside this same WebView and is reported as handled, so navigation
          // stays in the app instead of opening a browser.
          view.loadUrl(url);
          return true; 
         } 
         @Override
         public void onPageFinished(WebView view, String url) {
          // Runs after each page finishes, including later navigations; hiding a bar that is
          // already gone has no effect.
          ProgressBar pb = (ProgressBar) findViewById(R.id.pb_internet);
          pb.setVisibility(View.GONE);
         }

        }); 

        wv_internet.loadUrl(url);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean returnValue = true;
		// For these two titles Back starts Anasayfa with CLEAR_TOP and SINGLE_TOP. That removes
		// the activities above an existing Anasayfa and reuses it rather than creating another,
		// and the key counts as handled.
		if (baslik.equals(getResources().getString(R.string.internet)) || baslik.equals(getResources().getString(R.string.anket_sikayet))){
			switch (keyCode) {
		    case KeyEvent.KEYCODE_BACK:		    	
		    	Intent i = new Intent();
				i.setClass(this, Anasayfa.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);				 

		    break;
		    default:
		        returnValue = super.onKeyDown(keyCode, event);
		    break;
			}
		}
		else
			returnValue = super.onKeyDown(keyCode, event);
		
		return returnValue;
	}
	
	/**
	 * Refreshes the clock label on each time broadcast. ACTION_TIME_TICK arrives once a minute and
	 * is delivered only to receivers registered at runtime, which is why this one is registered in
	 * code.
	 */
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {    	   
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK)) {
               String time = GetCurrentTime();
        	   TextView tv_time = (TextView) findViewById(R.id.txt_time);
               if(time != null && !time.equals(""))
            	   tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
            }
        }
    };
	@Override
    protected void onResume() {
        super.onResume();
       // Updates the time at once, because ticks missed while paused are not replayed, and then
       // starts listening until onPause.
       String time = GetCurrentTime();
 	   TextView tv_time = (TextView) findViewById(R.id.txt_time);
        if(time != null && !time.equals(""))
     	   tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
      
        registerReceiver(m_timeChangedReceiver, s_intentFilter);
    }
	
	 @Override
	    protected void onPause() {
	        super.onPause();
	        
	        // Pairs with the registerReceiver in onResume; unregistering a receiver that is not
	        // registered throws IllegalArgumentException.
	        unregisterReceiver(m_timeChangedReceiver);
	 }
}
