package app.behavioral

import com.google.gson.annotations.SerializedName

/**
 * state is the memory trim level the application was given.
 */
internal class ApplicationEvent(
    screenId: String,
    @SerializedName("a1")
    val state: Int,
    @SerializedName("a2")
    val activity: String,
) : BaseEvent(screenId) {

    @FieldAnnotation
    override val eventType: Int = 2

    override fun toString(): String {
        return "ApplicationEvent(screenId=$screenId, state=$state, activity=$activity, date=$timestamp)"
    }
}
