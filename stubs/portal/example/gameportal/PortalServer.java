/*
 * Stand-in for the game portal server behind http://api.gameportal.example/index.php, which cannot
 * be had here: a small HTTP server on loopback. The app reaches it through the JVM's http.proxyHost
 * and http.proxyPort, so it is sent the absolute URL. For c=app&a=app_game_guide it reads the app id
 * from the JSON object in the "data" parameter and answers that app's guide catalogs from
 * stubs/portal/data/<app id>.json; an unknown app id or endpoint gets 404.
 */
package example.gameportal;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PortalServer {
	private final HttpServer server;

	public PortalServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		Map<String, String> query = new HashMap<>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		byte[] body = null;
		if ("/index.php".equals(uri.getPath()) && "app".equals(query.get("c"))
				&& "app_game_guide".equals(query.get("a"))) {
			body = readGuide(query.get("data"));
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/** The guide catalogs of the app named in the JSON data, or null when there are none. */
	private byte[] readGuide(String data) throws IOException {
		String appId;
		try {
			appId = JsonParser.parseString(data).getAsJsonObject().get("app_id").getAsString();
		} catch (RuntimeException e) {
			return null;
		}
		Path file = Paths.get("stubs/portal/data", appId + ".json");
		return appId.matches("[\\w.]+") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
	}
}
