/*
 * Stand-in backend: auto-debit (NACH) for the signed-in customer. The NACH status offers the
 * online mandate methods and the offline form (both modes); mailing the form records it (with whether the
 * customer already downloaded it) and moves the status on; an uploaded form is kept by its uuid.
 * Online mandates: an e-mandate order for the customer's bank account on file, or a UPI autopay order
 * for a UPI ID whose handle names its app; the order is kept, and only Razorpay (its own stand-in)
 * says whether the mandate was then made.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AutoDebit {

    private AutoDebit() {
    }

    /** What the handlers keep for the customer of this mobile number (as the servers' records show it). */
    public static Map<String, Object> customerData(String mobile) {
        return Backend.get().customers.byMobile(mobile).data;
    }

    static void install(Backend backend) {
        consentLetters(backend);
        backend.route("customerkyc/getnachstatus", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            return Backend.Reply.ok(status(customer));
        });
        backend.route("customerkyc/sendautopaymentemail", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            customer.data.put("nachStatus", "FORM_SENT");
            customer.data.put("nachMailed", Boolean.parseBoolean(call.text("alreadyDownloadedNach")) ? "DOWNLOADED" : "MAILED");
            Map<String, Object> mail = new HashMap<>();
            mail.put("imagePath", call.backend.baseUrl() + "nach/" + customer.customerRefNum + ".pdf");
            Map<String, Object> body = new HashMap<>();
            body.put("autopaymentResponse", mail);
            return Backend.Reply.ok(body);
        });
        backend.route("razorpay_service/payment_service", AutoDebit::mandateOrder);
        backend.route("razorpay_service/upi_service", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            com.google.gson.JsonObject request = call.data.getAsJsonObject("upiRequest");
            String upiId = request == null || !request.has("upiId") ? "" : request.get("upiId").getAsString();
            String app = UPI_APPS.get(upiId.substring(upiId.indexOf('@') + 1));
            if (!upiId.matches("[A-Za-z0-9._-]{2,256}@[A-Za-z0-9]+") || app == null) {
                return Backend.Reply.status(4003, "Invalid UPI ID", "Enter a UPI ID with one of the handles shown.");
            }
            customer.data.put("nachUpiId", upiId);
            return Backend.Reply.ok(order(customer, "upi", app));
        });
        backend.route("customerkyc/uploadautopaymentnach", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            String uuid = call.text("docPath");
            if (uuid == null || uuid.isEmpty()) return Backend.Reply.status(4001, "Upload failed", "No NACH form was attached.");
            customer.data.put("nachUpload", uuid);
            customer.data.put("nachStatus", "UNDER_REVIEW");
            return Backend.Reply.ok(status(customer));
        });
    }

    /** A mandate order (net banking, debit card or Aadhaar) on the bank account on file; Repay hands these on. */
    static Backend.Reply mandateOrder(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return signedOut();
        com.google.gson.JsonObject request = call.data.getAsJsonObject("repaymentRequest");
        String authType = request == null || !request.has("auth_type") ? null : request.get("auth_type").getAsString();
        if (authType == null || !List.of("netbanking", "debitcard", "aadhaar").contains(authType)) {
            return Backend.Reply.status(4001, "Mode not available", "Choose net banking, debit card or Aadhaar.");
        }
        Map<String, Object> bank = bankOnFile(customer);
        if (!bank.get("bankAccountNo").equals(request.has("account_number") ? request.get("account_number").getAsString() : null)) {
            return Backend.Reply.status(4002, "Bank account mismatch", "Auto-debit can be set up only on your verified bank account.");
        }
        return Backend.Reply.ok(order(customer, authType, null));
    }

    /** Checkout consent letters: one per order to sign (a given order's, or all the customer's pending ones), then its signed copy. */
    private static void consentLetters(Backend backend) {
        backend.route("app-es-checkout/downloadPendingConsentLetters", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            String order = call.text("orderId");
            List<Map<String, Object>> letters = new ArrayList<>();
            for (String id : order != null && !order.isEmpty() ? List.of(order) : pendingOrders(customer)) {
                if (customer.data.containsKey("consentLetter." + id)) continue;
                Map<String, Object> letter = new HashMap<>();
                letter.put("fileName", "ConsentLetter_" + id + ".pdf");
                letter.put("consentLetterUrl", call.backend.baseUrl() + "consent/" + customer.customerRefNum + "/" + id + ".pdf");
                letters.add(letter);
            }
            if (order != null && !order.isEmpty()) customer.data.put("consentOrder", order);
            Map<String, Object> body = new HashMap<>();
            body.put("consentLetterDetails", letters);
            body.put("note", letters.isEmpty() ? "No consent letter is pending." : "Sign each letter and upload a photo of it.");
            return Backend.Reply.ok(body);
        });
        backend.route("app-es-checkout/saveConsentLetter", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            String path = call.text("docPath");
            if (path == null || path.isEmpty()) return Backend.Reply.status(4001, "Upload failed", "No signed letter was attached.");
            customer.data.put("consentLetter." + customer.data.getOrDefault("consentOrder", call.text("orderLogId")), path);
            return Backend.Reply.ok(status(customer));
        });
    }

    /** The UPI apps by the handle of the UPI IDs they issue. */
    private static final Map<String, String> UPI_APPS = Map.of("okaxis", "Google Pay", "ybl", "PhonePe");

    /** A mandate order (PaymentServiceBody.nach_order), kept as the customer's pending mandate. */
    private static Map<String, Object> order(Customers.Customer customer, String authType, String upiApp) {
        String orderId = "order_" + Keys.randomDigits(10);
        customer.data.put("nachOrder", orderId);
        customer.data.put("nachAuthType", authType);
        Map<String, Object> order = new HashMap<>();
        order.put("nachOrderId", orderId);
        order.put("nachCustomerId", "cust_" + customer.customerId);
        order.put("name", "Customer " + customer.customerRefNum);
        order.put("mobileNumber", customer.mobileNumber);
        if (upiApp != null) order.put("upiApp", upiApp);
        Map<String, Object> body = new HashMap<>();
        body.put("nach_order", order);
        return body;
    }

    /** The customer's bank account the mandate is set on: the one given in KYC, else the one of the loan on file. */
    private static Map<String, Object> bankOnFile(Customers.Customer customer) {
        Map<String, Object> bank = new HashMap<>();
        bank.put("bankAccountNo", customer.data.getOrDefault("kyc.accountNumber", "50100" + customer.customerId));
        bank.put("bankIfscCode", customer.data.getOrDefault("kyc.ifsc", "HDFC0000240"));
        bank.put("bankName", "HDFC Bank");
        bank.put("account_type", "savings");
        bank.put("nachAmount", 25000.0);
        bank.put("name", "Customer " + customer.customerRefNum);
        return bank;
    }

    @SuppressWarnings("unchecked")
    private static List<String> pendingOrders(Customers.Customer customer) {
        return (List<String>) customer.data.getOrDefault("checkoutOrders", List.of());
    }

    /** What the customer's NACH status answer holds. */
    private static Map<String, Object> status(Customers.Customer customer) {
        Map<String, Object> response = new HashMap<>();
        String state = (String) customer.data.getOrDefault("nachStatus", "NOT_INITIATED");
        response.put("currentNachStatus", state);
        response.put("customerId", customer.customerId);
        response.put("name", "Customer " + customer.customerRefNum);
        response.put("preferredMode", "BOTH");
        response.put("key_id", "rzp_stand_in");
        response.put("PendingNachObject", bankOnFile(customer));
        response.put("bank_code", "HDFC");
        List<Map<String, Object>> methods = new ArrayList<>();
        for (String type : new String[] {"NETBANKING", "DEBITCARD", "AADHAAR", "UPI"}) {
            Map<String, Object> method = new HashMap<>();
            method.put("type", type);
            method.put("isRecommended", type.equals("NETBANKING"));
            methods.add(method);
        }
        response.put("onlineMethods", methods);
        response.put("upiHandles", List.of("@okaxis", "@ybl"));
        response.put("additionalDocuments", new ArrayList<>());
        response.put("isConsentLetterRequired", false);
        Map<String, Object> body = new HashMap<>();
        body.put("autopaymentResponse", response);
        return body;
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
    }
}
