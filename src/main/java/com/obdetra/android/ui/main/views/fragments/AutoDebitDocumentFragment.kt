/*
 * Runs a capture, upload and verify flow for an auto-debit document. An instruction sheet leads
 * into the document camera activity, the captured image is uploaded, and an OCR call on the shared
 * AutoDebitViewModel starts. The source value CHECKOUT_CONSENT_LETTER switches the sheet type,
 * camera config, upload type and OCR call throughout. Results come back as LiveData on the
 * activity-scoped view model: loading flags drive a spinner or an acknowledgement dialog, and
 * result streams open ConsentPreviewFragment with a status. imagePath and docPath are set by the
 * capture and upload callbacks and are read when that preview is built.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.hilt.HiltAutoDebitDocumentFragment
import app.bottomsheet.InstructionBottomSheet
import listeners.AcknowledgementActionListener
import co.belrabex.hypersnapsdk.activities.HVDocsActivity
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.AutoDebitViewModel
import app.databinding.NachCameraBinding
import app.listener.ActionCallback
import app.galneza.StatusBottomSheet.DismissListener
import app.util.AppLogger
import app.util.BelraBexConfigs
import app.util.S3Uploader
import app.util.VerificationStep
import app.util.replaceFragment
import app.util.showToast
import com.obdetra.android.ui.main.views.fragments.KycJourneyFragment as JourneyStepFragment

/**
 * Holds the capture results between the camera callback, the upload callback and the preview it
 * opens, on top of the Hilt base class.
 */
class AutoDebitDocumentFragment : HiltAutoDebitDocumentFragment() {

