/*
 * Keeps a weak reference to the activity most recently created, started or resumed, while register
 * is in effect. The reference never keeps an activity alive, so code reading currentActivity must
 * expect get() to return null.
 */
package app.behavioral

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal class ActivityTracker(
    private val application: Application
) : Application.ActivityLifecycleCallbacks, Tracker {
    /**
     * Empty until the first lifecycle callback, and replaced with a new reference rather than
     * changed in place.
     */
    var currentActivity = WeakReference<Activity?>(null)

    /**
     * Registers the lifecycle callbacks; unregister undoes this.
     */
    override fun register() {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun unregister() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        setCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) = Unit

    /**
     * Null clears the reference. An activity already held is left alone, so repeated start and
     * resume calls for it create nothing new.
     */
    fun setCurrentActivity(activity: Activity?) {
        when {
            activity == null -> currentActivity.clear()
            currentActivity.get() != activity -> currentActivity = WeakReference(activity)
        }
    }
}
