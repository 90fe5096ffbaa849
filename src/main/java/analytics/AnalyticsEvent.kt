package analytics

import com.moengage.core.Properties

/** The attributes sent with a tracked event; put and addProperty are the names the view models use for addAttribute. */
class AnalyticsEvent : Properties() {
    fun put(name: String, value: Any?): Properties = addAttribute(name, value)

    fun addProperty(name: String, value: Any?): Properties = addAttribute(name, value)
}
