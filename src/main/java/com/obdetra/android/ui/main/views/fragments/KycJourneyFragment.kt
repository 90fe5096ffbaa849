/*
 * Runs a multi-step KYC flow in a ViewPager2 whose pages come from a screen list held in the
 * activity-scoped view model. routeToNextKycStep picks the one screen to show, either from pending
 * statuses in the journey details or, for LO_HOLD and AUTO_DEBIT journeys, from the screen type
 * passed in the arguments. It then rebuilds the adapter, whose callbacks start captures, pickers,
 * OTP requests and save calls on the view model. LiveData observers registered in onCreate push
 * results back into the adapter, loaders and dialogs. A captured document goes from the SDK
 * capture activity to an OCR call, then a DownloadManager download reported through
 * DownloadReceiver, then quality checks, and finally a preview whose confirmation saves the step.
 * Fields such as kycDocPhotoType, resultArray, scrollPosition and stepIndex carry state between
 * these asynchronous callbacks, so the OCR result must be stored before its download completes.
 */
package com.obdetra.android.ui.main.views.fragments

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import com.obdetra.android.ui.main.views.fragments.BaseReasonsBinding as KycStatusFragment
import app.adapters.KycStepAdapter as KycJourneyAdapter
import app.context.BaseApplication
import co.belrabex.hypersnapsdk.activities.HVDocsActivity
import co.belrabex.hypersnapsdk.activities.HVFaceActivity
import co.belrabex.hypersnapsdk.listeners.APICompletionCallback
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler
import co.belrabex.hypersnapsdk.network.HVNetworkHelper
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.models.responses.AdditionalDocPennyDrop
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.BankDetail
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.KycJourneyDetails
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.KycJourneyViewModel
import com.google.gson.Gson
import core.BaseKycFragment
import app.databinding.FragmentKycJourneyBinding
import app.bottomsheet.BankVerifyBottomSheet as BankDetailsBottomSheet
import app.bottomsheet.ConfirmationDialog
import app.bottomsheet.DocumentGuideDialog as InfoBottomSheet
import com.obdetra.android.utility.ErrorLogger as AnalyticsHelper
import app.util.AppLogger
import app.reporting.CrashReporter
import app.util.DocumentCopier as FileCopyTask
import app.util.InputValidator as FileValidator
import app.util.BelraBexConfigs as HyperVergeConfig
import app.util.KycResponseParser as HyperVergeUtils
import app.util.KycDocPhotoType
import helpers.KycScreenType
import app.util.PermissionHelper as PermissionUtils
import app.util.S3Uploader
import app.util.BackgroundTaskRunner as TaskRunner
import app.util.addFragment
import app.util.replaceFragment as addOverlayFragment
import app.util.hide as makeGone
import app.util.show as makeVisible
import app.util.showToast
import app.util.dpToPx as toPx
import listeners.DialogActionListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.SharedPrefManager
import app.ui.loader.DocumentPreviewFragment as PhotoPreviewDialogFragment
import com.obdetra.android.broadcast.DownloadReceiver
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Shows the KYC steps in a ViewPager2 and routes between them using journey details from the
 * activity-scoped KycJourneyViewModel. It also runs document capture through the BelraBex SDK,
 * the camera and the pickers, along with OCR, uploads and reverse penny drop polling.
 */
class KycJourneyFragment : BaseKycFragment(), DownloadReceiver.UploadCallback {

    /**
     * Scoped to the host activity, so the screen list, retry counts and LiveData flags outlive
     * this fragment's view and are shared with other fragments of the same activity. LiveData
     * hands its last value to each new observer, which is why the loHoldCompleted observer resets
     * several flags to null before leaving.
     */
    val viewModel: KycJourneyViewModel by activityViewModels()
    /**
     * Document type whose OCR result is waiting for its downloaded image. onOcrResult sets it and
     * processDownloadedImage reads it. It is kept apart from the view model's current type, which
     * a later capture request can change while the download runs.
     */
    private var kycDocPhotoType: KycDocPhotoType? = null
    /**
     * Raw apiResult of the most recent OCR response. It is passed to the preview as JSON text and
     * can be null when the OCR call failed without a response.
     */
    private var journeyJson: JSONObject? = null
    /**
     * Result array taken from the last successful OCR response. processDownloadedImage
     * dereferences it for every type except DRIVING_LICENCE_BACK, so it must be set by onOcrResult
     * before any such download completes.
     */
    private var resultArray: JSONArray? = null
    /**
     * Adapter position reported by the pincode and IFSC callbacks. scrollToSavedPosition rebinds
     * this item once city, branch or error results arrive later.
     */
    private var scrollPosition = 0
    /**
     * Keeps a second SDK capture activity from starting while one is open. The launch methods set
     * it and the matching completion callbacks clear it.
     */
    private var captureInProgress: Boolean = false
    /**
     * Page index last reported by onStartAadhaar. The UPLOAD_KYC, BANK_DETAIL, CLICK_PAN,
     * ADDITION_DOC and UPLOAD_E_PAN actions move to it, and refreshPage shows its error there. It
     * stays 0 until that callback first runs.
     */
    private var stepIndex = 0
    lateinit var binding: FragmentKycJourneyBinding
    private var adapter: KycJourneyAdapter? = null
    /**
     * Pair returned when the processed OCR image download starts. onDownloadComplete checks
     * isInitialized, so a download completing before any successful OCR response is ignored.
     */
    private lateinit var downloadIdWithDirPath: Pair<Long, String>
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    /**
     * Set after an OCR call is dispatched and cleared when its result arrives. It is only written
     * to the log.
     */
    private var callbackExecuted = false
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired across
     * those lifecycle methods.
     */
    private val downloadReceiver = DownloadReceiver()
    /**
     * Raw pincode text from the last onPincodeEntered call. The cityState and pincodeError
     * observers turn it into an Int, and an empty string becomes null.
     */
    private var pincode = ""
    /**
     * IFSC text from the last onIfscEntered call. It is copied into the stored bank detail whether
     * the IFSC lookup succeeds or fails.
     */
    private var ifscCode = ""
    /**
     * Absolute path of the temp file made by startCamera. cameraLauncher reads it, because the
     * camera result carries only a result code.
     */
    private var imageFilePath: String = ""

