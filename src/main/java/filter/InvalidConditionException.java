package filter;

/**
 * Exception for invalid condition type
 */

public class InvalidConditionException extends Exception {

    /**
     * Thrown for a null filter group or an incomplete or malformed rule.
     */
    InvalidConditionException(String message) {
        super(message);
    }
}
