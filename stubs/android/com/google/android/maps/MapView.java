// Stand-in for Google Maps v1 (com.google.android.maps): no tiles are fetched; the map is a plain background with
// its overlays drawn on it in a linear projection around the centre point, and children placed at their points.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(232, 228, 216));
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	/**
	 * Ignored here, unlike Maps v1, which shows or hides its zoom buttons.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	/**
	 * Ignored here, unlike Maps v1, which switches to satellite imagery.
	 */
	public void setSatellite(boolean on) {
	}

	double degreesPerPixel(int zoomLevel) {
		return 360.0 / (256 * Math.pow(2, zoomLevel));
	}

	int viewWidth() {
		return getWidth() > 0 ? getWidth() : 480;
	}

	int viewHeight() {
		return getHeight() > 0 ? getHeight() : 480;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each overlay is drawn once with shadow false, unlike Maps v1, which first calls draw
		// with shadow true.
		for (Overlay overlay : new ArrayList<Overlay>(overlays))
			overlay.draw(canvas, this, false);
	}

	/**
	 * Dragging never pans the map here, unlike Maps v1; an up event only goes to onTap, newest
	 * overlay first.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (Overlay overlay : new ArrayList<Overlay>(overlays))
			if (overlay.onTouchEvent(event, this))
				return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint p = projection.fromPixels((int) event.getX(), (int) event.getY());
			for (int i = overlays.size() - 1; i >= 0; i--)
				if (overlays.get(i).onTap(p, this))
					return true;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(480, widthMeasureSpec), getDefaultSize(480, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			Point p = lp.point == null ? new Point(lp.x, lp.y) : projection.toPixels(lp.point, null);
			int x = p.x, y = p.y;
			if ((lp.alignment & LayoutParams.CENTER_HORIZONTAL) != 0)
				x -= w / 2;
			if ((lp.alignment & LayoutParams.BOTTOM) != 0)
				y -= h;
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, LayoutParams.BOTTOM_CENTER);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.width, p.height, null, LayoutParams.BOTTOM_CENTER);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int MODE_MAP = 0, MODE_VIEW = 1;
		public static final int LEFT = 3, RIGHT = 5, TOP = 48, BOTTOM = 80, CENTER_HORIZONTAL = 1, CENTER_VERTICAL = 16,
				CENTER = 17, TOP_LEFT = 51, BOTTOM_CENTER = 81;
		public int mode = MODE_VIEW;
		public GeoPoint point;
		public int x, y, alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
			if (point != null)
				mode = MODE_MAP;
		}
	}
}
