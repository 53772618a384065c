/*
 * Shows a swipeable image gallery for one hotel-information category, chosen by the "baslik"
 * string passed in the starting intent. onCreate reads that string, then Yukle calls FillInList to
 * fill arr_uri with asset paths for the matching category and installs an ImagePagerAdapter sized
 * to that list, which hands each page's path to ImageDetailFragment. A "current / total" indicator
 * follows the selected page, and a page transformer shrinks pages as they move off center. The
 * header shows local time, the uppercased category title and an inherited weather temperature; the
 * clock is kept current by a receiver registered in onResume and unregistered in onPause. Bitmaps
 * are recycled in onPause (the static current_bitmap) and onDestroy (arr_image).
 */
package com.valviren.android.ClubHotelSera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

//otel bilgilndirme listesine tiklayinca cikan resimler icin  alt sayfa
public class Otel_Bilgilendirme_Gorsel_Galeri_Altsayfa extends  BaseActivity {
	
	private static final String IMAGE_CACHE_DIR = "images";
    public static final String	EXTRA_IMAGE		= "extra_image";
    public static int lastPosition = 0;
    
    /**
     * Null until Yukle runs; onResume uses that null to decide whether the pager still needs an
     * adapter. Its page count is fixed when it is built.
     */
    private ImagePagerAdapter	mAdapter;
    private ViewPager			mPager;
    
    //--------------------- saat degisikliklerine kilitlenmek icin --------------------------
    static IntentFilter s_intentFilter;
	/**
	 * Runs once per class load, so every instance of the activity shares one filter. It lists the
	 * minute tick plus the time zone and manual clock changes, the three events after which the
	 * shown local time can be stale; ACTION_TIME_TICK reaches only receivers registered in code,
	 * which is why registerReceiver in onResume is used.
	 */
	static 
	{
		s_intentFilter = new IntentFilter();
		s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
		s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}

	/**
	 * Both fields point at this activity; act supplies the window's decor view and ctx supplies
	 * resources for the category comparisons in FillInList.
	 */
	Activity act=this;
	Context ctx=this;
	ImageButton btnSlide;
	View layout;
	/**
	 * Replaced in onCreate by the intent's "baslik" extra; FillInList matches it against localized
	 * category strings, and an empty value leaves every list empty.
	 */
	String baslik = "";
	/**
	 * Static, so it is shared by all instances; onPause recycles it when it is set and not already
	 * recycled, and the reference itself stays non-null afterwards.
	 */
	public static Bitmap current_bitmap;
	
	/**
	 * arr_image is only walked in onDestroy to recycle whatever it holds; arr_uri drives both the
	 * pager's page count and each page's image path, and arr_baslik receives one title per path in
	 * the same order.
	 */
	ArrayList<Bitmap> arr_image = new ArrayList<Bitmap>();
	ArrayList<String> arr_baslik = new ArrayList<String>();
	ArrayList<String> arr_ozet = new ArrayList<String>();
	ArrayList<String> arr_tur = new ArrayList<String>();
	ArrayList<String> arr_uri = new ArrayList<String>();
	
	ButtonTextFontSet btfs;
	
