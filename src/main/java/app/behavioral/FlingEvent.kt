/*
 * A tracked fling event holding the actions and positions of its two motion events, the two
 * velocities and an event id, with Gson writing each under a short name a1 to a9; only the
 * velocities cannot be null.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

class FlingEvent(
    timestamp: Long,
    elementId: String, screenId: String,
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
    val velocityX: Float,
    @SerializedName("a8")
    val velocityY: Float,
    @SerializedName("a9")
    val eventId: Long?
): TrackedEvent(elementId, screenId, timestamp) {

     /**
      * Type code 4 marks fling events, as 15 marks touch events.
      */
     @FieldAnnotation
     override val eventType = 4

    /**
     * The timestamp is printed under the label date.
     */
    override fun toString(): String {
        return "FlingEvent(elementId=$elementId, screenId=$screenId, action1=$action1, positionX1=$positionX1," +
                " positionY1=$positionY1, action2=$action2, positionX2=$positionX2, positionY2=$positionY2," +
                " velocityX=$velocityX, velocityY=$velocityY date=$timestamp, eventId=$eventId)"
    }
}
