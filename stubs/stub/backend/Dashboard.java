/*
 * Stand-in backend: the home dashboard, its tiles and sections, the promotional popup and the Fibo
 * help tab. The main card follows the customer's application (no details saved yet: complete the
 * profile; KYC done: the instant-cash limit) and greets the customer by the name the journey saved; the repayment tile shows the next
 * EMI of the customer's loans while one is due; the popup shows until the customer's app
 * acknowledges it; a signed-out call gets the re-login status.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Dashboard {

    /** Key in Customer.data of the popup types the app acknowledged. */
    static final String SEEN_POPUPS = "seenPopups";
    static final String POPUP_TYPE = "DIWALI_OFFER";
    /** Key in Customer.data set while the customer's next home card load is to fail. */
    static final String CARD_FAILS = "cardFails";

    private Dashboard() {
    }

    /** The popup types the app acknowledged for this mobile number's customer (empty if none). */
    public static List<String> seenPopups(String mobileNumber) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobileNumber);
        return customer == null ? List.of() : List.copyOf(seen(customer));
    }

    /** Ends this mobile number's session at the server, as logging in on another phone does. */
    public static void endSession(String mobileNumber) {
        Backend.get().customers.signOut(Backend.get().customers.byMobile(mobileNumber));
    }

    /** The next load of this mobile number's home card fails, as a passing server fault does. */
    public static void failNextCard(String mobileNumber) {
        Backend.get().customers.byMobile(mobileNumber).data.put(CARD_FAILS, true);
    }

    static void install(Backend backend) {
        backend.route("customerdashboard/fibecard", call -> signedIn(call, c -> c.data.remove(CARD_FAILS) != null
                ? Backend.Reply.status(5000, "Something went wrong", "Please try again.") : Backend.Reply.ok(fibeCards(c))));
        backend.route("customerdashboard/dynamic_dashboard", call -> signedIn(call, c -> Backend.Reply.ok(
                Map.of("dynamicTilesDetails", List.of(
                        tile(1, "HOW_IT_WORKS", "How Fibe works", "YOUTUBE", "dQw4w9WgXcQ"),
                        tile(2, "CREDIT_SCORE", "Check your credit score", "WEB_VIEW",
                                call.backend.baseUrl() + "pages/credit-score?sso=<SSO_TOKEN>"))))));
        backend.route("customerdashboard/other_products", call -> signedIn(call, c -> Backend.Reply.ok(
                Map.of("productDetails", List.of(product("CASH", "Instant cash", "IN_APP"), product("EASY_EMI", "Easy EMI", "IN_APP"),
                        product("CREDIT_CARD", "Credit card", "CREDIT_CARD"))))));
        backend.route("customerdashboard/repayment_tile", call -> signedIn(call, c -> Backend.Reply.ok(repaymentTile(c))));
        backend.route("customerdashboard/other-sections", call -> signedIn(call, c -> {
            String base = call.backend.baseUrl();
            Map<String, Object> body = new HashMap<>();
            body.put("offersDetails", List.of(Map.of("actionUrl", base + "pages/offers/1", "offerImgPath", base + "img/offer1.png")));
            body.put("blogsDetail", List.of(Map.of("actionUrl", base + "pages/blog/1", "imgUrl", base + "img/blog1.png",
                    "title", "Five ways to build your credit score")));
            body.put("referEarnMsg", "\u20b9500");
            return Backend.Reply.ok(body);
        }));
        backend.route("losUtility/getpopupdetails", call -> signedIn(call, c -> {
            if (seen(c).contains(POPUP_TYPE)) return Backend.Reply.ok(null);
            Map<String, Object> body = new HashMap<>();
            body.put("backgroundColor", "#FFFFFF");
            body.put("imageUrl", call.backend.baseUrl() + "img/popup.png");
            body.put("ctaAction", "SEE_ALL_OFFER");
            body.put("ctaText", "See offers");
            body.put("type", POPUP_TYPE);
            return Backend.Reply.ok(body);
        }));
        backend.route("losUtility/postpopupactivity", call -> signedIn(call, c -> {
            String type = call.text("popupType");
            if (type == null || type.isEmpty()) return Backend.Reply.status(4003, "Invalid popup", "The popup type is missing.");
            seen(c).add(type);
            return Backend.Reply.ok(null);
        }));
        backend.route("customerdashboard/fibo", call -> signedIn(call, c -> {
            Map<String, Object> help = new HashMap<>();
            help.put("callUs", "02000000000");
            help.put("emailCare", "care@support.example");
            help.put("isCallOn", true);
            help.put("isChatOn", true);
            Map<String, Object> body = new HashMap<>();
            body.put("fibeCard", card(c));
            body.put("fiboElements", List.of("COMPLETE_APPLICATION", "NOTIFICATION", "FAQ", "CONTACT_US", "CHATBOT"));
            body.put("helpModel", help);
            return Backend.Reply.ok(body);
        }));
    }

    interface ForCustomer {
        Backend.Reply answer(Customers.Customer customer) throws Exception;
    }

    static Backend.Reply signedIn(Backend.Call call, ForCustomer then) throws Exception {
        Customers.Customer customer = call.customer();
        if (customer == null) return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
        return then.answer(customer);
    }

    @SuppressWarnings("unchecked")
    private static List<String> seen(Customers.Customer customer) {
        return (List<String>) customer.data.computeIfAbsent(SEEN_POPUPS, k -> java.util.Collections.synchronizedList(new ArrayList<String>()));
    }

    private static Map<String, Object> fibeCards(Customers.Customer customer) {
        Map<String, Object> body = new HashMap<>();
        body.put("fibeCards", List.of(card(customer)));
        JsonObject name = Journey.answers(customer).get(1);
        if (name != null) for (String field : List.of("firstName", "lastName")) if (name.has(field)) body.put(field, name.get(field).getAsString());
        return body;
    }

    /** The amount of the next EMI of the customer's active loans (the repayment stand-in's dues), zero when none is due. */
    @SuppressWarnings("unchecked")
    static double nextDue(Customers.Customer customer) {
        return (Double) ((Map<String, Object>) Repay.dues(customer).get("nextDueValues")).get("totalDueAmount");
    }

    /** The repayment tile: the amount lent on the customer's active loans and their next EMI, shown while one is due. */
    private static Map<String, Object> repaymentTile(Customers.Customer customer) {
        Map<String, Object> dues = Repay.dues(customer);
        double due = nextDue(customer);
        long lent = 0;
        for (Map<String, Object> loan : Statement.loans(customer)) {
            if ("Active".equals(loan.get("status"))) lent += Long.parseLong((String) loan.get("pricipleAmount"));
        }
        Map<String, Object> tile = new HashMap<>();
        tile.put("showTile", due > 0);
        tile.put("disbursedAmount", "\u20b9" + lent);
        tile.put("dueDate", dues.get("dueDateMessage"));
        tile.put("dueInDaysHeader", "Next EMI");
        tile.put("dueInDays", "\u20b9" + Math.round(due));
        tile.put("isOverDue", dues.get("overDueFlag"));
        return tile;
    }

    /**
     * The main card: a customer who has saved no personal details yet is asked to complete the
     * profile; once the KYC steps are done, the instant-cash limit.
     */
    private static Map<String, Object> card(Customers.Customer customer) {
        boolean kycDone = true;
        for (String step : List.of("poaStatus", "poiStatus", "bankDetailsStatus")) kycDone &= "COMPLETED".equals(customer.data.get("kyc." + step));
        if (kycDone) {
            Map<String, Object> card = new HashMap<>();
            card.put("fibeCardType", "INSTANT_CASH");
            card.put("header", "Your available limit");
            card.put("subHeader", "Instant cash");
            card.put("formattedAvailableLimit", "\u20b9" + Cash.LIMIT);
            card.put("footer", "Money in your bank in minutes");
            card.put("footerEmotion", "HAPPY");
            card.put("actionMessage", "Withdraw cash");
            card.put("actionType", "AVAIL_CASH_LOAN");
            return card;
        }
        boolean details = Journey.answers(customer).containsKey(1);
        Map<String, Object> card = new HashMap<>();
        card.put("fibeCardType", "COMPLETE_YOUR_PROFILE");
        card.put("header", "Get limit up to \u20b95,00,000");
        card.put("actionMessage", details ? "Continue your application" : "Complete your profile");
        card.put("actionType", "COMPLETE_PROFILE");
        card.put("footer", "It takes less than 5 minutes");
        card.put("footerEmotion", "NEUTRAL");
        card.put("profileStages", List.of(
                Map.of("stageName", "PERSONAL_DETAILS", "stageStatus", details ? "DONE" : "WIP"),
                Map.of("stageName", "GET_APPROVAL", "stageStatus", details ? "WIP" : "PENDING"),
                Map.of("stageName", "ADD_KYC", "stageStatus", "PENDING")));
        return card;
    }

    private static Map<String, Object> tile(int sequence, String name, String header, String navigation, String actionable) {
        Map<String, Object> tile = new HashMap<>();
        tile.put("sequenceNo", sequence);
        tile.put("tileName", name);
        tile.put("tileHeader", header);
        tile.put("tileType", "DYNAMIC");
        tile.put("contentType", "IMAGE");
        tile.put("contentPath", "img/" + name.toLowerCase() + ".png");
        tile.put("navigationType", navigation);
        tile.put("actionable", actionable);
        return tile;
    }

    private static Map<String, Object> product(String product, String name, String navigation) {
        Map<String, Object> tile = new HashMap<>();
        tile.put("product", product);
        tile.put("productName", name);
        tile.put("navigationType", navigation);
        tile.put("actionable", product);
        return tile;
    }
}