	/**
	 * Order matters: the layout must be set before any findViewById, and baslik must be read
	 * before Yukle because FillInList picks the images from it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otel_bilgilendirme_gorsel_galeri_altsayfa);
		
		btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
		// The slide button only forwards to the inherited toggle().
		btnSlide.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				toggle();
			}
		});
		
		layout = act.getWindow().getDecorView();
		
		//---------------intentten gelen bundle i almamiz lazim   
        Bundle extras = new Bundle();
        // The starting intent must carry a "baslik" string; it both selects the gallery and
        // becomes the header text.
        baslik = getIntent().getExtras().getString("baslik");
			
		//viewpager
		Yukle();
		
		//saat bilgisi------------------------------
		String s = this.GetCurrentTime();
	    TextView localtime = (TextView)findViewById(R.id.txt_time);
	    // The inherited GetCurrentTime result is shown only when it is non-empty; otherwise the
	    // view keeps the layout's text.
	    if (s != null && s.equals("") == false){
	      localtime.setText(getResources().getString(R.string.yerel_saat) + " " + s);
	    }
	    
	  //baslik------------------------------
	    TextView txt = (TextView)findViewById(R.id.txt_header);
		// Uppercasing uses the inherited getLocale() rather than the default locale, so letters
		// map by that locale's rules; for example with a Turkish locale "i" becomes "İ", not "I".
		txt.setText(baslik.toUpperCase(getLocale()));
	    
		// Fonts are applied after the texts are set; both header views get the regular typeface.
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(localtime, getApplicationContext());
		btfs.setTFRegular(txt, getApplicationContext());
		
		//hava durumu sıcaklık bilgisi
        TextView txt_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu);
        // weatherTemperature is inherited; when it is null the view keeps its layout text. With
        // "25" the line reads the localized temperature label, a space, "25", a space and "°C".
        if (weatherTemperature != null){
            txt_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " "+ "\u00B0C");
        }

		btfs.setTFRegular(txt_hava_durumu,getApplicationContext());
	    
	}
	
	/**
	 * FillInList must run first because the adapter copies arr_uri.size() at construction; filling
	 * the list later would not change the page count without a new adapter.
	 */
	private void Yukle(){
		FillInList();
		
		mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), arr_uri.size());
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		// Keeps two pages alive on each side of the current one, so up to five page fragments
		// exist at once instead of the default three.
		mPager.setOffscreenPageLimit(2);
		
		
		final TextView indicator_number = (TextView) findViewById(R.id.indicator_number);
		
	    mPager.setOnPageChangeListener(
	              new ViewPager.OnPageChangeListener() {
	            	  public void onPageScrollStateChanged(int state) {
	            	  }


	            	  public void onPageScrolled(int position, float positionOffset,
	            			  int positionOffsetPixels){
	            	  }


	            	  // position is zero-based, hence the +1; on the first page of a 16-image
	            	  // gallery the indicator reads "1 / 16".
	            	  public void onPageSelected(int position) {
	            		  indicator_number.setText((position+1) + " / " + arr_uri.size());
	            	  }
	              });
		
		
		 // The listener does not fire for the page shown when the adapter is first set, so the
		 // starting text is written here; a fresh pager always starts at item 0.
		 if (mPager.getCurrentItem() == 0){
	    	  indicator_number.setText("1 / " + arr_uri.size());
		 }
		
		// false keeps the normal drawing order; the transformer is called for every visible page
		// on each scroll frame.
		mPager.setPageTransformer(false, new ViewPager.PageTransformer() {

			@Override
			public void transformPage(View page, float position) {

				// position is 0 for the centered page and -1 or 1 one page away. Tracing: 0 gives
				// 1 and scale 1.0; ±0.5 gives 0.5 and scale 0.75; ±1 gives 0 and scale 0.5, so the
				// scale falls linearly from full size to half as a page leaves the center.
				float normalizedposition = Math.abs(Math.abs(position) - 1);

				page.setScaleX(normalizedposition / 2 + 0.5f);
				page.setScaleY(normalizedposition / 2 + 0.5f);
			}
		});
	}
	
	/**
	 * The clock is refreshed here because ticks that arrive while paused are missed, the receiver
	 * being unregistered in onPause.
	 */
	protected void onResume() 
	{
		super.onResume();
		String s = this.GetCurrentTime();
	    TextView localtime = (TextView)findViewById(R.id.txt_time);
	    if (s != null && s.equals("") == false){
	      localtime.setText(getResources().getString(R.string.yerel_saat) + " " + s);
	    }
		
		// Paired with unregisterReceiver in onPause; unregistering a receiver that is not
		// registered throws IllegalArgumentException, so both must stay in these matching
		// lifecycle methods.
		this.registerReceiver(m_timeChangedReceiver, s_intentFilter);
		
		// Yukle runs in onCreate; the pager keeps its adapter and page across a pause, so it runs
		// here only when none was installed.
		if (mAdapter == null)
			Yukle();
	}
	 
	 /**
	  * Stops clock updates while the activity is not in the foreground and frees the static
	  * current_bitmap's pixel memory; any view still drawing that bitmap after recycle would
	  * throw.
	  */
	 protected void onPause() 
	 {
		 super.onPause();
		 this.unregisterReceiver(m_timeChangedReceiver);
		 // The isRecycled check keeps a second pause from recycling the same bitmap twice.
		 if(current_bitmap != null){ //current bitmap varsa sil
			 if(current_bitmap.isRecycled() == false)
				 current_bitmap.recycle();
		 }
	 }
	 
	 /**
	  * Recycles each bitmap held in arr_image; null entries and already recycled ones are skipped,
	  * and the null list case returns without work.
	  */
	 protected void onDestroy() 
	 {
		 super.onDestroy();
		 
		 if(arr_image != null){
			 for(int i=0; i<arr_image.size(); i++){
				 Bitmap bitmap = arr_image.get(i);
				 if(bitmap != null){
					if(bitmap.isRecycled() == false)
						bitmap.recycle();
				 }
			 }
		 }else return;
	 }
	 
	 /**
	  * A state adapter lets pages far from the current one have their fragments destroyed and
	  * their state saved, so large galleries such as the 57-image spa set do not keep every page
	  * in memory.
	  */
	 private class ImagePagerAdapter extends FragmentStatePagerAdapter {
	        private final int mSize;

	        public ImagePagerAdapter(FragmentManager fm, int size) {
	            super(fm);
	            // Taken from arr_uri.size() in Yukle; getItem relies on every position below it
	            // being a valid index into arr_uri.
	            mSize = size;
	        }

	        @Override
	        public int getCount() {
	            return mSize;
	        }

	        @Override
	        public Fragment getItem(int position) { 
	        	// A new fragment is built for each call with the path at that position; the path
	        	// string is passed through unchanged.
	        	return ImageDetailFragment.newInstance(arr_uri.get(position));            
	        }
	    }
	 
	 /**
	  * Clears the image, title and path lists so repeated calls do not append duplicates, then
	  * fills paths and titles for the first category whose localized name equals baslik. Path
	  * counts per category are 10, 16, 6, 19, 13, 5, 57 and 9 in the order tested. With no match
	  * the lists stay empty and the pager shows no pages.
	  */
	 public void FillInList(){
		 //sıfırla-------
		 arr_image.clear();
		 arr_baslik.clear();
		 arr_uri.clear();
		 // An OutOfMemoryError while filling is swallowed, so the lists can be left partly filled
		 // and the adapter is then sized to whatever was added.
		 try{
		 // An empty title skips all comparisons, leaving the lists empty.
		 if(baslik.equals("") == false){
			
			// Each comparison loads the string from resources, so matching depends on the device
			// language being the same as when the caller built baslik.
			if(baslik.equals(ctx.getResources().getString(R.string.genel_gorunumler))){	
				arr_uri.add("assets://drawable/img_genel_gorunum_1.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_2.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_3.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_4.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_5.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_6.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_7.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_8.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_9.jpg");
				arr_uri.add("assets://drawable/img_genel_gorunum_10.jpg");
				
				// One title per path, all the same category name, keeping arr_baslik the same
				// length and order as arr_uri.
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
				arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
			}			
			else if(baslik.equals(ctx.getResources().getString(R.string.restoranlar))){
				// Sixteen restaurant images; the matching title block below adds exactly sixteen
				// entries.
				arr_uri.add("assets://drawable/img_genel_restoran_1.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_2.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_3.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_4.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_5.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_6.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_7.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_8.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_9.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_10.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_11.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_12.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_13.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_14.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_15.jpg");
				arr_uri.add("assets://drawable/img_genel_restoran_16.jpg");
				
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
				arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
			}			
			else if(baslik.equals(ctx.getResources().getString(R.string.barlar))){
				// Six bar images, with six matching titles.
				arr_uri.add("assets://drawable/img_genel_barlar_1.jpg");
				arr_uri.add("assets://drawable/img_genel_barlar_2.jpg");
				arr_uri.add("assets://drawable/img_genel_barlar_3.jpg");
				arr_uri.add("assets://drawable/img_genel_barlar_4.jpg");
				arr_uri.add("assets://drawable/img_genel_barlar_5.jpg");
				arr_uri.add("assets://drawable/img_genel_barlar_6.jpg");

				arr_baslik.add(ctx.getResources().getString(R.string.barlar));
				arr_baslik.add(ctx.getResources().getString(R.string.barlar));
				arr_baslik.add(ctx.getResources().getString(R.string.barlar));
				arr_baslik.add(ctx.getResources().getString(R.string.barlar));
				arr_baslik.add(ctx.getResources().getString(R.string.barlar));
				arr_baslik.add(ctx.getResources().getString(R.string.barlar));
			}			
			else if(baslik.equals(ctx.getResources().getString(R.string.odalar))){
				// Nineteen room images, with nineteen matching titles.
				arr_uri.add("assets://drawable/img_genel_odalar_1.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_2.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_3.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_4.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_5.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_6.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_7.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_8.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_9.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_10.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_11.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_12.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_13.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_14.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_15.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_16.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_17.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_18.jpg");
				arr_uri.add("assets://drawable/img_genel_odalar_19.jpg");
				
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
				arr_baslik.add(ctx.getResources().getString(R.string.odalar));
			}			
			else if(baslik.equals(ctx.getResources().getString(R.string.animasyon))){
				// Thirteen animation images, with thirteen matching titles.
				arr_uri.add("assets://drawable/img_genel_animasyon_1.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_2.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_3.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_4.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_5.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_6.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_7.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_8.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_9.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_10.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_11.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_12.jpg");
				arr_uri.add("assets://drawable/img_genel_animasyon_13.jpg");
				
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
				arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
			}			
			else if(baslik.equals(ctx.getResources().getString(R.string.cocuk_kulubu))){
				// Five children's club images, with five matching titles.
				arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_1.jpg");
				arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_2.jpg");
				arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_3.jpg");
				arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_4.jpg");
				arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_5.jpg");
				
				arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
				arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
				arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
				arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
				arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
			}			
			else if(baslik.equals(ctx.getResources().getString(R.string.spa))){
				// The largest set at 57 images; the page indicator for the last page reads "57 /
				// 57".
				arr_uri.add("assets://drawable/img_genel_spa_1.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_2.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_3.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_4.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_5.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_6.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_7.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_8.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_9.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_10.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_11.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_12.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_13.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_14.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_15.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_16.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_17.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_18.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_19.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_20.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_21.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_22.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_23.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_24.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_25.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_26.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_27.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_28.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_29.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_30.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_31.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_32.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_33.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_34.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_35.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_36.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_37.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_38.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_39.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_40.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_41.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_42.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_43.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_44.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_45.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_46.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_47.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_48.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_49.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_50.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_51.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_52.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_53.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_54.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_55.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_56.jpg");
				arr_uri.add("assets://drawable/img_genel_spa_57.jpg");
				
				// Fifty-seven identical titles, one per spa path.
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
				arr_baslik.add(ctx.getResources().getString(R.string.spa));
			}			
			else if(baslik.equals(ctx.getResources().getString(R.string.toplanti_salonlari))){
				// Nine meeting room images, with nine matching titles; this is the last category
				// tested.
				arr_uri.add("assets://drawable/img_genel_toplanti_1.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_2.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_3.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_4.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_5.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_6.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_7.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_8.jpg");
				arr_uri.add("assets://drawable/img_genel_toplanti_9.jpg");
				
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
				arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
			}			
				
			}
		 }catch (OutOfMemoryError e) { //Bellek dolarsa bir şey yapma, uygulama donup ceaytirmesin
		 }
			
	 }
	 
	 //asset folderdan gelen bitmap degerini al
	 public static Bitmap getBitmapFromAsset(Context context, String filePath)
	 {
		 // Static so it can be called with any Context; filePath is opened with AssetManager.open,
		 // which expects a path relative to the assets root.
		 AssetManager assetManager = context.getAssets();
		 Bitmap bitmap = null;
		 try
		 {
			 // filePath is relative to the assets root. The stream is closed after decoding. A file
			 // that is not a valid image gives null from decodeStream without throwing.
			 InputStream istr = assetManager.open(filePath);
	   		 bitmap = BitmapFactory.decodeStream(istr);
	   		 istr.close();
		 }
		 catch (IOException e){
			 // A missing or unreadable asset yields null instead of an exception, so callers must
			 // check the result.
			 return null;
		 }	
		 return bitmap;
	 }
	    
    //----------------------------- SAAT gosterimi ---------------------------------
	//saat
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver()
	{
		// Registered without a handler, so it runs on the main thread and may update views
		// directly.
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
	        // Repeats the filter's three actions; any other action delivered here is ignored.
	        if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK)) 
	        {
	        	String s = GetCurrentTime();
	    	    // The view is looked up on each event; as in onCreate, the label changes only when
	    	    // GetCurrentTime returns a non-empty string.
	    	    TextView localtime = (TextView)findViewById(R.id.txt_time);
	    	    if (s != null && s.equals("") == false)
	    	    	localtime.setText(getResources().getString(R.string.yerel_saat) + " " + s);
	        }	
	    }
	};
	//----------------------------- SAAT gosterimi ---------------------------------
	 
}
