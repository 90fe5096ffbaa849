package app.behavioral

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * This reuses the a-prefixed keys with different meanings from TouchEvent, so readers rely on
 * eventType. Positions may be null, but velocities are always set.
 */
class FlingEvent(
    timestamp: Long,
    elementId: String, screenId: String,
    @ColumnName("a1")
    val action1: Int?,
    @ColumnName("a2")
    val positionX1: Float?,
    @ColumnName("a3")
    val positionY1: Float?,
    @ColumnName("a4")
    val action2: Int?,
    @ColumnName("a5")
    val positionX2: Float?,
    @ColumnName("a6")
    val positionY2: Float?,
    @ColumnName("a7")
    val velocityX: Float,
    @ColumnName("a8")
    val velocityY: Float,
    @ColumnName("a9")
    val eventId: Long?
): TrackedEvent(elementId, screenId, timestamp) {

     /**
      * Fixed id 4 marks fling events.
      */
     @FieldAnnotation
     override val eventType = 4

    override fun toString(): String {
        return "FlingEvent(elementId=$elementId, screenId=$screenId, action1=$action1, positionX1=$positionX1," +
                " positionY1=$positionY1, action2=$action2, positionX2=$positionX2, positionY2=$positionY2," +
                " velocityX=$velocityX, velocityY=$velocityY date=$timestamp, eventId=$eventId)"
    }
}
