/*
 * Shows one KYC document, either as an image or as a PDF icon, and records its capture result in
 * the shared view model once per fragment instance. Then it lets the user leave or submit.
 * bindArguments runs from onViewCreated: it reads the arguments Bundle, sizes and fills the
 * preview, appends the result and chooses the button texts and title from the retry flag and the
 * error text. On submit, listed document types go through uploadPhotos, which shows the loader,
 * uploads through S3Uploader, reports the paths to the PreviewListener and closes the screen.
 * Other types go back to the listener unuploaded. If the manager's state is already saved when the
 * upload ends, pendingPop carries the close over to onResume.
 */
package app.ui.loader

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.context.AppContextHolder
import app.databinding.DialogKycDocPreviewBinding
import androidx.appcompat.content.res.AppCompatResources
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.KycResponseParser
import app.util.S3Uploader
import app.util.hide
import app.util.setDebouncedClickListener as setSafeClickListener
import app.util.show
import toast.ToastUtils.showToast as showToastMessage
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.viewmodels.KycJourneyViewModel
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File
import com.obdetra.android.fragment.BaseFragment

/**
 * Fragment that previews a captured or picked KYC document, reports the capture result
 * to the view model and uploads the file when the user submits it.
 */
class DocumentPreviewFragment : BaseFragment() {

    /**
     * Callbacks for the host; the fragment holds at most one, set only by newInstance, and every
     * call goes through a safe call, so a missing listener is silently skipped.
     */
    interface PreviewListener {
        /**
         * Called after the file has been uploaded, with the uploaded paths and the document type.
         */
        fun onImagesPicked(newPaths: ArrayList<String>, docType: String)

        /**
         * Called with the image path on submit when the document type is not uploaded from this screen.
         */
        fun onImageRejected(path: String)

        /**
         * Called when the user retakes the photo or leaves the preview without uploading.
         */
        fun onCancelled()
    }

    /**
     * Set in onCreateView and used only afterwards, by bindArguments and the click handlers.
     */
    private lateinit var binding: DialogKycDocPreviewBinding
    /**
     * Scoped to the host activity, so the appended results, loader texts and cityLoading flag are
     * shared with the activity's other fragments.
     */
    private val viewModel: KycJourneyViewModel by activityViewModels()

    private var previewListener: PreviewListener? = null

    // Args
    private lateinit var documentType: String
    /**
     * Null when no path argument was given; then nothing is loaded into the preview and submit
     * only cancels.
     */
    private var imagePath: String? = null
    /**
     * Empty when the caller passed null; empty text together with retry selects the success title.
     */
    private lateinit var errorMsgToShow: String
    /**
     * Passed unchanged to whichever append call bindArguments chooses.
     */
    private lateinit var errorMsgForMongo: String
    /**
     * An empty JSONObject when the argument is null or empty; non-empty text that is not valid
     * JSON makes the JSONObject constructor throw.
     */
    private lateinit var jsonData: JSONObject
    /**
     * When true the submit button uploads and the retake button shows; when false submit only
     * cancels.
     */
    private var retry: Boolean = false
    /**
     * Guards the append in bindArguments so it runs once per instance, even when the view is
     * created again.
     */
    private var resultAppended = false
    /**
     * Set by the upload callback when the manager's state is saved, so the close waits for
     * onResume.
     */
    private var pendingPop = false

    private fun initState() {
    }

    private fun cleanupState() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cleanupState()
        initState()
        // A restored instance starts with this true, so its capture result is not appended a
        // second time.
        resultAppended = savedInstanceState != null
        // A preview the system recreates has lost its listener, so an upload would save no step:
        // it closes.
        if (savedInstanceState != null && previewListener == null) parentFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        if (pendingPop) {
            // Cleared before popping, so one deferred close is carried out only once.
            pendingPop = false
            // Not popBackStackImmediate: onResume runs while the manager is moving its fragments,
            // when an immediate pop throws.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DialogKycDocPreviewBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because it writes to the binding created in
        // onCreateView.
        bindArguments()
        setupClickListeners()
    }

