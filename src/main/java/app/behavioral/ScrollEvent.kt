/*
 * Scroll event that Gson writes under short keys a1 to a9, with type code 8. It holds two optional
 * touch samples, each an action with X and Y positions, plus the scroll distance and an optional
 * event id.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

class ScrollEvent(
    timestamp: Long,
    elementId: String,
    screenId: String,
    @SerializedName("a1")
    val action1: Int?,
    @SerializedName("a2")
    val positionX1: Float?,
    @SerializedName("a3")
    val positionY1: Float?,
    @SerializedName("a4")
    val action2: Int?,
    @SerializedName("a5")
    val positionX2: Float?,
    @SerializedName("a6")
    val positionY2: Float?,
    @SerializedName("a7")
    val distanceX: Float,
    @SerializedName("a8")
    val distanceY: Float,
    @SerializedName("a9")
    val eventId: Long?
) : TrackedEvent(elementId, screenId, timestamp) {
    @FieldAnnotation
    override val eventType: Int = 8

    /**
     * Includes all fields except eventType, and prints timestamp after the label date.
     */
    override fun toString(): String {
        return "ScrollEvent(elementId=" + elementId + ", screenId=" + screenId + ", action1=" + action1 +
            ", positionX1=" + positionX1 + ", positionY1=" + positionY1 + ", action2=" + action2 +
            ", positionX2=" + positionX2 + ", positionY2=" + positionY2 + ", distanceX=" + distanceX +
            ", distanceY=" + distanceY + " date=" + timestamp + ", eventId=" + eventId + ")"
    }
}
