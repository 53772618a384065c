/*
 * Shows a list of headlines from one RSS feed, chosen by the "haber" string extra, with the local
 * time and temperature in the header. onCreate reads the key, fills the clock and weather labels
 * and starts arkaPlanIsleri. Its doInBackground calls getListFromXml for the matching feed URL,
 * which parses the XML and stores titles, descriptions and links in three parallel field lists.
 * onPostExecute then binds the titles through MyCustomAdapter or, if none came back, shows a
 * warning whose button closes the screen. A receiver registered between onResume and onPause
 * refreshes the clock on each minute tick or clock change.
 */
package com.valviren.android.ClubHotelSera;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Gazete_Haber_Liste extends BaseActivity
{
	/**
	 * Shared by all instances; the static block adds the three time actions, so the receiver hears
	 * the minute tick as well as manual clock and time-zone changes.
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
	 * Parallel lists filled by getListFromXml: entry n of each belongs to the same kept feed item,
	 * so one position indexes all three, both in the adapter and in the click listener.
	 */
	ArrayList<String> xmlHaberBaslik  = new ArrayList<String>();
	ArrayList<String> xmlHaberDetay  = new ArrayList<String>();
	ArrayList<String> xmlHaberLink  = new ArrayList<String>();
	ImageButton btnSlide;
	int i=0,uzunluk=0;
	String gazete="";
	Bundle bunde = new Bundle();
	TextView tv_header;
	//Saat değiştiğinde ekrandaki yerel saati günceller
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();

			// Re-checks the action although the filter only admits these three; the clock label is
			// left unchanged when GetCurrentTime gives null or an empty string.
			if(action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK))
			{
				String time;
				time = GetCurrentTime();
				TextView tv_time = (TextView) findViewById(R.id.txt_time);
				if(time != null && !(time.equals("")))
				{
					tv_time.setText(getResources().getString(R.string.yerel_saat)+ " "+time);
				}
			}
		}
	};

	/**
	 * Downloads and parses the feed at urlem on the calling thread, which is why it runs from
	 * doInBackground. A network or parse exception is printed and whatever was collected so far is
	 * returned. The fields are replaced only inside the loop, so a failure before the first item,
	 * or a feed with no item elements, leaves the earlier lists in place.
	 */
	public ArrayList<String> getListFromXml(String urlem) 
	{	
		ArrayList<String> arr_haberbaslik = new ArrayList<String>();
		ArrayList<String> arr_haberaltbaslik = new ArrayList<String>();
	    ArrayList<String> arr_link = new ArrayList<String>();
	    
		try 
		{
			//xml dökümanını çekmek veya parse etmek için bize lazım olan citation.
			URL url= new URL(urlem);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder;
			dBuilder = dbFactory.newDocumentBuilder();
			// The stream is closed in the finally block whether parse succeeds or throws.
			InputStream akis = url.openStream();
			Document document;
			try
			{
				document = dBuilder.parse(new InputSource(akis));
			}
			finally
			{
				akis.close();
			}
			// normalize merges adjacent text nodes, which matters because only the first child of
			// each title, description and link is read below.
			document.getDocumentElement().normalize();

			//rss elementlerinin içerisindeki title, description ve link değerlerini burdan alacaz. 
			//Rss sayfasındaki channel dışındaki itemlerin hepsini aldık
			NodeList nodeListItem = document.getElementsByTagName("item");

			//item elementlerini nodeListItem içerisinde tutacağız, biz de java da tanımlayacağız ki xmlde ne okuyorsak java da ne ile karşılaşalım onu bilsin
			for (int i = 0; i < nodeListItem.getLength(); i++)
			{
				//gezdirmeye başladığımızda, bulduğumuz herbir item elementini node değişkenine atayacak
				Node node = nodeListItem.item(i);			

				//her node dişlek değildir element çıkması için bu satır yazıluyor yoksa sıkıntı çıkar. 
				Element elementMain = (Element) node;

				//node elementlerinin içerisindekileri item u okuyor.[getElementByTagName], bunu bize bir array olarak dönderiyor
				NodeList Title = elementMain.getElementsByTagName("title");
				NodeList Description = elementMain.getElementsByTagName("description");
				NodeList Link = elementMain.getElementsByTagName("link");

				// Only the first match of each tag within an item is used; a missing tag gives
				// null here.
				Element title = (Element) Title.item(0);
				Element description = (Element) Description.item(0);
				Element link = (Element) Link.item(0); 

				//galeri ve webtv linkleri listeye alınmıyor
				if(link == null || link.getChildNodes().item(0) == null || (link.getChildNodes().item(0).getNodeValue().indexOf("galeridetay.aspx")<0 && link.getChildNodes().item(0).getNodeValue().indexOf("webtv.hurriyet")<0))
				{
					// Each of the three branches adds exactly one entry, with "..." standing for a
					// missing or empty element, so the lists stay the same length. Example: an
					// item with a title but no description adds its title, "..." to the detail
					// list, and its link.
					if (link == null || link.getChildNodes().item(0) == null)
					{
					    arr_link.add("...");
					}
					else
					{
					    String l = link.getChildNodes().item(0).getNodeValue();
					    // Newlines and tabs are removed rather than replaced by spaces, then the
					    // ends are trimmed; "\n\tHeadline \t" becomes "Headline".
					    l = l.replaceAll("\n", "");
					    l = l.replaceAll("\t", "").trim();
					    arr_link.add(l);
					}
					
					
					if(title == null || title.getChildNodes().item(0)==null)
					{
						arr_haberbaslik.add("...");
					}
					else
					{
						String t = title.getChildNodes().item(0).getNodeValue();
						t = t.replaceAll("\n", "");
						t = t.replaceAll("\t", "").trim();
						arr_haberbaslik.add(t);
					}
					if(description == null || description.getChildNodes().item(0)==null)
					{
						arr_haberaltbaslik.add("...");
					}
					else
					{
						String d = description.getChildNodes().item(0).getNodeValue();
						d = d.replaceAll("\n", "");
						d = d.replaceAll("\t", "").trim();
						arr_haberaltbaslik.add(d);
					}
				}
				// Points the fields at the local lists on every pass; after the loop they hold the
				// same lists that are returned.
				xmlHaberBaslik = arr_haberbaslik;
				xmlHaberLink = arr_link;
				xmlHaberDetay = arr_haberaltbaslik;
			}
		}
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		}
		catch (ParserConfigurationException e) 
		{
			e.printStackTrace();
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		// doInBackground ignores this return value and reads the fields instead.
		return arr_haberbaslik;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gazete_haber_liste);
		
		btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() 
		{            
            @Override
            public void onClick(View v)
            {
                toggle();
            }
        });
		
		// The extras must carry "haber"; its value decides which feed doInBackground loads.
		gazete = getIntent().getExtras().getString("haber");

		///////////////////////////////////////////
		//Saat hazırlandı....//
		String time;
		time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if(time != null && !(time.equals("")))
		{
			tv_time.setText(getResources().getString(R.string.yerel_saat)+ " "+time);
		}

		// tv_header must be assigned before the task is created, because arkaPlanIsleri reads its
		// text in a field initializer.
		tv_header = (TextView)findViewById(R.id.txt_header);
		//Weather hazırlandı....//
		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);
		if(weatherTemperature != null)
		{
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik)+ " "+weatherTemperature + " °C");
		}
		
		btfs.setTFRegular(tv_hava_durumu,getApplicationContext());
		new arkaPlanIsleri().execute();
		
		////ListView
		ListView listView1 = (ListView)findViewById(R.id.lv_gazete_haber_liste);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{
				// Position maps straight into xmlHaberLink because the adapter was built over
				// xmlHaberBaslik, whose entries line up with the link list.
				bunde.putString("haberlink", xmlHaberLink.get(position));
				bunde.putString("gazete", gazete);
				Intent i = new Intent();
			}
		});
	}

	protected void onResume()
	{
		super.onResume();
		String time;
		time = GetCurrentTime();

		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if(time != null && !(time.equals("")))
		{
			tv_time.setText(getResources().getString(R.string.yerel_saat)+ " "+time);
		}

		// Registered here and unregistered in onPause, so each resume/pause cycle stays balanced;
		// minute ticks reach only receivers registered in code like this one.
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}
	protected void onPause()
	{
		super.onPause();
		unregisterReceiver(m_timeChangedReceiver);
	}

	/**
	 * getView indexes the title and detail fields by position rather than the list passed to the
	 * constructor; this works because onPostExecute passes xmlHaberBaslik itself.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String>
	{
		public MyCustomAdapter(Context context, int textViewResourceId,ArrayList<String> xmlList)
		{
			super(context, textViewResourceId,xmlList);
		}
		public View getView(int position, View ConvertView, ViewGroup parent)
		{
			View row = ConvertView;

			// Reuses the recycled row when one is given and inflates the row layout only
			// otherwise.
			if(row == null)
			{
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.adaptor_gazete_haber_liste, parent, false);
			}
			TextView txthaberbaslik =  (TextView)row.findViewById(R.id.txt_haber_baslik);
			TextView txtaltbaslik =  (TextView)row.findViewById(R.id.txt_haber_alt_baslik);
			
			txthaberbaslik.setMaxLines(1);
			txthaberbaslik.setEllipsize(TextUtils.TruncateAt.END);

			txtaltbaslik.setMaxLines(1);
			txtaltbaslik.setEllipsize(TextUtils.TruncateAt.END);
			
			txthaberbaslik.setText(xmlHaberBaslik.get(position));
			// Descriptions are rendered as HTML; every image tag gets the blank drawable from
			// imageGetter, so no image is downloaded.
			txtaltbaslik.setText(Html.fromHtml(xmlHaberDetay.get(position), imageGetter, null));		

			return row;
		}
	}

	public Html.ImageGetter imageGetter = new Html.ImageGetter() 
	{
		public Drawable getDrawable(String source) 
		{
			return getResources().getDrawable(R.drawable.empty_drawable);
		}
	};
	
	public class arkaPlanIsleri extends AsyncTask<Void, Void, Void>
	{
        /**
         * Shown in onPreExecute and dismissed at the end of onPostExecute, on both the list path
         * and the warning path.
         */
        private ProgressDialog dialog = new ProgressDialog(Gazete_Haber_Liste.this, android.R.style.Theme_Panel);
        // The paper's title is chosen in the background and shown in onPostExecute, on the UI thread.
        private CharSequence baslik = tv_header.getText();

        protected void onPostExecute(Void result) 
        {
        	tv_header.setText(baslik);
        	// An empty list can mean the fetch failed, the feed had no kept items, or the key
        	// matched no feed.
        	if(xmlHaberBaslik != null && xmlHaberBaslik.size()>0)
        	{
        		ListView listView1 = (ListView)findViewById(R.id.lv_gazete_haber_liste);
        		MyCustomAdapter adapter = new MyCustomAdapter(Gazete_Haber_Liste.this, R.layout.activity_gazete_haber_liste,xmlHaberBaslik);
   				listView1.setAdapter(adapter);
        	}
        	else
        	{
        		AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(Gazete_Haber_Liste.this, android.R.style.Theme_Panel));
        		alertDialog.setMessage(getResources().getString(R.string.internet_uyari_ic));
        		alertDialog.setPositiveButton(getResources().getString(R.string.tamam), 
        				new DialogInterface.OnClickListener()
        		{
        			public void onClick(DialogInterface dialog, int which)
        			{
        				// Confirming the warning closes this screen.
        				finish();
        			} 
        		}
        				);
        		// Any exception from show is swallowed, so the progress dialog below is still
        		// dismissed.
        		try
        		{
        			alertDialog.show();
        		}
        		catch(Exception e)
        		{

        		}
        	}
        	dialog.dismiss();
        }

        protected void onPreExecute() 
        {
            dialog.setMessage(getResources().getString(R.string.yukleniyor));
            dialog.show();
        }

		@Override
		protected Void doInBackground(Void... params) 
		{
			// Runs off the UI thread. Each known key fetches one feed and sets the paper name,
			// upper-cased with the locale from getLocale. An unknown key fetches nothing, so the
			// lists stay empty and the header keeps its earlier text.
			if(gazete.equals("zaman"))
			{
				getListFromXml("http://www.zaman.com.tr/gundem.rss");
				baslik = getResources().getString(R.string.zaman_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("posta"))
			{
				getListFromXml("http://www.posta.com.tr/xml/rss/rss_1_0.xml");
				baslik = getResources().getString(R.string.posta_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("hurriyet"))
			{
				getListFromXml("http://rss.hurriyet.com.tr/rss.aspx?sectionId=1");
				baslik = getResources().getString(R.string.hurriyet_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("sozcu"))
			{
				getListFromXml("http://sozcu.com.tr/feed");
				baslik = getResources().getString(R.string.sozcu_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("cumhuriyet"))
			{
				getListFromXml("http://www.cumhuriyet.com.tr/rss/1");
				baslik = getResources().getString(R.string.cumhuriyet_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("sabah"))
			{
				getListFromXml("http://www.sabah.com.tr/rss/Gundem.xml");
				baslik = getResources().getString(R.string.sabah_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("fotomac"))
			{
				getListFromXml("http://www.fotomac.com.tr/rss/Son24Saat.xml");
				baslik = getResources().getString(R.string.fotomac_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("haberturk"))
			{
				getListFromXml("http://www.haberturk.com/rss");
				baslik = getResources().getString(R.string.haberturk_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("turkiye"))
			{
				getListFromXml("http://www.turkiyegazetesi.com.tr/rss/rss.xml");
				baslik = getResources().getString(R.string.turkiye_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("milliyet"))
			{
				getListFromXml("http://www.milliyet.com.tr/D/rss/rss/Rss_24.xml");
				baslik = getResources().getString(R.string.milliyet_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("fanatik"))
			{
				getListFromXml("http://rss.feedsportal.com/c/32892/f/530173/index.rss");
				baslik = getResources().getString(R.string.fanatik_gazetesi).toUpperCase(getLocale());
			}
			else if(gazete.equals("amk"))
			{
				getListFromXml("http://amkspor.com/feed/");
				baslik = getResources().getString(R.string.amk_gazetesi).toUpperCase(getLocale());
			}
			return null;
		}
	}
}
