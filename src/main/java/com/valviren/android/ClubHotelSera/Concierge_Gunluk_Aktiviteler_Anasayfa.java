/*
 * Builds a screen that lists the seven weekday strings as expandable groups, each with two
 * entries, and opens a detail web screen when an entry is tapped. onCreate fills arr_day_name and
 * asks FillListChildren for each day's parallel lists of names, days and times. It wraps each
 * day's data in an ExpandListGroup and hands the groups to ExpandListAdapter. The local-time label
 * is set in onCreate, set again in onResume, and updated on each time broadcast while the receiver
 * is registered between onResume and onPause. The weather label is filled from the inherited
 * weatherTemperature field only when that field is non-null.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.ExpandableListAdapter.ExpandListAdapter;
import com.valviren.android.ClubHotelSera.ExpandableListAdapter.ExpandListChild;
import com.valviren.android.ClubHotelSera.ExpandableListAdapter.ExpandListGroup;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

import java.util.ArrayList;

public class Concierge_Gunluk_Aktiviteler_Anasayfa extends BaseActivity {

	/**
	 * Built once in the static block and shared by every instance; it is the filter passed to
	 * registerReceiver in onResume.
	 */
	static IntentFilter s_intentFilter;
	ImageButton btnSlide;
	TextView tv_header;
	Context ctx=this;
	int day=0,day_name=0,month_name=0;
	/**
	 * Weekday strings in the order FillInList adds them; onCreate reads indices 0 to 6 to title
	 * the groups and pick each day's entries, and MyCustomAdapter reads it by row position.
	 */
	ArrayList<String> arr_day_name = new ArrayList<String>();
	/**
	 * Scratch list for one day in onCreate; it is replaced with a new list after each group takes
	 * its clone.
	 */
	ArrayList<ExpandListChild> listChild = new ArrayList<ExpandListChild>();
	/**
	 * Group data handed to ExpandListAdapter; cleared at the start of onCreate before the seven
	 * groups are added.
	 */
	ArrayList<ExpandListGroup> ExpList = new ArrayList<ExpandListGroup>();
	/**
	 * Child built for the current day in the onCreate loop; every row of that day's group points
	 * to this same instance.
	 */
	ExpandListChild chl;
	ButtonTextFontSet btfs;
	DilAyarla dilAyarla = new DilAyarla();

	static {
	    s_intentFilter = new IntentFilter();
	    s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
	    s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
	    s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}
	
	/**
	 * Updates the local-time label, and only while registered in onResume. TIME_TICK is delivered
	 * only to receivers registered in code, as this one is.
	 */
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        // The filter admits only these three actions, so every broadcast that reaches this
	        // receiver passes this check.
	        if(action.equals(Intent.ACTION_TIME_CHANGED)
	                || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
	                || action.equals(Intent.ACTION_TIME_TICK)) {
	        	
	        	String time_output=GetCurrentTime();
	        	TextView tv_time=(TextView)findViewById(R.id.txt_time);
	        	
	        	// A null or empty time leaves the label's previous text in place.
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

	        setContentView(R.layout.activity_gunluk_aktiviteler_anasayfa);
	        
	        btnSlide 	= (ImageButton) findViewById(R.id.btnMenuSlide);
	    	btnSlide.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					toggle();
				}
			});
	    	
			String time_output=GetCurrentTime();
			TextView tv_time=(TextView)findViewById(R.id.txt_time);
			
			if(time_output!=null && !time_output.equals(""))
				tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time_output);
					
			btfs=new ButtonTextFontSet();
			btfs.setTFRegular(tv_time,getApplicationContext());
            
			tv_header 	= (TextView) findViewById(R.id.txt_header);
			
			/*Font Değişim İşlemi*/
			btfs.setTFRegular(tv_header,getApplicationContext());
			
			/*Dil Değişim İşlemi*/
			tv_header.setText(getResources().getString(R.string.gunluk_aktiviteler).toUpperCase(getLocale()));
			
			/*Hava Durumu*/
			TextView tv_hava_durumu		=(TextView)findViewById(R.id.txt_hava_durumu);
			// Without a temperature the label keeps its layout text, but the font below is still
			// applied.
			if(weatherTemperature!=null){
				tv_hava_durumu.setText(getResources().getString(R.string.sicaklik)+" "+weatherTemperature+" °C");
			}
			btfs.setTFRegular(tv_hava_durumu,getApplicationContext());

			ExpList.clear();
			
			// Each call appends all seven strings again; the loop below reads only the first seven
			// entries, indices 0 to 6.
			for(int i=0;i<7;i++)
				FillInList();
			
			listChild = new ArrayList<ExpandListChild>();
			
			for(int i=0;i<7;i++)
			{
				// A new child per day is needed because the group keeps references to it; reusing
				// one instance would make every group show the last day's lists.
				chl = new ExpandListChild();
				FillListChildren(chl,arr_day_name.get(i));
				
				// Adds the same chl once per entry name, so each day gets two rows that both
				// reference this one object, and the row index picks the entry from its lists.
				for(int j=0;j<chl.getEtkinlik_Adi().size();j++)
					listChild.add(chl);
				
				ExpandListGroup gru = new ExpandListGroup();
				gru.setBaslik(arr_day_name.get(i));
				// ArrayList.clone is a shallow copy: the group gets its own list, but its elements
				// are the same ExpandListChild references.
				gru.setItems((ArrayList<ExpandListChild>) listChild.clone()); 
				ExpList.add(gru);
				listChild = new ArrayList<ExpandListChild>();				
			}
		    
		  ExpandableListView expListView=(ExpandableListView) findViewById(R.id.lv_gunluk_aktiviteler);
		  ExpandListAdapter expListAdapter= new ExpandListAdapter(this,ExpList);
		  expListView.setAdapter(expListAdapter);
		  
		  // Returning false leaves the click unhandled, so the list still expands or collapses the
		  // tapped group.
		  expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			   public boolean onGroupClick(ExpandableListView parent, View v,
			     int groupPosition, long id) {

			    Log.e("asd",groupPosition+"");
			    return false; 
			   }
		  });		  
	        /** Listview child click listener */
		  expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			   // The adapter returns the shared child for the row, and childPosition indexes its
			   // parallel lists. In any day group, row 0 yields the sabah string and row 1 the
			   // aksam string as name and time, with that day's string as the day.
			   public boolean onChildClick(ExpandableListView parent, View v,
			     int groupPosition, int childPosition, long id) {
				   //grup pozisyonu için; groupPostion
				   //child pozisyonu için; childPostion  
				   ExpandListChild ecl = (ExpandListChild) parent
				     .getExpandableListAdapter().getChild(groupPosition, childPosition);
				   
				   // Starts Webview_Etkinlik_Detay, which receives the three strings under the
				   // keys etkinlik_adi, etkinlik_gunu and etkinlik_zamani.
				   Intent i = new Intent();
				   /*Webview detayın gideceği ekran*/
				   i.setClass(Concierge_Gunluk_Aktiviteler_Anasayfa.this, Webview_Etkinlik_Detay.class);
				   
				   Bundle b = new Bundle();
				   b.putString("etkinlik_adi", ecl.getEtkinlik_Adi().get(childPosition));
				   b.putString("etkinlik_gunu", ecl.getEtkinlik_Gunu().get(childPosition));
				   b.putString("etkinlik_zamani", ecl.getEtkinlik_Zamani().get(childPosition));
				   
				   i.putExtras(b);
				   startActivity(i);
				   
				   // Returning false reports the click as not consumed, even though the detail
				   // screen has already been started.
				   return false;
			   }
		  });	    
	    }
	 
	 /*Günler*/
	 public void FillInList() {

		 // Appends seven strings, from pazartesi to pazar. This order sets the group order and the
		 // index-to-day mapping that onCreate relies on.
		 arr_day_name.add(getResources().getString(R.string.pazartesi));
		 arr_day_name.add(getResources().getString(R.string.sali));
		 arr_day_name.add(getResources().getString(R.string.carsamba));
		 arr_day_name.add(getResources().getString(R.string.persembe));
		 arr_day_name.add(getResources().getString(R.string.cuma));
		 arr_day_name.add(getResources().getString(R.string.cumartesi));
		 arr_day_name.add(getResources().getString(R.string.pazar));
		 
	  }
	  
	 /*Günlere göre etkinlikler; saat ,başlık*/
	 public void FillListChildren(ExpandListChild chl,String day_name) {

		 // Matches a day by comparing the title with each weekday resource string, the same
		 // strings FillInList adds. Every branch sets three two-element parallel lists on chl,
		 // with the day string repeated and the sabah and aksam strings serving as both name and
		 // time.
		 if(day_name.equals(getResources().getString(R.string.pazar))){
			 ArrayList<String> arr_etkinlik_adi = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_url = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_gunu = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_zamani = new ArrayList<String>();
			 
			 arr_etkinlik_adi.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_adi.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Adi(arr_etkinlik_adi);
			 
			 arr_etkinlik_gunu.add(getResources().getString(R.string.pazar));
			 arr_etkinlik_gunu.add(getResources().getString(R.string.pazar));
			 chl.setEtkinlik_Gunu(arr_etkinlik_gunu);
			 
			 arr_etkinlik_zamani.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_zamani.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Zamani(arr_etkinlik_zamani);
		 }
		 else if(day_name.equals(getResources().getString(R.string.pazartesi))){
			 ArrayList<String> arr_etkinlik_adi = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_url = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_gunu = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_zamani = new ArrayList<String>();
			 
			 arr_etkinlik_adi.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_adi.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Adi(arr_etkinlik_adi);
			 
			 arr_etkinlik_gunu.add(getResources().getString(R.string.pazartesi));
			 arr_etkinlik_gunu.add(getResources().getString(R.string.pazartesi));
			 chl.setEtkinlik_Gunu(arr_etkinlik_gunu);
			 
			 arr_etkinlik_zamani.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_zamani.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Zamani(arr_etkinlik_zamani);
		 }
		 else if(day_name.equals(getResources().getString(R.string.sali))){
			 ArrayList<String> arr_etkinlik_adi = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_url = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_gunu = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_zamani = new ArrayList<String>();
			 
			 arr_etkinlik_adi.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_adi.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Adi(arr_etkinlik_adi);
			 
			 arr_etkinlik_gunu.add(getResources().getString(R.string.sali));
			 arr_etkinlik_gunu.add(getResources().getString(R.string.sali));
			 chl.setEtkinlik_Gunu(arr_etkinlik_gunu);
			 
			 arr_etkinlik_zamani.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_zamani.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Zamani(arr_etkinlik_zamani);
		 }
		 else if(day_name.equals(getResources().getString(R.string.carsamba))){
			 ArrayList<String> arr_etkinlik_adi = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_url = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_gunu = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_zamani = new ArrayList<String>();
			 
			 arr_etkinlik_adi.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_adi.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Adi(arr_etkinlik_adi);
			 
			 arr_etkinlik_gunu.add(getResources().getString(R.string.carsamba));
			 arr_etkinlik_gunu.add(getResources().getString(R.string.carsamba));
			 chl.setEtkinlik_Gunu(arr_etkinlik_gunu);
			 
			 arr_etkinlik_zamani.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_zamani.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Zamani(arr_etkinlik_zamani);
		 }
		 else if(day_name.equals(getResources().getString(R.string.persembe))){
			 ArrayList<String> arr_etkinlik_adi = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_url = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_gunu = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_zamani = new ArrayList<String>();
			 
			 arr_etkinlik_adi.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_adi.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Adi(arr_etkinlik_adi);
			 
			 arr_etkinlik_gunu.add(getResources().getString(R.string.persembe));
			 arr_etkinlik_gunu.add(getResources().getString(R.string.persembe));
			 chl.setEtkinlik_Gunu(arr_etkinlik_gunu);
			 
			 arr_etkinlik_zamani.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_zamani.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Zamani(arr_etkinlik_zamani);
		 }
		 else if(day_name.equals(getResources().getString(R.string.cuma))){
			 ArrayList<String> arr_etkinlik_adi = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_url = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_gunu = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_zamani = new ArrayList<String>();
			 
			 arr_etkinlik_adi.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_adi.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Adi(arr_etkinlik_adi);
			 
			 arr_etkinlik_gunu.add(getResources().getString(R.string.cuma));
			 arr_etkinlik_gunu.add(getResources().getString(R.string.cuma));
			 chl.setEtkinlik_Gunu(arr_etkinlik_gunu);
			 
			 arr_etkinlik_zamani.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_zamani.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Zamani(arr_etkinlik_zamani);
		 }
		 else if(day_name.equals(getResources().getString(R.string.cumartesi))){
			 ArrayList<String> arr_etkinlik_adi = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_url = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_gunu = new ArrayList<String>();
			 ArrayList<String> arr_etkinlik_zamani = new ArrayList<String>();
			 
			 arr_etkinlik_adi.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_adi.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Adi(arr_etkinlik_adi);
			 
			 arr_etkinlik_gunu.add(getResources().getString(R.string.cumartesi));
			 arr_etkinlik_gunu.add(getResources().getString(R.string.cumartesi));
			 chl.setEtkinlik_Gunu(arr_etkinlik_gunu);
			 
			 arr_etkinlik_zamani.add(getResources().getString(R.string.sabah));
			 arr_etkinlik_zamani.add(getResources().getString(R.string.aksam));
			 chl.setEtkinlik_Zamani(arr_etkinlik_zamani);
		 }

	  }

		@Override
		protected void onResume() {
			super.onResume();
			
			// Sets the label at once, because time broadcasts sent while paused were not received.
			String time_output=GetCurrentTime();
        	TextView tv_time=(TextView)findViewById(R.id.txt_time);
        	
        	if(time_output!=null && !time_output.equals(""))
        		tv_time.setText(getResources().getString(R.string.yerel_saat)+" "+time_output);
					
			// Registered here and unregistered in onPause, so updates run only while the screen is
			// in front. The pair must stay matched, because unregistering a receiver that is not
			// registered throws IllegalArgumentException.
			registerReceiver(m_timeChangedReceiver, s_intentFilter);
		}
		
		@Override
		protected void onPause() {
			super.onPause();
			unregisterReceiver(m_timeChangedReceiver);
		}

	/*Custom Adaptor Classı*/
	public class MyCustomAdapter extends ArrayAdapter<String> {

		/**
		 * The row count comes from xmlList, but the text comes from arr_day_name at the same
		 * position, so every position must exist in arr_day_name.
		 */
		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<String> xmlList) {
			super(context, textViewResourceId, xmlList);
		}

		@Override
		public View getView(int position, View ConvertView, ViewGroup parent) {
			View row = ConvertView;

			// Inflates only when no recycled row is offered; a recycled row already has the layout
			// and only needs new text.
			if (row == null) {
				row = getLayoutInflater().inflate(R.layout.listview_text_adaptor, parent, false);
			}
			TextView tvInfoName = (TextView) row.findViewById(R.id.tv_info_name);
			
			/*Font Değişim İşlemi*/
			btfs=new ButtonTextFontSet();
			// A new ButtonTextFontSet is made for each row and stored in the activity's btfs
			// field.
			btfs.setTFRegular(tvInfoName,getApplicationContext());

			tvInfoName.setText(arr_day_name.get(position));

			return row;
		}
	}

}
