package com.valviren.android.ClubHotelSera.yardimcilar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

//Bu sınıf ile haritada vereceğimiz yere argümanları verip göstereceğiz.
public class PoiGoster {
	//POI yerine gösterilecek argümanları alıp gösteriyoruz.
	public void HaritayaYukle(Activity activity,
			Context context, MapView harita_mapView, 
			String en,String boy,
			Drawable icon,String poi_isim,String poi_id,String kategori_id,String mesafe,String adres,boolean dialog_acilsin_mi
			,String bundle_adi
			){
		// A missing coordinate adds nothing and leaves the map as it is. A non-numeric value makes
		// parseDouble throw.
		if(en==null || boy==null)
			return;

		//Enlem (mikro derece)
		double enlem = Double.parseDouble(en) * 1E6;
		//Boylam (mikro derece)
		double boylam = Double.parseDouble(boy) * 1E6;

		//POI'lerin üzerine yerleşeceği katmanı alıyoruz.
		List<Overlay> PoiOverlays = harita_mapView.getOverlays();

		//Mevcut Pin konumunu bırakacağımız katmanı hazırlıyoruz.
		HelloItemizedOverlay poiitemizedoverlay = new HelloItemizedOverlay(activity,icon, context,harita_mapView,en,boy,poi_isim,poi_id,kategori_id,mesafe,dialog_acilsin_mi,bundle_adi);

		//Bulduğumuz enlemleri haritaya pin olarak koyacağız.
		GeoPoint point = new GeoPoint((int)enlem, (int)boylam);
		//POI ismini ve adresini haritada göstereceğiz.
		OverlayItem overlayitem = new OverlayItem(point, poi_isim, adres);

		//POI katmanını oluşturduk.
		poiitemizedoverlay.addOverlay(overlayitem);

		//Hazırladığımız POI katmanını harita katmanına ekliyoruz.
		PoiOverlays.add(poiitemizedoverlay);

		//Haritada görünmesini istediğimiz enlem ve boylamı görünüm merkezine veriyoruz.
		if (point != null) {
			// Every call adds a new overlay without removing the old ones, so pins build up on
			// repeated calls.
			harita_mapView.getController().animateTo(point);
		}
	}
}
