/*
 * Turns each activity lifecycle callback into an ActivityLifeCircleEvent carrying the screen id
 * and activity name from ScreenTracker, and dispatches it through EventReporter while
 * BehavioralTracker is enabled. Created and started callbacks first call behavioralTracker.resume,
 * and resumed clears its paused flag.
 */
package app.behavioral

import android.app.Activity
import android.app.Application
import android.database.sqlite.SQLiteFullException
import android.os.Bundle
import credoapp.module.behavioral.model.ActivityLifeCircleType
import android.util.Log

class ActivityEventTracker(
    private val application: Application,
    var screenTracker: ScreenTracker,
    var eventReporter: EventReporter,
    private val behavioralTracker: BehavioralTracker
) : Tracker, Application.ActivityLifecycleCallbacks {

    /**
     * Pairs with unregister, which removes this same instance; every other callback here only
     * fires while registered.
     */
    override fun register() {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun unregister() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * Resumes the behavioral tracker with this activity before CREATED is tracked;
     * onActivityStarted does the same before STARTED.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        behavioralTracker.resume(activity)
        trackActivityEvent(activity, ActivityLifeCircleType.CREATED)
    }

    override fun onActivityDestroyed(activity: Activity) {
        trackActivityEvent(activity, ActivityLifeCircleType.DESTROYED)
        // Runs after the DESTROYED event is tracked, so that event is built from the screen before
        // the entry keyed by the activity's class name is dropped.
        screenTracker.screens.remove(activity::class.java.name)
    }

    override fun onActivityPaused(activity: Activity) {
        trackActivityEvent(activity, ActivityLifeCircleType.PAUSED)
    }

    override fun onActivityResumed(activity: Activity) {
        // Clears the tracker's paused flag before the RESUMED event is tracked.
        if (behavioralTracker.paused.get()) {
            behavioralTracker.paused.set(false)
        }

        trackActivityEvent(activity, ActivityLifeCircleType.RESUMED)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        behavioralTracker.resume(activity)
        trackActivityEvent(activity, ActivityLifeCircleType.STARTED)
    }

    override fun onActivityStopped(activity: Activity) {
        trackActivityEvent(activity, ActivityLifeCircleType.STOPPED)
    }

    private fun trackActivityEvent(activity: Activity, type: ActivityLifeCircleType) {
        // This lookup runs before the isEnabled check, so it happens even when nothing is
        // dispatched.
        val screen = screenTracker.getOrCreateScreen(activity)
        val id = screen.params.screenId
        val activityName = screen.params.activityName
        val event = ActivityLifeCircleEvent(type, activityName, id)

        try {
            if (BehavioralTracker.isEnabled()) {
                Log.v("ActivityEvent", event.toString())

                eventReporter.dispatchActivityEvent(event)
            }
        } catch (e: SQLiteFullException) {
            eventReporter.reportFailure(e)
        }
    }
}
