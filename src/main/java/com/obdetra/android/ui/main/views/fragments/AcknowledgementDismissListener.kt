package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment.CtaEvent
import listeners.AcknowledgementActionListener

/**
 * Handles the user interactions with the acknowledgement dialog.
 *
 * @property fragment Reference to the AutoDebitFragment associated with this listener.
 */
class AcknowledgementDismissListener(private val fragment: AutoDebitFragment) :
    AcknowledgementActionListener {

    /**
     * Handles the user interactions with the acknowledgement dialog.
     *
     * @param action The action to perform.
     * @param value The value associated with the action.
     */
    override fun onAction(action: CtaEvent, value: Any?) {
        // All four events are handled alike: hide the dialog if it is shown, then clear OCR
        // results. Other events are ignored.
        when (action) {
            CtaEvent.CLOSE_CLICK,
            CtaEvent.CTA_LATER_CLICK,
            CtaEvent.CTA_CONTINUE_CLICK,
            CtaEvent.INSTRUCTION_CTA_CLICK -> {
                if (fragment.acknowledgementDialog.isVisible) {
                    fragment.acknowledgementDialog.dismiss()
                }
                // Runs even when the dialog was not visible, so every handled event clears OCR
                // results.
                fragment.viewModel.clearOcrResults()

            }

            else -> {}
        }
    }

}
