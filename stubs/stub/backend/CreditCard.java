/*
 * Stand-in backend: the credit card's onboarding service (cc-onboarding-live). Each customer's card
 * journey is kept in memory: a new customer waits for the card's launch (WAITLIST), asking to be
 * told of it moves them to NOTIFICATION_ENABLED. The status call answers the journey with the
 * pitch texts the marketing screen shows. The card account's service (cc-lcm-live) opens the inner
 * request with the key the app wraps for the certificate getkey hands out, echoes its requestUUID
 * and seals the answer under that key; its sign-in OTP is drawn and kept per customer.
 */
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CreditCard {

    static final String JOURNEY = "cc.journey";
    private static final Map<String, String> cardOtps = new ConcurrentHashMap<>();

    /** A card account operation: the inner request's body in, the answer's body out (null: refused). */
    interface Operation {
        Map<String, Object> answer(Customers.Customer customer, JsonObject body) throws Exception;
    }

    private CreditCard() {
    }

    static void install(Backend backend) {
        backend.route("cc-onboarding-live/getcardstatus", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Map<String, Object> body = new HashMap<>();
            Map<String, Object> status = status(journey(customer));
            if ("CARD_ISSUED".equals(journey(customer))) status.put("cardDetails", cardDetails(customer));
            body.put("statusDetailsResponse", status);
            return Backend.Reply.ok(body);
        });
        backend.route("cc-onboarding-live/enablenotification", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            if ("WAITLIST".equals(journey(customer))) customer.data.put(JOURNEY, "NOTIFICATION_ENABLED");
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("cc-lcm-live/getkey", call -> {
            Map<String, Object> body = new HashMap<>();
            body.put("response", call.backend.keys.certificate);
            return Backend.Reply.ok(body);
        });
        lcm(backend, "cc-lcm-live/generate-otp", (customer, body) -> {
            String reference = body.has("otpReferenceId") ? body.get("otpReferenceId").getAsString() : null;
            if (reference == null) return null;
            cardOtps.put(customer.mobileNumber, reference + ":" + Keys.randomDigits(6));
            Map<String, Object> answer = new HashMap<>();
            answer.put("isOTPGenerated", true);
            answer.put("otpReferenceId", reference);
            return answer;
        });
        lcm(backend, "cc-lcm-live/validate-otp", (customer, body) -> {
            String sent = body.get("otpReferenceId").getAsString() + ":" + body.get("otp").getAsString();
            Map<String, Object> answer = new HashMap<>();
            boolean validated = cardOtps.remove(customer.mobileNumber, sent);
            answer.put("isOTPValidated", validated);
            if (validated) answer.put("validationToken", java.util.UUID.randomUUID().toString());
            return answer;
        });
        lcm(backend, "cc-lcm-live/account-summary-details", (customer, body) -> account(customer));
        lcm(backend, "cc-lcm-live/card-status", (customer, body) -> {
            Map<String, Object> answer = account(customer);
            answer.put("FetchCardStatusResponse", Map.of("cardStatus", customer.data.getOrDefault("cc.cardStatus", "000")));
            return answer;
        });
        lcm(backend, "cc-lcm-live/fetch-all-cashback", (customer, body) -> {
            Map<String, Object> answer = account(customer);
            answer.put("FetchAvailableCashbackResponse", Map.of("rewardPoints", "0"));
            return answer;
        });
        lcm(backend, "cc-lcm-live/fetch-last-statement-consice", (customer, body) -> {
            Map<String, Object> statement = new HashMap<>();
            statement.put("lastStatementDate", "");
            statement.put("dueDate", "");
            statement.put("closingBalance", "0");
            statement.put("totalAmountDue", "0");
            statement.put("minimumAmountDue", "0");
            statement.put("minDueAmount", 0.0);
            statement.put("cashbackEarned", 0);
            statement.put("cashbackRedeemed", 0);
            statement.put("cashbackBalance", 0);
            Map<String, Object> answer = account(customer);
            answer.put("FetchLastStatementConciseResponse", statement);
            return answer;
        });
        lcm(backend, "cc-lcm-live/acp-inquiry", (customer, body) -> {
            Map<String, Object> answer = new HashMap<>();
            for (String channel : new String[] {"onLine", "atm", "contactLess", "pos"}) {
                answer.put(channel + "Authenabled", 0);
                answer.put(channel + "AuthLimit", 0);
                answer.put(channel + "AuthenabledIntl", 0);
                answer.put(channel + "AuthLimitIntl", 0);
            }
            answer.put("contactLessFlag", 0);
            return answer;
        });
        backend.route("cc-onboarding-live/topoffers", call -> Backend.Reply.ok(Map.of("topCreditOffers", new ArrayList<>())));
        backend.route("cc-onboarding-live/getsurveydetails", call -> {
            Map<String, Object> body = new HashMap<>();
            body.put("galneZa", new ArrayList<>());
            return Backend.Reply.ok(body);
        });
    }

    /** The bank issues the card of the customer with this mobile number (what a test's own call sets). */
    public static void issueCard(String mobile) {
        Backend.get().customers.byMobile(mobile).data.put(JOURNEY, "CARD_ISSUED");
    }

    /** The card account's balances: a fresh card's whole limit is available, nothing spent. */
    private static Map<String, Object> account(Customers.Customer customer) {
        Map<String, Object> account = new HashMap<>();
        account.put("totalAssignedCreditLimit", "100000");
        account.put("availableCreditLimit", "100000");
        account.put("unbilledAmount", "0");
        account.put("currentOutstanding", "0");
        return account;
    }

    private static Map<String, Object> cardDetails(Customers.Customer customer) {
        Map<String, Object> card = new HashMap<>();
        card.put("cardSerialNumber", "CS" + customer.customerId);
        card.put("displayName", "Card holder " + customer.customerId);
        card.put("dob", "1990-01-01");
        card.put("mobileNumber", customer.mobileNumber);
        card.put("isSharedLimit", false);
        card.put("physicalCardActivation", false);
        return card;
    }

    /** The card account's sign-in OTP last sent to this mobile number and not yet used, or null. */
    public static String lastCardOtp(String mobile) {
        String sent = cardOtps.get(mobile);
        return sent == null ? null : sent.substring(sent.indexOf(':') + 1);
    }

    /** Routes a cc-lcm-live operation in its double envelope (backend.md 2.4). */
    static void lcm(Backend backend, String path, Operation operation) {
        backend.route(path, call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            String key = call.backend.keys.openKey(call.text("enckey"));
            JsonObject inner = JsonParser.parseString(Keys.openData(call.text("requestData"), key)).getAsJsonObject();
            String wrapper = inner.keySet().iterator().next();
            JsonObject request = inner.getAsJsonObject(wrapper);
            Map<String, Object> answer = operation.answer(customer, request.getAsJsonObject(wrapper + "Body"));
            if (answer == null) return Backend.Reply.status(4001, "Request not valid", "The card service refused the request.");
            String name = wrapper.replaceFirst("Request$", "Response");
            Map<String, Object> header = new HashMap<>();
            header.put("requestUUID", request.getAsJsonObject("SubHeader").get("requestUUID").getAsString());
            Map<String, Object> response = new HashMap<>();
            response.put("SubHeader", header);
            response.put(name + "Body", answer);
            Map<String, Object> sealed = new HashMap<>();
            sealed.put("response", Keys.sealData(Backend.GSON.toJson(Map.of(name, response)), key));
            return Backend.Reply.ok(sealed);
        });
    }

    /** The card journey of the customer with this mobile number. */
    public static String journey(String mobile) {
        return journey(Backend.get().customers.byMobile(mobile));
    }

    static String journey(Customers.Customer customer) {
        return (String) customer.data.getOrDefault(JOURNEY, "WAITLIST");
    }

    private static Map<String, Object> status(String journey) {
        Map<String, Object> status = new HashMap<>();
        status.put("journeyStatus", journey);
        List<Map<String, Object>> keys = new ArrayList<>();
        keys.add(key("Lifetime free", "No joining or annual fee"));
        keys.add(key("Up to 3% cashback", "On every spend"));
        status.put("keyDetails", keys);
        status.put("swipeButton", "NOTIFICATION_ENABLED".equals(journey) ? "Go to dashboard"
                : "WAITLIST".equals(journey) ? "Notify me at launch" : "Apply now");
        return status;
    }

    private static Map<String, Object> key(String title, String subTitle) {
        Map<String, Object> key = new HashMap<>();
        key.put("title", title);
        key.put("subTitle", subTitle);
        return key;
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(4010, "Please login again", "Your session has ended.");
    }
}
