package analytics

import com.moengage.core.Properties

/** The attributes sent with a tracked event; put is the name the view models use for addAttribute. */
class AnalyticsEvent : Properties() {
    fun put(name: String, value: Any?): Properties = addAttribute(name, value)
}
