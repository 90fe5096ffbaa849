/*
 * Records one pinch-scale reading on an element. It passes the caller's timestamp up to
 * TrackedEvent, whereas the focus and drag events pass none.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

/**
 * Values come from the ScaleGestureDetector; all may be null when the detector was.
 */
internal class ScaleEvent(
    timestamp: Long,
    elementId: String,
    screenId: String,
    @SerializedName("a1")
    val currentSpanX: Float?,
    @SerializedName("a2")
    val currentSpanY: Float?,
    @SerializedName("a3")
    val scaleFactor: Float?,
    @SerializedName("a4")
    val focusX: Float?,
    @SerializedName("a5")
    val focusY: Float?,
    @SerializedName("a6")
    val originalTime: Long?,
) : TrackedEvent(elementId, screenId, timestamp) {

    @FieldAnnotation
    override val eventType: Int = 9

    override fun toString(): String {
        // Here originalTime is printed under the label eventId, so log lines show it by that name.
        return "ScaleEvent(elementId=$elementId, screenId=$screenId, currentSpanX=$currentSpanX, currentSpanY=$currentSpanY, scaleFactor=$scaleFactor, focusX=$focusX, focusY=$focusY, date=$timestamp, eventId=$originalTime)"
    }
}
