/*
 * Sets up the MoEngage analytics and push SDK at application start and offers thin wrappers for
 * event tracking, the user's unique id and the notification permission, plus two date-formatting
 * helpers. initMoEngage builds and registers the default instance, enables the SDK, and reports
 * the notification permission on API 33 and later. It then reports install or update status
 * against an integer kept in preferences, and registers FcmTokenListener last. That listener
 * stores each delivered push token in preferences and forwards it to AppsFlyerManager. The
 * wrappers take their context from AppContextHolder, and the date helpers log failures to
 * DataLakeLogger and return null.
 */
package app.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat.checkSelfPermission
import app.context.AppContextHolder
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.moengage.core.DataCenter
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.listeners.TokenAvailableListener
import com.moengage.core.model.AppStatus
import com.moengage.core.model.Token
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import sdk.config.FcmConfig
import sdk.config.LogConfig
import sdk.config.NotificationConfig
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object AppInitializer {

    fun initMoEngage(application: FibeApplication) {
        val appId = application.resources.getString(R.string.moengage_app_id)
        // The builder ties the SDK to the app id string resource and data center 1, and passes the
        // small and large notification icons; the FCM and log options are passed as given.
        val engage = MoEngage.Builder(application, appId, DataCenter.DATA_CENTER_1)
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.ic_notification_small,
                    R.drawable.ic_moengage_notification
                )
            )
            .configureFcm(FcmConfig(true))
            .configureLogs(LogConfig(5, false))
            .build()

        // The order is build, register as default, then enable; the permission report, the status
        // report and the token listener all come after registration.
        MoEngage.initialiseDefaultInstance(engage)

        MoESdkStateHelper.enableSdk(application)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions send no permission response from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setNotificationsEnabled(
                checkSelfPermission(
                    AppContextHolder.getAppContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            )
        }

        // The preference value this writes means only the first call, or a call with a stored
        // value below 273, reports any status.
        recordInstallOrUpdate()

        MoEFireBaseHelper.getInstance().addTokenListener(FcmTokenListener())
    }

    class FcmTokenListener : TokenAvailableListener {

        override fun onTokenAvailable(token: Token) {
            AppLogger.logDebug(message = "FCM Token ${token.pushToken}")

            // Each delivered token overwrites the stored one, so the preference holds the latest
            // token received.
            PrefManager.putString("agregid", token.pushToken)

            AppsFlyerManager.updateUninstallToken(token.pushToken)
        }

    }

    // Reports INSTALL or UPDATE when the stored value is missing or older than 273
    private fun recordInstallOrUpdate() {
        // The default of -1 stands for no stored value, which sends control to the package-time
        // check below.
        val currentVersionCode = PrefManager.getInt("ftietou", -1)
        if (currentVersionCode == -1) {
            try {
                val app = FibeApplication.instance
                val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
                // Equal first-install and last-update times mean the package was never updated,
                // giving INSTALL; any difference gives UPDATE.
                if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                    MoEAnalyticsHelper.setAppStatus(
                        FibeApplication.instance,
                        AppStatus.INSTALL
                    )
                } else {
                    MoEAnalyticsHelper.setAppStatus(
                        FibeApplication.instance,
                        AppStatus.UPDATE
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {

            }
        } else if (currentVersionCode < 273) {
            // A stored value below 273, for example 272, reports UPDATE; a value of 273 or more
            // reports nothing.
            MoEAnalyticsHelper.setAppStatus(
                FibeApplication.instance,
                AppStatus.UPDATE
            )
        }
        // This is written whichever branch ran, even after a caught NameNotFoundException, so the
        // next call sees 273.
        PrefManager.putInteger("ftietou", 273)
    }

    /**
     * Exceptions from the SDK call are caught and printed here rather than passed to the caller.
     */
    fun setUniqueId(uniqueId: String) {
        try {
            MoEAnalyticsHelper.setUniqueId(AppContextHolder.getAppContext(), uniqueId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The default Properties() is evaluated anew on each call, so every attribute-free event gets
     * its own empty instance.
     */
    fun trackEvent(event: String, properties: Properties = Properties()) {
        MoEAnalyticsHelper.trackEvent(AppContextHolder.getAppContext(), event, properties)
    }

    /** An event with no attributes. */
    fun logEvent(event: String) = trackEvent(event)

    /** trackEvent with no properties, under the name the dashboard tiles call. */
    fun trackEventDefault(event: String) = trackEvent(event)

    /**
     * initMoEngage calls this on API 33 and later with the current grant; other callers can report
     * a later grant or denial the same way.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        MoEPushHelper.getInstance().pushPermissionResponse(AppContextHolder.getAppContext(), enabled)
    }

    /**
     * The input must include milliseconds and a trailing Z. The time is read as UTC and shown in
     * the default zone. Null or unparseable input returns null after logging.
     */
    fun formatIsoDate(dateValue: String?): String? {
        // The quoted 'Z' matches literal text and is not read as a zone, so it is the UTC zone set
        // next that makes the parsed instant UTC.
        val dateIso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        dateIso.timeZone = TimeZone.getTimeZone("UTC")
        // No zone is set on the output format, so the device default applies, and an evening UTC
        // instant can show as the next day east of UTC; the output is a two-digit day, a comma and
        // a short English month name.
        val dateFormat = SimpleDateFormat("dd, MMM", Locale.ENGLISH)
        val dateToFormat: String?

        try {
            val date = dateIso.parse(dateValue)
            dateToFormat = dateFormat.format(date)
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
            return null
        }

        return dateToFormat
    }

    /**
     * Both patterns come from the caller, and both formats use the default time zone. A null or
     * invalid pattern, a null value or an unparseable value is caught and logged, and yields null.
     */
    fun parseAndFormatDate(dateValue: String?, dateValuePattern: String?, format: String?): String? {
        val dateToFormat: String?
        try {
            val dateIso = SimpleDateFormat(dateValuePattern, Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
            val date = dateIso.parse(dateValue)
            dateToFormat = dateFormat.format(date)
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
            return null
        }
        return dateToFormat
    }

}
