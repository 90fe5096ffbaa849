package app.behavioral

import com.google.gson.annotations.SerializedName

/**
 * Values are stored under the short SerializedName keys rather than the property names. A property can
 * be renamed, but its key must stay the same for data that was already written.
 */
internal class ConfigurationChangeEvent(
    screenId: String,
    @SerializedName("a1") val fontScale: Float,
    @SerializedName("a2") val mcc: Int,
    @SerializedName("a3") val mnc: Int,
    @SerializedName("a4") val colorMode: Int?,
    @SerializedName("a5") val screenLayout: Int,
    @SerializedName("a6") val screenWidthDp: Int,
    @SerializedName("a7") val screenHeightDp: Int,
    @SerializedName("a8") val densityDpi: Int?,
    @SerializedName("a9") val orientation: Int,
    @SerializedName("a10") val uiMode: Int,
    @SerializedName("a11") val touchscreen: Int,
    @SerializedName("a12") val keyboard: Int,
    @SerializedName("a13") val keyboardHidden: Int,
    @SerializedName("a14") val hardKeyboardHidden: Int,
    @SerializedName("a15") val navigation: Int,
    @SerializedName("a16") val navigationHidden: Int
) : BaseEvent(screenId) {
    /**
     * This value identifies the event kind and is kept out of the serialized columns.
     */
    @NotSerialized
    override val eventType = 3
    override fun toString(): String {
        return "ConfigurationChangeEvent(screenId=$screenId, fontScale=$fontScale, date=$timestamp, mcc=$mcc, mnc=$mnc, colorMode=$colorMode, screenLayout=$screenLayout, screenWidthDp=$screenWidthDp, screenHeightDp=$screenHeightDp, densityDpi=$densityDpi, uiMode=$uiMode, touchscreen=$touchscreen, keyboard=$keyboard, keyboardHidden=$keyboardHidden, hardKeyboardHidden=$hardKeyboardHidden, navigation=$navigation, navigationHidden=$navigationHidden, orientation=$orientation)"
    }
}
