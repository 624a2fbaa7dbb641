// Stand-in for the app's backend (the MGEN API server, which can't be had here): a small HTTP server
// on this machine, at the port of api_url in firebase-remote-config.properties. It serves the app's
// API paths under that base URL, decrypts the "Data" field with the app's payload cipher and key,
// and answers from an in-memory store seeded from seed.json (stubs/server/resources).
// OTP messages, which stand for SMS, are printed to its log.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class Backend {

    static final Logger LOG = Logger.getLogger("standin.backend");
    static final Gson GSON = new Gson();

    /** One endpoint: computes the answer to a request from the store. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static Backend running;

    public final Store store;
    /** The app's settings (firebase-remote-config.properties) the backend runs with. */
    final Properties settings;
    public final PayloadCipher cipher;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final String basePath;

    private Backend(Properties settings) throws IOException {
        this.settings = settings;
        URI api = URI.create(settings.getProperty("api_url"));
        basePath = api.getPath();
        cipher = new PayloadCipher(settings.getProperty("encryption_key"), settings.getProperty("encryption_iv"));
        store = Store.seeded();
        server = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
        server.createContext("/", this::serve);
        Endpoints.register(this);
    }

    /** Starts the backend once per process (the app's settings name one port). */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            Properties settings = new Properties();
            try (InputStream in = Backend.class.getResourceAsStream("/firebase-remote-config.properties")) {
                settings.load(in);
            }
            running = new Backend(settings);
            running.server.start();
        }
        return running;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(basePath) ? path.substring(basePath.length()) : path;
        Handler handler = routes.get(name);
        int status = 200;
        String body;
        try {
            if (handler == null) {
                status = 404;
                body = "{}";
            } else {
                Request request = new Request(this, name, exchange);
                Object answer = handler.handle(request);
                body = answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer);
            }
        } catch (Exception e) {
            LOG.warning(name + " failed: " + e);
            status = 500;
            body = "{}";
        }
        LOG.info(exchange.getRequestMethod() + " " + name + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer form of the encrypted endpoints: Data holds the encrypted JSON of the payload. */
    public JsonObject data(Object payload) {
        JsonObject reply = reply(true, 0, "");
        reply.addProperty("Data", payload == null ? "" : cipher.encrypt(GSON.toJson(payload)));
        return reply;
    }

    /** A field of a row or request as text, "" when it is missing or null. */
    static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static final int PAGE_SIZE = 10;

    static List<JsonObject> rows(Backend b, String table) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (b.store) {
            for (JsonElement row : b.store.table(table)) {
                rows.add(row.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    /** Page pageNo (from 1; a missing or bad number is page 1) of PAGE_SIZE rows. */
    static List<JsonObject> page(List<JsonObject> rows, String pageNo) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(orEmpty(pageNo)));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** The plain answer form of a list: Data holds the rows. */
    static JsonObject list(List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", data);
        return reply;
    }

    static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static JsonObject reply(boolean success, int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Data", "");
        reply.addProperty("IsSuccess", success);
        reply.addProperty("ErrCode", code);
        reply.addProperty("ErrMsg", message);
        return reply;
    }

    /** One request: its query, form fields, JSON body, and the decrypted "Data" field. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final JsonElement json;
        private final Backend backend;

        Request(Backend backend, String path, HttpExchange exchange) throws IOException {
            this.backend = backend;
            this.path = path;
            parse(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonElement parsed = null;
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            } else if (!body.isEmpty()) {
                try {
                    parsed = new JsonParser().parse(body);
                } catch (RuntimeException e) {
                    parse(body);
                }
            }
            json = parsed;
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The decrypted JSON object of the "Data" field. */
        public JsonObject data() {
            return new JsonParser().parse(backend.cipher.decrypt(params.get("Data"))).getAsJsonObject();
        }
    }
}
