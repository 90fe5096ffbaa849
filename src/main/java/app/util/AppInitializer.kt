package app.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat.checkSelfPermission
import app.context.AppContextHolder
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.moengage.core.MoEngage
import java.text.SimpleDateFormat
import java.util.Locale

object AppInitializer {

    fun initMoEngage(application: FibeApplication) {
        val appId = application.resources.getString(R.string.moengage_app_id)
        val engage = MoEngage.a_2(application, appId, ma.a_2.DATA_CENTER_1)
            .d(
                oa.n_2(
                    R.drawable.ic_notification_small,
                    R.drawable.ic_moengage_notification
                )
            )
            .b(oa.c_2(true))
            .c(oa.h_2(5, false))
            .a()

        MoEngage.b.b(engage)

        ma.d_2.a(application)

        // The notification permission is granted at runtime only from API 33. Below that, no
        // enabled state is pushed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setNotificationsEnabled(
                checkSelfPermission(
                    AppContextHolder.getAppContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            )
        }

        recordInstallOrUpdate()

        sc.a_2.b.a().d(FcmTokenListener())
    }

    class FcmTokenListener : xe.b_2 {

        override fun a(token: ye.f_2) {
            AppLogger.logDebug(message = "FCM Token ${token.a()}")

            // The token is stored under "agregid" and also forwarded to AppsFlyer as the uninstall
            // token.
            PrefManager.putString("agregid", token.a())

            AppsFlyerManager.updateUninstallToken(token.a())
        }

    }

    // Reports INSTALL or UPDATE when the stored value is missing or older than 273
    private fun recordInstallOrUpdate() {
        // A value of -1 means nothing was ever stored.
        val currentVersionCode = PrefManager.getInt("ftietou", -1)
        if (currentVersionCode == -1) {
            try {
                val app = FibeApplication.instance
                val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
                // Equal install and update times mean the app has never been updated, so this is
                // reported as INSTALL.
                if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                    na.a_2.a_5.c(
                        FibeApplication.instance,
                        pc.c_2.INSTALL
                    )
                } else {
                    na.a_2.a_5.c(
                        FibeApplication.instance,
                        pc.c_2.UPDATE
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {

            }
        } else if (currentVersionCode < 273) {
            na.a_2.a_5.c(
                FibeApplication.instance,
                pc.c_2.UPDATE
            )
        }
        // Written on every call, so later launches at 273 find the value and report nothing.
        PrefManager.putInteger("ftietou", 273)
    }

    fun setUniqueId(uniqueId: String) {
        try {
            na.a_2.a_5.p(AppContextHolder.getAppContext(), uniqueId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEvent(event: String, properties: ma.e_2 = ma.e_2()) {
        na.a_2.a_5.z(AppContextHolder.getAppContext(), event, properties)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        oe.a_2.b.a().g(AppContextHolder.getAppContext(), enabled)
    }

    /**
     * The input must include milliseconds and a trailing Z. The Z is matched as literal text, so
     * the time is read in the default zone. Null or unparseable input returns null after logging.
     */
    fun formatIsoDate(dateValue: String?): String? {
        val dateIso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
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
     * Any failure, including a null value or an invalid pattern, returns null and is logged to the
     * data lake and Crashlytics.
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
