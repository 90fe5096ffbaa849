package filter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one filter condition read from JSON. The value and value-type setters read the operator,
 * so the operator must be set before them.
 */
class FilterRule {

    private String name;
    private String dataType;
    private String valueType;
    private String operator;
    private Object value;
    private Object value1;
    private boolean negate;
    private boolean caseSensitive;

    // Getters
    Boolean getCaseSensitive() {
        return caseSensitive;
    }

    String getDataType() {
        return dataType;
    }

    String getName() {
        return name;
    }

    Boolean getNegate() {
        return negate;
    }

    String getOperator() {
        return operator;
    }

    Object getValue() {
        return value;
    }

    Object getValue1() {
        return value1;
    }

    //Setters
    void setCaseSensitive(Boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    void setDataType(String dataType) {
        this.dataType = dataType;
    }

    void setName(String name) {
        this.name = name;
    }

    void setNegate(Boolean negate) {
        this.negate = negate;
    }

    void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Needs a non-null operator. For "today" it stores 0 and ignores the given value.
     */
    void setValue(Object value) {
        // if operator is today, the value is zero
        this.value = this.operator.equals("today") ? 0 : value;
    }

    void setValue1(Object value1) {
        this.value1 = value1;
    }

    /**
     * A null value type becomes "absolute". The operator "inTheNext" forces "relative_future"
     * whatever was passed.
     */
    void setValueType(String valueType) {
        // if operator is inTheNext, the resolved value type is "relative_future"
        String resolvedValueType = valueType == null ? "absolute" : valueType;
        this.valueType = this.operator.equals("inTheNext") ? "relative_future" : resolvedValueType;
    }

    /**
     * Name, operator and data type are always required. Only "exists" may omit value, and
     * "between" also needs value1.
     */
    boolean isIncomplete() {
        // if operator is null or data_type is null or name is null the condition is invalid
        if (operator == null || dataType == null || name == null) {
            return true;
        }

        // if value is null and operator is not exists, the condition is invalid
        if (!this.operator.equals("exists") && this.value == null) {
            return true;
        }

        // if operator is between and value1 is null, the condition is invalid
        return this.operator.equals("between") && value1 == null;
    }

    String getResolvedValueType() {
        return this.valueType;
    }

    /**
     * Operator is read before value type and value because their setters depend on it. A missing
     * name, operator or data_type throws JSONException.
     */
    void readFromJson(JSONObject jsonObject) throws JSONException {
        setName(jsonObject.getString("name"));
        setOperator(jsonObject.getString("operator"));
        setDataType(jsonObject.getString("data_type"));
        setValueType(jsonObject.optString("value_type", null));
        setCaseSensitive(jsonObject.optBoolean("case_sensitive", false));
        setNegate(jsonObject.optBoolean("negate", false));
        setValue(jsonObject.opt("value"));
        setValue1(jsonObject.opt("value1"));
    }

}
