/*
 * Shows a four-row list in which each row has an image loaded from the app's assets and a caption;
 * tapping a row opens another screen. onCreate fills three parallel lists and hands the caption
 * list to MyCustomAdapter, whose getView picks the image name by the same position. A clock label
 * shows the local time. It is refreshed in onResume and then kept current by a broadcast receiver
 * that is registered in onResume and unregistered in onPause. The back key returns to Anasayfa
 * instead of finishing the screen.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Concierge extends BaseActivity {
			
	ImageButton btnSlide;
	
	TextView tv_time, tv_header;
	
	DilAyarla dilAyarla = new DilAyarla();
	
	ButtonTextFontSet btfs;
	
	/**
	 * Parallel lists indexed by row position. The adapter's count comes from arr_info_name, and
	 * getView reads arr_bg_img at the same index, so both lists must hold the same number of
	 * entries in the same order.
	 */
	ArrayList<String> arr_bg_img = new ArrayList<String>();
	ArrayList<String> arr_info_img = new ArrayList<String>();
	ArrayList<String> arr_info_name = new ArrayList<String>();
	
	Context ctx = this;
	
	/**
	 * Built once when the class loads and shared by all instances. It covers minute ticks as well
	 * as manual time and time-zone changes. ACTION_TIME_TICK is only delivered to receivers
	 * registered in code, which is why onResume registers m_timeChangedReceiver with this filter.
	 */
	static IntentFilter s_intentFilter;
    static
    {
        s_intentFilter = new IntentFilter();
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);        
    }
    
    /**
     * A field initialiser, so like ctx it is simply this activity.
     * ImageLoaderConfiguration.Builder inside the adapter uses it.
     */
    private Activity act = this;
        
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		dilAyarla.dil(ctx);
				
		setContentView(R.layout.activity_concierge);
		
		btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);		

		btnSlide.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});
		
		String time = GetCurrentTime();		
		
		btfs = new ButtonTextFontSet();
		
		tv_time = (TextView)findViewById(R.id.txt_time);
		
		// GetCurrentTime is inherited. If it yields null or an empty string, the label keeps its
		// layout text.
		if (time != null && !time.equals(""))
		{
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}
		
		tv_header = (TextView)findViewById(R.id.txt_header);		
		
		// Upper-cases with the inherited getLocale, so the case rules of the selected language
		// apply to the header.
		tv_header.setText(getResources().getString(R.string.animasyon).toUpperCase(getLocale()));
		
		TextView tv_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu);
		// weatherTemperature is inherited. When it is null, the label keeps its layout text and
		// only the font is applied.
		if (weatherTemperature != null)
        {
        	tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " °C");
        }
		
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());
		
		// Must run before the adapter is built, because the adapter is backed by arr_info_name.
		// Calling it a second time would append four more entries to each list.
		FillInList();
		
		ListView listView1 = (ListView)findViewById(R.id.lv_concierge);
		
		// The layout id passed here is never used for rows, because getView always inflates
		// listview_img_adaptor itself.
		MyCustomAdapter adapter = new MyCustomAdapter(this, R.layout.activity_concierge, arr_info_name);
				
		listView1.setAdapter(adapter);
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                int position, long id) {
            	
            	// Positions follow the order in which FillInList adds captions. Position 0 opens
            	// Concierge_Gunluk_Aktiviteler_Anasayfa. Position 1 sends baslik and icerik to
            	// Webview_Detay, while 2 and 3 send only baslik, and any other position does
            	// nothing.
            	if(position == 0)
            	{
            		Intent i = new Intent();
            		i.setClass(Concierge.this, Concierge_Gunluk_Aktiviteler_Anasayfa.class);
            		startActivity(i);
            	}
            	else if(position == 1)
            	{
            		Intent i = new Intent();
            		Bundle b = new Bundle();
            		b.putString("baslik", getResources().getString(R.string.cocuk_kulubu));
            		b.putString("icerik", getResources().getString(R.string.cocuk_kulubu_icerik));
            		i.setClass(Concierge.this, Webview_Detay.class);
            		i.putExtras(b);
            		startActivity(i);
            	}
            	else if(position == 2)
            	{
            		Intent i = new Intent();
            		Bundle b = new Bundle();
            		b.putString("baslik", getResources().getString(R.string.bebek_bakiciligi));
            		i.setClass(Concierge.this, Webview_Detay.class);
            		i.putExtras(b);
            		startActivity(i);
            	}
            	else if(position == 3)
            	{
            		Intent i = new Intent();
            		Bundle b = new Bundle();
            		b.putString("baslik", getResources().getString(R.string.bebek_yatagi));
            		i.setClass(Concierge.this, Webview_Detay.class);
            		i.putExtras(b);
            		startActivity(i);
            	}
            }
        });
		
	}
	
	public void FillInList()
	{
		arr_bg_img.add("img_hotel_activities_main");
		arr_bg_img.add("img_hotel_cocukklubu");
		arr_bg_img.add("img_hotel_bebek_bakiciligi");
		arr_bg_img.add("img_hotel_bebek_yatagi");
		
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		
		arr_info_name.add(getResources().getString(R.string.gunluk_aktiviteler));
		arr_info_name.add(getResources().getString(R.string.cocuk_kulubu));
		arr_info_name.add(getResources().getString(R.string.bebek_bakiciligi));
		arr_info_name.add(getResources().getString(R.string.bebek_yatagi));
	}
	
	public class MyCustomAdapter extends ArrayAdapter<String> {  
		  
	    public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<String> xmlList) {  
	        super(context, textViewResourceId, xmlList); 
	    }  
	  
	    @Override  
	    public View getView(final int position, View ConvertView, ViewGroup parent) {  
	  
	        // Reuses the recycled row when one is given and inflates listview_img_adaptor only
	        // when there is none.
	        View row = ConvertView;  
	  
	        if (row == null) {  
	            LayoutInflater inflater = getLayoutInflater();  
	            row = inflater.inflate(R.layout.listview_img_adaptor, parent, false);  
	        }
	        
	        // Builds a new loader configuration on every call: a 41943040-byte memory cache (40 ×
	        // 1024 × 1024, so 40 MiB), a 104857600-byte disc cache (100 MiB), and ten threads at
	        // one below normal priority.
	        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(act)
        		.threadPriority(Thread.NORM_PRIORITY - 1)
				.memoryCacheSize(41943040)
				.discCacheSize(104857600)
				.threadPoolSize(10)
				.build();
	        
	        // Empty URIs and loads in progress show empty_drawable, and results are cached in
	        // memory and on disc. The view is cleared before each load, so a recycled row does not
	        // briefly show its previous image.
	        options = new DisplayImageOptions.Builder() 
			.showImageForEmptyUri(R.drawable.empty_drawable)
			.showStubImage(R.drawable.empty_drawable)
			.cacheInMemory()
			.cacheOnDisc()
			.resetViewBeforeLoading()     	         
	        .build();
	        
	        // The loader is a process-wide singleton. Because imageLoader and options are only
	        // assigned here, both stay null until the first row is drawn.
	        imageLoader = ImageLoader.getInstance();
	        imageLoader.init(config);
	        
	        ImageView ivListItem = (ImageView)row.findViewById(R.id.iv_list_item);
	        
	        TextView tvInfoName = (TextView)row.findViewById(R.id.tv_info_name);
	        
	        btfs = new ButtonTextFontSet();
            btfs.setTFLight(tvInfoName, getApplicationContext());
            tvInfoName.setText(arr_info_name.get(position));
            
			String uri = "assets://drawable/" + arr_bg_img.get(position) + ".jpg";
		    
			imageLoader.displayImage(uri, ivListItem, options, new ImageLoadingListener() {
		        @Override public void onLoadingStarted(String imageUri, View view) {}
		        @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
		        @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		        	// Once the bitmap is in place, the image is drawn at 70% opacity. A failed or
		        	// cancelled load leaves the view at whatever alpha it already had.
		        	ivListItem.setAlpha(0.7f);
		        }
		        @Override public void onLoadingCancelled(String imageUri, View view) {}
			});
			
	        return row;  
	    }  
	    
	}
	
    protected ImageLoader imageLoader;
    
    private DisplayImageOptions options;
	
	/**
	 * Loads a PNG by base name from the drawable/ folder in assets; for example, "x" becomes
	 * drawable/x.png. A missing file throws IOException to the caller, and the stream is closed
	 * after decoding.
	 */
	public static Drawable getAssetImage(Context context, String filename) throws IOException {
	    AssetManager assets = context.getResources().getAssets();
	    
	    InputStream buffer = new BufferedInputStream((assets.open("drawable/" + filename + ".png")));
	    
	    Bitmap bitmap = BitmapFactory.decodeStream(buffer);
	    buffer.close();
	    
	    return new BitmapDrawable(context.getResources(), bitmap);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back brings Anasayfa to the front and clears the activities above it. Returning true
		// consumes the key, so the default finish does not also run; any other key goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(this, Anasayfa.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP 
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//saat esitlenmesi icin
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver()
    {
        // For each of the three filtered actions, re-reads the clock and rewrites the label in the
        // same format that onCreate uses; the action check mirrors s_intentFilter.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_TIME_CHANGED) ||
                    action.equals(Intent.ACTION_TIMEZONE_CHANGED) ||
                    action.equals(Intent.ACTION_TIME_TICK))
            {
                {
                	String time = GetCurrentTime();
            		
            		TextView tv_time = (TextView)findViewById(R.id.txt_time);
            		
            		if (time != null && !time.equals(""))
            		{
            			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
            		}
                }

                
            }
        }
    };
    
    @Override
	protected void onResume() {
		super.onResume();
		
		// Refreshes the label at once, because time ticks arrive only at minute boundaries and
		// ticks missed while paused are not replayed.
		String time = GetCurrentTime();
		
		TextView tv_time = (TextView)findViewById(R.id.txt_time);
		
		if (time != null && !time.equals(""))
		{
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}
		
		// Paired with unregisterReceiver in onPause. Without that pairing the receiver would leak,
		// and unregistering a receiver that is not registered throws IllegalArgumentException.
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}
    
  //saat esitlenmesi icin
	@Override
	protected void onPause() {
	    super.onPause();
	    
	    // Stops clock updates while the screen is not in the foreground. This relies on onResume
	    // having registered the receiver first.
	    unregisterReceiver(m_timeChangedReceiver);
	}
}
