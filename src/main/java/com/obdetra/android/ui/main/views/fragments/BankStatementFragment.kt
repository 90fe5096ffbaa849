/*
 * Drives a multi-step bank statement flow inside a ViewPager2. The view model loads banks and
 * configuration, and when its setupEvent delivers true the fragment builds a pager adapter. That
 * adapter's listener sends each user action back into this fragment. Choosing a bank leads either
 * to offline month and upload pages or to an online mode, which opens a separate statement screen
 * or adds a mode page; picked PDFs are validated, copied, uploaded and submitted through the view
 * model. View model LiveData drives the loaders, error display, the acknowledgement dialog and the
 * final back-stack pops, and acknowledgement actions choose between the dashboard, a new
 * JourneyActivity or restarting this screen.
 */
package com.obdetra.android.ui.main.views.fragments

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obdetra.android.R
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.MonthsModel
import com.obdetra.android.models.responses.PerfiosInfo
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.BankStatementViewModel
import com.obdetra.android.viewmodels.GalneZaViewModel
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapters2.BottomSheetAdapter as BankStatementPagerAdapter
import app.context.sharedActivityContext
import app.context.appContext as sharedAppContext
import bottomsheets.ExitConfirmationDialog
import androidx.activity.result.contract.ActivityResultContracts
import core.BaseJourneyFragment
import app.databinding.FragmentBankStatementJourneyBinding
import app.bottomsheet.ConfirmationDialog
import app.galneza.GalneZaDialog
import dialogs.InstructionsDialog
import dialogs.PerfiosConsentDialog
import listeners.AcknowledgementActionListener
import listeners.DialogActionListener
import listeners.InstructionClickListener
import com.obdetra.android.utility.ErrorLogger as AnalyticsHelper
import app.util.AppLogger
import app.util.BankFlowStep as BankStatementStep
import app.util.DocumentCopier as FileCopyTask
import app.util.InputValidator as FileValidator
import app.util.S3Uploader
import app.util.SelectionState
import app.util.StatementFileMode as StatementFileType
import app.util.BackgroundTaskRunner as TaskRunner
import app.util.addFragment
import app.util.hide as makeGone
import app.util.show as makeVisible
import utils.popFragment
import utils.scaleDimension
import java.util.ArrayList
import com.obdetra.android.ui.main.views.fragments.PerfiosWebFragment as OnlineStatementFragment

/**
 * Keeps little state of its own beyond photoIndex and the observer flag: the selected bank, mode
 * options, loader texts and acknowledgement data all live in BankStatementViewModel and are read
 * back when its events fire. statementAdapter is lateinit and is assigned only when setupEvent
 * delivers true.
 */
class BankStatementFragment : BaseJourneyFragment() {

    private lateinit var statementAdapter: BankStatementPagerAdapter
    private lateinit var binding: FragmentBankStatementJourneyBinding
    /**
     * The pager slot that the next picked document belongs to; onPickDocument sets it before
     * launching the picker, and the asynchronous copy result is stored against it.
     */
    private var photoIndex: Int = 0
    /**
     * Makes observeErrorMessage register its toastMessage observer at most once, however many
     * upload results arrive.
     */
    private var errorObserverAdded = false

    /**
     * Assigned each time acknowledgementEvent fires and kept so that later actions can dismiss
     * that same dialog instance.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    /**
     * Scoped to this fragment by viewModels(), so each new instance of the fragment, including the
     * one showAcknowledgementScreen adds, gets its own view model.
     */
    private val bankStatementViewModel : BankStatementViewModel by viewModels()

    private val galneZaViewModel: GalneZaViewModel by viewModels()

