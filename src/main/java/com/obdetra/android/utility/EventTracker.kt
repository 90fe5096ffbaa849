package com.obdetra.android.utility

import android.content.Context
import app.context.AppContextHolder
import app.util.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen and click events of the app, sent through AnalyticsTracker (Firebase, and AppsFlyer when
 * asked). Events go through the static forms (EventTracker.trackEvent, or getInstance() from
 * Java); flags are Firebase user properties.
 */
class EventTracker {

    fun initialize(context: Context) {
        AppContextHolder.setContext(context)
    }

    fun setValue(key: String, value: Boolean) {
        runCatching {
            FirebaseAnalytics.getInstance(AppContextHolder.appContext).setUserProperty(key, value.toString())
        }
    }

    fun setFlag(key: String, value: Boolean) = setValue(key, value)

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance

        @JvmStatic
        @JvmOverloads
        fun trackEvent(eventName: String, sendToAppsFlyer: Boolean = false) {
            AnalyticsTracker.logEvent(eventName, sendToAppsFlyer)
        }

        @JvmStatic
        fun trackEvent(eventName: String, context: Context?, customerId: String?) {
            AnalyticsTracker.logEvent(eventName, false)
        }

        /** The old screens pass the customer id as read from the preferences, a Long. */
        @JvmStatic
        fun trackEvent(eventName: String, context: Context?, customerId: Long?) =
            trackEvent(eventName, context, customerId?.toString())

        @JvmStatic
        fun trackEvent(eventName: String, properties: Map<String, Any?>?) {
            AnalyticsTracker.logEvent(eventName, false)
        }

        @JvmStatic
        @JvmOverloads
        fun logEvent(eventName: String, sendToAppsFlyer: Boolean = false) = trackEvent(eventName, sendToAppsFlyer)

        @JvmStatic
        fun track(eventName: String, sendToAppsFlyer: Boolean) = trackEvent(eventName, sendToAppsFlyer)
    }
}
