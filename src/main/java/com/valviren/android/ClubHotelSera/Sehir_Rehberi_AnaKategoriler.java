/*
 * Shows the top-level city-guide categories. onCreate sets up the header, clock and temperature
 * and starts arkaPlanIsleri, which downloads the category JSON for the current language in the
 * background. jParse fills arr_kategoriler, and onPostExecute binds it to MyCustomAdapter or shows
 * a warning when it is empty. Tapping a row sends its title, id, child flag and parent id to
 * Sehir_Rehberi_AltKategoriler, which reads "id" and "baslik" from them. The back key returns to
 * Anasayfa, and the clock receiver is registered in onResume and unregistered in onPause.
 */
package com.valviren.android.ClubHotelSera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.arraylist.ArrayKategoriler;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.GetJsonArrayFromUrl;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.valviren.imageLoader.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sehir_Rehberi_AnaKategoriler extends BaseActivity {

	Context ctx = this;
	Activity act = this;
	JSONArray jArray = null;
	
	/**
	 * Filled by jParse and indexed by position in both getView and the click listener, so rows and
	 * list entries match one to one.
	 */
	ArrayList<ArrayKategoriler> arr_kategoriler = new ArrayList<ArrayKategoriler>();
	/**
	 * Starts empty and is reused for every tap; all four keys are overwritten each time, so the
	 * next screen sees only the tapped row's values.
	 */
	Bundle bundle = new Bundle();
	ButtonTextFontSet btfs;
	ListView lw_kategoriler;
	ImageLoader imageLoader;
	/**
	 * Static and built once in the static block, so each instance registers with the same three
	 * time actions.
	 */
	static IntentFilter s_intentFilter = new IntentFilter();
	ImageButton btnSlide;

	static {
		s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
		s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dilAyarla.dil(ctx);
		setContentView(R.layout.activity_sehir_rehberi_ana_kategoriler);
		

		btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				toggle();
			}
		});
		
		
		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " "
					+ time);
		}
		TextView tv_header = (TextView) findViewById(R.id.txt_header);
		// The header is a fixed string resource, upper-cased with the locale from getLocale.
		tv_header.setText(getResources().getString(R.string.akilli_sehir_rehberi).toUpperCase(getLocale()));

		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_header, getApplicationContext());
		btfs.setTFRegular(tv_time, getApplicationContext());
		
		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);
		// weatherTemperature comes from BaseActivity; a value of "24" shows the sicaklik string
		// followed by "24 °C", and null leaves the layout text.
		if(weatherTemperature != null){
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " "+ "\u00B0" +"C");
		}
		
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
		
		lw_kategoriler = (ListView) findViewById(R.id.lv_sehir_rehberi_ana_kategoriler);
		imageLoader = new ImageLoader(ctx);

		new arkaPlanIsleri().execute();

		lw_kategoriler.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();
				// The next screen is opened only when the connectivity check returns true;
				// otherwise the tap does nothing here.
				if (ibk.Internet_Balantisi_Kontrol(Sehir_Rehberi_AnaKategoriler.this,
						true)) {
					bundle.putString("baslik", arr_kategoriler.get(position).getBaslik());
					// The "id" stored here becomes the mainCat query value and the icon name on
					// the sub-category screen.
					bundle.putString("id", arr_kategoriler.get(position).getId());
					bundle.putString("haschild", arr_kategoriler.get(position).getHasChild());
					bundle.putString("parentid", arr_kategoriler.get(position).getParentId());
					
					Intent intent = new Intent();
					intent.setClass(ctx, Sehir_Rehberi_AltKategoriler.class);
					intent.putExtras(bundle);
					startActivity(intent);

				}
			}

		});

	}

	class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {

		public arkaPlanIsleri() {

		}

		@Override
		protected void onPostExecute(Void result) {

			// An empty list covers a null array, an empty array, or a parse error on the first
			// element; then the spinner is hidden and the loading text is replaced by the warning,
			// while the progress container stays visible.
			if (arr_kategoriler.size() > 0) {

				MyCustomAdapter adapter = new MyCustomAdapter(
						Sehir_Rehberi_AnaKategoriler.this,
						R.layout.activity_sehir_rehberi_ana_kategoriler,
						arr_kategoriler);

				lw_kategoriler.setAdapter(adapter);

				LinearLayout progress = (LinearLayout) findViewById(R.id.progress);
				progress.setVisibility(View.INVISIBLE);
			} else {

				ProgressBar progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
				TextView tw_yukleniyor = (TextView) findViewById(R.id.text_yukleniyor);
				progress_bar.setVisibility(View.INVISIBLE);
				tw_yukleniyor.setText(getResources().getString(R.string.yukleniyor_uyari));
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			String dil = getLanguage();
			
			// Only the language is sent; "en" gives a URL ending in "lang=en".
			String servis_link = "http://www.poi-service.example/poi_servisleri/hotel/parts/getMainCategory.php?lang="+ dil;

			GetJsonArrayFromUrl jsonfromurl = new GetJsonArrayFromUrl();
			jArray = jsonfromurl.getJSONFromUrl(servis_link);

			jParse(jArray);
			return null;
		}

	}

	/**
	 * Converts each element into an ArrayKategoriler appended to arr_kategoriler, adding nothing
	 * for a null array. A missing key makes getString throw JSONException, which ends the loop, so
	 * elements parsed before it are kept and later ones are dropped.
	 */
	private void jParse(JSONArray jArray) {

		try {
			if (jArray != null) {
				for (int i = 0; i < jArray.length(); i++) {

					ArrayKategoriler kategori = new ArrayKategoriler();

					JSONObject jsonObject = jArray.getJSONObject(i);

					String id, baslik;
					String parentid, haschild;
					id = jsonObject.getString("id");
					baslik = jsonObject.getString("name");
					parentid = jsonObject.getString("parent_id");
					haschild = jsonObject.getString("has_child");

					// getString returns the text "null" for a JSON null, and that text is stored
					// as an empty string.
					if (!(id.equals("null")) && !(id.equals(null))) {
						kategori.setId(id);
					} else {
						kategori.setId("");
					}

					if (!(baslik.equals("null")) && !(baslik.equals(null))) {
						kategori.setBaslik(baslik);
					} else {
						kategori.setBaslik("");
					}
					
					if (!(parentid.equals("null")) && !(parentid.equals(null))) {
						kategori.setParentId(parentid);
					} else {
						kategori.setParentId("");
					}
					
					if (!(haschild.equals("null")) && !(haschild.equals(null))) {
						kategori.setHasChild(haschild);
					} else {
						kategori.setHasChild("");
					}

					arr_kategoriler.add(kategori);

				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public class MyCustomAdapter extends ArrayAdapter<ArrayKategoriler> {

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<ArrayKategoriler> xmlList) {
			super(context, textViewResourceId, xmlList);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// assign the view we are converting to a local variable
			View row = convertView;
			// first check to see if the view is null. if so, we have to inflate
			// it.
			// to inflate it basically means to render, or show, the view.
			if (row == null) {
				// A row is inflated only without a recycled view; recycled rows keep another
				// position's icon and text, so both are reset below.
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.ana_kategoiler_list_adaptor,
						parent, false);
			}

			TextView tvInfoName = (TextView) row
					.findViewById(R.id.tv_info_name);

			btfs = new ButtonTextFontSet();
			btfs.setTFRegular(tvInfoName, getApplicationContext());

			
			ImageView img = (ImageView) row.findViewById(R.id.img);
			
			Resources resource = getResources();
			String img_string = "poi" + arr_kategoriler.get(position).getId();
			// Each row's icon comes from its own id, so id "3" looks up a drawable named "poi3";
			// getIdentifier returns 0 when none exists, and null then clears a recycled icon.
			int drawable_id = resource.getIdentifier(
					img_string, "drawable", getApplicationContext()
							.getPackageName());
			img.setImageDrawable(drawable_id == 0 ? null : resource.getDrawable(drawable_id));
			
			tvInfoName.setText(arr_kategoriler.get(position).getBaslik());

			return row;

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed instead of finishing: CLEAR_TOP removes the activities above an
		// existing Anasayfa in the task, SINGLE_TOP hands the intent to that instance instead of
		// creating one, and returning true skips the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(Sehir_Rehberi_AnaKategoriler.this, Anasayfa.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Rewrites the time label on each minute tick and on clock or time-zone changes, in the
	 * onCreate format.
	 */
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_TIME_CHANGED)
					|| action.equals(Intent.ACTION_TIMEZONE_CHANGED)
					|| action.equals(Intent.ACTION_TIME_TICK)) {
				String time = GetCurrentTime();
				TextView tv_time = (TextView) findViewById(R.id.txt_time);
				if (time != null && !time.equals("")) {
					tv_time.setText(getResources().getString(
							R.string.yerel_saat)
							+ " " + time);
				}
			}
		}

	};

	@Override
	protected void onResume() {
		super.onResume();

		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " "
					+ time);
		}
		// The time is refreshed first because ticks are missed while paused. This registration
		// pairs with the unregister in onPause, and unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();

		unregisterReceiver(m_timeChangedReceiver);
	}
	

}
