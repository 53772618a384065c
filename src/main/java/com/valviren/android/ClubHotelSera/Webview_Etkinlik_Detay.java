/*
 * Shows the detail screen for a weekly activity slot given by a day and a time of day in the
 * launching intent. onCreate reads the extras, writes the uppercased day and time into the header,
 * and fills the local-time and temperature labels. It then maps the day to a bundled image path,
 * using the morning image or the evening one, and displays it through Universal Image Loader. The
 * progress bar is hidden whatever the loading outcome. A receiver registered in onResume and
 * removed in onPause keeps the time label fresh, and onPause also empties the loader's memory and
 * disc caches.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

public class Webview_Etkinlik_Detay extends BaseActivity {
	Context ctx = this;
	Bundle b = new Bundle();
	ButtonTextFontSet btfs;
	ImageButton btnSlide;
	TextView tv_header;
	String etkinlik_adi = "", etkinlik_gunu = "", etkinlik_zamani = "", aciklama = "";
	ImageView img_etlinlik_detay;
	public DilAyarla dilAyarla=new DilAyarla();
	DisplayImageOptions options;
	protected ImageLoader imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dilAyarla.dil(ctx);
		setContentView(R.layout.activity_webview_etkinlik_detay);

		btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View v) {
				toggle();

			}
		});
		
		// The intent must carry extras with "etkinlik_gunu" and "etkinlik_zamani" strings, because
		// both are dereferenced in the header line and in the image lookup.
		b = getIntent().getExtras();
		etkinlik_adi = b.getString("etkinlik_adi");
		etkinlik_gunu = b.getString("etkinlik_gunu");
		etkinlik_zamani = b.getString("etkinlik_zamani");

		tv_header = (TextView) findViewById(R.id.txt_header);
		
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_header, getApplicationContext());
		
		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}
		btfs.setTFRegular(tv_time, getApplicationContext());

		// Both parts are uppercased with getLocale(), so Turkish day names such as çarşamba get
		// locale-correct capitals. The header reads as day, a space, then time.
		tv_header.setText(etkinlik_gunu.toUpperCase(getLocale())+" "+etkinlik_zamani.toUpperCase(getLocale()));
		
		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);
		if (weatherTemperature != null) {
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " +weatherTemperature + " °C");
		}
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		
		// If either value is empty or no day matches, imgUrl stays "", and showImageForEmptyUri
		// makes the loader show empty_drawable instead.
		String imgUrl = "";
		

		 // The day checks are separate ifs rather than else-ifs, and each compares against a
		 // different day resource. Any time value other than the sabah string selects the _aksam
		 // image, so an unexpected time still gets an evening picture.
		 if(!etkinlik_gunu.equals("") && !etkinlik_zamani.equals("")){
			 
		 if(etkinlik_gunu.equals(getResources().getString(R.string.pazartesi))){
		 if(etkinlik_zamani.equals(getResources().getString(R.string.sabah))){
		 imgUrl = "assets://drawable/pazartesi_sabah.jpg";
		 }else{ 
		 imgUrl = "assets://drawable/pazartesi_aksam.jpg";
		 }
		 }
		 
		 if(etkinlik_gunu.equals(getResources().getString(R.string.sali))){
		 if(etkinlik_zamani.equals(getResources().getString(R.string.sabah))){
		 imgUrl = "assets://drawable/sali_sabah.jpg";
		 }else{
		 imgUrl = "assets://drawable/sali_aksam.jpg";
		 }
		 }
		 
		 if(etkinlik_gunu.equals(getResources().getString(R.string.carsamba))){
		 if(etkinlik_zamani.equals(getResources().getString(R.string.sabah))){
		 imgUrl = "assets://drawable/carsamba_sabah.jpg";
		 }else{ 
		 imgUrl = "assets://drawable/carsamba_aksam.jpg";
		 }
		 }
		 
		 if(etkinlik_gunu.equals(getResources().getString(R.string.persembe))){
		 if(etkinlik_zamani.equals(getResources().getString(R.string.sabah))){
		 imgUrl = "assets://drawable/persembe_sabah.jpg";
		 }else{ 
		 imgUrl = "assets://drawable/persembe_aksam.jpg";
		 }
		 }
		 
		 if(etkinlik_gunu.equals(getResources().getString(R.string.cuma))){
		 if(etkinlik_zamani.equals(getResources().getString(R.string.sabah))){
		 imgUrl = "assets://drawable/cuma_sabah.jpg";
		 }else{
		 imgUrl = "assets://drawable/cuma_aksam.jpg";
		 }
		 }
		 
		 if(etkinlik_gunu.equals(getResources().getString(R.string.cumartesi))){
		 if(etkinlik_zamani.equals(getResources().getString(R.string.sabah))){
		 imgUrl = "assets://drawable/cumartesi_sabah.jpg";
		 }else{
		 imgUrl = "assets://drawable/cumartesi_aksam.jpg";
		 }
		 }
		 
		 
		 if(etkinlik_gunu.equals(getResources().getString(R.string.pazar))){
		 if(etkinlik_zamani.equals(getResources().getString(R.string.sabah))){
		 imgUrl = "assets://drawable/pazar_sabah.jpg";
		 }else{
		 imgUrl = "assets://drawable/pazar_aksam.jpg";
		 }
		 }
		
		 }
		 
		 
		// The cache sizes are in bytes: 40 × 1024 × 1024 = 41943040 and 100 × 1024 × 1024 =
		// 104857600. Loading uses a pool of 10 threads at thread priority 4.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
		.threadPriority(4).memoryCacheSize(41943040) // 40
																				// Mb
		.discCacheSize(104857600) // 100 Mb
		.threadPoolSize(10).build();

		// The same placeholder is used while loading and for an empty URI, and
		// resetViewBeforeLoading clears the view first. Loaded images are kept in both the memory
		// cache and the disc cache.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.empty_drawable) // resource
																								// or
																								// drawable
		.showStubImage(R.drawable.empty_drawable) // resource or drawable
		.cacheInMemory().cacheOnDisc().resetViewBeforeLoading().build();

		// getInstance returns a process-wide singleton, so the caches configured and later cleared
		// here are shared with any other ImageLoader user in the app.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		img_etlinlik_detay = (ImageView) findViewById(R.id.img_etkinlik_detay);

		 // onLoadingStarted leaves the progress bar visible. The other three callbacks each hide
		 // it, so the spinner goes away whether the load succeeds, fails or is cancelled.
		 imageLoader.displayImage(imgUrl, img_etlinlik_detay, options, new
		 ImageLoadingListener() {
		 @Override
		 public void onLoadingStarted(String imageUri, View view) {
		 }
		
		 @Override
		 public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		 ProgressBar img_pb = (ProgressBar)
		Webview_Etkinlik_Detay.this.findViewById(R.id.pb_webview_detay);
		 img_pb.setVisibility(View.GONE);
		 }
		
		 @Override
		 public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		 ProgressBar img_pb = (ProgressBar)
				Webview_Etkinlik_Detay.this.findViewById(R.id.pb_webview_detay);
				 img_pb.setVisibility(View.GONE);
		 }
		
		 @Override
		 public void onLoadingCancelled(String imageUri, View view) {
		 ProgressBar img_pb = (ProgressBar)
				Webview_Etkinlik_Detay.this.findViewById(R.id.pb_webview_detay);
				 img_pb.setVisibility(View.GONE);
		 }
		 });
	
	}

	

	/**
	 * Static and built once when the class loads, with the same three time actions used by the
	 * receiver below.
	 */
	static IntentFilter s_intentFilter = new IntentFilter();

	static {

		s_intentFilter.addAction(Intent.ACTION_TIME_TICK);

		s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

		s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);

	}

	/**
	 * Fires once a minute on ACTION_TIME_TICK and whenever the clock or time zone changes, and
	 * each time rewrites the label when GetCurrentTime() returns non-empty text.
	 */
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK)) {

				String time = GetCurrentTime();
				TextView tv_time = (TextView) findViewById(R.id.txt_time);
				if (time != null && !time.equals("")) {
					tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
				}

			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}
		// The label is refreshed first to cover ticks missed while paused, then the receiver is
		// registered; this must stay paired with the unregister in onPause.
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each clear has its own try, so a failure in one cannot skip the other or the
		// unregisterReceiver call. Any exception is swallowed, and after every pause the images
		// must be decoded again from assets.
		try {
			imageLoader.clearMemoryCache();
		} catch (Exception e) {

		}

		try {
			imageLoader.clearDiscCache();
		} catch (Exception e) {

		}
		unregisterReceiver(m_timeChangedReceiver);
	}
}
