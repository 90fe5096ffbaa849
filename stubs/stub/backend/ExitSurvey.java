/*
 * Stand-in backend: the exit survey asked when a customer leaves a journey. The reasons offered
 * depend on the journey; an answer is kept per customer and journey, and must name a reason offered.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExitSurvey {

    private ExitSurvey() {
    }

    static void install(Backend backend) {
        for (String prefix : new String[] {"losUtility", "cc-onboarding-live"}) {
            backend.route(prefix + "/getsurveydetails", call -> {
                if (call.customer() == null) return AutoDebit.signedOut();
                Map<String, Object> body = new HashMap<>();
                body.put("galneZa", reasons(call.text("journeyType")));
                return Backend.Reply.ok(body);
            });
            backend.route(prefix + "/savesurveydetails", call -> {
                Customers.Customer customer = call.customer();
                if (customer == null) return AutoDebit.signedOut();
                String journey = call.text("journeyType");
                String reasonId = call.text("reasonId");
                boolean offered = reasons(journey).stream().anyMatch(r -> r.get("reasonId").equals(reasonId));
                if (!offered) return Backend.Reply.status(4001, "Please pick a reason", "Choose one of the reasons listed.");
                String input = call.text("input");
                customer.data.put("exitSurvey." + journey, input == null ? reasonId : reasonId + ":" + input);
                return Backend.Reply.status(200, "Thank you", "Your feedback helps us improve.");
            });
        }
    }

    /** The survey's answers for a journey, the last one open ("OTHERS"). */
    static List<Map<String, String>> reasons(String journey) {
        List<Map<String, String>> list = new ArrayList<>();
        String[][] rows = "CREDIT_CARD".equals(journey)
                ? new String[][] {{"LIMIT", "The card limit is too low"}, {"FEES", "The fees are too high"}}
                : new String[][] {{"LATER", "I will do it later"}, {"NOT_NEEDED", "I don't need it now"}, {"DOCS", "I don't have the documents"}};
        for (String[] row : rows) list.add(reason(row[0], row[1]));
        list.add(reason("OTHERS", "Something else"));
        return list;
    }

    private static Map<String, String> reason(String id, String header) {
        Map<String, String> reason = new HashMap<>();
        reason.put("reasonId", id);
        reason.put("header", header);
        reason.put("action", id.equals("OTHERS") ? "INPUT" : "SELECT");
        return reason;
    }
}
