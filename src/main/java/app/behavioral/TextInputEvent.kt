package app.behavioral

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Only lengths, positions and character type are stored; the typed text itself is not a field.
 */
internal class TextInputEvent(
    elementId: String,
    screenId: String,
    @ColumnName("a1")
    val beforeTextLength: Int,
    @ColumnName("a2")
    val afterTextLength: Int,
    @ColumnName("a3")
    val start: Int,
    @ColumnName("a4")
    val before: Int,
    @ColumnName("a5")
    val count: Int,
    @ColumnName("a6")
    val characterType: Int?,
    @ColumnName("a7")
    val caretBefore: Int,
    @ColumnName("a8")
    val caretAfter: Int,
    @ColumnName("a9")
    val startCalculated: Int,
) : TrackedEvent(elementId, screenId) {

    /**
     * Event type code 14 identifies text input rows among stored events.
     */
    @FieldAnnotation
    override val eventType: Int = 14

    override fun toString(): String {
        return "TextInputEvent(elementId=$elementId, screenId=$screenId, beforeTextLength=$beforeTextLength, afterTextLength=$afterTextLength, start=$start, before=$before, count=$count, characterType=$characterType, caretBefore=$caretBefore, caretAfter=$caretAfter, startCalculated=$startCalculated, date=$timestamp)"
    }
}
