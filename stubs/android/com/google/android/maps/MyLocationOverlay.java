// Stand-in for Google Maps v1 (com.google.android.maps): the device's position as a dot on the map. It reads the
// fix from Android's LocationManager (the last known location, then updates while enabled).
package com.google.android.maps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class MyLocationOverlay extends Overlay implements LocationListener {
	private final LocationManager locationManager;
	private final MapView mapView;
	private Location location;

	public MyLocationOverlay(Context context, MapView mapView, Activity act) {
		this.mapView = mapView;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean enableMyLocation() {
		boolean any = false;
		for (String provider : locationManager.getProviders(true)) {
			Location last = locationManager.getLastKnownLocation(provider);
			if (last != null && (location == null || last.getTime() > location.getTime()))
				location = last;
			locationManager.requestLocationUpdates(provider, 1000, 0, this);
			any = true;
		}
		return any;
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	public GeoPoint getMyLocation() {
		if (location == null)
			return null;
		return new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		GeoPoint me = getMyLocation();
		if (shadow || me == null)
			return;
		Point p = mapView.getProjection().toPixels(me, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(30, 90, 220));
		// A plain 8-pixel dot, unlike Maps v1, which also draws the fix's accuracy circle.
		canvas.drawCircle(p.x, p.y, 8, paint);
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
		mapView.postInvalidate();
	}
}
