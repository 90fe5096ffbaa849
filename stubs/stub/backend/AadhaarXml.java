/*
 * Stand-in for the offline Aadhaar read API (hv-aadhaar-xml.belrabex.co/v2.0/readAadhaarXml) that the
 * offline KYC SDK posts the downloaded zip to, reached as the backend's "host/path" route under app.baseUrl
 * (AppUrls.external). It reads the form the SDK sends (file, shareCode, mobileNumber, email): opens the zip's
 * paperless KYC XML, checks its enveloped XML signature against the key it carries, and checks the mobile
 * number and e-mail against the XML's hashes (SHA-256 of value + share code, hashed again as many times as
 * the reference id's fourth digit, at least once). Zips sealed with a password are not opened here.
 */
package stub.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyValue;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class AadhaarXml {

    private static final String PATH = "hv-aadhaar-xml.belrabex.co/v2.0/readAadhaarXml";

    private AadhaarXml() {
    }

    /** Answers the request when its path is the read API; false leaves it to the other routes. */
    static boolean serve(HttpExchange exchange, String path) throws Exception {
        if (!path.equals(PATH)) return false;
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, byte[]> form = form(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")), body);
        JsonObject answer = new JsonObject();
        int status;
        try {
            answer.add("result", read(form));
            answer.addProperty("status", "success");
            status = 200;
        } catch (Exception e) {
            answer.addProperty("status", "failure");
            answer.addProperty("error", String.valueOf(e.getMessage()));
            status = 400;
        }
        answer.addProperty("statusCode", status);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    /** The details of the zip's XML: who it names, and whether its signature, phone and e-mail check out. */
    private static JsonObject read(Map<String, byte[]> form) throws Exception {
        if (!form.containsKey("file") || !form.containsKey("shareCode")) throw new IllegalArgumentException("file and shareCode required");
        String shareCode = text(form, "shareCode");
        Document xml = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(form.get("file")))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".xml")) {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setNamespaceAware(true);
                    xml = factory.newDocumentBuilder().parse(new ByteArrayInputStream(zip.readAllBytes()));
                    break;
                }
            }
        }
        if (xml == null) throw new IllegalArgumentException("No Aadhaar XML in the zip");
        Element root = xml.getDocumentElement();
        Element poi = (Element) xml.getElementsByTagName("Poi").item(0);
        if (poi == null) throw new IllegalArgumentException("No Poi in the Aadhaar XML");
        String referenceId = root.getAttribute("referenceId");
        int times = referenceId.length() > 3 && Character.isDigit(referenceId.charAt(3)) ? Math.max(1, referenceId.charAt(3) - '0') : 1;
        JsonObject details = new JsonObject();
        details.addProperty("referenceId", referenceId);
        details.addProperty("name", poi.getAttribute("name"));
        details.addProperty("dob", poi.getAttribute("dob"));
        details.addProperty("gender", poi.getAttribute("gender"));
        details.addProperty("isVerifiedSignature", signed(xml) ? "yes" : "no");
        details.addProperty("isVerifiedPhone", yes(hash(text(form, "mobileNumber") + shareCode, times).equalsIgnoreCase(poi.getAttribute("m"))));
        details.addProperty("isVerifiedEmail", yes(hash(text(form, "email") + shareCode, times).equalsIgnoreCase(poi.getAttribute("e"))));
        JsonObject result = new JsonObject();
        result.add("details", details);
        return result;
    }

    /** Whether the document's enveloped signature holds, under the public key in its KeyInfo. */
    private static boolean signed(Document xml) {
        NodeList signatures = xml.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
        if (signatures.getLength() == 0) return false;
        try {
            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            XMLSignature signature = factory.unmarshalXMLSignature(new DOMStructure(signatures.item(0)));
            KeyValue key = (KeyValue) signature.getKeyInfo().getContent().get(0);
            return signature.validate(new DOMValidateContext(key.getPublicKey(), signatures.item(0)));
        } catch (Exception e) {
            return false;
        }
    }

    private static String hash(String value, int times) throws Exception {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        String hex = "";
        for (int i = 0; i < times; i++) {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) out.append(String.format("%02x", b));
            hex = out.toString();
            data = hex.getBytes(StandardCharsets.UTF_8);
        }
        return hex;
    }

    private static String yes(boolean verified) {
        return verified ? "yes" : "no";
    }

    private static String text(Map<String, byte[]> form, String name) {
        return form.containsKey(name) ? new String(form.get(name), StandardCharsets.UTF_8) : "";
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> form(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headersEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
