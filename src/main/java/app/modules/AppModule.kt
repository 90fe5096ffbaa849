package app.modules

import app.context.AppContextHolder
import com.obdetra.android.utility.EventTracker

/**
 * Startup module handed to the Application: trackers are added to it and initialised together
 * with the application context.
 */
class AppModule {
    companion object {
        private val trackers = mutableListOf<EventTracker>()

        fun addTracker(tracker: EventTracker) {
            trackers.add(tracker)
        }

        fun initialize() {
            trackers.forEach { it.initialize(AppContextHolder.context) }
        }
    }
}
