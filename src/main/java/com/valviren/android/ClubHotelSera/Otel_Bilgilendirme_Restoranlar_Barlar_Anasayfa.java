/*
 * Entry screen that lists two categories, bars and restaurants. Each row shows a name over a
 * background image that Universal Image Loader reads from the app assets. onCreate sets the clock,
 * header and temperature labels. FillInList then fills two parallel lists, image names and titles,
 * and the adapter binds them by index. Tapping position 0 or 1 starts the sub page with "baslik"
 * set to the barlar or restoranlar string, which that page compares against to pick its list. A
 * time receiver registered in onResume and removed in onPause keeps the clock label current.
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

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa extends BaseActivity
{
	ImageButton btnSlide;
	TextView tv_header;
	protected ImageLoader imageLoader;
    DisplayImageOptions options;
	/**
	 * Parallel to arr_info_name: index i holds the asset file base name for the row titled
	 * arr_info_name[i].
	 */
	ArrayList<String> arr_bg_img = new ArrayList<String>();	
	ArrayList<String> arr_info_img = new ArrayList<String>();	
	ArrayList<String> arr_info_name = new ArrayList<String>();
	ButtonTextFontSet btfs;
	String baslik = "";
	/**
	 * This activity, used as the context for the image loader configuration built inside the
	 * adapter.
	 */
	Activity act = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restoranlar_barlar);
		
		//initializing the toggle button for sliding menu
		btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		//setting the listener for sliding menu button
		btnSlide.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
				toggle();				
			}
		});		
		
		//local time
		String time = this.GetCurrentTime();
		TextView tv_time = (TextView)this.findViewById(R.id.txt_time);
		if(time != null && time.equals("") == false)
			tv_time.setText(this.getResources().getString(R.string.yerel_saat)+" "+time);
		
		//header
		tv_header = (TextView)this.findViewById(R.id.txt_header);
		// The header here comes from a fixed resource, not from the intent.
		tv_header.setText(getResources().getString(R.string.restoranlar_barlar).toUpperCase(getLocale()));
			
		//setting the font for the texts
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, this.getApplicationContext());
		btfs.setTFRegular(tv_header, this.getApplicationContext());
		
		//temperature label
		//getting current temperature
		TextView tv_hava_durumu = (TextView)this.findViewById(R.id.txt_hava_durumu);		
		if(this.weatherTemperature != null)
			tv_hava_durumu.setText(this.getResources().getString(R.string.sicaklik)+" "+this.weatherTemperature+" \u00B0C");
		btfs.setTFRegular(tv_hava_durumu, this.getApplicationContext());		
		
		//filling the list with the data
		FillInList();	
		
		ListView listView1 = (ListView)findViewById(R.id.lv_restoranlar_barlar_anasayfa);	    
	    // Backed by arr_info_name, so the row count is that list's size: two after FillInList.
	    MyCustomAdapter adapter = new MyCustomAdapter(Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa.this,R.layout.activity_restoranlar_barlar, arr_info_name);
	    listView1.setAdapter(adapter);
	    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{
			    // Clicking position 2 starts nothing. Positions 0 and 1 choose the title that is
			    // sent.
			    if(position != 2)
			    {
			    	Intent i = new Intent();
				    i.setClass(Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa.this, Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa.class);
				    
				    if(position == 0)
				    {
				    	// The value sent must equal the string the sub page compares with
				    	// R.string.barlar or R.string.restoranlar, or that page shows an empty
				    	// list.
				    	baslik = getResources().getString(R.string.barlar);			    
				    }
				    else if(position == 1)
				    {			    
				    	baslik = getResources().getString(R.string.restoranlar);				    
				    }
				    
				    Bundle b = new Bundle();
				    b.putString("baslik", baslik);
				    
				    //adding bundle to intent object
				    i.putExtras(b);
					
				    startActivity(i);
			    }
		    }
		});
	}
	
	/**
	 * Adapter that draws each row as a light-font title over an asset image loaded asynchronously.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String>
	{
		public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<String> xmlList)
		{
			super(context, textViewResourceId, xmlList);
		}	
							
		@Override
	    public View getView(int position, View ConvertView, ViewGroup parent)
	    {
	    	 View row = ConvertView;
	    	
	    	 if(row == null)
	    	 {
	    		 //no views to recycle, newly create one, initialize the layout
	    		 LayoutInflater inflater = getLayoutInflater();
	    		 row = inflater.inflate(R.layout.listview_img_adaptor, parent, false);    		    	
	    	 }	    	 
	    	 
	    	 //init imageLoader to load images
		     ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(act)
			 .threadPriority(4)
			 .memoryCacheSize(41943040)//40 MB
			 .discCacheSize(104857600)//100 MB
			 .threadPoolSize(10)
			 .build();		
						
			// Shows empty_drawable for an empty URI and while loading, and caches images in memory
			// and on disk. resetViewBeforeLoading clears a recycled row's old image before the new
			// one arrives.
			options = new DisplayImageOptions.Builder()
  		    .showImageForEmptyUri(R.drawable.empty_drawable) 
  		    .showStubImage(R.drawable.empty_drawable)
  		    .cacheInMemory()
  		    .cacheOnDisc()
  		    .resetViewBeforeLoading()
  		    .build();
  		
		     // getInstance returns the shared loader singleton, which init configures with the
		     // settings above.
		     imageLoader = ImageLoader.getInstance();
		     imageLoader.init(config);
		     	    	 
	    	 //find controls on the layout for the list item
	    	 final ImageView ivListItem = (ImageView)row.findViewById(R.id.iv_list_item);	    	 
	    	 TextView tvInfoName = (TextView)row.findViewById(R.id.tv_info_name);	
	    		    	 
             btfs = new ButtonTextFontSet();
       	     btfs.setTFLight(tvInfoName, getApplicationContext());
	    	 
	    	 tvInfoName.setText(arr_info_name.get(position));
	    	 
	    	 String path = "assets://drawable/"+arr_bg_img.get(position)+".jpg";
	    	 imageLoader.displayImage(path, ivListItem, options, new ImageLoadingListener()
	    	 {
				@Override
				public void onLoadingStarted(String imageUri, View view) 
				{					
				}
	
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) 
				{					
				}
	
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{	
      			    // Sets the loaded image to 70% opacity. The other callbacks do nothing.
      			    ivListItem.setAlpha(0.7F);					
				}
	
				@Override
				public void onLoadingCancelled(String imageUri, View view) 
				{					
				}    			 
	         });    	 

			 return row;
	    }
	}
	
	/**
	 * Appends without clearing, so each call adds another pair of rows; onCreate calls it once.
	 * Index 0 is bars and index 1 is restaurants, matching the click handler.
	 */
	public void FillInList()
	{			
		arr_bg_img.add("img_hotel_restaurants_bar");
		arr_bg_img.add("img_hotel_restaurants_restaurant");
		
		arr_info_name.add(getResources().getString(R.string.barlar));
		arr_info_name.add(getResources().getString(R.string.restoranlar));
	}
	
	/**
	 * Decodes a .png from the drawable folder under assets into a drawable scaled with this
	 * context's resources. A missing file throws IOException from open. The stream is closed
	 * after decoding.
	 */
	public static Drawable getAssetImage(Context context, String filename) throws IOException
	{
	    AssetManager assets = context.getResources().getAssets();
	    InputStream buffer = new BufferedInputStream((assets.open("drawable/" + filename + ".png")));
	    Bitmap bitmap = BitmapFactory.decodeStream(buffer);
	    buffer.close();
	    
	    // BitmapFactory.decodeStream returns null for data it cannot decode, and the drawable is
	    // built from that result either way.
	    return new BitmapDrawable(context.getResources(), bitmap);
	}
	
	/**
	 * Shared by every instance and built once at class load, with the minute tick, time zone
	 * change and time change actions.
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
	 * Rewrites the clock label whenever one of the filter's time actions arrives while the
	 * receiver is registered.
	 */
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			     String action = intent.getAction();
			     
			     if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK))				    
			     {
			    	   //getting local time	
				       String time = GetCurrentTime();			       
				       
				       //updating local time label
				       TextView tv_time = (TextView)Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa.this.findViewById(R.id.txt_time);
				       if(time != null && time.equals("") == false)
				    	   tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time);
			     }
		}
	};
	
	@Override
	protected void onResume() 
	{
		// Refreshes the label immediately, since ticks that arrive while paused are not delivered
		// here. Then it registers the receiver.
		super.onResume();
		
		//getting local time	
   	    String time = GetCurrentTime();			       
   	       
   	    //updating local time label
   	    TextView tv_time = (TextView)Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa.this.findViewById(R.id.txt_time);
   	    if(time != null && time.equals("") == false)
   		    tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time);
		
		//listen to time setting changes
		Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa.this.registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		
		//stop listening to time changes while paused
		Otel_Bilgilendirme_Restoranlar_Barlar_Anasayfa.this.unregisterReceiver(m_timeChangedReceiver);
	}
	
}
