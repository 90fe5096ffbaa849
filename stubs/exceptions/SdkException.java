// Stand-in for the MoEngage SDK's internal SdkException (not served; named in the app's
// app.storage.LocalStorage interface only).
package exceptions;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
