/*
 * Shows the hotel gallery's category list and opens Otel_Bilgilendirme_Gorsel_Galeri_Altsayfa with
 * the tapped category's title under the "baslik" extra. onCreate fills the parallel name and
 * background lists, then binds them to a ListView through the inner adapter. Each row pairs a
 * localized category name with a background photo that Universal Image Loader reads from assets. A
 * local-time label is set in onCreate and onResume and kept current by a broadcast receiver
 * registered in onResume and removed in onPause, so those two calls must stay paired. The
 * temperature line is filled only when the inherited weatherTemperature is non-null.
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

public class Otel_Bilgilendirme_Gorsel_Galeri_Anasayfa extends BaseActivity {

	// CUSTOM SLIDING MENU
	ImageButton btnSlide;

	/**
	 * Asset file names without the .jpg suffix; the row at index i shows arr_bg_img.get(i) behind
	 * arr_info_name.get(i).
	 */
	ArrayList<String> arr_bg_img = new ArrayList<String>();
	ArrayList<String> arr_info_img = new ArrayList<String>();
	/**
	 * Localized category titles; this list backs the adapter, so its size sets the row count and
	 * each entry is also the "baslik" value sent on click.
	 */
	ArrayList<String> arr_info_name = new ArrayList<String>();

	// FONTS
	ButtonTextFontSet btfs;

	// TIME
	static IntentFilter s_intentFilter;

	static {
		// One filter shared by every instance; ACTION_TIME_TICK arrives once a minute and only
		// reaches receivers registered in code, which is why onResume registers at runtime.
		s_intentFilter = new IntentFilter();
		s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
		s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}

	// IMAGE
	protected ImageLoader imageLoader;
	private DisplayImageOptions options;
	private Activity act = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otel_bilgilendirme_gorsel_galeri_anasayfa);

		btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});

		// TIME
		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		// A null or empty time leaves the label with whatever text the layout gives it.
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}

		// HEADER
		TextView tv_header = (TextView) findViewById(R.id.txt_header);
		// Uppercasing with getLocale makes case rules follow the app locale, which matters for
		// letters such as the Turkish dotted and dotless i.
		tv_header.setText(getResources().getString(R.string.gorsel_galeri).toUpperCase(getLocale()));

		// SET FONTS
		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());

		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);
		if(weatherTemperature!=null) {
			// With weatherTemperature "24" this shows the sicaklik text, a space, then "24 °C".
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " \u00B0C");
		}
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		// Must run before the adapter is built because the adapter wraps arr_info_name; the lists
		// are only appended to, so a second call would duplicate every row.
		FillInList();
		ListView listView1 = (ListView) findViewById(R.id.lv_otel_bilgilendirme_gorsel_galeri_anasayfa);
		// The layout id given to ArrayAdapter does not shape the rows, because getView inflates
		// listview_img_adaptor itself.
		MyCustomAdapter adapter = new MyCustomAdapter(this, R.layout.activity_otel_bilgilendirme_gorsel_galeri_anasayfa, arr_info_name);
		listView1.setAdapter(adapter);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				//Start sub page with clicked item title
				Bundle b = new Bundle();
				// position indexes the same list that backs the adapter, so the sub page receives
				// exactly the title shown on the tapped row.
				b.putString("baslik", arr_info_name.get(position));
				Intent i = new Intent();
				i.setClass(Otel_Bilgilendirme_Gorsel_Galeri_Anasayfa.this, Otel_Bilgilendirme_Gorsel_Galeri_Altsayfa.class);
				i.putExtras(b);
				startActivity(i);
			}
		});
	}

	public void FillInList() {
		arr_bg_img.add("img_hotel_gallery_gallery_main");
		arr_bg_img.add("img_hotel_gallery_restaurants_main");
		arr_bg_img.add("img_hotel_gallery_bars_main");
		arr_bg_img.add("img_hotel_gallery_room_main");
		arr_bg_img.add("img_hotel_gallery_animation_main");
		arr_bg_img.add("img_hotel_gallery_kids_main");
		arr_bg_img.add("img_hotel_gallery_spa_main");
		arr_bg_img.add("img_hotel_gallery_meeting_room_main");
		arr_bg_img.add("img_hotel_gallery_villa_main");
		arr_bg_img.add("img_hotel_gallery_hotel");

		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");
		arr_info_img.add("ico_slide_mainmenu");

		arr_info_name.add(getResources().getString(R.string.genel_gorunumler));
		arr_info_name.add(getResources().getString(R.string.restoranlar));
		arr_info_name.add(getResources().getString(R.string.barlar));
		arr_info_name.add(getResources().getString(R.string.odalar));
		arr_info_name.add(getResources().getString(R.string.animasyon));
		arr_info_name.add(getResources().getString(R.string.cocuk_kulubu));
		arr_info_name.add(getResources().getString(R.string.spa));
		arr_info_name.add(getResources().getString(R.string.toplanti_salonlari));
	}

	// Using Universal Image Loader for loading Images 
	public class MyCustomAdapter extends ArrayAdapter<String> {

		public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View ConvertView, ViewGroup parent) {

			View row = ConvertView;
			// A recycled row is reused as is; only a missing one is inflated.
			if (row == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.listview_img_adaptor, parent, false);
			}

			// The loader configuration, the display options and the imageLoader field are rebuilt
			// on every row bind, and ImageLoader.getInstance returns the library's single shared
			// loader.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(act).threadPriority(Thread.NORM_PRIORITY - 1).threadPoolSize(5).build();
			// The empty drawable is shown both for an empty URI and while loading; results are
			// cached in memory and on disk, and the view is cleared before each load so a recycled
			// row doesn't flash its old photo.
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.empty_drawable).showStubImage(R.drawable.empty_drawable).cacheInMemory().cacheOnDisc().resetViewBeforeLoading().build();
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);

			final ImageView ivListItem = (ImageView) row.findViewById(R.id.iv_list_item);

			TextView tvInfoName = (TextView) row.findViewById(R.id.tv_info_name);
			btfs = new ButtonTextFontSet();
			btfs.setTFLight(tvInfoName, getApplicationContext());
			tvInfoName.setText(arr_info_name.get(position));

			// SET IMAGE TO LIST ITEM
			final String uri = "assets://drawable/" + arr_bg_img.get(position) + ".jpg";
			imageLoader.displayImage(uri, ivListItem, options, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// Dims the photo to 70% opacity only after a successful load, so the light
					// title text stands out over it.
					ivListItem.setAlpha(0.7f);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}
			});

			return row;
		}
	}

	/**
	 * Opens drawable/<filename>.png from assets, decodes it into a Bitmap, closes the stream and
	 * wraps the result for the app's resources; a missing asset throws IOException to the caller.
	 */
	public static Drawable getAssetImage(Context context, String filename) throws IOException {
		AssetManager assets = context.getResources().getAssets();
		InputStream buffer = new BufferedInputStream((assets.open("drawable/" + filename + ".png")));
		Bitmap bitmap = BitmapFactory.decodeStream(buffer);
		buffer.close();
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	@Override
	protected void onResume() {
		super.onResume();

		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}

		// The refresh above covers time that passed while paused; from here on the receiver keeps
		// the label current until onPause.
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so this
		// must stay matched with the registration in onResume.
		unregisterReceiver(m_timeChangedReceiver);
	}

	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Repeats the filter's action check; each match rebuilds the label the same way
			// onResume does.
			if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK)) {
				String time = GetCurrentTime();
				TextView tv_time = (TextView) findViewById(R.id.txt_time);
				if (time != null && !time.equals("")) {
					tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
				}
			}
		}
	};
}
