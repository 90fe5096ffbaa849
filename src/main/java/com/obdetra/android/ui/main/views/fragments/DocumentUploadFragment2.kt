/*
 * Lets the user pick one to three PDF files, one per slot, for the document type given in the
 * arguments, then uploads them and reports the returned file list to the view model.
 * populateDocumentUi builds modelArrayList from the docType argument: one entry per month for
 * salary slips and a single entry for offer letters. setupUploadSlots sends slot taps to the
 * picker, whose result goes through onFilePicked, a background copy and updateUploadSlot. The
 * confirm button checks that every slot is filled and that the network is up, uploads the local
 * paths with S3Uploader and then calls callDocumentUploadData. The view model's loading, failure,
 * success and errorMessage values drive the loader, an acknowledgement dialog, the error text and
 * the return with a "status" fragment result.
 */
package com.obdetra.android.ui.main.views.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.bottomsheet.ConfirmationDialog
import app.context.AppContextHolder
import app.databinding.FragmentOfferAppointmentLetterBinding
import app.ui.hilt.HiltDocumentUploadFragment2
import app.util.AppLogger
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment as DocumentsFragment
import app.util.BackgroundTaskRunner
import app.util.DataLakeLogger
import app.util.DocumentCopier
import app.util.InputValidator
import app.util.MaskingTransformationMethod
import app.util.S3Uploader
import app.util.SelectionState
import app.util.hide
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.MonthsModel
import com.obdetra.android.viewmodels.SuspendJourneyViewModel
import androidx.activity.result.contract.ActivityResultContracts

class DocumentUploadFragment2 : HiltDocumentUploadFragment2() {

    private lateinit var binding: FragmentOfferAppointmentLetterBinding

