package app.behavioral

import android.database.sqlite.SQLiteFullException
import app.reporting.CrashReporter

/**
 * Passes the trackers' events to the event table and reports a full database, with its size when
 * known. errorReporter is called only when a failure occurs.
 */
class EventReporter(private val errorReporter: (() -> CrashReporter?)?) {

    internal fun dispatchActivityEvent(event: ActivityLifeCircleEvent) = eventRecorder.record(event)

    internal fun dispatchNetworkEvent(event: NetworkEvent) = eventRecorder.record(event)

    internal fun dispatchScreenEvent(event: TextInputEvent) = eventRecorder.record(event)

    /**
     * Touch and drag events come straight from the view listeners, so the enabled check and the
     * full-database handling happen here.
     */
    fun logTouch(event: TouchEvent) = recordGesture(event)

    internal fun logDrag(event: DragEvent2) = recordGesture(event)

    private fun recordGesture(event: TrackedEvent) {
        try {
            if (BehavioralTracker.isEnabled()) {
                gestureStore.record(event)
            }
        } catch (e: SQLiteFullException) {
            reportFailure(e)
        }
    }

    fun reportFailure(e: SQLiteFullException) {
        errorReporter?.invoke()?.report(
            "Behavioral",
            e, ContextHolder.databaseSize?.let { mapOf("db_size" to it.toString()) }
        )
    }

    companion object {
        internal val eventRecorder = EventRecorder<BaseEvent>()
        internal val gestureStore = EventRecorder<TrackedEvent>()
        internal val configurationStore = EventRecorder<ConfigurationChangeEvent>()
        internal val applicationStore = EventRecorder<ApplicationEvent>()
    }
}
