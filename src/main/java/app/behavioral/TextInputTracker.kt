/*
 * Watches an EditText and, after each edit, stores a TextInputEvent that records lengths, change
 * range, caret movement and, for single-character insertions, the character's Unicode category.
 * beforeTextChanged saves the old text and caret, onTextChanged records the lengths and range, and
 * afterTextChanged combines them with a diff to build the event. The three must run in that order
 * for each edit. The text itself is not put in the event.
 */
package app.behavioral

import android.database.sqlite.SQLiteFullException
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import java.lang.ref.WeakReference
import android.util.Log

class TextInputTracker(
    elementId: String,
    screenId: String,
    activity: String,
    tag: String?,
    view: View,
    eventRepository: EventReporter,
    elementRepository: ElementStore
) : TrackedElement(elementId, screenId, activity, tag, eventRepository, elementRepository), TextWatcher {
    private val viewRef: WeakReference<View> = WeakReference(view)
    private var previousText: String = ""
    /**
     * Construction fails with a ClassCastException unless the view is an EditText.
     */
    private val textInput: EditText = view as EditText
    private var startLength = 0
    private var endLength = 0
    private var start = 0
    private var before = 0
    private var count = 0
    private var charType: Int? = null
    private var cursorPosition = 0

    override fun afterTextChanged(editable: Editable?) {
        val selectionStart = textInput.selectionStart

        val currentText = editable.toString()

        // the diff is always taken with the shorter text as the second argument
        val diff = if (endLength >= startLength) {
            // For example, "ab" to "abc" diffs previousText against currentText, while "abc" to
            // "ab" passes currentText first.
            StringDiffs.diff(previousText, currentText)
        } else {
            StringDiffs.diff(currentText, previousText)
        }

        val event = TextInputEvent(
            elementId = elementId,
            screenId = screenId,
            beforeTextLength = startLength,
            afterTextLength = endLength,
            start = start,
            before = before,
            count = count,
            characterType = charType,
            caretBefore = cursorPosition,
            caretAfter = selectionStart,
            startCalculated = diff.atIndex
        )

        try {
            if (BehavioralTracker.isEnabled()) {
                Log.v("TextInputEvent", event.toString())

                eventRepository.dispatchScreenEvent(event)
            }
        } catch (e: SQLiteFullException) {
            eventRepository.reportFailure(e)
        }

        viewRef.get()?.let {
            trackVisibility(it)
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        if (text == null) return

        previousText = text.toString()
        cursorPosition = textInput.selectionStart
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text == null) return

        startLength = previousText.length
        endLength = text.length

        // Set only when exactly one character was added. For example, "ab" to "abc" with start 2,
        // before 0 and count 1 takes the subsequence from 2 to 3, which is 'c', and stores its
        // Character.getType category code.
        charType = if (endLength > startLength && endLength - startLength == 1) {
            val newChar = text.subSequence(start + before, start + count).toString()[0]

            Character.getType(newChar)
        } else {
            null
        }

        this.start = start
        this.before = before
        this.count = count

        viewRef.get()?.let {
            trackVisibility(it)
        }
    }
}
