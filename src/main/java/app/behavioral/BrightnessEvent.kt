package app.behavioral

import com.google.gson.annotations.SerializedName as ColumnName

internal class BrightnessEvent(
    screenId: String,

    @ColumnName("a1")
    val value: Int,
    @ColumnName("a2")
    val selfChange: Int,
    @ColumnName("a3")
    val uris: String?,

    ) : BaseEvent(screenId) {

    /**
     * Event type code 19 identifies brightness rows among stored events.
     */
    @FieldAnnotation
    override val eventType: Int = 19


    override fun toString(): String {
        return "BrightnessEvent(screenId=$screenId, value=$value, selfChange=$selfChange, uris=$uris)"
    }


}
