/*
 * Shows a hotel-information page whose body is picked by the title string passed in the launching
 * intent. onCreate reads the "baslik" and "icerik" extras and fills the header, local-time and
 * temperature labels. It then builds an HTML string in aciklama by comparing the title with
 * localized string resources, and loads that string into a WebView. Two titles are handled
 * differently: one loads a resource string as a URL and the other loads a per-language asset page.
 * A broadcast receiver registered in onResume and removed in onPause keeps the local-time label
 * current while the screen is in front.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

public class Webview_Detay extends BaseActivity {
	/**
	 * Replaced by the launching intent's extras in onCreate, so this initial empty Bundle is never
	 * read.
	 */
	Bundle b = new Bundle();
	ButtonTextFontSet btfs;
	ImageButton btnSlide;
	TextView tv_header;
	String baslik = "";
	String aciklama = "";
	String icerik = "";
	RelativeLayout relativeLayout1;
	Context ctx = this;

	public DilAyarla dilAyarla = new DilAyarla();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dilAyarla.dil(ctx);
		setContentView(R.layout.activity_webview_detay);

		btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggle();

			}
		});
		
		// The intent must carry extras with a "baslik" string, because baslik.equals below
		// dereferences it; a missing "icerik" is only concatenated, and appears as the text
		// "null".
		b = getIntent().getExtras();
		baslik = b.getString("baslik");
		icerik = b.getString("icerik");

		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		relativeLayout1.setBackgroundResource(R.drawable.chs_bg);

		tv_header = (TextView) findViewById(R.id.txt_header);
		
		String time = GetCurrentTime();
		TextView tv_time = (TextView) findViewById(R.id.txt_time);
		// The label is set only for a non-empty time; otherwise it keeps whatever text the layout
		// gives it.
		if (time != null && !time.equals("")) {
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}

		btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());
		
		TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);
		if (weatherTemperature != null) {
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " +weatherTemperature + " °C");
		}
		
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		// An empty title skips the whole lookup, so aciklama stays "" and the header keeps its
		// layout text.
		if (!baslik.equals("")) {

			// Branches that use = discard this head prefix and make the resource text the whole
			// document; branches that use += keep it and append to it.
			aciklama = "<html><head><meta http-equiv='Content-Type' content='text/html' charset='UTF-8' /></head><body>";

			if (baslik.equals(getResources().getString(R.string.otel_konumu))) {
				aciklama = getResources().getString(R.string.otel_konumu_aciklama_metni);
			} else if (baslik.equals(getResources().getString(R.string.adres_iletisim))) {
				aciklama = getResources().getString(R.string.otel_adres_iletisim);
			} else if (baslik.equals(getResources().getString(R.string.yol_tarifi))) {
				aciklama = getResources().getString(R.string.otel_yol_tarifi);
			} else if (baslik.equals(getResources().getString(R.string.mesafeler))) {
				aciklama = getResources().getString(R.string.otel_mesafeler);
			} else if (baslik.equals(getResources().getString(R.string.odalar_suitler))) {
				// This title later loads a per-language asset file, so the string built here is
				// never displayed.
				aciklama += getResources().getString(R.string.odalar_aciklama_metni);
			} else if (baslik.equals(getResources().getString(R.string.oda_servisi))) {
				aciklama = getResources().getString(R.string.otel_oda_servisi);
			} else if (baslik.equals(getResources().getString(R.string.bebek_bakiciligi))) {
				aciklama = getResources().getString(R.string.otel_bebek_bakiciligi);
			} else if (baslik.equals(getResources().getString(R.string.bebek_yatagi))) {
				aciklama = getResources().getString(R.string.otel_bebek_yatagi);
			} else if (baslik.equals(getResources().getString(R.string.masaj_bakimlar))) {
				// The empty strings add nothing, so the body is just the title text itself.
				aciklama += "" + baslik + "";
			} else if (baslik.equals(getResources().getString(R.string.terapi))) {
				aciklama += "" + baslik + "";
			} else if (baslik.equals(getResources().getString(R.string.yuz_bakimi))) {
				aciklama += "" + baslik + "";
			} else if (baslik.equals(getResources().getString(R.string.oda_elegance_bina_standart))) {
				aciklama = getResources().getString(R.string.oda_elegance_bina_standart_icerik);
			} else if (baslik.equals(getResources().getString(R.string.oda_club_bina_standart))) {
				aciklama = getResources().getString(R.string.oda_club_bina_standart_icerik);
			} else if (baslik.equals(getResources().getString(R.string.oda_park_bina_standart))) {
				aciklama = getResources().getString(R.string.oda_park_bina_standart_icerik);
			} else if (baslik.equals(getResources().getString(R.string.oda_elegance_aile_standart))) {
				aciklama = getResources().getString(R.string.oda_elegance_aile_standart_icerik);
			} else if (baslik.equals(getResources().getString(R.string.oda_club_bina_aile))) {
				aciklama = getResources().getString(R.string.oda_club_bina_aile_icerik);
			} else if (baslik.equals(getResources().getString(R.string.oda_park_bina_aile))) {
				aciklama = getResources().getString(R.string.oda_park_bina_aile_icerik);
			} else if (baslik.equals(getResources().getString(R.string.suit_deluxe))) {
				aciklama = getResources().getString(R.string.suit_deluxe_icerik);
			} else if (baslik.equals(getResources().getString(R.string.suit_superior))) {
				aciklama = getResources().getString(R.string.suit_superior_icerik);
			} else if (baslik.equals(getResources().getString(R.string.suit_ottoman_palace))) {
				aciklama = getResources().getString(R.string.suit_ottoman_palace_icerik);
			} else if (baslik.equals(getResources().getString(R.string.genel_gorunumler))) {
				// icerik is inserted between the p tags without escaping, so any markup it
				// contains is rendered as HTML.
				aciklama += "" + baslik + "" + "<p>"+ icerik +"</p>";
			} else if (baslik.equals(getResources().getString(R.string.toplanti_salonlari))) {
				aciklama += "" + baslik + "" + "<p>"+ icerik +"</p>";
			} else if (baslik.equals(getResources().getString(R.string.cocuk_kulubu))) {
				// Unlike the branches around it, this replaces the prefix, so icerik alone must
				// supply the page's markup.
				aciklama = icerik;
			} else if (baslik.equals(getResources().getString(R.string.odalar))) {
				aciklama += "" + baslik + "" + "<p>"+ icerik +"</p>";
			} else if (baslik.equals(getResources().getString(R.string.spa))) {
				aciklama += "" + baslik + "" + "<p>"+ icerik +"</p>";
			} else if (baslik.equals(getResources().getString(R.string.klasik_masaj))) {
				aciklama += "" + baslik + "" + "<p>"+ icerik +"</p>";
			}

			// Runs after every branch, including those that replaced the head prefix, and also
			// when no title matched, which leaves just the head and an empty body.
			aciklama += "</body></html>";


			btfs = new ButtonTextFontSet();
			btfs.setTFRegular(tv_header, getApplicationContext());


			// Uppercasing uses getLocale() rather than the default locale, so language-specific
			// case rules apply, for example Turkish dotted and dotless i.
			tv_header.setText(baslik.toUpperCase(getLocale()));
		}

		WebView wv_haberdetay = (WebView) findViewById(R.id.wv_webview_detay);
		wv_haberdetay.clearCache(true);
		wv_haberdetay.clearHistory();
		// Alpha 0 makes the WebView fully transparent, so the chs_bg background set on
		// relativeLayout1 shows through the page.
		wv_haberdetay.setBackgroundColor(0X00000000);
		
		wv_haberdetay.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			// Returning true for every URL stops the WebView from navigating on its own. tel:
			// links open the dialer with the number filled in, http and https are reloaded
			// explicitly in this view, and any other scheme, such as mailto:, is silently dropped.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					startActivity(i);
				} else if (url.startsWith("http:") || url.startsWith("https:")) {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The bar is hidden when the first page finishes and nothing shows it again, so
				// later link loads run without a spinner.
				ProgressBar pb_webview = (ProgressBar) findViewById(R.id.pb_webview_detay);
				pb_webview.setVisibility(View.GONE);
			}
		});
		wv_haberdetay.getSettings().setFixedFontFamily("fonts/OpenSans_Regular_0.ttf");
		
		
		// For this title the otel_yol_tarifi resource is the address, loaded without the closing
		// tags that aciklama carries.
		if(baslik.equals(getResources().getString(R.string.yol_tarifi))){
			wv_haberdetay.loadUrl(getResources().getString(R.string.otel_yol_tarifi));
		}else if (baslik.equals(getResources().getString(R.string.odalar_suitler))){
			// The language code becomes part of the asset file name, so a matching
			// clubHotelSera_odalar_suitler<dil>.html must exist in assets for every value
			// getLanguage returns.
			String dil = getLanguage();
			wv_haberdetay.loadUrl("file:///android_asset/clubHotelSera_odalar_suitler" + dil +".html");
		}
		else{
			// Every other title, including an empty one, shows the assembled aciklama as inline
			// HTML.
			wv_haberdetay.loadData(aciklama, "text/html; charset=UTF-8", null);
		}

		
		
	}

	/**
	 * Static and filled once when the class loads, so every instance registers with the same three
	 * actions.
	 */
	static IntentFilter s_intentFilter = new IntentFilter();

	static {

		s_intentFilter.addAction(Intent.ACTION_TIME_TICK);

		s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

		s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);

	}

	/**
	 * ACTION_TIME_TICK arrives once a minute, and the other two actions arrive when the user
	 * changes the clock or time zone; each of them rewrites the label with a fresh
	 * GetCurrentTime() value.
	 */
	private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK)) {

				String time = GetCurrentTime();
				TextView tv_time = (TextView) findViewById(R.id.txt_time);
				if (time != null && !time.equals("")) {
					tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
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
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
		}
		// The time is refreshed before registering so that ticks missed while paused do not leave
		// a stale label. Registering here must stay paired with the unregister in onPause.
		registerReceiver(m_timeChangedReceiver, s_intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so this
		// must mirror the registration in onResume.
		unregisterReceiver(m_timeChangedReceiver);
	}
	
}
