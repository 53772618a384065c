package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.R;
import com.valviren.viewflow.ViewFlow;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Holds the gallery state for one section: the title that picks the image set, the views it
 * drives, and the lists the adapter reads. FillInList fills the lists and keeps them aligned by
 * index, so image i, uri i and title i describe the same picture.
 */
public class GorselYukle {
	
	/**
	 * Decoded bitmaps in display order. An entry is null when getBitmapFromAsset could not open
	 * its asset, which keeps the index aligned with arr_uri and arr_baslik.
	 */
	public ArrayList<Bitmap> arr_image=new ArrayList<Bitmap>();
	/**
	 * Holds one title per image, each equal to the section title. Its size is the page count
	 * passed to the ViewFlow and the total shown in the indicator.
	 */
	ArrayList<String> arr_baslik=new ArrayList<String>();
	ArrayList<String> arr_ozet=new ArrayList<String>();
	ArrayList<String> arr_tur=new ArrayList<String>();
	ArrayList<String>  arr_uri = new ArrayList<String>();
	
	/**
	 * Set from baslat's argument and passed unchanged to the adapter; nothing else here reads it.
	 */
	int orientation;
	
	/**
	 * Used through getResources to read the section title strings and through getAssets to open
	 * the images.
	 */
	Context ctx;
	/**
	 * Passed on to the adapter only.
	 */
	Activity act;
	/**
	 * Section title that selects the image set. It defaults to empty, for which FillInList loads
	 * nothing.
	 */
	String baslik="";
	
	/**
	 * Hidden at the end of baslat once the adapter is set, so it must refer to a view before
	 * baslat runs.
	 */
	ProgressBar pb_gorsel;
	/**
	 * Receives the adapter and the switch listener in baslat, so it must be non-null by then.
	 */
	ViewFlow gorsel_galeri_flow;
	/**
	 * Root view searched for the indicator TextView, R.id.indicator_number.
	 */
	View view;
	/**
	 * Replaced by a new adapter on every baslat call, built over the lists just filled.
	 */
	Gorsel_Galeri_Adaptor adapter;
	
	/**
	 * Only stores its arguments; no image is loaded until baslat. _baslik must not be null,
	 * because FillInList calls equals on it and catches only OutOfMemoryError.
	 */
	public GorselYukle(Activity _act,Context _ctx,View _view,String _baslik) {
		ctx=_ctx;
		act=_act;
		view=_view;
		baslik=_baslik;
	}
	
