package com.valviren.android.ClubHotelSera.yardimcilar;

import android.util.Log;

import com.valviren.android.ClubHotelSera.Splash;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.net.URL;

//Bu sınıf verilen adresten gelen JSON dizisini döndürür.
public class GetJsonArrayFromUrl {

	/**
	 * Returns null when the request or the parse fails.
	 */
	public JSONArray getJSONFromUrl(String url) {
		try {
			// This blocks on the network, so it must not run on the main thread. Any IO or JSON
			// failure is logged and ends as null.
			return new JSONArray(Splash.convertStreamToString(new URL(url).openStream()));
		} catch (IOException e) {
			Log.e("GetJsonArrayFromUrl", e.toString());
		} catch (JSONException e) {
			Log.e("GetJsonArrayFromUrl", e.toString());
		}
		return null;
	}
}
