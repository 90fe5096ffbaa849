/*
 * Decides whether a set of attribute values satisfies a JSON filter group. evaluate reads
 * filter_operator and the filters array and returns early for an empty array or a lone all-users
 * segment. For each rule it builds a FilterRule, looks up the attribute by the rule's name, checks
 * the value and the rule with RuleValidator, then matches with ConditionMatcher. Under "or" it
 * stops at the first match, under "and" at the first miss.
 */
package filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds Filter Object from the JSONObject
 */

public class FilterEvaluator {

    private JSONObject filterGroup;
    private JSONObject values;

    public FilterEvaluator(JSONObject filterGroup, JSONObject values) {
        this.filterGroup = filterGroup;
        this.values = values;
    }

    private boolean matchesRule(FilterRule filter, Object attributes) throws JSONException {
        ConditionMatcher conditionMatcher = new ConditionMatcher(filter);
        return conditionMatcher.matches(attributes);
    }

    private boolean isAllUsersSegment(JSONArray filters) throws JSONException {
        // Only a one-element array can be the all-users segment; evaluate has already returned for
        // an empty array, so index 0 exists.
        if (filters.length() > 1) {
            return false;
        }
        JSONObject filterObject = filters.getJSONObject(0);
        return "custom_segments".equals(filterObject.optString("filter_type")) &&
                "moe_all_users".equals(filterObject.optString("id"));
    }

    /**
     * Builds Filter Object from the filter JSONObject and returns true if profile matches the filter
     *
     * @return boolean
     */
    public boolean evaluate() throws JSONException, InvalidInputException, InvalidConditionException {
        if (filterGroup == null || values == null) {
            throw new InvalidConditionException("Provided filters are null");
        }
        String filterOperator = filterGroup.optString("filter_operator");
        Object filtersObj = filterGroup.opt("filters");

        // A missing or non-array filters entry counts as no match and raises no exception.
        if (!(filtersObj instanceof JSONArray)) {
            return false;
        }

        JSONArray filters = (JSONArray) filtersObj;

        if (filters.length() == 0) {
            return true;
        }

        if (this.isAllUsersSegment(filters)) {
            return true;
        }

        boolean result = false;
        for (int i = 0; i < filters.length(); i++) {
            JSONObject filterObject = filters.getJSONObject(i);
            FilterRule filter = new FilterRule();
            filter.readFromJson(filterObject);
            Object attributeValue = this.values.opt(filter.getName());
            RuleValidator validator = new RuleValidator(filter, attributeValue);
            // validate returns true or throws, so a bad value or rule ends the whole evaluation
            // with an exception rather than counting as a miss.
            result = validator.validate() && this.matchesRule(filter, attributeValue);

            // A missing filter_operator gives an empty string, so neither branch fires and the
            // last rule's result is returned. Example: rules false then true under "and" return
            // false at the first rule.
            if (result && filterOperator.equals("or")) {
                return true;
            } else if (!result && filterOperator.equals("and")) {
                return false;
            }
        }
        return result;
    }

}
