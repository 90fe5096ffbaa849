package text.spans

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

/**
 * Sets [span] on a [Spannable] from [start] (inclusive) to [end] (exclusive).
 */
internal fun Spannable.setSpan(span: Any, start: Int, end: Int) {
    // Text inserted exactly at start or end falls outside the span.
    setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Sets a [BackgroundColorSpan] on a [Spannable] from [start] (inclusive)
 * to [end] (exclusive).
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Spannable.setBackground(color: Color, start: Int, end: Int) {
    // An unspecified color sets no span, so any color already there shows through.
    if (color != Color.Unspecified) {
        setSpan(BackgroundColorSpan(color.toArgb()), start, end)
    }
}

/**
 * Sets a [ForegroundColorSpan] on a [Spannable] from [start] (inclusive)
 * to [end] (exclusive).
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Spannable.setColor(color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) {
        setSpan(ForegroundColorSpan(color.toArgb()), start, end)
    }
}

/**
 * Sets a [AbsoluteSizeSpan] or [RelativeSizeSpan] on a [Spannable] from [start] (inclusive)
 * to [end] (exclusive).
 */
internal fun Spannable.setFontSize(textUnit: TextUnit, density: Density, start: Int, end: Int) {
    // Any type other than Sp or Em, such as unspecified, sets no span.
    when (textUnit.type) {
        // The size is converted to whole pixels; false means the value is pixels, not dips.
        TextUnitType.Sp -> setSpan(
            AbsoluteSizeSpan(with(density) { textUnit.toPx() }.roundToInt(), false),
            start,
            end
        )
        // Em is a multiplier on the surrounding size: 1.5.em gives RelativeSizeSpan(1.5f).
        TextUnitType.Em -> setSpan(
            RelativeSizeSpan(textUnit.value),
            start,
            end
        )
    }
}

/**
 * Sets a [LocaleSpan] on a [Spannable] from [start] (inclusive) to [end] (exclusive) with the
 * [localeList]. Does not apply if the [localeList] is null.
 */
internal fun Spannable.setLocale(localeList: ComposeLocaleList?, start: Int, end: Int) {
    // A null list leaves the text without a locale span.
    if (localeList != null) {
        val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleSpanHelper.createLocaleSpan(localeList)
        } else {
            // Before API 24 LocaleSpan holds one Locale, so only the first entry is used, or the
            // current locale when the list is empty.
            val locale = if (localeList.isEmpty()) {
                ComposeLocale.current
            } else {
                localeList[0]
            }
            LocaleSpan(locale.toJavaLocale())
        }
        setSpan(span, start, end)
    }
}
