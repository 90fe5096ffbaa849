package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

object ActivityLifecycleTracker:Application.ActivityLifecycleCallbacks{

    /**
     * Number of started activities. Zero means no activity is visible.
     */
    private var startedCount = 0
    private val listeners = ArrayList<AppStateListener>()

    private fun dispatchForeground(){
        // Only the change from 0 to 1 reports foreground, so moving between activities fires
        // nothing. The report runs 100 ms later on the main thread, if an activity is still
        // started then.
        if(startedCount == 0){
            Handler(Looper.getMainLooper()).postDelayed({
                if(startedCount > 0) listeners.forEach { it.onAppForeground() }
            },100)
        }
        startedCount++
    }

    fun addListener(listener: AppStateListener){
        listeners.add(listener)
    }

    fun removeListener(listener: AppStateListener){
        listeners.remove(listener)
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }

    override fun onActivityStarted(p0: Activity) {
        dispatchForeground()
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
        startedCount--
        if(startedCount == 0){
            listeners.forEach { it.onAppBackground() }
        }
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }
}
