/*
 * Adds an element id, serialized as b5, to BaseEvent, with the timestamp defaulting to the current
 * time.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

abstract class TrackedEvent(elementId: String, screenId: String, timestamp: Long = System.currentTimeMillis()): BaseEvent(screenId, timestamp) {
    @SerializedName("b5")
    val elementId: String = elementId
}
