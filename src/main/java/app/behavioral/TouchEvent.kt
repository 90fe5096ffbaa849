/*
 * A tracked touch event with its touch type, action, position, event id, pointer count and pointer
 * id, which Gson writes under the short names a1 to a7.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName
import credoapp.module.behavioral.model.TouchType

class TouchEvent(
    timestamp: Long,
    elementId: String, screenId: String,
    @SerializedName("a1")
    val type: TouchType,
    @SerializedName("a2")
    val action: Int?,
    @SerializedName("a3")
    val positionX: Float?,
    @SerializedName("a4")
    val positionY: Float?,
    @SerializedName("a5")
    val eventId: Long?,
    @SerializedName("a6")
    val pointerCount: Int?,
    @SerializedName("a7")
    val pointerId: Int?
) : TrackedEvent(elementId, screenId, timestamp) {

     /**
      * Type code 15 marks touch events, as 4 marks fling events.
      */
     @FieldAnnotation
     override val eventType = 15

    /**
     * The timestamp is printed under the label date.
     */
    override fun toString(): String {
        return "TouchEvent(elementId=$elementId, type=$type, screenId=$screenId, action=$action," +
                " positionX=$positionX, positionY=$positionY, date=$timestamp, " +
                "eventId=$eventId, pointerCount=$pointerCount, pointerId=$pointerId)"
    }
}
