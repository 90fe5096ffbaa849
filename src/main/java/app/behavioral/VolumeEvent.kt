package app.behavioral

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Column names are local to this event type; "a1" here is not the same field as "a1" in other
 * events.
 */
internal class VolumeEvent(
    screenId: String,
    @ColumnName("a1")
    val selfChange: Int,
    @ColumnName("a2")
    val uris: String?,
    @ColumnName("a3")
    val musicVolume: Int,
    @ColumnName("a4")
    val ringVolume: Int,
    @ColumnName("a5")
    val alarmVolume: Int,
    @ColumnName("a6")
    val notificationVolume: Int,
    @ColumnName("a7")
    val systemVolume: Int,
    @ColumnName("a8")
    val voiceCallVolume: Int,

    ) : BaseEvent(screenId) {

    /**
     * Event type code 16 identifies volume rows among stored events.
     */
    @FieldAnnotation
    override val eventType: Int = 16

    override fun toString(): String {
        return "VolumeEvent(screenId=$screenId, uris=$uris, selfChange=$selfChange, musicVolume=$musicVolume, ringVolume=$ringVolume, alarmVolume=$alarmVolume, notificationVolume=$notificationVolume, systemVolume=$systemVolume, voiceCallVolume=$voiceCallVolume, date=$timestamp)"
    }
}
