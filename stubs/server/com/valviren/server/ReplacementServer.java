// Replacement for the servers the app calls (none can be had here): one small HTTP server on 127.0.0.1:80 that
// answers for every host in stubs/hosts by the Host header and the path, doing the work from its data files in
// stubs/server/data. Tests and the start command start it in-process and stop it after.
package com.valviren.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplacementServer {
	static final File DATA = new File("stubs/server/data");
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", ReplacementServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	static void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String[] answer;
		try {
			if (host.equals("maps.googleapis.com") && path.equals("/maps/api/geocode/json"))
				answer = geocode(q.get("latlng"));
			else if (host.equals("maps.googleapis.com") && path.equals("/maps/api/directions/json"))
				answer = directions(q.get("origin"), q.get("destination"), q.get("mode"));
			else if (host.equals("www.yr.no") && path.startsWith("/place/") && path.endsWith("/forecast.xml"))
				answer = forecast(path.substring("/place/".length(), path.length() - "/forecast.xml".length()));
			else if (host.equals("www.poi-service.example") || host.equals("www.poi-servisi.example"))
				answer = poiService(path.substring(path.lastIndexOf('/') + 1), q);
			else if (new File(DATA, "rss/" + host + ".xml").isFile())
				answer = new String[] {"200", "application/rss+xml", read(new File(DATA, "rss/" + host + ".xml"))};
			else
				answer = null;
		} catch (RuntimeException e) {
			answer = new String[] {"400", "text/plain", String.valueOf(e)};
		}
		if (answer == null)
			answer = new String[] {"404", "text/plain", "not found"};
		byte[] body = answer[2].getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", answer[1] + "; charset=utf-8");
		ex.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0)
					q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	static List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(new File(DATA, file).toPath(), StandardCharsets.UTF_8))
			if (!line.startsWith("#") && !line.trim().isEmpty())
				rows.add(line.split(",", -1));
		return rows;
	}

	/** Great-circle distance in km. */
	static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static String json(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** Reverse geocode: the nearest known place, as district, province and country components. */
	static String[] geocode(String latlng) throws IOException {
		String[] p = latlng.split(",");
		double lat = Double.parseDouble(p[0]), lon = Double.parseDouble(p[1]);
		String[] best = null;
		for (String[] r : rows("places.csv"))
			if (best == null || km(lat, lon, Double.parseDouble(r[0]), Double.parseDouble(r[1]))
					< km(lat, lon, Double.parseDouble(best[0]), Double.parseDouble(best[1])))
				best = r;
		// The reply holds one result with only three address components (district, province,
		// country) and always reports OK. The Google Geocoding API instead returns several results
		// for a point, each with a formatted address and geometry.
		String body = "{\"status\":\"OK\",\"results\":[{\"address_components\":["
				+ "{\"long_name\":" + json(best[4]) + ",\"types\":[\"sublocality\",\"political\"]},"
				+ "{\"long_name\":" + json(best[3]) + ",\"types\":[\"administrative_area_level_1\",\"political\"]},"
				+ "{\"long_name\":" + json(best[2]) + ",\"types\":[\"country\",\"political\"]}]}]}";
		return new String[] {"200", "application/json", body};
	}

	/**
	 * A route between two points: along the parallel of the origin to the destination's meridian, then along that
	 * meridian; its distance along the way and its duration at 40 km/h by car or 5 km/h on foot.
	 */
	static String[] directions(String origin, String destination, String mode) {
		String[] o = origin.split(","), d = destination.split(",");
		// The route is two straight great-circle legs through the corner point (origin latitude,
		// destination longitude), one step each, whereas Google Directions follows the road or
		// path network. For example, from 41,29 to 40,29 the first leg is 0 km and the second
		// about 111.19 km.
		double[][] points = {{Double.parseDouble(o[0]), Double.parseDouble(o[1])}, {Double.parseDouble(o[0]), Double.parseDouble(d[1])},
				{Double.parseDouble(d[0]), Double.parseDouble(d[1])}};
		// Only "walking" changes the speed; driving, bicycling, transit or no mode all get 40
		// km/h, whereas Google Directions plans each mode on its own. Durations are km / speed *
		// 3600 seconds, so 111.19 km by car gives about 10007 s.
		double speed = "walking".equals(mode) ? 5 : 40, total = 0;
		StringBuilder steps = new StringBuilder();
		for (int i = 1; i < points.length; i++) {
			double km = km(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1]);
			total += km;
			steps.append(i > 1 ? "," : "").append("{\"start_location\":").append(location(points[i - 1]))
					.append(",\"end_location\":").append(location(points[i])).append(",\"distance\":{\"value\":")
					.append(Math.round(km * 1000)).append("},\"duration\":{\"value\":").append(Math.round(km / speed * 3600)).append("}}");
		}
		String body = "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"value\":" + Math.round(total * 1000)
				+ "},\"duration\":{\"value\":" + Math.round(total / speed * 3600) + "},\"steps\":[" + steps + "]}]}]}";
		return new String[] {"200", "application/json", body};
	}

	static String location(double[] p) {
		return String.format(java.util.Locale.US, "{\"lat\":%.6f,\"lng\":%.6f}", p[0], p[1]);
	}

	/** The forecast file of a place, country/province[/district]; an unknown place is not found. */
	static String[] forecast(String place) throws IOException {
		File f = new File(DATA, "yr/" + place + ".xml");
		if (place.contains("..") || !f.isFile())
			return null;
		return new String[] {"200", "text/xml", read(f)};
	}

	static final String[] LANGUAGES = {"TR", "EN", "DE", "RU"};
	/** The error reports received, each as "poiId|reasons|comment". */
	public static final List<String> reports = new ArrayList<String>();

	/** The city guide's POI service: categories by language, points by distance, details and error reports. */
	static String[] poiService(String call, Map<String, String> q) throws IOException {
		StringBuilder out = new StringBuilder("[");
		if (call.equals("getMainCategory.php") || call.equals("getSubCategory.php")) {
			int lang = java.util.Arrays.asList(LANGUAGES).indexOf(q.get("lang"));
			if (lang < 0)
				return null;
			String parent = call.equals("getMainCategory.php") ? "0" : q.get("mainCat");
			for (String[] c : rows("poi/categories.csv"))
				if (c[1].equals(parent))
					out.append(out.length() > 1 ? "," : "").append("{\"id\":").append(json(c[0])).append(",\"name\":")
							.append(json(c[3 + lang])).append(",\"parent_id\":").append(json(c[1]))
							.append(",\"has_child\":").append(json(c[2])).append("}");
		} else if (call.equals("getPoi.php") || call.equals("getPoiDetails.php")) {
			final double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon"));
			List<String[]> found = new ArrayList<String[]>();
			for (String[] p : rows("poi/pois.csv"))
				if (call.equals("getPoi.php") ? p[3].equals(q.get("catId")) : p[0].equals(q.get("poiId")))
					found.add(p);
			found.sort(java.util.Comparator.comparingDouble(
					p -> km(lat, lon, Double.parseDouble(p[11]), Double.parseDouble(p[12]))));
			String[] names = {"id", "u_id", "ana_kategori", "alt_kategori", "isim", "sokak", "kapi_no", "cadde", "telefon",
					"ilce", "il", "enlem", "boylam", "oy", "web"};
			for (String[] p : found) {
				out.append(out.length() > 1 ? "," : "").append("{");
				for (int i = 0; i < names.length; i++)
					out.append(json(names[i])).append(":").append(json(p[i])).append(",");
				out.append("\"mesafe\":").append(json(String.format(java.util.Locale.US, "%.3f",
						km(lat, lon, Double.parseDouble(p[11]), Double.parseDouble(p[12]))))).append("}");
			}
		} else if (call.equals("setPoiHata.php")) {
			boolean known = false;
			for (String[] p : rows("poi/pois.csv"))
				known |= p[1].equals(q.get("poiId"));
			if (known)
				reports.add(q.get("poiId") + "|" + q.get("hata") + "|" + q.get("yorum"));
			out.append("{\"durum\":").append(json(known ? "OK" : "HATA")).append("}");
		} else
			return null;
		return new String[] {"200", "application/json", out.append("]").toString()};
	}

	static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
