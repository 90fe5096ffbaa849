/*
 * Runs an online verification flow inside a WebView, choosing the variant from the "reqType"
 * argument and passing the page's callback redirect back to the view model. onCreate registers
 * LiveData observers. onCreateView then asks the view model to start the flow. When setupRequested
 * fires, setupWebView loads the view model's URL with either a GET or a form-encoded POST. A
 * matching callback URL reaches handleUrl once through shouldOverrideUrlLoading, which parses it
 * and asks for verification. Loading, acknowledgement, completion and close events come back from
 * the view model, and the dialog buttons decide whether to pop back, go home or start a new
 * JourneyActivity journey.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.hilt.HiltPerfiosWebFragment
import app.ui.hilt.ComponentV2 as HomeFragment
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ack.AcknowledgementFragment.CtaEvent
import app.ack.AcknowledgementFragment.ScreenType
import app.context.AppContextHolder
import app.databinding.WebViewBinding
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import app.util.clearBackStack
import app.util.hide
import app.util.replaceFragment
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.viewmodels.OnlinePerfiosViewModel
import java.net.URLEncoder

/**
 * Every argument read here ("journey", "reqType", "documentType", "instId", "bankId") is written
 * by Factory.newInstance, so creating the fragment any other way leaves them absent.
 */
class PerfiosWebFragment : HiltPerfiosWebFragment() {

    /**
     * Assigned in onCreateView, so setupWebView, handleBackPress and the dialog listener must run
     * only after the view exists.
     */
    private lateinit var binding: WebViewBinding
    /**
     * Set once a callback has been accepted, and never reset in this class, so later redirects to
     * the callback URL skip handleUrl. In the default branch it is set only when the session id
     * matches, so a non-matching redirect still leaves room for a later one.
     */
    private var handled = false

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes for as long as the fragment does.
     */
    private val viewModel: OnlinePerfiosViewModel by viewModels()

