/*
 * Extends MyLocationOverlay without overriding anything, so all drawing and location tracking come
 * from the superclass. The constructor only forwards its context, map view and activity.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

public class FixedMyLocationOverlay extends MyLocationOverlay{
	
	private boolean bugged = false;
	@SuppressWarnings("unused")
	private Point center;
	@SuppressWarnings("unused")
	private Point left;
	@SuppressWarnings("unused")
	private int width;
	@SuppressWarnings("unused")
	private int height;
	@SuppressWarnings("unused")
	private Drawable drawable;
	@SuppressWarnings("unused")
	private Paint accuracyPaint;

	public FixedMyLocationOverlay(Context context, MapView mapView, Activity act) {
		super(context, mapView, act);
	}

}
