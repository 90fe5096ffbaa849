/*
 * Wraps a view's existing touch listener in a TouchTracker, so touches are recorded while the
 * original listener still handles them.
 */
package app.behavioral

import android.content.Context
import android.view.View

internal class ListenerAttacher(
    private val _context: Context,
    listenerProvider: ListenerProvider,
    mainThreadExecutor: MainThreadHandler,
    private val _eventRepository: EventReporter,
    private val _elementRepository: ElementStore,
) : ViewListenerAttacher(
    listenerProvider,
    mainThreadExecutor,
) {
    override fun attach(
        elementId: String,
        screenId: String,
        activity: String,
        params: String?,
        view: View,
        getElementIdFunc: (View) -> String
    ) {
        // Reads the listener stored in the view's mOnTouchListener field by reflection; the result
        // is null when it cannot be read.
        val tracker =
            listenerProvider.getListener<View.OnTouchListener>(view, "mOnTouchListener")

        // A view that already carries a TouchTracker is left alone, so attaching twice never nests
        // trackers. Anything else, including no listener at all, becomes originalListener.
        if (tracker !is TouchTracker) {
            runOnMainThread {
                view.setOnTouchListener(
                    TouchTracker(
                        elementId = elementId,
                        screenId = screenId,
                        activity = activity,
                        params = params,
                        context = _context,
                        originalListener = tracker,
                        eventRepository = _eventRepository,
                        elementRepository = _elementRepository
                    )
                )
            }

        }
    }
}
