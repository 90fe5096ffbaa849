package messaging

import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper

/**
 * The customer's attributes for MoEngage messaging: the login sets the mobile number, the social
 * login the e-mail, the profile the names, birth date and answers, and the journeys flag their
 * steps (a name set to true). Stored under MoEngage's own attribute names.
 */
object MessageHelper {

    fun sendMessage(context: Context, mobileNo: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_MOBILE", mobileNo)

    fun saveEmail(context: Context, email: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", email)

    fun setFirstName(context: Context, firstName: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_FIRST_NAME", firstName)

    fun setLastName(context: Context, lastName: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_LAST_NAME", lastName)

    fun setUserName(context: Context, userName: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_NAME", userName)

    fun setBirthDate(context: Context, birthDate: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_BDAY", birthDate)

    fun setUserAttribute(context: Context, name: String, value: Any?) =
        MoEAnalyticsHelper.setUserAttribute(context, name, value)

    fun showMessage(context: Context, name: String, value: Boolean) =
        MoEAnalyticsHelper.setUserAttribute(context, name, value)
}
