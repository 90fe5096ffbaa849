package text.spans

import android.text.style.TtsSpan
import annotations.TtsSemantics
import annotations.VerbatimTts

/**
 * Converts [TtsSemantics] to Android TTS span.
 *
 * See subclasses of [TtsSemantics] for available types.
 */
internal fun TtsSemantics.toTtsSpan(): TtsSpan {
    // This when must stay exhaustive; a new TtsSemantics subtype needs a branch here.
    return when (this) {
        is VerbatimTts -> toVerbatimTtsSpan()
    }
}

internal fun VerbatimTts.toVerbatimTtsSpan(): TtsSpan {
    // The text is passed to the TTS engine as verbatim, to be read character by character.
    return TtsSpan.VerbatimBuilder(this.text).build()
}
