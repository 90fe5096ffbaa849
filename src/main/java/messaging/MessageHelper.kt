package messaging

import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper

/**
 * Sets the user's attributes in the engagement SDK: the profile fields under the SDK's own
 * attribute names, any other attribute under the name given.
 */
object MessageHelper {
    fun setFirstName(context: Context, value: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_FIRST_NAME", value)

    fun setLastName(context: Context, value: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_LAST_NAME", value)

    fun setUserName(context: Context, value: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_NAME", value)

    fun setBirthDate(context: Context, value: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_BDAY", value)

    fun saveEmail(context: Context, value: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", value)

    fun sendMessage(context: Context, mobileNumber: String) =
        MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_MOBILE", mobileNumber)

    fun setUserAttribute(context: Context, name: String, value: Any) =
        MoEAnalyticsHelper.setUserAttribute(context, name, value)

    fun showMessage(context: Context, name: String, value: Any) = setUserAttribute(context, name, value)
}
