/*
 * Stand-in backend: the loan application's question journey (customerJourney/*). Each customer
 * holds the answers given so far; getquestion lists the personal-details block (name, date of
 * birth, employment type, PAN) with those answers, or for a redo after a rejection the post-PAN
 * block (redosavedetails keeps the redo's answers as the decision does); prepopulatepan offers the PAN kept before;
 * questiondecision keeps the answers it is sent and names the next block: the post-PAN
 * questions (marital status, salary, work address) once name, date of birth, employment type
 * and a PAN of the AAAAA9999A form are in, else it refuses the entry. The post-PAN block also
 * lists the residential address and residence type; addressvalidation accepts an address with
 * a first line, a city and a six-digit pincode (else 516 with the reason) and keeps it on the
 * customer's record, which bureauaddresses offers (with the KYC address). Once the post-PAN
 * answers are in, the next block follows the employment type: a self-employed customer is asked
 * the business questions (14-20), a doctor the registration questions (11-13) with the post-PAN
 * employment questions to confirm, each as a soft-rejection list; getselfempmasterlist and
 * getmedicalcouncillist give the registration/business types and the medical councils; answered, or for anyone else, the decision names the bank statement block.
 * The voice bot (voicebot/voicebotquestions) hands all its answers at once; it is offered
 * (isVoiceBotEnabled) with the personal-details questions.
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

    /** A field of the customer's saved name (question 1: firstName, lastName), or "". */
    static String name(Customers.Customer customer, String field) {
        JsonObject name = answers(customer).get(1);
        return name != null && name.has(field) ? name.get(field).getAsString() : "";
    }

    static void install(Backend backend) {
        backend.route("customerJourney/getquestion", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            // A redo after a rejection asks the post-PAN block again, with the answers given before.
            boolean redo = "REDO".equals(call.text("journeyType"));
            List<Map<String, Object>> questions = redo ? questions(answers(customer), 5, 7, 8, 9, 10) : questions(answers(customer), 1, 2, 3, 4);
            Map<String, Object> body = new HashMap<>();
            body.put("currentBlock", redo ? "POSTPAN" : "PREPAN");
            body.put("detailsType", call.text("journeyType"));
            body.put("mobileNumber", customer.mobileNumber);
            body.put("softRejectionFlag", false);
            body.put("isVoiceBotEnabled", true);
            body.put("custJourneyQue", questions);
            return Backend.Reply.ok(body);
        });
        backend.route("customerJourney/prepopulatepan", Journey::prepopulatePan);
        backend.route("customerJourney/questiondecision", Journey::decide);
        backend.route("customerJourney/redosavedetails", Journey::decide);
        backend.route("customerJourney/bureauaddresses", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Map<String, Object> body = new HashMap<>();
            List<String> addresses = new ArrayList<>(addresses(customer));
            Object kyc = customer.data.get("kyc.address");
            if (kyc != null) addresses.add(format(com.google.gson.JsonParser.parseString((String) kyc).getAsJsonObject()));
            body.put("bureauAddresses", addresses);
            return Backend.Reply.ok(body);
        });
        backend.route("voicebot/voicebotquestions", Journey::voiceAnswers);
        backend.route("customerJourney/getselfempmasterlist", call -> {
            Map<String, Object> body = new HashMap<>();
            body.put("regTypeList", named("registrationType", REG_TYPES));
            body.put("businessTypeList", named("businessType", BUSINESS_TYPES));
            return Backend.Reply.ok(body);
        });
        backend.route("customerJourney/getmedicalcouncillist", call -> {
            Map<String, Object> body = new HashMap<>();
            body.put("medicalCouncilNameList", named("councilName", COUNCILS));
            return Backend.Reply.ok(body);
        });
        backend.plain("customeronboarding/fetch-city-state", (pincode, query) -> {
            String code = pincode.isEmpty() && query.containsKey("pincode") ? query.get("pincode") : pincode;
            Map<String, Object> answer = new HashMap<>();
            for (String[] area : AREAS) {
                if (code.matches("[0-9]{6}") && code.startsWith(area[0])) {
                    Map<String, Object> body = new HashMap<>();
                    body.put("city", area[1]);
                    body.put("state", area[2]);
                    answer.put("statusCode", 200);
                    answer.put("body", body);
                    return answer;
                }
            }
            answer.put("statusCode", 1001);
            answer.put("statusMsg", "Pincode not found");
            answer.put("statusDes", "We do not serve the pincode " + code + " yet.");
            return answer;
        });
        backend.route("customerJourney/addressvalidation", call -> {
            JsonObject address = call.data.has("addressDetails") ? call.data.getAsJsonObject("addressDetails") : new JsonObject();
            if (text(address, "addressLine1").isEmpty() || text(address, "city").isEmpty()) {
                return Backend.Reply.status(516, "Address incomplete", "Please give your full address with the city.");
            }
            if (!text(address, "pincode").matches("[1-9][0-9]{5}")) {
                return Backend.Reply.status(516, "Pincode not serviceable", "We could not find the pincode " + text(address, "pincode") + ".");
            }
            if (call.customer() != null) addresses(call.customer()).add(format(address));
            return Backend.Reply.ok(new HashMap<String, Object>());
        });
    }

    /** The addresses on the customer's record: each one validated for them, as the bureau's list shows it. */
    @SuppressWarnings("unchecked")
    private static java.util.Set<String> addresses(Customers.Customer customer) {
        return (java.util.Set<String>) customer.data.computeIfAbsent("journey.addresses", k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<String>()));
    }

    private static String format(JsonObject address) {
        return java.util.stream.Stream.of(text(address, "addressLine1"), text(address, "addressLine2"), text(address, "landmark"), text(address, "city"),
                text(address, "pincode")).filter(part -> !part.isEmpty()).collect(java.util.stream.Collectors.joining(", "));
    }

    /** Pincode prefixes of the areas served, with their city and state. */
    private static final String[][] AREAS = {
        {"560", "Bengaluru", "Karnataka"}, {"400", "Mumbai", "Maharashtra"}, {"110", "New Delhi", "Delhi"}, {"600", "Chennai", "Tamil Nadu"}
    };
    private static final String[] REG_TYPES = {"Proprietorship", "Partnership", "LLP", "Pvt. Ltd.", "Not Registered"};
    private static final String[] BUSINESS_TYPES = {"Retail", "Wholesale", "Manufacturing", "Services"};
    private static final String[] COUNCILS = {"Karnataka Medical Council", "Maharashtra Medical Council", "National Medical Commission"};

    private static List<Map<String, Object>> named(String field, String... names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", i + 1);
            if ("councilName".equals(field)) item.put("councilCode", "MC" + (i + 1));
            item.put(field, names[i]);
            list.add(item);
        }
        return list;
    }

    private static List<Map<String, Object>> questions(Map<Integer, JsonObject> saved, int... ids) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> question = new HashMap<>();
            question.put("questionId", id);
            question.put("isMandatory", true);
            question.put("isAnswered", saved.containsKey(id));
            if (saved.containsKey(id)) question.put("answer", saved.get(id));
            question.put("selectedAns", "");
            questions.add(question);
        }
        return questions;
    }

    /** The answers the customer with this mobile number saved (a test gives an earlier visit's here). */
    public static Map<Integer, JsonObject> answers(String mobileNumber) {
        return answers(Backend.get().customers.byMobile(mobileNumber));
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
        Map<Integer, JsonObject> saved = answers(customer);
        Map<String, Object> body = new HashMap<>();
        body.put("detailsType", call.text("journeyType"));
        body.put("isVoiceBotEnabled", false);
        String empType = text(saved.get(3), "empType");
        if ("PREPAN".equals(call.text("currentBlock"))) {
            body.put("currentBlock", "POSTPAN");
            body.put("softRejectionFlag", false);
            body.put("custJourneyQue", questions(saved, 5, 7, 8, 9, 10));
        } else if (empType.startsWith("Self") && !saved.containsKey(14)) {
            body.put("currentBlock", "POSTPAN");
            body.put("softRejectionFlag", true);
            body.put("custJourneyQue", questions(saved, 14, 15, 16, 17, 18, 19, 20));
        } else if (empType.equals("Doctor") && !saved.containsKey(11)) {
            body.put("currentBlock", "POSTPAN");
            body.put("softRejectionFlag", true);
            body.put("custJourneyQue", questions(saved, 11, 12, 13, 5, 7, 8));
        } else {
            body.put("currentBlock", "BS");
            body.put("softRejectionFlag", false);
            body.put("custJourneyQue", new ArrayList<>());
        }
        return Backend.Reply.ok(body);
    }

    /**
     * The voice bot's answers (botRequest: spoken answer by its name) become the customer's answers
     * to the personal, post-PAN and address questions; a name or PAN that does not pass is refused,
     * else the next block follows as for the questions answered on screen.
     */
    private static Backend.Reply voiceAnswers(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return signedOut();
        JsonObject bot = call.data.has("botRequest") ? call.data.getAsJsonObject("botRequest") : new JsonObject();
        String[] name = text(bot, "fullName").split("\\s+", 2);
        String pan = text(bot, "pan").replaceAll("\\s", "").toUpperCase();
        if (name.length < 2 || !name[0].matches("\\p{L}{2,}") || !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Backend.Reply.status(1001, "Details not clear", "Please give your full name and a valid PAN.");
        }
        Map<Integer, JsonObject> saved = answers(customer);
        saved.put(1, answer("firstName", name[0], "lastName", name[1]));
        saved.put(2, answer("dob", text(bot, "dateOfBirth")));
        saved.put(3, answer("empType", text(bot, "employmentType")));
        saved.put(4, answer("pan", pan));
        saved.put(5, answer("maritalStatus", text(bot, "maritalStatus")));
        saved.put(7, answer("salary", text(bot, "salary").replaceAll("[^0-9]", "")));
        saved.put(8, answer("employersName", text(bot, "employersName"), "addressLine1", text(bot, "officeAddress"), "pin", text(bot, "officePincode")));
        saved.put(9, answer("addressLine1", text(bot, "residentialAddress"), "pin", text(bot, "residentialPincode")));
        call.data.addProperty("currentBlock", "POSTPAN");
        call.data.add("custJourneyAns", new JsonArray());
        return decide(call);
    }

    private static JsonObject answer(String... fields) {
        JsonObject answer = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) answer.addProperty(fields[i], fields[i + 1]);
        return answer;
    }

    private static String text(JsonObject answer, String field) {
        return answer == null || !answer.has(field) || answer.get(field).isJsonNull() ? "" : answer.get(field).getAsString().trim();
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
    }
}
