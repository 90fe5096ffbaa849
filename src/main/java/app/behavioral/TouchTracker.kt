/*
 * Records the touch behaviour of one view as events while still passing each touch to the listener
 * the view had before. onTouch is the entry point: it calls the original listener, stamps the
 * event time in timestampCache, then feeds the event to a ScaleGestureDetector and a
 * GestureDetector whose callbacks land back in this class. It also handles secondary-pointer and
 * final up actions itself. Taps, presses and up or down events go through
 * eventRepository.logTouch. Scroll, fling and scale events are written straight to
 * EventReporter.gestureStore when tracking is enabled.
 */
package app.behavioral

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import credoapp.module.behavioral.model.TouchType

internal class TouchTracker(
    elementId: String,
    screenId: String,
    activity: String,
    params: String?,
    context: Context,
    var originalListener: View.OnTouchListener?,
    eventRepository: EventReporter,
    elementRepository: ElementStore,
) : TrackedElement(
    elementId,
    screenId,
    activity,
    params,
    eventRepository,
    elementRepository,
),
    View.OnTouchListener,
    GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener,
    ScaleGestureDetector.OnScaleGestureListener,
    TouchCoordinates.TouchPositionListener,
    TouchListenerHolder.MotionListener {
    private val gestureDetector = GestureDetector(context, this)
    private val scaleDetector = ScaleGestureDetector(context, this)
    private val multiTouchHandler = TouchCoordinates(this)
    private val upHandler = TouchListenerHolder(this)
    private val timestampCache = TimestampCache(System::currentTimeMillis)

    /**
     * Without this, the GestureDetector would not deliver onSingleTapConfirmed, onDoubleTap or
     * onDoubleTapEvent here.
     */
    init {
        gestureDetector.setOnDoubleTapListener(this)
    }

    /**
     * A null event leaves the action, position, event id and pointer fields null. The pointer id
     * is taken at actionIndex, which names the pointer that went down or up for pointer actions.
     */
    private fun dispatchEvent(type: TouchType, event: MotionEvent?) {
        eventRepository.logTouch(
            TouchEvent(
                timestamp = timestampCache.getCachedTime(event?.eventTime),
                elementId = elementId,
                screenId = screenId,
                type = type,
                action = event?.action,
                positionX = event?.rawX,
                positionY = event?.rawY,
                eventId = event?.eventTime,
                pointerCount = event?.pointerCount,
                pointerId = event?.getPointerId(event.actionIndex)
            )
        )
    }

    /**
     * Builds the same event as dispatchEvent, but the position comes from the x and y passed in
     * rather than from rawX and rawY.
     */
    private fun dispatchScaledEvent(type: TouchType, event: MotionEvent, x: Float?, y: Float?) {
        eventRepository.logTouch(
            TouchEvent(
                timestamp = timestampCache.getCachedTime(event.eventTime),
                elementId = elementId,
                screenId = screenId,
                type = type,
                action = event.action,
                positionX = x,
                positionY = y,
                eventId = event.eventTime,
                pointerCount = event.pointerCount,
                pointerId = event.getPointerId(event.actionIndex)
            )
        )
    }

    /**
     * The false returned from the detector callbacks does not change what onTouch returns; only
     * the original listener decides that.
     */
    override fun onDown(event: MotionEvent?): Boolean {
        dispatchEvent(TouchType.ON_DOWN, event)
        return false
    }


    override fun onShowPress(event: MotionEvent?) {
        dispatchEvent(TouchType.ON_SHOW_PRESS, event)
    }

    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        dispatchEvent(TouchType.ON_SINGLE_TAP_UP, event)
        return false
    }

    override fun onScroll(
        downEvent: MotionEvent?,
        currentEvent: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Timestamp and eventId come from the down event, so every scroll step of one gesture
        // shares the same event id. Positions are taken from both events.
        val scrollEvent = ScrollEvent(
            timestamp = timestampCache.getCachedTime(downEvent?.eventTime),
            elementId = elementId,
            screenId = screenId,
            action1 = downEvent?.action,
            positionX1 = downEvent?.rawX,
            positionY1 = downEvent?.rawY,
            action2 = currentEvent?.action,
            positionX2 = currentEvent?.rawX,
            positionY2 = currentEvent?.rawY,
            distanceX = distanceX,
            distanceY = distanceY,
            eventId = downEvent?.eventTime
        )
        try {
            if (BehavioralTracker.isEnabled()) {
                EventReporter.gestureStore.record(scrollEvent)
            }
        } catch (e: SQLiteFullException) {
            eventRepository.reportFailure(e)
        }
        return false
    }

    override fun onLongPress(event: MotionEvent?) {
        dispatchEvent(TouchType.ON_LONG_PRESS, event)
    }

    override fun onFling(
        downEvent: MotionEvent?,
        currentEvent: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Like scroll, the fling event is keyed to the down event's time; the velocities are those
        // the GestureDetector passes in.
        val flingEvent = FlingEvent(
            timestamp = timestampCache.getCachedTime(downEvent?.eventTime),
            elementId = elementId,
            screenId = screenId,
            action1 = downEvent?.action,
            positionX1 = downEvent?.rawX,
            positionY1 = downEvent?.rawY,
            action2 = currentEvent?.action,
            positionX2 = currentEvent?.rawX,
            positionY2 = currentEvent?.rawY,
            velocityX = velocityX,
            velocityY = velocityY,
            eventId = downEvent?.eventTime
        )
        try {
            if (BehavioralTracker.isEnabled()) {
                EventReporter.gestureStore.record(flingEvent)
            }
        } catch (e: SQLiteFullException) {
            eventRepository.reportFailure(e)
        }
        return false
    }

    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        dispatchEvent(TouchType.ON_SINGLE_TAP_CONFIRMED, event)
        return false
    }

    override fun onDoubleTap(event: MotionEvent?): Boolean {
        dispatchEvent(TouchType.ON_DOUBLE_TAP, event)
        return false
    }

    override fun onDoubleTapEvent(event: MotionEvent?): Boolean {
        dispatchEvent(TouchType.ON_DOUBLE_TAP_EVENT, event)
        return false
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        val scaleEvent = ScaleEvent(
            timestamp = timestampCache.getCachedTime(detector?.eventTime),
            elementId = elementId,
            screenId = screenId,
            currentSpanX = detector?.currentSpanX,
            currentSpanY = detector?.currentSpanY,
            scaleFactor = detector?.scaleFactor,
            focusX = detector?.focusX,
            focusY = detector?.focusY,
            originalTime = detector?.eventTime
        )
        try {
            if (BehavioralTracker.isEnabled()) {
                EventReporter.gestureStore.record(scaleEvent)
            }
        } catch (e: SQLiteFullException) {
            eventRepository.reportFailure(e)
        }
        return false
    }

    /**
     * Returning true lets the ScaleGestureDetector go on to call onScale for this gesture; false
     * would drop it.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The original listener sees the event first, and its result is returned unchanged. With
        // no original listener, false is returned, so the view still handles the touch itself.
        val forward = originalListener?.onTouch(view, event) == true
        view?.trackVisibility()
        val eventTime = event?.eventTime
        // Record when each event time was first seen; once the buffer overflows, drop its oldest half
        if (eventTime != null && !timestampCache.internalBuffer.containsKey(eventTime)) {
            // The wall-clock time is stored before the detectors run, so getCachedTime in their
            // callbacks finds this event's entry.
            timestampCache.internalBuffer[eventTime] = timestampCache.timeProvider()
            // With maxSize 100, the 101st new time triggers removal of the first 50 keys, leaving
            // 51.
            if (timestampCache.internalBuffer.size > timestampCache.maxSize) {
                for (key in timestampCache.internalBuffer.keys.take(timestampCache.maxSize / 2)) {
                    timestampCache.internalBuffer.remove(key)
                }
            }
        }
        // The scale detector gets each event before the gesture detector, so within one event
        // scale callbacks are recorded ahead of gesture ones.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Only secondary pointers going down or up are handled here; the first pointer's down is
        // recorded through onDown from the GestureDetector.
        when (event?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                val (x, y) = multiTouchHandler.getScreenPosition(view, event)
                multiTouchHandler.listener.onTouchDown(event, x, y)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val (x, y) = multiTouchHandler.getScreenPosition(view, event)
                multiTouchHandler.listener.onTouchUp(event, x, y)
            }
        }
        when (event?.actionMasked) {
            // ACTION_UP is the last pointer lifting, and it is recorded as ON_UP through
            // upHandler.
            MotionEvent.ACTION_UP -> {
                upHandler.listener.onActionUp(event)
            }
        }
        return forward
    }

    /**
     * Positions supplied with the pointer callback are stored instead of raw coordinates; x or y
     * may be null.
     */
    override fun onTouchDown(event: MotionEvent, x: Float?, y: Float?) {
        dispatchScaledEvent(TouchType.ON_DOWN, event, x, y)
    }

    override fun onTouchUp(event: MotionEvent, x: Float?, y: Float?) {
        dispatchScaledEvent(TouchType.ON_UP, event, x, y)
    }

    override fun onActionUp(event: MotionEvent) {
        dispatchEvent(TouchType.ON_UP, event)
    }
}
