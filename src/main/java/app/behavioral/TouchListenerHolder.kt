/*
 * Wraps one MotionListener, whose single method takes a MotionEvent.
 */
package app.behavioral

import android.view.MotionEvent

internal class TouchListenerHolder(
    val listener: MotionListener
) {
    interface MotionListener {
        fun onActionUp(event: MotionEvent)
    }
}
