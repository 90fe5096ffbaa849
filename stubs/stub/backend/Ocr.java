/*
 * Stand-in for the capture SDK's document OCR host (ind-docs.belrabex.co, readKYC and readDL), which
 * the app reaches through the base URL as AppUrls.external maps a third-party host. It reads the
 * uploaded JPEG ("image" part): its comment segment holds what the document reads (the capture
 * stand-in writes one "field: value" a line), its pixels tell a black-and-white copy. The document's
 * kind follows from the id field it shows; the image is kept and its URL handed back for the app to
 * download. An image that is no JPEG gets 422; one that shows no document gets a result without a type.
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class Ocr {

    private static final String HOST = "ind-docs.belrabex.co/";
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    private Ocr() {
    }

    /** Answers the request when its path names the OCR host; false leaves it to the other routes. */
    static boolean serve(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith(HOST)) return false;
        if (path.startsWith(HOST + "images/")) {
            byte[] image = IMAGES.get(path.substring((HOST + "images/").length()));
            send(exchange, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
            return true;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] image = part(body, String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")), "image");
        BufferedImage pixels = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        if (pixels == null) {
            send(exchange, 422, "application/json", "{\"status\":\"failure\",\"statusCode\":422,\"error\":\"Image is not a JPEG\"}".getBytes(StandardCharsets.UTF_8));
            return true;
        }
        Map<String, Object> details = new LinkedHashMap<>();
        for (String line : comment(image).split("\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) continue;
            String value = line.substring(colon + 1).trim();
            details.put(line.substring(0, colon).trim(), Map.of("value", value, "conf", value.isEmpty() ? 0 : 90));
        }
        String type = null;
        for (String[] kind : new String[][] {{"pan_no", "old_pan"}, {"dl_num", "dl_face"}, {"passport_num", "passport_front"},
                {"voterid", details.containsKey("address") ? "voterid_back" : "voterid_front_new"}, {"aadhaar", "aadhaar_front_bottom"},
                {"address", pixels.getWidth() * 2 < pixels.getHeight() * 3 ? "passport_back" : "aadhaar_back"}}) {
            if (type == null && details.containsKey(kind[0])) type = kind[1];
        }
        String id = UUID.randomUUID() + ".jpg";
        IMAGES.put(id, image);
        details.put("url", Backend.start() + HOST + "images/" + id);
        details.put("qualityCheck", Map.of("isBlackWhite", blackAndWhite(pixels) ? "yes" : "no"));
        Map<String, Object> result = new LinkedHashMap<>();
        if (type != null) result.put("type", type);
        result.put("details", details);
        Map<String, Object> answer = Map.of("status", "success", "statusCode", "200", "result", List.of(result));
        send(exchange, 200, "application/json", Backend.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The named part of a multipart/form-data body, or null. */
    private static byte[] part(byte[] body, String contentType, String name) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte
        for (String part : text.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                return part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** The text of the JPEG's comment (COM) segments before the image data, "" without one. */
    private static String comment(byte[] jpeg) {
        StringBuilder text = new StringBuilder();
        int at = 2;
        while (at + 4 <= jpeg.length && (jpeg[at] & 0xFF) == 0xFF && (jpeg[at + 1] & 0xFF) != 0xDA) {
            int length = ((jpeg[at + 2] & 0xFF) << 8) | (jpeg[at + 3] & 0xFF);
            if ((jpeg[at + 1] & 0xFF) == 0xFE) text.append(new String(jpeg, at + 4, length - 2, StandardCharsets.UTF_8)).append('\n');
            at += 2 + length;
        }
        return text.toString();
    }

    /** Whether no sampled pixel has colour (its channels within a few steps of each other). */
    private static boolean blackAndWhite(BufferedImage image) {
        for (int y = 0; y < image.getHeight(); y += 7) {
            for (int x = 0; x < image.getWidth(); x += 7) {
                int rgb = image.getRGB(x, y);
                int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, b = rgb & 0xFF;
                if (Math.max(Math.abs(r - g), Math.max(Math.abs(g - b), Math.abs(r - b))) > 8) return false;
            }
        }
        return true;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
