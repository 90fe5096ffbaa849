package text.spans

import androidx.compose.ui.text.intl.AndroidLocale
import java.util.Locale
import androidx.compose.ui.text.intl.Locale as ComposeLocale

/**
 * Converts [ComposeLocale] to [Locale].
 */
internal fun ComposeLocale.toJavaLocale(): Locale {
    // Throws ClassCastException if platformLocale is not an AndroidLocale.
    return (platformLocale as AndroidLocale).javaLocale
}
