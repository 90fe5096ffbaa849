/*
 * Event of type 14 describing one text change in an element. It holds the text length before and
 * after, the change's start, before and count values, an optional character type, the caret
 * positions before and after, and a calculated start. Gson writes these under keys a1 to a9.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

internal class TextInputEvent(
    elementId: String,
    screenId: String,
    @SerializedName("a1")
    val beforeTextLength: Int,
    @SerializedName("a2")
    val afterTextLength: Int,
    @SerializedName("a3")
    val start: Int,
    @SerializedName("a4")
    val before: Int,
    @SerializedName("a5")
    val count: Int,
    @SerializedName("a6")
    val characterType: Int?,
    @SerializedName("a7")
    val caretBefore: Int,
    @SerializedName("a8")
    val caretAfter: Int,
    @SerializedName("a9")
    val startCalculated: Int,
) : TrackedEvent(elementId, screenId) {

    @FieldAnnotation
    override val eventType: Int = 14

    override fun toString(): String {
        return "TextInputEvent(elementId=$elementId, screenId=$screenId, beforeTextLength=$beforeTextLength, afterTextLength=$afterTextLength, start=$start, before=$before, count=$count, characterType=$characterType, caretBefore=$caretBefore, caretAfter=$caretAfter, startCalculated=$startCalculated, date=$timestamp)"
    }
}
