/*
 * Stand-in for the effects web API (the real service is not reachable from here): a small local HTTP
 * server, on 127.0.0.1 only, serving the sample data in stubs/server-data/.
 *
 * Usage
 *   java stubs/com/utils/server/EffectsServer.java [port] [dataDir]      (JDK only, no class path)
 *     port     default 8765, the port of the app's setting effects.api.url
 *              (src/main/resources/effects_api.properties); 0 picks a free port
 *     dataDir  default stubs/server-data
 *   The app reads its base URL from the system property effects.api.url, else from that resource
 *   (com.utils.ApiConfig). From a JVM test:
 *     HttpServer server = EffectsServer.start(0, new File("stubs/server-data"));
 *     System.setProperty(ApiConfig.KEY, EffectsServer.baseUrl(server));   // before the first ApiClient call
 *     ...
 *     server.stop(0);
 *
 * Routes (as EffectsApi calls them)
 *   GET /v1/cats?_s=o                       categories, sorted by "o"
 *   GET /v1/fx?_s=likes,desc[&category=X]   effects, sorted by likes descending; with category, only
 *                                           those whose catId or category is X
 *   GET /files/<path>                       previews (jpg), samples (mp4), effect zips
 *                                           (effect.mov with alpha + optional audio.mp3); with Content-Length
 *   _s is "field" or "field,asc|desc" (numbers compare as numbers). Unknown paths answer 404.
 *
 * Data: cats.json and fx.json are JSON arrays holding one object per line (the server reads its
 * sort and filter fields from each line); "{server}" in them becomes http://<Host of the request>.
 * The media were made once with ffmpeg at 160x90: lavfi color/testsrc/sine sources; effect.mov is qtrle
 * with alpha (argb), audio.mp3 libmp3lame, sample.mp4 the effect overlaid on a plain colour (libx264).
 */
package com.utils.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EffectsServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server-data");
        HttpServer server = start(port, dir);
        System.out.println("Effects server on " + baseUrl(server) + " serving " + dir.getAbsolutePath());
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) over dataDir. */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dataDir);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange, File dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.equals("/v1/cats")) {
            sendJson(exchange, list(new File(dataDir, "cats.json"), null, query.get("_s")));
        } else if (path.equals("/v1/fx")) {
            sendJson(exchange, list(new File(dataDir, "fx.json"), query.get("category"), query.get("_s")));
        } else if (path.startsWith("/files/")) {
            File root = new File(dataDir, "files").getCanonicalFile();
            File file = new File(root, path.substring("/files/".length())).getCanonicalFile();
            if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
            }
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** The objects of a one-object-per-line JSON array, filtered by category and sorted by _s. */
    static List<String> list(File json, String category, String sort) throws IOException {
        List<String> items = new ArrayList<>();
        for (String line : Files.readAllLines(json.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.startsWith("{")) continue;
            if (line.endsWith(",")) line = line.substring(0, line.length() - 1);
            if (category == null || category.equals(field(line, "catId")) || category.equals(field(line, "category"))) {
                items.add(line);
            }
        }
        if (sort != null && !sort.isEmpty()) {
            String[] parts = sort.split(",");
            Comparator<String> order = (a, b) -> compare(field(a, parts[0]), field(b, parts[0]));
            items.sort(parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? order.reversed() : order);
        }
        return items;
    }

    /** The value of a top-level string or number field of one JSON object line, or null. */
    static String field(String object, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(?:\"([^\"]*)\"|(-?[0-9.eE+]+))").matcher(object);
        if (!m.find()) return null;
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    private static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static void sendJson(HttpExchange exchange, List<String> items) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        String body = ("[" + String.join(",\n", items) + "]").replace("{server}", "http://" + host);
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String contentType(String name) {
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }
}
