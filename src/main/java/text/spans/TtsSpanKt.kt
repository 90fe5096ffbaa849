package text.spans

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * Converts [TtsAnnotation] to Android TTS span.
 *
 * See subclasses of [TtsAnnotation] for available types.
 */
internal fun TtsAnnotation.toTtsSpan(): TtsSpan {
    // This when must stay exhaustive; a new TtsAnnotation subtype needs a branch here.
    return when (this) {
        is VerbatimTtsAnnotation -> toVerbatimTtsSpan()
    }
}

internal fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan {
    // The text is passed to the TTS engine as verbatim, to be read character by character.
    return TtsSpan.VerbatimBuilder(this.verbatim).build()
}
