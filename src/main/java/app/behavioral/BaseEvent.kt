/*
 * Sealed base of tracked events; Gson writes screenId and the creation-time timestamp as b1 and
 * b2.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

sealed class BaseEvent(
    @SerializedName("b1")
    open val screenId: String,
    @SerializedName("b2")
    open val timestamp: Long = System.currentTimeMillis()
) {
    abstract val eventType: Int
}
