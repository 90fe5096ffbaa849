/*
 * Stand-in backend: the NPS survey. The configuration names the module asked for and splits the
 * 0-10 scale into promoters, passives and detractors (in that order, as the rating sheet reads
 * them); a submitted rating is kept per customer and module and must lie on the scale.
 */
package stub.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Nps {

    private Nps() {
    }

    static void install(Backend backend) {
        backend.route("dashboardmenus/getnpsconfig", call -> {
            if (call.customer() == null) return AutoDebit.signedOut();
            JsonObject request = call.data.getAsJsonObject("npsConfigRequest");
            String module = request == null || request.get("npsModuleName").isJsonNull() ? null : request.get("npsModuleName").getAsString();
            if (module == null || module.isEmpty()) return Backend.Reply.status(4001, "No survey", "No survey is set up for this screen.");
            Map<String, Object> detail = new HashMap<>();
            detail.put("npsModuleName", module);
            detail.put("npsActionName", module + "_COMPLETED");
            List<Map<String, Object>> journeys = new ArrayList<>();
            journeys.add(journey("PROMOTER", 9, 10, "0", "0"));
            journeys.add(journey("PASSIVE", 7, 8, "1", "3"));
            journeys.add(journey("DETRACTOR", 0, 6, "1", "3"));
            detail.put("npsJourneyDetailList", journeys);
            detail.put("surveyOptionsList", List.of("Ease of use", "Speed", "Support", "Charges"));
            Map<String, Object> body = new HashMap<>();
            body.put("npsConfigurationDetail", detail);
            return Backend.Reply.ok(body);
        });
        backend.route("dashboardmenus/submitnpssurvey", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            JsonObject submit = call.data.getAsJsonObject("npsSubmitRequest");
            int rating = submit == null || !submit.has("surveyRating") ? -1 : submit.get("surveyRating").getAsInt();
            if (rating < 0 || rating > 10) return Backend.Reply.status(4001, "Pick a rating", "Choose a score from 0 to 10.");
            String module = submit.has("npsModuleName") ? submit.get("npsModuleName").getAsString() : "";
            String feedback = submit.has("feedBack") && !submit.get("feedBack").isJsonNull() ? submit.get("feedBack").getAsString() : null;
            customer.data.put("nps." + module, feedback == null ? String.valueOf(rating) : rating + ":" + feedback);
            return Backend.Reply.status(200, "Thank you", "Thanks for rating us.");
        });
    }

    private static Map<String, Object> journey(String type, int from, int to, String min, String max) {
        Map<String, Object> journey = new HashMap<>();
        journey.put("npsJourneyType", type);
        journey.put("ratingRangeFrom", from);
        journey.put("ratingRangeTo", to);
        journey.put("minOptionsLimit", min);
        journey.put("maxOptionsLimit", max);
        return journey;
    }
}
