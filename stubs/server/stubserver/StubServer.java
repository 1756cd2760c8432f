// Stub server, for the tests and the start only: answers over HTTPS on 127.0.0.1:443 for the two
// services the app calls, the ad settings service and the Dailymotion API, from the data in
// stubs/data. The JVM reaches it through the hosts file and trust store that stubs/setup.sh makes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    private static HttpsServer server;

    private final JsonObject adSettings;
    private final JsonArray videos;
    private final byte[] thumbnail;

    private StubServer(Path data) throws IOException {
        adSettings = read(data.resolve("ad_settings.json")).getAsJsonObject();
        videos = read(data.resolve("videos.json")).getAsJsonArray();
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x546E7A));
        graphics.fillRect(0, 0, 320, 180);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        thumbnail = png.toByteArray();
    }

    /** Starts the server once for this JVM. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, before Robolectric puts Conscrypt first among the
        // security providers: they cannot be built through it.
        tls.createSSLEngine();

        StubServer stub = new StubServer(Paths.get(System.getProperty("stub.data")));
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/manage/adserviceapi.php", stub::adSettings);
        server.createContext("/videos", stub::videoList);
        server.createContext("/video/", stub::video);
        server.createContext("/thumbnail/", stub::thumbnail);
        server.start();
    }

    /** POST packagename=…: that package's settings, or success 0 for a package it has none for. */
    private void adSettings(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement settings = adSettings.get(params(body).get("packagename"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", settings == null ? 0 : 1);
        if (settings != null) {
            JsonArray data = new JsonArray();
            data.add(settings);
            answer.add("data", data);
        }
        send(exchange, 200, answer);
    }

    /** GET /videos?page&limit[&channel][&language]: one page of the videos that match. */
    private void videoList(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        // Any limit is served here, with no upper bound, unlike the Dailymotion API, which refuses
        // a limit above 100.
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        JsonArray matching = new JsonArray();
        for (JsonElement element : videos) {
            JsonObject video = element.getAsJsonObject();
            // Only channel and language narrow the list here; any other query key is ignored, such
            // as the search and sort filters the Dailymotion API accepts.
            if (matches(video, query, "channel") && matches(video, query, "language")) {
                JsonObject item = new JsonObject();
                item.add("id", video.get("id"));
                item.add("title", video.get("title"));
                item.add("channel", video.get("channel"));
                matching.add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(page * limit, matching.size()); i++) {
            list.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("limit", limit);
        answer.addProperty("has_more", page * limit < matching.size());
        answer.add("list", list);
        send(exchange, 200, answer);
    }

    /** GET /video/<id>?fields=a,b: those fields of that video; 404 for an unknown id. */
    private void video(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/video/".length());
        for (JsonElement element : videos) {
            JsonObject video = element.getAsJsonObject();
            if (video.get("id").getAsString().equals(id)) {
                String fields = params(exchange.getRequestURI().getRawQuery()).getOrDefault("fields", "id,title");
                JsonObject answer = new JsonObject();
                for (String field : fields.split(",")) {
                    if (video.has(field)) {
                        answer.add(field, video.get(field));
                    }
                }
                send(exchange, 200, answer);
                return;
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("error", "no video " + id);
        send(exchange, 404, error);
    }

    /** Any thumbnail: a plain placeholder picture. */
    private void thumbnail(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, thumbnail.length);
        exchange.getResponseBody().write(thumbnail);
        exchange.close();
    }

    private static boolean matches(JsonObject video, Map<String, String> query, String key) {
        return !query.containsKey(key) || video.get(key).getAsString().equals(query.get(key));
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return new Gson().fromJson(reader, JsonElement.class);
        }
    }
}
