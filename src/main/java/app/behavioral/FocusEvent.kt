/*
 * Records a focus change on one element of a screen; the type is written as a1, and eventType 6 is
 * kept out of the JSON.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName
import credoapp.module.behavioral.model.FocusType

internal class FocusEvent(
    elementId: String,
    screenId: String,
    @SerializedName("a1")
    val type: FocusType,
) : TrackedEvent(elementId, screenId) {

    @FieldAnnotation
    override val eventType: Int = 6

    override fun toString(): String {
        return "FocusEvent(elementId=$elementId, screenId=$screenId, type=$type, date=$timestamp)"
    }
}
