package com.valviren.rota;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valviren.android.ClubHotelSera.R;
import com.valviren.android.ClubHotelSera.Splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Asks the directions service for a route and reads its answer into a Road.
 */
public class JsonRoadProvider {

	/**
	 * gidisturu "c" asks for a route by car, "w" on foot.
	 */
	public static String getUrl(double fromLat, double fromLon, double toLat, double toLon, String gidisturu) {
		// Coordinates use Java's default double text, so 36.85 stays "36.85" whatever the device
		// locale. Any gidisturu but "w", "c" included, asks for driving. A null gidisturu throws.
		return "http://maps.googleapis.com/maps/api/directions/json?sensor=false"
				+ "&origin=" + fromLat + "," + fromLon
				+ "&destination=" + toLat + "," + toLon
				+ "&mode=" + (gidisturu.equals("w") ? "walking" : "driving");
	}

	/**
	 * Reads the first leg of the first route: its steps give the points, its distance and duration
	 * the description, in the app's chosen language. A missing or unreadable answer gives a Road
	 * with no points that says nothing was found.
	 */
	public static Road getRoute(InputStream is, String dil, Activity act, Context ctx) {
		Road road = new Road();
		// Set before parsing, so the early return and every caught error leave the not-found text.
		road.mDescription = ctx.getResources().getString(R.string.mekan_bulunamadi);
		if (is == null)
			return road;
		try {
			JSONObject jObject = new JSONObject(Splash.convertStreamToString(is));
			// An empty routes or legs array throws JSONException here, which ends in the not-found
			// Road.
			JSONObject leg = jObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0);
			JSONArray steps = leg.getJSONArray("steps");
			// There is one point more than steps: the first step's start, then each step's end. An
			// empty steps array throws at index 0 below.
			double[][] route = new double[steps.length() + 1][];
			route[0] = nokta(steps.getJSONObject(0).getJSONObject("start_location"));
			for (int i = 0; i < steps.length(); i++)
				route[i + 1] = nokta(steps.getJSONObject(i).getJSONObject("end_location"));
			// If distance or duration then fails, the Road keeps these points but still says not
			// found.
			road.mRoute = route;

			double km = leg.getJSONObject("distance").getDouble("value") / 1000;
			// Seconds are rounded to minutes. 7320 s gives 122 minutes, shown as 2 hours 2
			// minutes. 1445 minutes gives 1 day 0 hours 5 minutes, because the hours part is
			// written whenever the total is at least 60.
			long dakika = Math.round(leg.getJSONObject("duration").getDouble("value") / 60);
			String sure = "";
			if (dakika >= 24 * 60)
				sure += (dakika / (24 * 60)) + " " + ctx.getResources().getString(R.string.gun) + " ";
			if (dakika >= 60)
				sure += ((dakika / 60) % 24) + " " + ctx.getResources().getString(R.string.saat) + " ";
			sure += (dakika % 60) + " " + ctx.getResources().getString(R.string.dak);
			// Locale.US keeps the decimal point. 10140 m gives "10.1 km, ".
			road.mDescription = String.format(Locale.US, "%.1f km, ", km) + sure;
		} catch (JSONException e) {
			Log.e("JsonRoadProvider", e.toString());
		} catch (IOException e) {
			Log.e("JsonRoadProvider", e.toString());
		}
		return road;
	}

	/**
	 * Points are {lat, lng}, the order Road keeps.
	 */
	private static double[] nokta(JSONObject location) throws JSONException {
		return new double[] {location.getDouble("lat"), location.getDouble("lng")};
	}
}