    private lateinit var binding: NachCameraBinding
    /**
     * Scoped to the host activity, so values set on it outlive this fragment's view and are shared
     * with other fragments of that activity; this is why onViewCreated clears them.
     */
    private val viewModel: AutoDebitViewModel by activityViewModels()
    /**
     * Kept so the capture callback can dismiss the sheet through getConsentSheet; null until
     * showConsentSheet runs.
     */
    private var consentBottomSheet: InstructionBottomSheet? = null
    /**
     * Local image URI from the capture result, passed to the preview as IMAGE_PATH; stays empty if
     * the capture returns no URI.
     */
    private var imagePath = ""
    /**
     * Remote path returned by the upload, sent to the OCR call and to the preview as DOC_PATH;
     * reset to empty when the upload fails.
     */
    private var docPath = ""
    /**
     * Reassigned by both the ocrLoading and upiValidationLoading observers. The listeners read
     * this field at click time, so they act on whichever dialog was created last.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    private var lastValue: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = NachCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData keeps its last value and replays it to a new observer, so without these resets
        // a result from an earlier pass would at once reopen a dialog or preview. Each observer
        // below skips null, so the resets must run before observeViewModel.
        viewModel.ocrBodyLiveB.value = null
        viewModel.ocrAutopaymentLiveB.value = null
        viewModel.ocrAutopaymentLiveA.value = null
        viewModel.ocrAutoLoading.value = null
        viewModel.ocrLoading.value = null
        viewModel.upiValidationLoading.value = null
        // The sheet is shown first; capture starts only from its action button.
        showConsentSheet()
        observeViewModel()
    }

    private fun showConsentSheet() {
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            // Logs each back stack entry and requests a pop for each one named after
            // ConsentPreviewFragment. The loop bound is read once, and popBackStack is
            // asynchronous and acts on the top entry rather than on entry i.
            for (i in 0..< fragmentManager.backStackEntryCount) {
                AppLogger.logError(
                        "fragmentManager",
                        "INIT BackStackEntry: " + fragmentManager.getBackStackEntryAt(i).name
                )
                if (fragmentManager.getBackStackEntryAt(i).name ==
                                ConsentPreviewFragment::class.simpleName
                ) {
                    fragmentManager.popBackStack()
                }
            }
        }

        consentBottomSheet =
                InstructionBottomSheet.newInstance(
                        // The consent letter flow uses its own sheet type
                        instructionType =
                                if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER") 13
                                else 7,
                        callback =
                                object : ActionCallback {
                                    // Capture opens as a new activity, then the sheet is dismissed
                                    // through the stored reference.
                                    override fun onAction() {
                                        startDocCapture()
                                        getConsentSheet()?.dismiss()
                                    }
                                },
                        dismissListener =
                                object : DismissListener {
                                    override fun onDismiss() {
                                        // When the sheet reports a dismiss, the fragment backs out
                                        // through the activity.
                                        activity?.onBackPressed()
                                    }
                                },
                )
        activity?.supportFragmentManager?.let { fm ->
            consentBottomSheet?.show(fm, consentBottomSheet?.tag)
        }
    }

    private fun startDocCapture() {
        val callback = DocCaptureCompletionHandler { error, response ->
            if (error != null) {
                // Error code 3 backs out through the activity after a 300 ms delay posted on the
                // main looper; any other error pops the top back stack entry instead.
                when (error.errorCode) {
                    3 -> {
                        Handler(Looper.getMainLooper())
                                .postDelayed(
                                        {
                                            activity?.onBackPressed()
                                        },
                                        300
                                )
                    }
                    else -> {
                        activity?.supportFragmentManager?.let { fm ->
                            fm.popBackStack()
                        }
                    }
                }
            }
            // Handled apart from the error branch. An upload starts only when the response has an
            // image URI and the fragment is still attached to an activity, so a result that
            // arrives after detach is dropped.
            response?.let {
                if (it.imageURI != null && activity != null) {
                    imagePath = it.imageURI
                    uploadDocument(it.imageURI)
                }
            }
        }
        val rbiConfig =
                if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER")
                        BelraBexConfigs.consentLetterConfig()
                else BelraBexConfigs.nachDocConfig()
        HVDocsActivity.start(requireContext(), rbiConfig, callback)
    }

    private fun observeViewModel() {
        // Drives the loading indicator while the upload runs; uploadDocument sets it true and, on
        // a failed upload, false.
        viewModel.consentLoading.observe(this.viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        // Any non-null value opens the dialog, false included; nothing is shown while
        // paymentCallback is null. The screen type, status code, title, text and CTA label are all
        // read from the view model at this moment.
        viewModel.ocrLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.paymentCallback?.let { screenType ->
                    acknowledgementDialog =
                            AcknowledgementFragment.createWithDefaults(
                                    screenType = screenType,
                                    statusCode = viewModel.cardStepIndex,
                                    title = viewModel.title,
                                    description = viewModel.pendingErrorMessage,
                                    ctaText = viewModel.getBankCode,
                                    actionListener =
                                            object : AcknowledgementActionListener {
                                                override fun onAction(
                                                    action: AcknowledgementFragment.CtaEvent,
                                                    data: Any?
                                                ) {
                                                    // Close and later both act only while the dialog is
                                                    // still visible: they dismiss it, clear the
                                                    // acknowledgement state and leave this screen, so a
                                                    // repeated tap after dismissal does nothing.
                                                    when (action) {
                                                        AcknowledgementFragment.CtaEvent.CLOSE_CLICK,
                                                        AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                                            if (acknowledgementDialog.isVisible) {
                                                                acknowledgementDialog.dismiss()
                                                                viewModel.clearAcknowledgement()
                                                                activity?.onBackPressed()
                                                            }
                                                        }
                                                        AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                                            // Only these status codes lead on to the bank details step
                                                            if (viewModel.cardStepIndex != 1054 &&
                                                                            viewModel.cardStepIndex != 1050
                                                            ) {
                                                                if (acknowledgementDialog.isVisible) {
                                                                    acknowledgementDialog.dismiss()
                                                                    viewModel.clearAcknowledgement()
                                                                    activity?.onBackPressed()
                                                                }
                                                            } else {
                                                                // This branch dismisses without clearing the
                                                                // acknowledgement state. The journey step replaces
                                                                // the foreground container only if a journey
                                                                // argument was passed, and it is not added to the
                                                                // back stack; with no argument the dialog just
                                                                // closes.
                                                                dismissDialog(acknowledgementDialog)
                                                                arguments?.getString("journey")?.let { journey ->
                                                                    activity?.let { activity ->
                                                                        activity.replaceFragment(
                                                                                containerId = R.id.frame_lay_foreground,
                                                                                fragment =
                                                                                        JourneyStepFragment.newInstance(
                                                                                                journey,
                                                                                                VerificationStep.BANK_DETAILS
                                                                                        ),
                                                                                addToBackStack = false,
                                                                                animate = false
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                            }
                            )

                    // Not cancelable, so back press and outside touches cannot close it; only the
                    // CTA handlers do.
                    acknowledgementDialog.setCancelable(false)

                    // Shown on the activity's fragment manager, not the child one, under the same
                    // tag the UPI dialog uses.
                    activity?.supportFragmentManager?.let { fm ->
                        acknowledgementDialog.show(fm, "acknowledgement__Dialog_Fragment")
                    }
                }
            }
        }

        // Only the titles SUCCESS and FAILED open a preview; any other title, for example PENDING,
        // leaves the screen as it is. A missing message becomes an empty string on success and
        // "Failed" on failure.
        viewModel.ocrBodyLiveB.observe(viewLifecycleOwner) {
            if (it != null) {
                when (viewModel.title) {
                    "SUCCESS" -> {
                        showStatusPreview(
                                "SUCCESS",
                                viewModel.title,
                                viewModel.pendingErrorMessage ?: ""
                        )
                    }
                    "FAILED" -> {
                        showStatusPreview(
                                "FAILED",
                                viewModel.title,
                                viewModel.pendingErrorMessage ?: "Failed"
                        )
                    }
                }
            }
        }

        // Same routing as ocrBodyLiveB, except that failures depend on the attempt count.
        viewModel.ocrAutopaymentLiveB.observe(viewLifecycleOwner) {
            if (it != null) {
                when (viewModel.title) {
                    "SUCCESS" -> {
                        showStatusPreview(
                                "SUCCESS",
                                viewModel.title,
                                viewModel.pendingErrorMessage ?: ""
                        )
                    }
                    "FAILED" -> {
                        // With ocrAttempts at 2, a failure opens the preview as FAILED. From 3 on,
                        // the preview opens with status SUCCESS while the title passed along stays
                        // FAILED, and the message defaults to empty.
                        if (viewModel.ocrAttempts >= 3) {
                            showStatusPreview(
                                    "SUCCESS",
                                    viewModel.title,
                                    viewModel.pendingErrorMessage ?: ""
                            )
                        } else {
                            showStatusPreview(
                                    "FAILED",
                                    viewModel.title,
                                    viewModel.pendingErrorMessage ?: "Failed"
                            )
                        }
                    }
                }
            }
        }

        // Only true opens the dialog; null and false are both skipped, unlike in the ocrLoading
        // observer.
        viewModel.upiValidationLoading.observe(viewLifecycleOwner) {
            if (it != null && it) {
                viewModel.paymentCallback?.let { screenType ->
                    acknowledgementDialog =
                            AcknowledgementFragment.createWithDefaults(
                                    screenType = screenType,
                                    statusCode = viewModel.cardStepIndex,
                                    title = viewModel.title,
                                    description = viewModel.pendingErrorMessage,
                                    ctaText = viewModel.getBankCode,
                                    actionListener =
                                            object : AcknowledgementActionListener {
                                                override fun onAction(
                                                    action: AcknowledgementFragment.CtaEvent,
                                                    data: Any?
                                                ) {
                                                    when (action) {
                                                        // Close dismisses only while the dialog is visible,
                                                        // then clears the state and backs out.
                                                        AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                                            if (acknowledgementDialog.isVisible) {
                                                                acknowledgementDialog.dismiss()
                                                                viewModel.clearAcknowledgement()
                                                                activity?.onBackPressed()
                                                            }
                                                        }
                                                        // Later leaves the flow entirely: the dashboard
                                                        // starts with no transition animation and the host
                                                        // activity finishes, without dismissing the dialog
                                                        // or clearing the acknowledgement state.
                                                        AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                                            startActivity(
                                                                    Intent(context, DashboardActivity::class.java)
                                                            )
                                                            activity?.overridePendingTransition(0, 0)
                                                            activity?.finish()
                                                        }
                                                        else -> {
                                                            acknowledgementDialog.dismiss()
                                                            viewModel.clearAcknowledgement()
                                                            activity?.onBackPressed()
                                                        }
                                                    }
                                                }
                                            }
                            )

                    acknowledgementDialog.setCancelable(false)

                    activity?.supportFragmentManager?.let { fm ->
                        acknowledgementDialog.show(fm, "acknowledgement__Dialog_Fragment")
                    }
                }
            }
        }
    }

    /**
     * Public so the capture callback in startDocCapture can reach the sheet; returns null before
     * showConsentSheet runs.
     */
    fun getConsentSheet(): InstructionBottomSheet? {
        return consentBottomSheet
    }

