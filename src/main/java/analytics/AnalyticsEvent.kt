package analytics

import com.moengage.core.Properties

/**
 * The attributes sent with a tracked event (AppInitializer.trackEvent): MoEngage's Properties,
 * with the names the view models add them under.
 */
class AnalyticsEvent : Properties() {

    fun put(name: String, value: Any?): AnalyticsEvent {
        addAttribute(name, value)
        return this
    }

    fun addProperty(name: String, value: Any?): AnalyticsEvent {
        addAttribute(name, value)
        return this
    }
}
