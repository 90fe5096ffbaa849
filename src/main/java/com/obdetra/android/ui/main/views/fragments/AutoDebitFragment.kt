/*
 * Runs the auto-debit setup screen, from reading its launch arguments to the mandate result. It
 * loads the arguments into the activity-scoped AutoDebitViewModel and builds a ViewPager2 of
 * question pages. For the checkout consent-letter journey the pages are built at once in offline
 * mode; otherwise they come from the NACH status response. Each option the user taps either adds
 * or rewrites the next page, or starts work in the view model. The view model answers through
 * LiveData. A payment order opens a Razorpay checkout inside the screen's own web view, a form
 * request downloads files, and a picked photo goes to S3 and then back to the view model. All
 * results end in an AcknowledgementFragment dialog, a status fragment or a closing prompt, and
 * every step keeps its state in the shared view model.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment
import app.adapters.AutoDebitAdapter
import app.context.AppContextHolder
import app.bottomsheet.ConfirmationDialog
import app.bottomsheet.InstructionBottomSheet
import app.listener.ActionCallback
import com.obdetra.android.R
import com.obdetra.android.models.responses.AdditionalDocuments
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.ClRejectionModal
import com.obdetra.android.models.responses.NachStatusBody
import com.obdetra.android.models.responses.PaymentServiceBody
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.AutoDebitViewModel
import com.obdetra.android.viewmodels.GalneZaViewModel
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import app.databinding.AutoDebitFragmentBinding
import app.galneza.GalneZaDialog
import app.galneza.InfoBottomSheet
import app.ui.hilt.HiltAutoDebitFragment
import com.obdetra.android.ui.main.views.fragments.AutoDebitDocumentFragment as CameraCaptureFragment
import com.obdetra.android.ui.main.views.fragments.ConsentPreviewFragment as StatusFragment
import listeners.ConfirmListener
import org.json.JSONObject
import app.util.AnalyticsTracker as AppAnalytics
import app.util.AppLogger
import app.util.BackgroundTaskRunner
import app.util.DataLakeLogger
import app.util.DocumentCopier
import app.util.InputValidator
import app.util.PermissionHelper
import app.util.S3Uploader
import app.util.hide
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.show
import app.util.showToast

/**
 * The view model is shared with the activity, so values it holds can outlive one instance of this
 * screen. onViewCreated therefore clears the values that would otherwise trigger actions again
 * before it attaches any observer.
 */
