package app.behavioral

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Values are stored under the short ColumnName keys rather than the property names. A property can
 * be renamed, but its key must stay the same for data that was already written.
 */
internal class ConfigurationChangeEvent(
    screenId: String,
    @ColumnName("a1") val fontScale: Float,
    @ColumnName("a2") val mcc: Int,
    @ColumnName("a3") val mnc: Int,
    @ColumnName("a4") val colorMode: Int?,
    @ColumnName("a5") val screenLayout: Int,
    @ColumnName("a6") val screenWidthDp: Int,
    @ColumnName("a7") val screenHeightDp: Int,
    @ColumnName("a8") val densityDpi: Int?,
    @ColumnName("a9") val orientation: Int,
    @ColumnName("a10") val uiMode: Int,
    @ColumnName("a11") val touchscreen: Int,
    @ColumnName("a12") val keyboard: Int,
    @ColumnName("a13") val keyboardHidden: Int,
    @ColumnName("a14") val hardKeyboardHidden: Int,
    @ColumnName("a15") val navigation: Int,
    @ColumnName("a16") val navigationHidden: Int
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
