/*
 * Shows one spa and wellness entry: its title from the "baslik" extra, the local time, the
 * temperature and a single image chosen from the "groupPosition" and "childPosition" extras. The
 * two position strings pick a fixed asset file, which the shared ImageLoader then displays while a
 * progress bar stays visible until loading ends. Language setup runs before the layout is
 * inflated. The time label is kept current by a receiver registered in onResume and unregistered
 * in onPause, the same pattern the list screen uses.
 */
package com.valviren.android.ClubHotelSera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

public class Spa_Wellness_detay extends BaseActivity {
    ImageButton btnSlide;
    TextView tv_header;
    /**
     * The activity as its own Context, handed to dilAyarla.dil before the layout is set.
     */
    Context ctx = this;
    ImageView img_etlinlik_detay;
    ButtonTextFontSet btfs;
    Bundle b = new Bundle();
    /**
     * These "0" defaults and the empty new Bundle are replaced in onCreate by the incoming extras.
     */
    String groupPosition = "0";
    String childPosition = "0";
    String baslik = "";
    /**
     * Built once per class in the static block and shared by all instances; ACTION_TIME_TICK is
     * only delivered to receivers registered in code, hence the runtime registration in onResume.
     */
    static IntentFilter s_intentFilter;
    protected ImageLoader imageLoader;
    DisplayImageOptions options;
    public DilAyarla dilAyarla = new DilAyarla();

