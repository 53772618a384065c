/*
 * A map balloon: a frame holding an inflated layout with a title, a snippet and a close image. The
 * inner layout's visibility is toggled; the frame's own visibility is not. setData fills the texts
 * from an overlay item and arms the inner region. When tiklama is true and the connectivity check
 * passes, a click opens the place detail screen with the coordinates and place strings given at
 * construction. The close image or any touch on the map hides the content, and the next setData
 * shows it again.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.valviren.android.ClubHotelSera.PoiDetay;
import com.valviren.android.ClubHotelSera.R;

public class BalloonOverlayView extends FrameLayout {
	
	/**
	 * Incremented each time a detail screen is started from this balloon.
	 */
	int tiklanma_count=0;
	Context c;
	
	private LinearLayout layout;
	private TextView title;
	private TextView snippet;
	private LinearLayout inner;
	
    String my_lat;
    String my_lon;
    String poi_adi;
    String poi_id;
    String kategori_id;
    String mesafe;
    boolean tiklama;
    String baslik;
    Activity act;

	
	public BalloonOverlayView(final Activity act,final Context context,int balloonBottomOffset,MapView mapview,String my_lat,String my_lon,String poi_adi,String poi_id,String kategori_id,String mesafe,boolean tiklama,String baslik) {
		super(context);
		c=context;
		this.my_lat=my_lat;
		this.my_lon=my_lon;
		this.poi_adi=poi_adi;
		this.poi_id=poi_id;
		this.kategori_id=kategori_id;
		this.mesafe=mesafe;
		this.tiklama=tiklama;
		this.baslik=baslik;
		this.act=act;
		// The bottom padding lifts the content by the given offset above its anchor point; the
		// sides get 10 px each.
		setPadding(10, 0, 10, balloonBottomOffset);
		layout = new LinearLayout(context);
		layout.setVisibility(VISIBLE);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a root given, inflate attaches the content to layout and returns layout itself, so
		// the lookups below search inside it.
		View v = inflater.inflate(R.layout.balloonoverlay, layout);
		title = (TextView) v.findViewById(R.id.balloon_item_title);
		snippet = (TextView) v.findViewById(R.id.balloon_item_snippet);
		inner = (LinearLayout) v.findViewById(R.id.balloon_inner_layout);
		ImageView close=(ImageView)v.findViewById(R.id.close_img_button);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout.setVisibility(View.GONE);
			}
		});
		// Replaces any touch listener already set on the map. Returning false lets the map still
		// handle the pan or tap after the content is hidden.
		mapview.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				layout.setVisibility(View.GONE);
				return false;
			}
		});
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.NO_GRAVITY;
		addView(layout, params);
	}
	
	public void setData(OverlayItem item) {
		layout.setVisibility(VISIBLE);
		// A null title or snippet hides its view instead of showing empty text, and the font is
		// loaded again on every call.
		if (item.getTitle() != null) {
			title.setVisibility(VISIBLE);
			ButtonTextFontSet btfs=new ButtonTextFontSet();
			btfs.setTFRegular(title, c);
			title.setText(item.getTitle());
		} else {
			title.setVisibility(GONE);
		}
		if (item.getSnippet() != null) {
			snippet.setVisibility(VISIBLE);
			ButtonTextFontSet btfs=new ButtonTextFontSet();
			btfs.setTFRegular(snippet, c);
			snippet.setText(item.getSnippet());
		} else {
			snippet.setVisibility(GONE);
		}
		
		// A new listener is set on each call and replaces the previous one. The click uses this
		// instance's fields, not the item's data.
		inner.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(tiklama){
					Internet_Baglantisi_Kontrol ibk=new Internet_Baglantisi_Kontrol();
			        if(ibk.Internet_Balantisi_Kontrol(act.getParent(),true))
			        {
						Bundle bundle=new Bundle();
					    // my_lat and my_lon must parse as decimal numbers, or parseDouble throws
					    // NumberFormatException inside the click handler.
					    bundle.putDouble("my_lat", Double.parseDouble(my_lat));
						bundle.putDouble("my_lon", Double.parseDouble(my_lon));
						bundle.putString("poi_adi", poi_adi);
						bundle.putString("poi_id", poi_id);
						bundle.putString("kategori_id", kategori_id);
						bundle.putString("mesafe", mesafe);
						bundle.putString("baslik", baslik);
						Log.i("kategori_id", kategori_id);
						tiklanma_count++;
						Intent intent = new Intent();
						// The intent's component is built with the parent activity as context,
						// while act itself starts it.
						intent.setClass(act.getParent(), PoiDetay.class);
						intent.putExtras(bundle);	
						act.startActivity(intent);			
			        }
				}
			}
		});
	}
}
