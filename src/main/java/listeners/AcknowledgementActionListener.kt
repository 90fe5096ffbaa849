package listeners

import app.ack.AcknowledgementFragment.CtaEvent

/**
 * Receives the CTA taps of the acknowledgement dialog (AcknowledgementFragment). The dialog
 * reports them through onEvent; implementers handle them in onAction.
 */
interface AcknowledgementActionListener {
    fun onAction(action: CtaEvent, data: Any?)

    fun onEvent(event: CtaEvent, data: Any? = null) = onAction(event, data)
}