    static {

        s_intentFilter = new IntentFilter();
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it changes on the context is in place before the
        // layout and its strings are loaded.
        dilAyarla.dil(ctx);
        setContentView(R.layout.activity_spa_detay);

        btnSlide = (ImageButton) findViewById(R.id.btnMenuSlide);
        btnSlide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggle Menu
                toggle();
            }
        });
        // Both positions arrive as strings, not ints, and every comparison below is against string
        // literals such as "0" or "10".
        b = this.getIntent().getExtras();
        groupPosition = b.getString("groupPosition");
        childPosition = b.getString("childPosition");
        baslik = b.getString("baslik");
        tv_header = (TextView) this.findViewById(R.id.txt_header);
        btfs = new ButtonTextFontSet();
        btfs.setTFRegular(tv_header, getApplicationContext());
        String date = GetCurrentTime();
        TextView tv_date = (TextView) this.findViewById(R.id.txt_time);
        if (date != null && !date.equals("")) {
            tv_date.setText(getResources().getString(R.string.yerel_saat) + " " + date);

        }
        btfs.setTFRegular(tv_date, getApplicationContext());
        // Upper-cases with the activity's locale, so Turkish text keeps its dotted capital İ;
        // unlike the list screen, there is no null check on baslik here.
        tv_header.setText(baslik.toUpperCase(getLocale()));
        String hava_durumu = weatherTemperature;
        TextView tv_hava_durumu = (TextView) this.findViewById(R.id.txt_hava_durumu);
        if (hava_durumu != null ) {
            tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + hava_durumu+" °C");

        }
        btfs.setTFRegular(tv_hava_durumu, getApplicationContext());
        String img = "";
        if (!groupPosition.equals("") && !childPosition.equals("")) {
            if (groupPosition.equals("0")) {
                if (childPosition.equals("0")) {
                    img="assets://drawable/img_genel_spa_4"+".jpg";
                } else if (childPosition.equals("1")) {
                    img="assets://drawable/img_genel_spa_25"+".jpg";
                } else if (childPosition.equals("2")) {
                    img="assets://drawable/img_genel_spa_27"+".jpg";
                }else if (childPosition.equals("3")) {
                    img="assets://drawable/img_genel_spa_38"+".jpg";
                }
            } else if (groupPosition.equals("1")) {
                if (childPosition.equals("0")) {
                    img="assets://drawable/img_genel_spa_41"+".jpg";
                } else if (childPosition.equals("1")) {
                    img="assets://drawable/img_genel_spa_3"+".jpg";
                } else if (childPosition.equals("2")) {
                    img="assets://drawable/img_genel_spa_40"+".jpg";
                }else if (childPosition.equals("3")) {
                    img="assets://drawable/img_genel_spa_5"+".jpg";
                } else if (childPosition.equals("4")) {
                    img="assets://drawable/img_genel_spa_6"+".jpg";
                }else if (childPosition.equals("5")) {
                    img="assets://drawable/img_genel_spa_14"+".jpg";
                } else if (childPosition.equals("6")) {
                    img="assets://drawable/img_genel_spa_15"+".jpg";
                }else if (childPosition.equals("7")) {
                    img="assets://drawable/img_genel_spa_22"+".jpg";
                } else if (childPosition.equals("8")) {
                    img="assets://drawable/img_genel_spa_32"+".jpg";
                }else if (childPosition.equals("9")) {
                    img="assets://drawable/img_genel_spa_42"+".jpg";
                } else if (childPosition.equals("10")) {
                    img="assets://drawable/img_genel_spa_50"+".jpg";
                }else if (childPosition.equals("11")) {
                    img="assets://drawable/img_genel_spa_53"+".jpg";
                } else if (childPosition.equals("12")) {
                    img="assets://drawable/img_genel_spa_54"+".jpg";
                }else if (childPosition.equals("13")) {
                    img="assets://drawable/img_genel_spa_46"+".jpg";
                } else if (childPosition.equals("14")) {
                    img="assets://drawable/img_genel_spa_28"+".jpg";
                }
            }  else if (groupPosition.equals("2")) {
                if (childPosition.equals("0")) {
                    img="assets://drawable/img_genel_spa_55"+".jpg";
                } else if (childPosition.equals("1")) {
                    img="assets://drawable/img_genel_spa_24"+".jpg";
                } else if (childPosition.equals("2")) {
                    img="assets://drawable/img_genel_spa_19"+".jpg";
                }
            }  else if (groupPosition.equals("3")) {
                if (childPosition.equals("0")) {
                    img="assets://drawable/img_genel_spa_1"+".jpg";
                } else if (childPosition.equals("1")) {
                    img="assets://drawable/img_genel_spa_23"+".jpg";
                } else if (childPosition.equals("2")) {
                    img="assets://drawable/img_genel_spa_44"+".jpg";
                }else if (childPosition.equals("3")) {
                    img="assets://drawable/img_genel_spa_45"+".jpg";
                } else if (childPosition.equals("4")) {
                    img="assets://drawable/img_genel_spa_43"+".jpg";
                }
            }  else if (groupPosition.equals("4")) {
                if (childPosition.equals("0")) {
                    img="assets://drawable/img_genel_spa_7"+".jpg";
                } else if (childPosition.equals("1")) {
                    img="assets://drawable/img_genel_spa_8"+".jpg";
                } else if (childPosition.equals("2")) {
                    img="assets://drawable/img_genel_spa_9"+".jpg";
                }else if (childPosition.equals("3")) {
                    img="assets://drawable/img_genel_spa_16"+".jpg";
                } else if (childPosition.equals("4")) {
                    img="assets://drawable/img_genel_spa_18"+".jpg";
                }else if (childPosition.equals("5")) {
                    img="assets://drawable/img_genel_spa_20"+".jpg";
                } else if (childPosition.equals("6")) {
                    img="assets://drawable/img_genel_spa_21"+".jpg";
                }else if (childPosition.equals("7")) {
                    img="assets://drawable/img_genel_spa_37"+".jpg";
                } else if (childPosition.equals("8")) {
                    img="assets://drawable/img_genel_spa_39"+".jpg";
                }else if (childPosition.equals("9")) {
                    img="assets://drawable/img_genel_spa_47"+".jpg";
                } else if (childPosition.equals("10")) {
                    img="assets://drawable/img_genel_spa_51"+".jpg";
                }
            }else if (groupPosition.equals("5")) {
                if (childPosition.equals("0")) {
                    img="assets://drawable/img_genel_spa_2"+".jpg";
                } else if (childPosition.equals("1")) {
                    img="assets://drawable/img_genel_spa_12"+".jpg";
                } else if (childPosition.equals("2")) {
                    img="assets://drawable/img_genel_spa_13"+".jpg";
                }else if (childPosition.equals("3")) {
                    img="assets://drawable/img_genel_spa_17"+".jpg";
                } else if (childPosition.equals("4")) {
                    img="assets://drawable/img_genel_spa_24"+".jpg";
                }else if (childPosition.equals("5")) {
                    img="assets://drawable/img_genel_spa_35"+".jpg";
                } else if (childPosition.equals("6")) {
                    img="assets://drawable/img_genel_spa_57"+".jpg";
                }else if (childPosition.equals("7")) {
                    img="assets://drawable/img_genel_spa_48"+".jpg";
                }
            }  else if (groupPosition.equals("6")) {
                if (childPosition.equals("0")) {
                    img="assets://drawable/img_genel_spa_29"+".jpg";
                } else if (childPosition.equals("1")) {
                    img="assets://drawable/img_genel_spa_52"+".jpg";
                } else if (childPosition.equals("2")) {
                    img="assets://drawable/img_genel_spa_36"+".jpg";
                }else if (childPosition.equals("3")) {
                    img="assets://drawable/img_genel_spa_56"+".jpg";
                } else if (childPosition.equals("4")) {
                    img="assets://drawable/img_genel_spa_26"+".jpg";
                }
            }
        }

        // Same loader settings as the list screen: thread priority 4 (NORM_PRIORITY - 1), a
        // 41,943,040-byte memory cache, a 104,857,600-byte disc cache and 10 threads.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .memoryCacheSize(40 * 1024 * 1024)
                .discCacheSize(100 * 1024 * 1024)
                .threadPoolSize(10)
                .build();
        // empty_drawable is shown both as the stub while loading and for an empty URI, so an
        // unmatched position pair still displays that image.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.empty_drawable)
                .showStubImage(R.drawable.empty_drawable)
                .cacheInMemory()
                .cacheOnDisc()
                .resetViewBeforeLoading()
                .build();
        // The loader is the library's shared singleton, the same one the list screen uses, so the
        // cache clearing in onPause affects both screens.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        img_etlinlik_detay = (ImageView) this.findViewById(R.id.img_etkinlik_detay);
        // The progress bar in the layout stays visible from the start; three of the four callbacks
        // below hide it, and onLoadingStarted leaves it unchanged.
        imageLoader.displayImage(img, img_etlinlik_detay, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            // A failed load still hides the progress bar, leaving the stub or empty image in
            // place.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ProgressBar pb = (ProgressBar) findViewById(R.id.pb_webview_detay);
                pb.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ProgressBar pb = (ProgressBar) findViewById(R.id.pb_webview_detay);
                pb.setVisibility(View.GONE);
            }

            // A cancelled load also hides the bar, so every way a load can end removes it.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ProgressBar pb = (ProgressBar) findViewById(R.id.pb_webview_detay);
                pb.setVisibility(View.GONE);
            }
        });
    }
    @Override

    protected void onResume() {
        super.onResume();
        // Shows the current time right away rather than waiting up to a minute for the next tick
        // broadcast.
        String date = GetCurrentTime();
        TextView tv_date = (TextView) this.findViewById(R.id.txt_time);
        if (date != null && !date.equals("")) {
            tv_date.setText(getResources().getString(R.string.yerel_saat) + " " + date);
        }
        // Must stay paired with unregisterReceiver in onPause; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        this.registerReceiver(this.m_timeChangedReceiver, s_intentFilter);


    }
    @Override
    protected void onPause() {
        super.onPause();
        // Each clear call is wrapped on its own, so a failure in either one is ignored and the
        // receiver is still unregistered below.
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

    /**
     * Updates txt_time for the three actions in s_intentFilter, with the yerel_saat prefix and the
     * same non-empty check as onCreate and onResume; it is only registered between onResume and
     * onPause.
     */
    private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        public void onReceive(Context t_context, Intent t_intent) {
            final String t_action = t_intent.getAction();
            String date = "";
            if (t_action.equals(Intent.ACTION_TIME_CHANGED) || t_action.equals(Intent.ACTION_TIMEZONE_CHANGED) || t_action.equals(Intent.ACTION_TIME_TICK)) {
                date = GetCurrentTime();
                TextView tv_date = (TextView) Spa_Wellness_detay.this.findViewById(R.id.txt_time);
                if (date != null && !date.equals("")) {
                    tv_date.setText(getResources().getString(R.string.yerel_saat) + " " + date);

                }
            }
        }
    };


}
