/*
 * Reacts to the acknowledgement dialog's buttons for the card dashboard by clearing the
 * acknowledgement state and then either leaving the screen or showing the dialog again, depending
 * on the view model's status code.
 */
package app.cashback

import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import app.util.ResponseCodeRanges

class CardActionListener(
    private val fragment: CcDashboardFragment
) : AcknowledgementActionListener {

    override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
        // The state is cleared before branching, so every event, including ignored ones, resets
        // it.
        fragment.viewModel.acknowledgementState().value = null
        when (action) {
            AcknowledgementFragment.CtaEvent.CLOSE_CLICK, AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                val range = ResponseCodeRanges.getUpstreamErrorRange()
                // A status code inside the upstream error range means the user is sent back; any
                // other code shows the same dialog again.
                if (fragment.viewModel.getStatusCode() in range.first..range.last) {
                    fragment.navigateBack()
                } else {
                    fragment.showAcknowledgementDialog(fragment.acknowledgementDialog)
                }
            }

            AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                if (fragment.viewModel.getStatusCode() in ResponseCodeRanges.getUpstreamErrorRange()) {
                    fragment.navigateBack()
                } else {
                    fragment.showAcknowledgementDialog(fragment.acknowledgementDialog)
                }
            }

            else -> {

            }
        }
    }
}
