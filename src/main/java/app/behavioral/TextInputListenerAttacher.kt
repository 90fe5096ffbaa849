/*
 * Attaches a text change tracker only to EditText views, at most once for each view hash code, and
 * always from a task posted to the main thread.
 */
package app.behavioral

import android.view.View
import android.widget.EditText

internal class TextInputListenerAttacher(
    listenerProvider: ListenerProvider,
    mainThreadExecutor: MainThreadHandler,
    private val eventRepository: EventReporter,
    private val elementRepository: ElementStore,
) : ViewListenerAttacher(listenerProvider, mainThreadExecutor) {

    /**
     * Hash codes of views that already have a tracker. It is never cleared, and two views with
     * equal hash codes count as one.
     */
    private val attachedViewHashes = mutableListOf<Int>()

    override fun attach(
        elementId: String,
        screenId: String,
        activity: String,
        namePrefix: String?,
        view: View,
        getElementIdFunc: (View) -> String
    ) {
        if (view !is EditText) return

        // Checked before posting so a known view causes no post. It is checked again on the main
        // thread because several posts for one view can be queued before the first one runs and
        // adds the hash.
        if (!attachedViewHashes.contains(view.hashCode())) {

            runOnMainThread {
                if (!attachedViewHashes.contains(view.hashCode())) {

                    view.addTextChangedListener(
                        TextInputTracker(
                            elementId = elementId,
                            screenId = screenId,
                            activity = activity,
                            tag = namePrefix,
                            view = view,
                            eventRepository = eventRepository,
                            elementRepository = elementRepository
                        )
                    )

                    attachedViewHashes.add(view.hashCode())
                }
            }
        }
    }

}
