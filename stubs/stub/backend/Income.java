/*
 * Stand-in backend: income proof for the loan application (customerkyc/perfios). Starting an
 * online transaction (ITR_ONLINE_TXN, BS_ONLINE_TXN, ...) opens one for the customer and answers
 * the page the app shows (the stand-in's own address) with the transaction id and a resume token;
 * verifying (ITR_VERIFY_TXN, ...) the customer's open transaction (its id, or the resume token
 * that carries it) marks its proof verified, another id is refused. getprefferedoptionofbank
 * offers a bank's ways to share the statement: online (net banking) or a PDF. A PDF statement
 * (SAVE_BANK_STATEMENT with its bank) is saved when each file named is a PDF the app put in the "esdoc" bucket
 * (S3); BS_VERIFY_TXN then verifies the saved statement (BRE_SUCCESS).
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Income {

    private Income() {
    }

    private static Map<String, Object> mode(String type, boolean recommended) {
        Map<String, Object> mode = new HashMap<>();
        mode.put("type", type);
        mode.put("isRecommended", recommended);
        mode.put("isSelected", false);
        return mode;
    }

    static void install(Backend backend) {
        backend.route("customerkyc/getprefferedoptionofbank", call -> {
            if (call.customer() == null) return Journey.signedOut();
            if (!call.data.has("bankId") || call.data.get("bankId").isJsonNull()) {
                return Backend.Reply.status(1002, "Bank missing", "Please choose your bank.");
            }
            Map<String, Object> details = new HashMap<>();
            details.put("prefferedMode", java.util.Arrays.asList(mode("ONLINE", true), mode("OFFLINE", false)));
            details.put("onlineMethod", java.util.Collections.singletonList(mode("NETBANKING", true)));
            Map<String, Object> body = new HashMap<>();
            body.put("bankInfoDetails", details);
            return Backend.Reply.ok(body);
        });
        backend.route("customerkyc/perfios", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Journey.signedOut();
            String type = String.valueOf(call.text("requestType"));
            Map<String, Object> body = new HashMap<>();
            body.put("acknowledgementScreenType", "SCREEN_SUCCESS");
            if (type.endsWith("_ONLINE_TXN")) {
                String txnId = "TXN" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                customer.data.put("income.txn", txnId);
                customer.data.put("income.txnType", type);
                body.put("txnId", txnId);
                body.put("resumeToken", customer.customerId + "-" + txnId);
                customer.data.put("income.token", customer.customerId + "-" + txnId);
                body.put("conversionUrl", backend.baseUrl() + "perfios/" + type.toLowerCase() + "?txnId=" + txnId);
                body.put("nextCtaText", "Continue");
                return Backend.Reply.ok(body);
            }
            if (type.equals("BS_VERIFY_TXN") && customer.data.containsKey("income.statement")) {
                customer.data.put("income.verified.BS_STATEMENT", customer.data.get("income.statement"));
                body.put("acknowledgementScreenType", "BRE_SUCCESS");
                body.put("currentBlock", "KYC");
                return Backend.Reply.ok(body);
            }
            Object open = customer.data.get("income.txn");
            String given = call.text("esTransactionId");
            if (open == null || given == null || !given.contains(open.toString())) {
                return Backend.Reply.status(1001, "Verification failed", "We could not find this transaction.");
            }
            customer.data.put("income.verified." + customer.data.get("income.txnType"), open);
            body.put("resumeToken", customer.customerId + "-" + open);
            body.put("currentBlock", "KYC");
            return Backend.Reply.ok(body);
        });
    }

    /** customerkyc/savedocumentdetails for the bank statement step's SAVE_BANK_STATEMENT, which names its bank (Kyc's handler hands it on). */
    static Backend.Reply saveStatement(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return Journey.signedOut();
        com.google.gson.JsonArray files = call.data.has("filePath") ? call.data.getAsJsonArray("filePath") : new com.google.gson.JsonArray();
        if (files.isEmpty()) return Backend.Reply.status(4001, "Upload failed", "No statement was attached.");
        for (com.google.gson.JsonElement file : files) {
            byte[] pdf = S3.objects().get("esdoc/" + file.getAsString());
            if (pdf == null || !new String(pdf, java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF-")) {
                return Backend.Reply.status(4001, "Upload failed", "We could not read your statement. Upload its PDF again.");
            }
        }
        customer.data.put("income.statement", files.toString());
        Map<String, Object> body = new HashMap<>();
        body.put("acknowledgementScreenType", "SCREEN_SUCCESS");
        return Backend.Reply.ok(body);
    }

    /** The resume token of the customer's open transaction, or null. */
    public static String resumeToken(String mobileNumber) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobileNumber);
        return customer == null ? null : (String) customer.data.get("income.token");
    }

    /** The transaction the customer with this mobile number has open, or null. */
    public static String openTransaction(String mobileNumber) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobileNumber);
        return customer == null ? null : (String) customer.data.get("income.txn");
    }

    /** Whether the customer's online proof of this kind (e.g. ITR_ONLINE_TXN) was verified. */
    public static boolean verified(String mobileNumber, String type) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobileNumber);
        return customer != null && customer.data.containsKey("income.verified." + type);
    }
}
