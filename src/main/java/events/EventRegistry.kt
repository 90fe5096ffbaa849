package events

/**
 * The app's registry of screens that take app events. DashboardActivity registers itself once the
 * app lock lets the user in; a subscriber is held once however often it registers.
 */
class EventRegistry private constructor() {

    private val subscribers = LinkedHashSet<Any>()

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
