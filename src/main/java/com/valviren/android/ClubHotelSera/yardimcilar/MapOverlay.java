/*
 * Draws a route held in a Road as a red line on a map, and zoomla fits the map to it. Route points
 * are latitude and longitude pairs in degrees. noktayaCevir turns them into microdegree GeoPoints
 * for both drawing and zooming.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.valviren.rota.Road;

//Bu sınıf rotanın noktalarını haritada bir çizgi olarak çizer.
public class MapOverlay extends Overlay {

	Road mRoad;

	public MapOverlay(Road road, MapView mv) {
		mRoad = road;
	}

	@Override
	public void draw(Canvas canvas, MapView mv, boolean shadow) {
		// The shadow pass, and any route with fewer than two points, draws nothing.
		if (shadow || mRoad.mRoute.length < 2)
			return;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(200, 30, 30));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);
		Path path = new Path();
		// Points are projected again on every draw, so the line follows pans and zooms.
		for (int i = 0; i < mRoad.mRoute.length; i++) {
			Point p = mv.getProjection().toPixels(noktayaCevir(mRoad.mRoute[i]), null);
			if (i == 0)
				path.moveTo(p.x, p.y);
			else
				path.lineTo(p.x, p.y);
		}
		canvas.drawPath(path, paint);
	}

	//Haritayı rotanın tamamı görünecek şekilde yakınlaştırıp ortalıyoruz.
	public void zoomla(MapView mv) {
		if (mRoad.mRoute.length == 0)
			return;
		// Starting each bound at its opposite extreme lets the first point set all four bounds.
		double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
		for (double[] nokta : mRoad.mRoute) {
			minLat = Math.min(minLat, nokta[0]);
			maxLat = Math.max(maxLat, nokta[0]);
			minLon = Math.min(minLon, nokta[1]);
			maxLon = Math.max(maxLon, nokta[1]);
		}
		// Example: points (36.5, 30.25) and (37.0, 30.75) give spans of 500000 and 500000
		// microdegrees and a center of (36.75, 30.5).
		mv.getController().zoomToSpan((int) ((maxLat - minLat) * 1E6), (int) ((maxLon - minLon) * 1E6));
		mv.getController().animateTo(noktayaCevir(new double[] {(maxLat + minLat) / 2, (maxLon + minLon) / 2}));
	}

	private GeoPoint noktayaCevir(double[] nokta) {
		// Degrees are multiplied by 1E6 and cast to int, which truncates toward zero; 36.75
		// becomes 36750000.
		return new GeoPoint((int) (nokta[0] * 1E6), (int) (nokta[1] * 1E6));
	}
}