    /**
     * One entry per slot, in slot order, so entry i belongs to uploadView i+1. It is assigned in
     * populateDocumentUi, and picks and removals then change each entry's status and localImgPath
     * in place.
     */
    private lateinit var modelArrayList: ArrayList<MonthsModel>
    /**
     * Slot whose picker is open. onFilePicked reads it when the file is picked, before the copy
     * starts, so the path goes to the slot the file was picked for.
     */
    private var selectedIndex = 0
    /**
     * Replaced on every non-null failure value. The CTA listener reads this field, so it acts on
     * the dialog created most recently.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * ownerProducer is the fragment itself, so this view model belongs to this fragment rather
     * than to the activity and is cleared with it.
     */
    private val journeyViewModel: SuspendJourneyViewModel by viewModels(
        ownerProducer = { this },
    )
    /**
     * Registered in a property initializer, which runs while the fragment is constructed, before
     * the registration deadline that registerForActivityResult enforces. OpenDocument hands back
     * null when the user cancels.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onFilePicked(uri)
        }


    companion object Factory {
        /**
         * For the salary-slip type, monthsList must be non-null because populateDocumentUi reads
         * it with !!. journey may be null here, but the upload callback reads it with !!, so an
         * upload needs it set.
         */
        fun newInstance(
            journey: String?,
            documentType: String,
            monthsList: ArrayList<String>?=null
        ): DocumentUploadFragment2 {
            return DocumentUploadFragment2().apply {
                arguments = Bundle().apply {
                    putString("journey", journey)
                    putStringArrayList("monthsArray", monthsList)
                    putString("docType", documentType)
                }
            }
        }
    }

    /**
     * The observers use the fragment as lifecycle owner and become active only from onStart. By
     * then onCreateView has assigned binding, which the loading and error observers touch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLoading()
        observeAcknowledgement()
        observeFinishStatus()
    }

    /**
     * Inflates the layout, binds UI elements, and sets up initial views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOfferAppointmentLetterBinding.inflate(inflater, container, false)
        binding.imageAvatar.setOnClickListener { showExitDialog() }
        // Builds modelArrayList and the slot texts before setupUploadSlots adds any listener that
        // reads the list.
        populateDocumentUi()
        setupUploadSlots()
        return binding.root
    }

    /**
     * Shows either a PDF icon with a remove button or an upload prompt, based on the slot's selection state.
     */
    private fun updateUploadSlot(index: Int) {
        // Example: index 1 with status SELECTED gives uploadBox2 a teal border and a PDF icon,
        // hides the upload prompt and shows ivClose2. Any index outside 0 to 2 changes nothing.
        when (index) {
            0 -> {
                if (modelArrayList[0].status == SelectionState.SELECTED) {
                    binding.viewUpload.uploadBox1.setBackgroundResource(R.drawable.border_teal)
                    binding.viewUpload.ivUpload1.setImageResource(R.drawable.ic_pdf)
                    hide(binding.viewUpload.tvUpload1)
                    show(binding.viewUpload.ivClose1)
                } else {
                    binding.viewUpload.uploadBox1.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                    binding.viewUpload.ivUpload1.setImageResource(R.drawable.ic_upload)
                    show(binding.viewUpload.tvUpload1)
                    hide(binding.viewUpload.ivClose1)
                }
            }

            1 -> {
                if (modelArrayList[1].status == SelectionState.SELECTED) {
                    binding.viewUpload.uploadBox2.setBackgroundResource(R.drawable.border_teal)
                    binding.viewUpload.ivUpload2.setImageResource(R.drawable.ic_pdf)
                    hide(binding.viewUpload.tvUpload2)
                    show(binding.viewUpload.ivClose2)
                } else {
                    binding.viewUpload.uploadBox2.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                    binding.viewUpload.ivUpload2.setImageResource(R.drawable.ic_upload)
                    show(binding.viewUpload.tvUpload2)
                    hide(binding.viewUpload.ivClose2)
                }
            }

            2 -> {
                if (modelArrayList[2].status == SelectionState.SELECTED) {
                    binding.viewUpload.uploadBox3.setBackgroundResource(R.drawable.border_teal)
                    binding.viewUpload.ivUpload3.setImageResource(R.drawable.ic_pdf)
                    hide(binding.viewUpload.tvUpload3)
                    show(binding.viewUpload.ivClose3)
                } else {
                    binding.viewUpload.uploadBox3.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                    binding.viewUpload.ivUpload3.setImageResource(R.drawable.ic_upload)
                    show(binding.viewUpload.tvUpload3)
                    hide(binding.viewUpload.ivClose3)
                }
            }
        }
    }

    /**
     * Keeps slot order and skips empty paths. For example, slots holding "a", "" and "c" give
     * ["a", "c"].
     */
    private fun collectLocalImagePaths(): ArrayList<String> {
        val paths = ArrayList<String>()
        for (model in modelArrayList) {
            if (model.localImgPath.isNotEmpty()) {
                paths.add(model.localImgPath)
            }
        }
        return paths
    }

    /**
     * Only UNSELECTED counts as missing, so any other state passes. An empty list returns true.
     */
    private fun checkAllSlotsSelected(): Boolean {
        for (model in modelArrayList) {
            if (model.status == SelectionState.UNSELECTED) return false
        }
        return true
    }

    /**
     * A null failure value is ignored. Any other value builds a dialog from the view model's
     * screenType, errorCode, title, message and ctaText. The CTA only dismisses the dialog, and
     * isCancelable = false stops back or an outside tap from closing it.
     */
    private fun observeAcknowledgement() {
        journeyViewModel.failure.observe(this) {
            if (it != null) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = journeyViewModel.screenType,
                    statusCode = journeyViewModel.errorCode,
                    title = journeyViewModel.title,
                    description = journeyViewModel.message,
                    ctaText = journeyViewModel.ctaText,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                            // The dismiss call is guarded, so a CTA that fires after the dialog
                            // has already gone does nothing.
                            if (acknowledgementDialog.isVisible) {
                                acknowledgementDialog.dismiss()
                            }
                        }
                    },
                )
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment",
                )
            }
        }
    }

    /**
     * Only a true value acts; null and false are ignored. The result key "status" carries the
     * docType argument back to whoever listens.
     */
    private fun observeFinishStatus() {
        journeyViewModel.success.observe(this) {
            if (it != null && it) {
                // The result is set before popBackStackImmediate is called, so it is delivered even when popBackStackImmediate throws
                // and the exception is ignored.
                setFragmentResult(
                    "status",
                    bundleOf(
                        "docType" to arguments?.getString("docType"),
                    ),
                )
                try {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * While loading is true, FLAG_NOT_TOUCHABLE makes the whole window ignore touches. The confirm
     * button is made invisible, so it keeps its layout space. Every path that turns loading on
     * needs a later false, or the screen stays untouchable.
     */
    private fun observeLoading() {
        journeyViewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                )
                show(binding.viewUpload.loadingView.loader)
                makeInvisible(binding.viewUpload.btnConfirm)
            } else {
                show(binding.viewUpload.btnConfirm)
                hide(binding.viewUpload.loadingView.loader)
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    /**
     * errorMessage is not observed from onCreate. This observer is attached only from the confirm
     * paths, so messages posted before the first confirm do not reach tvError.
     */
    private fun observeErrorMessage() {
        journeyViewModel.errorMessage.observe(this) {
            show(binding.viewUpload.tvError)
            binding.viewUpload.tvError.text = it
        }
    }

    /**
     * Launches the file picker for PDF selection.
     */
    private fun launchFilePicker(index: Int) {
        // Set before the launch so that onFilePicked can tell which slot the result belongs to.
        selectedIndex = index
        try {
            // The MIME filter offers only PDFs. If launch throws, for example with
            // ActivityNotFoundException when no app can open documents, the exception is logged
            // and no picker appears.
            filePickerLauncher.launch(arrayOf("application/pdf"))
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.applicationContext(), e)
            e.printStackTrace()
        }
    }

    /**
     * Handles file selection result: validates the file and copies it in the background.
     */
    private fun onFilePicked(uri: Uri?) {
        if (uri != null) {
            // An empty string means the size check passed. Any other value is the message that is
            // shown in tvError.
            val validationError = InputValidator().validateFileSize(uri)
            if (validationError == "") {
                // Copied into a local so the callback writes to this slot even if another tap
                // changes selectedIndex before the copy ends.
                val index = selectedIndex
                val copier =
                    DocumentCopier(requireContext(), uri, DocumentCopier.getTypePdf())
                BackgroundTaskRunner().runAsync(
                    copier,
                    object : BackgroundTaskRunner.ResultCallback<String> {
                        // The slot becomes SELECTED only when the copy reports its path. A confirm
                        // pressed while the copy is still running fails checkAllSlotsSelected for
                        // this slot.
                        override fun onResult(result: String) {
                            modelArrayList[index].status = SelectionState.SELECTED
                            modelArrayList[index].localImgPath = result
                            updateUploadSlot(index)
                        }
                    },
                )
            } else {
                binding.viewUpload.tvError.text = validationError
                show(binding.viewUpload.tvError)
            }
        } else {
            // On cancel the slot keeps its earlier state and path.
            AppLogger.logDebug("PhotoPicker", "No media selected")
        }
    }

    /**
     * Sets click listeners for the upload, remove and confirm actions.
     */
    private fun setupUploadSlots() {
        // Masks the password field's text. populateDocumentUi always hides this field's layout.
        binding.viewUpload.etPassword.setTransformationMethod(MaskingTransformationMethod())

        // Each slot tap opens the picker for its index and clears any earlier error. Slots 2 and 3
        // follow the same pattern.
        binding.viewUpload.uploadView1.setDebouncedClickListener {
            launchFilePicker(0)
            hide(binding.viewUpload.tvError)
        }

        binding.viewUpload.uploadView2.setDebouncedClickListener {
            launchFilePicker(1)
            hide(binding.viewUpload.tvError)
        }

        binding.viewUpload.uploadView3.setDebouncedClickListener {
            launchFilePicker(2)
            hide(binding.viewUpload.tvError)
        }

        // Removal clears both the status and the path. Afterwards collectLocalImagePaths skips the
        // slot and checkAllSlotsSelected fails until a file is picked again.
        binding.viewUpload.ivClose1.setDebouncedClickListener {
            modelArrayList[0].status = SelectionState.UNSELECTED
            modelArrayList[0].localImgPath = ""
            updateUploadSlot(0)
            hide(binding.viewUpload.tvError)
        }

        binding.viewUpload.ivClose2.setDebouncedClickListener {
            modelArrayList[1].status = SelectionState.UNSELECTED
            modelArrayList[1].localImgPath = ""
            updateUploadSlot(1)
            hide(binding.viewUpload.tvError)
        }

        binding.viewUpload.ivClose3.setDebouncedClickListener {
            modelArrayList[2].status = SelectionState.UNSELECTED
            modelArrayList[2].localImgPath = ""
            updateUploadSlot(2)
            hide(binding.viewUpload.tvError)
        }

        // Checks run in this order: all slots filled, then network, then non-empty paths. An
        // incomplete selection therefore shows error_select_files even when offline, and loading
        // is turned on only when an upload will actually start.
        binding.viewUpload.btnConfirm.setDebouncedClickListener {
            hide(binding.viewUpload.tvError)
            if (checkAllSlotsSelected()) {
                if (S3Uploader.isNetworkAvailable()) {
                    val paths = collectLocalImagePaths()
                    // If the paths are empty, nothing happens: loading is not turned on and no
                    // message is shown.
                    if (paths.isNotEmpty()) {
                        // postValue is delivered on the main thread later, so the loader appears
                        // on the next main-loop pass rather than at this line.
                        journeyViewModel.loading.postValue(true)

                        // Document code sent with the upload: 11 for salary slips, 34 otherwise
                        val fileNumber: Int
                        // Example: a docType equal to REQUIRED_SALARY_SLIP's documentType gives
                        // 11. The offer-letter and first-jobber types both give 34. The same
                        // number is passed to both the upload and callDocumentUploadData.
                        if (arguments?.getString("docType") ==
                            DocumentsFragment.DocumentType.REQUIRED_SALARY_SLIP.documentType
                        ) {
                            fileNumber = 11
                        } else {
                            fileNumber = 34
                        }
                        S3Uploader.uploadFiles(
                            fileNumber,
                            paths,
                            "esdoc",
                            object : S3Uploader.UploadCallback {
                                override fun onResult(
                                    statusCode: Int,
                                    list: ArrayList<String>?,
                                ) {
                                    // A 200 with a non-null list goes on to the view model. A 200
                                    // with a null list only clears loading and shows no error.
                                    if (statusCode == 200) {
                                        // Attached before the view model call, so any errorMessage
                                        // that callDocumentUploadData posts appears in tvError.
                                        observeErrorMessage()
                                        hide(binding.viewUpload.tvError)
                                        if (list != null) {
                                            // run is inline, so this return leaves onResult
                                            // itself. Without a docType, loading is cleared and
                                            // the view model is never called.
                                            val docType = arguments?.getString("docType") ?: run {
                                                journeyViewModel.loading.postValue(false)
                                                return
                                            }
                                            journeyViewModel.callDocumentUploadData(
                                                fileNumber,
                                                arguments?.getString("journey")!!,
                                                list,
                                                docType,
                                            )
                                        } else {
                                            journeyViewModel.loading.postValue(false)
                                        }
                                    } else {
                                        observeErrorMessage()
                                        // Failure clears loading here. On 200 the view model is
                                        // responsible for clearing it once the list is reported.
                                        journeyViewModel.loading.postValue(false)
                                        // Status 9000 shows the internet-connection message. Every
                                        // other non-200 status shows the generic upload error.
                                        if (statusCode == 9000) {
                                            journeyViewModel.errorMessage.postValue(
                                                getString(R.string.err_internet_connection),
                                            )
                                        } else {
                                            journeyViewModel.errorMessage.postValue(
                                                getString(R.string.err_upload_s3),
                                            )
                                        }
                                    }
                                }
                            },
                        )
                    }
                } else {
                    // No upload started, so loading was never turned on and nothing needs
                    // clearing.
                    observeErrorMessage()
                    journeyViewModel.errorMessage.postValue(
                        getString(R.string.err_internet_connection),
                    )
                }
            } else {
                // Shown when any slot is still UNSELECTED, before the network is checked.
                binding.viewUpload.tvError.setText(R.string.error_select_files)
                show(binding.viewUpload.tvError)
            }
        }
    }

    /**
     * Configures the UI for the document type passed in the arguments (payslip or offer letter).
     */
    private fun populateDocumentUi() {
        // The password layout is hidden for every document type.
        hide(binding.viewUpload.inputLayoutPassword)

        val docType = arguments?.getString("docType")

        // Salary slips get one slot per month string from the arguments, labelled with that month.
        if (docType == DocumentsFragment.DocumentType.REQUIRED_SALARY_SLIP.documentType) {
            binding.viewUpload.tvGreeting.setText(R.string.greet_quick)
            binding.viewUpload.tvQuestion.setText(R.string.que_salary_slip)
            binding.viewUpload.tvCaption.setText(R.string.caption_salary_slip)
            binding.viewUpload.tvSubQuestion.setText(R.string.que_salary_slip_1)
            binding.viewUpload.btnConfirm.text = getString(R.string.cta_upload_latest_payslip)

            // Throws if monthsArray was not passed, so newInstance must be given a list for this
            // type.
            val monthList: ArrayList<String> =
                arguments?.getStringArrayList("monthsArray")!!

            modelArrayList = ArrayList()
            for (month in monthList) {
                val model = MonthsModel(
                    option = month,
                    status = SelectionState.UNSELECTED,
                    localImgPath = "",
                )
                modelArrayList.add(model)
            }

            // Two months show slots 1 and 2, three months show all three, and any other size shows
            // only slot 1 with the first month's label.
            when (modelArrayList.size) {
                2 -> {
                    show(binding.viewUpload.uploadView1)
                    show(binding.viewUpload.uploadView2)
                    makeInvisible(binding.viewUpload.uploadView3)

                    binding.viewUpload.tvMonth1.text = modelArrayList[0].option
                    binding.viewUpload.tvMonth2.text = modelArrayList[1].option
                }

                3 -> {
                    show(binding.viewUpload.uploadView1)
                    show(binding.viewUpload.uploadView2)
                    show(binding.viewUpload.uploadView3)

                    binding.viewUpload.tvMonth1.text = modelArrayList[0].option
                    binding.viewUpload.tvMonth2.text = modelArrayList[1].option
                    binding.viewUpload.tvMonth3.text = modelArrayList[2].option
                }

                else -> {
                    show(binding.viewUpload.uploadView1)
                    makeInvisible(binding.viewUpload.uploadView2)
                    makeInvisible(binding.viewUpload.uploadView3)

                    binding.viewUpload.tvMonth1.text = modelArrayList[0].option
                }
            }
        } else if (docType == DocumentsFragment.DocumentType.REQUIRED_OFFER_APPOINTMENT_FILE.documentType) {
            binding.viewUpload.tvGreeting.setText(R.string.greet_quick)
            binding.viewUpload.tvQuestion.setText(R.string.que_offer_letter)
            binding.viewUpload.tvCaption.setText(R.string.caption_offer_letter)
            binding.viewUpload.tvSubQuestion.setText(R.string.que_offer_letter_1)
            binding.viewUpload.btnConfirm.text = getString(R.string.cta_upload_offer_letter)

            show(binding.viewUpload.uploadView1)
            makeInvisible(binding.viewUpload.uploadView2)
            makeInvisible(binding.viewUpload.uploadView3)

            modelArrayList = ArrayList()
            val model = MonthsModel(
                option = "",
                status = SelectionState.UNSELECTED,
                localImgPath = "",
            )
            modelArrayList.add(model)

            binding.viewUpload.tvMonth1.text = modelArrayList[0].option
        } else if (docType == DocumentsFragment.DocumentType.FIRST_JOBBER_OFFER_LETTER.documentType) {
            binding.viewUpload.tvGreeting.setText(R.string.greet_quick)
            binding.viewUpload.tvQuestion.setText(R.string.que_offer_letter)
            binding.viewUpload.tvCaption.setText(R.string.caption_offer_letter)
            binding.viewUpload.tvSubQuestion.setText(R.string.que_offer_letter_1)
            binding.viewUpload.btnConfirm.text = getString(R.string.cta_upload_offer_letter)

            show(binding.viewUpload.uploadView1)
            makeInvisible(binding.viewUpload.uploadView2)
            makeInvisible(binding.viewUpload.uploadView3)

            modelArrayList = ArrayList()
            val model = MonthsModel(
                option = "",
                status = SelectionState.UNSELECTED,
                localImgPath = "",
            )
            modelArrayList.add(model)

            binding.viewUpload.tvMonth1.text = modelArrayList[0].option
        }
    }

    /**
     * Only onConfirm is overridden here, and it runs the activity's back handling. The dialog is
     * shown on the activity's fragment manager, so it is not owned by this fragment.
     */
    fun showExitDialog() {
        val title = requireContext().getString(R.string.epc_question)
        val message = requireContext().getString(R.string.epc_caption)
        ConfirmationDialog.newInstance(
            title = title,
            subTitle = message,
            leftCta = getString(R.string.cta_no_continue),
            rightCta = getString(R.string.cta_save_quit),
            ConfirmationDialogInterface_ = object : ConfirmListener {
                override fun onConfirm() {
                    activity?.onBackPressed()
                }
            },
        ).show(
            requireActivity().supportFragmentManager,
            ConfirmationDialog::class.java.simpleName,
        )
    }
}
