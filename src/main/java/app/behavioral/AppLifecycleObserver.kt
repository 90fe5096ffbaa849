/*
 * Turns app-wide configuration changes and memory-trim callbacks into behavioral events tied to
 * the screen that ScreenTracker reports as current. Both callbacks build an event only when a
 * current screen exists. They store it only while BehavioralTracker.isEnabled() holds, and pass a
 * full database to eventReporter instead of throwing. When the UI is hidden, the observer also
 * stops every registered tracker and marks the shared BehavioralTracker state as paused. register
 * must have been called before any of these callbacks arrive.
 */
package app.behavioral

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.database.sqlite.SQLiteFullException
import kotlin.concurrent.withLock

/**
 * register registers this object for configuration and memory callbacks, and unregister
 * unregisters it.
 */
internal class AppLifecycleObserver(
    val application: Application,
    private val screenTracker: ScreenTracker,
    private val eventReporter: EventReporter,
    private val behavioralTracker: BehavioralTracker
) : Tracker, ComponentCallbacks2 {
    override fun register() {
        application.registerComponentCallbacks(this)
    }

    override fun unregister() {
        application.unregisterComponentCallbacks(this)
    }

    /**
     * With no current screen, nothing is recorded. colorMode exists only from API 26 (O), so older
     * devices store null for it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        screenTracker.currentScreen?.let { screenParam ->
            val event = ConfigurationChangeEvent(
                screenId = screenParam.params.screenId,
                fontScale = newConfig.fontScale,
                mcc = newConfig.mcc,
                mnc = newConfig.mnc,
                colorMode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) newConfig.colorMode else null,
                screenLayout = newConfig.screenLayout,
                screenWidthDp = newConfig.screenWidthDp,
                screenHeightDp = newConfig.screenHeightDp,
                densityDpi = newConfig.densityDpi,
                orientation = newConfig.orientation,
                uiMode = newConfig.uiMode,
                touchscreen = newConfig.touchscreen,
                keyboard = newConfig.keyboard,
                keyboardHidden = newConfig.keyboardHidden,
                hardKeyboardHidden = newConfig.hardKeyboardHidden,
                navigation = newConfig.navigation,
                navigationHidden = newConfig.navigationHidden,
            )
            // Only a full database is caught; any other exception from record propagates to
            // whoever delivered this callback.
            try {
                if (BehavioralTracker.isEnabled()) {
                    EventReporter.configurationStore.record(event)
                }
            } catch (e: SQLiteFullException) {
                eventReporter.reportFailure(e)
            }
        }
    }

    override fun onLowMemory() = Unit

    /**
     * The trim level is stored unchanged as the event's state.
     */
    override fun onTrimMemory(level: Int) {
        screenTracker.currentScreen?.let { screenParam ->
            val event = ApplicationEvent(
                screenId = screenParam.params.screenId,
                state = level,
                activity = screenParam.params.activityName
            )
            try {
                if (BehavioralTracker.isEnabled()) {
                    EventReporter.applicationStore.record(event)
                }
            } catch (e: SQLiteFullException) {
                eventReporter.reportFailure(e)
            }
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // resumed is checked once without the lock and again inside it. Concurrent callers
            // therefore unregister the trackers at most once per resumed period, and they skip
            // locking when tracking is already stopped.
            if (BehavioralTracker.resumed.get()) {
                BehavioralTracker.lock.withLock {
                    if (BehavioralTracker.resumed.get()) {
                        BehavioralTracker.resumed.set(false)
                        BehavioralTracker.trackers.forEach {
                            // Each tracker is unregistered in its own try, so one failure is
                            // logged and the rest are still stopped.
                            try {
                                it.unregister()
                            } catch (e: Exception) {
                                behavioralTracker.logger?.report("Behavioral", e)
                            }
                        }
                    }
                }
            }
            // This is set even when resumed was already false.
            BehavioralTracker.paused.set(true)

        }
    }

}
