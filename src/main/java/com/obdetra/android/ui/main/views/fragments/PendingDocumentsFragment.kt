/*
 * Shows a list of documents still needed for the auto-debit journey, labels one button after the
 * first pending entry, and routes that button to the screen that clears it. newInstance packs the
 * journey data into arguments, and onCreateView reads them back through initFromArguments. For the
 * checkout consent-letter journey, that step replaces the shared view model's document list with a
 * single pending entry built from the rejection data. The confirm button and the dismiss icon then
 * read that same list: any pending entry opens its journey, and an empty or fully cleared list
 * offers the exit dialog.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.adapters.AdditionalDocumentsAdapter
import app.bottomsheet.ConfirmationDialog
import app.databinding.AutoDebitAdditionalDocBinding
import app.ui.hilt.HiltPendingDocumentsFragment
import app.util.AppLogger
import app.util.VerificationStep
import app.util.clearBackStack
import app.util.replaceFragment
import app.util.setOnClickWithDelay
import listeners.ConfirmListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.AdditionalDocuments
import com.obdetra.android.models.responses.ClRejectionModal
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.AutoDebitViewModel

class PendingDocumentsFragment : HiltPendingDocumentsFragment() {
    /**
     * Scoped to the host activity, so the document list and checkout values are shared with the
     * other fragments in that activity.
     */
    private val viewModel : AutoDebitViewModel by activityViewModels()
    private lateinit var adapter : AdditionalDocumentsAdapter
    lateinit var binding : AutoDebitAdditionalDocBinding

    /**
     * Each constant's string is compared against a document's documentType to choose a destination
     * in openPendingJourneyScreen.
     */
    internal enum class PendingDocumentType(val documentType: String) {
        AUTO_DEBIT_ADDITIONAL_DOCUMENTS("AUTO_DEBIT_ADDITIONAL_DOCUMENTS"),
        AUTO_DEBIT_UPDATE_BANK_DETAILS("AUTO_DEBIT_UPDATE_BANK_DETAILS"),
        AUTO_DEBIT_PENNY_DROP_FAILURE("AUTO_DEBIT_PENNY_DROP_FAILURE"),
        CONSENT_LETTER_REJECTED_BY_UW("CONSENT_LETTER_REJECTED_BY_UW")
    }

    companion object {
        fun newInstance(
            journey: String,
            initiateNAchProcess: Boolean,
            checkOutOrderId: String?,
            checkOutOrderValueLogId: Int?,
            checkOutOrderMerchantId: Int?,
            consentLetterState: String?,
            consentLetterRejected: ClRejectionModal?
        ): PendingDocumentsFragment {
            return PendingDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putString("journey", journey)
                    putBoolean("initiate_Nach_Process", initiateNAchProcess)
                    putString("checkout_order_id", checkOutOrderId)
                    // Bundle ints cannot hold null, so a missing id is stored as 0, the same value
                    // getInt returns for an absent key.
                    putInt("checkout_order_value_log_id", checkOutOrderValueLogId ?: 0)
                    putInt("checkout_order_merchant_id", checkOutOrderMerchantId ?: 0)
                    putString("consent_letter_status", consentLetterState)
                    putParcelable("consent_letter_rejected", consentLetterRejected)
                }
            }
        }
    }

    private fun initFromArguments() {
        arguments?.getString("journey")?.let { viewModel.autoDebitSource = it }
        // Only the checkout consent-letter journey overwrites the view model here; other journeys
        // keep whatever document list the view model already holds.
        if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER") {
            // These three values are read back from the same view model fields when routing to the
            // consent-letter screen in openPendingJourneyScreen.
            arguments?.getString("checkout_order_id")?.let { viewModel.accountHolder = it }
            arguments?.let { viewModel.attemptCount = it.getInt("checkout_order_value_log_id") }
            arguments?.let { viewModel.paymentModeId = it.getInt("checkout_order_merchant_id") }
            val cRejectionModal = (arguments?.getParcelable("consent_letter_rejected") as ClRejectionModal?)
            if (cRejectionModal != null) {
                // Clearing first leaves exactly one PENDING entry, so the button label and routing
                // both resolve to index 0.
                viewModel.additionalDocuments.clear()
                val additionalDocuments = AdditionalDocuments(
                    header = cRejectionModal.header ?: "",
                    subText = cRejectionModal.subText ?: "",
                    instructions = null,
                    documentType = cRejectionModal.documentType,
                    documentStage = "PENDING",
                    perfiosInfoVo = null,
                    transactionId = null,
                    cta = cRejectionModal.cta,
                    reasons = null
                )
                viewModel.additionalDocuments.add(additionalDocuments)
            }
        }
        // The cast passes the view model's own list object to the adapter; the annotation only
        // silences the generic-cast warning.
        @Suppress("UNCHECKED_CAST")
        adapter = AdditionalDocumentsAdapter(requireContext(), viewModel.additionalDocuments as ArrayList<AdditionalDocuments>)
        binding.itemsList.adapter = adapter

        updatePrimaryButtonText()
    }

    private fun setupClickListeners() {
        binding.btnConfirm.setOnClickWithDelay {
            // While any entry is PENDING the button opens that entry's journey. Once none are, its
            // label reads the dashboard text and it asks for confirmation to exit instead.
            if (!allDocumentsCleared()) {
                openPendingJourneyScreen()
            } else {
                showExitDialog()
            }
        }

        binding.ivDismiss.setOnClickWithDelay {
            showExitDialog()
        }
    }

    private fun allDocumentsCleared(): Boolean {
        // An empty list counts as cleared, and null entries never count as pending.
        return viewModel.additionalDocuments.none { it?.documentStage == "PENDING" }
    }

    // Labels the button with the first pending document's CTA and selects it in the list.
    private fun updatePrimaryButtonText() {
        viewModel.additionalDocuments.forEachIndexed { index, additionalDocuments ->
            if (additionalDocuments?.documentStage == "PENDING") {
                binding.btnConfirm.text = additionalDocuments.cta
                adapter.setSelectedPosition(index)
                return
            }
        }
        binding.btnConfirm.text = getString(R.string.cta_go_to_dashboard)
    }

    /**
     * Scans in the same order as updatePrimaryButtonText, so the destination always matches the
     * entry whose CTA labels the button. A pending entry with a null documentType yields
     * DASHBOARD, which matches no branch below, so the click does nothing.
     */
    private fun pendingDocumentType(): String {
        viewModel.additionalDocuments.forEachIndexed {  index, additionalDocuments ->
            if (additionalDocuments?.documentStage == "PENDING") {
                return additionalDocuments.documentType ?: "DASHBOARD"
            }
        }
        return "DASHBOARD"
    }

    private fun openPendingJourneyScreen() {
        val pendingDocument = pendingDocumentType()
        // The first three routes clear the back stack and add the next screen without a back-stack
        // entry, so Back cannot return to this list.
        if (pendingDocument == PendingDocumentType.AUTO_DEBIT_UPDATE_BANK_DETAILS.documentType) {
            activity?.clearBackStack()
            activity?.replaceFragment(
                frameId = R.id.frame_lay_foreground,
                fragment = KycJourneyFragment.newInstance(
                    journey = "AUTO_DEBIT", screenType = VerificationStep.BANK_DETAILS),
                replace = false,
                saveStack = false
            )
        } else if (pendingDocument == PendingDocumentType.AUTO_DEBIT_PENNY_DROP_FAILURE.documentType) {
            activity?.clearBackStack()
            activity?.replaceFragment(
                frameId = R.id.frame_lay_foreground,
                fragment = KycJourneyFragment.newInstance(
                    journey = "AUTO_DEBIT", screenType = VerificationStep.PENNY_DROP_SELECT_DOC),
                replace = false,
                saveStack = false
            )
        } else if (pendingDocument == PendingDocumentType.AUTO_DEBIT_ADDITIONAL_DOCUMENTS.documentType) {
            activity?.clearBackStack()
            activity?.replaceFragment(
                frameId = R.id.frame_lay_foreground,
                fragment = AutoDebitFragment.newInstance(
                    journey = "AUTO_DEBIT",
                    initiateNachProcess = true
                ),
                replace = false,
                saveStack = false
            )
        } else if (pendingDocument == PendingDocumentType.CONSENT_LETTER_REJECTED_BY_UW.documentType) {
            // This route keeps the back stack and replaces this screen with a recorded entry, so
            // Back returns here. It passes the checkout values saved in initFromArguments with
            // consentWasRejected set.
            activity?.replaceFragment(
                frameId = R.id.frame_lay_foreground,
                fragment = AutoDebitFragment.newInstance(
                    journey = "CHECKOUT_CONSENT_LETTER",
                    initiateNachProcess = false,
                    checkoutOrderId = viewModel.accountHolder,
                    checkoutOrderValueLogId = viewModel.attemptCount,
                    checkoutOrderMerchantId = viewModel.paymentModeId,
                    consentLetterStatus = "PENDING",
                    consentWasRejected = true
                ),
                replace = true,
                saveStack = true
            )
            // Logs the name of every back-stack entry after the transaction is queued, for
            // debugging only.
            val fragmentManager = requireActivity().supportFragmentManager
            val backStackCount = fragmentManager.backStackEntryCount

            for (i in 0 until backStackCount) {
                val entry = fragmentManager.getBackStackEntryAt(i)
                AppLogger.logDebug("FragmentName", "startPendingJourney : ${entry.name}")
            }
        }
    }

    /** Leaves the journey for the dashboard. */
    private fun exitJourney() {
        activity?.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        // A zero animation pair switches to the dashboard without a transition. finish then
        // removes this activity so Back does not reopen the journey.
        requireActivity().overridePendingTransition(0, 0)
        requireActivity().finish()
    }

    /**
     * Only the confirm callback leaves the journey. The dialog is shown on the activity's fragment
     * manager, tagged with its class name.
     */
    fun showExitDialog() {
        val dialog = ConfirmationDialog.newInstance(
            requireContext().getString(R.string.epc_question),
            requireContext().getString(R.string.epc_caption),
            getString(R.string.cta_no_continue),
            getString(R.string.cta_save_quit),
            object : ConfirmListener {
                override fun onConfirm() { exitJourney() }
            }
        )
        dialog.show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initFromArguments attaches the adapter to itemsList. The
        // adapter must be set before updatePrimaryButtonText calls setSelectedPosition.
        binding = AutoDebitAdditionalDocBinding.inflate(inflater, container, false)
        initFromArguments()
        setupClickListeners()
        return binding.root
    }

    /** The routing form of this screen: replace or add the screen, with or without a back-stack entry. */
    private fun FragmentActivity.replaceFragment(frameId: Int, fragment: Fragment, replace: Boolean, saveStack: Boolean) =
        replaceFragment(frameId, fragment, isAdd = !replace, isAddToBackStack = saveStack)
}
