/*
 * Stand-in backend: refer and earn. Each customer has a refer code (made from the customer id,
 * changeable once to a free code of 4-12 letters and digits); a friend applies it once, never
 * their own; the referrer's count, earnings and history follow. Referring one's office is recorded.
 */
package stub.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Referral {

    private static final int REWARD = 100;
    private static final Map<String, Customers.Customer> byCode = new ConcurrentHashMap<>();

    private Referral() {
    }

    static void install(Backend backend) {
        backend.route("dashboardmenus/referral/getdetails", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Profile.signedOut();
            @SuppressWarnings("unchecked")
            List<String> referred = (List<String>) customer.data.getOrDefault("referral.referred", new ArrayList<String>());
            Map<String, Object> details = new HashMap<>();
            details.put("referCode", code(customer));
            details.put("enableEdit", !customer.data.containsKey("referral.edited"));
            details.put("header", "Refer your friends and earn");
            details.put("subHeader", "Earn \u20B9" + REWARD + " for every friend who joins with your code");
            details.put("hasReferralHistory", !referred.isEmpty());
            details.put("showReferralCTA", !customer.data.containsKey("referral.appliedCode"));
            details.put("totalReferralCount", referred.size());
            details.put("totalReferralEarned", String.valueOf(referred.size() * REWARD));
            Map<String, Object> history = new HashMap<>(); // the friends who joined with the code, as the history screen reads it
            history.put("header", "Your referrals");
            history.put("subHeader", referred.size() + (referred.size() == 1 ? " friend" : " friends") + " joined with your code");
            history.put("totalReferralEarned", String.valueOf(referred.size() * REWARD));
            history.put("journeyStatus", List.of(Map.of("journeyStatus", "Joined with your code", "count", referred.size())));
            Map<String, Object> body = new HashMap<>();
            body.put("referralDetails", details);
            body.put("historyDetails", history);
            return Backend.Reply.ok(body);
        });
        backend.route("dashboardmenus/referral/edit-refer-code", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Profile.signedOut();
            JsonObject request = call.data.getAsJsonObject("referralRequest");
            String wanted = request == null || !request.has("newReferCode") ? "" : request.get("newReferCode").getAsString().trim().toUpperCase();
            if (customer.data.containsKey("referral.edited")) return Backend.Reply.status(2001, "Not allowed", "Your refer code can be changed only once.");
            if (!wanted.matches("[A-Z0-9]{4,12}")) return Backend.Reply.status(500, "Invalid code", "Use 4 to 12 letters and digits.");
            synchronized (byCode) {
                if (byCode.containsKey(wanted)) return Backend.Reply.status(500, "Code taken", "This code is already taken. Try another.");
                byCode.remove(code(customer));
                byCode.put(wanted, customer);
            }
            customer.data.put("referral.code", wanted);
            customer.data.put("referral.edited", Boolean.TRUE);
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("dashboardmenus/referral/refer-company", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Profile.signedOut();
            JsonObject request = call.data.getAsJsonObject("referralRequest");
            if (request == null || !request.has("orgName") || request.get("orgName").getAsString().isBlank()) {
                return Backend.Reply.status(4001, "Company name missing", "Enter your company's name.");
            }
            customer.data.put("referral.company", request.toString());
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("dashboardmenus/referral/apply", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Profile.signedOut();
            JsonObject request = call.data.getAsJsonObject("referralRequest");
            String applied = request == null || !request.has("referCode") ? "" : request.get("referCode").getAsString().trim().toUpperCase();
            Customers.Customer referrer = byCode.get(applied);
            if (referrer == null) return Backend.Reply.status(4004, "Invalid referral code", "Check the code your friend shared.");
            if (referrer == customer) return Backend.Reply.status(4005, "That's your own code", "Apply a code a friend shared.");
            if (customer.data.putIfAbsent("referral.appliedCode", applied) != null) {
                return Backend.Reply.status(4006, "Code already applied", "You have already applied a referral code.");
            }
            @SuppressWarnings("unchecked")
            List<String> referred = (List<String>) referrer.data.computeIfAbsent("referral.referred", k -> new java.util.concurrent.CopyOnWriteArrayList<String>());
            referred.add(customer.customerId);
            return Backend.Reply.status(200, "Referral code applied", "Your friend's code " + applied + " is applied.");
        });
    }

    /** The customer's refer code, made on first use. */
    static String code(Customers.Customer customer) {
        return (String) customer.data.computeIfAbsent("referral.code", k -> {
            String made = "FIBE" + customer.customerId;
            byCode.put(made, customer);
            return made;
        });
    }
}
