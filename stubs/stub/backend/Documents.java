/*
 * Stand-in backend: the additional documents underwriting or the loan officer asks for
 * (customerJourney/additionaldocuments) and the documents the app sends
 * (customerkyc/savedocumentdetails). Each journey asks for its own documents; one the customer
 * has sent is listed as DONE (the work e-mail once its OTP was verified), the others as PENDING. A PAN number must have the AAAAA9999A form.
 */
package stub.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Documents {

    private Documents() {
    }

    /** Per journey: document type, header, CTA. */
    private static final Map<String, String[][]> ASKED = new HashMap<>();

    static {
        ASKED.put("SUSPEND", new String[][] {
            {"PAN_NUMBER", "PAN number", "Enter PAN number"},
            {"PASSWORD_BANK_STATEMENT", "Bank statement password", "Enter password"}});
        ASKED.put("FIRST_JOBBER", new String[][] {
            {"WORK_EMAIL", "Work e-mail", "Verify work e-mail"},
            {"OFFER_LETTER", "Offer letter", "Upload offer letter"}});
        ASKED.put("LO_HOLD", new String[][] {
            {"SELFIE", "Selfie", "Take a selfie"},
            {"PAN_DOC", "PAN card", "Upload PAN card"}});
        ASKED.put("FAILED_ITR", new String[][] {{"FAILED_ITR", "Income tax return", "Share ITR"}});
        ASKED.put("FAILED_BANK_STATEMENT", new String[][] {{"FAILED_BANK_STATEMENT", "Bank statement", "Share bank statement"}});
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> sent(Customers.Customer customer) {
        return (Map<String, String>) customer.data.computeIfAbsent("documents.sent", k -> new ConcurrentHashMap<String, String>());
    }

    static void install(Backend backend) {
        backend.route("customerJourney/additionaldocuments", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Journey.signedOut();
            String[][] asked = ASKED.get(String.valueOf(call.text("journeyType")));
            if (asked == null) return Backend.Reply.status(1001, "Nothing pending", "No documents are needed for this journey.");
            List<Map<String, Object>> documents = new ArrayList<>();
            for (String[] document : asked) {
                Map<String, Object> item = new HashMap<>();
                item.put("documentType", document[0]);
                item.put("header", document[1]);
                item.put("subText", "");
                item.put("cta", document[2]);
                boolean done = sent(customer).containsKey(document[0])
                        || "WORK_EMAIL".equals(document[0]) && customer.data.containsKey("otp.verified.OTP_FIRST_JOBBER");
                item.put("documentStage", done ? "DONE" : "PENDING");
                documents.add(item);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("additionalDocuments", documents);
            return Backend.Reply.ok(body);
        });
    }

    /** customerkyc/savedocumentdetails for a document asked by underwriting or the loan officer (Kyc's handler hands it on). */
    static Backend.Reply save(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return Journey.signedOut();
        JsonObject hold = call.data.has("suspendAndHoldData") ? call.data.getAsJsonObject("suspendAndHoldData") : new JsonObject();
        String type = hold.has("documentType") ? hold.get("documentType").getAsString() : "";
        String number = call.text("idNumber");
        if (type.isEmpty()) return Backend.Reply.status(1002, "Document missing", "Please choose the document to send.");
        if ("PAN_NUMBER".equals(type) && (number == null || !number.matches("[A-Z]{5}[0-9]{4}[A-Z]"))) {
            return Backend.Reply.status(1001, "Invalid PAN", "Please enter a valid PAN.");
        }
        sent(customer).put(type, number != null ? number : String.valueOf(call.data.get("filePath")));
        return Backend.Reply.ok("saved");
    }

    /** What the customer with this mobile number sent for a document type, or null. */
    public static String sent(String mobileNumber, String type) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobileNumber);
        return customer == null ? null : sent(customer).get(type);
    }
}
