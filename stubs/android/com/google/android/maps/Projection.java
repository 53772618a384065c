// Stand-in for Google Maps v1 (com.google.android.maps): turns points into pixels on the view and back.
package com.google.android.maps;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null)
			out = new Point();
		// Linear in latitude, unlike the Mercator projection of Maps v1.
		double dpp = mapView.degreesPerPixel(mapView.zoom) * 1E6;
		out.x = (int) Math.round(mapView.viewWidth() / 2.0 + (in.getLongitudeE6() - mapView.center.getLongitudeE6()) / dpp);
		out.y = (int) Math.round(mapView.viewHeight() / 2.0 - (in.getLatitudeE6() - mapView.center.getLatitudeE6()) / dpp);
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		double dpp = mapView.degreesPerPixel(mapView.zoom) * 1E6;
		return new GeoPoint((int) (mapView.center.getLatitudeE6() - (y - mapView.viewHeight() / 2.0) * dpp),
				(int) (mapView.center.getLongitudeE6() + (x - mapView.viewWidth() / 2.0) * dpp));
	}
}
