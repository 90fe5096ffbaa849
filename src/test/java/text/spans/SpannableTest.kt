/*
 * Checks the extension functions that put Compose colours, text sizes and locale lists on a range
 * of a SpannableString as Android spans. It runs under Robolectric so that the framework span
 * classes work. One test styles the range 4 to 7 ("500") and reads each span back. The other shows
 * that unspecified or null values attach nothing and that an em size becomes a relative span.
 */
package text.spans

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableTest {

    @Test
    fun styledRangeGetsColourSizeAndLocaleSpans() {
        val text = SpannableString("Pay 500 now")
        text.setColor(Color.Red, 4, 7)
        text.setBackground(Color.Yellow, 4, 7)
        text.setFontSize(12.sp, Density(2f), 4, 7)
        text.setLocale(LocaleList("hi-IN,en-US"), 0, 11)

        assertEquals(Color.Red.toArgb(), text.getSpans(0, 11, ForegroundColorSpan::class.java).single().foregroundColor)
        assertEquals(Color.Yellow.toArgb(), text.getSpans(0, 11, BackgroundColorSpan::class.java).single().backgroundColor)
        val size = text.getSpans(0, 11, AbsoluteSizeSpan::class.java).single()
        // Density(2f) keeps the default font scale of 1, so 12.sp becomes 12 × 2 × 1 = 24 pixels.
        assertEquals(24, size.size)
        assertEquals(4, text.getSpanStart(size))
        assertEquals(7, text.getSpanEnd(size))
        val locales = text.getSpans(0, 11, LocaleSpan::class.java).single().locales
        // The platform LocaleList is copied out index by index, so the check also proves that the
        // order hi-IN, en-US is kept.
        assertEquals(listOf(Locale.forLanguageTag("hi-IN"), Locale.forLanguageTag("en-US")), List(locales.size()) { locales[it] })
    }

    @Test
    fun unspecifiedValuesSetNoSpanAndEmIsRelative() {
        val text = SpannableString("Pay 500 now")
        text.setColor(Color.Unspecified, 0, 3)
        text.setBackground(Color.Unspecified, 0, 3)
        text.setFontSize(TextUnit.Unspecified, Density(2f), 0, 3)
        text.setLocale(null, 0, 3)
        // Asking for spans of type Any covers every kind of span, so this proves that none of the
        // four calls attached anything.
        assertTrue(text.getSpans(0, 11, Any::class.java).isEmpty())

        text.setFontSize(1.5.em, Density(2f), 0, 3)
        // The density plays no part here: 1.5.em becomes a factor of 1.5 on the surrounding size.
        assertEquals(1.5f, text.getSpans(0, 11, RelativeSizeSpan::class.java).single().sizeChange)
    }
}
