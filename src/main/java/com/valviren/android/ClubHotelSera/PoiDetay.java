/*
 * Shows the details of one point of interest from a web service and places it on a map next to the
 * user's own position. onCreate reads the point id and header text from the launching intent,
 * wires the buttons, and starts a location search. It also starts an mThread that waits until that
 * search reports a position. The thread's handler then runs arkaPlanIsleri: its background step
 * downloads the details and jParse copies them into the activity's string fields, and its UI step
 * fills the views, picks the icons and zooms the map around both points. The route, toggle, call,
 * share and error-report buttons read those same fields, so they only have data once the task has
 * finished. A time receiver keeps the local-time label current between onResume and onPause.
 */
package com.valviren.android.ClubHotelSera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.valviren.android.ClubHotelSera.arraylist.ArrayPoi;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.FixedMyLocationOverlay;
import com.valviren.android.ClubHotelSera.yardimcilar.GetJsonArrayFromUrl;
import com.valviren.android.ClubHotelSera.yardimcilar.Internet_Baglantisi_Kontrol;
import com.valviren.android.ClubHotelSera.yardimcilar.LokasyonBulucu;
import com.valviren.android.ClubHotelSera.yardimcilar.Paylas;
import com.valviren.android.ClubHotelSera.yardimcilar.PoiGoster;
import com.valviren.android.ClubHotelSera.yardimcilar.Rota;
import com.valviren.android.ClubHotelSera.yardimcilar.UyariVer;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoiDetay extends BaseMapActivity {

    /**
     * Replaced in onCreate by the launching intent's extras. The error-report button later adds to
     * it and forwards it whole, so HataGonder receives every original extra as well.
     */
    Bundle bundle = new Bundle();
    /**
     * json result of the poi details service
     */
    JSONArray jArray = null;
    String json = "";
    JSONArray poiler = null;
    ArrayList<ArrayPoi> arr_poi = new ArrayList<ArrayPoi>();
    /**
     * Both alias this activity so anonymous listeners and inner classes can pass it to helpers
     * that take a Context or an Activity.
     */
    Context ctx = this;
    Activity act = this;
    ButtonTextFontSet btfs;

    /**
     * mytag for mapview
     */
    MapView mapview;
    Resources resource;
    FixedMyLocationOverlay myLocationOverlay;
    /**
     * Read from the launching intent. The route and toggle handlers use locals of the same names,
     * taken from the location overlay, instead.
     */
    double my_lat, my_lon;
    /**
     * mytag for location fix
     */
    LokasyonBulucu lokasyonBulucu;

    /**
     * Set on the main thread by mThread's handler from lokasyonBulucu once a position is
     * available, then passed as text to the details request.
     */
    double lat, lon;
    /**
     * mytag for retrieving poi ids from previous activity
     */
    String alt_kategori_id;
    String poiid, id, kategori_id;
    /**
     * Filled by jParse on the background thread; with several JSON objects the last one's values
     * remain. Most stay null until the task completes, so button handlers that run before then see
     * null.
     */
    String ad, ana_kategori, telefon, sokak, cadde, kapi_no, alt_kategori, ilce, mesafe,
            il, enlem, boylam, oy, u_id, str_lat, str_lon, web, baslik;
    /**
     * mytag for get adress
     */
    String adres = "", aciklamasi = "";
    /**
     * Marker for the point. It is null until onPostExecute resolves it, and the route and toggle
     * handlers pass it on to PoiGoster.
     */
    Drawable poi_pin;
    ImageButton btnSlide;

    PoiGoster poigoster = new PoiGoster();
    Rota rota = new Rota();
    /**
     * Made visible only after a first route is drawn; its checked state selects the boolean passed
     * to Rota.Ciz.
     */
    ToggleButton btn_toggle;
    /**
     * mythread
     */
    mThread thread;

    /**
     * tag for baslik textview
     */
    TextView tv_header;

    /**
     * tag for paylas butonu
     */
    TextView tv_paylas;

    /**
     * tag for yol tarifi butonu
     */
    TextView tv_yol_tarifi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sehir_rehberi_poi_detay);

        // Keeps the soft keyboard from opening when the screen is shown.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);

        btnSlide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toggle();
            }
        });

        // ----Bundle----

        bundle = getIntent().getExtras();

        alt_kategori_id = this.bundle.getString("alt_kategori_id");
        poiid = this.bundle.getString("poi_id");
        kategori_id = this.bundle.getString("kategori_id");
        my_lat = this.bundle.getDouble("my_lat");
        my_lon = this.bundle.getDouble("my_lon");
        // "baslik" must be present in the extras, because it is upper-cased below without a null
        // check.
        baslik = bundle.getString("baslik");

        // MAP

        mapview = (MapView) findViewById(R.id.mapview);

        myLocationOverlay = new FixedMyLocationOverlay(this, mapview, act);

        // yerel saat

        String time = GetCurrentTime();

        TextView tv_time = (TextView) findViewById(R.id.txt_time);

        if (time != null && !time.equals(""))
            tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);

        TextView tv_header = (TextView) findViewById(R.id.txt_header);
        // Passing a locale makes the case mapping follow that language's rules, so under Turkish a
        // lower-case i becomes a dotted capital İ.
        tv_header.setText(baslik.toUpperCase(getLocale()));

        ButtonTextFontSet btfs = new ButtonTextFontSet();
        btfs.setTFRegular(tv_time, getApplicationContext());
        btfs.setTFRegular(tv_header, getApplicationContext());

        // hava durumu

        TextView tv_hava_durumu = (TextView) findViewById(R.id.txt_hava_durumu);

        // The temperature is a static value kept on BaseActivity. When it has not been filled yet,
        // the label keeps its layout text.
        if (BaseActivity.weatherTemperature != null)
            tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + BaseActivity.weatherTemperature + " °C");

        btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

        // paylas

        TextView tv_paylas = (TextView) findViewById(R.id.tv_paylas);

        // yol tarifi

        TextView tv_yol_tarifi = (TextView) findViewById(R.id.tv_yol_tarifi);

        // hata bildir butonu

        TextView tv_hata_bildir = (TextView) findViewById(R.id.tv_hata_bildir);

        ButtonTextFontSet btfs1 = new ButtonTextFontSet();
        btfs1.setTFRegular(tv_paylas, getApplicationContext());
        btfs1.setTFRegular(tv_yol_tarifi, getApplicationContext());
        btfs1.setTFRegular(tv_hata_bildir, getApplicationContext());

        // The own-location overlay goes on first so the user's position can show while the details
        // are still loading.
        mapview.getOverlays().add(myLocationOverlay);
        mapview.postInvalidate();

        resource = getResources();

        lokasyonBulucu = new LokasyonBulucu();
        // Starts the position search whose konum_alma flag mThread waits for; the details request
        // is not sent until that flag is set.
        lokasyonBulucu.LokasyonBul(act, ctx, 10000);

        // Constructed on the main thread, so the Handler field inside mThread is bound to the main
        // looper and its handleMessage runs on the UI thread.
        thread = new mThread();
        thread.start();

        // yoltarifi button

        LinearLayout btn_rota = (LinearLayout) findViewById(R.id.btn_yol_tarifi);

        btn_rota.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();

                // Does nothing further when the connectivity check fails.
                if (ibk.Internet_Balantisi_Kontrol(ctx, true)) {

                    lokasyonBulucu.konum_denetimi(ctx);

                    if (lokasyonBulucu.gps_enabled || lokasyonBulucu.network_enabled) {

                        if (myLocationOverlay.getMyLocation() != null) {

                            // The overlay gives microdegrees, and dividing by 1E6 yields degrees,
                            // so 36896000 becomes "36.896". These locals hide the my_lat and
                            // my_lon fields.
                            String my_lat = Double
                                    .toString((myLocationOverlay.getMyLocation()
                                            .getLatitudeE6() / 1E6));
                            String my_lon = Double
                                    .toString((myLocationOverlay.getMyLocation()
                                            .getLongitudeE6() / 1E6));

                            // Drawing a route makes the toggle visible and unchecked. Unchecked
                            // pairs with the true flag passed to Rota.Ciz below, the same pairing
                            // the toggle's unchecked branch uses.
                            btn_toggle.setVisibility(View.VISIBLE);

                            // Clearing removes any earlier route and marker. The location overlay
                            // and then the point marker are added back, so only the fresh route is
                            // layered on top.
                            mapview.getOverlays().clear();
                            mapview.getOverlays().add(
                                    myLocationOverlay);
                            mapview.postInvalidate();

                            btn_toggle.setChecked(false);

                            poigoster.HaritayaYukle(act, ctx, mapview,
                                    enlem, boylam, poi_pin, ad, id,
                                    ana_kategori, mesafe, ilce + " " + il,
                                    false, baslik);

                            String dil = getLanguage();

                            rota.Ciz(mapview, act, act, enlem,
                                    boylam, my_lat, my_lon, true, dil);
                        } else {
                            UyariVer uyari = new UyariVer();
                            uyari.uyari(
                                    ctx,
                                    getResources().getString(
                                            R.string.konum_ulasilamiyor_hata));

                        }
                    } else {
                        UyariVer uyari = new UyariVer();
                        uyari.uyari(ctx, getResources().getString(
                                R.string.konum_ulasilamiyor_hata));

                    }
                }
            }
        });

        // toggle button

        btn_toggle = (ToggleButton) findViewById(R.id.toggle);

        btn_toggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Reads the provider flags as last set, without a new konum_denetimi call.
                if (lokasyonBulucu.gps_enabled || lokasyonBulucu.network_enabled) {

                    // Both branches rebuild the map the same way and differ only in the
                    // last-but-one argument to Rota.Ciz: checked draws with false, unchecked with
                    // true.
                    if (btn_toggle.isChecked()) {

                        mapview.getOverlays().clear();
                        mapview.getOverlays().add(
                                myLocationOverlay);
                        mapview.postInvalidate();

                        poigoster.HaritayaYukle(act, ctx, mapview,
                                enlem, boylam, poi_pin,
                                ad, id, ana_kategori, mesafe, ilce + " "
                                        + il, false, baslik);

                        String my_lat = Double
                                .toString((myLocationOverlay.getMyLocation()
                                        .getLatitudeE6() / 1E6));
                        String my_lon = Double
                                .toString((myLocationOverlay.getMyLocation()
                                        .getLongitudeE6() / 1E6));

                        String dil = getLanguage();

                        rota.Ciz(mapview, act, act, enlem,
                                boylam, my_lat, my_lon, false, dil);

                    } else {

                        mapview.getOverlays().clear();
                        mapview.getOverlays().add(
                                myLocationOverlay);
                        mapview.postInvalidate();

                        poigoster.HaritayaYukle(act, ctx, mapview,
                                enlem, boylam, poi_pin,
                                ad, id, ana_kategori, mesafe, ilce + " "
                                        + il, false, baslik);

                        String my_lat = Double
                                .toString((myLocationOverlay.getMyLocation()
                                        .getLatitudeE6() / 1E6));
                        String my_lon = Double
                                .toString((myLocationOverlay.getMyLocation()
                                        .getLongitudeE6() / 1E6));

                        String dil = getLanguage();

                        rota.Ciz(mapview, act, act, enlem,
                                boylam, my_lat, my_lon, true, dil);

                    }
                } else {
                    UyariVer uyari = new UyariVer();
                    uyari.uyari(ctx, getResources().getString(
                            R.string.konum_ulasilamiyor_hata));

                }
            }
        });

        // --------------- ARAMA BUTONU -------------------

        RelativeLayout btn_telefon = (RelativeLayout) findViewById(R.id.ll_detay_telefon);

        btn_telefon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Needs at least three characters. jParse has already prefixed a leading 0 where
                // it was missing.
                if (telefon != null && telefon.length() > 2) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(act);

                    // Setting Dialog Message
                    alert.setMessage(ad + " " + getString(R.string.aranacak));
                    alert.setCancelable(false);

                    // Setting Positive "Yes" Button
                    alert.setPositiveButton(R.string.tamam,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    // ACTION_CALL places the call directly rather than opening the
                                    // dialer, so the dialog above is the only confirmation step.
                                    Intent callIntent = new Intent(
                                            Intent.ACTION_CALL);
                                    callIntent.setData(Uri.parse("tel:"
                                            + telefon));
                                    ctx.startActivity(callIntent);
                                }
                            });
                    // Setting Negative "NO" Button
                    alert.setNegativeButton(R.string.iptal,
                            new DialogInterface.OnClickListener() {
                                // The builder dismisses the dialog on its own after a button
                                // press, so cancel just closes it.
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                }
                            });

                    AlertDialog alert_ok = alert.create();
                    // Showing Alert Message
                    alert_ok.show();

                } else {

                    UyariVer uyari = new UyariVer();
                    uyari.uyari(act,
                            getString(R.string.telefon_bilgisi_yok));

                }
            }
        });

        // HATA GONDER BUTONU
        LinearLayout hata_gonder = (LinearLayout) findViewById(R.id.btn_hata_gonder);

        hata_gonder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // u_id and id come from jParse, so they are null if this is pressed before the
                // details arrive.
                bundle.putString("poi_u_id", u_id);
                bundle.putString("id", id);

                Intent intent = new Intent();

                // The following notation is used when explicitly specifying the
                // component name
                intent.setClass(ctx, HataGonder.class);

                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
        // ----------------PAYLAS BUTONU--------------------------

        LinearLayout paylas_btn = (LinearLayout) findViewById(R.id.btn_paylas);

        paylas_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Internet_Baglantisi_Kontrol ibk = new Internet_Baglantisi_Kontrol();

                if (ibk.Internet_Balantisi_Kontrol(ctx, true)) {

                    // The position in this array selects the branch in the click handler below:
                    // index 0 or index 1.
                    String[] items = new String[]{"Facebook", "Twitter"
                    };
                    ArrayAdapter<String> paylas_adapter = new ArrayAdapter<String>(
                            PoiDetay.this,
                            android.R.layout.select_dialog_item, items);
                    AlertDialog.Builder paylas_builder = new AlertDialog.Builder(
                            act);

                    paylas_builder
                            .setTitle(PoiDetay.this
                                    .getResources().getString(
                                            R.string.paylas));

                    paylas_builder.setAdapter(paylas_adapter,
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog_foto, int item) {

                                    // Built from the name, the address assembled in jParse and a
                                    // hotel-name string. For example, name "X" and address "Y 5 il
                                    // / ilce" give "@X Y 5 il / ilce; " followed by that string.
                                    String shareMessage = "@" + ad + " " + adres + "; " + PoiDetay.this
                                            .getResources().getString(
                                                    R.string.otel_adi);

                                    // Item 0 also passes a fixed link and the name; item 1 sends
                                    // only the message text.
                                    if (item == 0) {
                                        new Paylas().Facebook(act, "http://www.resort.example", ad, null, shareMessage);
                                    } else if (item == 1) {

                                        new Paylas().Twitter(act, shareMessage);
                                    }

                                }
                            });

                    AlertDialog dialog_paylas = paylas_builder
                            .create();
                    dialog_paylas.show();
                }
            }
        });

    }

    /**
     * Runs the details request off the main thread, then updates the screen from the fields jParse
     * filled. The constructor's id, lat and lon hide the activity's fields of the same names, so
     * the request uses the values handed in by mThread's handler.
     */
    public class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {

        String id, lat, lon;

        public arkaPlanIsleri(String id, String lat, String lon) {
            this.id = id;
            this.lat = lat;
            this.lon = lon;

        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {

            // A null array means the download produced nothing. The loading panel then stays up,
            // with its spinner hidden and a warning text.
            if (jArray != null) {

                ImageView img_poi = (ImageView) findViewById(R.id.img_poi_baslik_ikon);
                TextView baslik_poi = (TextView) findViewById(R.id.txt_detay_baslik);
                TextView aciklama = (TextView) findViewById(R.id.txt_detay_icerik);
                TextView tv_mesafe = (TextView) findViewById(R.id.txt_detay_mesafe);
                TextView tv_telefon = (TextView) findViewById(R.id.txt_detay_telefon);

                btfs = new ButtonTextFontSet();

                btfs.setTFRegular(baslik_poi, getApplicationContext());
                btfs.setTFRegular(aciklama, getApplicationContext());
                btfs.setTFRegular(tv_mesafe, getApplicationContext());
                btfs.setTFRegular(tv_telefon, getApplicationContext());

                baslik_poi.setText(ad);

                // Shorter values, including null, show a dash.
                if (telefon != null && telefon.length() > 3) {
                    tv_telefon.setText(telefon);
                } else {
                    tv_telefon.setText("-");
                }

                // aciklamasi is treated as HTML, so tags sent by the service are rendered and
                // entities are decoded.
                aciklama.setText(Html.fromHtml(aciklamasi));
                tv_mesafe.setText(mesafe);


                // Icons are resolved by name from the category id: for example, id "12" gives
                // "poi12" for the header and "mpoi12" for the map pin. getIdentifier returns 0
                // when no such drawable exists, which clears the header icon and falls back to
                // black_marker for the pin.
                String img_string = "poi" + kategori_id;
                int drawable_id = resource.getIdentifier(img_string,
                        "drawable", act.getApplicationContext()
                                .getPackageName());
                img_poi.setImageDrawable(drawable_id == 0 ? null : resource
                        .getDrawable(drawable_id));

                img_string = "mpoi" + kategori_id;
                drawable_id = resource.getIdentifier(img_string,
                        "drawable", act.getApplicationContext()
                                .getPackageName());
                poi_pin = resource.getDrawable(drawable_id == 0 ? R.drawable.black_marker : drawable_id);

                // Placed before the zoom block so the marker shows even if zooming fails.
                poigoster.HaritayaYukle(act, ctx,
                        mapview, enlem, boylam, poi_pin, ad, id,
                        ana_kategori, mesafe, ilce + " "
                                + il, false, baslik);

                // Any exception here, such as from no current fix yet or an unparsable coordinate,
                // skips only the zoom. The marker is already placed, and the progress panel below
                // is still hidden.
                try {

                    // Two points, the place and the current position, are collected as text so one
                    // loop can compute the bounding box for both.
                    ArrayList<String> arr_poi_lat = new ArrayList<String>();
                    ArrayList<String> arr_poi_lon = new ArrayList<String>();

                    arr_poi_lat.add(enlem);
                    arr_poi_lon.add(boylam);

                    arr_poi_lat.add(Double
                            .toString((myLocationOverlay.getMyLocation()
                                    .getLatitudeE6() / 1E6)));
                    arr_poi_lon.add(Double
                            .toString((myLocationOverlay.getMyLocation()
                                    .getLongitudeE6() / 1E6)));

                    // Bounds start at the opposite extremes so the first point always replaces
                    // them.
                    Integer minLat = Integer.MAX_VALUE;
                    Integer maxLat = Integer.MIN_VALUE;
                    Integer minLon = Integer.MAX_VALUE;
                    Integer maxLon = Integer.MIN_VALUE;

                    for (int i = 0; i < arr_poi_lat.size(); i++) {

                        Double dlat = Double.parseDouble(arr_poi_lat.get(i));
                        Double dlon = Double.parseDouble(arr_poi_lon.get(i));

                        // Converted to microdegrees, the integer units GeoPoint and zoomToSpan
                        // use, so 36.9 becomes 36900000.
                        Integer lat = (int) (dlat * 1E6);
                        Integer lon = (int) (dlon * 1E6);

                        maxLat = Math.max(lat, maxLat);
                        minLat = Math.min(lat, minLat);
                        maxLon = Math.max(lon, maxLon);
                        minLon = Math.min(lon, minLon);

                    }

                    // Enlarging the span by half leaves a margin around both points. Example:
                    // latitudes 36900000 and 36800000 give a span of 100000, which is requested as
                    // 150000 and centred on 36850000.
                    double fitFactor = 1.5;

                    mapview.getController().zoomToSpan(
                            (int) (Math.abs(maxLat - minLat) * fitFactor),
                            (int) (Math.abs(maxLon - minLon) * fitFactor));
                    mapview.getController().animateTo(
                            new GeoPoint((maxLat + minLat) / 2, (maxLon + minLon)
                                    / 2));

                } catch (Exception e) {

                }

                // Hiding the panel reveals the details once they are filled.
                LinearLayout progress = (LinearLayout) findViewById(R.id.progress);

                progress.setVisibility(View.INVISIBLE);

            } else {
                ProgressBar progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
                TextView tw_yukleniyor = (TextView) findViewById(R.id.text_yukleniyor);

                btfs = new ButtonTextFontSet();
                btfs.setTFRegular(tw_yukleniyor, getApplicationContext());

                progress_bar.setVisibility(ProgressBar.INVISIBLE);

                tw_yukleniyor.setText(getResources().getString(
                        R.string.yukleniyor_uyari));

            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            // The request carries the position found by mThread and the point id as query
            // parameters.
            String servis_link = "http://www.poi-service.example/poi_servisleri/tesis/parts/getPoiDetails.php?lat="
                    + lat + "&lon=" + lon + "&poiId=" + this.id;
            GetJsonArrayFromUrl jsonfromurl = new GetJsonArrayFromUrl();
            // Stored in the activity field so onPostExecute can test it for null.
            jArray = jsonfromurl.getJSONFromUrl(servis_link);

            // Parsing here keeps JSON work off the UI thread. The fields it writes are read in
            // onPostExecute, which the AsyncTask runs after this method returns.
            jParse(jArray);

            return null;
        }

    }

    /**
     * Re-decodes text whose UTF-8 bytes were read as ISO-8859-1: the string is turned back into
     * its single-byte values, and those bytes are decoded as UTF-8, so "Ã¼" becomes "ü". Java
     * always supports both charsets, so in practice the catch branch does not run and the
     * re-decoded text is returned.
     */
    public String DecodeUTF8(String encodedStr) {
        try {
            encodedStr = new String(encodedStr.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return encodedStr;
    }

    @Override
    protected void onResume() {
        // Paired with onPause, so location updates and the time receiver are active only while the
        // screen is in the foreground.
        super.onResume();
        myLocationOverlay.enableMyLocation();

        // The label is refreshed at once because time-tick broadcasts arrive only once a minute.
        String time = GetCurrentTime();

        TextView tv_time = (TextView) findViewById(R.id.txt_time);

        if (time != null && !time.equals(""))
            tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);

        // ACTION_TIME_TICK is delivered only to receivers registered in code, so this registration
        // drives the clock.
        registerReceiver(m_timeChangedReceiver,
                s_intentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        myLocationOverlay.disableMyLocation();

        // Must match the registration in onResume, because unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(m_timeChangedReceiver);
    }

    /**
     * parsing the poi details json
     */
    private void jParse(JSONArray jArray) {
        // Copies each object's fields into the activity, so with several objects the last one's
        // values remain. A missing key throws JSONException, which is logged and ends parsing for
        // the rest of the array.
        try {
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject c = jArray.getJSONObject(i);
                    // Storing each json item in variable
                    id = c.getString("id");

                    u_id = c.getString("u_id");
                    ana_kategori = c.getString("ana_kategori");
                    alt_kategori = c.getString("alt_kategori");
                    ad = c.getString("isim");
                    sokak = c.getString("sokak");
                    kapi_no = c.getString("kapi_no");
                    cadde = c.getString("cadde");

                    telefon = c.getString("telefon");

                    ilce = c.getString("ilce");
                    il = c.getString("il");
                    enlem = c.getString("enlem");
                    boylam = c.getString("boylam");
                    mesafe = c.getString("mesafe");
                    oy = c.getString("oy");
                    web = c.getString("web");

                    // Each of road, street and door number is appended with a trailing space
                    // unless it is empty or a single space. Example: cadde "A Cd.", sokak "" and
                    // kapi_no "5" give "A Cd. 5 ".
                    if (cadde.equals("") || cadde.equals(" ")) {

                    } else {
                        if (cadde.length() > 0) {
                            aciklamasi = aciklamasi + cadde;

                            aciklamasi = aciklamasi + " ";
                        }

                    }

                    if (sokak.equals("") || sokak.equals(" ")) {

                    } else {
                        if (sokak.length() > 0) {
                            aciklamasi = aciklamasi + sokak;

                            aciklamasi = aciklamasi + " ";
                        }

                    }

                    if (kapi_no.equals("") || kapi_no.equals(" ")) {

                    } else {
                        if (kapi_no.length() > 0) {
                            aciklamasi = aciklamasi + kapi_no;

                            aciklamasi = aciklamasi + " ";
                        }

                    }

                    // adres takes the street part before the extra space, so it becomes "A Cd. 5
                    // il / ilce", while aciklamasi becomes "A Cd. 5  il / ilce" with a double
                    // space.
                    adres = aciklamasi;

                    aciklamasi = aciklamasi + " ";
                    aciklamasi = aciklamasi + il + " / " + ilce;

                    adres = adres + il + " / " + ilce;

                    // The value is treated as kilometres, and values below 1 are shown in metres.
                    // With the "##.#" pattern, 0.25 becomes "250 m" and 3.46 becomes "3.5 km",
                    // using the default locale's decimal separator.
                    double d_mesafe = Double.parseDouble(mesafe);

                    if (d_mesafe < 1) {

                        d_mesafe = d_mesafe * 1000;

                        mesafe = new DecimalFormat("##.#").format(d_mesafe) + " m";
                    } else {
                        mesafe = new DecimalFormat("##.#").format(d_mesafe) + " km";
                    }

                    // Adds a leading zero when it is missing, so "2421234567" becomes
                    // "02421234567".
                    if (!telefon.startsWith("0") && telefon != null && !telefon.equals("")) {
                        telefon = "0" + telefon;
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * mythread
     */
    @SuppressLint("HandlerLeak")
    private class mThread extends Thread {

        /**
         * Checks the konum_alma flag repeatedly until lokasyonBulucu sets it, then signals the
         * handler; the thread does nothing else.
         */
        @Override
        public void run() {

            Boolean devam = true;

            while (devam) {

                if (lokasyonBulucu.konum_alma) {
                    devam = false;
                }
            }

            // Hands control back to the main thread, where the AsyncTask is then started.
            handler.sendEmptyMessage(0);
        }

        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                thread.interrupt();

                // Copies the found position into the activity so the task sends the coordinates
                // that ended the wait.
                lat = lokasyonBulucu.lat;
                lon = lokasyonBulucu.lon;

                // The one details request made for this screen is started here.
                new arkaPlanIsleri(poiid, Double.toString(lat), Double.toString(lon)).execute();

            }
        };
    }

    /**
     * time_receiver
     */

    static IntentFilter s_intentFilter = new IntentFilter();

    static {
        // The tick arrives every minute; the other two actions cover manual clock and time zone
        // changes.
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
    }

    private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to the same three actions the filter registers and refreshes the label with
            // the current time.
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_TIME_CHANGED)
                    || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
                    || action.equals(Intent.ACTION_TIME_TICK)) {
                String time = GetCurrentTime();

                TextView tv_time = (TextView) findViewById(R.id.txt_time);

                if (time != null && !time.equals(""))
                    tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);
            }

        }
    };
}
