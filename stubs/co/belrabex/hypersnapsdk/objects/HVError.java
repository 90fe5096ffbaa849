// Stand-in for the HyperSnap capture SDK's HVError (co.belrabex.hypersnapsdk, not served): why a
// capture or an API call failed.
package co.belrabex.hypersnapsdk.objects;

public class HVError {
    /** The user left the capture screen without taking a picture. */
    public static final int OPERATION_CANCELLED = 3;
    /** The request could not be made (no connection, unreadable image). */
    public static final int NETWORK_ERROR = 12;

    private final int errorCode;
    private final String errorMessage;

    public HVError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "HVError(" + errorCode + ", " + errorMessage + ")";
    }
}
