/*
 * Shows the documents a journey still needs and walks the user through them one at a time. The
 * view model loads the list from the "journey" argument, and that shared documentList drives
 * everything else. The confirm button routes to a screen for the first PENDING entry. The "status"
 * fragment result and the uploadSuccess event mark the matching entry DONE, then move the button
 * text and the row selection on. With nothing PENDING, the button ends the journey; a non-null
 * retryVisible instead shows an acknowledgement dialog whose continue action can reload the list.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.adapters.AdditionalDocumentsAdapter
import app.bottomsheet.ConfirmationDialog
import app.databinding.SuspendReasonsBinding
import app.galneza.SheetComponentV
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.ui.hilt.HiltDocumentUploadFragment
import app.util.AppLogger
import app.util.VerificationStep
import app.util.clearBackStack
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.viewmodels.SuspendReasonsViewModel

class DocumentUploadFragment : HiltDocumentUploadFragment() {

    /**
     * Rebuilt on every non-null retryVisible emission; the listener reads this field, so it always
     * acts on the most recently shown dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Holds documentList, selectedReason and the dialog texts that every part of this screen reads
     * and mutates in place.
     */
    private val viewModel by viewModels<SuspendReasonsViewModel>()
    /**
     * Assigned in onCreateView, while the observers that use it are registered earlier in
     * onCreate, so their callbacks need the view to exist before they fire.
     */
    private lateinit var binding: SuspendReasonsBinding
    /**
     * Assigned only when reasonsAvailable emits true; the "status" result, uploadSuccess and
     * updateButtonText paths all call it, so they need the list to have loaded first.
     */
    private lateinit var adapter: AdditionalDocumentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment framework, not here.
        binding = SuspendReasonsBinding.inflate(inflater, container, false)

        // Without a "journey" argument nothing is loaded and the title keeps its layout text; the
        // same name is later passed to several child screens.
        arguments?.getString("journey")?.let { journeyName ->
            viewModel.loadReasons(journeyName)
            // An unrecognised journey name still loads its reasons and only leaves the title
            // unchanged.
            when (journeyName) {
                "SUSPEND" ->
                    binding.tvTitle.text = getString(R.string.caption_suspend_journey)

                "FIRST_JOBBER" ->
                    binding.tvTitle.text = getString(R.string.caption_first_jobber_journey)

                "LO_HOLD" ->
                    binding.tvTitle.text = getString(R.string.caption_lo_hold_journey)

                else -> {}
            }

        }

        // Listeners are bound on every view creation, since each inflate produces fresh views.
        bindConfirmButton()
        return binding.root
    }

    /**
     * Maps each constant to the documentType string carried by documentList entries.
     * openDocumentFlow compares those strings, not enum values, so an entry whose type matches
     * none of these ends the journey.
     */
    enum class DocumentType(val documentType: String) {
        REQUIRED_SALARY_MISSING_DOCUMENT("MISSING_SALARY"),
        REQUIRED_BANK_STATEMENT("UW_BANK_STATEMENT"),
        REQUIRED_ITR("ITR"),
        REQUIRED_SALARY_SLIP("SALARY_SLIP"),
        REQUIRED_PAN_NO("PAN_NUMBER"),
        REQUIRED_BANK_PDF_PASSWORD("PASSWORD_BANK_STATEMENT"),
        REQUIRED_OFFER_APPOINTMENT_FILE("APPOINTMENT_OR_OFFER_LETTER"),
        FIRST_JOBBER_OFFER_LETTER("OFFER_LETTER"),
        FIRST_JOBBER_WORK_EMAIL("WORK_EMAIL"),
        REQUIRED_LO_SELFIE("SELFIE"),
        REQUIRED_LO_POA("POA"),
        REQUIRED_LO_BANK_ACCOUNT_DETAILS("BANK_ACCOUNT_DETAILS"),
        REQUIRED_LO_ADDRESS_DOC("ADDRESS_DOC"),
        REQUIRED_LO_BANK_STATEMENT("LO_BANK_STATEMENT"),
        REQUIRED_LO_PAN_DOC("PAN_DOC"),
        REQUIRED_LO_CANCELLED_CHEQUE("CANCELLED_CHEQUE"),
        REQUIRED_LO_PASSBOOK("PASSBOOK"),
        REQUIRED_LO_RESIDENTIAL_ADDRESS("RESIDENTIAL_ADDRESS"),
        /**
         * The two FAILED_ types restart the ordinary upload screens with the back stack cleared,
         * unlike the other types, which stack on top of this screen.
         */
        FAILED_BANK_STATEMENT("FAILED_BANK_STATEMENT"),
        FAILED_ITR("FAILED_ITR"),
    }

    /**
     * True when no entry's stage is exactly "PENDING". Null entries and any other stage count as
     * done, so an empty list also yields true and the confirm button finishes the journey.
     */
    private fun allDocumentsDone() =
        viewModel.documentList.find { item ->
            item?.documentStage == ("PENDING")
        } == null

    /**
     * Uses the first entry whose type matches, so duplicate types contribute only their first
     * entry; null when nothing matches or that entry has no instructions.
     */
    private fun getInstructions(key: String) =
        viewModel.documentList.find { item ->
            item?.documentType == key
        }?.instructions

    /**
     * The "DASHBOARD" fallback matches no DocumentType string, so openDocumentFlow sends it to its
     * else branch and finishes the journey.
     */
    private fun getPendingDocumentType() =
        viewModel.documentList.find { item ->
            item?.documentStage == ("PENDING")
        }?.documentType ?: "DASHBOARD"

    /**
     * A null result here makes the salary-missing and bank-statement branches of openDocumentFlow
     * do nothing on tap.
     */
    private fun getPerfiosInfo(key: String) =
        viewModel.documentList.find { item ->
            item?.documentType == key
        }?.perfiosInfoVo

    /**
     * Only the salary-missing branch passes these reasons on.
     */
    private fun getReasons(key: String) =
        viewModel.documentList.find { item ->
            item?.documentType == key
        }?.reasons

    private fun bindConfirmButton() {
        // Each tap re-reads documentList, so it acts on the stages as last updated by the result
        // and upload handlers.
        binding.btnConfirm.setDebouncedClickListener {
            if (allDocumentsDone()) {
                finishJourney()
            } else {
                openDocumentFlow()
            }
        }

        // The icon does not finish directly; it asks for confirmation through showEpcDialog first.
        binding.ivIcon.setOnClickListener { showEpcDialog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are tied to the fragment's own lifecycle and registered once per instance,
        // before any view exists.
        observeLoadingState()
        observeDocuments()
        observeAcknowledgement()
        // The listener sits on the parent fragment manager under key "status"; the result's
        // "docType" names the entry to mark DONE. Example: with types [SELFIE DONE, POA PENDING,
        // PAN_DOC PENDING] and docType "POA", index 1 becomes DONE, rows 1 and 2 are redrawn, and
        // updateButtonText then selects row 2 and shows its cta.
        setFragmentResultListener("status") { _, result ->
            AppLogger.logDebug(message = "${result.getString("docType")}")
            // Every entry with the matching type is marked, so duplicate types all become DONE; a
            // docType matching nothing changes nothing.
            for ((index, item) in viewModel.documentList.withIndex()) {
                if (item?.documentType == result.getString("docType")) {
                    item?.documentStage = ("DONE")
                    viewModel.documentList[index]?.documentStage = ("DONE")
                    adapter.notifyItemChanged(index)
                    AppLogger.logDebug(message = "index in result $index")
                    AppLogger.logDebug(message = "adapter.itemCount ${adapter.itemCount}")
                    if (adapter.itemCount > index) {
                        // The next row is redrawn as well because the selection moves forward to
                        // it; updateButtonText then recomputes the button from the whole list
                        // rather than assuming index + 1 is pending.
                        adapter.notifyItemChanged(index + 1)
                        updateButtonText()
                    } else {
                        binding.btnConfirm.text = ("Go to dashboard")
                    }
                }
            }
        }
    }

    private fun observeAcknowledgement() {
        // Null is ignored, but any other value, true or false, shows the dialog.
        viewModel.retryVisible.observe(this) {
            if (it == null) return@observe

            // The dialog text and type are read from the view model at emission time, so they must
            // be set before retryVisible changes.
            acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                screenType = viewModel.screenType,
                statusCode = viewModel.statusCode,
                title = viewModel.title,
                description = viewModel.description,
                ctaText = viewModel.ctaText,
                listener = object : AcknowledgementActionListener {
                    // Close and later both finish the journey. Continue reloads the list only
                    // after a failure screen and otherwise finishes; any other event is ignored.
                    override fun onAction(event: AcknowledgementFragment.CtaEvent, data: Any?) {
                        when (event) {
                            AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                // Dismissing only when visible avoids dismissing a dialog that is
                                // not currently shown.
                                if (acknowledgementDialog.isVisible) {
                                    acknowledgementDialog.dismiss()
                                }
                                finishJourney()
                            }

                            AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                if (acknowledgementDialog.isVisible) {
                                    acknowledgementDialog.dismiss()
                                }
                                finishJourney()
                            }

                            AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                if (acknowledgementDialog.isVisible) {
                                    acknowledgementDialog.dismiss()
                                }

                                // A failure reload reruns loadReasons with the same journey, which
                                // drives reasonsLoading and reasonsAvailable again and rebuilds
                                // the adapter.
                                if (viewModel.screenType == AcknowledgementFragment.ScreenType.SCREEN_FAILURE) {
                                    arguments?.getString("journey")
                                        ?.let { journey -> viewModel.loadReasons(journey) }
                                } else {
                                    finishJourney()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            )

            // Not cancelable, so the user can leave it only through one of the actions handled
            // above.
            acknowledgementDialog.isCancelable = false
            // Shown on the child fragment manager, so it belongs to this fragment rather than the
            // activity.
            acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
        }
    }

    private fun observeDocuments() {
        // Only a true value acts; false or null leave the list hidden.
        viewModel.reasonsAvailable.observe(this) {
            if (it == true) {
                binding.nsv.show()

                // A new adapter is built on each true emission, over the same documentList object
                // that the other handlers mutate, so their changes show up in it.
                adapter = AdditionalDocumentsAdapter(requireContext(), viewModel.documentList)
                // Called before the adapter is attached so the selected row is already set when
                // the list first binds.
                updateButtonText()
                binding.rvReasons.adapter = adapter
            }
        }

        // Marks the entry whose type equals selectedReason, which openDocumentFlow sets before it
        // routes or shows an input sheet.
        viewModel.uploadSuccess.observe(this) {
            if (it == true) {
                for ((index, item) in viewModel.documentList.withIndex()) {
                    if (item?.documentType == viewModel.selectedReason) {
                        item?.documentStage = ("DONE")
                        viewModel.documentList[index]?.documentStage = ("DONE")
                        adapter.notifyItemChanged(index)

                        // Same follow-up as the "status" result: redraw the next row and recompute
                        // the button from the full list.
                        if (adapter.itemCount > index) {
                            adapter.notifyItemChanged(index + 1)
                            updateButtonText()
                        } else {
                            binding.btnConfirm.text = ("Go to dashboard")
                        }
                    }
                }

            }
        }
    }

    // Shows the first pending document's CTA and selects it; with none pending, offers the dashboard.
    private fun updateButtonText() {
        for ((index, item) in viewModel.documentList.withIndex()) {
            if (item?.documentStage == ("PENDING")) {
                binding.btnConfirm.text = item.cta
                adapter.setSelectedPosition(index)
                return
            }
        }
        binding.btnConfirm.text = ("Go to dashboard")
    }

    private fun openDocumentFlow() {
        // selectedReason is stored before routing because the uploadSuccess handler later uses it
        // to find the entry to mark.
        viewModel.selectedReason = getPendingDocumentType()
        // Most branches push a screen into frame_lay_foreground and add it to the back stack, so
        // back returns here. The FAILED_ branches clear the stack instead, and the PAN and
        // password branches open an input sheet rather than a screen.
        when (viewModel.selectedReason) {
            DocumentType.REQUIRED_SALARY_MISSING_DOCUMENT.documentType -> {
                // The first argument here is the literal "SUSPEND", whatever the journey argument
                // holds.
                getPerfiosInfo(DocumentType.REQUIRED_SALARY_MISSING_DOCUMENT.documentType)?.let { info ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        SalaryMissingFragment.newInstance(
                            "SUSPEND",
                            getInstructions(DocumentType.REQUIRED_SALARY_MISSING_DOCUMENT.documentType),
                            DocumentType.REQUIRED_SALARY_MISSING_DOCUMENT.documentType,
                            info,
                            getReasons(DocumentType.REQUIRED_SALARY_MISSING_DOCUMENT.documentType)
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_BANK_STATEMENT.documentType -> {
                // Like the salary-missing branch, but without the reasons list.
                getPerfiosInfo(DocumentType.REQUIRED_BANK_STATEMENT.documentType)?.let { info ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        BankStatementFragment.newInstance(
                            "SUSPEND",
                            getInstructions(DocumentType.REQUIRED_BANK_STATEMENT.documentType),
                            DocumentType.REQUIRED_BANK_STATEMENT.documentType,
                            info
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.FAILED_BANK_STATEMENT.documentType -> {
                // The back stack is cleared before replacing, and the new screen is not added to
                // it, so back does not return to this list.
                activity?.clearBackStack()
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    BankStatementFragment.newInstance("NORMAL"),
                    isAdd = false,
                    isAddToBackStack = false,
                )
            }

            DocumentType.FAILED_ITR.documentType -> {
                activity?.clearBackStack()
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    ItrDocumentFragment.newInstance("NORMAL"),
                    isAdd = false,
                    isAddToBackStack = false,
                )
            }

            // Only the mode string and the type are passed; no instructions are looked up for ITR.
            DocumentType.REQUIRED_ITR.documentType -> {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    ItrDocumentFragment.newInstance("SUSPEND", DocumentType.REQUIRED_ITR.documentType),
                    isAdd = false,
                    isAddToBackStack = true,
                )
            }

            DocumentType.REQUIRED_SALARY_SLIP.documentType -> {
                // The journey argument is passed as read, so it may be null here, unlike the KYC
                // branches, which skip navigation without it.
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    DocumentUploadFragment2.newInstance(
                        arguments?.getString("journey"),
                        DocumentType.REQUIRED_SALARY_SLIP.documentType,
                        getInstructions(DocumentType.REQUIRED_SALARY_SLIP.documentType)
                    ),
                    isAdd = false,
                    isAddToBackStack = true,
                )
            }

            // The entered value goes to callDocumentUploadData as documentNumber with the
            // "SUSPEND_LO_HOLD" tag. Nothing is sent if the journey argument is missing.
            DocumentType.REQUIRED_PAN_NO.documentType -> {
                val inputSheet = SheetComponentV.newInstance(
                    "PAN",
                    "",
                    listener = object : SheetComponentV.InputListener {
                        override fun onInputEntered(panNo: String) {
                            arguments?.getString("journey")?.let { journey ->
                                viewModel.callDocumentUploadData(
                                    journey,
                                    "SUSPEND_LO_HOLD",
                                    DocumentType.REQUIRED_PAN_NO.documentType,
                                    documentNumber = panNo
                                )
                            }
                        }
                    })
                // The sheet is shown on the activity's fragment manager, not this fragment's child
                // manager.
                inputSheet.show(
                    requireActivity().supportFragmentManager,
                    SheetComponentV::class.java.simpleName
                )
            }

            DocumentType.REQUIRED_BANK_PDF_PASSWORD.documentType -> {
                val inputSheet = SheetComponentV.newInstance(
                    "PASSWORD",
                    "",
                    listener = object : SheetComponentV.InputListener {
                        // The password goes in positionally as the fourth argument, not as
                        // documentNumber like the PAN branch.
                        override fun onInputEntered(password: String) {
                            arguments?.getString("journey")?.let { journey ->
                                viewModel.callDocumentUploadData(
                                    journey,
                                    "SUSPEND_LO_HOLD",
                                    DocumentType.REQUIRED_BANK_PDF_PASSWORD.documentType,
                                    password
                                )
                            }
                        }
                    })
                inputSheet.show(
                    requireActivity().supportFragmentManager,
                    SheetComponentV::class.java.simpleName
                )
            }

            DocumentType.REQUIRED_OFFER_APPOINTMENT_FILE.documentType -> {
                // No instructions are passed here, unlike the salary-slip branch that opens the
                // same screen.
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    DocumentUploadFragment2.newInstance(
                        arguments?.getString("journey"),
                        DocumentType.REQUIRED_OFFER_APPOINTMENT_FILE.documentType
                    ),
                    isAdd = false,
                    isAddToBackStack = true,
                )
            }

            // Each KYC branch opens the same screen at a different VerificationStep and passes its
            // type string; each is skipped entirely when there is no journey argument.
            DocumentType.REQUIRED_LO_SELFIE.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.CLICK_SELFIE,
                            DocumentType.REQUIRED_LO_SELFIE.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_LO_POA.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.MODE_SELECTION,
                            DocumentType.REQUIRED_LO_POA.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_LO_RESIDENTIAL_ADDRESS.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.PERMANENT_ADDRESS,
                            DocumentType.REQUIRED_LO_RESIDENTIAL_ADDRESS.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_LO_PAN_DOC.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.MANUAL_POI,
                            DocumentType.REQUIRED_LO_PAN_DOC.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_LO_BANK_ACCOUNT_DETAILS.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.BANK_DETAILS,
                            DocumentType.REQUIRED_LO_BANK_ACCOUNT_DETAILS.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            // The cancelled cheque and passbook branches share PENNY_DROP_DOC_UPLOAD and differ
            // only in the type string passed along.
            DocumentType.REQUIRED_LO_CANCELLED_CHEQUE.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.PENNY_DROP_DOC_UPLOAD,
                            DocumentType.REQUIRED_LO_CANCELLED_CHEQUE.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_LO_BANK_STATEMENT.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.PENNY_DROP_BANK_STATEMENT,
                            DocumentType.REQUIRED_LO_BANK_STATEMENT.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_LO_PASSBOOK.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.PENNY_DROP_DOC_UPLOAD,
                            DocumentType.REQUIRED_LO_PASSBOOK.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.REQUIRED_LO_ADDRESS_DOC.documentType -> {
                arguments?.getString("journey")?.let { journey ->
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance(
                            journey,
                            VerificationStep.ADDRESS_PROOF_SELECT_DOC,
                            DocumentType.REQUIRED_LO_ADDRESS_DOC.documentType
                        ),
                        isAdd = false,
                        isAddToBackStack = true,
                    )
                }
            }

            DocumentType.FIRST_JOBBER_OFFER_LETTER.documentType -> {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    DocumentUploadFragment2.newInstance(
                        arguments?.getString("journey"),
                        DocumentType.FIRST_JOBBER_OFFER_LETTER.documentType
                    ),
                    isAdd = false,
                    isAddToBackStack = true,
                )
            }

            DocumentType.FIRST_JOBBER_WORK_EMAIL.documentType -> {
                // The work email screen gets the view model's workEmailId, not an entry from
                // documentList.
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    WorkEmailFragment.newInstance(viewModel.workEmailId),
                    isAdd = false,
                    isAddToBackStack = true,
                )
            }

            else -> {
                // Reached for the "DASHBOARD" fallback and for any type string not listed above.
                finishJourney()
            }
        }
    }

    /**
     * Only the confirm callback finishes the journey; dismissing the dialog any other way keeps
     * the user on this screen.
     */
    fun showEpcDialog() {
        val epc = requireContext().getString(R.string.epc_question)
        // The four strings fill the question, caption and two button labels in that order; the
        // dialog is shown on the activity's fragment manager.
        ConfirmationDialog.newInstance(
            epc,
            requireContext().getString(R.string.epc_caption),
            requireContext().getString(R.string.cta_no_continue),
            requireContext().getString(R.string.cta_save_quit),
            object : ConfirmListener {
                override fun onConfirm() {
                    finishJourney()
                }
            }
        ).show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
    }

    fun observeLoadingState() {
        // The general loading flag drives the full-screen loader; reasonsLoading separately drives
        // the list's shimmer placeholder.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) showLoader("loading details") else hideLoader()
        }

        viewModel.reasonsLoading.observe(this) { isLoading ->
            if (isLoading == null) return@observe
            if (isLoading) {
                binding.shimmer.shimmerContainer.show()
                binding.shimmer.shimmerContainer.startShimmer()
            } else {
                binding.shimmer.shimmerContainer.hide()
                binding.shimmer.shimmerContainer.startShimmer()
            }
        }
    }

    /** The KYC step the journey opened this screen at: its "status" argument, 0 when absent. */
    fun getStatus(): Int = arguments?.getInt("status", 0) ?: 0

    companion object Factory {
        /**
         * Only "journey" is stored. onCreateView, the acknowledgement continue action and
         * openDocumentFlow all read it back from the arguments.
         */
        fun newInstance(journeyName: String): DocumentUploadFragment {
            val fragment = DocumentUploadFragment()
            val args = Bundle()
            args.putString("journey", journeyName)
            fragment.arguments = args
            return fragment
        }
    }
}
