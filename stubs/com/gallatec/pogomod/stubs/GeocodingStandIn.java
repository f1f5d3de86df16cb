// Stands in for the place-search (geocoding) service of the map dialog: answers in Nominatim's shape from a file of places.
package com.gallatec.pogomod.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeocodingStandIn {
    private final File placesFile;
    private final List<String[]> places = new ArrayList<>();
    private HttpServer server;

    /** placesFile: UTF-8 lines of name TAB lat TAB lng. */
    public GeocodingStandIn(File placesFile) {
        this.placesFile = placesFile;
    }

    public synchronized int start() {
        try {
            places.clear();
            for (String line : Files.readAllLines(placesFile.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 3) places.add(new String[]{f[0].trim(), f[1].trim(), f[2].trim()});
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/search", this::search);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void search(HttpExchange exchange) throws IOException {
        try (exchange) {
            String text = "";
            // Defaults to 5 results and puts no cap on limit, whereas Nominatim defaults to 10 and
            // caps it at 40.
            int limit = 5;
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) continue;
                    String key = pair.substring(0, eq);
                    String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    if (key.equals("q")) text = value.trim().toLowerCase(Locale.ROOT);
                    else if (key.equals("limit")) {
                        try {
                            limit = Integer.parseInt(value.trim());
                        } catch (NumberFormatException ignored) {}
                    }
                }
            }
            JSONArray results = new JSONArray();
            try {
                for (String[] p : places) {
                    if (results.length() >= limit) break;
                    // Matches a case-insensitive substring of the place name, where Nominatim
                    // geocodes the query text.
                    if (text.isEmpty() || !p[0].toLowerCase(Locale.ROOT).contains(text)) continue;
                    // Results carry only display_name, lat and lon, while Nominatim's also include
                    // fields such as place_id and boundingbox.
                    results.put(new JSONObject().put("display_name", p[0]).put("lat", p[1]).put("lon", p[2]));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] body = results.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
