/*
 * Stand-in backend: limit enhancement (upgrade my credit limit). A customer with no request asks
 * the questions (salary up? what changed? by how much?) with the salary on record; an answer of
 * no salary rise is not eligible, a rise asks for a bank statement to prove it, and the request
 * then stays in process. Choosing to send the statement offline, or consenting to automatic
 * upgrades, is recorded.
 */
package stub.backend;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

public final class LimitEnhance {

    private static final String REQUEST = "limitEnhance.request";

    private LimitEnhance() {
    }

    static void install(Backend backend) {
        backend.route("customerkyc/limit_enhance", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Profile.signedOut();
            return answer(customer.data.containsKey(REQUEST) ? "INPROCESS" : "QUESTIONS", customer);
        });
        backend.route("customerkyc/save_limit_enhance_details", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Profile.signedOut();
            JsonObject details = call.data.getAsJsonObject("limitEnhanceDetails");
            if (details == null) return Backend.Reply.status(4001, "Incomplete details", "Answer the questions first.");
            boolean raised = details.has("salaryEnhance") && details.get("salaryEnhance").getAsBoolean();
            double salary = details.has("salary") ? details.get("salary").getAsDouble() : 0;
            if (!raised || salary <= 0) return answer("NOT_ELIGIBLE", customer);
            customer.data.put(REQUEST, details.toString());
            return answer("BANK_STATEMENT", customer);
        });
        backend.route("customerkyc/proceedwithlimitenhanceoffline", call -> record(call, "limitEnhance.offline"));
        backend.route("customerkyc/autolimitenhanceconsent", call -> record(call, "limitEnhance.consent"));
    }

    private static Backend.Reply answer(String type, Customers.Customer customer) {
        Map<String, Object> details = new HashMap<>();
        details.put("type", type);
        details.put("docFlag", "BANK_STATEMENT".equals(type));
        details.put("currentSalary", customer.data.getOrDefault("salary", 0.0));
        Map<String, Object> body = new HashMap<>();
        body.put("limitEnhanceDetails", details);
        return Backend.Reply.ok(body);
    }

    private static Backend.Reply record(Backend.Call call, String key) {
        Customers.Customer customer = call.customer();
        if (customer == null) return Profile.signedOut();
        customer.data.put(key, Boolean.TRUE);
        return Backend.Reply.ok(new HashMap<>());
    }
}
