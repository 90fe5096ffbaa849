package text.spans

import java.util.Locale
import androidx.compose.ui.text.intl.Locale as ComposeLocale

/**
 * Converts [ComposeLocale] to [Locale].
 */
internal fun ComposeLocale.toJavaLocale(): Locale {
    // The platform locale is internal to ui-text; its language tag gives the same Locale.
    return Locale.forLanguageTag(toLanguageTag())
}
