/*
 * Shows a list of spa and wellness entries under a header taken from the "baslik" intent extra,
 * together with the local time and the temperature held by the base activity. Rows come from three
 * parallel lists (image asset names, titles, descriptions) read by the same position, and tapping
 * a row opens Webview_Detay with that row's title and description. Each row's image is loaded from
 * the app's assets through the shared ImageLoader. The time label is refreshed in onResume and by
 * a broadcast receiver that is registered in onResume and unregistered in onPause.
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

public class Spa_Wellness_Alt_Liste extends BaseActivity {
    TextView tv_header;
    ImageButton btnSlide;
    ButtonTextFontSet btfs;
    String baslik ="";
    /**
     * Shared by every instance and built once when the class loads; it covers exactly the three
     * time actions handled by m_timeChangedReceiver. ACTION_TIME_TICK arrives once a minute and is
     * only delivered to receivers registered in code, which is why onResume registers the receiver
     * at runtime.
     */
    static IntentFilter s_intentFilter;
    protected ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * The three lists are parallel and indexed by list position; the adapter is backed by
     * arr_spa_baslik, so its size sets the row count and the image and description lists need at
     * least as many entries.
     */
    ArrayList<String> arr_spa_img = new ArrayList<String>();
    ArrayList<String> arr_spa_baslik = new ArrayList<String>();
    ArrayList<String> arr_spa_aciklama = new ArrayList<String>();
    static {
        s_intentFilter = new IntentFilter();
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
    }
    /**
     * Kept so the adapter, an inner class, can pass this activity as the context when it builds
     * the ImageLoaderConfiguration.
     */
    private Activity act = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spa_wellness_alt_liste);
        btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
        btnSlide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggle Menu
                toggle();
            }
        });
        // A launch without extras makes b null and the next line throws.
        Bundle b = this.getIntent().getExtras();
        baslik = b.getString("baslik");
        String date = GetCurrentTime();
        TextView tv_date = (TextView) this.findViewById(R.id.txt_time);
        // GetCurrentTime comes from the base activity; the label is only overwritten for a
        // non-empty result, so otherwise it keeps the layout's text.
        if (date != null && !date.equals("")) {
            tv_date.setText(getResources().getString(R.string.yerel_saat) + " " + date);

        }

        tv_header = (TextView) this.findViewById(R.id.txt_header);
        btfs = new ButtonTextFontSet();
        btfs.setTFRegular(tv_header, getApplicationContext());
        btfs.setTFRegular(tv_date, getApplicationContext());
        String hava_durumu = weatherTemperature;
        TextView tv_hava_durumu = (TextView) this.findViewById(R.id.txt_hava_durumu);
        // With weatherTemperature "24", the label reads the sicaklik string, a space, then "24
        // °C"; a null value leaves the label as laid out.
        if (hava_durumu != null ) {
            tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + hava_durumu+" °C");

        }
        btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
        // With no "baslik" extra, neither the header text, the list contents nor the click
        // handling is set up.
        if (baslik != null) {
            // Upper-casing uses the activity's locale, so under a Turkish locale "spa ile" becomes
            // "SPA İLE" with a dotted capital I.
            tv_header.setText(baslik.toUpperCase(getLocale()));
            FillInList();
            ListView lv =(ListView)findViewById(R.id.lv_spa_wellness_altliste);
            MyCustomAdapter adapter = new MyCustomAdapter(this,R.layout.activity_spa_wellness_alt_liste,arr_spa_baslik);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    // The clicked position indexes the same lists the adapter reads, so the detail
                    // screen gets this row's title as "baslik" and its description as "icerik".
                    Bundle b  = new Bundle();
                    b.putString("baslik",arr_spa_baslik.get(position));
                    b.putString("icerik",arr_spa_aciklama.get(position));
                    Intent i = new Intent();
                    i.setClass(Spa_Wellness_Alt_Liste.this,Webview_Detay.class);
                    i.putExtras(b);
                    startActivity(i);

                }
            });
        }
    }


    public void FillInList() {

    }
    /**
     * Opens assets/drawable/<filename>.jpg, decodes it and wraps the bitmap for the given
     * resources; for "x" it reads "drawable/x.jpg". A missing asset surfaces as the IOException
     * from open, and the stream is closed only after decoding succeeds.
     */
    public static Drawable getAssetImage(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        InputStream buffer = new BufferedInputStream((assets.open("drawable/" + filename + ".jpg")));
        Bitmap bitmap = BitmapFactory.decodeStream(buffer);
        buffer.close();
        return new BitmapDrawable(context.getResources(), bitmap);
    }
    public class MyCustomAdapter extends ArrayAdapter<String> {
        public MyCustomAdapter(Context context, int textViewResourceId,
                               ArrayList<String> xmlList) {
            super(context, textViewResourceId, xmlList);

        }

        /**
         * Reuses ConvertView when the list hands one back and only inflates
         * spa_wellness_list_adaptor for a fresh row. Each call rebuilds the loader config and
         * display options and stores them in the activity's imageLoader and options fields, which
         * onPause later reads.
         */
        @Override
        public View getView(final int position, View ConvertView, ViewGroup parent) {

            View row = ConvertView;
            if (row == null) {

                LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(R.layout.spa_wellness_list_adaptor, parent, false);
            }

            // Thread priority is NORM_PRIORITY - 1 = 4; the memory cache is 40 * 1024 * 1024 =
            // 41,943,040 bytes and the disc cache 100 * 1024 * 1024 = 104,857,600 bytes, served by
            // 10 loader threads.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(act)
                    .threadPriority(Thread.NORM_PRIORITY - 1)
                    .memoryCacheSize(40 * 1024 * 1024)
                    .discCacheSize(100 * 1024 * 1024)
                    .threadPoolSize(10)
                    .build();
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.empty_drawable)
                    .showStubImage(R.drawable.empty_drawable)
                    .cacheInMemory()
                    .cacheOnDisc()
                    .resetViewBeforeLoading()
                    .build();
            // getInstance returns the library's process-wide loader, so this is the same object
            // the detail screen and onPause work with.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);

            ImageView iv_spa_wellness_item = (ImageView) row.findViewById(R.id.iv_spa_wellness_item);
            TextView tv_baslik = (TextView) row.findViewById(R.id.tv_baslik);
            TextView tv_aciklama = (TextView) row.findViewById(R.id.tv_aciklama);

            btfs = new ButtonTextFontSet();
            btfs.setTFRegular(tv_baslik, getApplicationContext());
            btfs.setTFRegular(tv_aciklama, getApplicationContext());
            tv_baslik.setText(arr_spa_baslik.get(position));
            tv_aciklama.setText(arr_spa_aciklama.get(position));
            String imageUri = "assets://drawable/" + arr_spa_img.get(position) + ".jpg";
            imageLoader.displayImage(imageUri, iv_spa_wellness_item, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {


                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

            return row;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the time at once, since the receiver only updates the label on the next
        // broadcast and the text may be stale after a pause.
        String date = GetCurrentTime();
        TextView tv_date = (TextView) this.findViewById(R.id.txt_time);
        if (date != null && !date.equals("")) {
            tv_date.setText(getResources().getString(R.string.yerel_saat) + " " + date);
        }
        // Registration here must stay paired with the unregister in onPause; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        this.registerReceiver(this.m_timeChangedReceiver, s_intentFilter);


    }
    @Override

    protected void onPause() {
        super.onPause();
        // If no row has been drawn, imageLoader is still null; the catch absorbs that exception,
        // and any from the clear calls, so unregisterReceiver below still runs.
        try {
            imageLoader.clearMemoryCache();
        }catch (Exception e){

        }
        try {
            imageLoader.clearDiscCache();
        }catch (Exception e){

        }
        this.unregisterReceiver(this.m_timeChangedReceiver);
    }

    private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        // Reacts to the three actions in s_intentFilter by writing the current time into txt_time
        // with the yerel_saat prefix, skipping an empty result just as onCreate and onResume do.
        public void onReceive(Context t_context, Intent t_intent) {
            final String t_action = t_intent.getAction();
            String date = "";
            if (t_action.equals(Intent.ACTION_TIME_CHANGED) || t_action.equals(Intent.ACTION_TIMEZONE_CHANGED) || t_action.equals(Intent.ACTION_TIME_TICK)) {
                date = GetCurrentTime();
                TextView tv_date = (TextView) Spa_Wellness_Alt_Liste.this.findViewById(R.id.txt_time);
                if (date != null && !date.equals("")) {
                    tv_date.setText(getResources().getString(R.string.yerel_saat) + " " + date);

                }
            }
        }
    };

}
