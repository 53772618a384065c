/*
 * Splash screen that, once a language is saved, finds the device location, turns it into a place
 * name and fetches a short weather forecast before opening the next screen. onCreate reads the
 * stored language settings and either hands off to IlkAyarlar or starts the location step. A
 * helper thread waits for LokasyonBulucu to report a fix and then posts to a main-thread Handler,
 * which starts arkaPlanIsleri. In the background, that task reverse-geocodes the coordinates with
 * the Google geocoding service (getYRNOParams) and downloads the matching yr.no forecast XML
 * (getWeatherCondition). The three weather lists are filled off the main thread and read in
 * onPostExecute, which publishes their first entries to BaseActivity's static fields, shows the
 * temperature and moves on.
 */
package com.valviren.android.ClubHotelSera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;
import com.valviren.android.ClubHotelSera.yardimcilar.LokasyonBulucu;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Splash extends Activity{

	/**
	 * ctx and act both refer to this activity; activity is set only later, by GetHavaDurumu.
	 */
	Activity activity;
	Context ctx = this;
	/**
	 * Parallel lists filled on the background thread by getWeatherCondition, one entry per
	 * successful lookup; onPostExecute reads only index 0 of each.
	 */
	ArrayList<String> weatherFromTo = new ArrayList<String>();
	ArrayList<String> weatherConditionCode = new ArrayList<String>();
	ArrayList<String> weatherTemperature = new ArrayList<String>();
	/**
	 * Place names found by getYRNOParams; when several address components match, the last one seen
	 * wins.
	 */
	private String city = "";
	private String town = "";
	Timer myTimer;
	LokasyonBulucu lokasyonBulucu;
	mThread thread;
	double latd, lond;
	String dil, deviceLanguage;
	Activity act = this;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		DilAyarla dilAyarla = new DilAyarla();
		
		// Preferences are kept per hotel: the file name is KullaniciBilgi followed by the otel_adi
		// string. "bos" is the default returned for a key that was never saved.
		SharedPreferences kullanici = ctx.getSharedPreferences("KullaniciBilgi"+ctx.getResources().getString(R.string.otel_adi), Context.MODE_PRIVATE);
		dil = kullanici.getString("dil", "bos");	
		deviceLanguage = kullanici.getString("deviceLanguage", "bos");
		
		if(deviceLanguage.equals("bos"))
		{
			// With no stored device language, defaults are applied first; the dil check after it
			// then works the same way in both branches.
			dilAyarla.dilDefault(ctx);
			if(dil.equals("bos"))
			{
				// With no language chosen yet, one is applied, the first-run settings screen opens
				// and finish() keeps the splash off the back stack; the weather lookup is skipped.
				dilAyarla.dil(ctx);
				Intent i = new Intent(ctx,IlkAyarlar.class);
				startActivity(i);
				finish();
			}
			else
			{
				GetHavaDurumu(this);
			}
		}
		else
		{
			if(dil.equals("bos"))
			{
				dilAyarla.dil(ctx);
				Intent i = new Intent(ctx,IlkAyarlar.class);
				startActivity(i);
				finish();
			}
			else
			{
				GetHavaDurumu(this);
			}
		}
	}
	
	/**
	 * Stores the activity and creates a fresh LokasyonBulucu, which KonumBulCalistir needs, so
	 * this has to run before it.
	 */
	public void GetHavaDurumu(Activity act)
	{
		activity = act;
		lokasyonBulucu = new LokasyonBulucu();
		KonumBulCalistir();
	}
	
	/**
	 * Starts the location request, passing 10000 to LokasyonBul, then starts mThread to wait for
	 * the result.
	 */
	public void KonumBulCalistir()
	{
		lokasyonBulucu.konum_denetimi(ctx);
		lokasyonBulucu.LokasyonBul(act, ctx, 10000);
		thread = new mThread();
		thread.start();
	}
	
	/**
	 * The Handler field is built when mThread is constructed, which happens on the main thread in
	 * KonumBulCalistir, so handleMessage runs on the main thread and can start the AsyncTask
	 * there.
	 */
	private class mThread extends Thread 
	{
		public void run(){
			while(!lokasyonBulucu.konum_alma);
			handler.sendEmptyMessage(0);
			}
		private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			thread.interrupt();		
			// Coordinates are read after the flag is set and passed to the task as strings; for
			// example, 30.70 becomes "30.7".
			latd = lokasyonBulucu.lat;
			lond = lokasyonBulucu.lon;
			new arkaPlanIsleri(Double.toString(latd),Double.toString(lond)).execute();
			}
		};
	}
	
	/**
	 * Index 0 of the returned list is always "Turkey"; city and town are added at indexes 1 and 2
	 * only when the request and JSON parsing finish without an exception, so a failed lookup
	 * returns a one-element list.
	 */
	public ArrayList<String> getYRNOParams(String latlon)
	{
		ArrayList<String> yrno_params = new ArrayList<String>();
		
		yrno_params.add("Turkey"); //Country
		
		try {
			// The comma is percent-encoded, so "36.88,30.7" becomes "36.88%2C30.7".
			latlon = URLEncoder.encode(latlon, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		String url = "http://maps.googleapis.com/maps/api/geocode/json?sensor=false&latlng="+latlon;
		
	    
	    try {
			String sonuc;
			
			HttpClient client = new HttpClient();
		    GetMethod get = new GetMethod(url);
		    get.setFollowRedirects(true);
	         
		    client.executeMethod(get);
		    InputStream is = get.getResponseBodyAsStream();
			
		    // The response body is decoded as UTF-8 text before JSON parsing.
		    sonuc = Splash.this.convertStreamToString(is);

		 // try parse the string to a JSON object
		    JSONObject jObject = new JSONObject(sonuc);
		    
		    if(jObject!=null)
		    {
				JSONArray results = jObject.getJSONArray("results");
				
				// Every result and every component is scanned, and only the first entry of each
				// types array is compared, so a later match overwrites an earlier one.
				for(int j=0;j<results.length();j++)
				{
					JSONObject resultsj = results.getJSONObject(j);
					
					JSONArray address_components = resultsj.getJSONArray("address_components");
					for(int i=0;i<address_components.length();i++)
					{
						JSONObject caddress_componentsi = address_components.getJSONObject(i);
						JSONArray types = caddress_componentsi.getJSONArray("types");
						
						if(types.getString(0).equals("locality"))
						{
							city = caddress_componentsi.getString("long_name");
							
							// Removing the suffix leaves a trailing space, so "Antalya Province"
							// becomes "Antalya ", which trim() removes when the list is built.
							city = city.replace("Province", "");
						}
						else if(types.getString(0).equals("administrative_area_level_1"))
						{
							city = caddress_componentsi.getString("long_name");
							
							city = city.replace("Province", "");
						}
						if(types.getString(0).equals("sublocality") || types.getString(0).equals("sublocality_level_1"))
						{
							town = caddress_componentsi.getString("long_name");
							
							town = town.replace("District", "");
						}
						else if(types.getString(0).equals("administrative_area_level_2"))
						{
							// A central district (Merkez) takes the city's name.
							if(caddress_componentsi.getString("long_name").contains("Merkez") || caddress_componentsi.getString("long_name").contains("MERKEZ"))
							{
								// Copies whatever city holds at this moment, so the result depends
								// on a locality or level-1 component having been seen earlier.
								town = city;
							}
							else
							{
								town = caddress_componentsi.getString("long_name");
								
								town = town.replace("District", "");
							}
						}
					}
				}
		    }
	
			// Order matters to getWeatherCondition: index 1 becomes the second path segment of the
			// forecast address and index 2 the third.
			yrno_params.add(city.trim()); //Sehir
			yrno_params.add(town.trim()); //Ilce
		
		
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch(JSONException e)
		{
             Log.e("Json Getter ", "Hata meydana geldi: " + e.toString()); 
		}
		
		return yrno_params;
	}
	
	/**
	 * Decodes the stream as UTF-8 in 1024-character chunks and closes it in finally, even when a
	 * read fails; a null stream gives an empty string.
	 */
	public static String convertStreamToString(InputStream is) throws IOException 
	{
	    String s = "";
		if (is != null) 
	    {
	        Writer writer = new StringWriter();
	
	        char[] buffer = new char[1024];
	        try 
	        {
	            Reader reader = new BufferedReader(
	                    new InputStreamReader(is, "UTF-8"));
	            int n;
	            while ((n = reader.read(buffer)) != -1) 
	            {
	                writer.write(buffer, 0, n);
	            }
	        } 
	        finally 
	        {
	            is.close();
	        }
	        s = writer.toString();
	    } 
	    
	    return s;
	    
	}
	
	/**
	 * Builds the forecast address as country, index 1 and index 2, parses the first time element
	 * and appends its period, symbol number and temperature to the three lists. Every exception is
	 * caught and printed, so a failure adds nothing and onPostExecute finds the lists empty.
	 */
	public void getWeatherCondition(ArrayList<String> yrno_params)
	{
        try {
        	
        	String county;
			// Names starting with "İstanbul" or "istanbul" are replaced by the plain "Istanbul";
			// other names are URL-encoded as they are, with spaces becoming +.
			if(yrno_params.get(1).startsWith("İstanbul") || yrno_params.get(1).startsWith("istanbul"))
        	{
				county = URLEncoder.encode("Istanbul", "UTF-8");
        	}
        	else
        		county = URLEncoder.encode(yrno_params.get(1), "UTF-8");
			String country = URLEncoder.encode(yrno_params.get(0), "UTF-8");
			String city = URLEncoder.encode(yrno_params.get(2), "UTF-8");
			
			URL xml_url = null;
			
			// An empty third element drops that path segment from the address.
			if(city==null || city.equals(null) || city.equals("")) 
				xml_url = new URL("http://www.yr.no/place/"+country+"/"+county+"/forecast.xml");
	    	else
	    		xml_url = new URL("http://www.yr.no/place/"+country+"/"+county+"/"+city+"/forecast.xml");
	    	
	    	DocumentBuilderFactory dFactory = DocumentBuilderFactory.newInstance();
	    	// Reject DOCTYPE declarations where the parser supports it
	    	try {
	    		// If the parser does not know this feature, the exception is printed and parsing
	    		// continues with default settings.
	    		dFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    	} catch (ParserConfigurationException e) {
	    		e.printStackTrace();
	    	}
	    	DocumentBuilder dBuilder;
	    	
			    	dBuilder = dFactory.newDocumentBuilder();
			    	
			    	String source = convertStreamToString(xml_url.openStream()); //XML i converting String
			    	
			    	// The text is already decoded, so the declaration is removed before the
			    	// document is parsed from a character stream.
			    	source = source.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
			    	
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(source));
            
			    	
			    	Document document = dBuilder.parse(is);
			    	document.getDocumentElement().normalize();
			    	
			    	// XML in istediğimiz bilgileri almak için kullanıdğımız node lar
			    	NodeList tabular = document.getElementsByTagName("time");
			    	
			    	if(tabular!=null)
			    	{
			    		// Only the first time element in document order is used.
			    		Element time = (Element)tabular.item(0);// Forecast node u içindeki ilk tag
			    		
			    		String from_fulldate = time.getAttribute("from").replaceAll("T", " ");
			    		String to_fulldate = time.getAttribute("to").replaceAll("T", " ");
			    		
			    		// For example, "YYYY-MM-DDT14:00:00" becomes "YYYY-MM-DD 14:00:00", and
			    		// the part after the space without its last three characters is "14:00",
			    		// giving an entry such as "14:00-20:00".
			    		String from_time = from_fulldate.substring(from_fulldate.indexOf(" ")+1, from_fulldate.length()-3);
			    		String to_time = to_fulldate.substring(to_fulldate.indexOf(" ")+1, to_fulldate.length()-3);
			    		
			    		weatherFromTo.add(from_time+"-"+to_time);
			    		
			    		
			    		NodeList symbol_nl = time.getElementsByTagName("symbol");
			    		Element symbol = (Element)symbol_nl.item(0); //Symbol node u için conditioncode nodeu içindeki tag
			    		weatherConditionCode.add(symbol.getAttribute("number"));
			    		
			    		NodeList temperature_nl = time.getElementsByTagName("temperature");
			    		Element temperature = (Element)temperature_nl.item(0); //temperature node u için conditioncode nodeu içindeki tag
			    		weatherTemperature.add(temperature.getAttribute("value"));
			    	}
			    	else
			    	{
			    		if(!yrno_params.get(2).equals("Merkez"))
						{
							yrno_params.set(2, "Merkez");
							getWeatherCondition(yrno_params);
						}
			    	}
	    	
		}
        catch(FileNotFoundException e)
		{
        	// A missing page, which HttpURLConnection reports as FileNotFoundException, is retried
        	// once with "Merkez" as the third segment; the equals check stops a second retry.
        	if(!yrno_params.get(2).equals("Merkez"))
			{
				yrno_params.set(2, "Merkez");
				getWeatherCondition(yrno_params);
			}
        }
        catch (UnsupportedEncodingException e) {
			e.printStackTrace();
        }catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs the geocoding and forecast requests off the main thread; lat and lon arrive as strings
	 * from the Handler.
	 */
	public class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {
		String lat, lon;
		public arkaPlanIsleri(String lat, String lon)
		{
			this.lat = lat;
			this.lon = lon;
		}
		
		 /**
		  * Runs on the main thread after doInBackground. With empty lists, get(0) throws and the
		  * exception is swallowed, so BaseActivity keeps whatever values it held before.
		  */
		 protected void onPostExecute(Void result) {
			 
			if(weatherTemperature!=null)
			{
				try
				{
					BaseActivity.weatherTemperature = weatherTemperature.get(0);
					BaseActivity.weatherConditionCode = weatherConditionCode.get(0);
					BaseActivity.weatherFromTo = weatherFromTo.get(0); 
				}
				catch(Exception e)
				{
				}
				
				try
				{
					TextView tv_hava_durumu = (TextView)Splash.this.act.findViewById(R.id.txt_hava_durumu);
					ButtonTextFontSet btfs  = new ButtonTextFontSet();
					btfs.setTFRegular(tv_hava_durumu, Splash.this.getApplicationContext());
					
					// The label is set only when a temperature exists, for example the sicaklik
					// text followed by "21 °C".
					if(BaseActivity.weatherTemperature!=null)
						tv_hava_durumu.setText(getResources().getString(R.string.sicaklik)+" "+BaseActivity.weatherTemperature+" °C");
				}
				catch(Exception e)
				{
				}
				
				runOnUiThread(new Runnable() { 
	                @Override 
	                public void run() { 
	                    Intent i;
	                    
	                    // The next screen depends on dil: the first-run screen when no language is
	                    // saved, otherwise Anasayfa; finish() removes the splash from the back
	                    // stack.
	                    if(dil.equals("bos"))
	                		i = new Intent(ctx,IlkAyarlar.class);
	                    else
	                    	i = new Intent(ctx,Anasayfa.class);
	                    
	    				startActivity(i);
	                    finish();
	                	
	                } 
	            }); 
			}
			else
			{
				runOnUiThread(new Runnable() { 
	                @Override 
	                public void run() { 
	                    Intent i;
	                   
	                    if(dil.equals("bos"))
	                		i = new Intent(ctx,IlkAyarlar.class);
	                    else
	                    	i = new Intent(ctx,Anasayfa.class);
	                    
	    				startActivity(i);
	                    finish();
	                } 
	            });
			}
		 }
		 
		 @Override
		    protected void onPreExecute()
		 {
		 }
		 
		 @Override
		    protected Void doInBackground(Void... params) 
		 {
			ArrayList<String> yrno_params = new ArrayList<String>();
			
			if(lat.equals("NA") && lon.equals("NA"))
			{
				//Default param
				yrno_params.add("Turkey"); //Country
				getWeatherCondition(yrno_params);
			}
			else
			{
				// Coordinates are joined as "lat,lon" for the geocoding request, and its list is
				// passed straight to getWeatherCondition.
				String latlon = lat+","+lon;
				
				yrno_params = getYRNOParams(latlon);
				
				getWeatherCondition(yrno_params);
			}
			
			return null;
		}
	}
	
	@Override
	protected void onResume() {
	    super.onResume();   
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    // Back is consumed here and onBackPressed is empty, so the splash cannot be dismissed
	    // while the lookups run.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	        return true;

	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
    public void onBackPressed() {
        // Don't allow back to dismiss.
        return;
    }

}
