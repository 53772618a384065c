// Stand-in for Google Maps v1 (com.google.android.maps): moves and zooms a MapView.
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * Jumps at once; Maps v1 animates the move.
	 */
	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.requestLayout();
		mapView.invalidate();
	}

	public int setZoom(int zoomLevel) {
		mapView.zoom = Math.max(1, Math.min(21, zoomLevel));
		mapView.requestLayout();
		mapView.invalidate();
		return mapView.zoom;
	}

	/** Picks the closest zoom level at which the given span still fits in the view. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int zoom = 21;
		while (zoom > 1 && (mapView.degreesPerPixel(zoom) * mapView.viewWidth() * 1E6 < lonSpanE6
				|| mapView.degreesPerPixel(zoom) * mapView.viewHeight() * 1E6 < latSpanE6))
			zoom--;
		setZoom(zoom);
	}
}