    private fun bindArguments() {
        // toString turns a missing type into the text "null", which matches none of the listed
        // types and falls to the else branches.
        documentType = arguments?.getString(ARG_DOCUMENT_TYPE).toString()
        imagePath = arguments?.getString(ARG_IMAGE_PATH)
        errorMsgToShow = arguments?.getString(ARG_ERROR_TO_SHOW) ?: ""
        errorMsgForMongo = arguments?.getString(ARG_ERROR_FOR_MONGO) ?: ""
        val jsonStr = arguments?.getString(ARG_JSON_DATA)
        jsonData = if (!jsonStr.isNullOrEmpty()) JSONObject(jsonStr) else JSONObject()
        retry = arguments?.getBoolean(ARG_RETRY, false) ?: false

        // Copied to a local so the null check smart-casts; with no path the frame keeps the ratio
        // from its layout.
        val path = imagePath
        if (path != null) {
            val imageUri = Uri.fromFile(File(path))
            // Clicked documents and selfies get a 1:1.3 width-to-height frame, and picked
            // documents depend on the file extension. Any other type, such as PAN, gets a wide
            // 1.7:1 frame.
            when (documentType) {
                "SELFIE",
                "CLICK_PROPERTY_TAX_DOC",
                "CLICK_ELECTRICITY_BILL_DOC",
                "CLICK_RENT_AGREEMENT_DOC",
                "CLICK_BROADBAND_BILL_DOC",
                "CLICK_POSTPAID_MOBILE_DOC",
                "CLICK_BANK_STATEMENT_ADDRESS_DOC",
                "CLICK_WATER_BILL_DOC",
                "VOTERID_FRONT",
                "CLICK_SALE_DEED_DOC",
                "CLICK_GAS_BILL_DOC",
                "VOTERID_BACK" -> {
                    binding.rootLayout.layoutParams.let {
                        (it as ConstraintLayout.LayoutParams).dimensionRatio = "1:1.3"
                    }
                    Glide.with(binding.root.context).load(imageUri).into(binding.documentImage)
                }
                "PICK_WATER_BILL_DOC_PDF",
                "PICK_RENT_AGREEMENT_DOC_PDF",
                "PICK_BANK_STATEMENT_ADDRESS_DOC",
                "PICK_GAS_BILL_DOC_PDF",
                "PICK_PROPERTY_TAX_DOC",
                "PICK_ELECTRICITY_BILL_DOC_PDF",
                "PICK_BANK_STATEMENT_ADDRESS_DOC_PDF",
                "PICK_RENT_AGREEMENT_DOC",
                "PICK_BROADBAND_BILL_DOC",
                "PICK_BROADBAND_BILL_DOC_PDF",
                "PICK_POSTPAID_MOBILE_DOC_PDF",
                "PICK_POSTPAID_MOBILE_DOC",
                "PICK_PROPERTY_TAX_DOC_PDF",
                "PICK_ELECTRICITY_BILL_DOC",
                "PICK_GAS_BILL_DOC",
                "PICK_SALE_DEED_DOC",
                "PICK_SALE_DEED_DOC_PDF",
                "PICK_WATER_BILL_DOC" -> {
                    val pathStr = path
                    // Example: "/files/bill.pdf" gives ".pdf", which passes the case-blind check,
                    // so the PDF icon is shown instead of the file; "/files/bill.jpg" gives ".jpg"
                    // and is loaded through Glide.
                    val ext = pathStr.substring(pathStr.lastIndexOf("."))
                    if (ext.endsWith(".PDF", ignoreCase = true)) {
                        binding.rootLayout.layoutParams.let {
                            (it as ConstraintLayout.LayoutParams).dimensionRatio = "1.7:1"
                        }
                        binding.documentImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_pdf_selected))
                    } else {
                        binding.rootLayout.layoutParams.let {
                            (it as ConstraintLayout.LayoutParams).dimensionRatio = "1:1.3"
                        }
                        Glide.with(binding.root.context).load(imageUri).into(binding.documentImage)
                    }
                }
                else -> {
                    binding.rootLayout.layoutParams.let {
                        (it as ConstraintLayout.LayoutParams).dimensionRatio = "1.7:1"
                    }
                    Glide.with(binding.root.context).load(imageUri).into(binding.documentImage)
                }
            }
        }

        // Append HV or POA results
        if (!resultAppended) {
            resultAppended = true
            // SELFIE and PAN have their own append calls; every other type, an unknown one
            // included, is recorded as a POA result together with its type.
            when (documentType) {
                "SELFIE" -> viewModel.appendFaceCaptureResult(jsonData, errorMsgForMongo)
                "PAN" -> viewModel.appendPanResult(jsonData, errorMsgForMongo)
                else -> viewModel.appendPoaResult(jsonData, errorMsgForMongo, documentType)
            }
        }

        // Buttons per retry/type
        if (documentType == "SELFIE") {
            if (retry) {
                binding.btnRetakePhoto.show()
                binding.btnSubmitPhoto.setText(getString(R.string.cta_submit_selfie))
            } else {
                binding.btnRetakePhoto.hide()
                binding.btnSubmitPhoto.setText(getString(R.string.cta_retake_selfie))
            }
        } else {
            if (retry) {
                binding.btnRetakePhoto.show()
                binding.btnRetakePhoto.setText(getString(R.string.cta_retake_photo))
                binding.btnSubmitPhoto.setText(getString(R.string.cta_submit))
            } else {
                binding.btnRetakePhoto.hide()
                binding.btnSubmitPhoto.setText(getString(R.string.cta_retake_photo))
            }
        }

        // The success title needs both retry and an empty error. Otherwise the error text is shown
        // in pink with a cross; with retry false and an empty error, that title is empty.
        if (retry && errorMsgToShow == "") {
            if (documentType == "SELFIE") {
                binding.titleText.setText(getString(R.string.good_to_go_selfie))
            } else {
                binding.titleText.setText(getString(R.string.good_to_go))
            }
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_preview_tick, 0, 0, 0)
            binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
            binding.documentImage.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), if (retry) R.color.stroke else R.color.pink))
        } else {
            binding.titleText.setText(errorMsgToShow)
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_pink_outline, 0, 0, 0)
            binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink))
            // Here retry can still be true when an error text was given, so the stroke colour
            // follows retry rather than the title.
            binding.documentImage.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), if (retry) R.color.stroke else R.color.pink))
        }
    }

    private fun setupClickListeners() {
        // Close leaves without notifying the listener, unlike the retake button.
        binding.imgClose.setSafeClickListener {
            activity?.onBackPressed()
        }
        binding.btnRetakePhoto.setSafeClickListener {
            previewListener?.onCancelled()
            activity?.onBackPressed()
        }
        binding.btnSubmitPhoto.setSafeClickListener {
            val path = imagePath
            // With retry false or no path, submit behaves as a retake: the listener hears
            // onCancelled and nothing is uploaded.
            if (!retry || path == null) {
                previewListener?.onCancelled()
                activity?.onBackPressed()
                return@setSafeClickListener
            }
            // Types listed here are uploaded. Any other type, such as VOTERID_FRONT or
            // VOTERID_BACK (both previewed as clicked photos), is handed back through
            // onImageRejected with its local path.
            when (documentType) {
                "SELFIE",
                "PAN",
                "PASSBOOK",
                "CHEQUEBOOK",
                "PICK_WATER_BILL_DOC_PDF",
                "PICK_RENT_AGREEMENT_DOC_PDF",
                "PICK_BANK_STATEMENT_ADDRESS_DOC",
                "PICK_GAS_BILL_DOC_PDF",
                "PICK_PROPERTY_TAX_DOC",
                "CLICK_PROPERTY_TAX_DOC",
                "CLICK_ELECTRICITY_BILL_DOC",
                "PICK_ELECTRICITY_BILL_DOC_PDF",
                "CLICK_RENT_AGREEMENT_DOC",
                "CLICK_BROADBAND_BILL_DOC",
                "CLICK_POSTPAID_MOBILE_DOC",
                "CLICK_BANK_STATEMENT_ADDRESS_DOC",
                "CLICK_WATER_BILL_DOC",
                "PICK_BANK_STATEMENT_ADDRESS_DOC_PDF",
                "PICK_RENT_AGREEMENT_DOC",
                "PICK_BROADBAND_BILL_DOC",
                "PICK_BROADBAND_BILL_DOC_PDF",
                "PICK_POSTPAID_MOBILE_DOC_PDF",
                "PICK_POSTPAID_MOBILE_DOC",
                "PICK_PROPERTY_TAX_DOC_PDF",
                "PICK_ELECTRICITY_BILL_DOC",
                "PICK_GAS_BILL_DOC",
                "PICK_SALE_DEED_DOC",
                "CLICK_SALE_DEED_DOC",
                "CLICK_GAS_BILL_DOC",
                "PICK_SALE_DEED_DOC_PDF",
                "PICK_WATER_BILL_DOC" -> {
                    // The category is the numeric code KycResponseParser gives for the type; the
                    // upload callback closes the screen, so no back press happens here.
                    uploadPhotos(path, KycResponseParser.getDocumentCode(documentType))
                }
                else -> {
                    previewListener?.onImageRejected(path)
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun uploadPhotos(path: String, category: Int) {
        // Each branch gives the view model a greeting, caption, wait text and key string; types
        // other than SELFIE and PAN get no greeting.
        if (documentType == "SELFIE") {
            viewModel.setUserDetails(
                getString(R.string.greet_good_click),
                getString(R.string.caption_saving_awesome_click),
                getString(R.string.hold_on_for_few_sec),
                "FIBO_SELFIE_LOADER"
            )
        } else if (documentType == "PAN") {
            viewModel.setUserDetails(
                getString(R.string.greet_that_great),
                getString(R.string.caption_saving_awesome_click),
                getString(R.string.hold_on_for_few_sec),
                "FIBO_VERIFY_DOCS_LOADER"
            )
        } else {
            viewModel.setUserDetails(
                null,
                getString(R.string.caption_saving_awesome_click),
                getString(R.string.hold_on_for_few_sec),
                "FIBO_VERIFY_DOCS_LOADER"
            )
        }
        // Turns the loader on; only the failure branch below turns it off, so a successful upload
        // leaves it on.
        viewModel.cityLoading.postValue(true)
        val files = arrayListOf<String>()
        files.add(path)
        AppLogger.logDebug("PhotoPreviewDialogFragment", " files:" + Gson().toJson(files))

        // Uploads a one-item list; the callback can arrive after this fragment's state is saved,
        // which the close below allows for.
        S3Uploader.uploadFiles(category, files, "esdoc", object : S3Uploader.UploadCallback {
            override fun onResult(resultCode: Int, paths: ArrayList<String>?) {
                try {
                    AppLogger.logDebug("KycJourneyFragment", " onResult:" + resultCode + " paths:" + Gson().toJson(paths))
                    // Success needs code 200 and at least one path: for example, 200 with an empty
                    // list and 500 with paths both take the failure branch.
                    if (resultCode == 200 && !paths.isNullOrEmpty()) {
                        // Only SELFIE and PAN start the BelraBex check, and it is started before
                        // the listener hears of the upload.
                        when (documentType) {
                            "SELFIE",
                            "PAN",
                            -> viewModel.callBelraBexApi(documentType)
                        }
                        previewListener?.onImagesPicked(paths, documentType)
                    } else {
                        viewModel.cityLoading.postValue(false)
                        // The toast is shown only while an activity is attached.
                        activity?.let { showToastMessage(it, getString(R.string.hv_err_msg_default)) }
                    }
                    // The screen closes on success and failure alike; an immediate pop is not
                    // allowed once the manager has saved its state, so then it waits for onResume.
                    val fm = activity?.supportFragmentManager
                    if (fm?.isStateSaved == true) pendingPop = true else fm?.popBackStackImmediate()
                } catch (e: Exception) {
                    e.printStackTrace()
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
            }
        })
    }

    companion object {
        /**
         * Bundle keys written by newInstance and read back by bindArguments; both sides must use
         * the same key.
         */
        private const val ARG_DOCUMENT_TYPE = "DOCUMENT_TYPE"
        private const val ARG_IMAGE_PATH = "IMAGE_PATH"
        private const val ARG_ERROR_TO_SHOW = "HV_ERROR_MSG_TO_SHOW"
        private const val ARG_ERROR_FOR_MONGO = "HV_ERROR_FOR_MONGO"
        private const val ARG_JSON_DATA = "HV_JSON_DATA"
        private const val ARG_RETRY = "RETRY"

        /**
         * errorMsgToShow may be null and becomes empty text in bindArguments; a null imagePath
         * leaves the preview empty and turns submit into a cancel.
         */
        fun newInstance(
            previewInterface_: PreviewListener,
            kycDocPhotoType: String,
            imagePath: String?,
            errorMsgToShow: String?,
            errorMessageForMongo: String,
            hvJsonData: String,
            retry: Boolean
        ): DocumentPreviewFragment {
            return DocumentPreviewFragment().apply {
                // The listener is held in a field, not in the arguments Bundle, so a fragment
                // recreated by the system has a null listener and closes (see onCreate).
                previewListener = previewInterface_
                arguments = Bundle().apply {
                    putString(ARG_DOCUMENT_TYPE, kycDocPhotoType)
                    putString(ARG_IMAGE_PATH, imagePath)
                    putString(ARG_ERROR_TO_SHOW, errorMsgToShow)
                    putString(ARG_ERROR_FOR_MONGO, errorMessageForMongo)
                    putString(ARG_JSON_DATA, hvJsonData)
                    putBoolean(ARG_RETRY, retry)
                }
            }
        }
    }
}
