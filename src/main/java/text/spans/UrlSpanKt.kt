package text.spans

import android.text.style.URLSpan
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation

/**
 * Converts [UrlAnnotation] to Android URL span.
 */
@OptIn(ExperimentalTextApi::class)
internal fun UrlAnnotation.toUrlSpan(): URLSpan {
    // The url is used unchanged; this conversion does no checking.
    return URLSpan(this.url)
}
