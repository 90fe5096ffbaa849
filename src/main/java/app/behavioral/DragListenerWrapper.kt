/*
 * Wraps an existing drag listener. Each event goes to the wrapped listener first, and its result
 * is returned unchanged. A drag record is then sent to the event reporter with the action, the
 * result, the coordinates, the drag start time and the id of the dragged view. Exceptions from the
 * tracking part go to the tracker's logger or are dropped.
 */
package app.behavioral

import android.view.DragEvent
import android.view.View

internal class DragListenerWrapper(
    elementId: String,
    screenId: String,
    activity: String,
    namePrefix: String?,
    private val wrappedDragListener: View.OnDragListener,
    private val elementIdFunc: (View) -> String,
    eventRepository: EventReporter,
    elementRepository: ElementStore,
) : TrackedElement(elementId, screenId, activity, namePrefix, eventRepository, elementRepository),
    View.OnDragListener {

    override fun onDrag(view: View?, event: DragEvent): Boolean {
        // The view receiving the event is passed to the wrapped listener.
        val handled = wrappedDragListener.onDrag(view, event)
        try {
            try {
                // A start updates the time only when armed, and an exit or end re-arms it. For
                // example, a start at 1000 records 1000 and disarms. A later start at 1200 leaves
                // 1000 in place until an exit or end arrives.
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED ->
                        if (dragStartArmed) {
                            lastDragEndTime = System.currentTimeMillis()
                            // будем помнить, что этот старт событие обработано
                            dragStartArmed = false
                        }
                    DragEvent.ACTION_DRAG_EXITED,
                    DragEvent.ACTION_DRAG_ENDED ->
                        // разрешим новый старт при следующем цикле перетаскивания
                        dragStartArmed = true
                    else -> Unit
                }
                // The local state is the object supplied when the drag began. Only a View gets an
                // id; anything else leaves objectId null.
                val draggableElementId = event.localState?.run {
                    (this as? View)?.let { elementIdFunc(it) }
                }

                eventRepository.logDrag(
                    DragEvent2(
                        elementId = elementId,
                        screenId = screenId,
                        action = event.action,
                        result = if (event.result) 1 else 0,
                        x = event.x,
                        y = event.y,
                        dragStartTime = lastDragEndTime,
                        objectId = draggableElementId
                    )
                )
                view?.trackVisibility()
            } catch (e: Exception) {
                BehavioralTracker.getInstance().logger?.report("Behavioral", e)
            }
        } catch (e: Throwable) {
            // failures while tracking never reach the caller
        }
        return handled
    }

    /**
     * These are shared by every wrapper on every view, so all drag records report the same start
     * time and arming state.
     */
    companion object {
        private var lastDragEndTime: Long = 0L
        private var dragStartArmed: Boolean = true
    }
}
