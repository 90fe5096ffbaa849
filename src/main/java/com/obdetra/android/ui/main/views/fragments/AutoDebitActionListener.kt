/*
 * Routes the acknowledgement dialog's button events for AutoDebitFragment and picks an outcome
 * from the view model's cardStepIndex. Close either leaves the screen or, for one index, only
 * dismisses the dialog. Later always leaves the screen. Continue first clears OCR results and then
 * branches by index: it opens the KYC bank-details step, starts another activity and finishes this
 * one, resets the question pager, goes back, or reruns a view-model request named by currentStep.
 * The listener keeps no state of its own; it reads and changes the fragment's viewModel, dialog,
 * pager and activity, and ignores all other events.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment.CtaEvent
import android.content.Intent
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.InstantCashActivity
import app.util.VerificationStep
import app.util.replaceFragment

/**
 * Handles the user interactions with the acknowledgement dialog, providing various actions related to payment processing.
 *
 * @property fragment Reference to the AutoDebitFragment associated with this listener.
 */
class AutoDebitActionListener(private val fragment: AutoDebitFragment) :
    AcknowledgementActionListener {

    /**
     * Handles the user interactions with the acknowledgement dialog.
     *
     * @param action The action to perform.
     * @param value The value associated with the action.
     */
    override fun onAction(action: CtaEvent, value: Any?) {
        when (action) {
            CtaEvent.CLOSE_CLICK -> {
                // Every index except 1051 closes the whole screen. At 1051, OCR results are
                // cleared and the dialog dismissed only while the dialog is showing, so a close on
                // a hidden dialog does nothing.
                if (fragment.viewModel.cardStepIndex != 1051) {
                    fragment.closeScreen()
                } else {
                    if (fragment.acknowledgementDialog.isVisible) {
                        fragment.viewModel.clearOcrResults()
                        fragment.acknowledgementDialog.dismiss()

                    }
                }

            }

            // Later closes the screen whatever the index is.
            CtaEvent.CTA_LATER_CLICK -> {
                fragment.closeScreen()
            }

            CtaEvent.CTA_CONTINUE_CLICK -> {
                // This runs before any index check, so every Continue path starts with the OCR
                // results already cleared.
                fragment.viewModel.clearOcrResults()

                // 1054 and 1050 are checked ahead of the chain below and end with a return. The
                // dialog goes through the fragment's dismissDialog helper rather than a direct
                // dismiss.
                if (fragment.viewModel.cardStepIndex == 1054 || fragment.viewModel.cardStepIndex == 1050) {
                    fragment.dismissDialog(fragment.acknowledgementDialog)
                    // If the fragment is no longer attached to an activity, the dialog is still
                    // dismissed but no KYC fragment replaces the screen.
                    fragment.activity?.let { activity ->
                        replaceFragment(
                            activity,
                            R.id.frame_lay_foreground,
                            KycJourneyFragment.newInstance(
                                fragment.viewModel.autoDebitSource,
                                VerificationStep.BANK_DETAILS,
                            ),
                            false,
                            false,
                            false
                        )
                    }
                    // Without this return these indices would drop into the final else below,
                    // which can clear, dismiss and call handleBack(true) a second time.
                    return
                }
                // These five indices go to DashboardActivity. Finishing the host activity
                // afterwards takes it off the back stack, so Back does not return here.
                if (fragment.viewModel.cardStepIndex == 200 ||
                    fragment.viewModel.cardStepIndex == 2007 ||
                    fragment.viewModel.cardStepIndex == 2010 ||
                    fragment.viewModel.cardStepIndex == 1022 ||
                    fragment.viewModel.cardStepIndex == 1024
                ) {
                    fragment.acknowledgementDialog.dismiss()
                    fragment.startActivity(
                        Intent(
                            fragment.context, DashboardActivity::class.java
                        )
                    )
                    fragment.activity?.finish()
                } else if (fragment.viewModel.cardStepIndex == 1122334455) {
                    fragment.acknowledgementDialog.dismiss()
                    fragment.startActivity(
                        Intent(
                            fragment.context, InstantCashActivity::class.java
                        )
                    )
                    // Passing 0, 0 turns off the transition animation. Only the
                    // InstantCashActivity switch does this.
                    fragment.activity?.overridePendingTransition(0, 0)
                    fragment.activity?.finish()
                    return
                } else if (fragment.viewModel.cardStepIndex == 1053) {
                    fragment.acknowledgementDialog.dismiss()
                    // The question list is replaced by one entry whose first argument is 3, so the
                    // pager ends up with a single page.
                    fragment.viewModel.queAnsList.clear()
                    fragment.viewModel.queAnsList.add(
                        QueAnsList(
                            3, null,
                            false, null, null, null,
                            null, false, false,
                            false, false, "", null
                        )
                    )
                    // If pagerAdapter is null the list still changes but the pager is not
                    // refreshed. setCurrentItem(0, true) then scrolls smoothly to that first page.
                    fragment.pagerAdapter?.replaceItems(fragment.viewModel.queAnsList)
                    fragment.binding.pager.setCurrentItem(0, true)

                } else if (fragment.viewModel.cardStepIndex == 1016) {
                    fragment.acknowledgementDialog.dismiss()
                    // OCR results are cleared a second time before the activity's back handling
                    // runs.
                    fragment.viewModel.clearOcrResults()
                    fragment.activity?.onBackPressed()
                } else if (fragment.viewModel.cardStepIndex == 1051) {
                    // 1051 only dismisses, because the OCR results were already cleared above.
                    fragment.acknowledgementDialog.dismiss()
                } else if (fragment.viewModel.cardStepIndex == 504) {
                    fragment.acknowledgementDialog.dismiss()
                    // currentStep names the request to rerun. "ERROR_SCREEN" and any unlisted
                    // value only dismiss the dialog.
                    val title = fragment.viewModel.currentStep
                    when (title) {
                        "ERROR_SCREEN" -> {}
                        "SEND_NACH_ON_EMAIL" -> {
                            fragment.viewModel.sendAutoPayMail(true)
                        }

                        "DOWNLOAD_PENDING_CONSENT_LETTERS" -> {
                            // checkout_order_id becomes an empty string when the arguments or that
                            // key are missing.
                            fragment.viewModel.requestConsentLetter(
                                true, fragment.arguments?.getString("checkout_order_id") ?: ""
                            )
                        }

                        "INTERNAL_OCR" -> {
                            // postValue delivers the loading flag on the main thread later, so
                            // observers may see it after the OCR call has started.
                            fragment.viewModel.consentLoading.postValue(true)
                            fragment.viewModel.callInternalOcrAPI(fragment.docPath, true)
                        }

                        "CONSENT_LETTER_OCR" -> {
                            fragment.viewModel.consentLoading.postValue(true)
                            fragment.viewModel.callConsentLetterOcrAPI(
                                fragment.docPath,
                                fragment.viewModel.accountHolder,
                                fragment.viewModel.paymentModeId,
                                fragment.isConsentRejected
                            )
                        }

                        "GET_NACH_STATUS" -> fragment.viewModel.callNachStatusAPI()
                        "PAYMENT_SERVICE" -> {
                            // With no pendingNach nothing is sent. Missing account fields become
                            // empty strings, and the account type defaults to "savings".
                            fragment.viewModel.pendingNach?.let { nach ->
                                fragment.viewModel.callPaymentServiceAPI(
                                    fragment.viewModel.orderId,
                                    fragment.viewModel.consentStatus ?: "",
                                    nach.bankAccountNo ?: "",
                                    nach.accountType ?: "savings",
                                    nach.bankIfscCode ?: ""
                                )
                            }
                        }
                    }
                } else {
                    // Any other index acts only while the dialog is visible: it dismisses, clears
                    // and calls handleBack(true).
                    if (fragment.acknowledgementDialog.isVisible) {
                        fragment.acknowledgementDialog.dismiss()
                        fragment.viewModel.clearOcrResults()
                        fragment.handleBack(true)
                    }
                }
            }

            else -> {}
        }
    }

}
