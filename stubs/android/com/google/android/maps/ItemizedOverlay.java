// Stand-in for Google Maps v1 (com.google.android.maps): a layer of markers; a tap near a marker calls onTap(index).
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable defaultMarker;

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/**
	 * Empty here, unlike Maps v1, where it reads every item through createItem; this stub calls
	 * createItem on each draw and tap instead.
	 */
	protected final void populate() {
	}

	protected static Drawable boundCenterBottom(Drawable marker) {
		marker.setBounds(-marker.getIntrinsicWidth() / 2, -marker.getIntrinsicHeight(), marker.getIntrinsicWidth() / 2, 0);
		return marker;
	}

	protected boolean onTap(int index) {
		return false;
	}

	private Rect markerBounds() {
		if (defaultMarker == null)
			return new Rect(-12, -24, 12, 0);
		Rect b = defaultMarker.getBounds();
		if (b.isEmpty()) {
			int w = Math.max(defaultMarker.getIntrinsicWidth(), 24), h = Math.max(defaultMarker.getIntrinsicHeight(), 24);
			b = new Rect(-w / 2, -h, w / 2, 0);
		}
		return b;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || defaultMarker == null)
			return;
		Rect b = markerBounds();
		for (int i = 0; i < size(); i++) {
			Point p = mapView.getProjection().toPixels(createItem(i).getPoint(), null);
			defaultMarker.setBounds(p.x + b.left, p.y + b.top, p.x + b.right, p.y + b.bottom);
			defaultMarker.draw(canvas);
			defaultMarker.setBounds(b);
		}
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		Point tap = mapView.getProjection().toPixels(p, null);
		Rect b = markerBounds();
		for (int i = size() - 1; i >= 0; i--) {
			Point at = mapView.getProjection().toPixels(createItem(i).getPoint(), null);
			if (new Rect(at.x + b.left, at.y + b.top, at.x + b.right, at.y + b.bottom).contains(tap.x, tap.y))
				return onTap(i);
		}
		return false;
	}
}