    /**
     * Assigned each time ackRequested emits. The listener that reads it is created in the same
     * call, so it is set before any button event can arrive.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    /**
     * Any URL without one of the three callback markers is ignored. These are the same markers
     * that shouldOverrideUrlLoading tests before calling this.
     */
    private fun handleUrl(url: String) {
        if (url.contains("extrnlprod/perfios") || url.contains("extrnl_qa/perfios") || url.contains("BankStatementcallback/seturedirect")) {
            val reqType = arguments?.getString("reqType")
            when {
                reqType == "ITR_ONLINE_TXN" -> {
                    // Marked before the verify call, so the same callback cannot run verification
                    // twice, even if it is redirected again while the request is pending.
                    handled = true
                    val uri = Uri.parse(url)
                    uri.getQueryParameter("txnId")
                    val clientTxnId = uri.getQueryParameter("clientTransactionId")
                    val status = uri.getQueryParameter("status")
                    uri.getQueryParameter("errorCode")
                    uri.getQueryParameter("message")

                    AppLogger.logDebug(message = "status ======== $status")
                    // If the "status" query parameter is absent, or its value is already in
                    // processedTxnIds, the fragment is popped without any verification.
                    if (status == null || viewModel.processedTxnIds.contains(status)) {
                        AppLogger.logDebug(message = "do not call verify txn and backpress")
                        activity?.supportFragmentManager?.popBackStack()
                    } else {
                        // The request time is recorded just before the verify call, using the
                        // current epoch milliseconds.
                        viewModel.recordRequestTime(System.currentTimeMillis())
                        // Verification runs only when clientTransactionId equals the view model's
                        // current transaction id. On a mismatch nothing is sent, yet handled stays
                        // true.
                        if (clientTxnId == viewModel.currentTxnId) {
                            // If "journey" is missing, let skips the call entirely.
                            arguments?.getString("journey")?.let {
                                viewModel.verifyTxn(
                                    clientTxnId,
                                    "ITR_VERIFY_TXN",
                                    it,
                                    id = null
                                )
                            }
                        }
                    }
                }

                reqType == "SETU_ONLINE_TXN" -> {
                    handled = true
                    val uri = Uri.parse(url)
                    val txnId = uri.getQueryParameter("id")
                    // The "success" parameter is passed on as a raw string and is not parsed to a
                    // boolean.
                    val status = uri.getQueryParameter("success")
                    var error: Int? = null
                    // The error code is read only when the literal lowercase "errorcode=" appears,
                    // and a non-numeric value becomes null. For example,
                    // "...seturedirect?id=7&success=false&errorcode=42" gives txnId "7", status
                    // "false" and error 42.
                    if (url.contains("errorcode=")) {
                        error = uri.getQueryParameter("errorcode")?.toIntOrNull()
                    }
                    viewModel.recordRequestTime(System.currentTimeMillis())
                    arguments?.getString("journey")?.let {
                        viewModel.submitVerification(
                            null,
                            "BS_VERIFY_TXN",
                            it,
                            status,
                            txnId,
                            error
                        )
                    }
                }

                else -> {
                    // In this branch the transaction id and endpoint come from the path-like text
                    // after '?'. Both stay empty when that text is missing.
                    var txnId = ""
                    var endpoint = ""

                    val delim = "\\?"
                    // The regex escape is needed because '?' is a quantifier. Only the first two
                    // pieces are used, so text after a second '?' is ignored.
                    val tokens = url.split(delim.toRegex())

                    // Check if there's a '/' in the text after '?'
                    if (tokens.size > 1 && tokens[1].contains("/")) {
                        val trimed_text = tokens[1].split("/".toRegex())
                        txnId = trimed_text[0]
                        endpoint = trimed_text[1]
                    }

                    // Only a callback whose txnId contains the view model's session id is treated
                    // as this fragment's transaction.
                    if (txnId.contains(viewModel.sessionId.toString())) {
                        handled = true
                        viewModel.recordRequestTime(System.currentTimeMillis())
                        arguments?.getString("journey")?.let {
                            viewModel.verifyTxn(
                                txnId,
                                "BS_VERIFY_TXN",
                                it,
                                endpoint,
                                id = null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the setupRequested observer, so it runs again on every true emission. Any
     * exception is logged and not rethrown.
     */
    private fun setupWebView() {
        try {

            val webView = binding.webView
            // The WebView is hidden until the first page finishes, while the loader shown in
            // onCreateView covers the screen.
            webView.hide()
            webView.settings?.let { settings ->
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
            // An initial scale of 1 percent, together with the wide viewport and overview mode set
            // below, starts the page zoomed out to fit its width.
            webView.setInitialScale(1)
            webView.webChromeClient = ConsoleChromeClient()
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        // This runs after every finished page. The visibility check makes show()
                        // act only on the first one.
                        if (webView.visibility == View.GONE) webView.show()
                        binding.loaderView.hide()
                        AppLogger.logDebug(message = "page finished loading $url")
                        // History is cleared after each page, so canGoBack in handleBackPress sees
                        // only navigation since the last page finished.
                        view.clearHistory()
                    } catch (ex: Exception) {
                        DataLakeLogger.logException(
                            AppContextHolder.getContext(),
                            ex
                        )
                        ex.printStackTrace()
                    }
                }

                override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
                    super.onReceivedClientCertRequest(view, request)
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // For a callback URL this returns false, so the WebView still loads the URL
                    // itself after handleUrl has run at most once. Every other URL is loaded
                    // explicitly into the same view, and true is returned.
                    AppLogger.logDebug(message = "start shouldOverrideUrlLoading $url ")
                    return if (url.contains("extrnlprod/perfios") || url.contains("extrnl_qa/perfios") || url.contains(
                            "BankStatementcallback/seturedirect"
                        )
                    ) {
                        if (!handled) {
                            handleUrl(url)
                        }
                        false
                    } else {
                        view.loadUrl(url)
                        true
                    }
                }
            }

            // The cache mode is LOAD_NO_CACHE, so each visit fetches the page from the network
            // rather than reusing a stored copy.
            webView.settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = false
                allowContentAccess = true
                loadsImagesAutomatically = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)
                useWideViewPort = true
            }

            // "ITR_ONLINE_TXN" and "SETU_ONLINE_TXN" open the URL with a GET. Every other type,
            // including a null reqType, posts the signed payload.
            val reqType = arguments?.getString("reqType")
            when (reqType) {
                "ITR_ONLINE_TXN", "SETU_ONLINE_TXN" -> {
                    webView.loadUrl(viewModel.perfiosUrl)
                }

                else -> {
                    // Each field is URL-encoded as UTF-8 and the fields are joined with '&'. For
                    // example, a payload of "a b" becomes "payload=a+b".
                    val postData =
                        "payload=${URLEncoder.encode(viewModel.payload, "UTF-8")}" +
                                "&signature=${URLEncoder.encode(viewModel.signature, "UTF-8")}" +
                                "&authorization=${URLEncoder.encode(viewModel.authorization, "UTF-8")}"
                    // The body carries the signature and authorization, so it is not logged
                    AppLogger.logDebug(message = "Request Body :: [redacted]")
                    // postUrl sends the bytes as a form-encoded body. Kotlin's toByteArray uses
                    // UTF-8, which matches the encoding above.
                    webView.postUrl(viewModel.perfiosUrl, postData.toByteArray())
                }
            }

        } catch (ex: Exception) {
            // Any failure above is reported to the data-lake logger and swallowed. If it happens
            // before a page loads, the loader stays visible.
            DataLakeLogger.logException(
                AppContextHolder.getContext(),
                ex
            )
            ex.printStackTrace()
        }
    }

    /**
     * The observers use the fragment, not its view lifecycle, as owner, so they stay active from
     * onCreate until the fragment is destroyed.
     */
    private fun observeDialogs() {
        // On a true upload result the back stack is popped twice, or three times when documentType
        // equals the REQUIRED_SALARY_MISSING_DOCUMENT value. popBackStack is asynchronous, so the
        // "status" result carrying docType is set before any of those pops run.
        viewModel.documentUploaded.observe(this) {
            if (it == true) {
                if (arguments?.getString("documentType") == DocumentUploadFragment.DocumentType.REQUIRED_SALARY_MISSING_DOCUMENT.documentType) {
                    activity?.supportFragmentManager?.popBackStack()
                }
                activity?.supportFragmentManager?.popBackStack()
                setFragmentResult(
                    requestKey = "status",
                    bundleOf(
                        "docType" to arguments?.getString("documentType")
                    )
                )
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // Each non-null emission builds a new dialog from the view model's current screen fields.
        // It is made non-cancelable so that only its buttons, through
        // AcknowledgementActionListener, can dismiss it.
        viewModel.ackRequested.observe(this) { ackRequested ->
            if (ackRequested != null) {
                AppLogger.logDebug(message = "inside web fragment ack observer $ackRequested")
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    screenType = viewModel.screenType,
                    errorCode = viewModel.errorCode,
                    title = viewModel.title,
                    subtitle = viewModel.subtitle,
                    message = viewModel.message,
                    ctaText = viewModel.ctaText,
                    actionType = viewModel.ctaAction,
                    acknowledgementActionListener = AcknowledgementActionListener()
                ).apply {
                    isCancelable = false
                }
                // The dialog is shown on childFragmentManager, which ties it to this fragment's
                // lifecycle.
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    private fun observeLoading() {
        // The loader text comes from the view model at the moment loading turns true. Turning
        // false hides it.
        viewModel.isLoading.observe(this) { loading ->
            if (loading) {
                showLoader(
                    viewModel.loaderTitle,
                    viewModel.loaderMessage,
                    viewModel.subtitle,
                    viewModel.loaderTag
                )
            } else {
                hideLoader()
            }
        }

        viewModel.loadingResult.observe(this) { }
    }

    /**
     * The observers are registered here, before onCreateView starts the flow, so the flow's first
     * emissions are not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLoading()
        observeCompletion()
        observeDialogs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The loader stays visible until the first onPageFinished hides it.
        binding = WebViewBinding.inflate(inflater, container, false)
        binding.loaderView.show()
        setupCloseButton()
        setTitleFromRequestType()

        // "ITR_ONLINE_TXN" and the three bank types start different view-model flows, and any
        // other reqType starts nothing here. The !! calls throw if reqType or journey is missing.
        // getInt returns 0 when "bankId" was never put.
        val reqType = arguments?.getString("reqType")
        when (reqType) {
            "ITR_ONLINE_TXN" -> {
                viewModel.startVerification(
                    arguments?.getString("reqType")!!,
                    journey = arguments?.getString("journey")!!
                )
            }

            "AA_ONLINE_TXN", "SETU_ONLINE_TXN", "BS_ONLINE_TXN" -> {
                viewModel.startBankVerification(
                    arguments?.getString("reqType")!!,
                    arguments?.getString("instId"),
                    arguments?.getString("journey")!!,
                    arguments?.getInt("bankId")
                )
            }
        }
        return binding.root
    }

    private fun setupCloseButton() {
        // Pressing back goes through the activity's back handling rather than popping this
        // fragment directly.
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setTitleFromRequestType() {
        val reqType = arguments?.getString("reqType")
        // Any reqType other than "ITR_ONLINE_TXN", including null, gets the bank verification
        // title.
        if (reqType == "ITR_ONLINE_TXN") {
            binding.toolbar.setTitle(getString(R.string.title_itr_verification))
        } else {
            binding.toolbar.setTitle(getString(R.string.title_bank_acc_verification))
        }
    }

    /**
     * Returns true only when the "BS_ONLINE_TXN" WebView can step back, so the caller must not
     * act. Otherwise the bank types abort the current transaction and return false, leaving the
     * normal back handling to the caller. ITR and other types neither abort nor consume the press.
     */
    fun handleBackPress(): Boolean {
        val reqType = arguments?.getString("reqType")
        when (reqType) {

            "BS_ONLINE_TXN" -> {
                // If WebView has browser history, go back in WebView
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return true
                } else {
                    arguments?.getString("journey")?.let {
                        viewModel.abortTxn(
                            viewModel.currentTxnId,
                            "BS_VERIFY_TXN",
                            it
                        )
                    }
                }
            }

            "AA_ONLINE_TXN", "SETU_ONLINE_TXN" -> {
                arguments?.getString("journey")?.let {
                    viewModel.abortTxn(
                        viewModel.currentTxnId,
                        "BS_VERIFY_TXN",
                        it
                    )
                }
            }
        }
        return false
    }

    private fun observeCompletion() {
        // Every true emission reruns setupWebView, which reloads or re-posts the page.
        viewModel.setupRequested.observe(this) { setupRequested ->
            if (setupRequested == true) {
                setupWebView()
            }
        }

        // A true close request pops the top of the activity's back stack.
        viewModel.closeRequested.observe(this) { closeRequested ->
            if (closeRequested == true) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    companion object Factory {
        /**
         * regLoanAppId is stored under the "bankId" key, and only when it is non-null. Null
         * documentType and instId are stored as null strings.
         */
        fun newInstance(
            journey: String,
            reqType: String,
            documentType: String?,
            instId: String?,
            regLoanAppId: Int? = null
        ): PerfiosWebFragment {
            return PerfiosWebFragment().apply {
                arguments = Bundle().apply {
                    putString("journey", journey)
                    putString("reqType", reqType)
                    putString("documentType", documentType)
                    putString("instId", instId)
                    regLoanAppId?.let { putInt("bankId", it) }
                }
            }
        }
    }

    /**
     * CLOSE and LATER both dismiss. Only CONTINUE routes on the view model's error code, screen
     * type and nextAction.
     */
    private inner class AcknowledgementActionListener : listeners.AcknowledgementActionListener {
        override fun onAction(action: CtaEvent, data: Any?) {
            when (action) {
                CtaEvent.CLOSE_CLICK -> {
                    onDismissRequested()
                }

                CtaEvent.CTA_LATER_CLICK -> {
                    onDismissRequested()
                }

                CtaEvent.CTA_CONTINUE_CLICK -> {
                    // These listed codes, and any code in the server or client error ranges, just
                    // dismiss without further routing.
                    if (viewModel.errorCode == 1010 || viewModel.errorCode == 1009 || viewModel.errorCode == 1012 || viewModel.errorCode == 1067 ||
                        viewModel.errorCode in ResponseCodeRanges.serverErrorRange
                        || viewModel.errorCode in ResponseCodeRanges.clientErrorRange
                    ) {

                        onDismissRequested()
                    } else {
                        // The routing below runs only while the dialog is visible. If it is not
                        // visible, the press does nothing.
                        if (acknowledgementDialog.isVisible) {
                            acknowledgementDialog.dismiss()

                            // The neutral screen with code 2013 clears the back stack and replaces
                            // the foreground with HomeFragment in "NORMAL" mode.
                            if (viewModel.screenType == ScreenType.SCREEN_NEUTRAL && viewModel.errorCode == 2013) {
                                activity?.let { clearBackStack(it) }
                                activity?.let {
                                    replaceFragment(
                                        it,
                                        R.id.frame_lay_foreground,
                                        HomeFragment.newInstance("NORMAL"),
                                        isSlideAnim = false,
                                        isAdd = false
                                    )
                                }
                            } else if (viewModel.screenType == ScreenType.SCREEN_FAILURE) {
                                // On a failure screen, "SUSPEND" and "LIMIT_SUSPEND" launch
                                // JourneyActivity with journey and welcome extras and then finish
                                // this activity. An unrecognised action clears WebView history and
                                // goes back.
                                when (viewModel.nextAction) {
                                    "GO_TO_DASHBOARD" -> {
                                        onDismissRequested()
                                    }

                                    "SUSPEND" -> {
                                        val args = Bundle()
                                        args.putString(
                                            "JOURNEY_TYPE", "UW_ADDITIONAL_DOCUMENTS"
                                        )
                                        args.putString(
                                            "WELCOME_SCREEN",
                                            "PROVIDE_ADDITIONAL_DOCUMENTS"
                                        )
                                        val intent =
                                            Intent(requireActivity(), JourneyActivity::class.java)
                                        intent.putExtras(args)
                                        startActivity(intent)
                                        requireActivity().finish()
                                    }

                                    "LIMIT_SUSPEND" -> {
                                        val args = Bundle()
                                        args.putString(
                                            "JOURNEY_TYPE",
                                            "LIMIT_ENHANCE_BS"
                                        )
                                        args.putString(
                                            "WELCOME_SCREEN",
                                            "COMPLETE_BANK_STATEMENT"
                                        )
                                        val intent =
                                            Intent(requireActivity(), JourneyActivity::class.java)
                                        intent.putExtras(args)
                                        startActivity(intent)
                                        requireActivity().finish()

                                    }

                                    "BRE_REJECT" -> {
                                        onDismissRequested()
                                    }

                                    else -> {
                                        binding.webView.clearHistory()
                                        activity?.onBackPressed()
                                    }
                                }
                            } else if (viewModel.nextAction == "ITR") {
                                val args = Bundle()
                                args.putString(
                                    "JOURNEY_TYPE",
                                    "COMPLETE_ITR"
                                )
                                args.putString(
                                    "WELCOME_SCREEN",
                                    "COMPLETE_ITR"
                                )
                                val intent = Intent(requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(args)
                                startActivity(intent)
                                requireActivity().finish()
                            } else if (viewModel.nextAction == "KYC") {
                                val args = Bundle()
                                args.putString(
                                    "JOURNEY_TYPE",
                                    "COMPLETE_YOUR_KYC"
                                )
                                args.putString(
                                    "WELCOME_SCREEN",
                                    "COMPLETE_YOUR_KYC"
                                )
                                val intent = Intent(requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(args)
                                startActivity(intent)
                                requireActivity().finish()
                            } else {
                                onDismissRequested()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Delegates to WebChromeClient's default handling, so console messages are not consumed here.
     */
    private class ConsoleChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }
}