    /**
     * Uploads the single captured file, then starts the OCR call for the current source; OCR
     * results arrive through the LiveData observed above.
     */
    private fun uploadDocument(path: String) {
        // Turns on the loading indicator through the consentLoading observer; this method turns it
        // off again only on failure.
        viewModel.consentLoading.value = true
        val files = ArrayList<String>()
        files.add(path)
        S3Uploader.uploadFiles(
                // Upload document type differs for the consent letter flow
                customerId = if (viewModel.autoDebitSource == "CHECKOUT_CONSENT_LETTER") 137 else 74,
                files = files,
                bucket = "esdoc",
                uploadCallback =
                        object : S3Uploader.UploadCallback {
                            override fun onResult(resultCode: Int, paths: ArrayList<String>?) {
                                // Success needs both code 200 and at least one path, and only the
                                // first path is used: with paths [a, b], docPath becomes a.
                                if (resultCode == 200 && !paths.isNullOrEmpty()) {
                                    docPath = paths[0]
                                    if (viewModel.autoDebitSource ==
                                                    "CHECKOUT_CONSENT_LETTER"
                                    ) {
                                        viewModel.callConsentLetterOcrAPI(
                                                docPath,
                                                viewModel.accountHolder,
                                                viewModel.paymentModeId
                                        )
                                    } else {
                                        viewModel.callInternalOcrAPI(docPath, false)
                                    }
                                } else {
                                    // Any other code, or 200 with no paths, hides the loader,
                                    // clears docPath, shows the default error toast and backs out.
                                    viewModel.consentLoading.value = false
                                    docPath = ""
                                    activity?.showToast(getString(R.string.hv_err_msg_default))
                                    activity?.onBackPressed()
                                }
                            }
                        }
        )
    }

