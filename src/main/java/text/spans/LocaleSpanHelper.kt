/*
 * Turns a Compose locale list into a platform LocaleList, either as a span or on a TextPaint. Both
 * paths need API 24.
 */
package text.spans

import android.os.Build
import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.annotation.RequiresApi
import android.text.TextPaint
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

@RequiresApi(Build.VERSION_CODES.N)
internal object LocaleSpanHelper {

    /**
     * Each entry goes through toJavaLocale, so list order is kept.
     */
    fun createLocaleSpan(localeList: ComposeLocaleList): Any =
        LocaleSpan(LocaleList(*localeList.map { it.toJavaLocale() }.toTypedArray()))

    fun applyLocaleSpan(textPaint: TextPaint, localeList: ComposeLocaleList) {
        textPaint.setTextLocales(
            LocaleList(*localeList.map { it.toJavaLocale() }.toTypedArray())
        )
    }
}
