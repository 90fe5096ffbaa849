package app.listener

/**
 * Result of the voice input sheet: the recognised answer, or onClose when it is closed.
 */
interface VoiceResultListener {
    fun onResult(answer: String) {}
    fun onClose() {}
    /** Back on the sheet: the same as closing it. */
    fun onCancel() = onClose()
}