    companion object {
        // Packs the journey, optional month labels, document type and perfiosData into arguments
        // under the keys every later read uses; a null monthsArray makes setup fall back to the
        // last three months.
        fun newInstance(
            journey: String,
            monthsArray: ArrayList<String>? = null,
            docType: String? = null,
            perfiosData: PerfiosInfo? = null
        ) =
            BankStatementFragment().apply {
                arguments = Bundle().apply {
                    putString("journey", journey)
                    putStringArrayList("monthsArray", monthsArray)
                    putString("docType", docType)
                    putParcelable("perfiosData", perfiosData)
                }
            }
    }

    /**
     * Document picker launcher; receives the selected file's URI, or null if dismissed.
     */
    val photoPickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // The launcher is registered as a property initializer so it exists before the
                // fragment starts, as the Activity Result API requires; a null URI means the
                // picker was dismissed and is only logged.
                onPhotoPickerResult(uri)
            } else {
                AppLogger.log("PhotoPicker", "No media selected")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment, not its view, as lifecycle owner, so each is added once per
        // fragment instance and stays registered across view recreation.
        observeViewModel()
        observeFlowEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBankStatementJourneyBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Exit survey reasons are requested for the journey here; until they arrive showGalneZa
        // falls back to the generic exit dialog.
        arguments?.getString("journey")?.let { journey ->
            galneZaViewModel.fetchGalneZaReasons(journey)
        }
        bankStatementViewModel.loadData()
        AppLogger.log(message = "inside on create bank statement")
        // The scaled top padding is applied to the pager's internal list rather than to the pager
        // itself.
        val topPadding = scaleDimension(resources.getDimension(R.dimen.margin_32).toInt())
        with(binding.viewPager) {
            // Keeps one page on each side of the current page attached.
            offscreenPageLimit = 1
            // ViewPager2 holds its RecyclerView as its first child; padding it with clipToPadding
            // off lets pages start below the padding while still drawing through that area when
            // scrolled.
            getChildAt(0).let { child ->
                val recyclerView = child as RecyclerView
                recyclerView.setPadding(0, topPadding, 0, 0)
                recyclerView.clipToPadding = false
            }
        }

        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The adapter learns the new position first; the full refresh is posted to the
                // pager's message queue, so it runs after this callback returns instead of during
                // the page change.
                statementAdapter.onPageChanged(position)
                binding.viewPager.post {
                    statementAdapter.notifyDataSetChanged()
                }
            }
        })
        return root
    }

    /** Handles close button click; shows exit survey dialog. */
    private fun onCloseClick(view: View) {
        showGalneZa() // Show the exit survey dialog
    }

    /** Validates the picked file; copies it for the pending slot or shows the validation error. */
    private fun onPhotoPickerResult(uri: Uri) {
        // An empty string from validate is the pass case; any other text is treated as the message
        // that the adapter shows.
        val photoUrl: String = FileValidator().validate(uri)
        if (photoUrl == "") {
            val file = FileCopyTask.maxFileSize
            // The copy runs through TaskRunner with FileCopyTask.maxFileSize as its bound, and the
            // resulting string is stored in the slot recorded in photoIndex when the picker was
            // opened.
            TaskRunner().executeAsync(
                FileCopyTask(requireContext(), uri, file),
                object : TaskRunner.Callback<String> {
                    override fun onComplete(result: String) {
                        statementAdapter.setUploadedFile(photoIndex, result)
                    }
                }
            )
        } else {
            statementAdapter.showError(photoUrl)
        }
    }

    /** Opens the online statement screen for the given mode. */
    private fun openDocumentScreen(mType: String) {
        // Without a journey argument nothing opens. The bank ids come from the view model's
        // selectedBank, so this only applies after continueWithBank has called selectBank.
        val mJourney: String = arguments?.getString("journey") ?: return
        getActivity()?.let { mActivity ->
            mActivity.addFragment(
                R.id.frame_lay_foreground,
                OnlineStatementFragment.newInstance(
                    mJourney,
                    mType,
                    arguments?.getString("docType"),
                    bankStatementViewModel.selectedBank.institutionId,
                    bankStatementViewModel.selectedBank.bankId
                ),
                true,
                true
            )
        }
    }

    /** Reopens this screen with the same arguments and dismisses the acknowledgement dialog. */
    private fun showAcknowledgementScreen() {
        // When journey is missing the early return skips everything, including the dialog
        // dismissal. Otherwise the activity's top fragment is popped, a new instance with the same
        // four arguments is added, and then the acknowledgement dialog is dismissed.
        val mJourney: String = arguments?.getString("journey") ?: return
        getActivity()?.let { mActivity ->
            mActivity.popFragment()
        }
        getActivity()?.let { mActivity ->
            val mMonthsArray = arguments?.getStringArrayList("monthsArray")
            val mDocType = arguments?.getString("docType")
            val mPerfiosData = arguments?.getParcelable<PerfiosInfo>("perfiosData")
            mActivity.addFragment(
                R.id.frame_lay_foreground,
                newInstance(mJourney, mMonthsArray, mDocType, mPerfiosData),
                false,
                false
            )
        }
        dismissDialog(acknowledgementDialog)
    }

    /** Shows the fraud statement confirmation dialog. */
    private fun showFraudConfirmation() {
        // The positive button restarts this screen through showAcknowledgementScreen; the negative
        // button reports the statement as fraud through the view model.
        val mArgs = ConfirmationDialog.newInstance(
            getString(R.string.fraud_bs_confirmation_title),
            getString(R.string.fraud_bs_confirmation_body),
            sharedActivityContext.getString(R.string.cta_proceed),
            getString(R.string.cta_bs_fraud_confirmation),
            object : ConfirmationDialog.Listener {
                override fun onPositiveClick() {
                    showAcknowledgementScreen()
                }

                override fun onNegativeClick() {
                    bankStatementViewModel.reportFraudStatement()
                }

            }
        )
        getActivity()?.supportFragmentManager?.let { fm ->
            mArgs.show(fm, ConfirmationDialog::class.simpleName)
        }
    }

    private fun animateProgress(progress: Int) {
        val progressBar = binding.progressBar
        // Animates the bar's progress property from its current value to the target over 500 ms.
        // The flow passes 1 after setup, 2 after a bank is chosen and 3 after a mode is picked,
        // against a max of 4.
        val animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress)
        animator.duration = 500 // Animation duration in milliseconds
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    /** Continues with selected bank and initiates processing. */
    private fun continueWithBank(bankItem: BanksInfo, mArray: ArrayList<String>) {
        // selectBank must run first, because both the bankType check and a later
        // openDocumentScreen read selectedBank.
        bankStatementViewModel.selectBank(bankItem)
        // OFFLINE banks skip the mode request and go straight to month or offline options; any
        // other bankType asks the view model for bank modes.
        if (bankStatementViewModel.selectedBank.bankType == "OFFLINE") {
            showOfflineOptions(mArray)
        } else {
            bankStatementViewModel.fetchBankModes()
        }
        animateProgress(2)
    }

    /**
     * Maps a mode string from a pager page or the instructions dialog to the next screen. Online
     * modes open the online statement screen with a transaction type: NETBANKING gives
     * BS_ONLINE_TXN, ACCOUNT_AGGREGATOR gives AA_ONLINE_TXN and ONE_MONEY gives SETU_ONLINE_TXN.
     * The two statement file modes show the month list, and a string that matches no branch does
     * nothing.
     */
    private fun dispatchMode(TYPE: String, mArrayList: ArrayList<String>) {
        when(TYPE) {
            "ONLINE" -> {
                // With exactly one online mode the choice is made automatically; a single
                // ACCOUNT_AGGREGATOR option, for example, opens AA_ONLINE_TXN. Zero or several
                // options instead hand the list to the adapter so the user can pick.
                if (bankStatementViewModel.bsModeOptions.size == 1) {
                    val data: BSModeOptions = bankStatementViewModel.bsModeOptions[0]
                    when (data.type) {
                        "NETBANKING" -> {
                            openDocumentScreen("BS_ONLINE_TXN")
                            AnalyticsHelper.logEvent(sharedAppContext, "BS_NETBANKING")
                        }

                        "ACCOUNT_AGGREGATOR" -> {
                            openDocumentScreen("AA_ONLINE_TXN")
                            AnalyticsHelper.logEvent(sharedAppContext, "BS_ACCOUNT_AGGREGATOR")
                        }

                        "GMAIL_EXTRACTION" -> {
                            AnalyticsHelper.logEvent(sharedAppContext, "BS_GMAIL")
                            AppLogger.log(message = "redirect to gmail extraction")
                        }

                        "ONE_MONEY" -> {
                            openDocumentScreen("SETU_ONLINE_TXN")
                            // ONE_MONEY logs the same analytics event as the account aggregator
                            // branch.
                            AnalyticsHelper.logEvent(sharedAppContext, "BS_ACCOUNT_AGGREGATOR")
                        }

                        else -> {}
                    }
                } else {
                    statementAdapter.setModeOptions(
                        bankStatementViewModel.bsModeOptions
                    )
                    // itemCount is read after setModeOptions, so any page that call adds is
                    // counted in the target index.
                    statementAdapter.moveToPage(statementAdapter.itemCount)
                }
            }

            "NETBANKING" -> {
                AppLogger.log(message = "redirect to netbanking")
                AnalyticsHelper.logEvent(sharedAppContext, "BS_NETBANKING")
                openDocumentScreen("BS_ONLINE_TXN")
            }

            "STATEMENT_IN_SINGLE_FILE" -> {
                AnalyticsHelper.logEvent(sharedAppContext, "BS_3MONTH")
                showMonthsList(mArrayList, StatementFileType.STATEMENT_IN_SINGLE_FILE)
            }

            "ACCOUNT_AGGREGATOR" -> {
                AnalyticsHelper.logEvent(sharedAppContext, "BS_ACCOUNT_AGGREGATOR")
                AppLogger.log(message = "redirect to account agg")
                openDocumentScreen("AA_ONLINE_TXN")
            }

            "GMAIL_EXTRACTION" -> {
                AnalyticsHelper.logEvent(sharedAppContext, "BS_GMAIL")
                AppLogger.log(message = "redirect to gmail extraction")
            }

            "OFFLINE" -> {
                showOfflineOptions(mArrayList)
            }

            "ONE_MONEY" -> {
                AnalyticsHelper.logEvent(sharedAppContext, "BS_ACCOUNT_AGGREGATOR")
                AppLogger.log(message = "redirect to account agg")
                openDocumentScreen("SETU_ONLINE_TXN")
            }

            "STATEMENT_IN_MULTIPLE_FILES" -> {
                AnalyticsHelper.logEvent(sharedAppContext, "BS_1MONTH")
                showMonthsList(mArrayList, StatementFileType.STATEMENT_IN_MULTIPLE_FILES)
            }
        }
    }

    /** Displays month options for offline statement uploads.
     * @param mArray List of available months.
     * @param mType Statement file type being uploaded.
     */
    private fun showMonthsList(mArray: ArrayList<String>, mType: StatementFileType) {
        val mTmp = ArrayList<MonthsModel>()
        // Every month starts UNSELECTED with an empty third field; for three labels, the adapter
        // receives three entries and a count of 3 together with the file type.
        for (i in 0 until mArray.size) {
            mTmp.add(MonthsModel(mArray[i], SelectionState.UNSELECTED, ""))
        }
        statementAdapter.setMonths(mTmp)
        statementAdapter.setFileType(mArray.size, mType)
        statementAdapter.moveToPage(statementAdapter.itemCount)
    }

    /** Shows offline upload options based on the number of months requested. */
    private fun showOfflineOptions(mArrayList: ArrayList<String>) {
        // A single requested month needs only one file, so it goes straight to the single-file
        // month list; two or more months first show the offline mode choices from the view model.
        if (mArrayList.size == 1) {
            showMonthsList(mArrayList, StatementFileType.STATEMENT_IN_SINGLE_FILE)
        } else {
            statementAdapter.setOfflineOptions(
                bankStatementViewModel.offlineModeOptions
            )
            statementAdapter.moveToPage(statementAdapter.itemCount)
        }
    }

    /** Observes ViewModel states for loaders and navigation to the dashboard. */
    private fun observeViewModel() {
        // On true, the loader title, subtitle, message and type are read from the view model at
        // the moment the value arrives; false hides the timed loader.
        bankStatementViewModel.timingLoaderState.observe(this) { isLoading ->
            if (isLoading) {
                AppLogger.log(message = "inside observeLoading true bank statement")
                showTimingLoader(
                    bankStatementViewModel.loaderTitle,
                    bankStatementViewModel.loaderSubtitle,
                    bankStatementViewModel.loaderMessage,
                    bankStatementViewModel.loaderType
                )
            } else {
                hideTimingLoader()
            }
        }
        bankStatementViewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) showLoader() else hideLoader()
        }
        bankStatementViewModel.dashboardEvent.observe(this) { done ->
            if(done) {
                moveToDashboard()
            }
        }
        // While the screen loader is visible, the window carries FLAG_NOT_TOUCHABLE and every
        // touch is blocked; only a later false clears the flag, and a null value changes nothing.
        bankStatementViewModel.screenLoaderState.observe(this) {
            it?.let {
                val mActivity = getActivity()
                if (it) {
                    binding.loadingView.loader.makeVisible()
                    mActivity?.window?.setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                } else {
                    mActivity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.loadingView.loader.makeGone()
                }
            }
        }
        // The shimmer is started only after its container is shown, and it is stopped before the
        // container is hidden.
        bankStatementViewModel.shimmerState.observe(this) {
            it?.let {
                if (it) {
                    binding.shimmer.shimmerContainer.makeVisible()
                    binding.shimmer.shimmerContainer.startShimmer()
                } else {
                    binding.shimmer.shimmerContainer.stopShimmer()
                    binding.shimmer.shimmerContainer.makeGone()
                }
            }
        }
    }

    /** Forwards error messages to the adapter. */
    private fun observeErrorMessage() {
        // Called on every upload outcome; without the flag, each call would attach another
        // observer and every toast message would reach showError once per attachment.
        if (errorObserverAdded) return
        errorObserverAdded = true
        bankStatementViewModel.toastMessage.observe(this) { body ->
            statementAdapter.showError(body)
        }
    }

    /** Observes events from ViewModel to handle flow-related actions like confirmation, progress, and acknowledgement. */
    private fun observeFlowEvents() {
        // When options finish loading they go to the adapter, and the pager is sent to the
        // itemCount read after that call.
        bankStatementViewModel.optionsLoaded.observe(this) {
            if (it) {
                statementAdapter.setLoadedOptions(
                    bankStatementViewModel.loadedOptions
                )
                statementAdapter.moveToPage(statementAdapter.itemCount)
            }
        }
        // Builds the whole pager on true and leaves the current adapter alone on false or null.
        // Steps are reset to only BANK_SELECTION, the months come from arguments or default to the
        // last three, and the adapter gets a listener that routes every page action back into this
        // fragment before it is attached to the pager.
        bankStatementViewModel.setupEvent.observe(this) {
            if (it == true) {
                animateProgress(1)
                binding.progressBar.max = 4
                bankStatementViewModel.steps.clear()
                bankStatementViewModel.steps.add(BankStatementStep.BANK_SELECTION)
                // monthsArr is captured by the listener below and reused for every mode dispatch
                // and bank continuation.
                val monthsArr: ArrayList<String> =
                    arguments?.getStringArrayList("monthsArray")
                        ?: CommonUtility().getLastMonths(3)

                statementAdapter = BankStatementPagerAdapter(
                    childFragmentManager,
                    bankStatementViewModel.steps,
                    object : BankStatementPagerAdapter.Listener {
                        override fun onModeSelected(type: String) {
                            animateProgress(3)
                            AppLogger.log(message = "type in fragment $type")
                            dispatchMode(type, monthsArr)
                        }

                        // Nothing is uploaded without a network or without selected files; an
                        // empty selection is ignored silently. The timing loader is set before the
                        // upload starts; on failure it is turned off here, and on success it is
                        // not cleared here.
                        override fun onUploadClicked(password: String) {
                            if (S3Uploader.isNetworkAvailable()) {
                                val files = statementAdapter.selectedFiles
                                if (files.isNotEmpty()) {
                                    bankStatementViewModel.setTimingLoader(
                                        getString(R.string.greet_that_quick),
                                        getString(R.string.sub_title_verifying_details),
                                        getString(R.string.it_will_take_movement),
                                        "FIBO_OFFLINE_TIMING_LOADER"
                                    )
                                    // Files are uploaded with the arguments 1 and esdoc. Code 200
                                    // with URLs submits them along with the journey and password,
                                    // 9000 posts the internet error text and any other code posts
                                    // the upload error text. postValue accepts calls from any
                                    // thread and delivers on the main thread.
                                    S3Uploader.uploadFiles(1, files, "esdoc", object : S3Uploader.UploadCallback {
                                        override fun onResult(code: Int, urls: ArrayList<String>?) {
                                            if (code == 200) {
                                                observeErrorMessage()
                                                // A 200 result with null URLs submits nothing.
                                                if (urls != null) {
                                                    arguments?.getString("journey")?.let { journey ->
                                                        bankStatementViewModel.submitStatement(journey, urls, password)
                                                    }
                                                }
                                            } else {
                                                observeErrorMessage()
                                                bankStatementViewModel.timingLoaderState.postValue(false)
                                                if (code == 9000) {
                                                    bankStatementViewModel.toastMessage.postValue(getString(R.string.err_internet_connection))
                                                } else {
                                                    bankStatementViewModel.toastMessage.postValue(getString(R.string.err_upload_s3))
                                                }
                                            }
                                        }
                                    })
                                }
                            } else {
                                observeErrorMessage()
                                bankStatementViewModel.toastMessage.postValue(getString(R.string.err_internet_connection))
                            }
                        }

                        override fun onInstructionsClicked(screenItems: ArrayList<String>) {
                            val dialog = InstructionsDialog.newInstance(screenItems, object : InstructionClickListener {
                                override fun onInstructionClick(type: String) {
                                    AnalyticsHelper.logEvent(sharedAppContext, "BS_INSTRUCTION_CLICK_$type")
                                    statementAdapter.setSelectedType(type)
                                    // Picking an instruction type rewinds the flow by dropping the
                                    // steps after selectedIndex before dispatching. With
                                    // selectedIndex 1 and four steps, indices 2 and 3 are removed
                                    // and two remain; when selectedIndex is the last index the
                                    // sublist is empty and nothing is cut. The check keeps the
                                    // sublist start within the list size.
                                    if (statementAdapter.selectedIndex < statementAdapter.pageSteps.size) {
                                        statementAdapter.pageSteps.subList(
                                            statementAdapter.selectedIndex + 1,
                                            statementAdapter.pageSteps.size
                                        ).clear()
                                        // Mode and option are cleared so the earlier choices are
                                        // not carried into the rebuilt pages.
                                        statementAdapter.setSelectedMode(null)
                                        statementAdapter.setSelectedOption(null)
                                        statementAdapter.notifyDataSetChanged()
                                    }
                                    dispatchMode(type, monthsArr)
                                }
                            })
                            dialog.isCancelable = true
                            dialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                        }

                        override fun onPickDocument(index: Int) {
                            // photoIndex is recorded before launching so the asynchronous result
                            // lands in the slot that asked for it. Only PDF documents are offered,
                            // and a launch failure is logged to analytics and swallowed.
                            photoIndex = index
                            try {
                                photoPickerLauncher.launch(arrayOf("application/pdf"))
                            } catch (e: Exception) {
                                AnalyticsHelper.logException(sharedAppContext, e)
                                e.printStackTrace()
                            }
                        }

                        override fun onBankSelected(banksInfo: BanksInfo) {
                            // When perfiosData was passed and its bankCode equals the chosen
                            // bankId, a consent dialog comes first: choice 1 continues and any
                            // other choice resets the selection. In every other case, including
                            // when no perfiosData was passed, the flow continues with the bank
                            // directly.
                            if (arguments?.getParcelable<PerfiosInfo>("perfiosData") != null) {
                                val bankCode = arguments?.getParcelable<PerfiosInfo>("perfiosData")?.bankCode
                                if (bankCode == banksInfo.bankId) {
                                    PerfiosConsentDialog.newInstance(
                                        arguments?.getParcelable("perfiosData"),
                                        object : PerfiosConsentDialog.OnChoiceListener {
                                            override fun onChoice(choice: Int) {
                                                if (choice == 1) {
                                                    continueWithBank(banksInfo, monthsArr)
                                                } else {
                                                    statementAdapter.resetSelection()
                                                }
                                            }
                                        }
                                    ).show(
                                        requireActivity().supportFragmentManager,
                                        PerfiosConsentDialog::class.java.simpleName
                                    )
                                } else {
                                    continueWithBank(banksInfo, monthsArr)
                                }
                            } else {
                                continueWithBank(banksInfo, monthsArr)
                            }
                        }
                    }
                )
                // Bank data, month count and statement config are handed to the adapter before it
                // is attached to the pager.
                statementAdapter.setBankData(
                    bankStatementViewModel.bankInstructions,
                    bankStatementViewModel.bankList
                )
                statementAdapter.setMonthCount(monthsArr.size)
                statementAdapter.setStatementConfig(
                    bankStatementViewModel.statementConfig
                )
                binding.viewPager.adapter = statementAdapter
                CommonUtility().clearFragments(childFragmentManager)
            }
        }
        bankStatementViewModel.acknowledgementEvent.observe(this) {
            it?.let {
                // Any non-null event shows the dialog, using the screen type, status code and
                // texts read from the view model at that moment.
                acknowledgementDialog = AcknowledgementDialog.newInstance(
                    bankStatementViewModel.screenType,
                    bankStatementViewModel.statusCode,
                    bankStatementViewModel.ackTitle,
                    bankStatementViewModel.ackSubtitle,
                    bankStatementViewModel.ackDescription,
                    bankStatementViewModel.ackPrimaryCta,
                    bankStatementViewModel.ackSecondaryCta,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementDialog.Action, type: Any?) {
                            onActionClicked(action)
                        }
                    }
                )
                // Not cancelable, so the dialog closes only through one of its actions or through
                // dismissDialog.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
        // On submission the back stack is popped, listeners for the status key on this fragment's
        // parent manager receive the docType argument, and the back stack is popped a second time.
        bankStatementViewModel.statementSubmitted.observe(this){
            if (it==true) {
                getActivity()?.supportFragmentManager?.popBackStack()
                setFragmentResult(
                    "status", bundleOf(
                        "docType" to arguments?.getString("docType")
                    )
                )
                getActivity()?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Routes the acknowledgement dialog's actions using the statusCode, nextAction and screenType
     * that the view model holds; actions without a branch are ignored.
     */
    private fun onActionClicked(action: AcknowledgementDialog.Action) {
        when (action) {
            AcknowledgementDialog.Action.CLOSE_CLICK -> {
                moveToDashboard()
            }

            AcknowledgementDialog.Action.CTA_LATER_CLICK -> {
                // Status codes 1014 and 1015 ask for fraud confirmation before leaving; every
                // other code goes to the dashboard.
                if (bankStatementViewModel.statusCode != 1015 && bankStatementViewModel.statusCode != 1014) {
                    moveToDashboard()
                } else {
                    showFraudConfirmation()
                }
            }

            AcknowledgementDialog.Action.CTA_CONTINUE_CLICK -> {
                // nextAction picks the destination. SUSPEND, ITR, KYC and LIMIT_SUSPEND start
                // JourneyActivity with a JOURNEY_TYPE and WELCOME_SCREEN pair and finish the
                // current activity, so Back does not return here.
                when (bankStatementViewModel.nextAction) {
                    "GO_TO_DASHBOARD", "BRE_REJECT" -> {
                        moveToDashboard()
                    }

                    "SUSPEND" -> {
                        val bundle = Bundle()
                        bundle.putString("JOURNEY_TYPE", "UW_ADDITIONAL_DOCUMENTS")
                        bundle.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        requireActivity().finish()
                    }

                    "ITR" -> {
                        val bundle = Bundle()
                        bundle.putString("JOURNEY_TYPE", "COMPLETE_ITR")
                        bundle.putString("WELCOME_SCREEN", "COMPLETE_ITR")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        requireActivity().finish()
                    }

                    "KYC" -> {
                        val bundle = Bundle()
                        bundle.putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                        bundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        requireActivity().finish()
                    }

                    "LIMIT_SUSPEND" -> {
                        val bundle = Bundle()
                        bundle.putString("JOURNEY_TYPE", "LIMIT_ENHANCE_BS")
                        bundle.putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        requireActivity().finish()
                    }

                    "FRAUD_STATEMENT", "FRAUD_LE_STATEMENT" -> {
                        // Both fraud outcomes restart this screen with its original arguments.
                        showAcknowledgementScreen()
                    }

                    else -> {
                        // For codes 1009, 1010, 1012 and 1067, continue always leads to the
                        // dashboard. Any other code also leads there unless the screen type is
                        // SCREEN_FAILURE, in which case only the dialog is dismissed and the user
                        // stays in the flow; a code such as 500 with SCREEN_FAILURE just closes
                        // the dialog.
                        if (bankStatementViewModel.statusCode != 1010 && bankStatementViewModel.statusCode != 1009
                            && bankStatementViewModel.statusCode != 1012 && bankStatementViewModel.statusCode != 1067
                        ) {
                            if (bankStatementViewModel.screenType != AcknowledgementDialog.ScreenType.SCREEN_FAILURE) {
                                moveToDashboard()
                            } else {
                                dismissDialog(acknowledgementDialog)
                            }
                        } else {
                            moveToDashboard()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Displays an exit survey dialog if survey data is available, otherwise shows a generic closing dialog.
     */
    fun showGalneZa() {
        // The survey dialog needs the journey, an activity fragment manager and a non-empty list
        // of reasons; because the reasons are fetched when the view is created, a close before
        // they arrive shows the generic exit dialog instead.
        val journey = arguments?.getString("journey")
        val surveyData = galneZaViewModel.galneZaReasons

        if (journey != null && getActivity()?.supportFragmentManager != null && surveyData != null && surveyData.isNotEmpty()) {
            GalneZaDialog.newInstance(
                journey,
                surveyData
            ).show(
                requireActivity().supportFragmentManager, GalneZaDialog::class.java.simpleName
            )
        } else {
            val exitDialog = ExitConfirmationDialog.newInstance(
                getString(R.string.epc_question),
                getString(R.string.epc_caption),
                getString(R.string.cta_no_continue),
                getString(R.string.cta_save_quit),
                object : DialogActionListener {
                    // Only onPositiveClick is overridden, and it leaves for the dashboard.
                    override fun onPositiveClick() {
                        moveToDashboard()
                    }
                }
            )
            exitDialog.show(requireActivity().supportFragmentManager, ExitConfirmationDialog::class.java.simpleName)
        }
    }


}
