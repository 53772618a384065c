/*
 * Draws a route between two coordinates on a MapView. Ciz configures the map, picks the travel
 * mode and shows a progress dialog, then starts a worker thread. That thread parses the four
 * coordinate strings, asks JsonRoadProvider for a URL, opens it and parses the response into
 * mRoad. It then sends an empty message to mHandler, which adds a MapOverlay for the road,
 * dismisses the dialog, zooms to the route and shows its description. mRoad is written by the
 * worker and read by the handler only after that message.
 */
package com.valviren.android.ClubHotelSera.yardimcilar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.valviren.android.ClubHotelSera.R;
import com.valviren.rota.JsonRoadProvider;
import com.valviren.rota.Road;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

//Bu sınıf ile haritaya mevcut konumu ile seçilen konum arasındaki rotayı çizdireceğiz.
@SuppressLint("HandlerLeak")
public class Rota {
	ProgressDialog dialog;
	MapView mapView;
	TextView aciklama;
	LinearLayout linearLayout;
	private Road mRoad;
	Bundle bunde=new Bundle();
	/**
	 * Set by Ciz to "c" when aracla is true and "w" otherwise, then passed to
	 * JsonRoadProvider.getUrl.
	 */
	String gidisturu="c";
	
	//Rotayı başarılı bir şekilde aldıktan sonra yapacağımız işlemler. ProgressDialog'u kaldırıyoruz. Rotayı çizdiriyoruz.
	Handler mHandler = new Handler() {
		// Runs on the thread that created Rota, which lets it change the map and dialog that the
		// worker thread must not touch.
		public void handleMessage(Message msg) {
			
			MapOverlay mapOverlay = new MapOverlay(mRoad, mapView);
			List<Overlay> listOfOverlays = mapView.getOverlays();
			listOfOverlays.add(mapOverlay);
			mapView.postInvalidate();
			dialog.dismiss();
			mapOverlay.zoomla(mapView);
			// aciklama is null when the activity's layout has no tv_rota_aciklama view, so the
			// description is then skipped.
			if (aciklama != null){ 
				aciklama.setText(mRoad.mDescription);
				aciklama.setVisibility(View.VISIBLE);
			}
		}
	};

	//Rotayı çizdirme işlemleri için gerekli bilgileri alıyoruz.
	public void Ciz(MapView map, final Activity activity,
			final Context context,
			String v_toLat,
			String v_tolon, 
			String v_fromlat,
			String v_fromlon,
			Boolean aracla,
			final String dil
			) {
		this.mapView = map;
		mapView.setBuiltInZoomControls(true);
		mapView.setSatellite(false);

		aciklama = (TextView) activity.findViewById(R.id.tv_rota_aciklama);
		ButtonTextFontSet btfs = new ButtonTextFontSet();
		btfs.setTFRegular(aciklama, context);

		final String tolat=v_toLat;
		final String tolon=v_tolon;
		final String fromlat=v_fromlat;		
		final String fromlon=v_fromlon;

		// aracla is unboxed here, so a null value throws.
		if(aracla)
			gidisturu="c";
		else
			gidisturu="w";
		
		dialog = ProgressDialog.show(
		context,
		context.getResources().getString(R.string.rota_ciziliyor),
		context.getResources().getString(R.string.lutfen_bekleyiniz));
		dialog.show();
		
		new Thread() {
			@Override
			public void run() {
				// All four coordinates must be decimal strings; they are parsed on the worker
				// thread.
				double fromLat = Double.parseDouble(fromlat);
				double fromLon = Double.parseDouble(fromlon);
				double toLat = Double.parseDouble(tolat);
				double toLon = Double.parseDouble(tolon);

				String url = JsonRoadProvider.getUrl(fromLat, fromLon,
						toLat, toLon, gidisturu);
				// getConnection returns null on a bad URL or I/O failure, and that null is passed
				// on to getRoute.
				InputStream is = getConnection(url);
				mRoad = JsonRoadProvider.getRoute(is,dil,activity,context);

				mHandler.sendEmptyMessage(0);
			}
		}.start();
	}

	//Verilen adrese bağlanıp yanıt akışını döndürüyoruz.
	private InputStream getConnection(String url) {
		// Exceptions are printed and null is returned instead of a stream.
		InputStream is = null;
		try {
			URLConnection conn = new URL(url).openConnection();
			is = conn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}
}
