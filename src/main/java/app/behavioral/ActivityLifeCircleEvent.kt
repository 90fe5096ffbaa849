package app.behavioral

import com.google.gson.annotations.SerializedName as ColumnName
import credoapp.module.behavioral.model.ActivityLifeCircleType

internal class ActivityLifeCircleEvent(
    @ColumnName("a1")
    val type: ActivityLifeCircleType,
    @ColumnName("a2")
    val activityName: String,
    screenId: String,
) : BaseEvent(screenId) {

    @FieldAnnotation
    override val eventType: Int = 1

    override fun toString(): String {
        return "ActivityLifeCircleEvent(type=$type, activityName=$activityName, screenId=$screenId, date=$timestamp)"
    }
}
