/*
 * Forwards focus changes to the wrapped listener, if there is one. It then records a focus-in or
 * focus-out event for the element while the tracker is running, and updates visibility tracking
 * for the view.
 */
package app.behavioral

import android.database.sqlite.SQLiteFullException
import android.view.View
import credoapp.module.behavioral.model.FocusType

internal class FocusListenerWrapper(
    elementId: String,
    screenId: String,
    activity: String,
    namePrefix: String?,
    private val wrappedFocusListener: View.OnFocusChangeListener?,
    eventRepository: EventReporter,
    elementRepository: ElementStore,
) : TrackedElement(elementId, screenId, activity, namePrefix, eventRepository, elementRepository),
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        wrappedFocusListener?.onFocusChange(view, hasFocus)

        val event = if (hasFocus) {
            FocusEvent(
                elementId,
                screenId,
                FocusType.FOCUS_IN
            )
        } else {
            FocusEvent(
                elementId,
                screenId,
                FocusType.FOCUS_OUT
            )
        }
        // Only a full-database error is caught and passed to reportFailure. Any other exception
        // from recording reaches the caller of onFocusChange.
        try {
            if (BehavioralTracker.isRunning()) {
                EventReporter.eventRecorder.record(event)
            }
        } catch (e: SQLiteFullException) {
            eventRepository.reportFailure(e)
        }
        view?.trackVisibility()
    }
}
