/*
 * Event of type 16 carrying a self-change flag and an optional URI string. It also holds the
 * music, ring, alarm, notification, system and voice call volume levels. Gson writes these under
 * keys a1 to a8.
 */
package app.behavioral

import com.google.gson.annotations.SerializedName

internal class VolumeEvent(
    screenId: String,
    @SerializedName("a1")
    val selfChange: Int,
    @SerializedName("a2")
    val uris: String?,
    @SerializedName("a3")
    val musicVolume: Int,
    @SerializedName("a4")
    val ringVolume: Int,
    @SerializedName("a5")
    val alarmVolume: Int,
    @SerializedName("a6")
    val notificationVolume: Int,
    @SerializedName("a7")
    val systemVolume: Int,
    @SerializedName("a8")
    val voiceCallVolume: Int,

    ) : BaseEvent(screenId) {

    @FieldAnnotation
    override val eventType: Int = 16

    override fun toString(): String {
        return "VolumeEvent(screenId=$screenId, uris=$uris, selfChange=$selfChange, musicVolume=$musicVolume, ringVolume=$ringVolume, alarmVolume=$alarmVolume, notificationVolume=$notificationVolume, systemVolume=$systemVolume, voiceCallVolume=$voiceCallVolume, date=$timestamp)"
    }
}
