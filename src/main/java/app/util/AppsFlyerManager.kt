/*
 * Starts the attribution library once with a key read from preferences, and forwards a push token
 * so that uninstalls can be tracked. initAppsFlyer configures the link domain and log level, then
 * runs init and start in that order on the shared library instance. updateUninstallToken uses the
 * same instance with the application context.
 */
package app.util

import app.di.PrefManager
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.obdetra.android.ui.base.FibeApplication

object AppsFlyerManager {

    private fun createConversionListener(): AppsFlyerConversionListener = ConversionListener()

    /**
     * All four callbacks are empty, so conversion and attribution results are received and then
     * dropped.
     */
    class ConversionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(map: Map<String, Any>) {
        }

        override fun onConversionDataFail(s: String) {
        }

        override fun onAppOpenAttribution(map: Map<String, String>) {
        }

        override fun onAttributionFailure(s: String) {
        }

    }

    fun initAppsFlyer(application: FibeApplication) {
        // The string stored under "K20" is the key for both init and start. If that string is
        // null, the method returns before the library is touched at all.
        val appsFlyerKey: String = PrefManager.getString("K20", true) ?: return
        AppsFlyerLib.getInstance().setOneLinkCustomDomain("links.example")
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.NONE);
        AppsFlyerLib.getInstance().init(
            appsFlyerKey,
            createConversionListener(), application.applicationContext
        )
        // start comes after init, which has already been given the same key and the listener.
        AppsFlyerLib.getInstance().start(application.applicationContext, appsFlyerKey)
    }

    fun updateUninstallToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(FibeApplication.getAppContext(), token)
    }

}
