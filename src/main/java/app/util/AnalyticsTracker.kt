package app.util

import android.content.Context
import android.os.Bundle
import app.context.AppContextHolder
import app.di.PrefManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.obdetra.android.utility.ErrorLogger as AnalyticsLogger

object AnalyticsTracker {
    /**
     * Failures are only printed, so analytics never breaks the caller. A null customerId is still
     * put in the bundle as null.
     */
    private fun logFirebaseEvent(eventName: String, customerId: String?) {
        try {
            val bundle = Bundle().apply {
                putString("customerId", customerId)
            }
            FirebaseAnalytics.getInstance(AppContextHolder.appContext)
                .logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Logs to Firebase only. */
    @JvmStatic fun trackEvent(screenName: String) = logEvent(screenName, false)

    /**
     * customerId is read once from "cid" and left out of the AppsFlyer map when null. Firebase is
     * always logged; AppsFlyer only when asked.
     */
    fun logEvent(screenName: String,sendToAppsFlyer: Boolean) {
        try {
            val customerId = PrefManager.getString("cid")
            // Log to AppsFlyer
            if (sendToAppsFlyer) {
                val eventValues: MutableMap<String, Any?> = HashMap()
                customerId?.let { eventValues["customerId"] = it }
                AppsFlyerLib.getInstance().logEvent(
                    AppContextHolder.appContext,
                    screenName,
                    eventValues
                )
            }
            // If the AppsFlyer call throws, this line is skipped and the error is reported
            // instead.
            logFirebaseEvent(screenName, customerId)

        } catch (e: Exception) {
            AnalyticsLogger.logException(AppContextHolder.appContext, e)
            e.printStackTrace()
        }
    }


    /** The tracker, as the older screens ask for it with a context. */
    @JvmStatic
    fun getInstance(context: Context): AnalyticsTracker = this

    /** 1 once initialize() has turned collection on, 0 before. */
    @JvmField
    var state: Int = 0

    /** Turns on Firebase collection; failures are only printed, as for the events. */
    fun initialize() {
        try {
            FirebaseAnalytics.getInstance(AppContextHolder.appContext).setAnalyticsCollectionEnabled(true)
            state = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /** The attributes go to the engagement SDK with the event; the event name is logged as above. */
    @JvmStatic fun trackEvent(eventName: String, properties: Properties) {
        MoEAnalyticsHelper.trackEvent(AppContextHolder.appContext, eventName, properties)
        logEvent(eventName, false)
    }

    @JvmStatic fun logEvent(eventName: String) = trackEvent(eventName)

    @JvmStatic fun logEventWithProperties(eventName: String, properties: Properties) = trackEvent(eventName, properties)

    fun trackEventWithAttributes(eventName: String, properties: Properties) = trackEvent(eventName, properties)

    fun trackEventWithProperties(eventName: String, properties: Properties) = trackEvent(eventName, properties)

    /** The logged-in customer becomes the engagement SDK's user. */
    fun setUserId(customerId: Any?) {
        customerId?.let { MoEAnalyticsHelper.setUniqueId(AppContextHolder.appContext, it.toString()) }
    }
}
