/*
 * Holds one view-tree analyzer per activity class, built on first request and kept afterwards. It
 * exposes the analyzer for whichever screen id is set as current. onStart hands the activity to
 * the behavioral tracker to start and resume tracking. A shared instance, built lazily from the
 * tracker's reporter and element store, is available to Java through getInstance.
 */
package app.behavioral

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.security.SecureRandom
import java.util.Random

/**
 * Отслеживает переключение экранов (активити).
 * */
class ScreenTracker(
    private val eventRepository: EventReporter,
    private val elementRepository: ElementStore,
) {
    /**
     * Keyed by activity class name, so all instances of one activity class share one analyzer and
     * one screen id.
     */
    internal val screens = mutableMapOf<String, ViewTreeAnalyzer>()

    var currentScreenId: String? = null

    /**
     * Null when no id is set or when no analyzer exists for it.
     */
    val currentScreen: ViewTreeAnalyzer?
        get() = currentScreenId?.let { screens[currentScreenId] }

    fun getOrCreateScreen(activity: Activity): ViewTreeAnalyzer{
        val analyzer = screens.getOrPut(activity::class.java.name) {
            // The root is the first child of the content frame. If that frame is missing or has no
            // children, the root of the window's decor view is used.
            val viewTree = (activity.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
                ?: activity.window.decorView.rootView

            ViewTreeAnalyzer(
                rootView = viewTree,
                viewTrackerSelector = ViewTrackerSelector(activity),
                eventRepository = eventRepository,
                elementRepository = elementRepository,
            ).apply {
                // random 6-character screen id
                val random: Random = SecureRandom()
                val builder = StringBuilder()
                for (i in 0 until 6) {
                    builder.append(IdGenerator.chars[random.nextInt(IdGenerator.chars.size)])
                }
                params = LayoutAnalyzerParam(
                    screenId = builder.toString(),
                    activityName = activity::class.java.name,
                )
            }
        }

        return analyzer
    }

    /**
     * An activity of the app reports its start: tracking begins for the application the first
     * time, and the activity becomes the current screen.
     */
    fun onStart(activity: Activity) {
        BehavioralTracker.start(activity.application)
        BehavioralTracker.resume(activity)
    }

    companion object {
        private val shared by lazy {
            ScreenTracker(BehavioralTracker.eventReporter, BehavioralTracker.elementStore)
        }

        @JvmStatic
        fun getInstance(): ScreenTracker = shared
    }
}
