/*
 * Shows a screen listing nine news sources and opens a detail screen for the one the user taps.
 * Each row takes an uppercase title from string resources and an icon looked up by drawable name.
 * onCreate wires the menu button, shows the local time and temperature, fills two parallel lists
 * and binds them to the list view through the inner adapter. A tap checks connectivity and starts
 * Gazete_Haber_Detay with a key string under "haber", chosen by row position. A broadcast receiver
 * keeps the clock text current while the screen is visible, and the back key returns to Anasayfa.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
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

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;

import java.util.ArrayList;

public class Gazete_Liste extends BaseActivity {
	
	
	/**
	 * Shared font helper; getView replaces it with a new instance for every row it binds.
	 */
	ButtonTextFontSet btfs;
	TextView tv_header;
	
	/**
	 * One bundle is reused for every tap, and each click overwrites the "haber" key before the
	 * bundle goes into a new intent, so an earlier choice never carries over.
	 */
	Bundle bunde = new Bundle();
	
	/**
	 * Row titles and icon drawable names are kept as parallel lists, so index i of one belongs
	 * with index i of the other. Both orders must stay in step with the position checks in the
	 * click listener.
	 */
	ArrayList<String> haber_kaynak_ad = new ArrayList<String>();
	ArrayList<String> haber_kaynak_ikon = new ArrayList<String>();
	
    ImageButton btnSlide;
    
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
  		setContentView(R.layout.activity_gazete_liste);

		btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
	    btnSlide.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View arg0)
            {
               toggle();
            }
        });
	    
	    
	  //yerel saat -------------------------------
		String time = GetCurrentTime();
		TextView tv_time = (TextView)findViewById(R.id.txt_time); 
		// The clock line is only written when GetCurrentTime gives a non-empty value; otherwise
		// the layout's own text stays.
		if(time != null && !time.equals(""))
		{
    		tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time); 
		}
		//yerel saat -------------------------------
    	TextView tv_header = (TextView)findViewById(R.id.txt_header);
    	// The title is uppercased with the locale from getLocale, so letters such as i are mapped
    	// by that locale's case rules rather than the device default.
    	tv_header.setText(getResources().getString(R.string.gazete_medya).toUpperCase(getLocale()));
		
		
		//FONT AYARLARI -----------------------------
		
		btfs = new ButtonTextFontSet();
        btfs.setTFRegular(tv_time, getApplicationContext());
        btfs.setTFRegular(tv_header, getApplicationContext());
        
        
        TextView tv_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu); 

    	// weatherTemperature is inherited; when it is null the view keeps its layout text, but the
    	// font is still applied below.
    	if(weatherTemperature != null)
    		tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature+" \u00B0C"); 
        
        btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
        
        
        
        
		//FONT AYARLARI -----------------------------
		
		
      FillInList();
        
        
        // FillInList has already run, which matters because the adapter wraps haber_kaynak_ad
        // itself and getView reads both lists by position.
        ListView listView1 = (ListView) findViewById(R.id.lv_gazete_liste);
      
        MyCustomAdapter adapter = new MyCustomAdapter(Gazete_Liste.this, R.layout.activity_gazete_liste, haber_kaynak_ad);
        listView1.setAdapter(adapter);
        
     // Click event for single list row
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Positions follow the order filled in FillInList, from 0 to 8, and every branch
            // differs only in the key string it writes. A position outside 0..8 matches no branch,
            // so the tap does nothing.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                      	
                          	
            	if(position == 2 ) //haberturk
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		// A new checker is made per tap and called with true as its second argument;
            		// when it returns false nothing is started.
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    // The key is written before putExtras, because putExtras copies the
            		    // bundle's current entries into the intent.
            		    bunde.putString("haber", "haberturk");
                        i.putExtras(bunde);
                        startActivity(i);
            		    
            		}
            		
            		
            	}
            	else if(position == 3) //hurriyet
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "hurriyet");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
            	else if(position == 4) //sabah
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "sabah");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
            	else if(position == 5) //milliyet
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "milliyet");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
            	else if(position == 6) //sozcu
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "sozcu");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
            	else if(position == 7) //cumhuriyet
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "cumhuriyet");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
            	else if(position == 8) //newyork times
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "the_new_york_times");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
            	else if(position == 0) //fanatik
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "fanatik");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
            	else if(position == 1) //fotomac
            	{
            		Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol(); 
            		if(ibk.Internet_Balantisi_Kontrol(Gazete_Liste.this, true))
            		{
            		    Intent i = new Intent(Gazete_Liste.this, Gazete_Haber_Detay.class);
            		    bunde.putString("haber", "fotomac");
                        i.putExtras(bunde);
                        startActivity(i);

            		}
            		
            	}
                    
                                     
            }
            
        });
        
                
	}
	
	
	/**
	 * Appends to both lists without clearing them, so a second call would duplicate every row; it
	 * runs once, from onCreate. Nine titles and nine icon names are added in the same order, which
	 * keeps the lists index-aligned for the adapter and the click positions.
	 */
	public void FillInList()
    {
    	haber_kaynak_ad.add(getResources().getString(R.string.fanatik_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.fotomac_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.haberturk_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.hurriyet_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.sabah_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.milliyet_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.sozcu_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.cumhuriyet_gazetesi).toUpperCase(getLocale()));
    	haber_kaynak_ad.add(getResources().getString(R.string.the_new_york_times).toUpperCase(getLocale()));
    	    	
    	    	
    	// These are names, not ids: getView resolves each one through getIdentifier, so each must
    	// match a drawable resource name in the app package.
    	haber_kaynak_ikon.add("btn_fanatik");
    	haber_kaynak_ikon.add("btn_fotomac");
    	haber_kaynak_ikon.add("btn_haberturk");
    	haber_kaynak_ikon.add("btn_hurriyet");
    	haber_kaynak_ikon.add("btn_sabah");
    	haber_kaynak_ikon.add("btn_milliyet");
    	haber_kaynak_ikon.add("btn_sozcu");
    	haber_kaynak_ikon.add("btn_cumhuriyet");
    	haber_kaynak_ikon.add("btn_nyt");
      	
    	
    }
	
	
	 @Override
   	public boolean onKeyDown(int keyCode, KeyEvent event) {
   		// Back does not just finish this screen. It starts Anasayfa with CLEAR_TOP and SINGLE_TOP,
   		// so if Anasayfa is already in the task, the activities above it (this one included) are
   		// finished and the existing instance receives the intent. Returning true consumes the key
   		// so default back handling does not also run; other keys go to the superclass.
   		boolean bResult = false;
   	
   		if (keyCode == KeyEvent.KEYCODE_BACK) 
   		{       		
   			Intent i = new Intent();
   			i.setClass(Gazete_Liste.this, Anasayfa.class);
   			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
   			startActivity(i);
   			bResult = true;
   		} 
   		else 
   		{
   			bResult = super.onKeyDown(keyCode, event);
   		}
   		
   		return bResult;
   	}
	
    
    /**
     * Array adapter over the title list; getView builds each row from both parallel lists by
     * position.
     */
    public class MyCustomAdapter extends ArrayAdapter<String> {

        public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<String> xmlList) 
        {
            super(context, textViewResourceId, xmlList);
        } 

        @Override
        public View getView(int position, View ConvertView, ViewGroup parent) {

            // A recycled row is reused as is, and only a null ConvertView inflates a new one;
            // false means parent supplies layout params without the row being attached.
            View row=ConvertView;

            if(row==null){
                row = getLayoutInflater().inflate(R.layout.adaptor_gazete_liste, parent,false);

            }
         
            ImageView ivImg=(ImageView) row.findViewById(R.id.iv_gazete_liste);
            TextView tvText = (TextView)row.findViewById(R.id.tv_gazete_name);
            
            // Every row is rebound fully, with font, title and icon, because a recycled row still
            // holds what it showed for its previous position.
            btfs = new ButtonTextFontSet();
            btfs.setTFRegular(tvText, getApplicationContext());
            tvText.setText(haber_kaynak_ad.get(position));
            
            Resources res = getResources();
    	    String mDrawableName = haber_kaynak_ikon.get(position);
    	  
    	    // getIdentifier returns 0 when no drawable of that name exists in the given package,
    	    // and getDrawable then throws Resources.NotFoundException. Every name in
    	    // haber_kaynak_ikon must therefore exist as a drawable.
    	    int resID = res.getIdentifier(mDrawableName , "drawable", "com.valviren.android.ClubHotelSera");
    	    Drawable drawable = getResources().getDrawable(resID);
    	    ivImg.setImageDrawable(drawable );
    	  
                     
             return row;

        }
    }
    
        
    /**
     * Built once for the class in the static block from the three actions that can change the
     * shown time. ACTION_TIME_TICK arrives every minute and is only delivered to receivers
     * registered at runtime, like the one below.
     */
    static IntentFilter s_intentFilter;
    	static {  // Initializes the intent filter.
	    // Add the actions to the intent filter.
	    s_intentFilter = new IntentFilter();
	    s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
	    s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
	    s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}
	
    private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String action = intent.getAction();
			// The filter only admits these three actions; each one redraws the clock the same way
			// onCreate does, skipping an empty time.
			if(action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK))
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
	
	
	@Override
    protected void onResume() 
	{
		// Ticks are not received while paused, so the clock is refreshed here before the receiver
		// is registered again.
		super.onResume();
		
		  //yerel saat -------------------------------
    	String time = GetCurrentTime();
    	TextView tv_time = (TextView)findViewById(R.id.txt_time); 
    	if(time != null && !time.equals(""))
    	{
    		tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time); 
    	}
    	//yerel saat -------------------------------
		
		registerReceiver(m_timeChangedReceiver, s_intentFilter);

	}
	
	@Override
    protected void onPause() 
	{
		super.onPause();
		
		// Pairs with the registerReceiver in onResume. Unregistering a receiver that is not
		// registered throws IllegalArgumentException, so the two calls must stay balanced across
		// the lifecycle.
		unregisterReceiver(m_timeChangedReceiver);
	}
	
	
}
