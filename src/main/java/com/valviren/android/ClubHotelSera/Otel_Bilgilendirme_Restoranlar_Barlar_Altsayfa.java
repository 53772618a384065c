/*
 * Shows a list of either bars or restaurants and opens a detail screen for the tapped entry. The
 * launching intent's "baslik" extra chooses which list to show. onCreate reads that title, fills
 * the clock, header and temperature labels, builds arr_name through FillInList and binds it to the
 * list through MyCustomAdapter. The click handler maps the tapped position back to the same string
 * resource that FillInList put there and passes it on under the same "baslik" key. A receiver
 * registered in onResume and removed in onPause keeps the local time label current while the
 * screen is in the foreground.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;

import java.util.ArrayList;

public class Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa extends BaseActivity
{
	ImageButton btnSlide;
	Bundle b = new Bundle();
	String baslik = "";
	/**
	 * Holds the names shown in the list, in display order. The adapter reads rows from it by
	 * position, so its order must match the position branches in the click handler.
	 */
	ArrayList<String> arr_name = new ArrayList<String>();
	/**
	 * Keeps its last value between clicks. If the position matches no branch, or baslik is neither
	 * title, the previous name is sent; on a first such click the empty string is sent.
	 */
	String alt_baslik = "";
	ButtonTextFontSet btfs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restoranlar_barlar_altsayfa);		
		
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
		
		//getting the incoming intent
		this.b = this.getIntent().getExtras();
		// The launching intent must carry a "baslik" string. baslik is used below without a null
		// check.
		this.baslik = b.getString("baslik");		
		
		//local time
		String time = this.GetCurrentTime();
		TextView tv_time = (TextView)this.findViewById(R.id.txt_time);
		// If the returned time is null or empty, the label keeps its layout text.
		if(time != null && time.equals("") == false)
			tv_time.setText(this.getResources().getString(R.string.yerel_saat)+" "+time);
		
		//header
		TextView tv_header = (TextView)this.findViewById(R.id.txt_header);
		// The header shows the incoming title upper-cased with the locale that getLocale returns.
		tv_header.setText(baslik.toUpperCase(getLocale()));
		
		//setting the font for the texts
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, this.getApplicationContext());
		btfs.setTFRegular(tv_header, this.getApplicationContext());
		
		//temperature label
		//getting current temperature
		TextView tv_hava_durumu = (TextView)this.findViewById(R.id.txt_hava_durumu);		
		// The temperature is only written when weatherTemperature is set, as the label text, a
		// space, the value and a degree Celsius sign.
		if(this.weatherTemperature != null)
			tv_hava_durumu.setText(this.getResources().getString(R.string.sicaklik)+" "+this.weatherTemperature+" \u00B0C");
		btfs.setTFRegular(tv_hava_durumu, this.getApplicationContext());		
		
		//filling the list with the data
		FillInList();	
		
		ListView listView1 = (ListView)findViewById(R.id.lv_restoranlar_barlar_altsayfa);	    
	    // getView below inflates its own row layout, so the layout id passed here is not what the
	    // rows are built from.
	    MyCustomAdapter adapter = new MyCustomAdapter(Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa.this,R.layout.activity_restoranlar_barlar_altsayfa, arr_name);
	    listView1.setAdapter(adapter);
	    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{		
				Intent i = new Intent();
				i.setClass(Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa.this, Otel_Bilgilendirme_Restoranlar_Barlar_Detay.class);
				
				//bars list was clicked
				if(baslik.equals(getResources().getString(R.string.barlar)) == true)
				{
					if(position == 0)
					{
						alt_baslik = getResources().getString(R.string.bar_lobi);
					}
					else if(position == 1)
					{
						alt_baslik = getResources().getString(R.string.bar_garden);
					}
					else if(position == 2)
					{
						alt_baslik = getResources().getString(R.string.bar_perge_plaj);
					}
					else if(position == 3)
					{
						alt_baslik = getResources().getString(R.string.bar_disco);
					}
					else if(position == 4)
					{
						alt_baslik = getResources().getString(R.string.bar_cafe_keyif);
					}
					else if(position == 5)
					{
						alt_baslik = getResources().getString(R.string.bar_lounge);
					}
				}
				//restaurant list was clicked
				else if(baslik.equals(getResources().getString(R.string.restoranlar)) == true)
				{
					if(position == 0)
					{
						alt_baslik = getResources().getString(R.string.restaurant_royal);
					}
					else if(position == 1)
					{
						alt_baslik = getResources().getString(R.string.restaurant_garden_89);
					}
					else if(position == 2)
					{
						alt_baslik = getResources().getString(R.string.restaurant_attelia_pool_snack);
					}
					else if(position == 3)
					{
						alt_baslik = getResources().getString(R.string.restaurant_mongolian);
					}
					else if(position == 4)
					{
						alt_baslik = getResources().getString(R.string.restaurant_italian);
					}			
					else if(position == 5)
					{
						alt_baslik = getResources().getString(R.string.restaurant_bistro_royal);
					}
				}
				
				// A new local bundle that hides the field b. The detail screen receives the chosen
				// name under "baslik".
				Bundle b = new Bundle();
				b.putString("baslik", alt_baslik);
				
				//adding bundle to intent object
				i.putExtras(b);
				
				startActivity(i);
		    }
		});
	}
	
	/**
	 * Adapter over arr_name that draws each entry as a single text row in the regular font.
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
	    	
	    	 // A recycled row is reused as it is; a new row is inflated only when ConvertView is
	    	 // null.
	    	 if(row == null)
	    	 {
	    		 //no views to recycle, newly create one, initialize the layout
	    		 LayoutInflater inflater = getLayoutInflater();
	    		 row = inflater.inflate(R.layout.listview_text_transparent_adapter, parent, false);    		    	
	    	 }	    	 
	    	 
	    	 //find controls on the layout for the list item	    	 
	    	 TextView tvInfoName = (TextView)row.findViewById(R.id.tv_info_name);	
	    	 
             // Each call replaces the activity's btfs field with a new instance.
             btfs = new ButtonTextFontSet();
       	     btfs.setTFRegular(tvInfoName, getApplicationContext());
	    	 
	    	 // Reads the outer arr_name, the same list passed to super, so position and item count
	    	 // agree.
	    	 tvInfoName.setText(arr_name.get(position));	    	 
	    	 
			 return row;
	    }
	}
	
	/**
	 * Rebuilds arr_name from baslik. Clearing first means a repeated call does not duplicate rows.
	 * An empty or unmatched title leaves the list empty. A matched title yields six entries in the
	 * order the click handler expects.
	 */
	public void FillInList()
	{
		arr_name.clear();
		
		if(baslik.equals("") == false)
		{			
			if(baslik.equals(getResources().getString(R.string.barlar)) == true)
			{
				arr_name.add(getResources().getString(R.string.bar_lobi));
				arr_name.add(getResources().getString(R.string.bar_garden));
				arr_name.add(getResources().getString(R.string.bar_perge_plaj));
				arr_name.add(getResources().getString(R.string.bar_disco));
				arr_name.add(getResources().getString(R.string.bar_cafe_keyif));
				arr_name.add(getResources().getString(R.string.bar_lounge));			
			}
			else if(baslik.equals(getResources().getString(R.string.restoranlar)) == true)
			{
				arr_name.add(getResources().getString(R.string.restaurant_royal));
				arr_name.add(getResources().getString(R.string.restaurant_garden_89));
				arr_name.add(getResources().getString(R.string.restaurant_attelia_pool_snack));
				arr_name.add(getResources().getString(R.string.restaurant_mongolian));
				arr_name.add(getResources().getString(R.string.restaurant_italian));			
				arr_name.add(getResources().getString(R.string.restaurant_bistro_royal));		
			}
		}
	}
	
	/**
	 * Shared by every instance and built once when the class loads, with the three time actions.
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
	 * Registered only with s_intentFilter. It rewrites the time label on each minute tick and on
	 * manual time or time zone changes.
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
				       TextView tv_time = (TextView)Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa.this.findViewById(R.id.txt_time);
				       if(time != null && time.equals("") == false)
				    	   tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time);
			     }
		}
	};
	
	@Override
	protected void onResume() 
	{
		// Sets the label at once, because ticks sent while paused were not received here. Then it
		// resumes listening.
		super.onResume();
		
		//getting local time	
   	    String time = GetCurrentTime();			       
   	       
   	    //updating local time label
   	    TextView tv_time = (TextView)Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa.this.findViewById(R.id.txt_time);
   	    if(time != null && time.equals("") == false)
   		    tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time);
		
		//listen to time setting changes
		Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa.this.registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		
		//stop listening to time changes while paused
		Otel_Bilgilendirme_Restoranlar_Barlar_Altsayfa.this.unregisterReceiver(m_timeChangedReceiver);
	}
}
