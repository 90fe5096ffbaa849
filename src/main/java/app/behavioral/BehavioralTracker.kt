package app.behavioral

import android.app.Activity
import android.app.Application
import android.net.NetworkCapabilities
import app.reporting.CrashReporter
import credoapp.module.behavioral.model.NetworkType
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Starts behavioural tracking for the application and holds its shared state. The activity and
 * app callbacks stay registered once started; the trackers in [trackers] are stopped when the
 * app's UI is hidden and installed again when a screen starts.
 */
object BehavioralTracker {
    val lock = ReentrantLock()
    val resumed = AtomicBoolean(false)
    val paused = AtomicBoolean(false)
    val trackers = CopyOnWriteArrayList<Tracker>()
    var logger: CrashReporter? = CrashReporter

    private var application: Application? = null

    val eventReporter = EventReporter { logger }
    val elementStore = ElementStore { logger }

    @JvmStatic
    fun getInstance(): BehavioralTracker = this

    @JvmStatic
    fun isEnabled(): Boolean = application != null

    @JvmStatic
    fun isRunning(): Boolean = isEnabled() && resumed.get()

    /**
     * Registers the lifecycle callbacks and the network trackers for the application; later calls
     * for the same application do nothing. The database stays with the first application.
     */
    fun start(application: Application) {
        synchronized(this) {
            if (this.application === application) return
            this.application = application
        }
        if (ContextHolder.application == null) {
            ContextHolder.application = application
        }
        val screens = ScreenTracker.getInstance()
        // Another application's trackers (tests run one application after another) are dropped.
        trackers.clear()
        resumed.set(false)
        ActivityEventTracker(application, screens, eventReporter, this).register()
        AppLifecycleObserver(application, screens, eventReporter, this).register()
        trackers += object : NetworkTracker(
            application, screens, eventReporter, NetworkType.WIFI, NetworkCapabilities.TRANSPORT_WIFI
        ) {}
        trackers += object : NetworkTracker(
            application, screens, eventReporter, NetworkType.CELLULAR, NetworkCapabilities.TRANSPORT_CELLULAR
        ) {}
    }

    /**
     * Installs the trackers again if the UI was hidden, makes the activity the current screen and
     * attaches the view trackers to its views.
     */
    fun resume(activity: Activity) {
        if (!resumed.get()) {
            lock.withLock {
                if (!resumed.get()) {
                    resumed.set(true)
                    trackers.forEach {
                        try {
                            it.register()
                        } catch (e: Exception) {
                            logger?.report("Behavioral", e)
                        }
                    }
                }
            }
        }
        val screens = ScreenTracker.getInstance()
        screens.currentScreenId = activity::class.java.name
        screens.getOrCreateScreen(activity).analyze()
    }
}
