/*
 * Shows a captured document image with a status headline and one main button, then either uploads
 * the document or lets the user go back and retry, depending on the status passed in the
 * arguments. Arguments set up the preview, and the activity-scoped AutoDebitViewModel carries the
 * shared state: upload loading, the flow source, the step index and the confirmation flags. When
 * ocrAutoLoading turns true, an acknowledgement dialog opens. Its button events go on to the KYC
 * journey, restart DashboardActivity, or unwind the back stack. onViewCreated clears several
 * LiveData values before it subscribes, and bindArguments labels the button that its click handler
 * later reads.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import app.databinding.NachPreviewBinding
import app.ui.hilt.HiltConsentPreviewFragment
import app.util.AppLogger
import app.util.VerificationStep
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.AutoDebitViewModel
import java.io.File

/**
 * The back-stack helpers below match entries by this class's simple name, so renaming the class
 * changes which entries popBackStackFragments removes.
 */
class ConsentPreviewFragment : HiltConsentPreviewFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NachPreviewBinding
    /**
     * Scoped to the activity, so values such as autoDebitSource, cardStepIndex and isOcrRetried
     * are shared with the other fragments of the flow and survive this fragment.
     */
    private val viewModel: AutoDebitViewModel by activityViewModels()
    /**
     * Kept so the dialog's own CTA callbacks can dismiss it before navigating.
     */
    private var ackDialog: AcknowledgementFragment? = null
    /**
     * Read later by navigateBackOnSuccess to decide on one extra pop, so it must be set by
     * bindArguments before the success path runs.
     */
    private var isPhotoClicked = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NachPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands its current value to a new observer, so these are reset before
        // observeViewModel subscribes; otherwise a true left in ocrAutoLoading from an earlier
        // visit would reopen the acknowledgement dialog at once.
        viewModel.ocrBodyLiveB.value = null
        viewModel.ocrAutopaymentLiveB.value = null
        viewModel.ocrAutopaymentLiveA.value = null
        viewModel.ocrAutoLoading.value = null
        viewModel.ocrLoading.value = null
        viewModel.upiValidationLoading.value = null
        observeViewModel()
        bindArguments()
        setupCloseButton()
    }

    private fun bindArguments() {
        // DOC_PATH is the file handed to the upload call, while IMAGE_PATH below is only
        // displayed.
        val document = arguments?.getString("DOC_PATH").toString()
        // A missing arguments bundle gives true, but a bundle without this key gives false, since
        // Bundle.getBoolean defaults to false.
        isPhotoClicked = arguments?.getBoolean("IS_PHOTO_CLICKED") ?: true
        val imagePath = arguments?.getString("IMAGE_PATH").toString()
        val status = arguments?.getString("STATUS").toString()
        val message = arguments?.getString("STATUS_MSG")
        val statusMsgToDisplay = arguments?.getString("STATUS_DES").toString()
        val imgUri = Uri.fromFile(File(imagePath))
        // The cast assumes the container sits in a ConstraintLayout; the ratio is width:height, so
        // at 300px wide a consent letter gets 390px of height and anything else about 176px.
        val params = binding.container.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio =
            if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER") "1:1.3"
            else "1.7:1"
        Glide.with(binding.root.context).load(imgUri).into(binding.profileImage)
        binding.btnOkay.setDebouncedClickListener {
            // The branch is chosen by the button's current label, which updateStatusUi sets: an
            // upload label appears only for status "SUCCESS", and any other label, such as try
            // again, unwinds to the capture screens.
            if (requireContext().getString(R.string.upload_nach_form) == binding.btnOkay.text.toString() ||
                requireContext().getString(R.string.upload_consent_letter) == binding.btnOkay.text.toString()
            ) {
                // autoDebitSource decides which upload endpoint receives the same document path.
                if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER") {
                    viewModel.uploadConsentLetter(document)
                } else {
                    viewModel.uploadNach(document)
                }
            } else {
                popBackStackFragments()

            }
        }
        // Runs after the listener is attached; this is harmless because the listener reads the
        // label only at click time.
        updateStatusUi(status, statusMsgToDisplay)

    }

    private fun setupCloseButton() {
        binding.imgClose.setDebouncedClickListener {
            popBackStackFragments()
        }
    }

    private fun observeViewModel() {

        viewModel.uploadLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoader()
            } else {
                hideLoader()
            }
        }

        // Used as a trigger: only true opens the dialog, while null and false do nothing.
        viewModel.ocrAutoLoading.observe(viewLifecycleOwner) { shouldShowAckScreen ->
            if (shouldShowAckScreen == true) {
                val step = viewModel.paymentCallback
                // With no paymentCallback in the view model, no dialog is built and nothing else
                // happens.
                step?.let { nonNullStep ->
                    ackDialog = AcknowledgementFragment.createWithDefaults(
                        nonNullStep,
                        viewModel.cardStepIndex,
                        viewModel.title,
                        viewModel.pendingErrorMessage,
                        viewModel.bankCode,
                        animationType = viewModel.nachListener,
                        actionListener = object : AcknowledgementActionListener {
                            override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                                when (action) {
                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {

                                        // The step index stored in the view model picks the
                                        // continue route; 1050 and 1054 share a route, 200 has its
                                        // own, and every other value unwinds the back stack.
                                        when (viewModel.cardStepIndex) {
                                            1050, 1054 -> {
                                                // Without a "journey" argument or an attached
                                                // activity nothing happens, and because the dialog
                                                // is not cancelable it stays on screen.
                                                arguments?.getString("journey")?.let { journey ->
                                                    activity?.let { act ->
                                                        replaceFragment(
                                                            act,
                                                            R.id.frame_lay_foreground,
                                                            KycJourneyFragment.newInstance(journey, VerificationStep.BANK_DETAILS),
                                                            isAdd = false, addToBackStack = false,
                                                            animate = false
                                                        )
                                                    }
                                                }
                                            }
                                            200 -> {
                                                // Only the consent-letter flow can return to the
                                                // caller with a success result, and only once
                                                // isAutoDebitConfirmed is true; otherwise the
                                                // dashboard is restarted.
                                                if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER"){
                                                    if (viewModel.isAutoDebitConfirmed) {
                                                        dismissDialog(ackDialog)
                                                        viewModel.clearOcrResults()
                                                        navigateBackOnSuccess()
                                                        AppLogger.logDebug(
                                                            "CONSENT",
                                                            "NachPreviewFragment - backHandling"
                                                        )
                                                    } else {
                                                        startActivity(
                                                            Intent(
                                                                context,
                                                                DashboardActivity::class.java
                                                            )
                                                        )
                                                        // Turning off the transition and finishing the
                                                        // activity means Back cannot return to this flow
                                                        // after the dashboard opens.
                                                        activity?.overridePendingTransition(0, 0)
                                                        activity?.finish()
                                                    }
                                                }else {
                                                    Intent(
                                                        context,
                                                        DashboardActivity::class.java
                                                    ).also { dashIntent ->
                                                        startActivity(dashIntent)
                                                    }
                                                    activity?.overridePendingTransition(0, 0)
                                                    activity?.finish()
                                                }
                                            }
                                            else -> {
                                                // Any other step closes the dialog, clears results
                                                // and returns to the screen below the document
                                                // capture.
                                                ackDialog?.dismiss()
                                                viewModel.clearOcrResults()
                                                popBackStackFragments()
                                            }
                                        }
                                    }
                                    // Later always leaves for the dashboard, whatever the step.
                                    AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                        Intent(context, DashboardActivity::class.java).also { dashIntent ->
                                            startActivity(dashIntent)
                                        }
                                        activity?.overridePendingTransition(0, 0)
                                        activity?.finish()
                                    }
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                        // Closing repeats the continue logic for step 200, but for
                                        // every other step, 1050 and 1054 included, it unwinds
                                        // rather than opening the KYC journey.
                                        if (viewModel.cardStepIndex == 200) {
                                            if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER") {
                                                if (viewModel.isAutoDebitConfirmed) {
                                                    dismissDialog(ackDialog)
                                                    viewModel.clearOcrResults()
                                                    navigateBackOnSuccess()
                                                    AppLogger.logDebug(
                                                        "CONSENT",
                                                        "NachPreviewFragment - backHandling"
                                                    )
                                                } else {
                                                    startActivity(
                                                        Intent(
                                                            context,
                                                            DashboardActivity::class.java
                                                        )
                                                    )
                                                    activity?.overridePendingTransition(0, 0)
                                                    activity?.finish()
                                                }
                                            } else{
                                                Intent(
                                                    context,
                                                    DashboardActivity::class.java
                                                ).also { dashIntent ->
                                                    startActivity(dashIntent)
                                                }
                                                activity?.overridePendingTransition(0, 0)
                                                activity?.finish()
                                            }
                                        } else {
                                            ackDialog?.dismiss()
                                            viewModel.clearOcrResults()
                                            popBackStackFragments()
                                        }
                                    }
                                    else -> {
                                        ackDialog?.dismiss()
                                        viewModel.clearOcrResults()
                                        popBackStackFragments()
                                    }
                                }
                            }
                        }
                    )
                    // Not cancelable, so Back and outside taps cannot dismiss it, and the user
                    // leaves only through one of the CTA events handled above.
                    ackDialog?.isCancelable = false
                    // Shown on the activity's fragment manager, so it is not tied to this
                    // fragment's child manager; if the activity is gone, no dialog is shown.
                    activity?.supportFragmentManager?.let { fm ->
                        ackDialog?.show(fm, "acknowledgement__Dialog_Fragment")
                        AppLogger.logDebug("CONSENT", "NachPreviewFragment - isShowAckScreenInPreview")
                    }
                }
            }
        }
    }
    /**
     * Only the exact, case-sensitive code "SUCCESS" counts as success; null or any other code
     * takes the failure styling and shows message, which comes from STATUS_DES.
     */
    private fun updateStatusUi(code: String?, message: String?) {
        if (code == "SUCCESS") {
            if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER"){
                binding.btnOkay.text = requireContext().getString(R.string.upload_consent_letter)
            }else {
                binding.btnOkay.text = requireContext().getString(R.string.upload_nach_form)
            }
            binding.textTitle.text = requireContext().getString(R.string.good_to_go)
            binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_preview_tick,
                0,
                0,
                0
            )
            binding.textTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.orange
                )
            )
        } else {
            // This label does not match either upload string, so the next click on the button
            // unwinds instead of uploading.
            binding.btnOkay.text = requireContext().getString(R.string.try_again)
            binding.textTitle.text = message
            binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cross_pink_outline,
                0,
                0,
                0
            )
            binding.textTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pink
                )
            )
        }
    }

    /**
     * Walks the back stack from top to bottom and pops once per entry named after
     * AutoDebitDocumentFragment or this class; popBackStackImmediate removes the topmost entry at
     * that moment.
     */
    fun popBackStackFragments() {
        val fm = requireActivity().supportFragmentManager
        // The range is fixed when the loop starts. For the stack [Home, AutoDebitDocumentFragment,
        // ConsentPreviewFragment], n=2 matches and pops the preview, n=1 matches and pops the
        // document screen, and n=0 is kept.
        for (n in fm.backStackEntryCount - 1 downTo 0) {
            AppLogger.logDebug("FragmentName", "backHandling : " + fm.getBackStackEntryAt(n).name)
            if (fm.getBackStackEntryAt(n).name == AutoDebitDocumentFragment::class.simpleName)
                fm.popBackStackImmediate()
            else if (fm.getBackStackEntryAt(n).name == ConsentPreviewFragment::class.simpleName) {
                fm.popBackStackImmediate()

            }
        }
    }

    // Pops the preview and any intermediate screens, then reports success to the caller.
    fun navigateBackOnSuccess() {
        val fm = requireActivity().supportFragmentManager
        // Logs every entry name, bottom to top, before anything is popped; no navigation depends
        // on it.
        for (n in 0 until fm.backStackEntryCount) {
            AppLogger.logDebug("FragmentName", "backToCheckoutOnSuccess : " + fm.getBackStackEntryAt(n).name)
        }
        // The number of pops depends on the flags. For example, a retried OCR with a clicked photo
        // gives 4 pops, and neither flag gives 2.
        // Sent before the pops, while this fragment is still attached, under the key "status", so
        // the screen left on top can read consentStatusSuccess.
        setFragmentResult("status", bundleOf("consentStatusSuccess" to true))
        fm.popBackStackImmediate()
        // isOcrRetried is read from the shared view model at call time, so whichever screen
        // retried OCR must already have set it.
        if (viewModel.isOcrRetried) {
            fm.popBackStackImmediate()
        }
        // Comes from the IS_PHOTO_CLICKED argument stored by bindArguments.
        if (isPhotoClicked) {
            fm.popBackStackImmediate()
        }
        fm.popBackStackImmediate()
    }
}
