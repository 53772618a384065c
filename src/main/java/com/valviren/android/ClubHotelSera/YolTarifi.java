/*
 * Shows a map with a pin at a fixed destination and draws a route to it from the device's
 * position. onCreate fills the header, local time and temperature labels. Only if the internet
 * check passes does it start LokasyonBulucu with 10000, show its dialog and start mThread. That
 * thread waits until the finder sets konum_alma, then its Handler runs on the main thread: it
 * dismisses the dialog, adds the location overlay and the pin, and calls Rota.Ciz. The toggle
 * later clears and redraws the same layers, changing only the boolean passed to Ciz. The time
 * label is refreshed on resume, and by a receiver that is registered only while the activity is
 * resumed.
 */
package com.valviren.android.ClubHotelSera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.maps.MapView;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.FixedMyLocationOverlay;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.valviren.android.ClubHotelSera.yardimcilar.LokasyonBulucu;
import com.valviren.android.ClubHotelSera.yardimcilar.PoiGoster;
import com.valviren.android.ClubHotelSera.yardimcilar.Rota;
import com.valviren.android.ClubHotelSera.yardimcilar.UyariVer;

public class YolTarifi extends BaseMapActivity {
	ImageButton btnSlide;
	//Initialize MapViews
	MapView mapview;
	//Initialize Toggle buttons
	ToggleButton btn_toggle;
	//Initialize LocationBuilder class
	LokasyonBulucu lokasyonBulucu;
	//Initialize route drawer class
	Rota rota = new Rota();
	/**
	 * Both fields hold this activity, so the anonymous listeners and the handler can pass it where
	 * a Context or an Activity is expected.
	 */
	Context ctx = this;
	Activity act = this;
	PoiGoster poigoster = new PoiGoster();
	//Save POI Coordinates
	String enlem = "36.849114";
	String boylam = "30.806189";
	//Set thread for LocationBuilder
	private mThread thread;
	//Initialize Doubles for get current location of client
	double lat, lon;
	//Set current location overlay
	FixedMyLocationOverlay myLocationOverlay;
	//Set Drawable for pin image that will show POI location
	Drawable poi_pin;
	//Accept resources from application
	Resources resource;
	//Get some XML-Objects 
	TextView tv_header;
	//Default title for POI
	String baslik;
	//Initialize class for set TextViews
	ButtonTextFontSet btfs;
	//Intent filter for time change broadcasts
	static IntentFilter s_intentFilter = new IntentFilter();
	
	//Initialize static variables for time detect 
	static
	{
	    // The filter is built once for the class. ACTION_TIME_TICK arrives once a minute and is
	    // delivered only to receivers registered in code, which is why the receiver is registered
	    // in onResume.
	    s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
	    s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
	    s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Set Xml-Activity for Yol Tarifi
		setContentView(R.layout.yol_tarifi);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		//POI Label
		baslik = getResources().getString(R.string.yol_tarifi);
		
		btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
        btnSlide.setOnClickListener(new View.OnClickListener() 
        {   		
			public void onClick(View arg0) 
			{
				toggle();
			}
		});
		//Set class for enable Google Map
		mapview = (MapView) findViewById(R.id.mapview);
		// The overlay is created here, but it is enabled only in onResume and added to the map
		// only once a position is found.
		myLocationOverlay = new FixedMyLocationOverlay(this, mapview, act);
		//Set Time and other TextViews' format to Time
		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		// If GetCurrentTime returns null or an empty string, the label keeps its layout text.
		if(time != null && !time.equals(""))
		{
			 tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}
		
		TextView tv_header = (TextView) findViewById(R.id.txt_header);
		// Upper-casing with the app locale applies that language's case rules, for example the
		// Turkish dotted and dotless i.
		tv_header.setText(baslik.toUpperCase(getLocale()));
		//Set font of txtTime ad txtTitle
		ButtonTextFontSet btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());
		
