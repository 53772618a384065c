/*
 * Shows the same subcategory's places as markers on a Google map and zooms to fit them. onCreate
 * reuses the position held in PoiListesiAnaSayfa when it is non-zero, and otherwise waits for a
 * lookup through mThread. In both cases arkaPlanIsleri builds the service link in the background
 * and then, back on the main thread, sends an asynchronous GET. Its success callback runs jParse
 * into parallel lists, picks one icon and hands the lists to MapLocator, whose FillMap places the
 * markers and sets zoom and centre. The location overlay is switched on in onResume and off in
 * onPause.
 */
package com.valviren.android.ClubHotelSera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.FixedMyLocationOverlay;
import com.valviren.android.ClubHotelSera.yardimcilar.LokasyonBulucu;
import com.valviren.android.ClubHotelSera.yardimcilar.PoiGoster;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoiListesi_Map extends MapActivity{
		
		MapView mapview;
		private FixedMyLocationOverlay myLocationOverlay;
		LinearLayout btn_liste,btn_harita;
		ButtonTextFontSet btfs;		
		Context ctx=this;
		Activity act=this;
		
		/* jSOn PArametreleri */

		public String servis_link=null;
		static JSONArray jArray = null;
		static String json = "";
		
		JSONArray poiler = null;
		
		String kategori_id,baslik,alt_kategori_id;
		
		/**
		 * Parallel lists indexed by place; arr_ana_id also gets an entry for a place that jParse
		 * skips, so it can be longer than the others.
		 */
		ArrayList<String> arr_title=new ArrayList<String>();
		ArrayList<String> arr_id=new ArrayList<String>();	
		ArrayList<String> arr_has_child=new ArrayList<String>();

		ArrayList<String> arr_distance=new ArrayList<String>();
		ArrayList<String> arr_ilce=new ArrayList<String>();
		ArrayList<String> arr_il=new ArrayList<String>();
	
		ArrayList<String> arr_poi_lat=new ArrayList<String>();
		ArrayList<String> arr_poi_lon=new ArrayList<String>();
		ArrayList<String> arr_ana_id=new ArrayList<String>();
		
		TextView tv_ust_bar_baslik;
		ImageButton anasayfa;
		
		ImageButton btnSlide;
		LokasyonBulucu lokasyonBulucu;
		double lat,lon;
		mThread thread;
		
		
		@Override
		public void onCreate(Bundle icicle) {
			super.onCreate(icicle);
			setContentView(R.layout.poi_listesi_map);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
			
			kategori_id = PoiListesiAnaSayfa.parentid;
			baslik = PoiListesiAnaSayfa.baslik;
			alt_kategori_id = PoiListesiAnaSayfa.id;
			
			mapview = (MapView) findViewById(R.id.mapview);
			// Draws the device position; FillMap also reads it so the user falls inside the fitted
			// area.
			myLocationOverlay = new FixedMyLocationOverlay(this, mapview,act);
			mapview.getOverlays().add(myLocationOverlay);
			mapview.postInvalidate();
			
			// A latitude of zero counts as no stored position, so a new lookup starts.
			if(PoiListesiAnaSayfa.lat != 0){
				lat = PoiListesiAnaSayfa.lat;
				lon = PoiListesiAnaSayfa.lon;
				new arkaPlanIsleri().execute();
			}
			else{
				lokasyonBulucu = new LokasyonBulucu();
				lokasyonBulucu.LokasyonBul(getParent(), ctx, 10000);
				thread = new mThread();
				thread.start();
			}
		}
		
	 /**
	  * getString throws for a missing key, so an item lacking any of the eight fields ends the
	  * loop: earlier items are kept, later ones are skipped, and the exception is dropped.
	  */
	 public void jParse(String json){
			

			try {

				if (json != null) {

					poiler = new JSONArray(json);

					if (poiler != null)
						for (int i = 0; i < poiler.length(); i++) {

							JSONObject c = poiler.getJSONObject(i);

							String title = c.getString("isim");
							String id = c.getString("id");
							String distance = c.getString("mesafe");
							String ilce = c.getString("ilce");
							String il = c.getString("il");
							String ana_id = c.getString("ana_kategori");
							String poi_lat = c.getString("enlem");
							String poi_lon = c.getString("boylam");
								
							if(title !=null && id !=null)
							{
								arr_title.add(title);
								arr_id.add(id);
								arr_distance.add(distance);
								arr_ilce.add(ilce);
								arr_il.add(il);
								arr_poi_lat.add(poi_lat);
								arr_poi_lon.add(poi_lon);	
								arr_ana_id.add(ana_id);
								
							}
							else
								arr_ana_id.add(ana_id);
						}

				}
			} catch (JSONException e) {
			}
		}

		@Override
		protected void onResume() {
			super.onResume();
			// Location updates run only while the screen is visible; onPause turns them off.
			myLocationOverlay.enableMyLocation();
			mapview.invalidate();
		}

		@Override
		protected void onPause() {
			super.onPause();
			myLocationOverlay.disableMyLocation();
		}

		@Override
		protected boolean isRouteDisplayed() {
			return false;
		}

		public class MapLocator{
			
			ArrayList<String> arr_title=new ArrayList<String>();
			ArrayList<String> arr_id=new ArrayList<String>();		
			ArrayList<String> arr_distance=new ArrayList<String>();
			ArrayList<String> arr_ilce=new ArrayList<String>();
			ArrayList<String> arr_il=new ArrayList<String>();
		
			ArrayList<String> arr_poi_lat=new ArrayList<String>();
			ArrayList<String> arr_poi_lon=new ArrayList<String>();
			
			public MapLocator(ArrayList<String> arr_title,ArrayList<String> arr_id,ArrayList<String> arr_distance,ArrayList<String> arr_ilce,ArrayList<String> arr_il,ArrayList<String> arr_poi_lat,ArrayList<String> arr_poi_lon){
				
				// These are references to the activity's own lists, not copies, so FillMap's
				// appends also change the activity's arr_poi_lat and arr_poi_lon.
				this.arr_title = arr_title;
				this.arr_id = arr_id;
				this.arr_distance = arr_distance;
				this.arr_ilce=arr_ilce;
				this.arr_il=arr_il;
				this.arr_poi_lat = arr_poi_lat;
				this.arr_poi_lon = arr_poi_lon;


				}
			
			public void FillMap(MapView mapview,ArrayList<Drawable> icons){
				
				PoiGoster poigoster = new PoiGoster();
				
				// Each marker gets its place's coordinates, icon, title, id and distance, with
				// arr_ilce and arr_il joined by a space.
				for(int i=0;i<arr_id.size();i++)
					poigoster.HaritayaYukle(act,ctx,mapview,arr_poi_lat.get(i),arr_poi_lon.get(i),icons.get(i),arr_title.get(i),arr_id.get(i),kategori_id,arr_distance.get(i),arr_ilce.get(i) + " " + arr_il.get(i),true,baslik);
				
				/* Mevcut Konumu Ekle */
				try {
					// GeoPoint stores microdegrees, so dividing by 1E6 gives degrees; when the
					// overlay has no fix yet the exception is swallowed and only the places are
					// fitted.
					arr_poi_lat.add(Double.toString((double)myLocationOverlay.getMyLocation().getLatitudeE6()/1E6));
					arr_poi_lon.add(Double.toString((double)myLocationOverlay.getMyLocation().getLongitudeE6()/1E6));
				} 
				catch (Exception e)
					{
					
					}
				
				/* Fitleme */

				Double dlat;
				Double dlon;
				Integer lat;
				Integer lon;
				Integer minLat = Integer.MAX_VALUE;
				Integer maxLat = Integer.MIN_VALUE;
				Integer minLon = Integer.MAX_VALUE;
				Integer maxLon = Integer.MIN_VALUE;

				// Each point is turned back into microdegrees to track the bounding box.
				for(int i=0;i<arr_poi_lat.size();i++){					
					dlat = Double.parseDouble(arr_poi_lat.get(i));
					dlon = Double.parseDouble(arr_poi_lon.get(i));
					lat = (int) (dlat * 1E6);
					lon = (int) (dlon * 1E6);
					
					maxLat = Math.max(lat, maxLat);
					minLat = Math.min(lat, minLat);
					maxLon = Math.max(lon, maxLon);
					minLon = Math.min(lon, minLon);

				}

				// The span is widened by half so that edge markers stay in view: latitudes
				// 36850000 and 36890000 give a span of 40000, zoomed as 60000 and centred on
				// 36870000.
				Double fitFactor = 1.5;
				
				mapview.getController().zoomToSpan((int)(Math.abs(maxLat - minLat) * fitFactor), (int)(Math.abs(maxLon - minLon) * fitFactor));
				mapview.getController().animateTo(new GeoPoint((maxLat +minLat)/2, (maxLon + minLon)/2));	

		}}
	
		public class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				
			}

			@Override
			protected void onPostExecute(Void paramao) {
				
		// This runs on the main thread after doInBackground has set servis_link; the request is
		// asynchronous, and its handler receives the body.
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(servis_link, new AsyncHttpResponseHandler() {
		    @Override
		    public void onSuccess(String response) {
		        // called when response HTTP status is "200 OK"
		    	try {
			    	jParse(response);
		            Resources resource = getResources();
		            ArrayList<Drawable> icons = new ArrayList<Drawable>();
		            
	            	// One icon, "mpoi" plus the parent category id (black_marker when there is none), is used for every marker.
	            	String DrawableName= "mpoi"+kategori_id;
	            	
	            	Log.i("Drawable Name",DrawableName);
	            	int map_icon_id = resource.getIdentifier(DrawableName, "drawable", getApplicationContext().getPackageName()); 
	            	Drawable icon = resource.getDrawable(map_icon_id == 0 ? R.drawable.black_marker : map_icon_id);
	            	Log.i("map icon id",Integer.toString(map_icon_id));

	            	
		            // One icon is added per arr_ana_id entry, which is never fewer than arr_id, so
		            // icons.get(i) in FillMap stays in range.
		            for (int i = 0; i < arr_ana_id.size(); i++) {				
						arr_title.get(i).trim();
			    		icons.add(icon);
					} 
		            
			    	
				MapLocator ml = new MapLocator(arr_title,arr_id,arr_distance,arr_ilce,arr_il,arr_poi_lat,arr_poi_lon);
				ml.FillMap(mapview,icons);
				
			} catch (Exception e) {
			}
		    }
		});				
	           
			}

			@Override
			protected Void doInBackground(Void... params) {
				
				// This only builds the link from the stored position and subcategory; the fetch
				// happens in onPostExecute.
				servis_link = "http://www.poi-service.example/poi_servisleri/hotel/parts/getPoi.php?lat=" + lat
						+ "&lon=" + lon + "&type=sub" + "&catId=" + alt_kategori_id;
				Log.i("servis_link",servis_link);
				return null;
			}
		}
	
		@SuppressLint("HandlerLeak")
		private class mThread extends Thread {
			
			private Handler handler = new Handler() {
				public void handleMessage(Message msg) {
					// This runs on the main thread because the Handler belongs to the thread that
					// created mThread in onCreate; unlike the list screen, it does not store the
					// position back into PoiListesiAnaSayfa.
					thread.interrupt();
					lat = lokasyonBulucu.lat;
					lon = lokasyonBulucu.lon;
					Log.i("lat + lon",Double.toString(lat) + " " + Double.toString(lon));    
					new arkaPlanIsleri().execute();
				}
			};
			
			// Waits until the location finder reports a position
			public void run() {
				while (lokasyonBulucu.konum_alma != true){}
				handler.sendEmptyMessage(0);
			}
		}
		
		
	}
