package app.behavioral

import com.google.gson.annotations.SerializedName as ColumnName
import credoapp.module.behavioral.model.NetworkState
import credoapp.module.behavioral.model.NetworkType

internal class NetworkEvent(
    screenId: String,
    @ColumnName("a1")
    val type: NetworkType,
    @ColumnName("a2")
    val state: NetworkState,
) : BaseEvent(screenId) {

    @FieldAnnotation
    override val eventType: Int = 10

    override fun toString(): String {
        return "NetworkEvent(screenId=$screenId, type=$type, state=$state, date=$timestamp)"
    }
}
