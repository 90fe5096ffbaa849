/*
 * Maps a response code to user-facing text in two tones: errorMessageFor gives longer advice, and
 * genericErrorMessageFor gives shorter text. Both check first for a client error from 400 to 499,
 * then for a code in gatewayRange or one of the custom NULL_BODY and EMPTY_BODY codes. Any other
 * code is echoed back in the fallback text. The open aliases each route to one of the two, so a
 * subclass can override a single name.
 */
package app.network

import app.util.ResponseCodeRanges
import com.obdetra.android.enagagement.viewmodels.EMPTY_BODY
import com.obdetra.android.enagagement.viewmodels.NULL_BODY
import java.net.HttpURLConnection

abstract class ErrorMessageProvider {

    /**
     * Within 400 to 499, only 403 asks the user to log in; 404 gets the connection message, a
     * gatewayRange code the technical-issue text, and 200 the echoed fallback.
     */
    fun errorMessageFor(errorCode:Int):String{
        // The client range is tested first, so any code from 400 to 499 gets client text, even if
        // it is also in gatewayRange or equals a custom code.
        return if (errorCode in HttpURLConnection.HTTP_BAD_REQUEST until HttpURLConnection.HTTP_INTERNAL_ERROR) {
            if (errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                "Request you to login & try again"
            } else {
                "Your internet connection seems be slow. Please check internet connection & try again."
            }
        } else if ((errorCode in ResponseCodeRanges.gatewayRange) || errorCode == NULL_BODY
            || errorCode == EMPTY_BODY) {
            // NULL_BODY and EMPTY_BODY are custom codes outside the HTTP range
            "There is some technical issue to continue this process please try again"
        } else {
            "$errorCode get error message as per error codes in else"
        }

    }

    /**
     * Uses the same ranges and order as errorMessageFor, but 403 gets no separate text here.
     */
    fun genericErrorMessageFor(errorCode:Int):String{
        return if (errorCode in HttpURLConnection.HTTP_BAD_REQUEST until HttpURLConnection.HTTP_INTERNAL_ERROR) {
            "Look's like there's some problem"
        } else if ((errorCode in ResponseCodeRanges.gatewayRange) || errorCode == NULL_BODY
            || errorCode == EMPTY_BODY) {
            "There is some technical issue"
        } else {
            "$errorCode get error message as per error codes in else"
        }

    }

    /*
     * The same two texts under the names callers use (imported as ErrorMessages): the message
     * forms give errorMessageFor, the title and description forms genericErrorMessageFor.
     */
    open fun getErrorMessage(code: Int): String = errorMessageFor(code)
    open fun getMessage(code: Int): String = errorMessageFor(code)
    open fun messageFor(code: Int): String = errorMessageFor(code)
    open fun message(code: Int): String = errorMessageFor(code)
    open fun errorFor(code: Int): String = errorMessageFor(code)
    open fun get(code: Int): String = errorMessageFor(code)
    open fun getErrorDescription(code: Int): String = genericErrorMessageFor(code)
    open fun getDescription(code: Int): String = genericErrorMessageFor(code)
    open fun description(code: Int): String = genericErrorMessageFor(code)
    open fun getErrorTitle(code: Int): String = genericErrorMessageFor(code)
    open fun getTitle(code: Int): String = genericErrorMessageFor(code)
    open fun titleFor(code: Int): String = genericErrorMessageFor(code)
    open fun title(code: Int): String = genericErrorMessageFor(code)
}
