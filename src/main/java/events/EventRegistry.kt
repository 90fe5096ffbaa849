package events

import java.util.Collections
import java.util.WeakHashMap

/**
 * The app's registry of screens that take app events. DashboardActivity registers itself once the
 * app lock lets the user in; a subscriber is held once however often it registers.
 */
class EventRegistry private constructor() {

    private val subscribers: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    companion object {
        private val instance = EventRegistry()

        @JvmStatic
        fun getInstance(): EventRegistry = instance
    }
}
