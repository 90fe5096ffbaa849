package app.behavioral

import com.google.gson.annotations.SerializedName

/**
 * objectId is the element id of the dragged view, null when the drag carries no view.
 */
internal class DragEvent2(
    elementId: String,
    screenId: String,
    @SerializedName("a1")
    val action: Int,
    @SerializedName("a2")
    val result: Int,
    @SerializedName("a3")
    val x: Float,
    @SerializedName("a4")
    val y: Float,
    @SerializedName("a5")
    val dragStartTime: Long,
    @SerializedName("a6")
    val objectId: String?,
) : TrackedEvent(elementId, screenId) {

    @FieldAnnotation
    override val eventType: Int = 5

    override fun toString(): String {
        return "DragEvent(elementId=$elementId, screenId=$screenId, action=$action, result=$result, x=$x, y=$y, dragStartTime=$dragStartTime, objectId=$objectId, date=$timestamp)"
    }
}
