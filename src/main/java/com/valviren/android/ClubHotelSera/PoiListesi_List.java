/*
 * Shows the places of one subcategory as a list and opens a detail screen for a tapped row.
 * onCreate takes the category from PoiListesiAnaSayfa's static fields and starts a location
 * lookup. mThread waits for that lookup, then on the main thread stores the position and starts
 * arkaPlanIsleri. That task fetches a JSON array, and jParse fills three parallel lists with one
 * entry per place, which MyCustomAdapter and the click listener read by row position. Its
 * onPostExecute then shows an error, a not-found text or the filled list.
 */
package com.valviren.android.ClubHotelSera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.GetJsonArrayFromUrl;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.valviren.android.ClubHotelSera.yardimcilar.LokasyonBulucu;
import com.valviren.android.ClubHotelSera.yardimcilar.UyariVer;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoiListesi_List extends Activity {
	
	
	ListView lw_poi_list;
	Resources resource;
	
	/**
	 * Holds the last parsed array; jParse sets it to the array it walks.
	 */
	JSONArray poiler = null;
	Bundle bundle = new Bundle();
	/**
	 * Set by arkaPlanIsleri on its worker thread; null after a failed fetch, which onPostExecute
	 * reports as an error.
	 */
	static JSONArray jArray = null;
	static String json = "";
	
	/**
	 * Parallel lists: index i in each belongs to the same place and to list row i; jParse only
	 * appends to them.
	 */
	ArrayList<String> arr_poi_isim = new ArrayList<String>();
	ArrayList<String> arr_poi_id = new ArrayList<String>();
	ArrayList<String> arr_poi_mesafe = new ArrayList<String>();
	
	View layout;
	UyariVer uyariver = new UyariVer();
	View anamenu;
	ButtonTextFontSet btfs;
	Context ctx=this;
	Activity act=this;
	
	ImageButton btnSlide;
	LokasyonBulucu lokasyonBulucu;
	/**
	 * The device position, copied from lokasyonBulucu in mThread's handler and passed on to the
	 * detail screen.
	 */
	double lat,lon;
	String str_lat,str_lon;
	mThread thread;

	public String kategori_baslik=null;
	public String kategori_id = null;
	public String alt_kategori_id = null;
	int tiklanma_count=0;
	
	
 @Override
   public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.poi_listesi_list);
	   getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
	   
	   // These static fields must already be set by PoiListesiAnaSayfa; alt_kategori_id selects
	   // the places fetched, and kategori_id selects the row icon.
	   kategori_baslik = PoiListesiAnaSayfa.baslik;
	   kategori_id = PoiListesiAnaSayfa.parentid;
	   alt_kategori_id = PoiListesiAnaSayfa.id;
	   
	   resource = this.getResources();
	
	   lw_poi_list = (ListView) findViewById(R.id.lw_poi_list);
	   
	   lw_poi_list.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {            
		        int action = event.getAction();
		        switch (action) {
		        // While a finger is down the parent may not take over the gesture, so the list
		        // scrolls by itself inside a scrolling parent; ACTION_UP hands control back.
		        case MotionEvent.ACTION_DOWN:
		            v.getParent().requestDisallowInterceptTouchEvent(true);
		            break;

		        case MotionEvent.ACTION_UP:
		            v.getParent().requestDisallowInterceptTouchEvent(false);
		            break;
		        }
		        // The event is forwarded by hand and true is returned, so the list's own scrolling
		        // and item clicks still work although this listener consumes the event.
		        v.onTouchEvent(event);
		        return true;
		    }});
	   
	   lw_poi_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				// Nothing opens when the connectivity check fails.
				if(ibk.Internet_Balantisi_Kontrol(PoiListesi_List.this, true) == true){
				// The same bundle field is reused for every click; each key is written again, so
				// no value from an earlier row survives.
				bundle.putDouble("my_lat",lat);
				bundle.putDouble("my_lon",lon);
				// position indexes the parallel lists, which line up with the adapter rows because
				// the adapter is built on arr_poi_isim.
				bundle.putString("poi_adi",arr_poi_isim.get(position));
				bundle.putString("poi_id",arr_poi_id.get(position));
				bundle.putString("alt_kategori_id",alt_kategori_id);
				bundle.putString("kategori_id",kategori_id);
				bundle.putString("mesafe",arr_poi_mesafe.get(position));
				bundle.putString("baslik",kategori_baslik);
				
				Intent edit = new Intent(PoiListesi_List.this, PoiDetay.class);
				edit.putExtras(bundle);
				startActivity(edit);
				}
			}
       });
	   
	   lokasyonBulucu = new LokasyonBulucu();
	   lokasyonBulucu.LokasyonBul(this.getParent(), ctx, 10000);
	   // The thread only waits for the lookup; its handler, created here on the main thread, does
	   // the rest.
	   thread = new mThread();
	   thread.start();
	   
 }
 
 
 public String DecodeUTF8(String encodedStr){
		try {
			encodedStr = new String(encodedStr.getBytes("ISO-8859-1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encodedStr ;
	}
 	
 
 public class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {
	String id;
	String lat;
	String lon;
	/**
	 * The strings given here, not the activity's doubles, go into the request, because these
	 * fields shadow the outer lat and lon.
	 */
	public arkaPlanIsleri(String id,String lat,String lon) {
		this.id = id;
		this.lat = lat;
		this.lon = lon;
	}

	@Override
	protected void onPreExecute() {
		 
	}

	@Override
	protected void onPostExecute(Void paramao) {
					
					// Three outcomes: a failed fetch shows an alert, an empty result replaces the
					// loading text with the not-found message, and otherwise the spinner is hidden
					// and the list gets its adapter.
					if (jArray == null)
						uyariver.uyari(getParent(), ctx, getResources().getString(R.string.hata));
					else
						if(arr_poi_isim.size() < 1){
							ProgressBar progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
							TextView tw_yukleniyor = (TextView) findViewById(R.id.text_yukleniyor);
							progress_bar.setVisibility(View.INVISIBLE);
							tw_yukleniyor.setText(getResources().getString(R.string.mekan_bulunamadi));
						}
						else{
							ProgressBar progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
							TextView tw_yukleniyor = (TextView) findViewById(R.id.text_yukleniyor);
							progress_bar.setVisibility(View.INVISIBLE);
							btfs = new ButtonTextFontSet();
							btfs.setTFRegular(tw_yukleniyor, getApplicationContext());
							tw_yukleniyor.setText(null);	
							
							MyCustomAdapter adapter = new MyCustomAdapter(PoiListesi_List.this, R.layout.poi_listesi_list_adapter, arr_poi_isim);
							lw_poi_list.setAdapter(adapter);	
							
							if (json == null || poiler == null)
								uyariver.uyari(ctx, getResources().getString(R.string.hata));	
						}
	}

	@Override
	protected Void doInBackground(Void... params) {

		
		
		// The query sends the position and the subcategory id; the id passed to the constructor is
		// not part of it.
		final String servis_link = "http://www.poi-service.example/poi_servisleri/hotel/parts/getPoi.php?lat=" + lat
				+ "&lon=" + lon + "&type=sub" + "&catId=" + alt_kategori_id;
		
		Log.e("link",servis_link);
		GetJsonArrayFromUrl jsonfromurl =new GetJsonArrayFromUrl();
		// Runs on the worker thread, so the network call and jParse stay off the UI thread, and
		// the lists are filled before onPostExecute reads them.
		jArray=jsonfromurl.getJSONFromUrl(servis_link);
		jParse(jArray);

		
		return null;
	}

}
 
public void jParse(JSONArray json){
	

	try {

		if (json != null) {

			poiler = json;

			if (poiler != null)
				for (int i = 0; i < poiler.length(); i++) {

					JSONObject c = poiler.getJSONObject(i);

					String title = c.getString("isim");
					String id = c.getString("id");
					String distance = c.getString("mesafe");
														
					// Values below 1 are multiplied by 1000 and labelled M., others keep their
					// value and get Km.: 0.25 becomes 250 and then "250 M.", while 3.5 becomes
					// "3.5 Km.".
					double d_mesafe = Double.parseDouble(distance);
					
					if(d_mesafe < 1)
					{
						d_mesafe = d_mesafe * 1000;
						distance = String.valueOf(new DecimalFormat("##.#").format(d_mesafe))+" M.";
					}
					else
					{
						distance = String.valueOf(new DecimalFormat("##.#").format(d_mesafe))+" Km.";
					}
					
					// A blank or single-space name is stored as an empty string rather than
					// dropped, so the lists keep one entry per place.
					if(title !=null && !title.equals("") && !title.equals(" "))
						arr_poi_isim.add(title);
					else
						arr_poi_isim.add("");
					
					if(id !=null && !id.equals("") && !id.equals(" "))
						arr_poi_id.add(id);
					else
						arr_poi_id.add("");
					
					if(distance !=null && !distance.equals("") && !distance.equals(" "))
						arr_poi_mesafe.add(distance);
					else
						arr_poi_id.add("");	
				}

		}
	} catch (JSONException e) {

		 e.printStackTrace();
	}
}

	public class MyCustomAdapter extends ArrayAdapter<String> {
		
		public MyCustomAdapter(Context ctx, int textViewResourceId,
				ArrayList<String> xmlList) {
			super(ctx, textViewResourceId, xmlList);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			
			// A recycled row is reused as it is; only a missing one is inflated.
			if (row == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.poi_listesi_list_adapter, parent, false);
			}
			
			TextView tv_title = (TextView) row.findViewById(R.id.baslik);
			TextView tv_distance = (TextView) row.findViewById(R.id.mesafe);
			ImageView img_ikon = (ImageView) row.findViewById(R.id.img);
			
			btfs = new ButtonTextFontSet();
			btfs.setTFRegular(tv_title, getApplicationContext());
			btfs.setTFRegular(tv_distance, getApplicationContext());
			
			tv_title.setText(arr_poi_isim.get(position));
			tv_distance.setText(arr_poi_mesafe.get(position));
			
			String img_string = "poi"+kategori_id; 
			
			// The icon is chosen by name, "poi" plus the parent category id; a category without
			// such a drawable shows none.
			int drawable_id= resource.getIdentifier(img_string, "drawable", act.getApplicationContext().getPackageName());   
			img_ikon.setImageDrawable(drawable_id == 0 ? null : resource.getDrawable(drawable_id));
					
			return row;
		}
		
	}
	private class mThread extends Thread {
		
		private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				// This runs on the main thread because the Handler was created on onCreate's
				// thread, which is why execute can be called here.
				thread.interrupt();
				lat = lokasyonBulucu.lat;
				lon = lokasyonBulucu.lon;
				
				// Storing the position lets PoiListesi_Map use it at once instead of starting its
				// own lookup.
				PoiListesiAnaSayfa.lat = lat;
				PoiListesiAnaSayfa.lon = lon;
				
				new arkaPlanIsleri(kategori_id, Double.toString(lat) , Double.toString(lon)).execute();
			}
		};
		
		// Waits until the location finder reports a position
		public void run() {
			while (lokasyonBulucu.konum_alma != true){}
			handler.sendEmptyMessage(0);
		}
	}
}
