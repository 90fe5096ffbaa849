package app.spinwheel

/**
 * Receives the taps of FortuneWheelDialog: the CTA that was tapped and, where one goes with it,
 * a value. The dialog reports a tap alone through onCtaEvent.
 */
interface FortuneWheelListener {
    fun onAction(event: FortuneWheelDialog.CtaEvent, value: Any?)

    fun onCtaEvent(event: FortuneWheelDialog.CtaEvent) = onAction(event, null)
}

/** The same listener under the name the rewards screens implement. */
typealias FortuneWheelActionListener = FortuneWheelListener
