/*
 * Stand-in for the AWS hosts the app uploads through (app/util/S3Uploader): Cognito identity
 * (GetId, GetCredentialsForIdentity) hands out an identity and throwaway credentials for the pool
 * asked, and S3 keeps each object PUT (path-style, "bucket/key") so a test can read it back with
 * S3.object. The app reaches them as the backend's "host/..." routes, the way AppUrls.external
 * maps a third-party host under app.baseUrl.
 */
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class S3 {

    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private S3() {
    }

    /** The objects stored so far, by "bucket/key". */
    public static Map<String, byte[]> objects() {
        return OBJECTS;
    }

    /** Answers the request when its path names an AWS host; false leaves it to the other routes. */
    static boolean serve(HttpExchange exchange, String path) throws Exception {
        if (!path.startsWith("cognito-identity.") && !path.startsWith("s3.")) return false;
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (path.startsWith("cognito-identity.")) {
            identity(exchange, body);
            return true;
        }
        String object = URLDecoder.decode(path.substring(path.indexOf('/') + 1), StandardCharsets.UTF_8);
        if (!"PUT".equals(exchange.getRequestMethod()) || object.indexOf('/') <= 0) {
            send(exchange, 405, "application/xml", "<Error><Code>MethodNotAllowed</Code></Error>");
            return true;
        }
        String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        byte[] data = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
        OBJECTS.put(object, data);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) md5.append(String.format("%02x", b));
        exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        send(exchange, 200, "application/xml", "");
        return true;
    }

    /** GetId gives a new identity in the pool's region; GetCredentialsForIdentity gives it keys for an hour. */
    private static void identity(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject answer = new JsonObject();
        if (target.endsWith(".GetId") && request.has("IdentityPoolId") && request.get("IdentityPoolId").getAsString().contains(":")) {
            answer.addProperty("IdentityId", request.get("IdentityPoolId").getAsString().split(":")[0] + ":" + UUID.randomUUID());
        } else if (target.endsWith(".GetCredentialsForIdentity") && request.has("IdentityId")) {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            answer.add("IdentityId", request.get("IdentityId"));
            answer.add("Credentials", credentials);
        } else {
            answer.addProperty("__type", "ResourceNotFoundException");
            answer.addProperty("message", "Identity pool not found");
            send(exchange, 400, "application/x-amz-json-1.1", answer.toString());
            return;
        }
        send(exchange, 200, "application/x-amz-json-1.1", answer.toString());
    }

    /** The data of an aws-chunked body: "size-in-hex;chunk-signature=...\r\n" data "\r\n", to a 0 chunk. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int eol = at;
            while (body[eol] != '\r') eol++;
            String header = new String(body, at, eol - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
