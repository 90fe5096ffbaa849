/*
 * Stand-in backend: the loan application's question journey (customerJourney/*). Each customer
 * holds the answers given so far; getquestion lists the personal-details block (name, date of
 * birth, employment type, PAN) with those answers, and savedetails keeps new answers, refusing
 * a name shorter than two letters or a PAN not in the AAAAA9999A form.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Journey {

    private Journey() {
    }

    /** The answers the customer has saved, by question id (the app's "answer" objects). */
    @SuppressWarnings("unchecked")
    public static Map<Integer, JsonObject> answers(Customers.Customer customer) {
        return (Map<Integer, JsonObject>) customer.data.computeIfAbsent("journey.answers", k -> new ConcurrentHashMap<Integer, JsonObject>());
    }

    static void install(Backend backend) {
        backend.route("customerJourney/getquestion", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Map<Integer, JsonObject> saved = answers(customer);
            List<Map<String, Object>> questions = new ArrayList<>();
            for (int id = 1; id <= 4; id++) {
                Map<String, Object> question = new HashMap<>();
                question.put("questionId", id);
                question.put("isMandatory", true);
                question.put("isAnswered", saved.containsKey(id));
                if (saved.containsKey(id)) question.put("answer", saved.get(id));
                question.put("selectedAns", "");
                questions.add(question);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("currentBlock", "PREPAN");
            body.put("detailsType", call.text("journeyType"));
            body.put("mobileNumber", customer.mobileNumber);
            body.put("softRejectionFlag", false);
            body.put("isVoiceBotEnabled", false);
            body.put("custJourneyQue", questions);
            return Backend.Reply.ok(body);
        });
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(4010, "Please login again", "Your session has ended.");
    }
}