    /**
     * Opens ConsentPreviewFragment with the capture and upload results. status picks the outcome
     * shown, while title and message fill its text.
     */
    private fun showStatusPreview(status: String, title: String, message: String) {
        // Runs the same back stack sweep as showConsentSheet before the new preview is added.
        val fragmentManager = requireActivity().supportFragmentManager
        for (i in 0..< fragmentManager.backStackEntryCount) {
            AppLogger.logError(
                    "fragmentManager",
                    "SHOWPREVIEW BackStackEntry: " + fragmentManager.getBackStackEntryAt(i).name
            )
            if (fragmentManager.getBackStackEntryAt(i).name ==
                            ConsentPreviewFragment::class.simpleName
            ) {
                fragmentManager.popBackStack()
            }
        }

        activity?.let { activity ->
            val nachPreview = ConsentPreviewFragment()
            val bundle = Bundle()
            // IS_PHOTO_CLICKED is always true from this screen. IMAGE_PATH or DOC_PATH is sent
            // empty if capture or upload never set it.
            bundle.putString("IMAGE_PATH", imagePath)
            bundle.putString("DOC_PATH", docPath)
            bundle.putBoolean("IS_PHOTO_CLICKED", true)
            bundle.putString("STATUS", status)
            bundle.putString("STATUS_MSG", title)
            bundle.putString("STATUS_DES", message)
            nachPreview.arguments = bundle

            // Unlike the bank details step, the preview goes on the back stack and is animated.
            activity.replaceFragment(
                    containerId = R.id.frame_lay_foreground,
                    fragment = nachPreview,
                    addToBackStack = true,
                    animate = true,
            )
        }
    }
}
