/*
 * Stand-in for the app's servers: a small HTTP server on 127.0.0.1 that opens each request the
 * way the app seals it (the NK scheme for GET_PUBLIC_CERTIFICATE, a per-call key sent RSA-wrapped
 * in the uuid header for the rest), hands the request data to the handler registered for the
 * endpoint's path (app/util/ApiEndpoint.kt), and seals the handler's answer as the app opens it.
 * Plain routes (the city/state lookup and the third-party hosts the app reaches through the same
 * base URL, "host/path") answer unsealed JSON. Handlers live beside this file, one per feature
 * (Startup, Login, ...), and keep their state per customer in memory (Customers).
 * A maintenance window (maintenance(true)) answers every request 503 until it ends; an outage of one
 * endpoint at the gateway (outage(path, body)) answers its requests 503 with the gateway's own body.
 *
 * Start: Backend.start() returns the base URL for the app's setting app.baseUrl;
 * java stub.backend.Backend [port] does the same from the command line.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {

    /** The sealed endpoints: request data in, the answer's status and body out. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** The plain routes: what follows the route's prefix (a pincode, an IFSC code) and the query. */
    public interface PlainHandler {
        Object handle(String value, Map<String, String> query) throws Exception;
    }

    static final String CERTIFICATE_PATH = "customeronboarding/getcertificate";
    static final Gson GSON = new Gson();

    private static Backend running;

    final Keys keys = new Keys();
    final Customers customers = new Customers();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, PlainHandler> plainRoutes = new ConcurrentHashMap<>();
    private final Map<String, Handler> oldRoutes = new ConcurrentHashMap<>();
    private HttpServer server;
    private String baseUrl;
    private volatile boolean maintenance;
    private final Map<String, String> outages = new ConcurrentHashMap<>();

    /** Starts or ends a maintenance window: while it lasts every request is answered 503 (service unavailable). */
    public static void maintenance(boolean on) {
        get().maintenance = on;
    }

    /** Starts or ends (body null) an outage of one endpoint: the gateway answers it 503 with [body], not the servers' error form. */
    public static void outage(String path, String body) {
        if (body == null) get().outages.remove(path); else get().outages.put(path, body);
    }

    /** Starts the server once per process (on a free port) and returns its base URL. */
    public static synchronized String start() {
        if (running == null) running = new Backend().listen(0);
        return running.baseUrl;
    }

    /** The server start() started. */
    public static synchronized Backend get() {
        start();
        return running;
    }

    public static void main(String[] args) {
        running = new Backend().listen(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + running.baseUrl + " (run the app with -Dapp.baseUrl=" + running.baseUrl + ")");
    }

    private Backend() {
        Startup.install(this);
        Login.install(this);
        OldScreens.install(this);
        Income.install(this);
        Rewards.install(this);
        Documents.install(this);
        DataLake.install(this);
        SdkClientConfig.install(this);
        CreditCard.install(this);
        Journey.install(this);
        Profile.install(this);
        LimitEnhance.install(this);
        Referral.install(this);
        GiftVouchers.install(this);
        AutoDebit.install(this); ExitSurvey.install(this); Nps.install(this); Kyc.install(this);
        Dashboard.install(this);
        Session.install(this);
        Cash.install(this);
        Checkout.install(this);
        Statement.install(this);
        Repay.install(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * The older screens' routes: their request bus sends the request model as plain JSON (no uuid
     * header) and reads the answer's body as its response model, under the answer's HTTP status.
     */
    public void old(String path, Handler handler) {
        oldRoutes.put(path, handler);
    }

    public void plain(String prefix, PlainHandler handler) {
        plainRoutes.put(prefix, handler);
    }

    public String baseUrl() {
        return baseUrl;
    }

    private Backend listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if (maintenance) {
                send(exchange, 503, "{\"message\":\"under maintenance\",\"statusMsg\":\"Under maintenance\","
                        + "\"statusDes\":\"We are improving our services. Please try again after some time.\"}");
                return;
            }
            String path = exchange.getRequestURI().getRawPath().substring(1);
            if (outages.containsKey(path)) {
                send(exchange, 503, outages.get(path));
                return;
            }
            if (S3.serve(exchange, path)) return;
            if (AadhaarXml.serve(exchange, path)) return;
            if (Ocr.serve(exchange, path)) return;
            Handler old = oldRoutes.get(path);
            if (old != null && exchange.getRequestHeaders().getFirst("uuid") == null) {
                JsonObject data;
                try (InputStream in = exchange.getRequestBody()) {
                    data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
                Reply reply = old.handle(new Call(this, path, data, exchange.getRequestHeaders().getFirst("Authorization")));
                if (reply.body instanceof String) { // a web page the screen shows
                    send(exchange, reply.statusCode, (String) reply.body);
                    return;
                }
                JsonObject answer = reply.body != null ? GSON.toJsonTree(reply.body).getAsJsonObject() : new JsonObject();
                if (!answer.has("statusCode")) answer.addProperty("statusCode", reply.statusCode);
                if (!answer.has("message")) answer.addProperty("message", reply.body != null ? reply.statusMsg : reply.statusDes);
                send(exchange, reply.statusCode >= 100 && reply.statusCode <= 999 ? reply.statusCode : 200, GSON.toJson(answer));
                return;
            }
            Handler handler = routes.get(path);
            if (handler != null) {
                sealed(exchange, path, handler);
                return;
            }
            String prefix = null;
            for (String candidate : plainRoutes.keySet()) {
                if (path.startsWith(candidate) && (prefix == null || candidate.length() > prefix.length())) prefix = candidate;
            }
            if (prefix == null) {
                send(exchange, 404, "{\"message\":\"no such endpoint\"}");
                return;
            }
            String value = URLDecoder.decode(path.substring(prefix.length()).replaceFirst("^/", ""), StandardCharsets.UTF_8);
            send(exchange, 200, GSON.toJson(plainRoutes.get(prefix).handle(value, query(exchange.getRequestURI().getRawQuery()))));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 503, "{\"statusMsg\":\"Stand-in error\",\"statusDes\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            exchange.close();
        }
    }

    private void sealed(HttpExchange exchange, String path, Handler handler) throws Exception {
        JsonObject body;
        String key = null;
        JsonObject data;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String sealedData = body.get("data").getAsString();
            if (CERTIFICATE_PATH.equals(path)) {
                data = JsonParser.parseString(Keys.openNk(sealedData)).getAsJsonObject();
            } else {
                key = keys.openKey(exchange.getRequestHeaders().getFirst("uuid"));
                data = JsonParser.parseString(Keys.openData(sealedData, key)).getAsJsonObject();
            }
        } catch (Exception e) {
            send(exchange, 400, "{\"message\":\"request not sealed as expected\"}");
            return;
        }
        Reply reply = handler.handle(new Call(this, path, data, exchange.getRequestHeaders().getFirst("Authorization")));
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", reply.statusCode);
        answer.addProperty("statusMsg", reply.statusMsg);
        answer.addProperty("statusDes", reply.statusDes);
        if (reply.body != null) answer.add("body", GSON.toJsonTree(reply.body));
        if (reply.flat) GSON.toJsonTree(reply.body).getAsJsonObject().entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        String json = GSON.toJson(answer);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("response", key == null ? Keys.sealNk(json) : Keys.sealData(json, key));
        send(exchange, 200, GSON.toJson(envelope));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One opened request: its data, and the customer its Authorization token belongs to. */
    public static final class Call {
        public final Backend backend;
        public final String path;
        public final JsonObject data;
        public final String token;

        Call(Backend backend, String path, JsonObject data, String token) {
            this.backend = backend;
            this.path = path;
            this.data = data;
            this.token = token;
        }

        public String text(String field) {
            JsonElement value = data.get(field);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        /** The signed-in customer, or null when the token is missing or unknown. */
        public Customers.Customer customer() {
            return backend.customers.byToken(token);
        }
    }

    /** The decrypted answer: BaseResponseNew {statusCode, statusMsg, statusDes, body}. */
    public static final class Reply {
        final int statusCode;
        final String statusMsg;
        final String statusDes;
        final Object body;
        /** The app opens some answers as the body's own type: the body's fields stand at the top as well. */
        boolean flat;

        private Reply(int statusCode, String statusMsg, String statusDes, Object body) {
            this.statusCode = statusCode;
            this.statusMsg = statusMsg;
            this.statusDes = statusDes;
            this.body = body;
        }

        public static Reply ok(Object body) {
            return new Reply(200, "Success", "", body);
        }

        public static Reply flat(Object body) {
            Reply reply = ok(body);
            reply.flat = true;
            return reply;
        }

        public static Reply status(int statusCode, String statusMsg, String statusDes) {
            return new Reply(statusCode, statusMsg, statusDes, null);
        }

        /** A body under another success status (an older screen reads 201 Created as its success). */
        public static Reply of(int statusCode, Object body) {
            return new Reply(statusCode, "", "", body);
        }

        /** A refusal whose body carries what the app reads with it (e.g. a block message). */
        public static Reply status(int statusCode, String statusMsg, String statusDes, Object body) {
            return new Reply(statusCode, statusMsg, statusDes, body);
        }
    }
}
