/*
 * Event of type 19 carrying a brightness value, a self-change flag and an optional URI string,
 * which Gson writes under the keys a1 to a3.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

internal class BrightnessEvent(
    screenId: String,

    @SerializedName("a1")
    val value: Int,
    @SerializedName("a2")
    val selfChange: Int,
    @SerializedName("a3")
    val uris: String?,

    ) : BaseEvent(screenId) {

    @FieldAnnotation
    override val eventType: Int = 19


    override fun toString(): String {
        return "BrightnessEvent(screenId=$screenId, value=$value, selfChange=$selfChange, uris=$uris)"
    }


}
