package com.allabex.trackme;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.simpleframework.xml.core.Persister;

/**
 * The client of the tracking web service: each call POSTs form fields to baseUrl/Method and
 * reads the XML answer.
 */
public class WebServiceHelper {
	/** The service's base address. */
	public static String baseUrl = "http://localhost:8080/TrackService.asmx";

	/** The user's id, "0" when the pair is refused, or null when the service can't be reached. */
	public String loginUser(String userName, String password) {
		try {
			String answer = post("Login", "userName", userName, "password", password);
			return answer.replaceAll("<[^>]*>", "").trim();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Reads GetTrackers into MapViewActivity.gsd1. */
	public String getTrackers1(String userId) {
		GetTrackersResult result = read(GetTrackersResult.class, "GetTrackers", "userId", userId);
		if (result == null || isEmpty(result.trackerList)) {
			return "Failure";
		}
		result.sortAlphabetically();
		MapViewActivity.gsd1 = result;
		return "Success";
	}

	/** Reads GetTrackInfo, the newest report of each tracker, into MapViewActivity.gsd. */
	public String getTrackers(String userId) {
		GetTrackInfoResult result = read(GetTrackInfoResult.class, "GetTrackInfo", "userId", userId);
		if (result == null || isEmpty(result.trackInfoList)) {
			return "Failure";
		}
		result.sortAlphabetically();
		MapViewActivity.gsd = result;
		return "Success";
	}

	/** Reads GetTrackInfoForTracker, all reports of one tracker, into VehicleDetailsActivity.gtft. */
	public String getTrackersTrack(String imei) {
		GetTrackInfoForTrackerResult result = read(GetTrackInfoForTrackerResult.class,
				"GetTrackInfoForTracker", "imei", imei);
		if (result == null || isEmpty(result.trackInfoList)) {
			return "Failure";
		}
		VehicleDetailsActivity.gtft = result;
		return "Success";
	}

	private static boolean isEmpty(List<?> entries) {
		return entries == null || entries.isEmpty();
	}

	/** The answer read as type, or null when the service can't be reached or the answer can't be read. */
	private <T> T read(Class<T> type, String method, String... fields) {
		try {
			return new Persister().read(type, post(method, fields));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** POSTs the name/value pairs as a form to baseUrl/method and returns the answer. */
	private String post(String method, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			if (i > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/" + method).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(method + " answered " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
