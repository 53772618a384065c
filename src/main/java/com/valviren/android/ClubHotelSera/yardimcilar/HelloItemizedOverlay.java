/*
 * Keeps the POI markers for a map in mOverlays. Every constructor argument after the marker is
 * passed unchanged to BalloonItemizedOverlay. addOverlay appends a marker and calls populate,
 * which reads size and createItem back from this class.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

//Bu sınıf haritadaki POI pinlerini tutar; pine dokununca balon açılır.
public class HelloItemizedOverlay extends BalloonItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

	public HelloItemizedOverlay(Activity activity, Drawable defaultMarker, Context context, MapView mapView,
			String my_lat, String my_lon, String poi_adi, String poi_id, String kategori_id, String mesafe,
			boolean tiklama, String baslik) {
		// boundCenterBottom sets the marker's bounds so that its bottom center sits on the point.
		super(activity, boundCenterBottom(defaultMarker), mapView, my_lat, my_lon, poi_adi, poi_id, kategori_id, mesafe,
				tiklama, baslik);
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		// Needed after each add so the overlay reads the new count and items; without it, the new
		// marker would not be drawn.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}
}