	/**
	 * Loads the section's images synchronously, binds them to the gallery and sets up the page
	 * indicator. Because it changes views, it belongs on the thread that owns them. Decoding every
	 * bitmap here blocks the call until all images are read.
	 */
	public void baslat(int _orientation){
		
		// Must run before the adapter is built, because the adapter is given these lists and
		// setAdapter is given arr_baslik.size() as the page count. Calling baslat again clears and
		// reloads the lists rather than appending to them.
		FillInList();
		
		
		orientation=_orientation;
		
		// The adapter gets the activity, context, images, titles, uris and orientation. arr_baslik
		// and arr_uri line up index by index with arr_image.
		adapter=new Gorsel_Galeri_Adaptor(act,ctx, arr_image, arr_baslik,arr_uri,orientation);
		// Passes the title count as the second argument, for example 56 for the spa set or 7 for
		// the bar set.
		gorsel_galeri_flow.setAdapter(adapter, arr_baslik.size());
		// Declared final so the anonymous listener below can capture it. The lookup runs once per
		// baslat call.
		final TextView tv_indicator = (TextView) view.findViewById(R.id.indicator_number);
		
		
		// The ViewFlow calls this whenever the visible page changes, passing a zero-based
		// position.
		gorsel_galeri_flow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

			@Override
			public void onSwitched(View view, int position) {
				// Logs under the section title as tag, with the raw zero-based position and the
				// flow's own count; the first bar image logs "0 / 7".
				Log.e(baslik, ""+position+" / "+gorsel_galeri_flow.getCount());
				// Shows a one-based counter over the list size. For the 13 animation images,
				// position 0 reads "1 / 13" and position 12 reads "13 / 13".
				tv_indicator.setText(""+(position+1)+" / "+
						arr_baslik.size());
			}
		});
		// INVISIBLE hides the bar but keeps its layout space, so surrounding views do not shift.
		pb_gorsel.setVisibility(View.INVISIBLE);	
		
		// Jumps to the first image. Any exception it throws is logged at verbose level and
		// otherwise ignored, so baslat still returns normally.
		try {
			gorsel_galeri_flow.setSelection(0);
	        } catch (Exception e) {
	            // e.toString() records the exception class and message.
	            Log.v("setSelection Exception",e.toString()); 
	        }
	}
	/**
	 * Rebuilds the three lists for the current baslik. Each branch adds images, then uris, then
	 * titles, all with the same count, so the lists end equal in length when a branch finishes. An
	 * empty or unmatched title leaves all three empty, which gives an adapter with zero pages.
	 */
	public void FillInList(){
				// Clearing first means a second call replaces the previous set instead of
				// appending to it.
				arr_image.clear();
				arr_baslik.clear();
				arr_uri.clear();
				// Only OutOfMemoryError is caught, and silently. If decoding runs out of memory
				// partway, filling stops and the lists keep whatever was added; an error while
				// adding images leaves arr_uri and arr_baslik empty. Other throwables, such as a
				// NullPointerException from a null baslik, reach the caller.
				try{
				// Skips all loading for the default empty title. The comparisons below use
				// getString, which returns the text for the current locale, so baslik must carry
				// that same localized text to match.
				if(!baslik.equals("")){
					/*GENEL GÖRÜNÜMLER*/
					if(baslik.equals(ctx.getResources().getString(R.string.genel_gorunumler))){
						// General-views set, matched when baslik equals R.string.genel_gorunumler,
						// with 10 images. Each getBitmapFromAsset call opens and fully decodes one
						// JPEG, so all ten bitmaps are in memory before the gallery shows.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_5.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_6.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_7.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_8.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_9.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_gorunum_10.jpg"));
						
						arr_uri.add("assets://drawable/img_genel_gorunum_1.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_2.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_3.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_4.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_5.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_6.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_7.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_8.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_9.jpg");
						arr_uri.add("assets://drawable/img_genel_gorunum_10.jpg");
						
						// The section title is added once per image, ten times here, so
						// arr_baslik's size equals the image count used for paging and for the
						// indicator.
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
						arr_baslik.add(ctx.getResources().getString(R.string.genel_gorunumler));
					}
					/*RESTORANLAR*/
					else if(baslik.equals(ctx.getResources().getString(R.string.restoranlar))){
						// Restaurant set, R.string.restoranlar, with 16 images numbered 1 to 16.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_5.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_6.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_7.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_8.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_9.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_10.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_11.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_12.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_13.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_14.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_15.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_restoran_16.jpg"));
						
						
						// Sixteen uris, in the same order as the images above.
						arr_uri.add("assets://drawable/img_genel_restoran_1.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_2.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_3.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_4.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_5.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_6.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_7.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_8.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_9.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_10.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_11.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_12.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_13.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_14.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_15.jpg");
						arr_uri.add("assets://drawable/img_genel_restoran_16.jpg");
						
						// Sixteen identical titles give a page count of 16 and an indicator
						// running from "1 / 16" to "16 / 16".
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
						arr_baslik.add(ctx.getResources().getString(R.string.restoranlar));
					}
					/*BARLAR*/
					else if(baslik.equals(ctx.getResources().getString(R.string.barlar))){
						// Bar set, R.string.barlar, with 7 images.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_barlar_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_barlar_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_barlar_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_barlar_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_barlar_5.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_barlar_6.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_barlar_7.jpg"));
						
						// Seven uris, numbered as the images.
						arr_uri.add("assets://drawable/img_genel_barlar_1.jpg");
						arr_uri.add("assets://drawable/img_genel_barlar_2.jpg");
						arr_uri.add("assets://drawable/img_genel_barlar_3.jpg");
						arr_uri.add("assets://drawable/img_genel_barlar_4.jpg");
						arr_uri.add("assets://drawable/img_genel_barlar_5.jpg");
						arr_uri.add("assets://drawable/img_genel_barlar_6.jpg");
						arr_uri.add("assets://drawable/img_genel_barlar_7.jpg");
						
						// Seven titles, so the indicator runs from "1 / 7" to "7 / 7".
						arr_baslik.add(ctx.getResources().getString(R.string.barlar));
						arr_baslik.add(ctx.getResources().getString(R.string.barlar));
						arr_baslik.add(ctx.getResources().getString(R.string.barlar));
						arr_baslik.add(ctx.getResources().getString(R.string.barlar));
						arr_baslik.add(ctx.getResources().getString(R.string.barlar));
						arr_baslik.add(ctx.getResources().getString(R.string.barlar));
						arr_baslik.add(ctx.getResources().getString(R.string.barlar));
					}
					/*ODALAR*/
					else if(baslik.equals(ctx.getResources().getString(R.string.odalar))){
						// Room set, R.string.odalar, with 19 images.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_5.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_6.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_7.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_8.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_9.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_10.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_11.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_12.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_13.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_14.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_15.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_16.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_17.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_18.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_odalar_19.jpg"));
						
						// Nineteen uris, in image order.
						arr_uri.add("assets://drawable/img_genel_odalar_1.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_2.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_3.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_4.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_5.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_6.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_7.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_8.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_9.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_10.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_11.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_12.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_13.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_14.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_15.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_16.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_17.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_18.jpg");
						arr_uri.add("assets://drawable/img_genel_odalar_19.jpg");
						
						// Nineteen titles, matching the 19 images and 19 uris.
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
						arr_baslik.add(ctx.getResources().getString(R.string.odalar));
					}
					/*ANİMASYON*/
					else if(baslik.equals(ctx.getResources().getString(R.string.animasyon))){
						// Animation set, R.string.animasyon, with 13 images.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_5.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_6.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_7.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_8.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_9.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_10.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_11.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_12.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_animasyon_13.jpg"));
						
						// Thirteen uris, in image order.
						arr_uri.add("assets://drawable/img_genel_animasyon_1.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_2.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_3.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_4.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_5.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_6.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_7.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_8.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_9.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_10.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_11.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_12.jpg");
						arr_uri.add("assets://drawable/img_genel_animasyon_13.jpg");
						
						// Thirteen titles, so the indicator total reads 13.
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
						arr_baslik.add(ctx.getResources().getString(R.string.animasyon));
					}
					/*ÇOCUK KULÜBÜ*/
					else if(baslik.equals(ctx.getResources().getString(R.string.cocuk_kulubu))){
						// Child-club set, R.string.cocuk_kulubu, with 5 images, the smallest of
						// the eight sets.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_cocuk_kulubu_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_cocuk_kulubu_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_cocuk_kulubu_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_cocuk_kulubu_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_cocuk_kulubu_5.jpg"));
						
						// Five uris, in image order.
						arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_1.jpg");
						arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_2.jpg");
						arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_3.jpg");
						arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_4.jpg");
						arr_uri.add("assets://drawable/img_genel_cocuk_kulubu_5.jpg");
						
						// Five titles, so the indicator runs from "1 / 5" to "5 / 5".
						arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
						arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
						arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
						arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
						arr_baslik.add(ctx.getResources().getString(R.string.cocuk_kulubu));
					}
					/*SPA*/
					else if(baslik.equals(ctx.getResources().getString(R.string.spa))){
						// Spa set, R.string.spa, with 56 images written in five blocks of ten
						// (1–10 through 41–50) plus a last block of six (51–56). It is the largest
						// set, and all 56 bitmaps are decoded in this one call.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_5.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_6.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_7.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_8.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_9.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_10.jpg"));
						
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_11.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_12.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_13.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_14.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_15.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_16.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_17.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_18.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_19.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_20.jpg"));
						
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_21.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_22.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_23.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_24.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_25.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_26.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_27.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_28.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_29.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_30.jpg"));
						
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_31.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_32.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_33.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_34.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_35.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_36.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_37.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_38.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_39.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_40.jpg"));
						
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_41.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_42.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_43.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_44.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_45.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_46.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_47.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_48.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_49.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_50.jpg"));
						
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_51.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_52.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_53.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_54.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_55.jpg"));
						// Image 56 closes the set. Adding an image here needs a matching uri and
						// title below to keep the three lists the same length.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_spa_56.jpg"));
						
						// The uris follow the same ten-per-block layout, 56 in all.
						arr_uri.add("assets://drawable/img_genel_spa_1.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_2.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_3.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_4.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_5.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_6.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_7.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_8.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_9.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_10.jpg");
						
						arr_uri.add("assets://drawable/img_genel_spa_11.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_12.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_13.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_14.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_15.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_16.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_17.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_18.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_19.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_20.jpg");
						
						arr_uri.add("assets://drawable/img_genel_spa_21.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_22.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_23.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_24.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_25.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_26.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_27.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_28.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_29.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_30.jpg");
						
						arr_uri.add("assets://drawable/img_genel_spa_31.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_32.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_33.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_34.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_35.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_36.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_37.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_38.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_39.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_40.jpg");
						
						arr_uri.add("assets://drawable/img_genel_spa_41.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_42.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_43.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_44.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_45.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_46.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_47.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_48.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_49.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_50.jpg");
						
						arr_uri.add("assets://drawable/img_genel_spa_51.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_52.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_53.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_54.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_55.jpg");
						arr_uri.add("assets://drawable/img_genel_spa_56.jpg");
						
						// 56 titles in five blocks of ten and one of six. The count must match the
						// images for the indicator total to be right.
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						arr_baslik.add(ctx.getResources().getString(R.string.spa));
						
					}
					/*TOPLANTI SALONLARI*/
					else if(baslik.equals(ctx.getResources().getString(R.string.toplanti_salonlari))){
						// Meeting-room set, R.string.toplanti_salonlari, with 9 images. No branch
						// follows it, so any other title leaves the lists empty.
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_1.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_2.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_3.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_4.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_5.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_6.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_7.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_8.jpg"));
						arr_image.add(getBitmapFromAsset(ctx,"drawable/img_genel_toplanti_9.jpg"));
						
						// Nine uris, in image order.
						arr_uri.add("assets://drawable/img_genel_toplanti_1.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_2.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_3.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_4.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_5.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_6.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_7.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_8.jpg");
						arr_uri.add("assets://drawable/img_genel_toplanti_9.jpg");
						
						// Nine titles, giving an indicator total of 9.
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
						arr_baslik.add(ctx.getResources().getString(R.string.toplanti_salonlari));
					}
					
				}
	}catch(OutOfMemoryError e){}
}
	
	/**
	 * Static and needing only a Context, so it can be called without an instance. It opens strName
	 * relative to the assets root, for example "drawable/img_genel_spa_1.jpg", decodes it and
	 * returns the bitmap, or null if the asset cannot be opened.
	 */
	public static Bitmap getBitmapFromAsset(Context ctx, String strName){
		// Assets are read from the package through this manager, so strName carries no scheme
		// prefix, unlike the entries in arr_uri.
		AssetManager assetManager = ctx.getAssets();

	    // Starts as null so the IOException path returns null.
	    Bitmap bitmap = null;
		try {
			// Throws IOException when the path is not found in the assets, which lands in the
			// catch below.
			InputStream istr = assetManager.open(strName);
			// No options are passed, so the image is decoded at its stored resolution.
			// BitmapFactory returns null if the data cannot be decoded, and that null is also
			// returned to the caller.
			bitmap = BitmapFactory.decodeStream(istr);
			// Closed only after decoding finishes, because decodeStream reads from this stream.
			istr.close();
		} catch (IOException e) {
			// a missing asset yields a null bitmap
		}

	    // FillInList adds the result to arr_image even when it is null, which keeps the list
	    // indices aligned.
	    return bitmap;
	}
}