class AutoDebitFragment : HiltAutoDebitFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws, and every observer and callback
     * below touches it.
     */
    lateinit var binding: AutoDebitFragmentBinding
    /**
     * Kept in a field so the sheet's own action callback can dismiss it after launching the photo
     * picker. Other classes can read it but cannot replace it.
     */
    var consentDialog: InstructionBottomSheet? = null
        private set

    /**
     * Replaced each time a failure or acknowledgement dialog is built. It stays uninitialised
     * until the first one is shown.
     */
    lateinit var acknowledgementDialog: AcknowledgementFragment

    /**
     * Stays null until setupPaymentOptions builds it, so any errorMessage or page update that
     * arrives earlier is dropped through the safe calls.
     */
    var pagerAdapter: AutoDebitAdapter? = null

    /**
     * Obtained from the activity, so any fragment of the same activity that asks for this type
     * gets this same instance and its LiveData values.
     */
    val viewModel: AutoDebitViewModel by activityViewModels()

    /**
     * Local path of the JPEG copy made from a picked photo, passed to the status screen as
     * IMAGE_PATH. Only the photo-picker path sets it, so it stays empty when the upload starts
     * from the camera screen.
     */
    private var imagePath = ""
    /**
     * Remote path of the last successful upload. It is reset to empty when an upload fails and is
     * passed to the status screen as DOC_PATH.
     */
    var docPath = ""
    /**
     * Set per upload choice in setupPaymentOptions: false for the camera route, true for the
     * consent sheet with the photo picker. Only uploadConsentLetter reads it, and it is separate
     * from the view model's flag taken from the arguments.
     */
    private var consentWasRejected: Boolean = false

    /**
     * Scoped to this fragment. onCreateView starts fetchGalneZaReasons, and showGalneZa reads
     * galneZaReasons, which may still be null or empty when the dismiss button is tapped.
     */
    private val galneZaViewModel: GalneZaViewModel by viewModels()

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the activity result API requires. The grant result goes to onPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * Delivers a null uri when the user leaves the picker without choosing, which onPhotoPicked
     * only logs.
     */
    val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onPhotoPicked(uri)
        }

    /**
     * The type strings are what is stored in viewModel.authType. The UPI branches compare against
     * them, and startRazorpayPayment sends them as auth_type.
     */
    enum class PaymentType(val type: String) {
        DEBIT_CARD("debitcard"),
        NET_BANKING("netbanking"),
        AADHAAR("aadhaar"),
        UPI("upi")
    }

    companion object {
        /**
         * A Bundle cannot store a null Int, so a missing order log or merchant id is stored as 0,
         * and loadArguments copies that 0 into the view model. Null strings and a null rejection
         * modal are stored as null.
         */
        fun newInstance(
            journey: String,
            initiateNachProcess: Boolean,
            checkoutOrderId: String? = null,
            checkoutOrderValueLogId: Int? = null,
            checkoutOrderMerchantId: Int? = null,
            consentLetterStatus: String? = null,
            clRejectionModal: ClRejectionModal? = null,
            consentWasRejected: Boolean = false
        ): AutoDebitFragment {
            val fragment = AutoDebitFragment()
            val args = Bundle()
            args.putString("journey", journey)
            args.putBoolean("initiate_Nach_Process", initiateNachProcess)
            args.putString("checkout_order_id", checkoutOrderId)
            args.putInt("checkout_order_value_log_id", checkoutOrderValueLogId ?: 0)
            args.putInt("checkout_order_merchant_id", checkoutOrderMerchantId ?: 0)
            args.putString("consent_letter_status", consentLetterStatus)
            args.putParcelable("consent_letter_rejected", clRejectionModal)
            args.putBoolean("consent_was_rejected", consentWasRejected)
            fragment.arguments = args

            return fragment
        }
    }


    /**
     * Razorpay results are forwarded only after the view model holds a Razorpay instance and
     * isRazorpayInitiated is set. Any exception is logged instead of reaching the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            AppLogger.logInfo(message = "Inside onActivityResult of AutoDebitFragment")
            if (viewModel.razorpay != null && viewModel.isRazorpayInitiated) {
                viewModel.razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = AutoDebitFragmentBinding.inflate(inflater, container, false)

        // Reasons are requested as soon as a journey is known, so the dismiss dialog can offer
        // them. Without a journey argument they are never fetched and showGalneZa falls back to
        // the confirmation dialog.
        arguments?.getString("journey")?.let {
            galneZaViewModel.fetchGalneZaReasons(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands its last value to every new observer, and this view model outlives the
        // screen. Without these resets a reopened screen would repeat downloads, acknowledgements
        // or a payment launch from an earlier visit. Values such as nachStatusResponse,
        // failureMessage, errorMessage, offlineNachResponse and internalOcrResponse are not reset,
        // so an old value is delivered again once observed.
        viewModel.submitResponse.value = null
        viewModel.documentResponse.value = null
        viewModel.internalOcrAutopaymentResponse.value = null
        viewModel.isShowAckScreenInPreview.value = null
        viewModel.isShowAckScreen.value = null
        viewModel.isShowNextScreen.value = null
        viewModel.paymentServiceResponse.value = null
        viewModel.sendAutoPayMailResponse.value = null
        viewModel.consentLetterListResponse.value = null

        // All observers use viewLifecycleOwner, which is not started yet at this point. Values set
        // here are therefore delivered once the view reaches STARTED, after the resets above.
        observeLoadingStates()
        observePreviewAck()
        loadArguments()
        observeViewModel()
        setupDismissClick()
    }

    private fun setupDismissClick() {
        // Shares the exit prompt that handleBack shows when the web view is hidden.
        binding.ivDismiss.setOnClickListener {
            showGalneZa()
        }
    }

    /**
     * Copies the arguments into the view model and chooses the entry path. The consent-letter
     * journey builds the pages directly; every other journey waits for a NACH status response.
     */
    private fun loadArguments() {
        arguments?.getString("journey")?.let { viewModel.journey = it }
        arguments?.getString("checkout_order_id")?.let { viewModel.checkoutOrderId = it }
        // getInt returns 0 for a missing key, so the let blocks skip only when the arguments
        // bundle itself is null.
        arguments?.getInt("checkout_order_value_log_id")
            ?.let { viewModel.checkoutOrderValueLogId = it }
        arguments?.getInt("checkout_order_merchant_id")
            ?.let { viewModel.checkoutOrderMerchantId = it }

        // Reset first so that, without arguments, the flag does not keep a value left in the
        // shared view model from an earlier screen.
        viewModel.consentWasRejected = false
        arguments?.getBoolean("consent_was_rejected")?.let {
            viewModel.consentWasRejected = it
        }

        // The consent-letter journey never reads NACH status. It is always offline, and the pages
        // are built at once.
        if (viewModel.journey == "CHECKOUT_CONSENT_LETTER") {
            viewModel.preferredMode = "OFFLINE"
            setupPaymentOptions()
        } else {
            // When the NACH process is being started, no fetch is made here. The observer below
            // then runs only if nachStatusResponse already holds a value or receives one from
            // elsewhere.
            if (arguments?.getBoolean("initiate_Nach_Process", false) == false) {
                viewModel.fetchNachStatus()
            }

            // Runs again on every emission and rebuilds the view model's lists from that response.
            // Each list is copied into a new ArrayList, and null lists become empty, so the view
            // model never holds a null list.
            viewModel.nachStatusResponse.observe(viewLifecycleOwner) {
                it?.apply {
                    viewModel.documentsList.clear()
                    viewModel.additionalDocuments = ArrayList(this.autopaymentResponse?.additionalDocuments ?: emptyList())
                    viewModel.onlineMethods = ArrayList(this.autopaymentResponse?.onlineMethods?.filterNotNull() ?: emptyList())
                    viewModel.preferredMode = this.autopaymentResponse?.preferredMode
                    viewModel.upiHandles = ArrayList(this.autopaymentResponse?.upiHandles ?: emptyList())
                    val isNachProcess = arguments?.getBoolean("initiate_Nach_Process", false) ?: false
                    // Three outcomes. Starting the NACH process goes straight to the payment
                    // options. A list with a PENDING document opens PendingDocumentsFragment in
                    // place of this screen; for example, stages ["DONE", "PENDING"] take that
                    // branch. Anything else also builds the payment options.
                    if (isNachProcess) {
                        this.autopaymentResponse?.apply {
                            viewModel.pendingNachObject = this.pendingNachObject
                            viewModel.accountHolderName = this.name
                            // A new Razorpay client is created from the response's keyId on each
                            // emission. It is kept in the view model, where onActivityResult and
                            // startRazorpayPayment reach it.
                            viewModel.razorpay = Razorpay(activity, this@apply.keyId)
                            setupPaymentOptions()
                        }
                    } else if (this.autopaymentResponse?.additionalDocuments?.isNotEmpty() == true && hasPendingDocuments(this.autopaymentResponse?.additionalDocuments)) {
                        // Not added to the back stack, so pressing back from the pending-documents
                        // screen does not return here.
                        activity?.let { it1 ->
                            replaceFragment(
                                activity = it1,
                                containerId = R.id.frame_lay_foreground,
                                fragment = PendingDocumentsFragment(),
                                addToBackStack = false,
                                isAdd = false, animate = true
                            )
                        }
                    } else {

                        // Same setup as the NACH branch, used when no document is pending. A null
                        // autopaymentResponse leaves the screen without pages.
                        this.autopaymentResponse?.apply {
                            viewModel.pendingNachObject = this.pendingNachObject
                            viewModel.accountHolderName = this.name
                            viewModel.razorpay = Razorpay(activity, this@apply.keyId)
                            setupPaymentOptions()
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {

        // Acts only when the reply carries an imagePath. It shows a toast, downloads the PDF under
        // a name made of "NACHForm_" and the current epoch milliseconds, then moves to page 5.
        viewModel.sendAutoPayMailResponse.observe(viewLifecycleOwner) {
            it?.let {
                it.autopaymentResponse?.imagePath?.let { filePath ->
                    activity?.let { activity ->
                        showToast(
                            activity,
                            getString(R.string.statement_sent_email)
                        )
                    }
                    CommonUtility().downloadFile(
                        requireActivity(),
                        filePath,
                        "NACHForm_" + System.currentTimeMillis() + ".pdf"
                    )

                    // On SEND_TO_EMAIL page 5 was already added when the option was tapped. The
                    // current page is then no longer the last, so this call only rewrites the next
                    // page with the same values.
                    addQuestionAnswer(viewModel.selectedOption, 5)
                }
            }
        }

        // Each letter is downloaded under its own file name. Page 5 follows even when the list is
        // empty, but not when the list is null.
        viewModel.consentLetterListResponse.observe(viewLifecycleOwner) {
            it?.let { response ->
                response.consentLetterList?.let { list ->
                    for (item in list) {
                        CommonUtility().downloadFile(
                            requireActivity(),
                            item.urlPath,
                            item.fileName
                        )
                    }
                    addQuestionAnswer(viewModel.selectedOption, 5)
                }
            }
        }

        // Any non-empty message opens a failure dialog built from the ack fields last stored in
        // the view model. Its CTA goes through submitPaymentMethodAck to handleBack, and back
        // cannot dismiss it.
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                acknowledgementDialog = AcknowledgementFragment.newInstance(
                    AcknowledgementFragment.ScreenType.SCREEN_FAILURE,
                    viewModel.ackType,
                    viewModel.ackTitle,
                    viewModel.ackSubTitle,
                    viewModel.ackCtaText,
                    animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                            submitPaymentMethodAck()
                        }
                    }
                )
                acknowledgementDialog.isCancelable = false
                activity?.supportFragmentManager?.let { fm ->
                    acknowledgementDialog.show(fm, "acknowledgement__Dialog_Fragment")
                }
            }
        }

        viewModel.paymentServiceResponse.observe(viewLifecycleOwner) { it1 ->
            it1?.let {
                // For UPI the order names an app in nachOrder.upiApp, and the launch goes only to
                // an installed app whose name matches it, ignoring case. With no installed UPI
                // apps nothing happens at all, not even an error.
                if (viewModel.authType == PaymentType.UPI.type) {
                    //check upi app present or not
                    if (viewModel.installedUpiApps.size > 0) {
                        // packageName is updated before each comparison, so after a match it holds
                        // that app's package. For example, with apps GPay and PhonePe and an order
                        // naming "phonepe", the loop stops at PhonePe and launches with PhonePe's
                        // package.
                        var packageName = ""
                        var isAppPresent = false
                        for (upi in viewModel.installedUpiApps) {
                            packageName = upi.packageName.orEmpty()
                            if (upi.appName.equals(it.nachOrder?.upiApp, ignoreCase = true)) {
                                isAppPresent = true
                                break
                            }
                        }
                        // A matching app with a blank package name is treated the same as no
                        // match.
                        if (isAppPresent && packageName.isNotEmpty()) {
                            //open upi app
                            startRazorpayPayment(it, packageName)
                        } else {
                            //show error
                            viewModel.errorMessage.value = " App not present, try another UPI or method"
                        }
                    }
                } else {
                    //open other mode
                    startRazorpayPayment(it, null)
                }

            }
        }

        // Replaces every page with a single offline page (questionId 3) and scrolls back to the
        // first page.
        viewModel.offlineNachResponse.observe(viewLifecycleOwner) {
            it?.let {
                //Offline Nach display
                viewModel.questionList.clear()
                viewModel.questionList.add(QueAnsList(questionId = 3, localAns = false, selectedAns = ""))
                pagerAdapter?.replaceItems(viewModel.questionList)
                binding.viewPager.setCurrentItem(0, true)
            }
        }
        // The outcome is read from viewModel.ackTitle, not from the response itself. Titles other
        // than SUCCESS and FAILED show nothing.
        viewModel.internalOcrResponse.observe(viewLifecycleOwner) {
            it?.let {
                val ocrData = viewModel.ackTitle
                if (ocrData == "SUCCESS") {
                    showStatus("SUCCESS", viewModel.ackSubTitle ?: "")
                } else if (ocrData == "FAILED") {
                    showStatus("FAILED", viewModel.ackSubTitle ?: "Failed")
                }
            }
        }


        // Forwarded to the pager so the current page can show the message. It is dropped while
        // pagerAdapter is still null.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let { pagerAdapter?.setErrorAndRefresh(it) }
        }

        // After three or more OCR attempts a FAILED result is shown as SUCCESS with the same
        // subtitle. For example, ocrAttemptCount 2 shows FAILED, and ocrAttemptCount 3 shows
        // SUCCESS.
        viewModel.internalOcrAutopaymentResponse.observe(viewLifecycleOwner) {
            it?.let {
                val ocrData = viewModel.ackTitle
                if (ocrData == "SUCCESS") {
                    showStatus("SUCCESS", viewModel.ackSubTitle ?: "")
                } else if (ocrData == "FAILED") {
                    if (viewModel.ocrAttemptCount >= 3) {
                        showStatus("SUCCESS", viewModel.ackSubTitle ?: "")
                    } else {
                        showStatus("FAILED", viewModel.ackSubTitle ?: "Failed")
                    }
                }
            }
        }
    }


    private fun setupPaymentOptions() {
        // Rebuilds the pages from scratch. This runs on every nachStatusResponse emission, so each
        // run creates a new adapter and registers another page-change callback on the same pager.
        viewModel.questionList.clear()

        // Mode OFFLINE starts with questionId 3 and any other mode with questionId 2. A null
        // preferredMode adds no page, so the pager is not built at all.
        viewModel.resetSelection()

        // 1. Handle Main Payment Mode
        viewModel.preferredMode?.let { mode ->
            if (mode == "OFFLINE") {
                if (viewModel.journey == "CHECKOUT_CONSENT_LETTER") {
                    // The offline step counters are reset only for the consent-letter journey.
                    viewModel.offlineStepIndex = 0
                    viewModel.isOfflineStepDone = false
                }
                viewModel.questionList.add(
                    QueAnsList(questionId = 3, localAns = false, selectedAns = "")
                )
            } else {
                viewModel.questionList.add(
                    QueAnsList(questionId = 2, localAns = false, selectedAns = "")
                )
            }
        }

        // 2. Validate and Show UI
        if (viewModel.questionList.size > 0) {
            // Null methods and methods without a type are skipped. UPI is offered only when at
            // least one UPI app is installed; for example, [UPI, NETBANKING] with no UPI app
            // offers only NETBANKING.
            val onlineModes = viewModel.onlineMethods
            val onlineOptionList = ArrayList<BSModeOptions>()

            onlineModes.forEach { mode ->
                mode?.let {
                    val optType = it.type ?: return@forEach
                    val recommended = it.isRecommended

                    val option = BSModeOptions(optType, recommended, false)

                    if (option.type == "UPI") {
                        if (viewModel.installedUpiApps.size > 0) {
                            onlineOptionList.add(option)
                        }
                    } else {
                        onlineOptionList.add(option)
                    }
                }
            }



            // 3. Update UI
            binding.progressIndicator.setProgress(0)

            // The adapter receives the view model's questionList. This class changes that list in
            // place and then calls replaceItems so the pager shows the change.
            pagerAdapter = AutoDebitAdapter(
                childFragmentManager,
                requireContext(),
                viewModel.questionList,
                onlineOptionList,
                viewModel.onlineMethods,
                viewModel.journey,
                (viewModel.nachStatusResponse.value as? NachStatusBody)?.autopaymentResponse?.isConsentLetterRequired == true,
                object : AutoDebitAdapter.ItemClickCallback {},
                object : AutoDebitAdapter.OnTypeClickListener {

                    override fun onType(qId: Int, value: String, additionalValue: String?) {
                        // qId is used as the index of the page that was answered, and
                        // addQuestionAnswer adds or rewrites the page after it. Values not listed
                        // below record only the index and the option.
                        viewModel.currentQuestionIndex = qId
                        viewModel.selectedOption = value
                        when (value) {
                            "AADHAAR" -> {
                                // The bank-based modes place an order through loadArguments2,
                                // which may first show an info sheet. The order's reply then
                                // reaches the paymentServiceResponse observer.
                                viewModel.authType = PaymentType.AADHAAR.type
                                loadArguments2(value)
                            }
                            "NETBANKING" -> {
                                viewModel.authType = PaymentType.NET_BANKING.type
                                loadArguments2(value)
                            }
                            "DEBITCARD" -> {
                                viewModel.authType = PaymentType.DEBIT_CARD.type
                                loadArguments2(value)
                            }
                            "UPI" -> {
                                viewModel.authType = PaymentType.UPI.type
                                // UPI places no order here; it moves on to page 7, where the UPI
                                // choice continues.
                                binding.progressIndicator.setProgress(75)
                                addQuestionAnswer(value, 7)
                            }
                            "NACH_ONLINE" -> {
                                // Example: pages [2, 4, 7] with qId 0 are cut to [2]; page 0 is
                                // then the last, so page 4 is appended and the pager moves to
                                // index 1.
                                viewModel.isNachOnline = true
                                // keep only the first page
                                if (viewModel.questionList.size > 0) {
                                    // subList views the backing list, so clearing it removes those
                                    // pages from questionList itself.
                                    viewModel.questionList.subList(1, viewModel.questionList.size).clear()
                                }
                                binding.progressIndicator.setProgress(75)
                                addQuestionAnswer(value, 4)
                            }
                            "SEND_TO_EMAIL" -> {
                                // Page 5 is added right away here. The mail reply later reaches
                                // the sendAutoPayMailResponse observer, which only rewrites that
                                // same page.
                                binding.progressIndicator.setProgress(75)
                                if (viewModel.journey != "CHECKOUT_CONSENT_LETTER") {
                                    viewModel.sendAutoPayForm(true)
                                }
                                addQuestionAnswer(viewModel.selectedOption, 5)
                            }
                            "DOWNLOAD_NACH_FORM" -> {
                                // Nothing is added here. Page 5 appears once the letter list or
                                // the form reply arrives through its observer. For the checkout
                                // journey a missing checkout_order_id is sent as an empty string.
                                binding.progressIndicator.setProgress(75)
                                if (viewModel.journey == "CHECKOUT_CONSENT_LETTER") {
                                    viewModel.getCheckoutConsentLetters(
                                        false,
                                        arguments?.getString("checkout_order_id")
                                            .orEmpty()
                                    )
                                } else {
                                    viewModel.sendAutoPayForm(false)

                                    // When both the form and the consent letters are requested,
                                    // both observers call addQuestionAnswer; whichever runs second
                                    // only rewrites the page the first one added.
                                    val isConsentRequired = (viewModel.nachStatusResponse.value as? NachStatusBody)?.autopaymentResponse?.isConsentLetterRequired == true
                                    if (isConsentRequired) {
                                        viewModel.getConsentLetters()
                                    }
                                }
                            }
                            "NACH_OFFLINE" -> {
                                // Keeps the first two pages and then adds offline page 3. For
                                // example, [2, 4, 7, 6] becomes [2, 4] before the add.
                                viewModel.isNachOnline = false
                                if (viewModel.questionList.size > 2) {
                                    viewModel.questionList.subList(2, viewModel.questionList.size).clear()
                                }
                                binding.progressIndicator.setProgress(75)
                                addQuestionAnswer(value, 3)
                            }
                            "VERIFY_UPI_ID" -> {
                                // Moves to page 6, where the UPI id is entered. The check itself
                                // happens in onItemSelected.
                                binding.progressIndicator.setProgress(75)
                                addQuestionAnswer(value, 6)
                            }
                        }

                    }

                    override fun onItemSelected(qId: Int, upiId: String) {
                        // Only the UPI id is used; qId is ignored.
                        viewModel.verifyUpiId(upiId)
                    }

                },
                object : AutoDebitAdapter.NachUploadListener {
                    // A file upload clears the rejection flag and opens the camera screen, asking
                    // for the camera permission first when needed. The other choice sets the flag
                    // and shows the consent sheet, which leads to the photo picker.
                    override fun onUploadChoice(isFileUpload: Boolean) {
                        if (isFileUpload) {
                            consentWasRejected = false
                            // request the camera permission first when it is not granted yet
                            if (PermissionHelper.isPermissionDenied(
                                    requireActivity(),
                                    PermissionHelper.cameraPermissions()
                                )
                            ) {
                                // The answer arrives in onPermissionResult, which opens the camera
                                // screen only when the permission is granted.
                                permissionLauncher.launch("android.permission.CAMERA")
                            } else {
                                activity?.let { it1 ->
                                    replaceFragment(
                                        activity = it1,
                                        containerId = R.id.frame_lay_foreground,
                                        fragment = CameraCaptureFragment(),
                                        addToBackStack = true,
                                        isAdd = false, animate = true
                                    )
                                }
                            }
                        } else {
                            consentWasRejected = true
                            showConsentSheet(viewModel.journey)
                        }
                    }

                },
                viewModel.modeOptions,
                viewModel.upiHandleList
            )

            // Passes the preferred mode to the adapter, which decides which NACH options its pages
            // show.
            pagerAdapter?.updateNachModes(viewModel.preferredMode)

            // Marks only the selected page with localAns true. The adapter refresh is posted so it
            // runs after the current page-change dispatch has finished.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)


                    viewModel.questionList.forEachIndexed { index, queAnsList ->
                        if (index == position)
                            queAnsList.localAns = true
                        else
                            queAnsList.localAns = false
                    }

                    // Post safe UI update
                    binding.viewPager.post {
                        pagerAdapter?.replaceItems(viewModel.questionList)
                    }

                }
            })

            binding.viewPager.adapter = pagerAdapter
            // Keeps up to nine pages on each side of the current one alive, so earlier pages keep
            // their views while the user moves forward.
            binding.viewPager.offscreenPageLimit = 9
            //Set margin to recycler view
            val reco = binding.viewPager.getChildAt(0)
            (reco as (RecyclerView)).setPadding(
                0,
                reco.resources.getDimensionPixelSize(R.dimen.margin_32),
                0,
                0
            )
            // The pager's first child is its internal RecyclerView, and the cast fails if it is
            // not. The top padding plus clipToPadding false lets pages scroll through the padded
            // area instead of being cut at it.
            reco.clipToPadding = false
        }
    }


    /**
     * When loan modal data exists, the order is placed only from the info sheet's onComplete.
     * Without that data the order is placed at once.
     */
    private fun loadArguments2(id: String) {
        if (viewModel.loanModalData != null) {
            InfoBottomSheet.newInstance(
                viewModel.loanModalData?.headerMessage,
                viewModel.loanModalData?.question,
                viewModel.loanModalData?.description,
                viewModel.loanModalData?.bulletPoints,
                viewModel.loanModalData?.ctaMessage,
                viewModel.loanModalData?.isOptional == true,
                viewModel.loanModalData?.optionalCtaMessage,
                object : InfoBottomSheet.ActionListener {
                    override fun onComplete() {
                        submitPaymentMethod(id)
                    }
                }
            ).show(requireActivity().supportFragmentManager, InfoBottomSheet::class.java.simpleName)
        } else {
            submitPaymentMethod(id)
        }
    }


    private fun showConsentSheet(journey: String?) {
        // The journey alone picks the sheet type. The sheet's action opens the image-only photo
        // picker and then dismisses the sheet, even when the launch throws.
        consentDialog = InstructionBottomSheet.newInstance(
            // 13: consent letter sheet, 7: consent form sheet
            instructionType = if (journey == "CHECKOUT_CONSENT_LETTER") 13 else 7,
            callback = object : ActionCallback {
                override fun onAction() {
                    try {
                        photoPickerLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    } catch (e: Exception) {
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                        e.printStackTrace()
                    }
                    consentDialog?.dismiss()
                }
            },
        )
        // A DialogFragment has no tag before it is shown, so it.tag here is null and the sheet is
        // added without a tag.
        activity?.supportFragmentManager?.let { fm ->
            consentDialog?.let { it.show(fm, it.tag) }
        }
    }

    /**
     * Returns true at the first document whose stage is exactly "PENDING". A null list, null
     * entries or other stages give false.
     */
    private fun hasPendingDocuments(additionalDocuments: List<AdditionalDocuments?>?): Boolean {
        additionalDocuments?.forEach { documents ->
            if (documents?.documentStage == "PENDING") {
                return true
            }
        }
        return false
    }

    private fun observePreviewAck() {
        // onPaymentSuccess sets this flag. A true value shows the dialog only when ackScreenType
        // is set; false or null does nothing.
        viewModel.isShowAckScreen.observe(viewLifecycleOwner) { flag ->

            if (flag == true) {
                val type = viewModel.ackScreenType

                type?.let {
                    showAckWith(it, object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                            submitPaymentMethodAck()
                        }
                    })
                }
            }
        }

        // The dialog is shown only when the top entry of the activity back stack is named after
        // this class. An empty back stack, or any other screen on top, ignores the flag.
        viewModel.isShowAckScreenInPreview.observe(viewLifecycleOwner) { flag ->
            val fm = activity?.supportFragmentManager ?: return@observe

            val backStackCount = fm.backStackEntryCount
            if (backStackCount > 0) {
                val topFragmentName = activity?.supportFragmentManager?.getBackStackEntryAt(backStackCount - 1)?.name
                val isAutoDebitScreen = topFragmentName == AutoDebitFragment::class.java.simpleName

                if (isAutoDebitScreen && flag == true) {
                    // Logs every back-stack entry name, from the bottom entry to the top.
                    for (i in 0 until backStackCount) {
                        val name = activity?.supportFragmentManager?.getBackStackEntryAt(i)?.name
                        AppLogger.logDebug("FragmentName", "inside isShowAckScreenInPreview : $name")
                    }

                    val ackType = viewModel.ackScreenType ?: return@observe
                    showAckWith(ackType, object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                            submitPaymentMethodAck()
                        }
                    })
                    if (activity?.supportFragmentManager != null) {
                        AppLogger.logDebug("CONSENT", "AutodebitFragment - isShowAckScreenInPreview")
                    }
                }
            }
        }

    }

    /**
     * Every acknowledgement CTA ends here. With the web view hidden, handleBack shows the exit
     * prompt rather than closing the screen.
     */
    private fun submitPaymentMethodAck() {
        handleBack()
    }

    private fun submitPaymentMethod(mode: String) {
        // Each bank mode needs pendingNachObject and returns silently without it. The inner when
        // turns the mode into its PaymentType string; for example, NETBANKING becomes
        // "netbanking". A missing account type is sent as "savings", and any other missing field
        // as an empty string.
        when (mode) {
            "AADHAAR" -> {
                val nachResponse = viewModel.pendingNachObject ?: return

                viewModel.createPaymentOrder(
                    paymentMode = when (mode) {
                        "AADHAAR" -> PaymentType.AADHAAR.type
                        "NETBANKING" -> PaymentType.NET_BANKING.type
                        else -> PaymentType.DEBIT_CARD.type
                    },
                    bankAccountName = viewModel.accountHolderName.orEmpty(),
                    bankAccountNo = nachResponse.bankAccountNo.orEmpty(),
                    accountType = nachResponse.accountType ?: "savings",
                    bankIfsc = nachResponse.bankIfscCode.orEmpty()
                )
            }

            "NETBANKING" -> {
                val nachResponse = viewModel.pendingNachObject ?: return

                viewModel.createPaymentOrder(
                    paymentMode = when (mode) {
                        "AADHAAR" -> PaymentType.AADHAAR.type
                        "NETBANKING" -> PaymentType.NET_BANKING.type
                        else -> PaymentType.DEBIT_CARD.type
                    },
                    bankAccountName = viewModel.accountHolderName.orEmpty(),
                    bankAccountNo = nachResponse.bankAccountNo.orEmpty(),
                    accountType = nachResponse.accountType ?: "savings",
                    bankIfsc = nachResponse.bankIfscCode.orEmpty()
                )
            }

            "DEBITCARD" -> {
                val nachResponse = viewModel.pendingNachObject ?: return

                viewModel.createPaymentOrder(
                    paymentMode = when (mode) {
                        "AADHAAR" -> PaymentType.AADHAAR.type
                        "NETBANKING" -> PaymentType.NET_BANKING.type
                        else -> PaymentType.DEBIT_CARD.type
                    },
                    bankAccountName = viewModel.accountHolderName.orEmpty(),
                    bankAccountNo = nachResponse.bankAccountNo.orEmpty(),
                    accountType = nachResponse.accountType ?: "savings",
                    bankIfsc = nachResponse.bankIfscCode.orEmpty()
                )
            }
        }
    }

    private fun showAckWith(ack: AcknowledgementFragment.ScreenType, listener: AcknowledgementActionListener) {
        // Reads every label from the view model's ack fields. The dialog cannot be cancelled by
        // back and is shown on the activity's fragment manager; without an activity it is built
        // but never shown.
        acknowledgementDialog = AcknowledgementFragment.newInstance(
            ack,
            viewModel.ackType,
            viewModel.ackTitle,
            viewModel.ackSubTitle,
            viewModel.ackCtaText,
            animationType = viewModel.ackAnimation,
            actionListener = listener
        )

        acknowledgementDialog.apply {
            isCancelable = false
            this@AutoDebitFragment.activity?.supportFragmentManager?.let { fm ->
                show(fm, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    private fun observeLoadingStates() {
        // Several flags drive the same loader, and each calls showLoader or hideLoader on its own,
        // so whichever flag changed last decides. For example, isPaymentLoading true followed by
        // isVerifyLoading false leaves hideLoader as the last call.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoader() else hideLoader()
        }

        // While the shimmer runs, the progress bar and the dismiss button are hidden, and they
        // return when it stops.
        viewModel.isShimmerLoading.observe(viewLifecycleOwner) { loading ->
            loading?.let {
                if (it) {
                    hide(binding.progressIndicator)
                    hide(binding.ivDismiss)
                    show(binding.shimmer.shimmerContainer)
                    binding.shimmer.shimmerContainer.startShimmer()
                } else {
                    show(binding.progressIndicator)
                    show(binding.ivDismiss)
                    binding.shimmer.shimmerContainer.stopShimmer()
                    hide(binding.shimmer.shimmerContainer)
                }
            }
        }

        viewModel.isPaymentLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoader() else hideLoader()
        }

        viewModel.isVerifyLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                if (it) showLoader() else hideLoader()
            }
        }

        viewModel.isNachLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoader() else hideLoader()
        }

        viewModel.isUploadLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoader() else hideLoader()
        }

        // Sets FLAG_NOT_TOUCHABLE on the activity window, which blocks touches everywhere on the
        // screen until a false value clears it.
        viewModel.isScreenLoading.observe(viewLifecycleOwner) { loading ->
            loading?.let {
                if (it) {
                    show(binding.loadingView.loader)
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                } else {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    hide(binding.loadingView.loader)
                }
            }
        }
    }

    /**
     * The validator returns an empty string when the image is acceptable, and any other text is
     * shown as a toast. The accepted image is copied to a local JPEG on a background runner before
     * upload.
     */
    private fun onPhotoPicked(uri: Uri?) {
        if (uri != null) {
            val errorMessage = InputValidator().validate(uri)
            if (errorMessage == "") {
                val copier = DocumentCopier(requireContext(), uri, DocumentCopier.getTypeJpg())
                BackgroundTaskRunner().execute(copier) { path ->
                    imagePath = path
                    uploadDocument(path)
                }
            } else {
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }
        } else {
            AppLogger.logDebug("PhotoPicker", "No media selected")
        }
    }

    /**
     * Uploads one file with a document type that depends on the journey, under the "esdoc" folder.
     * On success only the first returned path is used and handed to the view model.
     * isUploadLoading is switched off here only on failure.
     */
    private fun uploadDocument(path: String) {
        viewModel.isUploadLoading.value = true
        val imgList = ArrayList<String>()
        imgList.add(path)
        S3Uploader.uploadFiles(
            // document type: 137 for the checkout consent letter, 74 otherwise
            if (viewModel.journey == "CHECKOUT_CONSENT_LETTER") 137 else 74,
            imgList,
            "esdoc",
            object : S3Uploader.UploadCallback {
                override fun onResult(status: Int, imagePath: ArrayList<String>?) {
                    // Success needs status 200 and at least one returned path; anything else
                    // counts as a failure and clears docPath.
                    if (status == 200 && imagePath != null && imagePath.isNotEmpty()) {
                        docPath = imagePath[0]
                        if (viewModel.journey == "CHECKOUT_CONSENT_LETTER") {
                            viewModel.uploadConsentLetter(
                                docPath,
                                viewModel.clOrderId,
                                viewModel.consentLetterId,
                                consentWasRejected
                            )
                        } else {
                            viewModel.uploadNachForm(
                                docPath,
                                true
                            )
                        }
                    } else {
                        viewModel.isUploadLoading.value = false
                        docPath = ""
                        activity?.let {
                            showToast(it, getString(R.string.hv_err_msg_default))
                        }
                    }
                }
            }
        )
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // A denied permission is ignored, so the user stays on the current page.
        if (isGranted) {
            activity?.let { activity ->
                replaceFragment(
                    activity = activity,
                    containerId = R.id.frame_lay_foreground,
                    fragment = CameraCaptureFragment(),
                    addToBackStack = true,
                    isAdd = false, animate = true
                )
            }
        }
    }

    /**
     * If the answered page is the last one, a new page is appended with questionId q, or
     * currentQuestionIndex + 2 when q is null. Otherwise the existing next page is rewritten, or
     * left as it is when q is null. For example, 2 pages with index 1 append a third page; 3 pages
     * with index 0 and q 7 turn page 1 into questionId 7. Either way the pager then moves to index
     * + 1.
     */
    private fun addQuestionAnswer(id: String?, q: Int?) {
        if (viewModel.currentQuestionIndex == viewModel.questionList.size - 1) {
            viewModel.questionList.add(
                QueAnsList(
                    questionId = when (q) {
                        null -> viewModel.currentQuestionIndex + 2
                        else -> q
                    },
                    localAns = false,
                    selectedAns = "",
                    type = id.orEmpty()
                )
            )
        } else if (q != null) {
            viewModel.questionList[viewModel.currentQuestionIndex + 1].type = id.orEmpty()
            viewModel.questionList[viewModel.currentQuestionIndex + 1].questionId = q
        }
        pagerAdapter?.replaceItems(viewModel.questionList)
        binding.viewPager.setCurrentItem(viewModel.currentQuestionIndex + 1, true)
    }

    /**
     * Opens the status screen on the back stack with the local image path, the uploaded path, the
     * status and its description. Without an activity nothing happens.
     */
    private fun showStatus(status: String, statusDescription: String) {
        activity?.let {
            val fragment = StatusFragment()
            val bundle = Bundle()
            bundle.putString("IMAGE_PATH", imagePath)
            bundle.putString("DOC_PATH", docPath)
            bundle.putString("STATUS", status)
            bundle.putString("STATUS_DES", statusDescription)
            fragment.arguments = bundle
            replaceFragment(
                activity = it,
                containerId = R.id.frame_lay_foreground,
                fragment = fragment,
                addToBackStack = true,
                isAdd = false, animate = true
            )
        }
    }

    /**
     * While the Razorpay web view is shown, back first walks its history. When there is none left,
     * it hides the web view and restores the pager and dismiss button. isFrmGalneZa closes the
     * screen without asking again.
     */
    fun handleBack(isFrmGalneZa: Boolean = false) {
        if (binding.webView.visibility == View.VISIBLE) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                show(binding.viewPager)
                show(binding.ivDismiss)
                makeInvisible(binding.webView)
            }
        } else {
            if (isFrmGalneZa) {
                closeScreen()
            } else {
                showGalneZa()
            }
        }
    }

    /**
     * The reasons dialog needs a journey argument, an activity and a non-empty reason list.
     * Otherwise a confirmation dialog opens, and only its confirm action closes the screen.
     */
    fun showGalneZa() {
        val galneZaList = galneZaViewModel.galneZaReasons
        if (arguments?.getString("journey") != null && activity?.supportFragmentManager != null && galneZaList != null && galneZaList.isNotEmpty()) {

            activity?.supportFragmentManager?.let { fm ->
                arguments?.getString("journey")?.let {
                    GalneZaDialog.newInstance(it, galneZaList)
                        .show(fm, GalneZaDialog::class.java.simpleName)
                }
            }
        } else {
            val title = requireContext().getString(R.string.epc_question)
            val message = requireContext().getString(R.string.epc_caption)
            ConfirmationDialog.newInstance(
                title,
                message,
                getString(R.string.cta_no_continue),
                getString(R.string.cta_save_quit),
                object : ConfirmListener {
                    override fun onConfirm() {
                        closeScreen()
                    }
                }).show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
        }
    }

    /**
     * Attaches the web view to Razorpay and shows it in place of the pager, then builds the
     * checkout options. UPI uses the intent flow with the chosen app's package. The other types
     * use emandate, with bank details read from nachStatusResponse.
     */
    private fun startRazorpayPayment(
        data: PaymentServiceBody?,
        packageName: String?
    ) {
        viewModel.razorpay?.setWebView(binding.webView)
        makeInvisible(binding.viewPager)
        makeInvisible(binding.ivDismiss)
        show(binding.webView)
        try {
            val options = JSONObject()
            options.put("currency", "INR")
            options.put("recurring", "1")
            options.put("email", "dummy@gmail.com")
            options.put("contact", "9999999999")
            // A missing order or customer id is sent as an empty string.
            options.put("order_id", data?.nachOrder?.nachOrderId ?: "")
            options.put("customer_id", data?.nachOrder?.nachCustomerId ?: "")
            if (viewModel.authType == PaymentType.UPI.type) {
                options.put("amount", 100)
                options.put("notes[type]", "UPI_AUTOPAY")
                options.put("description", "Credits towards consultation")
                options.put("method", "upi")
                options.put("_[flow]", "intent")
                options.put(
                    "upi_app_package_name",
                    packageName
                )
            } else {
                options.put("amount", 0)
                options.put("method", "emandate")
                options.put("auth_type", viewModel.authType)
                options.put(
                    "bank_account[name]",
                    (viewModel.nachStatusResponse.value as NachStatusBody?)?.autopaymentResponse?.name ?: ""
                )
                options.put(
                    "bank",
                    (viewModel.nachStatusResponse.value as NachStatusBody?)?.autopaymentResponse?.bankCode ?: ""
                )
                options.put(
                    "bank_account[account_number]",
                    (viewModel.nachStatusResponse.value as NachStatusBody?)?.autopaymentResponse?.pendingNachObject?.bankAccountNo
                        ?: ""
                )
                options.put(
                    "bank_account[ifsc]",
                    (viewModel.nachStatusResponse.value as NachStatusBody?)?.autopaymentResponse?.pendingNachObject?.bankIfscCode
                        ?: ""
                )
                // Razorpay amounts are in the smallest currency unit, so the rupee amount is
                // multiplied by 100; for example, nachAmount 2500.0 is sent as 250000.0. A missing
                // amount is sent as 0.0.
                options.put(
                    "bank_account[max_amount]",
                    (((viewModel.nachStatusResponse.value as NachStatusBody?)?.autopaymentResponse?.pendingNachObject?.nachAmount
                        ?: 0.0) * 100.toDouble())
                )
            }

            AppLogger.logInfo(message = "payload $options")
            viewModel.razorpay?.submit(options, object : PaymentResultListener {
                // Sends the analytics event for the payment type and restores the pager and the
                // dismiss button. It then fills every ack field and sets isShowAckScreen, which
                // observePreviewAck turns into the success dialog.
                override fun onPaymentSuccess(razorpayPaymentId: String) {
                    if (viewModel.authType == PaymentType.UPI.type) {
                        AppAnalytics.trackEvent(
                            getString(
                                R.string.event_smart_repay_via_upi_done
                            )
                        )
                    } else {
                        AppAnalytics.trackEvent(
                            getString(
                                R.string.event_smart_repay_done
                            )
                        )
                    }
                    AppLogger.logInfo(message = "AutoDebitFragment onPaymentSuccess razorpayPaymentId:$razorpayPaymentId")

                    makeInvisible(binding.webView)
                    show(binding.ivDismiss)
                    show(binding.viewPager)
                    // acknowledgement type id used for the success screen
                    viewModel.ackType = 1122334455
                    viewModel.ackScreenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                    viewModel.ackAnimation = AcknowledgementFragment.AnimationType.FIBO_POM_POM
                    viewModel.ackTitle = getString(R.string.all_step_done)
                    viewModel.ackSubTitle = getString(R.string.auto_debit_ack_success_sub_text)
                    viewModel.ackCtaText = getString(R.string.get_cash_loan_now)
                    viewModel.ackSecondaryCtaText = null
                    viewModel.isShowAckScreen.value = true
                }

                // Expects JSON such as {"error":{"description":"Payment cancelled"}} and passes
                // the description, here "Payment cancelled", to setPaymentError. Valid JSON
                // without a description restores the views but sets no error. Text that is not
                // JSON lands in the catch block, which passes the raw string and logs it.
                override fun onPaymentError(code: Int, strError: String) {
                    try {
                        AppLogger.logInfo(message = "AutoDebitFragment onPaymentError code:$code description:$strError")
                        var strErrorDescription = ""
                        val jsonObject = JSONObject(strError)
                        if (jsonObject.has("error")) {
                            val errorObj = jsonObject.getJSONObject("error")
                            if (errorObj.has("description")) {
                                strErrorDescription = errorObj.getString("description")

                            }
                        }

                        makeInvisible(binding.webView)
                        show(binding.ivDismiss)
                        show(binding.viewPager)
                        if (strErrorDescription.isNotEmpty()) {
                            viewModel.setPaymentError(strErrorDescription)
                        }
                    } catch (e: Exception) {
                        makeInvisible(binding.webView)
                        show(binding.ivDismiss)
                        show(binding.viewPager)
                        viewModel.setPaymentError(strError)
                        DataLakeLogger.logException(requireContext(), e)
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "$code - $strError",
                            "ADF",
                            "RZP onPaymentError",
                            null
                        )
                    }
                }
            })
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
            e.printStackTrace()
        }
    }
}
