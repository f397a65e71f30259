/*
 * Stand-in for the tracking company's web service, which can't be had here: a small working
 * replacement on the JDK's HTTP server. It answers Login, GetTrackers, GetTrackInfo and
 * GetTrackInfoForTracker (POSTed form fields, XML answers) from a text data file of users,
 * trackers and reports; see ../shared/tracking-service.md.
 *
 * Run: java stubs/server/TrackServer.java [port] [data file]
 * (port 8080 and stubs/server/trackdata.txt by default)
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackServer {
	static final String BASE = "/TrackService.asmx/";

	/** user id, name, password */
	record User(String id, String name, String password) {}

	/** tracker IMEI, owner's user id, name */
	record Tracker(String imei, String owner, String name) {}

	/** report number, IMEI, time, latitude, longitude, speed */
	record Report(int trackId, String imei, String time, String latitude, String longitude, String speed) {}

	final List<User> users = new ArrayList<>();
	final List<Tracker> trackers = new ArrayList<>();
	final List<Report> reports = new ArrayList<>();

	/**
	 * Reads the data file: a line a record, fields split by white space, '#' starts a comment.
	 *   user ID NAME PASSWORD
	 *   tracker IMEI OWNER-ID NAME (the rest of the line)
	 *   report IMEI TIME LATITUDE LONGITUDE SPEED
	 */
	TrackServer(Path data) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String text = line.replaceAll("#.*", "").trim();
			String[] f = text.split("\\s+", 4);
			switch (f[0]) {
				case "user" -> users.add(new User(f[1], f[2], f[3]));
				case "tracker" -> trackers.add(new Tracker(f[1], f[2], f[3]));
				case "report" -> {
					String[] r = text.split("\\s+");
					reports.add(new Report(reports.size() + 1, r[1], r[2], r[3], r[4], r[5]));
				}
				case "" -> { }
				default -> throw new IOException("unknown record: " + line);
			}
		}
	}

	/** Starts the service on the port (0: a free one) with the data file; stop() ends it. */
	public static HttpServer start(int port, Path data) throws IOException {
		TrackServer service = new TrackServer(data);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(BASE, service::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/trackdata.txt");
		start(port, data);
		System.out.println("Tracking-service stand-in at http://localhost:" + port + BASE.substring(0, BASE.length() - 1));
	}

	void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath().substring(BASE.length());
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String answer;
		if (!exchange.getRequestMethod().equals("POST")) {
			answer = null;
		} else {
			answer = switch (method) {
				case "Login" -> "<string>" + login(form.get("userName"), form.get("password")) + "</string>";
				case "GetTrackers" -> trackers(form.get("userId"));
				case "GetTrackInfo" -> trackInfo(form.get("userId"));
				case "GetTrackInfoForTracker" -> trackInfoForTracker(form.get("imei"));
				default -> null;
			};
		}
		byte[] bytes = answer == null ? new byte[0]
				: ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The id of the user with this name and password, or "0". */
	String login(String name, String password) {
		for (User user : users) {
			if (user.name().equals(name) && user.password().equals(password)) {
				return user.id();
			}
		}
		return "0";
	}

	String trackers(String userId) {
		StringBuilder xml = new StringBuilder("<GetTrackersResult>");
		for (Tracker tracker : trackers) {
			if (tracker.owner().equals(userId)) {
				xml.append("<Tracker>").append(element("Imei", tracker.imei()))
						.append(element("TrackerName", tracker.name())).append("</Tracker>");
			}
		}
		return xml.append("</GetTrackersResult>").toString();
	}

	/** Each of the user's trackers with its newest report; a tracker with none is left out. */
	String trackInfo(String userId) {
		StringBuilder xml = new StringBuilder("<GetTrackInfoResult>");
		for (Tracker tracker : trackers) {
			if (tracker.owner().equals(userId)) {
				reportsOf(tracker.imei()).stream().reduce((older, newer) -> newer)
						.ifPresent(report -> xml.append(trackInfo(report, tracker)));
			}
		}
		return xml.append("</GetTrackInfoResult>").toString();
	}

	/** Every report of one tracker, oldest first. */
	String trackInfoForTracker(String imei) {
		StringBuilder xml = new StringBuilder("<GetTrackInfoForTrackerResult>");
		for (Tracker tracker : trackers) {
			if (tracker.imei().equals(imei)) {
				reportsOf(imei).forEach(report -> xml.append(trackInfo(report, tracker)));
			}
		}
		return xml.append("</GetTrackInfoForTrackerResult>").toString();
	}

	List<Report> reportsOf(String imei) {
		return reports.stream().filter(report -> report.imei().equals(imei))
				.sorted(Comparator.comparing(Report::time)).toList();
	}

	static String trackInfo(Report report, Tracker tracker) {
		return "<TrackInfo>" + element("TrackId", String.valueOf(report.trackId()))
				+ element("Imei", report.imei()) + element("Name", tracker.name())
				+ element("Latitude", report.latitude()) + element("Longitude", report.longitude())
				+ element("Speed", report.speed()) + element("GpsTime", report.time())
				+ element("TrackTime", report.time()) + "</TrackInfo>";
	}

	static String element(String name, String text) {
		String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + escaped + "</" + name + ">";
	}
}
