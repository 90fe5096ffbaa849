/*
 * Stand-in backend: the loan application's question journey (customerJourney/*). Each customer
 * holds the answers given so far; getquestion lists the personal-details block (name, date of
 * birth, employment type, PAN) with those answers; prepopulatepan offers the PAN kept before;
 * questiondecision keeps the answers it is sent and names the next block: the post-PAN
 * questions (marital status, salary, work address) once name, date of birth, employment type
 * and a PAN of the AAAAA9999A form are in, else it refuses the entry.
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
        backend.route("customerJourney/prepopulatepan", Journey::prepopulatePan);
        backend.route("customerJourney/questiondecision", Journey::decide);
    }

    /** The answer the customer with this mobile number saved for a question, or null. */
    public static JsonObject answer(String mobileNumber, int questionId) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobileNumber);
        return customer == null ? null : answers(customer).get(questionId);
    }

    private static Backend.Reply prepopulatePan(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return signedOut();
        JsonObject pan = answers(customer).get(4);
        Map<String, Object> body = new HashMap<>();
        body.put("panNo", pan == null || !pan.has("pan") ? "" : pan.get("pan").getAsString());
        return Backend.Reply.ok(body);
    }

    private static Backend.Reply decide(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return signedOut();
        Map<Integer, JsonObject> given = new HashMap<>();
        JsonArray list = call.data.has("custJourneyAns") ? call.data.getAsJsonArray("custJourneyAns") : new JsonArray();
        for (JsonElement item : list) {
            JsonObject question = item.getAsJsonObject();
            if (question.has("questionId") && question.has("answer") && question.get("answer").isJsonObject()) {
                given.put(question.get("questionId").getAsInt(), question.getAsJsonObject("answer"));
            }
        }
        if ("PREPAN".equals(call.text("currentBlock"))) {
            JsonObject name = given.get(1), dob = given.get(2), emp = given.get(3), pan = given.get(4);
            if (!text(name, "firstName").matches("\\p{L}{2,}.*") || !text(name, "lastName").matches("\\p{L}{2,}.*")
                    || text(dob, "dob").isEmpty() || text(emp, "empType").isEmpty()) {
                return Backend.Reply.status(1002, "Details missing", "Please fill in your name, date of birth and employment type.");
            }
            if (!text(pan, "pan").matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                return Backend.Reply.status(1001, "Invalid PAN", "Please enter a valid PAN.");
            }
        }
        answers(customer).putAll(given);
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int id : new int[] {5, 7, 8}) {
            Map<String, Object> question = new HashMap<>();
            question.put("questionId", id);
            question.put("isMandatory", true);
            question.put("isAnswered", answers(customer).containsKey(id));
            if (answers(customer).containsKey(id)) question.put("answer", answers(customer).get(id));
            question.put("selectedAns", "");
            questions.add(question);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("currentBlock", "POSTPAN");
        body.put("detailsType", call.text("journeyType"));
        body.put("softRejectionFlag", false);
        body.put("isVoiceBotEnabled", false);
        body.put("custJourneyQue", questions);
        return Backend.Reply.ok(body);
    }

    private static String text(JsonObject answer, String field) {
        return answer == null || !answer.has(field) || answer.get(field).isJsonNull() ? "" : answer.get(field).getAsString().trim();
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(4010, "Please login again", "Your session has ended.");
    }
}
