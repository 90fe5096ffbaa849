/*
 * Shows a bottom sheet listing downloadable documents and starts a download for the item the user
 * taps. The document list and a load id arrive as fragment arguments from newInstance and are read
 * back in setupDocumentList, which also wires the adapter click to the view model's download call.
 * observeViewModel, registered once in onCreate, reacts to the view model: a progress dialog
 * follows the loading flag, a returned link is handed to CommonUtility for saving, and an error
 * state opens a non-cancelable acknowledgement dialog. The view model fields docTitle and docLink
 * carry the load id and clicked item's title between the click and the file naming.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.viewModels

import app.ack.AcknowledgementFragment
import app.ack.ProgressDialogFragment
import app.adapters.DocumentAdapter
import app.context.AppContextHolder
import app.databinding.DownloadDocumentsBinding
import app.listeners.CreditCardActionHandler
import listeners.AcknowledgementActionListener

import com.obdetra.android.R
import com.obdetra.android.models.responses.DocumentDownload
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.DocumentDownloadViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Document download sheet that displays available documents and handles downloads.
 */
class DocumentDownloadSheet : HiltDocumentDownloadSheet() {

    /**
     * Assigned in onCreateView; reading it earlier, as setupDocumentList does, throws, so that
     * call must stay after inflation.
     */
    lateinit var binding: DownloadDocumentsBinding

    private var adapter: DocumentAdapter? = null

    // Lazily created through the viewModels() delegate
    private val viewModel: DocumentDownloadViewModel by viewModels()

    /**
     * Reassigned on each error emission; the listener reads this field, so it always dismisses the
     * most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    companion object {
        /**
         * Creates a new instance of DocumentDownloadSheet.
         */
        fun newInstance(
            listOfDocuments: ArrayList<DocumentDownload>?,
            loadId: String?
        ): DocumentDownloadSheet {
            // The argument keys here must match the strings read in setupDocumentList and
            // observeViewModel, or those reads return null.
            return DocumentDownloadSheet().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("listOfDocuments", listOfDocuments)
                    putString("loadId", loadId)
                }
            }
        }

        /**
         * Expands the bottom sheet to full height.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
                ?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        // Clearing the container background lets the inflated layout's own
                        // background and shape show through.
                        sheet.setBackgroundColor(Color.TRANSPARENT)
                        // Dragging is disabled, so the sheet cannot be swiped down while it is
                        // expanded.
                        isDraggable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }
    }

    /**
     * Sets up the document list RecyclerView.
     */
    private fun setupDocumentList() {
        // From API 33 the typed getter is used; older releases fall back to the deprecated untyped
        // one, hence the suppression.
        @Suppress("DEPRECATION")
        val listOfDocuments: ArrayList<DocumentDownload>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("listOfDocuments", DocumentDownload::class.java)
        } else {
            arguments?.getParcelableArrayList("listOfDocuments")
        }
        // The load id is kept on the view model so the click handler and the file-name logic read
        // the same value.
        viewModel.docTitle = arguments?.getString("loadId")

        adapter = DocumentAdapter(object : CreditCardActionHandler {
            override fun onItemClick(itemView: Any, actionView: Any?) {
                itemView as DocumentDownload
                // Set before the API call so that, when pdfLink later arrives, the file name uses
                // the title of the item that was tapped.
                viewModel.docLink = itemView.title
                viewModel.callDocumentDownloadAPI(
                    loanID = viewModel.docTitle,
                    docType = itemView.fileType
                )
            }
        })

        // A null argument list leaves the adapter empty rather than failing.
        listOfDocuments?.let { adapter?.submitList(it) }
        binding.documentsList.adapter = adapter
    }

    /**
     * Observes ViewModel LiveData and handles state changes.
     */
    private fun observeViewModel() {
        // Observed with the fragment as owner, so the observers live for the fragment's lifetime,
        // not the view's; true shows the progress dialog, false dismisses it after a delay, null
        // is ignored.
        viewModel.loading.observe(this) { loading ->
            when (loading) {
                true -> {
                    showAcknowledgement()
                    return@observe
                }

                false -> {
                    dismissAcknowledgement()
                    return@observe
                }

                else -> {}
            }
        }
        // Queues a null so any link held from earlier is cleared; the observer below skips null
        // values through the safe call.
        viewModel.pdfLink.postValue(null)
        viewModel.pdfLink.observe(this) { pdfData ->
            pdfData?.apply {
                // Example: docLink "Statement" with docTitle "L123" gives "Statement_L123.pdf";
                // with docTitle null or empty it gives "Statement.pdf".
                val fileName = if (viewModel.docTitle.isNullOrEmpty()) {
                    "${viewModel.docLink}.pdf"
                } else {
                    "${viewModel.docLink}_${viewModel.docTitle}.pdf"
                }
                // The application context is passed instead of the fragment's, so the call does
                // not depend on this sheet still being attached.
                CommonUtility().downloadFile(
                    context = AppContextHolder.appContext(),
                    url = this,
                    title = fileName
                )
            }
        }
        viewModel.errorState.observe(this) { state ->
            when (state) {
                // Either Boolean value opens the dialog; only a null state is ignored.
                true, false -> {
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        viewModel.screenType,
                        viewModel.statusCode,
                        viewModel.statusMessage,
                        viewModel.statusDetail,
                        viewModel.ctaText,
                        secondaryCtaText = null,
                        listener = object : AcknowledgementActionListener {
                            override fun onAction(event: AcknowledgementFragment.CtaEvent, extra: Any?) {
                                when (event) {
                                    // Every listed CTA only dismisses the dialog, and only when it
                                    // is currently visible.
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK ->
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }

                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK ->
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }

                                    AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK ->
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }

                                    AcknowledgementFragment.CtaEvent.INSTRUCTION_CTA_CLICK ->
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }

                                    else -> {}
                                }
                            }

                        }
                    )
                    // Non-cancelable, so back presses and outside taps do not close it; only the
                    // CTA callbacks above do.
                    acknowledgementDialog.isCancelable = false
                    // If the sheet is detached from its activity, the dialog is built but never
                    // shown.
                    activity?.supportFragmentManager?.let {
                        acknowledgementDialog.show(
                            it,
                            "acknowledgement__Dialog_Fragment"
                        )
                    }
                    return@observe
                }

                else -> {}
            }
        }
    }

    fun dismissAcknowledgement() {
        // The progress dialog is dismissed after a delay rather than at once.
        ProgressDialogFragment.dismissDelayed()
    }

    fun showAcknowledgement() {
        // Shown through the child fragment manager, so it is tied to this sheet.
        ProgressDialogFragment.showProgress(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is expanded on show because its view only exists once the dialog is displayed.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }

        // Keeps the soft keyboard hidden whenever the dialog window gains focus.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated from the fragment's layoutInflater; the passed inflater and
        // container are not used.
        binding = DownloadDocumentsBinding.inflate(layoutInflater).apply {
            executePendingBindings()
        }

        setupDocumentList()
        return binding.root
    }
}
