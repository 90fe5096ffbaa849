package app.behavioral

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/**
 * One screen's view tree: attaches the touch, text, focus and drag trackers to its views. Views
 * under a fragment's root carry that fragment's class name.
 */
class ViewTreeAnalyzer(
    private val rootView: View,
    private val viewTrackerSelector: ViewTrackerSelector,
    private val eventRepository: EventReporter,
    private val elementRepository: ElementStore,
) {
    lateinit var params: LayoutAnalyzerParam

    private val listenerProvider = ListenerProvider()
    private val mainThread = MainThreadHandler()
    private val touchAttacher = ListenerAttacher(
        rootView.context, listenerProvider, mainThread, eventRepository, elementRepository
    )
    private val textAttacher = TextInputListenerAttacher(
        listenerProvider, mainThread, eventRepository, elementRepository
    )

    /**
     * Walks the whole tree again; views that already carry a tracker keep it.
     */
    fun analyze() {
        viewTrackerSelector.viewNames = viewTrackerSelector.tracker.getLabels()
        visit(rootView, null)
    }

    private fun visit(view: View, fragment: String?) {
        val owner = viewTrackerSelector.viewNames[view.hashCode()] ?: fragment
        val elementId = getElementId(view)
        val screenId = params.screenId
        val activity = params.activityName
        touchAttacher.attach(elementId, screenId, activity, owner, view, ::getElementId)
        textAttacher.attach(elementId, screenId, activity, owner, view, ::getElementId)
        if (view is EditText && view.onFocusChangeListener !is FocusListenerWrapper) {
            view.onFocusChangeListener = FocusListenerWrapper(
                elementId, screenId, activity, owner, view.onFocusChangeListener,
                eventRepository, elementRepository
            )
        }
        val dragListener = listenerProvider.getListener<View.OnDragListener>(view, "mOnDragListener")
        if (dragListener != null && dragListener !is DragListenerWrapper) {
            view.setOnDragListener(
                DragListenerWrapper(
                    elementId, screenId, activity, owner, dragListener, ::getElementId,
                    eventRepository, elementRepository
                )
            )
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                visit(view.getChildAt(i), owner)
            }
        }
    }

    /**
     * The view's id, or for a view without one its identity hash.
     */
    private fun getElementId(view: View): String =
        if (view.id != View.NO_ID) view.id.toString() else System.identityHashCode(view).toString()
}