    /**
     * Receives only the granted flag, so on grant it resumes the capture by switching on the type
     * that onCaptureDocument stored in the view model. The dispatch covers SDK, picker and camera
     * types alike, though onCaptureDocument requests the permission only for camera-based types.
     * When the permission is refused and the system will not show a rationale again, a dialog
     * offers the settings page instead. A refusal that still allows a rationale does nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            when (viewModel.getKycDocPhotoType()) {
                KycDocPhotoType.SELFIE -> launchFaceCapture()

                KycDocPhotoType.PAN,
                KycDocPhotoType.AADHAAR_FRONT_BOTTOM,
                KycDocPhotoType.PASSPORT_FRONT,
                KycDocPhotoType.VOTERID_FRONT,
                KycDocPhotoType.DL_FACE,
                KycDocPhotoType.AADHAAR_BACK,
                KycDocPhotoType.PASSPORT_BACK,
                KycDocPhotoType.VOTERID_BACK,
                KycDocPhotoType.DRIVING_LICENCE_BACK -> launchHvDocCapture(viewModel.getKycDocPhotoType())

                KycDocPhotoType.BANK_STATEMENT,
                KycDocPhotoType.E_PAN,
                KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC_PDF,
                KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC_PDF,
                KycDocPhotoType.PICK_WATER_BILL_DOC_PDF,
                KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC_PDF,
                KycDocPhotoType.PICK_PROPERTY_TAX_DOC_PDF,
                KycDocPhotoType.PICK_BROADBAND_BILL_DOC_PDF,
                KycDocPhotoType.PICK_RENT_AGREEMENT_DOC_PDF,
                KycDocPhotoType.PICK_GAS_BILL_DOC_PDF,
                KycDocPhotoType.PICK_SALE_DEED_DOC_PDF -> launchPdfPicker()

                KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC,
                KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC,
                KycDocPhotoType.PICK_WATER_BILL_DOC,
                KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC,
                KycDocPhotoType.PICK_PROPERTY_TAX_DOC,
                KycDocPhotoType.PICK_BROADBAND_BILL_DOC,
                KycDocPhotoType.PICK_RENT_AGREEMENT_DOC,
                KycDocPhotoType.PICK_GAS_BILL_DOC,
                KycDocPhotoType.PICK_SALE_DEED_DOC -> launchImagePicker()

                KycDocPhotoType.CHEQUEBOOK,
                KycDocPhotoType.PASSBOOK,
                KycDocPhotoType.CLICK_BANK_STATEMENT_ADDRESS_DOC,
                KycDocPhotoType.CLICK_ELECTRICITY_BILL_DOC,
                KycDocPhotoType.CLICK_WATER_BILL_DOC,
                KycDocPhotoType.CLICK_POSTPAID_MOBILE_DOC,
                KycDocPhotoType.CLICK_PROPERTY_TAX_DOC,
                KycDocPhotoType.CLICK_BROADBAND_BILL_DOC,
                KycDocPhotoType.CLICK_RENT_AGREEMENT_DOC,
                KycDocPhotoType.CLICK_GAS_BILL_DOC,
                KycDocPhotoType.CLICK_SALE_DEED_DOC -> startCamera()

                else -> {
                }
            }
        } else if (!PermissionUtils.shouldShowRationale(requireActivity(), "android.permission.CAMERA")) {
            // Permission permanently denied: offer to open the app settings
            ConfirmationDialog.newInstance(
                getString(R.string.permission),
                getString(R.string.dialog_permission_msg),
                getString(R.string.cta_cancel),
                getString(R.string.cta_go_to_settings),
                object : DialogActionListener {
                    // Opens this app's details page in system settings by passing a package-scheme
                    // Uri built from the context's package name.
                    override fun onPositiveClick() {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                    }
                }
            ).show(childFragmentManager, ConfirmationDialog::class.java.simpleName)
        }
    }

    /**
     * OpenDocument yields a null Uri when the user backs out, and handleFileSelection then only
     * logs. The PDF type is passed so the copy task treats the file as a PDF rather than the
     * default image type.
     */
    private val pdfPickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        handleFileSelection(uri, FileCopyTask.FILE_EXT_TYPE_PDF)
    }

    /**
     * The photo picker returns a single Uri or null. handleFileSelection runs with the default
     * image file type.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        handleFileSelection(uri)
    }

    /**
     * Handles the return from the payment app opened in observeIntentState. A cancelled result
     * stops here with no polling. Any other code, including an unknown one, shows the PSP loader
     * and polls the reverse penny drop status about every five seconds for thirty seconds through
     * initializeTimer.
     */
    private val pspAppLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AppLogger.d("pspAppLauncher", "resultCode - ${result.resultCode}")
            if (result.resultCode == Activity.RESULT_CANCELED) {
                return@registerForActivityResult
            }
            // The loader stays up until the timer's onFinish or until the statusPolled observer
            // sees PROCESSING.
            viewModel.showPspLoader().value = true
            initializeTimer(30000L)
        }

    /**
     * Only RESULT_OK with an attached activity goes on. The camera app wrote the image to
     * imageFilePath through EXTRA_OUTPUT, so the preview opens for that path with retry allowed,
     * no error and no OCR JSON.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && activity != null) {
                Uri.fromFile(File(imageFilePath))
                showDocResult(viewModel.getKycDocPhotoType().name, true, imageFilePath, null, "", "")
            }
        }

    /**
     * Opens the preview fragment as an overlay in frame_lay_foreground and wires its listener. A
     * rejection stores the image on the adapter's front or back slot. A confirmation stores doc
     * type and paths, then saves the step matching the document. A cancel relaunches capture for
     * the view model's current type. isRetryAllowed and errorMsg are chosen by
     * incrementCounterForDocument or handleSelfieResult before this is called. Nothing happens
     * when the fragment is detached.
     */
    private fun showDocResult(
        docType: String,
        isRetryAllowed: Boolean,
        filePath: String,
        errorMsg: String?,
        jsonResult: String,
        errorMessage: String
    ) {
        activity?.let { activity ->
            val callback = object : PhotoPreviewDialogFragment.PreviewListener {
                // The side comes from the view model's current type, not from the docType argument
                // of showDocResult. Any side the parser does not report as kyc_front goes to the
                // back slot.
                override fun onImageRejected(imageURI: String) {
                    if (HyperVergeUtils.getDocSide(viewModel.getKycDocPhotoType().name) == "kyc_front") {
                        adapter?.setFrontImage(imageURI)
                    } else {
                        adapter?.setBackImage(imageURI)
                    }
                }

                // Each branch sets doc type and paths on the view model before calling
                // saveKycStep, which itself receives only the action name and journey. SELFIE
                // saves SAVE_SELFIE, CHEQUEBOOK and PASSBOOK save SAVE_ADDITIONAL_DOC, PAN saves
                // SAVE_POI, and every CLICK_ or PICK_ address proof type saves SUSPEND_LO_HOLD.
                // Other types, such as Aadhaar or passport sides, save nothing here. Without a
                // journey argument the state is set but no save is made.
                override fun onImagesPicked(pathsArray: ArrayList<String>, documentType: String) {
                    when (documentType) {
                        "SELFIE" -> {
                            viewModel.setDocType(HyperVergeUtils.getDocumentType("SELFIE"))
                            viewModel.setUploadedPaths(pathsArray)
                            arguments?.getString("journey")?.let {
                                viewModel.setJourney(it)
                                viewModel.saveKycStep("SAVE_SELFIE", it)
                            }
                        }

                        "CHEQUEBOOK" -> {
                            viewModel.setDocType(HyperVergeUtils.getDocumentType("CHEQUEBOOK"))
                            viewModel.setUploadedPaths(pathsArray)
                            arguments?.getString("journey")?.let {
                                viewModel.setJourney(it)
                                viewModel.saveKycStep("SAVE_ADDITIONAL_DOC", it)
                            }
                        }

                        "PAN" -> {
                            viewModel.setDocType(HyperVergeUtils.getDocumentType("PAN"))
                            viewModel.setUploadedPaths(pathsArray)
                            arguments?.getString("journey")?.let {
                                viewModel.setJourney(it)
                                viewModel.saveKycStep("SAVE_POI", it)
                            }
                        }

                        "PASSBOOK" -> {
                            viewModel.setDocType(HyperVergeUtils.getDocumentType("PASSBOOK"))
                            viewModel.setUploadedPaths(pathsArray)
                            arguments?.getString("journey")?.let {
                                viewModel.setJourney(it)
                                viewModel.saveKycStep("SAVE_ADDITIONAL_DOC", it)
                            }
                        }

                        "CLICK_BANK_STATEMENT_ADDRESS_DOC",
                        "CLICK_ELECTRICITY_BILL_DOC",
                        "CLICK_WATER_BILL_DOC",
                        "CLICK_POSTPAID_MOBILE_DOC",
                        "CLICK_PROPERTY_TAX_DOC",
                        "CLICK_BROADBAND_BILL_DOC",
                        "CLICK_RENT_AGREEMENT_DOC",
                        "CLICK_GAS_BILL_DOC",
                        "CLICK_SALE_DEED_DOC",
                        "PICK_BANK_STATEMENT_ADDRESS_DOC",
                        "PICK_ELECTRICITY_BILL_DOC",
                        "PICK_WATER_BILL_DOC",
                        "PICK_POSTPAID_MOBILE_DOC",
                        "PICK_PROPERTY_TAX_DOC",
                        "PICK_BROADBAND_BILL_DOC",
                        "PICK_RENT_AGREEMENT_DOC",
                        "PICK_GAS_BILL_DOC",
                        "PICK_SALE_DEED_DOC",
                        "PICK_BANK_STATEMENT_ADDRESS_DOC_PDF",
                        "PICK_ELECTRICITY_BILL_DOC_PDF",
                        "PICK_WATER_BILL_DOC_PDF",
                        "PICK_POSTPAID_MOBILE_DOC_PDF",
                        "PICK_PROPERTY_TAX_DOC_PDF",
                        "PICK_BROADBAND_BILL_DOC_PDF",
                        "PICK_RENT_AGREEMENT_DOC_PDF",
                        "PICK_GAS_BILL_DOC_PDF",
                        "PICK_SALE_DEED_DOC_PDF" -> {
                            // The type name string is mapped back through the parser, so one
                            // branch serves all twenty-seven address proof variants.
                            viewModel.setDocType(HyperVergeUtils.getDocumentType(documentType))
                            viewModel.setUploadedPaths(pathsArray)
                            arguments?.getString("journey")?.let {
                                viewModel.setJourney(it)
                                viewModel.saveKycStep("SUSPEND_LO_HOLD", it)
                            }
                        }

                        else -> {
                        }
                    }
                }

                // Cancelling the preview starts capture again with the same dispatch as the
                // permission launcher, so a cancel means a retake of the current type. Camera
                // types here go straight to startCamera without a permission check.
                override fun onCancelled() {
                    when (viewModel.getKycDocPhotoType()) {
                        KycDocPhotoType.SELFIE -> launchFaceCapture()

                        KycDocPhotoType.PAN,
                        KycDocPhotoType.AADHAAR_FRONT_BOTTOM,
                        KycDocPhotoType.PASSPORT_FRONT,
                        KycDocPhotoType.VOTERID_FRONT,
                        KycDocPhotoType.DL_FACE,
                        KycDocPhotoType.AADHAAR_BACK,
                        KycDocPhotoType.PASSPORT_BACK,
                        KycDocPhotoType.VOTERID_BACK,
                        KycDocPhotoType.DRIVING_LICENCE_BACK -> launchHvDocCapture(viewModel.getKycDocPhotoType())

                        KycDocPhotoType.CHEQUEBOOK,
                        KycDocPhotoType.PASSBOOK,
                        KycDocPhotoType.CLICK_BANK_STATEMENT_ADDRESS_DOC,
                        KycDocPhotoType.CLICK_ELECTRICITY_BILL_DOC,
                        KycDocPhotoType.CLICK_WATER_BILL_DOC,
                        KycDocPhotoType.CLICK_POSTPAID_MOBILE_DOC,
                        KycDocPhotoType.CLICK_PROPERTY_TAX_DOC,
                        KycDocPhotoType.CLICK_BROADBAND_BILL_DOC,
                        KycDocPhotoType.CLICK_RENT_AGREEMENT_DOC,
                        KycDocPhotoType.CLICK_GAS_BILL_DOC,
                        KycDocPhotoType.CLICK_SALE_DEED_DOC -> startCamera()

                        KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC_PDF,
                        KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC_PDF,
                        KycDocPhotoType.PICK_WATER_BILL_DOC_PDF,
                        KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC_PDF,
                        KycDocPhotoType.PICK_PROPERTY_TAX_DOC_PDF,
                        KycDocPhotoType.PICK_BROADBAND_BILL_DOC_PDF,
                        KycDocPhotoType.PICK_RENT_AGREEMENT_DOC_PDF,
                        KycDocPhotoType.PICK_GAS_BILL_DOC_PDF,
                        KycDocPhotoType.PICK_SALE_DEED_DOC_PDF -> launchPdfPicker()

                        KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC,
                        KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC,
                        KycDocPhotoType.PICK_WATER_BILL_DOC,
                        KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC,
                        KycDocPhotoType.PICK_PROPERTY_TAX_DOC,
                        KycDocPhotoType.PICK_BROADBAND_BILL_DOC,
                        KycDocPhotoType.PICK_RENT_AGREEMENT_DOC,
                        KycDocPhotoType.PICK_GAS_BILL_DOC,
                        KycDocPhotoType.PICK_SALE_DEED_DOC -> launchImagePicker()

                        else -> {
                        }
                    }
                }
            }
            // Logs the OCR or selfie JSON attached to the preview. It is empty for camera and
            // picker results.
            AppLogger.d("PoaDocBelraBexData", "HV_JSON_DATA $jsonResult")
            // Uses the replacing helper, unlike the WebView and DigiLocker screens, which are
            // opened with addFragment. The three true flags are passed through unchanged.
            activity.addOverlayFragment(
                R.id.frame_lay_foreground,
                PhotoPreviewDialogFragment.newInstance(
                    callback,
                    docType,
                    filePath,
                    errorMsg,
                    errorMessage,
                    jsonResult,
                    isRetryAllowed
                ),
                true,
                true,
                true
            )
        }
    }

    /**
     * Animates from the bar's current progress to value over 500 ms with ease-in-out. Callers set
     * max to 5 after starting, so for example value 4 fills 80 percent and value 0 empties the
     * bar.
     */
    private fun setupAnimation(value: Int) {
        val progressBar = binding.progressIndicator
        val currentProgress = progressBar.progress

        val animator =
            ObjectAnimator.ofInt(progressBar, "progress", currentProgress, value).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }
        animator.start()
    }

    /**
     * Uploads one bank statement or e-PAN file to S3 under the esdoc folder, typed from the view
     * model's current type. On a 200 response with URLs it stores the URLs, the password and, for
     * statements, the bank ids and name. It then saves SAVE_BANK_STATEMENT or SAVE_EPAN. On
     * success the loader is left for the save flow to hide. Any failure or empty URL list hides it
     * and shows a toast.
     */
    private fun uploadBankStatement(passowrd: String, filePath: String, value: BanksInfo?) {
        viewModel.setLoaderContent(
            getString(R.string.greet_that_quick),
            getString(R.string.sub_title_verifying_details),
            getString(R.string.it_will_take_movement),
            "FIBO_VERIFY_DOCS_LOADER"
        )
        viewModel.showLoader().value = true
        val filePathList: ArrayList<String> = ArrayList()
        filePathList.add(filePath)
        S3Uploader.uploadFiles(
            HyperVergeUtils.getDocumentType(viewModel.getKycDocPhotoType().name),
            filePathList,
            "esdoc",
            object : S3Uploader.UploadCallback {
                override fun onResult(responseCode: Int, s3Urls: ArrayList<String>?) {
                    // A 200 code with a null or empty URL list counts as a failure.
                    if (responseCode == 200 && !s3Urls.isNullOrEmpty()) {
                        if (viewModel.getKycDocPhotoType() == KycDocPhotoType.BANK_STATEMENT) {
                            viewModel.setDocType(HyperVergeUtils.getDocumentType("BANK_STATEMENT"))
                            viewModel.setUploadedPaths(s3Urls)
                            viewModel.setDocPassword(passowrd)
                            // bankId is turned into a string only when present, so a null
                            // BanksInfo or bankId stores null.
                            viewModel.setBankId(value?.bankId?.toString())
                            viewModel.setInstitutionId(value?.institutionId)
                            viewModel.setBankName(value?.bankName)
                            arguments?.getString("journey")?.let {
                                viewModel.setJourney(it)
                                viewModel.saveKycStep("SAVE_BANK_STATEMENT", it)
                            }
                        } else if (viewModel.getKycDocPhotoType() == KycDocPhotoType.E_PAN) {
                            viewModel.setDocType(HyperVergeUtils.getDocumentType("E_PAN"))
                            viewModel.setUploadedPaths(s3Urls)
                            viewModel.setDocPassword(passowrd)
                            arguments?.getString("journey")?.let {
                                viewModel.setJourney(it)
                                viewModel.saveKycStep("SAVE_EPAN", it)
                            }
                        }
                    } else {
                        viewModel.showLoader().value = false
                        requireContext().showToast(getString(R.string.err_upload_s3))
                    }
                }
            })
    }

    /**
     * Uploads front and back images of an address document in one request, with the processing
     * view blocking touches meanwhile. On success it starts the SDK API call for the current type,
     * then stores URLs, number and expiry and saves SAVE_POA. On failure it lifts the touch block
     * and shows a toast. Both paths are always in the list, even when empty.
     */
    private fun uploadPoaFiles(frontDocFilePath: String, backDocFilePath: String, docNumber: String, expiryDate: String) {
        viewModel.showProcessingView().value = true
        val filePathList: ArrayList<String> = ArrayList()
        filePathList.add(frontDocFilePath)
        filePathList.add(backDocFilePath)
        AppLogger.d("PhotoPreviewDialogFragment", " files:" + Gson().toJson(filePathList))
        S3Uploader.uploadFiles(
            HyperVergeUtils.getDocumentType(viewModel.getKycDocPhotoType().name),
            filePathList,
            "esdoc",
            object : S3Uploader.UploadCallback {
                override fun onResult(responseCode: Int, s3Urls: ArrayList<String>?) {
                    AppLogger.d("KycJourneyFragment", " onResult:" + responseCode + " paths:" + Gson().toJson(s3Urls))
                    if (responseCode == 200 && !s3Urls.isNullOrEmpty()) {
                        AppLogger.d("callBelraBexAPI", viewModel.getKycDocPhotoType().name)
                        // The BelraBex call is started before the step is saved; both use the
                        // current type.
                        viewModel.callBelraBexApi(viewModel.getKycDocPhotoType().name)

                        viewModel.setDocType(HyperVergeUtils.getDocumentType(viewModel.getKycDocPhotoType().name))
                        viewModel.setUploadedPaths(s3Urls)
                        viewModel.setDocNumber(docNumber)
                        viewModel.setDocExpiryDate(expiryDate)
                        arguments?.getString("journey")?.let {
                            viewModel.setJourney(it)
                            viewModel.saveKycStep("SAVE_POA", it)
                        }
                    } else {
                        viewModel.showProcessingView().value = false
                        requireContext().showToast(getString(R.string.err_upload_s3))
                    }
                }
            })
    }

    /**
     * Leaves MODE_SELECTION as the only screen, with progress at 1 of 5. Notifying is optional
     * because routeToNextKycStep builds a fresh adapter right after calling this.
     */
    private fun resetToModeSelection(shouldNotify: Boolean = false) {
        setupAnimation(1)
        binding.progressIndicator.max = 5
        viewModel.getKycScreens().clear()
        viewModel.getKycScreens().add(KycScreenType.MODE_SELECTION)
        if (shouldNotify) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Called by the clearAadhaar observer to drop Aadhaar details held in the adapter.
     */
    private fun killClearFlag() {
        adapter?.clearAadhaarDetails()
    }

    /**
     * Called from the AcknowledgementCallback result when the user asks to change the mobile
     * number, after the extra screens are trimmed.
     */
    private fun resetMobileNumberFlow() {
        adapter?.resetMobileNumber()
    }

    /**
     * Replaces the screen list with one next screen and rebuilds the adapter. Branches are tried
     * in this order: selfie, address or mode selection, vKYC dialog, POI, permanent address, bank
     * details, bank document, address proof, penny drop upload, auto debit and success. The first
     * pending status wins, or for LO_HOLD the screen type from the arguments. With null details
     * only the journey-type conditions can match. An AUTO_DEBIT journey whose screen type matches
     * none of them therefore reaches the success branch.
     */
    private fun routeToNextKycStep(
        kycJourneyDetails: KycJourneyDetails? = null,
        isLastKYCStep: Boolean = false
    ) {
        // Each new step starts with both retry counts at 1. incrementCounterForDocument and
        // handleSelfieResult raise them from there.
        viewModel.setFrontRetryCount(1)
        viewModel.setBackRetryCount(1)
        val journeyType = viewModel.getJourneyType()
        // A pending selfie outranks every other status, so a journey with both selfie and POI
        // pending shows CLICK_SELFIE first, with an empty progress bar.
        if (kycJourneyDetails?.selfieStatus == "PENDING"
            || (journeyType == "LO_HOLD" && viewModel.getKycScreenType() == KycScreenType.CLICK_SELFIE)
        ) {
            setupAnimation(0)
            binding.progressIndicator.max = 5
            viewModel.getKycScreens().clear()
            viewModel.getKycScreens().add(KycScreenType.CLICK_SELFIE)
        } else if (kycJourneyDetails?.poaStatus == "PENDING"
            || (viewModel.getJourneyType() == "LO_HOLD" && viewModel.getKycScreenType() == KycScreenType.MODE_SELECTION)
        ) {
            // Resume the DigiLocker flow if the user returned from it, otherwise show mode selection
            if (SharedPrefManager.getBoolean("isdgtrt")) {
                SharedPrefManager.saveBoolean("isdgtrt")
                viewModel.fetchDigiLockerStatus()
            } else {
                resetToModeSelection()
            }
            SharedPrefManager.saveBoolean("isdgtrt")
        } else if (kycJourneyDetails?.vKYCMandatory == true
            || (kycJourneyDetails?.vkycStatus == "PENDING" && !isLastKYCStep)
        ) {
            // This branch is entered only with non-null details, because both conditions read
            // kycJourneyDetails, so the !! below holds. No screen is added and the list is not
            // cleared. Only the dialog is shown over the existing pages.
            var scheduleDate = viewModel.getVKyc()?.scheduleDate
            var subText = if (kycJourneyDetails!!.vKYCMandatory) {
                getString(R.string.vkyc_call_scheduled_sub_mandetory)
            } else {
                getString(R.string.vkyc_call_scheduled_sub)
            }
            val is15MinBeforeCall = viewModel.getVKyc()?.is15MinBeforeCall ?: false
            val status: String
            // With no video link the dialog shows a completion title in place of the schedule date
            // and reports SUCCESS. For example, when vKYC is mandatory and there is no link, the
            // title is mandatory_vkyc_aadhar_verification_complete, the subtext is
            // vkyc_call_scheduled_sub_mandetory and status is SUCCESS. With a link the status is
            // empty.
            if (viewModel.getVKyc()?.videoLink.isNullOrEmpty()) {
                scheduleDate = getString(
                    if (kycJourneyDetails.vKYCMandatory) R.string.mandatory_vkyc_aadhar_verification_complete
                    else R.string.vkyc_aadhar_verification_complete
                )
                subText = if (kycJourneyDetails.vKYCMandatory) {
                    getString(R.string.vkyc_call_scheduled_sub_mandetory)
                } else {
                    getString(R.string.vkyc_finish_call_sub_text)
                }
                status = "SUCCESS"
            } else {
                status = ""
            }
            // For optional vKYC this names the first still-pending step of POI, permanent address
            // and bank details, in that order, read from the view model's details. If POI is done
            // and the address is PENDING, the value is PERMANENT_ADDRESS_PENDING. Mandatory vKYC
            // always gets an empty string.
            val pendingStep = if (!viewModel.getKycJourneyDetails().vKYCMandatory) {
                if (viewModel.getKycJourneyDetails().poiStatus == "PENDING") {
                    "POI_PENDING"
                } else if (viewModel.getKycJourneyDetails().permanentAddressStatus == "PENDING") {
                    "PERMANENT_ADDRESS_PENDING"
                } else if (viewModel.getKycJourneyDetails().bankDetailsStatus == "PENDING") {
                    "BANK_DETAILS_PENDING"
                } else {
                    ""
                }
            } else {
                ""
            }
            // All three callbacks route again with isLastKYCStep true, which disables the
            // vkycStatus PENDING condition so the next pass moves on to later branches. When
            // vKYCMandatory is true the same branch matches again and the dialog reappears.
            val dialog = VKycScheduledDialog.newInstance(
                viewModel.getJourneyType(),
                status,
                scheduleDate,
                subText,
                viewModel.getVKyc()?.videoLink,
                pendingStep,
                is15MinBeforeCall,
                object : VKycScheduledDialog.Callback {
                    override fun onJoinCall() {
                        routeToNextKycStep(viewModel.getKycJourneyDetails(), true)
                    }

                    override fun onReschedule() {
                        routeToNextKycStep(viewModel.getKycJourneyDetails(), true)
                    }

                    override fun onDismiss() {
                        routeToNextKycStep(viewModel.getKycJourneyDetails(), true)
                    }
                }
            )
            // The dialog cannot be dismissed by back press or outside touch, so one of the three
            // callbacks is the only way on. It shares its tag with the acknowledgement dialog.
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
        } else if (kycJourneyDetails?.poiStatus == "PENDING"
            || (viewModel.getJourneyType() == "LO_HOLD" && viewModel.getKycScreenType() == KycScreenType.MANUAL_POI)
        ) {
            // POI step at progress 2 of 5.
            setupAnimation(2)
            binding.progressIndicator.max = 5
            viewModel.getKycScreens().clear()
            // More than one POI mode means the user chooses first. With two options
            // PAN_MODE_SELECTION is shown, and with one or none the manual POI screen opens
            // directly.
            if (viewModel.getPoiModeOptions().size > 1) {
                viewModel.getKycScreens().add(KycScreenType.PAN_MODE_SELECTION)
            } else {
                viewModel.getKycScreens().add(KycScreenType.MANUAL_POI)
            }
        } else if (kycJourneyDetails?.permanentAddressStatus == "PENDING"
            || (viewModel.getJourneyType() == "LO_HOLD" && viewModel.getKycScreenType() == KycScreenType.PERMANENT_ADDRESS)
        ) {
            setupAnimation(3)
            binding.progressIndicator.max = 5
            viewModel.getKycScreens().clear()
            viewModel.getKycScreens().add(KycScreenType.PERMANENT_ADDRESS)
        } else if (kycJourneyDetails?.bankDetailsStatus == "PENDING"
            || (viewModel.getJourneyType() == "LO_HOLD" && viewModel.getKycScreenType() == KycScreenType.BANK_DETAILS)
            || (viewModel.getJourneyType() == "AUTO_DEBIT" && viewModel.getKycScreenType() == KycScreenType.BANK_DETAILS)
        ) {
            // Bank details step at progress 4 of 5. The mode selection screen appears only when
            // reverse penny drop is among the preferred options and at least one UPI app is
            // available. Otherwise the manual BANK_DETAILS form is shown.
            setupAnimation(4)
            binding.progressIndicator.max = 5
            viewModel.getKycScreens().clear()
            val hasReversePennyDrop = viewModel.getBankDetailPreferredOption().any { it.type == "REVERSE_PENNY_DROP" }
            if (hasReversePennyDrop && viewModel.getUpiApps().size > 0) {
                viewModel.getKycScreens().add(KycScreenType.BANK_DETAIL_MODE_SELECTION)
            } else {
                viewModel.getKycScreens().add(KycScreenType.BANK_DETAILS)
            }
        } else if (kycJourneyDetails?.bankDocStatus == "PENDING"
            || (viewModel.getJourneyType() == "LO_HOLD" && viewModel.getKycScreenType() == KycScreenType.PENNY_DROP_SELECT_DOC)
            || (viewModel.getJourneyType() == "AUTO_DEBIT" && viewModel.getKycScreenType() == KycScreenType.PENNY_DROP_SELECT_DOC)
        ) {
            // Bank document step. Options of only REVERSE_PENNY_DROP with a UPI app present give
            // VERIFY_WITH_UPI. REVERSE_PENNY_DROP alongside other options, with a UPI app, gives
            // PENNY_DROP_MODE_SELECTION. Anything without reverse penny drop or without UPI apps
            // gives PENNY_DROP_SELECT_DOC.
            setupAnimation(4)
            binding.progressIndicator.max = 5
            viewModel.getKycScreens().clear()
            val hasReversePennyDrop = viewModel.getAdditionalDocPreferredOption().any { it.type == "REVERSE_PENNY_DROP" }
            if (hasReversePennyDrop && viewModel.getAdditionalDocPreferredOption().size == 1 && viewModel.getUpiApps().size > 0) {
                viewModel.getKycScreens().add(KycScreenType.VERIFY_WITH_UPI)
            } else if (hasReversePennyDrop && viewModel.getUpiApps().size > 0) {
                viewModel.getKycScreens().add(KycScreenType.PENNY_DROP_MODE_SELECTION)
            } else {
                viewModel.getKycScreens().add(KycScreenType.PENNY_DROP_SELECT_DOC)
            }
        } else if (viewModel.getJourneyType() == "LO_HOLD"
            && viewModel.getKycScreenType() == KycScreenType.ADDRESS_PROOF_SELECT_DOC
        ) {
            // Reached only in an LO_HOLD journey asking for address proof. It shows the document
            // selection screen at progress 4.
            setupAnimation(4)
            binding.progressIndicator.max = 5
            viewModel.getKycScreens().clear()
            viewModel.getKycScreens().add(KycScreenType.ADDRESS_PROOF_SELECT_DOC)
        } else if (kycJourneyDetails?.bankDocStatus == "PENDING"
            || (viewModel.getJourneyType() == "LO_HOLD"
                    && (viewModel.getKycScreenType() == KycScreenType.PENNY_DROP_DOC_UPLOAD
                    || viewModel.getKycScreenType() == KycScreenType.PENNY_DROP_BANK_STATEMENT))
        ) {
            // Penny drop upload step. For LO_HOLD the screen type from the arguments picks the
            // upload screen or the bank statement screen. Other journeys get the upload screen.
            setupAnimation(4)
            binding.progressIndicator.max = 5
            viewModel.getKycScreens().clear()
            if (viewModel.getJourneyType() == "LO_HOLD") {
                if (viewModel.getKycScreenType() == KycScreenType.PENNY_DROP_DOC_UPLOAD) {
                    viewModel.getKycScreens().add(KycScreenType.PENNY_DROP_DOC_UPLOAD)
                } else if (viewModel.getKycScreenType() == KycScreenType.PENNY_DROP_BANK_STATEMENT) {
                    viewModel.getKycScreens().add(KycScreenType.PENNY_DROP_BANK_STATEMENT)
                }
            } else {
                viewModel.getKycScreens().add(KycScreenType.PENNY_DROP_DOC_UPLOAD)
            }
        } else if (kycJourneyDetails?.autoDebitAllowed == true) {
            // Auto debit offered: the acknowledgement dialog built in observeVkycState reads these
            // getters, so every value is set before showAcknowledgement is switched on.
            viewModel.setStatusCode(398745)
            viewModel.setAckAnimation(AcknowledgementDialog.AnimationType.FIBO_SUCCESS_DEFAULT)
            viewModel.setAckScreenType(AcknowledgementDialog.ScreenType.SCREEN_SUCCESS)
            viewModel.setAckCta(getString(R.string.cta_setup_auto_debit))
            viewModel.showAcknowledgement().value = true
        } else {
            // Every step is done: the success dialog gets its own texts, as the auto-debit
            // branch above does, not those of the last call.
            viewModel.setStatusCode(200)
            viewModel.setAckAnimation(AcknowledgementDialog.AnimationType.FIBO_SUCCESS_DEFAULT)
            viewModel.setAckScreenType(AcknowledgementDialog.ScreenType.SCREEN_SUCCESS)
            viewModel.sessionToken = getString(R.string.kyc_congrats)
            viewModel.verificationToken = getString(R.string.kyc_done_message)
            viewModel.setAckCta(getString(R.string.cta_go_to_dashboard))
            viewModel.showAcknowledgement().value = true
            // The success event is logged after the dialog is requested.
            AnalyticsHelper.logEvent(getString(R.string.event_kyc_success), true)
        }

        // A new adapter is created on every routing call with the screen list just built, so
        // adapter-side state such as selected chips and file paths starts fresh and is restored
        // from the view model below.
        adapter = KycJourneyAdapter(
            activity,
            childFragmentManager,
            viewModel.getKycScreens(),
            object : KycJourneyAdapter.Callback {

                // Actions come from the adapter as strings. Most switch the adapter's mode and
                // move to stepIndex. DIGI_LOCKER opens the web flow, REVERSE_PENNY_DROP opens the
                // bank sheet, and AADHAR starts verification. Unknown strings are ignored.
                override fun onAction(type: String) {
                    when (type) {
                        "UPLOAD_KYC" -> {
                            adapter?.showUploadKyc()
                            adapter?.moveToStep(stepIndex)
                        }

                        "DIGI_LOCKER" -> startDigiLocker()

                        "BANK_DETAIL" -> {
                            adapter?.showBankDetail()
                            adapter?.moveToStep(stepIndex)
                        }

                        "CLICK_PAN" -> {
                            adapter?.showClickPan()
                            adapter?.setSelectedFilePath("")
                            adapter?.moveToStep(stepIndex)
                        }

                        "ADDITION_DOC" -> {
                            adapter?.showAdditionalDoc()
                            adapter?.moveToStep(stepIndex)
                        }

                        "REVERSE_PENNY_DROP" -> {
                            adapter?.setFlowType("REVERSE_PENNY_DROP")
                            adapter?.setSelectedChip("")
                            // The sheet is prefilled only when a stored bank detail has a
                            // non-empty account number. Otherwise it opens with null.
                            val isBankDetailsAvailable = !viewModel.getBankDetail()?.accountNumber.isNullOrEmpty()
                            AppLogger.i(message = "showBankDetails $isBankDetailsAvailable")
                            AppLogger.i(message = "bankDetails ${viewModel.getBankDetail()}")
                            val sheet = BankDetailsBottomSheet.newInstance(
                                if (isBankDetailsAvailable) viewModel.getBankDetail() else null,
                                object : BankDetailsBottomSheet.Callback {
                                    override fun onProceed() {
                                        // The journey argument may be null and is passed on as is.
                                        viewModel.initiateReversePennyDrop(arguments?.getString("journey"))
                                    }
                                }
                            )
                            sheet.show(childFragmentManager, sheet.tag)
                        }

                        "UPLOAD_E_PAN" -> {
                            adapter?.showUploadEPan()
                            adapter?.moveToStep(stepIndex)
                        }

                        "AADHAR" -> {
                            adapter?.showAadhaar()
                            viewModel.startAadhaarVerification()
                        }

                        else -> {
                        }
                    }
                }

                // A null address is ignored. The fields are copied one by one into the view model,
                // the doc type left from an earlier document step is cleared, and SAVE_ADDRESS is
                // saved only when a journey argument exists.
                override fun onSaveAddress(addressDetail: AddressDetail?) {
                    addressDetail?.let {
                        viewModel.setAddressLine1(it.addressLine1)
                        viewModel.setAddressLine2(it.addressLine2)
                        viewModel.setCity(it.city)
                        viewModel.setLandmark(it.landmark)
                        viewModel.setState(it.state)
                        viewModel.setPincode(it.pincode)
                        viewModel.setAddressSource(it.addressSource)
                        viewModel.setDocType(null)
                        arguments?.getString("journey")?.let { journey ->
                            viewModel.setJourney(journey)
                            viewModel.saveKycStep("SAVE_ADDRESS", journey)
                        }
                    }
                }

                override fun onPoaFilesCaptured(
                    frontDocFilePath: String,
                    backDocFilePath: String,
                    docNumber: String,
                    expiryDate: String
                ) {
                    uploadPoaFiles(frontDocFilePath, backDocFilePath, docNumber, expiryDate)
                }

                // Position and IFSC are stored now because the branch-name and error observers
                // arrive later and need both to update the right item.
                override fun onIfscEntered(ifsc: String, scrollPos: Int) {
                    scrollPosition = scrollPos
                    this@KycJourneyFragment.ifscCode = ifsc
                    viewModel.fetchIfscDetails(ifsc)
                }

                // Journey and reason arguments may each be null and are forwarded unchanged.
                override fun onVerifyAadhaarOtp(otp: String) {
                    viewModel.verifyAadhaarOtp(
                        otp,
                        arguments?.getString("journey"),
                        arguments?.getString("loHoldReasonDetail")
                    )
                }

                override fun onVerifyMobileOtp(otp: String, newMobileNumer: String) {
                    viewModel.verifyMobileOtp(otp, newMobileNumer)
                }

                // When the number and share code are unchanged and the OTP screen is already in
                // the list, the pager just rebinds the current page and no new OTP is requested.
                // For example, paging back and forward without editing sends nothing. Otherwise
                // non-null inputs are stored and a fresh OTP is generated.
                override fun onGenerateAadhaarOtp(refreshDoc: Boolean, aadhaarNumber: String?, shareCode: String?) {
                    if (viewModel.getAadhaarNumber() == aadhaarNumber
                        && viewModel.getShareCode() == shareCode
                        && viewModel.getKycScreens().contains(KycScreenType.OFFLINE_AADHAR_OTP)
                    ) {
                        adapter?.moveToStep(binding.viewPager.currentItem)
                    } else {
                        aadhaarNumber?.let { viewModel.setAadhaarNumber(it) }
                        shareCode?.let { viewModel.setShareCode(it) }
                        viewModel.generateAadhaarOtp(refreshDoc)
                    }
                }

                // Opens the link in a WebViewFragment stacked on the foreground frame.
                override fun onOpenLink(link: String, title: String) {
                    activity?.addFragment(
                        R.id.frame_lay_foreground,
                        WebViewFragment.newInstance(title = title, url = link, navId = 1),
                        true,
                        true
                    )
                }

                override fun onChangeMobileNumber(mobileNumberStatus: Boolean, newMobileNumer: String) {
                    viewModel.updateMobileNumber(mobileNumberStatus, newMobileNumer)
                }

                // Remembers the page that started Aadhaar verification. Later actions and error
                // display return to it through stepIndex.
                override fun onStartAadhaar(step: Int) {
                    stepIndex = step
                    viewModel.startAadhaarVerification()
                }

                // The password and bank info go with the file to uploadBankStatement. The S3
                // upload happens there and the step is saved on success.
                override fun onBankStatementSelected(frontDocFilePath: String, password: String, banksInfo: BanksInfo?) {
                    uploadBankStatement(passowrd = password, filePath = frontDocFilePath, value = banksInfo)
                }

                // Unlike the REVERSE_PENNY_DROP action, this sheet always opens without a
                // prefilled bank detail.
                override fun onShowBankDetailsSheet() {
                    val sheet = BankDetailsBottomSheet.newInstance(
                        null,
                        object : BankDetailsBottomSheet.Callback {
                            override fun onProceed() {
                                viewModel.initiateReversePennyDrop(arguments?.getString("journey"))
                            }
                        }
                    )
                    sheet.show(childFragmentManager, sheet.tag)
                }

                // Lets the adapter give a new document a fresh retry budget without routing to
                // another step.
                override fun onResetRetryCounts() {
                    viewModel.setFrontRetryCount(1)
                    viewModel.setBackRetryCount(1)
                }

                // The type is stored on the view model first, because the permission launcher,
                // camera result, file selection and preview listener all read it back from there.
                // A null type does nothing. The position argument is not used.
                override fun onCaptureDocument(position: Int, docType: KycDocPhotoType?) {
                    docType?.let {
                        viewModel.setKycDocPhotoType(it)
                        // Chequebook, passbook, selfie and CLICK_* types use the camera directly
                        // and check the permission here. BelraBex document capture and the
                        // pickers are launched without this check.
                        if (it != KycDocPhotoType.CHEQUEBOOK
                            && it != KycDocPhotoType.PASSBOOK
                            && it != KycDocPhotoType.SELFIE
                            && it != KycDocPhotoType.CLICK_BANK_STATEMENT_ADDRESS_DOC
                            && it != KycDocPhotoType.CLICK_ELECTRICITY_BILL_DOC
                            && it != KycDocPhotoType.CLICK_WATER_BILL_DOC
                            && it != KycDocPhotoType.CLICK_POSTPAID_MOBILE_DOC
                            && it != KycDocPhotoType.CLICK_PROPERTY_TAX_DOC
                            && it != KycDocPhotoType.CLICK_BROADBAND_BILL_DOC
                            && it != KycDocPhotoType.CLICK_RENT_AGREEMENT_DOC
                            && it != KycDocPhotoType.CLICK_GAS_BILL_DOC
                            && it != KycDocPhotoType.CLICK_SALE_DEED_DOC
                        ) {
                            when (it) {
                                KycDocPhotoType.SELFIE -> launchFaceCapture()

                                KycDocPhotoType.PAN,
                                KycDocPhotoType.AADHAAR_FRONT_BOTTOM,
                                KycDocPhotoType.PASSPORT_FRONT,
                                KycDocPhotoType.VOTERID_FRONT,
                                KycDocPhotoType.DL_FACE,
                                KycDocPhotoType.AADHAAR_BACK,
                                KycDocPhotoType.PASSPORT_BACK,
                                KycDocPhotoType.VOTERID_BACK,
                                KycDocPhotoType.DRIVING_LICENCE_BACK -> launchHvDocCapture(it)

                                KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC,
                                KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC,
                                KycDocPhotoType.PICK_WATER_BILL_DOC,
                                KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC,
                                KycDocPhotoType.PICK_PROPERTY_TAX_DOC,
                                KycDocPhotoType.PICK_BROADBAND_BILL_DOC,
                                KycDocPhotoType.PICK_RENT_AGREEMENT_DOC,
                                KycDocPhotoType.PICK_GAS_BILL_DOC,
                                KycDocPhotoType.PICK_SALE_DEED_DOC -> launchImagePicker()

                                KycDocPhotoType.BANK_STATEMENT,
                                KycDocPhotoType.E_PAN,
                                KycDocPhotoType.PICK_BANK_STATEMENT_ADDRESS_DOC_PDF,
                                KycDocPhotoType.PICK_ELECTRICITY_BILL_DOC_PDF,
                                KycDocPhotoType.PICK_WATER_BILL_DOC_PDF,
                                KycDocPhotoType.PICK_POSTPAID_MOBILE_DOC_PDF,
                                KycDocPhotoType.PICK_PROPERTY_TAX_DOC_PDF,
                                KycDocPhotoType.PICK_BROADBAND_BILL_DOC_PDF,
                                KycDocPhotoType.PICK_RENT_AGREEMENT_DOC_PDF,
                                KycDocPhotoType.PICK_GAS_BILL_DOC_PDF,
                                KycDocPhotoType.PICK_SALE_DEED_DOC_PDF -> launchPdfPicker()

                                else -> {
                                }
                            }
                        } else {
                            // Camera based capture needs the camera permission first
                            if (PermissionUtils.isPermissionMissing(requireActivity(), PermissionUtils.cameraPermissions())) {
                                // After the prompt, cameraPermissionLauncher resumes through its
                                // own switch on the stored type.
                                cameraPermissionLauncher.launch("android.permission.CAMERA")
                            } else if (it == KycDocPhotoType.SELFIE) {
                                launchFaceCapture()
                            } else {
                                startCamera()
                            }
                        }
                    }
                }

                // The address detail is stored before the lookup, so the cityState and
                // pincodeError observers can fill its pincode and city when the result arrives.
                override fun onPincodeEntered(
                    value: String,
                    scrollPos: Int,
                    addressDetail: AddressDetail?
                ) {
                    viewModel.setAddressDetail(addressDetail)
                    scrollPosition = scrollPos
                    pincode = value
                    viewModel.fetchCityState(pincode)
                }

                // A null bank detail is ignored. The doc type is cleared as for addresses, and
                // SAVE_BANK_DETAILS is saved only with a journey argument.
                override fun onSaveBankDetails(bankDetail: BankDetail?) {
                    bankDetail?.let {
                        viewModel.setBankDetail(it)
                        viewModel.setDocType(null)
                        arguments?.getString("journey")?.let { journey ->
                            viewModel.setJourney(journey)
                            viewModel.saveKycStep("SAVE_BANK_DETAILS", journey)
                        }
                    }
                }
            }
        )
        // Tells the new adapter whether the journey is LO_HOLD.
        adapter?.isLoHold = viewModel.getJourneyType() == "LO_HOLD"

        // For LO_HOLD and AUTO_DEBIT a fixed AdditionalDocPennyDrop replaces the stored one. Other
        // journeys keep theirs, and nothing is passed to the adapter when it is null.
        if (viewModel.getJourneyType() == "LO_HOLD" || viewModel.getJourneyType() == "AUTO_DEBIT") {
            viewModel.setAdditionalDocPennyDrop(AdditionalDocPennyDrop(false, true, true))
        }
        viewModel.getAdditionalDocPennyDrop()?.let {
            adapter?.setAdditionalDocPennyDrop(it)
        }

        binding.viewPager.adapter = adapter
        // The reason argument preselects the cheque or passbook chip, or fetches bank details for
        // the account-details and bank-statement reasons. Other reasons are only stored.
        arguments?.getString("loHoldReasonDetail")?.let {
            viewModel.setLoHoldReasonDetail(it)
            if (it == DocumentUploadFragment.DocumentType.REQUIRED_LO_CANCELLED_CHEQUE.documentType) {
                adapter?.setSelectedChip(getString(R.string.chip_cheque_leaf))
            } else if (it == DocumentUploadFragment.DocumentType.REQUIRED_LO_PASSBOOK.documentType) {
                adapter?.setSelectedChip(getString(R.string.chip_bank_passbook))
            } else if (it == DocumentUploadFragment.DocumentType.REQUIRED_LO_BANK_ACCOUNT_DETAILS.documentType
                || it == DocumentUploadFragment.DocumentType.REQUIRED_LO_BANK_STATEMENT.documentType
            ) {
                viewModel.fetchBankDetails()
            }
        }
        // The adapter is brand new, so address, bank detail, mode options and penny drop details
        // are copied into it from the view model each time.
        adapter?.setAddress(viewModel.getCurrentAddress(), viewModel.getAddressDetail())
        adapter?.setBankDetail(viewModel.getBankDetail())
        adapter?.updateModeOptions(
            viewModel.getKycModeOptions(),
            viewModel.getPoiModeOptions(),
            viewModel.getAdditionalDocPreferredOption(), viewModel.getBankDetailPreferredOption()
        )
        adapter?.setPennyDropDetails(viewModel.getPennyDropDetails())
    }

    /**
     * Shows the verify loader and sends the captured image for OCR. It uses the driving-licence
     * endpoint for DL_FACE and DRIVING_LICENCE_BACK and the general KYC endpoint for every other
     * type. The response comes back through onOcrResult, and the loader stays up until that path
     * or onDownloadComplete hides it.
     */
    private fun fetchOcrResult(imageUriToGetOCR: String, kycDocPhotoType: KycDocPhotoType) {
        viewModel.setLoaderContent(
            getString(R.string.greet_good_click),
            getString(R.string.caption_saving_awesome_click),
            getString(R.string.caption_may_take_few_seconds),
            "FIBO_VERIFY_DOCS_LOADER"
        )
        viewModel.showLoader().value = true
        val ocrParams = HyperVergeConfig.getOcrParams(kycDocPhotoType)
        val ocrHeaders = HyperVergeConfig.getOcrHeaders()
        val callback = APICompletionCallback { error, response ->
            onOcrResult(kycDocPhotoType, imageUriToGetOCR, error, response)
        }
        if (kycDocPhotoType != KycDocPhotoType.DL_FACE && kycDocPhotoType != KycDocPhotoType.DRIVING_LICENCE_BACK) {
            HVNetworkHelper.makeOCRCall(
                requireContext(), "https://ind-docs.belrabex.co/v2.0/readKYC", imageUriToGetOCR,
                ocrParams, ocrHeaders, callback
            )
        } else {
            HVNetworkHelper.makeOCRCall(
                requireContext(), "https://ind-docs.belrabex.co/v2.0/readDL", imageUriToGetOCR,
                ocrParams, ocrHeaders, callback
            )
        }
        // Marks the call as outstanding. onOcrResult clears it and logs its value.
        callbackExecuted = true
    }

    /**
     * Handles the OCR response. An error still opens the preview for DRIVING_LICENCE_BACK, and
     * counts a failed attempt with a mapped message for every other type. A successful
     * single-result response whose image quality is not Invalid_Image starts downloading the
     * processed image and stores type, JSON and array for processDownloadedImage. More than one
     * result counts as a failure. An invalid image shows a toast.
     */
    private fun onOcrResult(
        kycDocPhotoType: KycDocPhotoType,
        imageUriToGetOCR: String,
        error: HVError?,
        response: HVResponse?
    ) {
        AppLogger.d("EPAN", "on APICompletionCallback : $response, callbackExecuted : $callbackExecuted")
        callbackExecuted = false
        this.kycDocPhotoType = kycDocPhotoType
        journeyJson = response?.apiResult
        AppLogger.d("EPAN", "kycDocPhotoType = $kycDocPhotoType")
        // Both error paths hide the loader first, because the preview or retry message replaces
        // it.
        if (error != null) {
            AppLogger.d("KYC", "on error not null : ${error.errorMessage}")
            viewModel.showLoader().value = false
            if (kycDocPhotoType == KycDocPhotoType.DRIVING_LICENCE_BACK) {
                incrementCounterForDocument(true, kycDocPhotoType, imageUriToGetOCR, true, journeyJson, "", "")
            } else {
                incrementCounterForDocument(
                    false, kycDocPhotoType, imageUriToGetOCR, false, null,
                    getHvErrorMessage(error), error.errorMessage
                )
            }
        } else {
            val apiResult = response?.apiResult
            AppLogger.i(message = "HV response $apiResult")
            val array = apiResult?.let { HyperVergeUtils.getResultArray(it) }
            if (array != null) {
                // Two or more results mean several documents in one image. For example, a length
                // of 2 is counted as a failed attempt with hv_err_msg_12.
                if (array.length() > 1) {
                    viewModel.showLoader().value = false
                    incrementCounterForDocument(
                        false, kycDocPhotoType, imageUriToGetOCR, false, null,
                        getString(R.string.hv_err_msg_12), "Multiple Kyc Doc Detected"
                    )
                } else if (HyperVergeUtils.getImageQualityLabel(array) != "Invalid_Image" && apiResult != null) {
                    // The loader stays visible here and is hidden only in onDownloadComplete, once
                    // the download finishes.
                    val imageUrl = HyperVergeUtils.getImageUrl(apiResult)
                    val utility = CommonUtility()
                    // The download id and directory returned here are matched later in
                    // onDownloadComplete to find the file path.
                    downloadIdWithDirPath = utility.downloadImage(requireActivity(), imageUrl, kycDocPhotoType.name)
                    this.kycDocPhotoType = kycDocPhotoType
                    journeyJson = apiResult
                    resultArray = array
                } else {
                    requireContext().showToast(getString(R.string.hv_err_msg_12))
                    viewModel.showLoader().value = false
                }
            } else {
                viewModel.showLoader().value = false
            }
        }
    }

    /**
     * Maps the SDK error code and message to the text shown to the user through the parser's
     * lookup.
     */
    private fun getHvErrorMessage(error: HVError): String {
        return HyperVergeUtils.getErrorMessage(error.errorCode, error.errorMessage)
    }

    /**
     * With showPreview true the preview opens with retry allowed and no counting. Otherwise it
     * raises the front count for PAN and front sides, or the back count for back sides. The next
     * preview then goes with the error message and retry off, until the count passes its maximum,
     * after which retry is on and the error is empty. If the maximum were 3, attempts raising the
     * count to 2 and 3 show the error and the one raising it to 4 does not. Other types do
     * nothing.
     */
    private fun incrementCounterForDocument(
        showPreview: Boolean,
        kycDocPhotoType: KycDocPhotoType,
        filePath: String,
        fromDownload: Boolean,
        jsonObject: JSONObject?,
        errorMsg: String,
        errorMessage: String
    ) {
        try {
            val resultJsonObject = jsonObject ?: JSONObject()
            AppLogger.d("PoaDocBelraBexData", "incrementCounterForDocument $jsonObject")
            // Preview path used for accepted documents and for DRIVING_LICENCE_BACK, which is
            // never counted against a retry limit here.
            if (showPreview) {
                viewModel.showLoader().value = false
                showDocResult(kycDocPhotoType.name, true, filePath, null, resultJsonObject.toString(), errorMessage)
            } else {
                when (kycDocPhotoType) {
                    // PAN is limited by getMaxRetryCount, while the other front sides below use
                    // getMaxDocRetryCount.
                    KycDocPhotoType.PAN -> {
                        viewModel.setFrontRetryCount(viewModel.getFrontRetryCount() + 1)
                        if (viewModel.getFrontRetryCount() > viewModel.getMaxRetryCount()) {
                            showDocResult(kycDocPhotoType.name, true, filePath, "", resultJsonObject.toString(), errorMessage)
                        } else {
                            showDocResult(kycDocPhotoType.name, false, filePath, errorMsg, resultJsonObject.toString(), errorMessage)
                        }
                    }

                    KycDocPhotoType.AADHAAR_FRONT_BOTTOM,
                    KycDocPhotoType.PASSPORT_FRONT,
                    KycDocPhotoType.VOTERID_FRONT,
                    KycDocPhotoType.DL_FACE -> {
                        viewModel.setFrontRetryCount(viewModel.getFrontRetryCount() + 1)
                        if (viewModel.getFrontRetryCount() > viewModel.getMaxDocRetryCount()) {
                            showDocResult(kycDocPhotoType.name, true, filePath, "", resultJsonObject.toString(), errorMessage)
                        } else {
                            showDocResult(kycDocPhotoType.name, false, filePath, errorMsg, resultJsonObject.toString(), errorMessage)
                        }
                    }

                    KycDocPhotoType.AADHAAR_BACK,
                    KycDocPhotoType.PASSPORT_BACK,
                    KycDocPhotoType.VOTERID_BACK,
                    KycDocPhotoType.DRIVING_LICENCE_BACK -> {
                        viewModel.setBackRetryCount(viewModel.getBackRetryCount() + 1)
                        if (viewModel.getBackRetryCount() > viewModel.getMaxDocRetryCount()) {
                            showDocResult(kycDocPhotoType.name, true, filePath, "", resultJsonObject.toString(), errorMessage)
                        } else {
                            showDocResult(kycDocPhotoType.name, false, filePath, errorMsg, resultJsonObject.toString(), errorMessage)
                        }
                    }

                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(BaseApplication.getAppContext(), e)
        }
    }

    /**
     * Every selfie result raises the front count, even a clean one. An empty message opens the
     * preview with retry on and no error. A message opens it with retry off and the message, until
     * the count passes getMaxRetryCount, after which retry is on with an empty error. A null
     * response shows nothing. The count starts at 1, so with a maximum of 2 the second failed
     * selfie already lifts the block.
     */
    private fun handleSelfieResult(response: HVResponse?, errorMsg: String) {
        if (response != null) {
            try {
                viewModel.setFrontRetryCount(viewModel.getFrontRetryCount() + 1)
                if (errorMsg == "") {
                    showDocResult("SELFIE", true, response.imageURI, null, response.apiResult.toString(), "")
                } else if (viewModel.getFrontRetryCount() > viewModel.getMaxRetryCount()) {
                    showDocResult("SELFIE", true, response.imageURI, "", response.apiResult.toString(), "")
                } else {
                    showDocResult("SELFIE", false, response.imageURI, errorMsg, response.apiResult.toString(), "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logException(BaseApplication.getAppContext(), e)
            }
        }
    }

    /**
     * The timer lives in view model LiveData so the statusPolled observer can cancel it. Each
     * tick, about every five seconds, asks for the reverse penny drop status. Finishing only hides
     * the PSP loader and does not stop any request already sent.
     */
    private fun initializeTimer(time: Long) {
        AppLogger.d("Counter : ", "initializeTimer")
        val pollIntervalSeconds = 5
        viewModel.countDownTimer().value = object : CountDownTimer(time, pollIntervalSeconds * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.checkReversePennyDropStatus()
            }

            override fun onFinish() {
                viewModel.showPspLoader().value = false
            }
        }
        AppLogger.d("Counter : ", "start()")
        (viewModel.countDownTimer().value as CountDownTimer).start()
    }

    /**
     * Builds the DigiLocker authorize URL with a client id read from preferences, empty when
     * missing, and a random UUID state. It then opens it in DigiLockerFragment. A returned access
     * code fetches documents for KYC under the current journey. Errors are ignored, and nothing is
     * fetched without a journey argument.
     */
    private fun startDigiLocker() {
        val url = "https://api.digitallocker.gov.in/public/oauth2/1/authorize?response_type=code&redirect_uri=https://portal.lending-app.example/kyc-journey&client_id=" +
                (SharedPrefManager.getString("K23", true) ?: "") + "&state=" + UUID.randomUUID()
        AppLogger.i(message = "digi locker $url")
        activity?.addFragment(
            R.id.frame_lay_foreground,
            DigiLockerFragment.newInstance(
                title = "Digilocker",
                url = url,
                urlType = 1,
                iDigiLockerCallback = object : DigiLockerFragment.IDigiLockerCallback {
                    override fun onError(errorMessage: String) {
                    }

                    override fun onSuccess(accessCode: String) {
                        arguments?.getString("journey")?.let {
                            viewModel.setJourney(it)
                            viewModel.fetchDigiLockerDocuments(accessCode, "KYC", it)
                        }
                    }
                }
            ),
            true,
            true
        )
    }

    /**
     * Despite its name, this observes showAcknowledgement. Each true value builds a new dialog
     * from the acknowledgement getters the routing code and view model fill in. The bank detail is
     * attached only after a successful penny drop, and the single action leaves for the dashboard.
     */
    private fun observeVkycState() {
        viewModel.showAcknowledgement().observe(this) {
            if (it == true) {
                acknowledgementDialog = AcknowledgementDialog.newInstance(
                    viewModel.getAckAnimation(),
                    viewModel.getStatusCode(),
                    viewModel.getAckTitle(),
                    viewModel.getAckMessage(),
                    viewModel.getAckScreenType(),
                    viewModel.getAckCta(),
                    viewModel.getAckStatus(),
                    bankDetail = if (viewModel.isPennyDropSuccess() == true) viewModel.getBankDetail() else null,
                    callback = object : AcknowledgementDialog.Callback {
                        override fun onActionClick() {
                            navigateToDashboard()
                        }
                    }
                )
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    /**
     * refreshPage shows the error title on the stepIndex page and rebinds the current page.
     * kycFailed trims the journey back to its first screen, except for status codes 1022 and 1023,
     * then refreshes mode options and opens the status screen over the flow.
     */
    private fun observeAdditionalState() {
        viewModel.refreshPage().observe(this) {
            if (it != null) {
                if (it) {
                    // The flag is switched back off before acting, so a replayed value or a later
                    // observer does not show the error again.
                    viewModel.refreshPage().value = false
                    adapter?.showErrorAt(viewModel.getErrorTitle(), stepIndex)
                    adapter?.moveToStep(binding.viewPager.currentItem)
                }
            }
        }
        viewModel.kycFailed().observe(this) {
            if (it == true) {
                // For every other code the list is cut to its first screen. For example,
                // [MODE_SELECTION, OFFLINE_AADHAR_OTP] becomes [MODE_SELECTION], so the user picks
                // a mode again.
                if (viewModel.getStatusCode() != 1022 && viewModel.getStatusCode() != 1023) {
                    viewModel.getKycScreens()
                        .subList(
                            1,
                            viewModel.getKycScreens().size
                        ).clear()
                    viewModel.refreshKycModeOptions(viewModel.getKycModeOptions())
                }

                adapter?.updateModeOptions(
                    viewModel.getKycModeOptions(),
                    viewModel.getPoiModeOptions(),
                    viewModel.getAdditionalDocPreferredOption(), viewModel.getBankDetailPreferredOption()
                )
                adapter?.resetModeSelection()
                adapter?.notifyDataSetChanged()
                activity?.addFragment(
                    R.id.frame_lay_foreground,
                    KycStatusFragment.newInstance(
                        viewModel.getAckTitle(),
                        viewModel.getAckMessage(), viewModel.getStatusCode()
                    ),
                    true,
                    true
                )
            }
        }
    }

    /**
     * Maps LO_HOLD and Aadhaar related LiveData onto adapter calls. Errors and warnings pass the
     * current status code along, and OTP outcomes and error texts are forwarded as they arrive.
     * Null values, such as those set when the LO_HOLD flow completes, are skipped.
     */
    private fun observeLoHoldState() {
        viewModel.showError().observe(this) {
            if (it == true) {
                adapter?.showError(viewModel.getErrorTitle(), viewModel.getAckMessage(), viewModel.getStatusCode())
            }
        }
        viewModel.showWarning().observe(this) {
            if (it == true) {
                adapter?.showWarning(viewModel.getAckMessage(), viewModel.getStatusCode())
            }
        }
        // True reports a sent OTP and false a failed one. Null, set when LO_HOLD completes, is
        // ignored.
        viewModel.otpSent().observe(this) {
            if (it != null) {
                if (it) {
                    adapter?.onOtpSent()
                } else {
                    adapter?.onOtpFailed()
                }
            }
        }
        // The list is trimmed only when it holds more than one screen. Then the adapter returns to
        // Aadhaar and resets its steps.
        viewModel.resetJourney().observe(this) {
            if (it != null) {
                if (it && viewModel.getKycScreens().size > 1) {
                    viewModel.getKycScreens()
                        .subList(
                            1,
                            viewModel.getKycScreens().size
                        ).clear()
                    adapter?.showAadhaar()
                    adapter?.resetSteps()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel.otpError().observe(this) {
            if (it != null) {
                adapter?.setOtpError(it)
            }
        }
        viewModel.mobileOtpError().observe(this) {
            if (it != null) {
                adapter?.setMobileOtpError(it)
            }
        }
        viewModel.clearAadhaar().observe(this) {
            if (it == true) {
                killClearFlag()
            }
        }
        // Shows the scheduled-call dialog with SUCCESS status, the acknowledgement title as its
        // date line and the acknowledgement message as subtext. It passes no video link and true
        // for is15MinBeforeCall. pendingStep follows the same order as in routeToNextKycStep, and
        // every button routes again with isLastKYCStep true.
        viewModel.vkycScheduled().observe(this) {
            if (it == true) {
                val pendingStep = if (viewModel.getKycJourneyDetails().vKYCMandatory) {
                    ""
                } else {
                    if (viewModel.getKycJourneyDetails().poiStatus == "PENDING") {
                        "POI_PENDING"
                    } else if (viewModel.getKycJourneyDetails().permanentAddressStatus == "PENDING") {
                        "PERMANENT_ADDRESS_PENDING"
                    } else if (viewModel.getKycJourneyDetails().bankDetailsStatus == "PENDING") {
                        "BANK_DETAILS_PENDING"
                    } else {
                        ""
                    }
                }
                val dialog = VKycScheduledDialog.newInstance(
                    viewModel.getJourneyType(),
                    "SUCCESS",
                    viewModel.getAckTitle(),
                    viewModel.getAckMessage(),
                    null,
                    pendingStep,
                    true,
                    object : VKycScheduledDialog.Callback {
                        override fun onJoinCall() {
                            routeToNextKycStep(viewModel.getKycJourneyDetails(), true)
                        }

                        override fun onReschedule() {
                            routeToNextKycStep(viewModel.getKycJourneyDetails(), true)
                        }

                        override fun onDismiss() {
                            routeToNextKycStep(viewModel.getKycJourneyDetails(), true)
                        }
                    }
                )
                dialog.isCancelable = false
                dialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    /**
     * Whether or not a branch name comes back, the typed IFSC is written into the stored bank
     * detail. An empty or missing branch clears the branch name. The saved item is rebound 300 ms
     * later.
     */
    private fun observeIfscState() {
        viewModel.ifscDetails().observe(this) {
            if (it != null && !it.bRANCH.isNullOrEmpty()) {
                viewModel.getBankDetail()?.ifscCode = ifscCode
                viewModel.getBankDetail()?.branchName = it.bRANCH
                adapter?.setBranchName(
                    it.bRANCH,
                    viewModel.getBankDetail()
                )
            } else {
                viewModel.getBankDetail()?.ifscCode = ifscCode
                viewModel.getBankDetail()?.branchName = ""
                adapter?.setBranchName(
                    "",
                    viewModel.getBankDetail()
                )
            }
            // Rebinds the item at scrollPosition once the branch name has been stored.
            binding.viewPager.postDelayed({
                scrollToSavedPosition()
            }, 300)
        }
        viewModel.ifscError().observe(this) {
            if (!it.isNullOrEmpty()) {
                viewModel.getBankDetail()?.ifscCode = ifscCode
                viewModel.getBankDetail()?.branchName = ""
                adapter?.setIfscError(
                    it,
                    viewModel.getBankDetail()
                )
                binding.viewPager.postDelayed({
                    scrollToSavedPosition()
                }, 300)
            }
        }
        viewModel.bankAccountError().observe(this) {
            if (!it.isNullOrEmpty()) {
                adapter?.setBankAccountError(
                    it,
                    viewModel.getBankDetail()
                )
                binding.viewPager.postDelayed({
                    scrollToSavedPosition()
                }, 300)
            }
        }
    }

    /**
     * Loader texts come from getters filled by setLoaderContent, so callers set the content before
     * switching showLoader on. The shimmer and the progress bar are shown in turn, never together.
     */
    private fun observeLoadingState() {
        viewModel.showLoader().observe(this) {
            if (it != null) {
                if (it) {
                    showLoader(
                        viewModel.getLoaderTitle(),
                        viewModel.getLoaderSubtitle(),
                        viewModel.getLoaderCaption(),
                        viewModel.getLoaderType()
                    )
                } else {
                    hideLoader()
                }
            }
        }
        // While the shimmer runs the progress bar is hidden, and it returns when the shimmer
        // stops.
        viewModel.showShimmer().observe(this) {
            if (it != null) {
                if (it) {
                    binding.progressIndicator.makeGone()
                    binding.shimmer.shimmerContainer.makeVisible()
                    binding.shimmer.shimmerContainer.startShimmer()
                } else {
                    binding.progressIndicator.makeVisible()
                    binding.shimmer.shimmerContainer.stopShimmer()
                    binding.shimmer.shimmerContainer.makeGone()
                }
            }
        }
        // Driven by pspAppLauncher, the timer's onFinish and the statusPolled observer.
        viewModel.showPspLoader().observe(this) {
            if (it != null) {
                if (it) showPspLoader() else hidePspLoader()
            }
        }
        viewModel.showProcessingView().observe(this) {
            if (it != null) {
                if (it) {
                    binding.loadingView.loader.makeVisible()
                    // Block touches while the upload is in progress
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                } else {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.loadingView.loader.makeGone()
                }
            }
        }
    }

    /**
     * openPspApp true opens the PSP URL in a VIEW intent through pspAppLauncher, and does nothing
     * when no URL is stored. A polled status of PROCESSING shows the acknowledgement, cancels the
     * polling timer and hides the PSP loader. Other statuses let polling go on.
     */
    private fun observeIntentState() {
        viewModel.openPspApp().observe(this) { intentRedirectionState ->
            if (intentRedirectionState != null) {
                if (intentRedirectionState) {
                    viewModel.getPspUrl()?.let {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it)
                        pspAppLauncher.launch(intent)
                    }
                }
            }
        }
        // The timer is read back from LiveData and cancelled only if one was stored.
        viewModel.statusPolled().observe(this) {
            if (it) {
                if (viewModel.verificationStatus().value == KycJourneyViewModel.VerificationStatus.PROCESSING) {
                    viewModel.showAcknowledgement().value = true
                    (viewModel.countDownTimer().value as CountDownTimer?)?.cancel()
                    viewModel.showPspLoader().value = false
                }
            }
        }
    }

    /**
     * Fills the stored address detail from the pincode lookup. The raw pincode becomes an Int, for
     * example "400001" gives 400001, and an empty string gives null. A found city is set on the
     * detail and the adapter, and an empty or missing one is cleared. The saved item is rebound
     * 300 ms later.
     */
    private fun observePrepopState() {
        viewModel.cityState().observe(this) {
            if (it != null && !it.city.isNullOrEmpty()) {
                viewModel.getAddressDetail()?.pincode =
                    if (pincode.isNotEmpty()) pincode.toInt() else null
                viewModel.getAddressDetail()?.city = it.city
                adapter?.setCity(it.city, viewModel.getAddressDetail())
            } else {
                viewModel.getAddressDetail()?.pincode =
                    if (pincode.isNotEmpty()) pincode.toInt() else null
                viewModel.getAddressDetail()?.city = ""
                adapter?.setCity("", viewModel.getAddressDetail())
            }
            binding.viewPager.postDelayed({
                scrollToSavedPosition()
            }, 300)
        }
        // On a pincode error the pincode is still stored, the city is cleared and the adapter gets
        // an empty error text rather than the emitted one.
        viewModel.pincodeError().observe(this) {
            if (it != null) {
                viewModel.getAddressDetail()?.pincode =
                    if (pincode.isNotEmpty()) pincode.toInt() else null
                viewModel.getAddressDetail()?.city = ""
                adapter?.setPincodeError("", viewModel.getAddressDetail())
                binding.viewPager.postDelayed({
                    scrollToSavedPosition()
                }, 300)
            }
        }
    }

    /**
     * kycDetailsFetched routes LO_HOLD journeys with null details, so only screen-type conditions
     * apply. Other journeys are routed only for details from the server, first creating the vKYC
     * user when asked; its completion routes through vkycUserCreated. docNumberError sends the
     * error to the document, number or expiry field for status codes 501, 507 and 508, and shows
     * it nowhere else.
     */
    private fun observeLoHoldRefresh() {
        viewModel.kycDetailsFetched().observe(this) {
            if (it == true) {
                if (viewModel.getJourneyType() == "LO_HOLD") {
                    routeToNextKycStep(null, false)
                } else if (viewModel.isKycDetailsFromServer()) {
                    if (viewModel.getKycJourneyDetails().createVKYCUser) {
                        viewModel.createVKycUser()
                    } else {
                        routeToNextKycStep(viewModel.getKycJourneyDetails(), false)
                    }
                }
            }
        }
        viewModel.vkycUserCreated().observe(this) {
            if (it == true) {
                routeToNextKycStep(viewModel.getKycJourneyDetails(), false)
            }
        }
        // Sends the LO_HOLD reason to the listener of the status result, leaves this screen, and
        // resets every flag listed below to null.
        viewModel.loHoldCompleted().observe(this) {
            if (it != null) {
                if (it) {
                    setFragmentResult(
                        "status",
                        bundleOf("docType" to arguments?.getString("loHoldReasonDetail"))
                    )
                    activity?.supportFragmentManager?.popBackStack()
                    // LiveData replays the last value to new observers, so these resets keep a
                    // later instance on the same activity from reacting to this journey's outcome.
                    viewModel.loHoldCompleted().value = null
                    viewModel.otpSent().value = null
                    viewModel.clearAadhaar().value = null
                    viewModel.vkycScheduled().value = null
                    viewModel.kycFailed().value = null
                    viewModel.showAcknowledgement().value = null
                    viewModel.resetJourney().value = null
                }
            }
        }
        // The error text reaches a field only for those three status codes. The saved item is
        // rebound in every case.
        viewModel.docNumberError().observe(this) {
            if (!it.isNullOrEmpty()) {
                when (viewModel.getStatusCode()) {
                    501 -> adapter?.setDocumentError(it)
                    507 -> adapter?.setDocNumberError(it)
                    508 -> adapter?.setExpiryDateError(it)
                }
                binding.viewPager.postDelayed({
                    scrollToSavedPosition()
                }, 300)
            }
        }
    }

    /**
     * Creates a timestamp-prefixed temp JPEG in the app's external Pictures directory and exposes
     * it through the FileProvider authority, which must match the provider declared in the
     * manifest. The path is kept in imageFilePath before launch, because the camera result brings
     * back only a result code.
     */
    private fun startCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileName = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) + "_"
        val file = File.createTempFile(
            fileName,
            ".jpg",
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        val imageUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            "com.obdetra.android.provider",
            file
        )
        imageFilePath = file.absolutePath
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraLauncher.launch(cameraIntent)
    }

    /**
     * Limits the document picker to PDF files. Launch failures, such as no app able to handle the
     * request, are reported to the crash reporter instead of crashing.
     */
    private fun launchPdfPicker() {
        try {
            pdfPickerLauncher.launch(
                arrayOf("application/pdf")
            )
        } catch (e: Exception) {
            CrashReporter.logException(BaseApplication.getAppContext(), e)
            e.printStackTrace()
        }
    }

    /**
     * Ignored while another SDK capture is open. The document config is chosen by type, and the
     * captured image goes to onDocCaptured with the type bound at launch time.
     */
    private fun launchHvDocCapture(kycDocPhotoType: KycDocPhotoType) {
        if (captureInProgress) return
        captureInProgress = true
        val handler = DocCaptureCompletionHandler { error, response ->
            onDocCaptured(kycDocPhotoType, error, response)
        }
        HVDocsActivity.start(requireContext(), HyperVergeConfig.getDocConfig(kycDocPhotoType), handler)
    }

    /**
     * Any image URI goes to OCR, even when an error was also reported. Errors other than code 3
     * are shown as a toast first.
     */
    private fun onDocCaptured(kycDocPhotoType: KycDocPhotoType, error: HVError?, docCaptureResult: HVResponse?) {
        captureInProgress = false
        // Error code 3 is a user cancellation and needs no message
        if (error != null && error.errorCode != 3) {
            requireContext().showToast(getHvErrorMessage(error))
        }
        if (docCaptureResult?.imageURI != null) {
            fetchOcrResult(docCaptureResult.imageURI, kycDocPhotoType)
        }
    }

    /**
     * Ignored while another SDK capture is open. The SDK's face capture result is handled by
     * onFaceCaptured.
     */
    private fun launchFaceCapture() {
        if (captureInProgress) return
        captureInProgress = true
        val handler = FaceCaptureCompletionHandler { error, response ->
            onFaceCaptured(error, response)
        }
        HVFaceActivity.start(requireContext(), HyperVergeConfig.getFaceConfig(), handler)
    }

    /**
     * Every error except code 3 goes to handleSelfieResult with a mapped message, and code 3 is
     * only logged. Without an error, an empty "{}" result uses the message for code 437, an
     * invalid face uses hv_err_msg_5, sunglasses ask for a retake, and a valid face passes with an
     * empty message. A null response reaches handleSelfieResult, which shows nothing for it.
     */
    private fun onFaceCaptured(error: HVError?, response: HVResponse?) {
        captureInProgress = false
        if (error != null) {
            if (error.errorCode != 22 && error.errorCode != 23 && error.errorCode != 423) {
                AppLogger.i(message = "error code " + error.errorCode + " error description " + error.errorMessage)
                if (error.errorCode == 3) {
                    AppLogger.i(message = "error code " + error.errorCode + " error description " + error.errorMessage)
                } else {
                    handleSelfieResult(response, HyperVergeUtils.getErrorMessage(error.errorCode, error.errorMessage))
                }
            } else {
                captureInProgress = false
                handleSelfieResult(response, HyperVergeUtils.getErrorMessage(error.errorCode, error.errorMessage))
            }
        } else {
            try {
                AppLogger.d("PoaDocBelraBexData", "HV_JSON_DATA " + response?.apiResult?.toString())
                if (response != null) {
                    // The result is compared as text, so only an empty JSON object takes the code
                    // 437 path. A null apiResult prints as "null" and goes on to the checks below.
                    if (response.apiResult?.toString() != "{}") {
                        if (HyperVergeUtils.isDocumentValid(KycDocPhotoType.SELFIE, response.apiResult!!)) {
                            if (HyperVergeUtils.isWearingSunglasses(response.apiResult!!)) {
                                handleSelfieResult(response, "Try again by removing sunglasses")
                            } else {
                                handleSelfieResult(response, "")
                            }
                        } else {
                            handleSelfieResult(response, getString(R.string.hv_err_msg_5))
                        }
                    } else {
                        handleSelfieResult(response, HyperVergeUtils.getErrorMessage(437, ""))
                    }
                } else {
                    handleSelfieResult(response, "")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the system photo picker limited to images. Launch failures are reported to the crash
     * reporter instead of crashing.
     */
    private fun launchImagePicker() {
        try {
            imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } catch (e: Exception) {
            CrashReporter.logException(BaseApplication.getAppContext(), e)
            e.printStackTrace()
        }
    }

    /**
     * A blank validator result means the file passed. The file is then copied in the background,
     * and the copy path goes to the adapter for BANK_STATEMENT and E_PAN, which are uploaded later
     * through onBankStatementSelected. Every other type opens the preview with retry allowed. A
     * validation failure is shown inline for bank statements and as a toast for other types. A
     * null Uri only logs.
     */
    private fun handleFileSelection(uri: Uri?, fileType: Int = FileCopyTask.FILE_EXT_TYPE_IMAGE) {
        if (uri != null) {
            val validationError = FileValidator().validate(uri)
            if (validationError == "") {
                TaskRunner().executeAsync(
                    FileCopyTask(requireContext(), uri, fileType),
                    object : TaskRunner.Callback<String> {
                        override fun onComplete(result: String) {
                            // The view model's type is read when the copy finishes, so a type
                            // changed during the copy decides where the result goes.
                            when (viewModel.getKycDocPhotoType()) {
                                KycDocPhotoType.BANK_STATEMENT,
                                KycDocPhotoType.E_PAN -> adapter?.setSelectedFilePath(result)

                                else -> showDocResult(viewModel.getKycDocPhotoType().name, true, result, null, "", "")
                            }
                        }
                    })
            } else if (viewModel.getKycDocPhotoType() == KycDocPhotoType.BANK_STATEMENT) {
                adapter?.setDocumentError(validationError.toString())
                binding.viewPager.postDelayed({
                    scrollToSavedPosition()
                }, 300)
            } else {
                requireContext().showToast(validationError.toString())
            }
        } else {
            AppLogger.d("PhotoPicker", "No media selected")
        }
    }

    /**
     * Runs on the downloaded OCR image, using the type stored by onOcrResult. DRIVING_LICENCE_BACK
     * always opens the preview. Other types must pass the quality check, then document validity,
     * and for PAN and Aadhaar front or back also the OCR field check. Passing every check opens
     * the preview, and a failed check counts a retry with its message. Nothing happens while no
     * type is stored.
     */
    private fun processDownloadedImage(filePath: String) {
        val docType = kycDocPhotoType
        if (docType != null) {
            if (docType == KycDocPhotoType.DRIVING_LICENCE_BACK) {
                incrementCounterForDocument(true, docType, filePath, true, journeyJson, "", "")
            } else {
                // The quality check returns a pair: first holds the message to show and second
                // says whether the image passed.
                val quality = HyperVergeUtils.checkDocumentQuality(docType, resultArray!!)
                if (!quality.second) {
                    incrementCounterForDocument(false, kycDocPhotoType!!, filePath, true, journeyJson, quality.first, "")
                } else if (HyperVergeUtils.isDocumentValid(kycDocPhotoType!!, HyperVergeUtils.getFirstResult(resultArray!!))) {
                    val currentType = kycDocPhotoType
                    if (currentType == KycDocPhotoType.PAN
                        || currentType == KycDocPhotoType.AADHAAR_FRONT_BOTTOM
                        || currentType == KycDocPhotoType.AADHAAR_BACK
                    ) {
                        AppLogger.i(message = "ocr $resultArray")
                        AppLogger.i(message = "ocr $journeyJson")
                        if (!HyperVergeUtils.hasInvalidOcrFields(resultArray!!)) {
                            incrementCounterForDocument(true, kycDocPhotoType!!, filePath, true, journeyJson, "", "")
                        } else {
                            incrementCounterForDocument(
                                false, kycDocPhotoType!!, filePath, true, journeyJson,
                                getString(R.string.hv_err_msg_10), ""
                            )
                        }
                    } else {
                        incrementCounterForDocument(true, currentType!!, filePath, true, journeyJson, "", "")
                    }
                    // OCR details are read from the first result and reach the adapter only when
                    // the view model's current type is a front side, after the preview has already
                    // been requested.
                    val ocrDetails = HyperVergeUtils.extractOcrDetails(HyperVergeUtils.getFirstResult(resultArray!!))
                    if (HyperVergeUtils.getDocSide(viewModel.getKycDocPhotoType().name) == "kyc_front") {
                        adapter?.setOcrDetails(ocrDetails)
                    }
                } else {
                    incrementCounterForDocument(
                        false, kycDocPhotoType!!, filePath, true, journeyJson,
                        getString(R.string.hv_err_msg_12), ""
                    )
                }
            }
        }
    }

    /**
     * Removes the UPLOAD_POI screen only when it sits at the given position, then returns the
     * adapter to the click-PAN flow with no selected file. An out-of-range position or another
     * screen type leaves everything unchanged.
     */
    fun removeUploadPoiStep(position: Int) {
        val screen = viewModel.getKycScreens().getOrNull(position)
        if (screen != null && screen == KycScreenType.UPLOAD_POI) {
            viewModel.getKycScreens().removeAt(position)
            adapter?.setSelectedFilePath("")
            adapter?.setFlowType("CLICK_PAN")
            adapter?.showClickPan()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Hides the loader started by fetchOcrResult. The file path is resolved only when a download
     * was started and a path comes back for this id, and only then is the image processed.
     */
    override fun onDownloadComplete(downloadId: Long) {
        viewModel.showLoader().value = false
        if (::downloadIdWithDirPath.isInitialized) {
            val utility = CommonUtility()
            utility.getDownloadedFilePath(requireContext(), downloadId, downloadIdWithDirPath)?.let { processDownloadedImage(it) }
        }
    }

    /**
     * Mode selection pages switch the adapter's flow. PENNY_DROP_MODE_SELECTION and
     * BANK_DETAIL_MODE_SELECTION change flow only when their follow-up screen is not yet in the
     * list, but always rebind. Positions holding other screens, or none, do nothing.
     */
    fun handleModeSelection(position: Int) {
        when (viewModel.getKycScreens().getOrNull(position)) {
            KycScreenType.PENNY_DROP_MODE_SELECTION -> {
                if (!viewModel.getKycScreens().contains(KycScreenType.PENNY_DROP_SELECT_DOC)) {
                    adapter?.setFlowType("ADDITION_DOC")
                    adapter?.setSelectedChip("")
                    adapter?.showAdditionalDoc()
                }
                adapter?.notifyDataSetChanged()
            }

            // The UPI screen is removed and a mode selection screen appended at the end. For
            // example [VERIFY_WITH_UPI] becomes [PENNY_DROP_MODE_SELECTION], which is then set to
            // the additional document flow.
            KycScreenType.VERIFY_WITH_UPI -> {
                viewModel.getKycScreens().removeAt(position)
                viewModel.getKycScreens().add(KycScreenType.PENNY_DROP_MODE_SELECTION)
                adapter?.updateModeOptions(
                    viewModel.getKycModeOptions(),
                    viewModel.getPoiModeOptions(),
                    viewModel.getAdditionalDocPreferredOption(), viewModel.getBankDetailPreferredOption()
                )
                adapter?.setFlowType("ADDITION_DOC")
                adapter?.setSelectedChip("")
                adapter?.showAdditionalDoc()
                adapter?.notifyDataSetChanged()
            }

            KycScreenType.BANK_DETAIL_MODE_SELECTION -> {
                if (!viewModel.getKycScreens().contains(KycScreenType.BANK_DETAILS)) {
                    adapter?.setFlowType("BANK_DETAIL")
                    adapter?.setSelectedChip("")
                    adapter?.showBankDetail()
                }
                adapter?.notifyDataSetChanged()
            }

            else -> {
            }
        }
    }

    /**
     * Only acts on a VERIFY_WITH_UPI page. It swaps it for the mode selection screen with the
     * reverse penny drop flow, refreshing mode options before the screen is added.
     */
    fun switchToReversePennyDrop(position: Int) {
        when (viewModel.getKycScreens().getOrNull(position)) {
            KycScreenType.VERIFY_WITH_UPI -> {
                viewModel.getKycScreens().removeAt(position)
                adapter?.updateModeOptions(
                    viewModel.getKycModeOptions(),
                    viewModel.getPoiModeOptions(),
                    viewModel.getAdditionalDocPreferredOption(), viewModel.getBankDetailPreferredOption()
                )
                AppLogger.i(message = "viewModel.additionalDocPreferredOption " + viewModel.getAdditionalDocPreferredOption())
                viewModel.getKycScreens().add(KycScreenType.PENNY_DROP_MODE_SELECTION)
                adapter?.setFlowType("REVERSE_PENNY_DROP")
                adapter?.notifyDataSetChanged()
            }

            else -> {
            }
        }
    }

    /**
     * Shown on the activity's fragment manager, from the close button and from the gotoDashboard
     * result. Only the save-and-quit button has a listener here, and it leaves for the dashboard.
     */
    fun showExitDialog() {
        ConfirmationDialog.newInstance(
            requireContext().getString(R.string.epc_question),
            requireContext().getString(R.string.epc_caption),
            requireContext().getString(R.string.cta_no_continue),
            requireContext().getString(R.string.cta_save_quit),
            object : DialogActionListener {
                override fun onPositiveClick() {
                    navigateToDashboard()
                }
            }).show(
            requireActivity().supportFragmentManager,
            ConfirmationDialog::class.java.simpleName
        )
    }

    /** Leaves the journey for the dashboard; the host activity is finished. */
    private fun navigateToDashboard() {
        startActivity(Intent(activity, DashboardActivity::class.java))
        activity?.finish()
    }

    companion object {
        /**
         * Packs the arguments read back in onCreateView and the adapter callbacks: the journey
         * string, an optional screen type parcelable and an optional LO_HOLD reason.
         */
        fun newInstance(
            journey: String,
            screenType: KycScreenType? = null,
            loHoldReasonDetail: String? = null,
            autoDebit: Boolean? = false
        ): KycJourneyFragment {
            return KycJourneyFragment().apply {
                val args = Bundle().apply {
                    putString("journey", journey)
                    putParcelable("kycScreenTypes", screenType)
                    putString("loHoldReasonDetail", loHoldReasonDetail)
                    // The auto-debit argument is not forwarded; the flag always starts as false
                    putBoolean("autoDebitPennyDropFail", false)
                }
                arguments = args
            }
        }
    }

    /**
     * Observers use the fragment as owner and are registered once here. They become active only
     * from onStart, after onCreateView has set binding, which several of them use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.d("KycJourneyFragment", "onCreate")
        observeLoadingState()
        observeLoHoldRefresh()
        observeAdditionalState()
        observeLoHoldState()
        observeVkycState()

        // The listener is set on the receiver class, not on this instance, so the last fragment
        // created receives download callbacks.
        DownloadReceiver.setListener(this)
        requireActivity().registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        observeIfscState()
        observePrepopState()
        // Results come from the parent fragment manager under AcknowledgementCallback, and the
        // first true flag in the order below wins. Changing the mobile number trims extra screens
        // only when there are some, while allowRetry trims to the first screen, resets mode
        // options and rebinds.
        parentFragmentManager.setFragmentResultListener(
            "AcknowledgementCallback",
            this@KycJourneyFragment
        ) { _, result ->
            when {
                result.getBoolean("addChangeMobileNumber") -> {
                    if (viewModel.getKycScreens().size > 1) {
                        viewModel.getKycScreens().subList(
                            1,
                            viewModel.getKycScreens().size
                        ).clear()
                    }
                    adapter?.resetSteps()
                    resetMobileNumberFlow()
                }

                result.getBoolean("gotoDashboard") -> {
                    showExitDialog()
                }

                result.getBoolean("allowRetry") -> {
                    viewModel.getKycScreens().subList(
                        1,
                        viewModel.getKycScreens().size
                    ).clear()
                    adapter?.resetSteps()
                    adapter?.updateModeOptions(
                        viewModel.getKycModeOptions(),
                        viewModel.getPoiModeOptions(),
                        viewModel.getAdditionalDocPreferredOption(), viewModel.getBankDetailPreferredOption()
                    )
                    adapter?.resetModeSelection()
                    adapter?.notifyDataSetChanged()
                }

                result.getBoolean("mobileNotLinkedWithAadhaar") -> {
                    val sheet = InfoBottomSheet.newInstance(InfoBottomSheet.GuideType.LINK_MOBILE_WITH_AADHAAR)
                    sheet.show(childFragmentManager, sheet.tag)
                }

                else -> {
                }
            }
        }
        observeIntentState()
    }

    /**
     * Copies the arguments into the view model on every view creation and starts the journey.
     * LO_HOLD at MODE_SELECTION, CLICK_SELFIE or MANUAL_POI fetches details and waits for
     * kycDetailsFetched, and any other LO_HOLD screen routes at once. AUTO_DEBIT fetches bank
     * details and routes at once. Every other journey fetches details and bank details and waits
     * for the observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentKycJourneyBinding.inflate(inflater, container, false)
        arguments?.getString("journey")?.let { viewModel.setJourney(it) }
        arguments?.getParcelable<KycScreenType>("kycScreenTypes")?.let { viewModel.setKycScreenType(it) }
        // A leftover true from an earlier visit would otherwise show the error as soon as the
        // observer starts.
        viewModel.refreshPage().value = false
        if (viewModel.getJourneyType() == "LO_HOLD") {
            if (viewModel.getJourneyType() == "LO_HOLD" && (viewModel.getKycScreenType() == KycScreenType.MODE_SELECTION
                        || viewModel.getKycScreenType() == KycScreenType.CLICK_SELFIE
                        || viewModel.getKycScreenType() == KycScreenType.MANUAL_POI)
            ) {
                viewModel.fetchKycJourneyDetails()
            } else {
                routeToNextKycStep(null, false)
            }
        } else if (viewModel.getJourneyType() == "AUTO_DEBIT") {
            viewModel.fetchBankDetails()
            routeToNextKycStep(null, false)
        } else {
            viewModel.fetchKycJourneyDetails()
            viewModel.fetchBankDetails()
        }
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. Top padding of
        // margin_32 with clipToPadding off lets page content scroll through the padded area.
        val marginDecoration = resources.getDimension(R.dimen.margin_32).toInt()
        binding.viewPager.apply {
            // One page on each side stays bound, so neighbours keep their state while the user
            // swipes.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                val padding = 0
                setPadding(
                    padding, marginDecoration, padding, padding
                )
                clipToPadding = false
            }
        }
        binding.ivClose.setOnClickListener {
            showExitDialog()
        }
        // Each selection tells the adapter the current page, then rebinds every page. The rebind
        // is posted because RecyclerView rejects adapter changes made while it is computing a
        // layout or scrolling.
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    adapter?.setCurrentPage(position)
                    binding.viewPager.post {
                        adapter?.notifyDataSetChanged()
                    }
                }
            })

        return binding.root
    }

    /**
     * Undoes the registration made in onCreate. Moving either call to another lifecycle method
     * without the other would leak the receiver or unregister one that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(downloadReceiver)
        AppLogger.d("KycJourneyFragment", "onDestroy")
    }

    /**
     * Writes the DigiLocker flag whenever the view is destroyed. Any exception is swallowed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            SharedPrefManager.saveBoolean("isdgtrt")
        } catch (e: Exception) {
        }
    }

    /**
     * The pause, resume, start and stop overrides only log lifecycle events.
     */
    override fun onPause() {
        super.onPause()
        AppLogger.d("KycJourneyFragment", "onPause")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.d("KycJourneyFragment", "onResume")
    }

    override fun onStart() {
        super.onStart()
        AppLogger.d("KycJourneyFragment", "onStart")
    }

    override fun onStop() {
        super.onStop()
        AppLogger.d("KycJourneyFragment", "onStop")
    }

    /**
     * Rebinds the item at scrollPosition with a Unit payload, so the adapter can update that
     * item's bound views in place. It does not move the pager.
     */
    private fun scrollToSavedPosition() {
        adapter?.notifyItemChanged(scrollPosition, Unit)
    }
}
