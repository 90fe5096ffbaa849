/*
 * Exercises FilterEvaluator, which takes a filter group and a JSON object of attribute values and
 * returns whether they match. The helpers build the JSON shapes the evaluator reads: a rule with
 * name, data_type, operator and an optional value, and a group with filter_operator and a filters
 * array. Extras such as value1, negate, case_sensitive and value_type are added with put on the
 * returned rule. The cases cover string, double and datetime rules, and/or groups, and special
 * groups. They also check which exception each malformed input raises.
 */
package filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FilterEvaluatorTest {

    /**
     * One day in milliseconds, 86,400,000, used to place dates relative to now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static JSONObject rule(String name, String dataType, String operator, Object value) throws JSONException {
        JSONObject rule = new JSONObject().put("name", name).put("data_type", dataType).put("operator", operator);
        // A null value leaves the key out entirely; this is how rules for operators that need no
        // value, such as exists and today, are built.
        return value == null ? rule : rule.put("value", value);
    }

    private static JSONObject group(String operator, JSONObject... rules) throws JSONException {
        JSONArray filters = new JSONArray();
        for (JSONObject rule : rules) {
            filters.put(rule);
        }
        return new JSONObject().put("filter_operator", operator).put("filters", filters);
    }

    private static boolean evaluate(JSONObject group, JSONObject values) throws Exception {
        return new FilterEvaluator(group, values).evaluate();
    }

    private static String date(long millis) {
        // Formats local time without zone or milliseconds; Locale.ROOT keeps the digits ASCII
        // whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    @Test
    public void segmentOfCityAndIncomeMatchesProfile() throws Exception {
        JSONObject segment = group("and",
                rule("city", "string", "is", "Pune"),
                rule("income", "double", "between", 20000).put("value1", 50000));

        // Matches although the city differs in case and income is a string: is compares without
        // case by default, and the string 35000 is read as a double within 20000..50000.
        assertTrue(evaluate(segment, new JSONObject().put("city", "PUNE").put("income", "35000")));
        // 60000 is above value1, 50000, so the and group fails even though the city matches.
        assertFalse(evaluate(segment, new JSONObject().put("city", "Pune").put("income", 60000)));
    }

    @Test
    public void andStopsAtFirstMissOrAtFirstMatch() throws Exception {
        JSONObject profile = new JSONObject().put("plan", "gold").put("loans", 2);
        JSONObject miss = rule("plan", "string", "is", "silver");
        JSONObject hit = rule("loans", "double", "greaterThan", 1);

        // With and, the plan miss makes the group false; with or, the hit on loans (2 > 1) makes
        // it true; when both rules miss (2 is not < 1), or is false too.
        assertFalse(evaluate(group("and", miss, hit), profile));
        assertTrue(evaluate(group("or", miss, hit), profile));
        assertFalse(evaluate(group("or", miss, rule("loans", "double", "lessThan", 1)), profile));
        // An unknown group operator gives the last rule's result.
        assertTrue(evaluate(group("", miss, hit), profile));
    }

    @Test
    public void negateExistsCaseAndLists() throws Exception {
        JSONObject profile = new JSONObject().put("email", "Ravi@Mail.example").put("tags", new JSONArray().put("new").put("vip"));

        // exists needs only the key in the profile, and the rule carries no value.
        assertTrue(evaluate(group("and", rule("email", "string", "exists", null)), profile));
        assertTrue(evaluate(group("and", rule("phone", "string", "exists", null).put("negate", true)), profile));
        assertFalse(evaluate(group("and", rule("phone", "string", "exists", null)), profile));
        // A missing attribute matches no negated comparison either.
        assertFalse(evaluate(group("and", rule("phone", "string", "is", "1").put("negate", true)), profile));
        assertTrue(evaluate(group("and", rule("email", "string", "endsWith", "mail.example")), profile));
        // With case_sensitive set, "ravi" is not a prefix of "Ravi@...", so the rule fails.
        assertFalse(evaluate(group("and", rule("email", "string", "startsWith", "ravi").put("case_sensitive", true)), profile));
        // contains gmail is false for this address, and negate turns the result true.
        assertTrue(evaluate(group("and", rule("email", "string", "contains", "gmail").put("negate", true)), profile));
        // For an array attribute, is matches when any element equals the value; tags holds vip.
        assertTrue(evaluate(group("and", rule("tags", "string", "is", "vip")), profile));
        // An array rule value matches when the attribute equals any of its entries, here the
        // second one once case is ignored.
        assertTrue(evaluate(group("and", rule("email", "string", "is", new JSONArray().put("x@y.example").put("ravi@mail.example"))), profile));
    }

    @Test
    public void datesAbsoluteAndRelative() throws Exception {
        // All dates derive from one now, so the relative windows below hold whenever the test
        // runs.
        long now = System.currentTimeMillis();
        // last_login and joined are formatted strings while due is raw epoch milliseconds, so both
        // date forms are read.
        JSONObject profile = new JSONObject()
                .put("last_login", date(now))
                .put("due", now + 3 * DAY)
                .put("joined", date(now - 10 * DAY));

        assertTrue(evaluate(group("and", rule("last_login", "datetime", "today", null)), profile));
        // due is 3 days ahead, so it falls within the next 5 days but not within the next 2, as
        // the following assertion checks.
        assertTrue(evaluate(group("and", rule("due", "datetime", "inTheNext", 5)), profile));
        assertFalse(evaluate(group("and", rule("due", "datetime", "inTheNext", 2)), profile));
        // relative_past makes 7 mean 7 days ago; joined, 10 days ago, is before that.
        assertTrue(evaluate(group("and", rule("joined", "datetime", "before", 7).put("value_type", "relative_past")), profile));
        // Between 14 and 7 days ago with relative_past: joined, 10 days ago, lies inside the
        // window.
        assertTrue(evaluate(group("and", rule("joined", "datetime", "between", 14).put("value1", 7).put("value_type", "relative_past")), profile));
        assertTrue(evaluate(group("and", rule("joined", "datetime", "on", date(now - 10 * DAY))), profile));
        // joined, 10 days ago, is not after the date 5 days ago.
        assertFalse(evaluate(group("and", rule("joined", "datetime", "after", date(now - 5 * DAY))), profile));
        // "exists" needs no value, also for dates.
        assertTrue(evaluate(group("and", rule("joined", "datetime", "exists", null)), profile));
    }

    @Test
    public void specialGroupsAndInvalidInput() throws Exception {
        JSONObject profile = new JSONObject().put("income", "abc").put("joined", "yesterday");
        // A custom_segments filter with id moe_all_users matches every profile.
        JSONObject allUsers = new JSONObject().put("filter_type", "custom_segments").put("id", "moe_all_users");

        assertTrue(evaluate(new JSONObject().put("filters", new JSONArray().put(allUsers)), profile));
        // An empty filters array matches, while the group below, which has no filters key, does
        // not.
        assertTrue(evaluate(new JSONObject().put("filters", new JSONArray()), profile));
        assertFalse(evaluate(new JSONObject().put("filter_operator", "and"), profile));

        // InvalidInputException comes from the profile side: the income value abc is not a number.
        assertThrows(InvalidInputException.class, () -> evaluate(group("and", rule("income", "double", "greaterThan", 1)), profile));
        // The profile's joined value is not a parseable date, and even exists raises for it.
        assertThrows(InvalidInputException.class, () -> evaluate(group("and", rule("joined", "datetime", "exists", null)), profile));
        // A date value that is neither a date nor a number, with or without value_type.
        assertThrows(InvalidConditionException.class, () -> evaluate(group("and", rule("due", "datetime", "before", "soon")), profile));
        assertThrows(InvalidConditionException.class, () -> evaluate(group("and", rule("due", "datetime", "before", "soon").put("value_type", "absolute")), profile));
        // between without value1 raises InvalidConditionException even though the profile lacks
        // income, so the rule is rejected on its own.
        assertThrows(InvalidConditionException.class, () -> evaluate(group("and", rule("income", "double", "between", 1)), new JSONObject()));
        // A null group raises InvalidConditionException, not a NullPointerException.
        assertThrows(InvalidConditionException.class, () -> evaluate(null, profile));
        // A rule with no data_type or operator raises org.json's JSONException rather than one of
        // the evaluator's exceptions.
        assertThrows(JSONException.class, () -> evaluate(group("and", new JSONObject().put("name", "x")), profile));
    }
}