		//Update hava durumu textview with weatherTemperature variable
		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);
		// When the shared static temperature is null, the label keeps its layout text.
		if (BaseActivity.weatherTemperature != null)
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + BaseActivity.weatherTemperature + " °C");
		
		//Set btn_toggle that switches the route drawing mode
		btn_toggle = (ToggleButton) findViewById(R.id.toggle); 
	    btn_toggle.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View v) 
			{
				// getMyLocation is null until the overlay has a fix, and both branches read its
				// coordinates, so they run only when it is non-null.
				if (myLocationOverlay.getMyLocation() != null)
				{	
					// Both branches clear every overlay, re-add the location overlay and the pin,
					// and redraw the route. They differ only in the boolean passed to Ciz: false
					// when checked and true when unchecked.
					if (btn_toggle.isChecked() == true)
					{
						mapview.getOverlays().clear();
						mapview.getOverlays().add(myLocationOverlay);
						mapview.postInvalidate();
						poigoster.HaritayaYukle(act, ctx, mapview, enlem, boylam, poi_pin, null, null, null, null, null, false, baslik);
						// E6 values are integer microdegrees, and dividing by 1E6 gives degrees,
						// e.g. 36849114 becomes 36.849114.
						String my_lat = Double.toString(((double) myLocationOverlay.getMyLocation().getLatitudeE6() / 1E6));
						String my_lon = Double.toString(((double) myLocationOverlay.getMyLocation().getLongitudeE6() / 1E6));
						String dil = getLanguage();
						rota.Ciz(mapview, act, act, enlem, boylam, my_lat, my_lon, false, dil );
					}
					else
					{
						mapview.getOverlays().clear();
						mapview.getOverlays().add(myLocationOverlay);
						mapview.postInvalidate();
						poigoster.HaritayaYukle(act, ctx, mapview, enlem, boylam, poi_pin, null, null, null, null, null, false, baslik);
						String my_lat = Double.toString(((double) myLocationOverlay.getMyLocation().getLatitudeE6() / 1E6));
						String my_lon = Double.toString(((double) myLocationOverlay.getMyLocation().getLongitudeE6() / 1E6));
						String dil = getLanguage();
						rota.Ciz(mapview, act, act, enlem, boylam, my_lat, my_lon, true, dil );
					}
				}
				else
				{
					//Kullaniciya hata mesaji ver
					AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
					alertDialog.setMessage(getString(R.string.konum_ulasilamiyor_hata));
					alertDialog.setButton(ctx.getResources().getString(R.string.tamam), new DialogInterface.OnClickListener() 
					{
						   public void onClick(DialogInterface dialog, int which) 
						   {
							  // Pressing the button finishes the activity, so the user leaves the
							  // map when no position is known.
							  finish();
						   }
			        });
					alertDialog.show();
				}
			}
		});
		
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
		
		//Check Internet Check internet connectivity is enabled if connected then continue
		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
		// With no connection none of the location steps run: mThread never starts, and this class
		// never makes btn_toggle visible.
		if (ibk.Internet_Balantisi_Kontrol(ctx, true) == true)
		{	
			//Create LocationBuilder before showing map
			lokasyonBulucu = new LokasyonBulucu();
			lokasyonBulucu.LokasyonBul(this, ctx, 10000);
			lokasyonBulucu.showdialog();
			// mThread is constructed here on the main thread, so the Handler in its field binds to
			// the main looper and handleMessage may touch views.
			thread =new mThread();
			thread.start();
		}
	}
	
	//Updates the local time text when the time or time zone changes
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any of the three filtered actions leads to the same label refresh.
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_TIME_CHANGED) ||
					action.equals(Intent.ACTION_TIMEZONE_CHANGED) ||
					action.equals(Intent.ACTION_TIME_TICK)) 
			{
				String time = GetCurrentTime();
				TextView tv_time = (TextView)findViewById(R.id.txt_time);
				if(time != null && !time.equals(""))
				{
					 tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
				}
			}
		}
	};

	protected void onResume() 
	{
		super.onResume();
		// Location updates are on only while the activity is visible; onPause turns them off
		// again.
		myLocationOverlay.enableMyLocation();
		//Set actual time when activity resume
        String time = GetCurrentTime();
        TextView tv_time = (TextView)findViewById(R.id.txt_time);
        if(time != null && !time.equals(""))
        {
        	tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
        }
        //Register time change receive for detect
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}
	
	protected void onPause() 
	{
		// This unregistering mirrors the registerReceiver call in onResume. Unregistering a
		// receiver that is not registered throws IllegalArgumentException, so the two calls must
		// stay paired.
		super.onPause();
		myLocationOverlay.disableMyLocation();
		//Unregister time change receive for detect
		unregisterReceiver(m_timeChangedReceiver);
	}
	
	private class mThread extends Thread{
		/**
		 * run loops without pausing until lokasyonBulucu.konum_alma becomes true, then sends empty
		 * message 0 to the handler, and does nothing else.
		 */
		public void run()
		{
			while( lokasyonBulucu.konum_alma  == false );
			handler.sendEmptyMessage(0);
		}
		
		 private Handler handler = new Handler()
		 {
			 public void handleMessage(Message msg) 
			 {
				 // Interrupts the waiting thread, which has finished its loop, then closes the
				 // progress dialog that onCreate opened through the finder.
				 thread.interrupt();
				 lokasyonBulucu.dismissdialog();

				 lat = lokasyonBulucu.lat;
				 lon = lokasyonBulucu.lon;
				 // The pin and route are added only when both found coordinates differ from the
				 // finder's enlem and boylam fields; otherwise the user gets a warning instead.
				 if (lat != lokasyonBulucu.enlem && lon != lokasyonBulucu.boylam)
				 {
					mapview.getOverlays().add(myLocationOverlay);
					mapview.postInvalidate();
				 	resource = getResources();
			        String my_lat = Double.toString(lat);
				    String my_lon = Double.toString(lon);
					
					btn_toggle.setVisibility(View.VISIBLE);
					mapview.getOverlays().add(myLocationOverlay);
					mapview.postInvalidate();
					// The toggle starts unchecked, matching the true passed to Ciz below, so the
					// first press redraws with false.
					btn_toggle.setChecked(false);
					String img_string = "black_marker";
					// The pin image is looked up by resource name at run time and kept in poi_pin,
					// so the toggle handler reuses the same drawable.
					int drawable_id = resource.getIdentifier(img_string, "drawable", act.getApplicationContext().getPackageName());
					poi_pin = resource.getDrawable(drawable_id);
					poigoster.HaritayaYukle(act, ctx, mapview, enlem, boylam, poi_pin, null, null, null, null, null, false, baslik);
					
					String dil = getLanguage();
					rota.Ciz(mapview, act, act, enlem, boylam, my_lat, my_lon, true, dil);
				 }
				 else
				 {
					 //Kullaniciya hata mesaji ver
					 UyariVer uyariVer = new UyariVer();
					 uyariVer.uyari(act, ctx, getString(R.string.konum_ulasilamiyor_hata));
					 
				 }
	    	}
	    };
	}
}
