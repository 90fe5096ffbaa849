package filter;

/**
 * Exception for invalid attribute type
 */

public class InvalidInputException extends Exception {

    /**
     * Thrown when a profile attribute value does not fit its rule's data type.
     */
    InvalidInputException(String message) {
        super(message);
    }
}
