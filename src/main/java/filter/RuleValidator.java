package filter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class RuleValidator {

    private FilterRule rule;
    private Object value;

    RuleValidator(FilterRule rule, Object value) {
        this.rule = rule;
        this.value = value;
    }

    /**
     * Returns true if the Object is a date string or a number, false otherwise
     * @return boolean
     */
    private boolean isDateOrNumber(Object value) {
        try {
            SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdt.parse(value.toString());
            return true;
        } catch (ParseException e) {
           try {
               Double.parseDouble(value.toString());
               return true;
           } catch (NumberFormatException e1) {
               return false;
           }
        }
    }
    /**
     * Returns true if the value does not contain any chars and only numerical
     *
     * @return boolean true if valid
     */
    private boolean isNumeric(Object value) {
        try {
            Double.parseDouble(value.toString());
            return (true);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true if the value in condition specified is in valid format, false otherwise
     *
     * @return boolean false if invalid
     */
    private boolean isDateRangeValid() {
        // an incomplete rule is never valid, so no need to check anything else
        if (this.rule.isIncomplete()) {
            return false;
        }
        // Check date string format validity; "exists" has no value to check
        if (rule.getDataType().equals("datetime") && rule.getResolvedValueType().equals("absolute")
                && !rule.getOperator().equals("exists")) {
            Object value = rule.getValue();
            boolean validValue = isDateOrNumber(value);
            value = rule.getValue1();
            if (value != null && !isDateOrNumber(value)) {
                validValue = false;
            }
            return validValue;
        }
        return true;
    }

    /**
     * A null attribute always passes. Only datetime and double attributes are checked.
     */
    private boolean isValueValid() {
        if (this.rule.getDataType().equals("datetime") && this.value != null) {
            return isDateOrNumber(this.value);
        }
        if (this.rule.getDataType().equals("double") && this.value != null) {
            return isNumeric(this.value);
        }
        return true;
    }

    /**
     * Never returns false. The attribute is checked before the rule, so a bad attribute is
     * reported even if the rule is also invalid.
     */
    boolean validate() throws InvalidInputException, InvalidConditionException {
        if(!isValueValid()){
            throw new InvalidInputException("Given input is not valid");
        }
        if(!isDateRangeValid()){
            throw new InvalidConditionException("Provided condition filters are not valid");
        }
        return true;
    }
}
