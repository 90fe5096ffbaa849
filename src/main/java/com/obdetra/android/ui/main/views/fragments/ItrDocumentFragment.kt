/*
 * Drives a paged ITR document step: a ViewPager2 whose adapter is built over the view model's
 * uploadJobs list, which starts with a single mode-selection page. Choosing offline adds a manual
 * page where the user picks a PDF, which is size-checked and copied in the background. Submitting
 * it with a password uploads the copy through S3Uploader and passes the returned URLs to the view
 * model. Choosing online hands off to a PerfiosWebFragment instead. View model LiveData then drive
 * the loader, error text on the adapter, and an acknowledgement dialog whose buttons restart
 * JourneyActivity, close the screen or dismiss; these observers are registered in onCreate but
 * call into binding and adapter, which are assigned in onCreateView.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment
import app.adapters2.ItrStatementAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.hilt.HiltItrDocumentFragment
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.viewmodels.ItrViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.context.AppContextHolder
import app.databinding.FragmentBankStatementJourneyBinding
import app.bottomsheet.ConfirmationDialog
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.util.AppLogger
import app.util.BackgroundTaskRunner
import app.util.DataLakeLogger
import app.util.DocumentCopier
import app.util.InputValidator
import app.util.ItrFlowStep
import app.util.S3Uploader
import app.util.dpToPx
import app.util.hide
import app.util.replaceFragment
import app.util.show

class ItrDocumentFragment : HiltItrDocumentFragment() {

    companion object {
        /**
         * The journey argument is read back for uploads, skip submissions and openJourney. The
         * optional documentType is only forwarded to PerfiosWebFragment, and a null value is
         * stored as a null entry.
         */
        fun newInstance(journey: String, documentType: String? = null): ItrDocumentFragment {
            return ItrDocumentFragment().apply {
                arguments = Bundle().apply {
                    putString("journey", journey)
                    putString("documentType", documentType)
                }
            }
        }
    }


    /**
     * Assigned in onCreateView; setupPager and every observer that touches views depend on it.
     */
    private lateinit var binding: FragmentBankStatementJourneyBinding
    /**
     * Created in setupPager over the view model's uploadJobs list.
     */
    private lateinit var adapter: ItrStatementAdapter
    /**
     * Reassigned each time dialogLiveData emits a non-null value, so it always refers to the most
     * recently shown dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    /**
     * Scoped to this fragment, so the step list and LiveData state last only as long as this
     * fragment instance.
     */
    private val viewModel: ItrViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens before the fragment starts,
     * which the activity result API requires. A null uri (picker cancelled) does nothing.
     */
    val documentPicker = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            // Only an exactly empty result counts as passing; any other string is shown on the
            // adapter as the error text.
            val fileSizeError = InputValidator().validateFileSize(it)
            if (fileSizeError == "") {
                // The copy runs through BackgroundTaskRunner as a PDF, and the resulting local
                // path is handed to the adapter.
                BackgroundTaskRunner().runAsync(
                    DocumentCopier(
                        requireContext(),
                        it,
                        DocumentCopier.FILE_EXT_TYPE_PDF
                    ),
                    object : BackgroundTaskRunner.ResultCallback<String> {
                        override fun onResult(path: String) {
                            adapter.onFileCopied(path)
                        }
                    })
            } else {
                adapter.showError(fileSizeError)
            }
        }
    }

    private fun setupPager() {
        // Clearing before adding resets the steps, so the pager starts with exactly one
        // mode-selection page; this same list is passed to the adapter below.
        viewModel.uploadJobs.clear()
        viewModel.uploadJobs.add(ItrFlowStep.MODE_SELECTION)

        val callback = object : ItrStatementAdapter.StatementCallback {
            override fun onModeSelected(type: String) {
                if ("OFFLINE_ITR" == type) {
                    // scrollToPosition reads itemCount after the manual item is added, so it
                    // targets the end of the enlarged list.
                    adapter.addManualItem()
                    adapter.scrollToPosition(adapter.itemCount)
                    DataLakeLogger.logEventDefaults(
                        AppContextHolder.getContext(),
                        "ITR_OFFLINE"
                    )
                } else if ("ONLINE_ITR" == type) {
                    DataLakeLogger.logEventDefaults(
                        AppContextHolder.getContext(),
                        "ITR_ONLINE"
                    )
                    // The online path leaves this pager and opens the web journey with type
                    // ITR_ONLINE_TXN.
                    openJourney("ITR_ONLINE_TXN")
                }
            }

            override fun onPdfSelected(pdfPassword: String) {
                if (S3Uploader.isNetworkAvailable()) {
                    // The loader texts are set before loading is posted as true, so the observer
                    // in observeLoading shows the loader for this upload.
                    viewModel.startJourney(
                        getString(R.string.greet_that_quick),
                        getString(R.string.sub_title_verifying_details),
                        getString(R.string.it_will_take_movement),
                        "FIBO_OFFLINE_TIMING_LOADER"
                    )
                    viewModel.loadingLiveData.postValue(true)
                    val uploadList = arrayListOf<String>()
                    // Only one file is uploaded: the path the adapter currently holds in
                    // image_path.
                    uploadList.add(adapter.image_path)

                    S3Uploader.uploadFiles(
                        131,
                        uploadList,
                        "esdoc",
                        object : S3Uploader.UploadCallback {
                            override fun onResult(
                                resultCode: Int,
                                urlList: ArrayList<String>?
                            ) {
                                // On 200 the URL list and the journey argument go to
                                // uploadDocuments together with the password. If either is null,
                                // nothing is forwarded.
                                if (resultCode == 200) {
                                    urlList?.let {
                                        arguments?.getString("journey")
                                            ?.let { it1 ->
                                                viewModel.uploadDocuments(
                                                    it1, it, pdfPassword
                                                )
                                            }
                                    }
                                } else {
                                    // Any other code stops the loader. 9000 shows the internet
                                    // error and every other code shows the generic upload error,
                                    // both reaching the adapter via errorMessage.
                                    viewModel.loadingLiveData.postValue(false)
                                    if (resultCode == 9000) {
                                        viewModel.errorMessage.postValue(
                                            getString(R.string.err_internet_connection)
                                        )
                                    } else {
                                        viewModel.errorMessage.postValue(
                                            getString(R.string.err_upload_s3)
                                        )
                                    }
                                }
                            }
                        })
                } else {
                    // Re-attaches the error observer before posting, so the internet error reaches
                    // adapter.showError on this offline path.
                    observeAdapterTitle()
                    viewModel.errorMessage.postValue(getString(R.string.err_internet_connection))
                }
            }

            override fun onManualRequested() {
                try {
                    // Restricts the picker to PDFs. A launch failure is logged and swallowed, so
                    // the user simply sees no picker.
                    documentPicker.launch(arrayOf("application/pdf"))
                } catch (e: Exception) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    e.printStackTrace()
                }
            }

            override fun onSubmit(skip: Boolean, reason: String) {
                // Nothing reaches the view model when the journey argument is missing, but the
                // debug log below still runs.
                arguments?.getString("journey")?.let {
                    viewModel.skipItr(
                        it,
                        skip,
                        reason
                    )
                }
                AppLogger.logDebug(message = "call skip itr option with data $skip and reason $reason")
            }
        }

        // The adapter gets the child fragment manager, the shared step list and the callback
        // above, which receives every page event.
        adapter = ItrStatementAdapter(
            childFragmentManager,
            viewModel.uploadJobs,
            callback
        )
        binding.journeyPager.adapter = adapter
    }

    private fun openJourney(journeyType: String) {
        val journey = arguments?.getString("journey")
        // Both guards return silently, so a missing journey argument or a detached fragment makes
        // the online choice do nothing.
        journey ?: return

        val activity = activity
        activity ?: return

        // Places the web flow in frame_lay_foreground, passing along the documentType argument
        // from newInstance.
        activity.replaceFragment(
            R.id.frame_lay_foreground,
            PerfiosWebFragment.newInstance(
                journey, journeyType, arguments?.getString("documentType"), null
            ),
            true, true
        )
    }

    private fun observeAdapterTitle() {
        // Removing this owner's observers first keeps exactly one error observer, so repeated
        // calls never show an error twice.
        viewModel.errorMessage.removeObservers(this)
        viewModel.errorMessage.observe(this) {
            adapter.showError(it)
        }
    }

    private fun observeLoading() {

        // True shows the loader using the view model's journey fields; false or null hides it.
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading == true) {
                showLoader(
                    viewModel.journeyId,
                    viewModel.journeyType,
                    viewModel.journeyPath,
                    viewModel.journeyReason
                )
            } else {
                hideLoader()
            }
        }
        // Null values are ignored. Because the touch-blocking flag is set on the activity's
        // window, it affects the whole activity until the false branch clears it.
        viewModel.skipLoading.observe(this) {
            if (it != null) {
                if (it) {
                    show(binding.loadingView.loader)
                    // Block touches on the screen while the loader is visible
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

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // These observers use the fragment itself as lifecycle owner, so they stay registered for
        // the fragment's whole life rather than its view's.
        observeLoading()
        observeDialogs()
        observeAdapterTitle()
    }

    private fun observeDialogs() {
        // True means the ITR step is finished: the "status" result tells the listener the
        // REQUIRED_ITR document is done, then the back stack is popped at once.
        viewModel.txnLoading.observe(this) {
            if (it != null && it) {
                setFragmentResult(
                    "status",
                    bundleOf("docType" to DocumentUploadFragment.DocumentType.REQUIRED_ITR.documentType)
                )
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
        }
        viewModel.dialogLiveData.observe(this) {
            if (it != null) {
                // A new dialog is built from the view model's current status fields on every
                // non-null emission.
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenType, viewModel.statusCode, viewModel.statusMsg, viewModel.statusDes, viewModel.ctaText, viewModel.requestTag,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(event: AcknowledgementFragment.CtaEvent, requestTag: Any?) {
                            if (event == AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK) {
                                // statusCode 2013 is checked before acknowledgementAction. For
                                // example, a dialog with code 2013 and action "KYC" still opens
                                // the FAILED_BANK_STATEMENT journey.
                                if (viewModel.statusCode == 2013) {
                                    val bundle = Bundle().apply {
                                        putString("JOURNEY_TYPE", "FAILED_BANK_STATEMENT")
                                        putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                                    }
                                    // Each JourneyActivity branch starts the new journey and then
                                    // finishes the current activity, so back does not return here.
                                    startActivity(Intent(requireActivity(), JourneyActivity::class.java).apply {
                                        putExtras(bundle)
                                    })
                                    requireActivity().finish()
                                } else if (viewModel.acknowledgementAction == "BRE_REJECT") {
                                    closeScreen()
                                } else if (viewModel.acknowledgementAction == "KYC") {
                                    val bundle = Bundle().apply {
                                        putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                                        putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                                    }
                                    Intent(requireActivity(), JourneyActivity::class.java).let {
                                        it.putExtras(bundle)
                                        startActivity(it)
                                    }
                                    requireActivity().finish()
                                } else if (viewModel.acknowledgementAction == "ITR") {
                                    val bundle = Bundle().apply {
                                        putString("JOURNEY_TYPE", "COMPLETE_ITR")
                                        putString("WELCOME_SCREEN", "COMPLETE_ITR")
                                    }
                                    Intent(requireActivity(), JourneyActivity::class.java).let {
                                        it.putExtras(bundle)
                                        startActivity(it)
                                    }
                                    requireActivity().finish()
                                } else if (viewModel.acknowledgementAction == "GO_TO_DASHBOARD") {
                                    closeScreen()
                                } else if (viewModel.acknowledgementAction == "SUSPEND") {
                                    val bundle = Bundle().apply {
                                        putString(
                                            "JOURNEY_TYPE",
                                            "UW_ADDITIONAL_DOCUMENTS"
                                        )
                                        putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                                    }
                                    Intent(requireActivity(), JourneyActivity::class.java).let {
                                        it.putExtras(bundle)
                                        startActivity(it)
                                    }
                                    requireActivity().finish()
                                } else if (viewModel.screenType != AcknowledgementFragment.ScreenType.SCREEN_FAILURE) {
                                    closeScreen()
                                } else {
                                    dismissDialog(acknowledgementDialog)
                                }
                            } else if (event == AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK) {
                                // Later and close both leave the screen; any other event is
                                // ignored.
                                closeScreen()
                            } else if (event == AcknowledgementFragment.CtaEvent.CLOSE_CLICK) {
                                closeScreen()
                            }
                        }
                    }
                )
                // Not cancellable, so the dialog can only be left through one of the handled
                // actions.
                acknowledgementDialog.setCancelable(false)
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding = FragmentBankStatementJourneyBinding.inflate(inflater, group, false)
        // ViewPager2 keeps its RecyclerView as child 0. Padding it, with clipToPadding off,
        // offsets the pages while letting content draw into the padded area.
        val topPadding = resources.getDimension(R.dimen.margin_32).toInt()
        // Keeps one page on each side of the current page built.
        binding.journeyPager.offscreenPageLimit = 1
        val view = binding.journeyPager.getChildAt(0) as RecyclerView
        view.setPadding(0, topPadding, 0, 0)
        view.clipToPadding = false
        // Must run after inflation, because setupPager sets the adapter on binding.journeyPager.
        setupPager()
        binding.journeyPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The adapter learns the new position first. The full refresh is posted so it runs
                // after the current page-change callback instead of inside it.
                adapter.onPageChanged(position)
                binding.journeyPager.post { adapter.notifyDataSetChanged() }
            }
        })
        binding.avatarImage.setOnClickListener {
            // Tapping the avatar offers to save and quit.
            showEpcDialog()
        }
        return binding.root
    }

    fun showEpcDialog() {
        // Shown on the activity's fragment manager. Only the primary action is handled, and it
        // closes the screen; the other button just dismisses.
        ConfirmationDialog.newInstance(
            requireContext().getString(R.string.epc_question),
            requireContext().getString(R.string.epc_caption),
            requireContext().getString(R.string.cta_no_continue),
            requireContext().getString(R.string.cta_save_quit),
            object : ConfirmListener {
                override fun onPrimaryAction() {
                    closeScreen()
                }
            }
        ).show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
    }

}
