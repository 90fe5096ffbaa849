/*
 * Records one activity lifecycle step with the activity's name. Gson writes these under a1 and a2,
 * while eventType 1, marked FieldAnnotation, stays out of the JSON.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName
import credoapp.module.behavioral.model.ActivityLifeCircleType

internal class ActivityLifeCircleEvent(
    @SerializedName("a1")
    val type: ActivityLifeCircleType,
    @SerializedName("a2")
    val activityName: String,
    screenId: String,
) : BaseEvent(screenId) {

    @FieldAnnotation
    override val eventType: Int = 1

    override fun toString(): String {
        return "ActivityLifeCircleEvent(type=$type, activityName=$activityName, screenId=$screenId, date=$timestamp)"
    }
}
