/*
 * Records a network type and its state against a screen id, with no element. Type and state are
 * written as a1 and a2, and eventType 10 is left out.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName
import credoapp.module.behavioral.model.NetworkState
import credoapp.module.behavioral.model.NetworkType

internal class NetworkEvent(
    screenId: String,
    @SerializedName("a1")
    val type: NetworkType,
    @SerializedName("a2")
    val state: NetworkState,
) : BaseEvent(screenId) {

    @FieldAnnotation
    override val eventType: Int = 10

    override fun toString(): String {
        return "NetworkEvent(screenId=$screenId, type=$type, state=$state, date=$timestamp)"
    }
}
