/*
 * Home screen activity that shows an eight-row menu, opens another screen for the tapped row and
 * keeps a local-time label current while in the foreground. FillInList fills parallel lists that
 * are matched by index: the adapter reads the label and the background image name at the same
 * position, and the click handler maps that position to a target screen. The time label is set in
 * onCreate and onResume and then refreshed by a broadcast receiver that is registered in onResume
 * and unregistered in onPause. Pressing Back asks for confirmation before the process is ended.
 */
package com.valviren.android.ClubHotelSera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Anasayfa extends BaseActivity
{
	/**
	 * Kept so the inner adapter can build the image loader configuration from the activity rather
	 * than from its own context.
	 */
	Activity act=this;
	ImageButton btnSlide;
	/**
	 * The three lists are parallel: entry i of each one describes menu row i, so they must be
	 * appended in the same order.
	 */
	ArrayList<String> arr_bg_img = new ArrayList<String>();
	ArrayList<String> arr_info_img = new ArrayList<String>();
	ArrayList<String> arr_info_name = new ArrayList<String>();
	/**
	 * Static handle to the most recently created instance, assigned in onCreate.
	 */
	public static Anasayfa act_anasayfa;	
	
	protected ImageLoader imageLoader;  
    protected ImageLoaderConfiguration config;  
    DisplayImageOptions options;    
    TextView tv_header;    
    ButtonTextFontSet btfs;

    /**
     * Applied in onCreate before the layout is inflated, and its dilsecimi field is what
     * getLanguage returns.
     */
    public DilAyarla dilAyarla = new DilAyarla();
    @Override
	protected void onStart()
	{
		super.onStart();
		if(sm.isShown())
		{
			toggle();
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		// Runs before setContentView and before any string resource is read in this activity.
		dilAyarla.dil(ctx);
		setContentView(R.layout.activity_anasayfa);					
		act_anasayfa=this;	
			
		btnSlide=(ImageButton)findViewById(R.id.btnMenuSlide);		
		
		btnSlide.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				toggle();
			}
        });		
		
		String time=GetCurrentTime();
		
		TextView tv_time =  (TextView) findViewById(R.id.txt_time);
		TextView tv_hava_durumu =  (TextView) findViewById(R.id.txt_hava_durumu);
		btfs=new ButtonTextFontSet();
 		btfs.setTFRegular(tv_time, getApplicationContext());
 		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
 		
		// If GetCurrentTime returns null or an empty string, the label keeps the text it has in
		// the layout.
		if(time!=null && !time.equals(""))
		{				
			tv_time.setText(""+getResources().getString(R.string.yerel_saat)+" "+time);
		}
		
		// The temperature line is written only when weatherTemperature is non-null; the value is
		// appended with a " °C" suffix.
		if(weatherTemperature != null)
		{
			tv_hava_durumu.setText(""+getResources().getString(R.string.sicaklik)+" "+weatherTemperature+" °C");
		}

		tv_header=(TextView)findViewById(R.id.txt_header);
		btfs.setTFRegular(tv_header, getApplicationContext());
		// Uppercasing uses getLocale(), so letters whose case mapping depends on the locale follow
		// the selected language.
		tv_header.setText(getResources().getString(R.string.otel_adi).toUpperCase(getLocale()));
		
		// Must run before the adapter is built: the adapter's row count comes from arr_info_name
		// (8 entries), and getView indexes arr_bg_img by the same position. Calling it again would
		// append duplicate rows.
		FillInList();
		ListView listView1=(ListView)findViewById(R.id.lv_anasayfa);
		MyCustomAdapter adapter=new MyCustomAdapter(Anasayfa.this,R.layout.activity_anasayfa, arr_info_name);
		listView1.setAdapter(adapter);
		
		listView1.setOnItemClickListener (new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Positions follow the order used in FillInList, so reordering one without the
				// other sends taps to the wrong screen. Any position above 7 does nothing.
				if(position==0)
				{
					Intent i=new Intent();
					i.setClass(Anasayfa.this, Otel_Bilgilendirme_Anasayfa.class);
					startActivity(i);				
				}
				else if(position==1)
				{
					Intent i=new Intent();
					i.setClass(Anasayfa.this, Concierge.class);
					startActivity(i);   				
				}
				else if(position==2)
				{
					Intent i=new Intent();
					i.setClass(Anasayfa.this, Spa_Wellness.class);
					startActivity(i);   					
				}
				else if(position==3)
				{
					Intent i=new Intent();
					i.setClass(Anasayfa.this, Gazete_Liste.class);
					startActivity(i);  			
				}
				else if(position==4)
				{
					// Rows 4 to 6 open a screen only when the connectivity check returns true;
					// otherwise the tap is ignored.
					Internet_Baglantisi_Kontrol ibk=new Internet_Baglantisi_Kontrol();
					boolean buttonkontrol=ibk.Internet_Balantisi_Kontrol(Anasayfa.this,true);
					if(buttonkontrol)
					{
						// Internet reads its title from the "baslik" extra and the page address
						// from "url"; row 5 reuses the same screen with the survey strings.
						Intent i=new Intent();	
						Bundle b=new Bundle();
						b.putString("baslik",getResources().getString(R.string.internet));
						b.putString("url",getResources().getString(R.string.internet_url));
						i.setClass(Anasayfa.this, Internet.class);
						i.putExtras(b);
						startActivity(i);
					}
				}
				else if(position==5)
				{
					Internet_Baglantisi_Kontrol ibk=new Internet_Baglantisi_Kontrol();
					boolean buttonkontrol=ibk.Internet_Balantisi_Kontrol(Anasayfa.this,true);
					if(buttonkontrol)
					{	
						Intent i=new Intent();
						Bundle b=new Bundle();
						b.putString("baslik",getResources().getString(R.string.anket_sikayet));
						b.putString("url",getResources().getString(R.string.anket_url));
						i.setClass(Anasayfa.this, Internet.class);
						i.putExtras(b);
						startActivity(i);						
					}					
				}
				else if(position==6)
				{
					Internet_Baglantisi_Kontrol ibk=new Internet_Baglantisi_Kontrol();
					boolean buttonkontrol=ibk.Internet_Balantisi_Kontrol(Anasayfa.this,true);
					if(buttonkontrol)
					{	
						Intent i=new Intent();
						i.setClass(Anasayfa.this, Sehir_Rehberi_AnaKategoriler.class);
						startActivity(i);																				
					}					
				}				
				else if(position==7)
				{
					Intent i=new Intent();
					i.setClass(Anasayfa.this, Sosyal_Medya_Liste.class);
					startActivity(i);  									
				}				
			}			  
		});	
	}
	
	@Override
	public String getLanguage() {
		return dilAyarla.dilsecimi;
	}
	
	public void FillInList()
	{
		arr_bg_img.add("img_hotel_information");	
		arr_bg_img.add("img_hotel_animasyon");
		arr_bg_img.add("img_hotel_spa_wellness");	
		arr_bg_img.add("img_hotel_media_newspaper");					

		arr_bg_img.add("img_hotel_internet");
		arr_bg_img.add("img_survey_complaint");
		arr_bg_img.add("img_city_guide");
		arr_bg_img.add("img_sosyal_medya");		
		
		arr_info_img.add("ico_slide_mainmenu");	
		arr_info_img.add("ico_slide_mainmenu");	
		arr_info_img.add("ico_slide_mainmenu");			
		arr_info_img.add("ico_slide_mainmenu");	
		arr_info_img.add("ico_slide_mainmenu");
		
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");			
		
		arr_info_name.add(getResources().getString(R.string.otel_bilgilendirme));
		arr_info_name.add(getResources().getString(R.string.animasyon));
		arr_info_name.add(getResources().getString(R.string.spa_wellness));			
		arr_info_name.add(getResources().getString(R.string.gazete_medya));	
		
		arr_info_name.add(getResources().getString(R.string.internet));
		arr_info_name.add(getResources().getString(R.string.anket_sikayet));		
		arr_info_name.add(getResources().getString(R.string.akilli_sehir_rehberi));
		arr_info_name.add(getResources().getString(R.string.sosyal_medya));			
	}
	
	 /**
	  * Reads assets/drawable/<filename>.jpg. For example, "img_city_guide" becomes
	  * "drawable/img_city_guide.jpg". The decoded bitmap is wrapped for display, and a missing
	  * file raises IOException to the caller.
	  */
	 public static Drawable getAssetImage(Context context, String filename)throws IOException 
	 {
        AssetManager assets = context.getResources().getAssets();    
        InputStream buffer = new BufferedInputStream((assets.open("drawable/" + filename + ".jpg")));
        Bitmap bitmap = BitmapFactory.decodeStream(buffer);
        buffer.close();
        return new BitmapDrawable(context.getResources(), bitmap);
	 }
	 
	/**
	 * Builds each menu row from listview_img_adaptor, with its label taken from arr_info_name and
	 * its background from arr_bg_img.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String> 
	{
		public MyCustomAdapter(Context context,int textViewResourceId,ArrayList<String> xmlList) 
		{
			super(context, textViewResourceId,xmlList);
		}

		@Override
		public View getView(final int position, View ConvertView, ViewGroup parent) 
		{
			View row=ConvertView;
			
			// A recycled row is reused as is; a new one is inflated only when the list offers
			// none.
			if(row==null)
			{
				row=getLayoutInflater().inflate(R.layout.listview_img_adaptor,parent,false);
			}			

			// The configuration, the options and the init call run on every getView.
			// ImageLoader.getInstance returns one shared loader for the whole app.
			config = new ImageLoaderConfiguration.Builder(act).threadPriority(Thread.NORM_PRIORITY - 1).threadPoolSize(5).build();
            
            // The empty drawable is shown while an image loads and when the URI is empty. Loaded
            // images are cached in memory and on disc, and a recycled view is cleared before its
            // new image loads.
            options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.empty_drawable)
                .showStubImage(R.drawable.empty_drawable)
                .cacheInMemory()
                .cacheOnDisc()
                .resetViewBeforeLoading()
                .build();
                       
            imageLoader= ImageLoader.getInstance();          
            imageLoader.init(config);		
			
			final ImageView ivListItem = (ImageView)row.findViewById(R.id.iv_list_item);						
    		TextView tvInfoName=(TextView)row.findViewById(R.id.tv_info_name);																					
    		btfs=new ButtonTextFontSet();
    		btfs.setTFLight(tvInfoName, getApplicationContext());
    		tvInfoName.setText(arr_info_name.get(position));    		    		    		   	
			String uri = "assets://drawable/" +arr_bg_img.get(position) + ".jpg";
			imageLoader.displayImage(uri, ivListItem, options, new ImageLoadingListener() 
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
					// Dims the image only after a successful load; on failure the stub image stays
					// at its current alpha.
					ivListItem.setAlpha(0.7f);								
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) 
				{
							
				}
			});

			return row;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
	    // Is this the Back button?
	    if(keyCode==KeyEvent.KEYCODE_BACK)
	    {
	    	// The dialog cannot be dismissed by Back or by an outside tap, so the user must choose
	    	// one of the two buttons.
	    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(getString(R.string.uygulama_cikis))
				       .setCancelable(false)
				       .setPositiveButton(getString(R.string.evet), new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   // finish closes this screen and System.exit(0) then ends the whole
				        	   // process. The negative button only closes the dialog.
				        	   finish();
								System.exit(0);
				                                           
				           }
				       })
				       .setNegativeButton(getString(R.string.hayir), new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   
				           }
				       });
				final AlertDialog alert_ok = builder.create();
							alert_ok.show();
	        // Returning true consumes Back, so the default finish does not run. All other keys go
	        // to the superclass.
	        return true;
	    }

	    return super.onKeyDown(keyCode,event);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();		
		// Refreshes the label at once, because time broadcasts sent while the activity was paused
		// were not received.
		String time=GetCurrentTime();
		
		TextView tv_time =  (TextView) findViewById(R.id.txt_time);
				
		if(time!=null && !time.equals(""))
		{				
			tv_time.setText(""+getResources().getString(R.string.yerel_saat)+" "+time);
		}
		// Paired with the unregister in onPause; Android throws if a receiver that is not
		// registered is unregistered.
		registerReceiver(m_timeChangedReceiver,s_intentFilter);	
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		unregisterReceiver(m_timeChangedReceiver);
	}

	/**
	 * Built once in the static initializer and shared by every instance. ACTION_TIME_TICK arrives
	 * once a minute, and only receivers registered in code get it; the other two actions cover
	 * manual clock changes and time zone changes.
	 */
	static IntentFilter s_intentFilter;

	static    
	{
		s_intentFilter=new IntentFilter();
		s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
		s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}

	private final BroadcastReceiver m_timeChangedReceiver=new BroadcastReceiver()
	{
	    @Override
	    public void onReceive(Context context,Intent intent)
	    {
	        String action=intent.getAction();

	        // Re-reads the current time for any of the three filtered actions and updates the
	        // label, leaving it unchanged when the result is empty.
	        if(    action.equals(Intent.ACTION_TIME_CHANGED)
	            || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
	            || action.equals(Intent.ACTION_TIME_TICK))
	        {
	            String time=GetCurrentTime();
	            TextView tv_time= (TextView)findViewById(R.id.txt_time);

	            if(time!=null && !time.equals(""))
	    		{

	    			tv_time.setText(""+getResources().getString(R.string.yerel_saat)+" "+time);
	    		}
	        }
	    }
	};

}
