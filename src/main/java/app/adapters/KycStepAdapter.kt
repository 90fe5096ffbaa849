/*
 * Builds one RecyclerView page for each KycScreenType in kycScreenTypes and picks the holder and
 * layout from the type's ordinal. Step state (file paths, errors, OTP timers, the chosen mode,
 * address and bank data) lives in adapter fields that each holder reads again on every bind.
 * Setters either only store a value or store it and then notify, so the pages rebind. addStep and
 * removeStep change the shared list itself. moveToStep reaches the ViewPager2 through the
 * RecyclerView the adapter is attached to. Input leaves through Callback, whose default methods
 * forward to its sixteen abstract ones.
 */
package app.adapters

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapters2.BottomSheetAdapter
import app.adapters2.PaymentModeAdapter
import app.databinding.KycBankDetailsBinding
import app.databinding.KycDocUploadBinding
import app.databinding.KycMobileNumBinding
import app.databinding.KycOfflineAadharBinding
import app.databinding.KycOfflineAadharOtpBinding
import app.databinding.KycPanUploadBinding
import app.databinding.KycPennyFailDocUploadBinding
import app.databinding.KycVerifyNewNumberOtpBinding
import app.databinding.PennyDropPreferredModeBinding
import app.databinding.PermanentAddressBinding
import app.util.KycDocPhotoType
import com.obdetra.android.R
import com.obdetra.android.models.responses.AdditionalDocPennyDrop
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.BankDetail
import com.obdetra.android.models.responses.BanksInfo
import helpers.KycScreenType

/**
 * Pages of the KYC journey, one per entry of the shared screen list (the list the view model
 * holds, so steps added or removed here are seen by the fragment too). The step pieces in this
 * package (watchers, actions, pick listeners) read and write the adapter state through the
 * accessors below and report to the [Callback].
 */
class KycStepAdapter(
    private val activity: FragmentActivity?,
    @get:JvmName("fragmentManager") val childFragmentManager: FragmentManager,
    private val kycScreenTypes: ArrayList<KycScreenType>,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The host implements the sixteen abstract methods below; each default method after them only
     * renames a call and forwards it to one of those.
     */
    interface Callback {
        fun onAction(type: String)
        fun onSaveAddress(addressDetail: AddressDetail?)
        fun onPoaFilesCaptured(frontDocFilePath: String, backDocFilePath: String, docNumber: String, expiryDate: String)
        fun onIfscEntered(ifsc: String, scrollPos: Int)
        fun onVerifyAadhaarOtp(otp: String)
        fun onVerifyMobileOtp(otp: String, newMobileNumer: String)
        fun onGenerateAadhaarOtp(refreshDoc: Boolean, aadhaarNumber: String?, shareCode: String?)
        fun onOpenLink(link: String, title: String)
        fun onChangeMobileNumber(mobileNumberStatus: Boolean, newMobileNumer: String)
        fun onStartAadhaar(step: Int)
        fun onBankStatementSelected(frontDocFilePath: String, password: String, banksInfo: BanksInfo?)
        fun onShowBankDetailsSheet()
        fun onResetRetryCounts()
        fun onCaptureDocument(position: Int, docType: KycDocPhotoType?)
        fun onPincodeEntered(value: String, scrollPos: Int, addressDetail: AddressDetail?)
        fun onSaveBankDetails(bankDetail: BankDetail?)

        // The names the step pieces call.
        fun capturePhoto(position: Int, docType: KycDocPhotoType?) = onCaptureDocument(position, docType)
        fun requestDocument(position: Int, docType: KycDocPhotoType?) = onCaptureDocument(position, docType)
        fun onModeSelected(type: String) = onAction(type)
        /**
         * Forwards the page position as the step argument of onStartAadhaar.
         */
        fun refreshSecurityCode(position: Int) = onStartAadhaar(position)
        fun requestAadhaarOtp(refreshDoc: Boolean, aadhaarNumber: String?, shareCode: String?) =
            onGenerateAadhaarOtp(refreshDoc, aadhaarNumber, shareCode)
        fun verifyIfscCode(ifsc: String, scrollPos: Int) = onIfscEntered(ifsc, scrollPos)
        fun saveBankDetails(bankDetail: BankDetail?) = onSaveBankDetails(bankDetail)
        /**
         * Always reports page 0 with the SELFIE photo type, whatever page is showing.
         */
        fun startLiveness() = onCaptureDocument(0, KycDocPhotoType.SELFIE)
        fun fetchPincodeDetails(value: String, scrollPos: Int, addressDetail: AddressDetail?) =
            onPincodeEntered(value, scrollPos, addressDetail)
        fun submitDocuments(frontDocFilePath: String, backDocFilePath: String, docNumber: String, expiryDate: String) =
            onPoaFilesCaptured(frontDocFilePath, backDocFilePath, docNumber, expiryDate)
        /**
         * Despite its name, this opens a link with a title through onOpenLink.
         */
        fun moveButtonVisibility(link: String, title: String) = onOpenLink(link, title)
        fun requestOtp(enable: Boolean, mobile: String) = onChangeMobileNumber(enable, mobile)
    }

    /**
     * The public vars here are read and written directly by the step pieces outside this class.
     */
    var isLoHold = false
    /**
     * Set back to 0 by resetSteps.
     */
    var lastStepIndex = 0
    var selectedBillType: String? = null
    /**
     * OfflineAadharOtpHolder starts this only while it is null, so it outlives rebinds.
     * clearAadhaarDetails cancels and nulls it, and the next bind of that page then starts a fresh
     * countdown.
     */
    var aadharTimer: CountDownTimer? = null
    /**
     * Filled when a 10-digit number is confirmed in MobileNumberHolder, then sent with the OTP
     * from NewNumberOtpHolder; resetMobileNumber clears it.
     */
    var mobileNumberValue: String = ""
    var isAddressStepDoneValue = false

    /** Front document image path of the manual POA step. */
    var electricityError: String? = null

    /** The last IFSC sent for lookup; the same code is not looked up twice. */
    var aadharError: String? = null

    /**
     * On the JVM the default setter name would clash with the setBanksInfo function below, because
     * both take a BanksInfo after erasure.
     */
    @set:JvmName("assignBanksInfo")
    var banksInfo: BanksInfo? = null

    /**
     * Held only between attach and detach; moveToStep needs it to find the pager.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * showError and showWarning rebind the page at this index, so the host must keep it current
     * through setCurrentPage.
     */
    private var currentPage = 0
    private var flowType = ""
    private var selectedChip = ""
    private var selectedFilePath = ""
    private var selectedMode: String? = null
    private var selectedDocType: String? = null
    private var selectedDocId: String? = null
    private var uploadBackPath: String? = null
    private var docId = ""
    private var docExpiry = ""
    private var postalCode = ""
    private var mobileError: String? = null
    private var offlineError = ""
    private var errorMessage: String? = null
    private var errorCode = 0
    private var otp: String? = null
    private var otpTimer: CountDownTimer? = null
    private var otpVerifying = false
    private var otpLoading = false
    private var otpError: String? = null
    private var mobileOtpError: String? = null
    private var loading = false
    private var firstLoad = true
    private var bankDetailFirstLoad = true
    private var selectionInProgress = false
    private var addressPrefilled = false
    private var addressEditable = true
    private var pennyDropDocName: String? = null
    private var bankList: ArrayList<BanksInfo>? = null
    private var currentAddress: String? = null
    private var addressData: AddressDetail? = null
    private var bankDetail: BankDetail? = null
    private var pincodeError: String? = null // set while the pincode looked up is not found; "" shows error_pincode
    private var ifscError = ""
    private var bankAccountError = ""
    private var documentError = ""
    private var docNumberError = ""
    private var expiryDateError = ""
    private var ocrDetails: Pair<String, String>? = null
    private var additionalDocPennyDrop: AdditionalDocPennyDrop? = null
    private var pennyDropDetails: ArrayList<String> = ArrayList()
    private var kycModeOptions: ArrayList<BSModeOptions> = ArrayList()
    private var poiModeOptions: ArrayList<BSModeOptions> = ArrayList()
    private var additionalDocOptions: ArrayList<BSModeOptions> = ArrayList()
    private var bankDetailOptions: ArrayList<BSModeOptions> = ArrayList()
    /**
     * Holds a message and the page index it belongs to. OfflineAadharHolder shows the message only
     * on the page whose index matches.
     */
    private var stepError: Pair<String?, Int>? = null
    private var warning: String? = null

    /** The context the chip names are read with. */
    val addressDetail: Context? get() = activity

    /**
     * getListener and getCallback both return the same callback object. The JvmName on getCallback
     * keeps it from clashing with the getter of the callback property.
     */
    fun getListener(): Callback = callback
    @JvmName("callbackOf")
    fun getCallback(): Callback = callback
    /**
     * Only callable because the property getter above is renamed to fragmentManager, which frees
     * this JVM name.
     */
    fun getChildFragmentManager(): FragmentManager = childFragmentManager
    fun getFragmentActivity(): FragmentActivity? = activity
    fun getContextValue(): Context? = activity
    fun getKycScreenTypes(): ArrayList<KycScreenType> = kycScreenTypes

    fun isAddressPrefilledValue() = addressPrefilled
    fun setAddressPrefilledFlag(value: Boolean) { addressPrefilled = value }
    fun isAddressEditableFlag() = addressEditable
    /**
     * This writes addressEditable, not a field named after the address detail.
     */
    fun setAddressDetailFlag(value: Boolean) { addressEditable = value }
    fun setAddressStepDoneFlag(value: Boolean) { isAddressStepDoneValue = value }
    fun getSelectedModeValue() = selectedMode
    /**
     * This writes selectedMode. ModeSelectionHolder uses that value to preselect the matching
     * option.
     */
    fun setSelectedDocNumberValue(value: String) { selectedMode = value }
    fun getSelectedDocTypeValue() = selectedDocType
    fun setSelectedDocTypeValue(value: String) { selectedDocType = value }
    fun setSelectedDocIdValue(value: String?) { selectedDocId = value }
    fun setFirstLoadFlag(value: Boolean) { firstLoad = value }
    fun setBankDetailFirstLoadFlag(value: Boolean) { bankDetailFirstLoad = value }
    fun setSelectionInProgress(value: Boolean) { selectionInProgress = value }
    fun setLoadingFlag(value: Boolean) { loading = value }
    fun setPostalCodeValue(value: String) { postalCode = value }
    fun getMobileErrorValue() = mobileError
    fun setMobileErrorValue(value: String?) { mobileError = value }
    /**
     * Stores the value into aadharError.
     */
    fun setDocTypeValue(value: String) { aadharError = value }
    fun setDocIdValue(value: String) { docId = value }
    fun setDocExpiryText(value: String) { docExpiry = value }
    /**
     * Stores only. setFrontImage stores the same field and also rebinds every page.
     */
    fun setFrontImagePath(value: String) { electricityError = value }
    fun getUploadBackPathValue() = uploadBackPath
    fun setUploadBackPathValue(value: String) { uploadBackPath = value }
    fun getPennyDropDocNameValue() = pennyDropDocName
    fun setPennyDropDocName(value: String) { pennyDropDocName = value }
    /**
     * Returns bankList.
     */
    fun getBankAccountError() = bankList
    fun setBanksInfo(value: BanksInfo) { banksInfo = value }
    fun setOfflineErrorValue(value: String) { offlineError = value }
    fun setErrorMessageValue(value: String?) { errorMessage = value }
    fun setErrorCodeValue(value: Int) { errorCode = value }
    fun setOtpValue(value: String?) { otp = value }
    fun setOtpTimerValue(value: CountDownTimer?) { otpTimer = value }
    fun setOtpVerifyingFlag(value: Boolean) { otpVerifying = value }
    fun setOtpLoadingFlagValue(value: Boolean) { otpLoading = value }

    /**
     * The image setters rebind every page, so ManualPoaHolder and UploadPoiHolder show the new
     * file names at once.
     */
    fun setFrontImage(path: String) { electricityError = path; notifyDataSetChanged() }
    fun setBackImage(path: String) { uploadBackPath = path; notifyDataSetChanged() }
    fun setSelectedFilePath(path: String) { selectedFilePath = path; notifyDataSetChanged() }
    fun setFlowType(type: String) { flowType = type }
    /**
     * Also sets pennyDropDocName, which PennyDropBankStatementHolder shows as its detail text.
     */
    fun setSelectedChip(chip: String) { selectedChip = chip; pennyDropDocName = chip }
    fun setCurrentPage(position: Int) { currentPage = position }
    fun setAdditionalDocPennyDrop(value: AdditionalDocPennyDrop) { additionalDocPennyDrop = value }
    fun setPennyDropDetails(details: ArrayList<String>) { pennyDropDetails = details }

    /**
     * Stores the address without notifying; addressPrefilled simply follows whether a detail was
     * given.
     */
    fun setAddress(address: String?, detail: AddressDetail?) {
        currentAddress = address
        addressData = detail
        addressPrefilled = detail != null
    }

    fun setBankDetail(detail: BankDetail?) { bankDetail = detail }

    /**
     * Keeps the given lists themselves and does not notify, so pages show the new options only
     * after the host refreshes.
     */
    fun updateModeOptions(
        kycOptions: ArrayList<BSModeOptions>,
        poiOptions: ArrayList<BSModeOptions>,
        additionalDocOptions: ArrayList<BSModeOptions>,
        bankDetailOptions: ArrayList<BSModeOptions>
    ) {
        kycModeOptions = kycOptions
        poiModeOptions = poiOptions
        this.additionalDocOptions = additionalDocOptions
        this.bankDetailOptions = bankDetailOptions
    }

    /**
     * With selectedMode null, the next ModeSelectionHolder bind passes -1 as the selected index,
     * because indexOfFirst finds no match.
     */
    fun resetModeSelection() {
        selectedMode = null
        selectedDocType = null
        firstLoad = true
    }

    fun resetSteps() {
        lastStepIndex = 0
        stepError = null
        warning = null
    }

    fun refreshSteps() = notifyDataSetChanged()

    // The show* calls append their step once; the fragment then notifies or moves the pager.
    private fun addStep(step: KycScreenType) {
        // The contains check makes repeated show calls no-ops, so each type appears at most once.
        // The new step goes at the end and nothing is notified here.
        if (!kycScreenTypes.contains(step)) kycScreenTypes.add(step)
    }

    fun showUploadKyc() = addStep(KycScreenType.POA_SELECTION)
    fun showBankDetail() = addStep(KycScreenType.BANK_DETAILS)
    fun showClickPan() = addStep(KycScreenType.MANUAL_POI)
    fun showUploadEPan() = addStep(KycScreenType.UPLOAD_POI)
    fun showAdditionalDoc() = addStep(KycScreenType.PENNY_DROP_SELECT_DOC)
    fun showAadhaar() = addStep(KycScreenType.OFFLINE_AADHAR)

    /**
     * Notifying first lets the pager count the newly added step. Setting currentItem is posted, so
     * it runs after that pending update, and itemCount is read at that moment. coerceIn clamps the
     * index: with 5 pages, 7 becomes 4 and -1 becomes 0. coerceAtLeast keeps the upper bound at 0
     * for an empty list; otherwise coerceIn would get a range of 0..-1 and throw.
     */
    fun moveToStep(position: Int) {
        notifyDataSetChanged()
        val pager = recyclerView?.parent as? ViewPager2 ?: return
        pager.post { pager.currentItem = position.coerceIn(0, (itemCount - 1).coerceAtLeast(0)) }
    }

    fun scrollToStepIfNeeded(position: Int) {
        // Moves on only if a later page exists. At position 2 with 3 pages, 3 < 3 is false and the
        // pager stays put.
        if (position + 1 < itemCount) moveToStep(position + 1)
    }

    /**
     * The item is removed before notifyItemRemoved, so the adapter's count already matches when
     * the RecyclerView asks for it. Only the first match goes, and addStep keeps types unique.
     */
    private fun removeStep(step: KycScreenType) {
        val index = kycScreenTypes.indexOf(step)
        if (index >= 0) {
            kycScreenTypes.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeOfflineAadharOtpStep() = removeStep(KycScreenType.OFFLINE_AADHAR_OTP)
    fun removeVerifyMobileStep() = removeStep(KycScreenType.VERIFY_MOBILE_NUMBER)
    fun removeVerifyNewMobileOtpStep() = removeStep(KycScreenType.VERIFY_NEW_MOBILE_NUMBER_OTP)

    /**
     * Cancelling and nulling the timer lets the next bind of the Aadhaar OTP page start a new
     * countdown. Clearing errorMessage and otpError empties that page's error text.
     */
    fun clearAadhaarDetails() {
        aadharTimer?.cancel()
        aadharTimer = null
        errorMessage = null
        errorCode = 0
        otpError = null
        notifyDataSetChanged()
    }

    /**
     * The new-number OTP page is removed before the full rebind, so the pager no longer offers it.
     */
    fun resetMobileNumber() {
        mobileNumberValue = ""
        selectedDocId = null
        otp = null
        otpTimer?.cancel()
        otpTimer = null
        removeVerifyNewMobileOtpStep()
        notifyDataSetChanged()
    }

    /**
     * addStep guarantees the OTP step is in the list, so indexOf finds it here and the pager moves
     * onto it.
     */
    fun onOtpSent() {
        otpLoading = false
        otpVerifying = false
        // The OTP step follows the Aadhaar form once the OTP is on its way.
        addStep(KycScreenType.OFFLINE_AADHAR_OTP)
        moveToStep(kycScreenTypes.indexOf(KycScreenType.OFFLINE_AADHAR_OTP))
    }

    fun onOtpFailed() {
        otpLoading = false
        otpVerifying = false
        notifyDataSetChanged()
    }

    fun setOtpError(error: String) { otpError = error; notifyDataSetChanged() }
    fun setMobileOtpError(error: String) { mobileOtpError = error; notifyDataSetChanged() }

    /**
     * Replaces any earlier step error and rebinds only the given page.
     */
    fun showErrorAt(title: String?, position: Int) {
        stepError = Pair(title, position)
        notifyItemChanged(position)
    }

    /**
     * The message wins over the title. The error is attached to currentPage, so it lands on the
     * page the host last reported. Only one step error is kept at a time.
     */
    fun showError(title: String?, message: String?, statusCode: Int) {
        stepError = Pair(message ?: title, currentPage)
        errorCode = statusCode
        notifyItemChanged(currentPage)
    }

    /**
     * Rebinds only the current page; errorCode is shared with showError, and the later call wins.
     */
    fun showWarning(message: String?, statusCode: Int) {
        warning = message
        errorCode = statusCode
        notifyItemChanged(currentPage)
    }

    /**
     * Writes the branch name into the caller's BankDetail object itself. Clearing ifscError makes
     * BankDetailsHolder show no IFSC error and the branch as its hint.
     */
    fun setBranchName(branchName: String?, detail: BankDetail?) {
        bankDetail = detail
        detail?.branchName = branchName
        ifscError = ""
        notifyDataSetChanged()
    }

    /**
     * An empty string shows no error, because BankDetailsHolder maps empty text to null.
     */
    fun setIfscError(error: String, detail: BankDetail?) { bankDetail = detail; ifscError = error; notifyDataSetChanged() }
    fun setBankAccountError(error: String, detail: BankDetail?) { bankDetail = detail; bankAccountError = error; notifyDataSetChanged() }

    /**
     * Writes the city into the caller's AddressDetail. Clearing pincodeError lets the address
     * submit go through again.
     */
    fun setCity(city: String?, detail: AddressDetail?) {
        addressData = detail
        detail?.city = city
        pincodeError = null
        notifyDataSetChanged()
    }

    /**
     * Any non-null value, even an empty one, blocks the address submit. Empty text shows the
     * error_pincode string.
     */
    fun setPincodeError(error: String, detail: AddressDetail?) { addressData = detail; pincodeError = error; notifyDataSetChanged() }
    fun setDocumentError(error: String) { documentError = error; notifyDataSetChanged() }
    fun setDocNumberError(error: String) { docNumberError = error; notifyDataSetChanged() }
    fun setExpiryDateError(error: String) { expiryDateError = error; notifyDataSetChanged() }
    /**
     * The first item of the pair becomes docId, which bindDocFields writes into the document
     * number field.
     */
    fun setOcrDetails(details: Pair<String, String>) { ocrDetails = details; docId = details.first; notifyDataSetChanged() }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount() = kycScreenTypes.size

    /**
     * onCreateViewHolder turns this ordinal back into the enum, so both methods depend on the same
     * constant order.
     */
    override fun getItemViewType(position: Int) = kycScreenTypes[position].ordinal

    private fun <T : ViewDataBinding> inflate(parent: ViewGroup, layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)

    /**
     * The when is an expression over the enum, so every KycScreenType must have a branch. Types
     * that share a layout still get separate view types because their ordinals differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (KycScreenType.values()[viewType]) {
            KycScreenType.OFFLINE_AADHAR -> OfflineAadharHolder(inflate(parent, R.layout.kyc_offline_aadhar))
            KycScreenType.OFFLINE_AADHAR_OTP -> OfflineAadharOtpHolder(inflate(parent, R.layout.kyc_offline_aadhar_otp))
            KycScreenType.MANUAL_POA -> ManualPoaHolder(inflate(parent, R.layout.kyc_doc_upload))
            KycScreenType.MANUAL_POI, KycScreenType.UPLOAD_POI -> UploadPoiHolder(inflate(parent, R.layout.kyc_pan_upload))
            KycScreenType.PERMANENT_ADDRESS -> PermanentAddressHolder(inflate(parent, R.layout.kyc_permanent_address))
            KycScreenType.BANK_DETAILS -> BankDetailsHolder(inflate(parent, R.layout.kyc_bank_details))
            KycScreenType.PENNY_DROP_BANK_STATEMENT, KycScreenType.PENNY_DROP_DOC_UPLOAD ->
                PennyDropBankStatementHolder(inflate(parent, R.layout.kyc_penny_fail_doc_upload))
            KycScreenType.VERIFY_MOBILE_NUMBER -> MobileNumberHolder(inflate(parent, R.layout.kyc_verify_mobile_num))
            KycScreenType.VERIFY_NEW_MOBILE_NUMBER_OTP -> NewNumberOtpHolder(inflate(parent, R.layout.kyc_verify_new_number_otp))
            KycScreenType.MODE_SELECTION, KycScreenType.PAN_MODE_SELECTION, KycScreenType.PENNY_DROP_MODE_SELECTION,
            KycScreenType.BANK_DETAIL_MODE_SELECTION -> ModeSelectionHolder(inflate(parent, R.layout.select_penny_drop_preferred_mode))
            // StepHolder pages are static layouts; onBindViewHolder has no branch for them, so
            // they are never bound.
            KycScreenType.CLICK_SELFIE -> StepHolder(inflateView(parent, R.layout.kyc_click_selfie))
            KycScreenType.POA_SELECTION -> StepHolder(inflateView(parent, R.layout.kyc_poa_doc_type))
            KycScreenType.PENNY_DROP_SELECT_DOC -> StepHolder(inflateView(parent, R.layout.kyc_penny_drop_doc_input_type))
            KycScreenType.ADDRESS_PROOF_SELECT_DOC, KycScreenType.ADDRESS_PROOF_DOC_UPLOAD ->
                StepHolder(inflateView(parent, R.layout.kyc_address_proof_doc))
            KycScreenType.VERIFY_WITH_UPI -> StepHolder(inflateView(parent, R.layout.kyc_penny_drop_upi_input_type))
        }
    }

    private fun inflateView(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /**
     * Click listeners set on each bind replace the earlier ones and capture the current position.
     * Text watchers are guarded by each holder's watched flag, since adding a watcher stacks
     * rather than replaces.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfflineAadharHolder -> holder.bind(position)
            is OfflineAadharOtpHolder -> holder.bind()
            is ManualPoaHolder -> holder.bind(position)
            is UploadPoiHolder -> holder.bind(position)
            is PermanentAddressHolder -> holder.bind(position)
            is BankDetailsHolder -> holder.bind(position)
            is PennyDropBankStatementHolder -> holder.bind(position)
            is MobileNumberHolder -> holder.bind()
            is NewNumberOtpHolder -> holder.bind()
            is ModeSelectionHolder -> holder.bind(position)
        }
    }

    class StepHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ModeSelectionHolder(val binding: PennyDropPreferredModeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // PAN, penny-drop and bank-detail mode pages each get their own option list and
            // listener type; MODE_SELECTION falls through to else.
            val (options, listener) = when (kycScreenTypes[position]) {
                KycScreenType.PAN_MODE_SELECTION -> poiModeOptions to DocTypeSelectCallback(this@KycStepAdapter, position)
                KycScreenType.PENNY_DROP_MODE_SELECTION -> additionalDocOptions to DocTypeSelectCallbackB(this@KycStepAdapter, position)
                KycScreenType.BANK_DETAIL_MODE_SELECTION -> bankDetailOptions to AccountTypeSelectedListener(this@KycStepAdapter, position)
                else -> kycModeOptions to DocumentTypeSelectedListener(this@KycStepAdapter, position)
            }
            // A new layout manager and a new PaymentModeAdapter are made on every bind. The
            // preselected index is -1 when selectedMode is null or matches no option.
            binding.optionsList.layoutManager = LinearLayoutManager(binding.root.context)
            binding.optionsList.adapter = PaymentModeAdapter(
                options,
                options.indexOfFirst { it.type == selectedMode },
                listener as BottomSheetAdapter.ModePickListener
            )
        }
    }

    inner class OfflineAadharHolder(val binding: KycOfflineAadharBinding) : RecyclerView.ViewHolder(binding.root) {
        private var watched = false

        fun bind(position: Int) {
            // Without this flag every rebind, and there is one on each notifyDataSetChanged, would
            // add another pair of watchers to the same fields.
            if (!watched) {
                watched = true
                binding.etNumber.addTextChangedListener(AadhaarNumberWatcher(this@KycStepAdapter, this))
                binding.etName.addTextChangedListener(SecurityCodeWatcher(this@KycStepAdapter, this))
            }
            binding.inputLayoutName.setEndIconOnClickListener { AadhaarClearAction(binding, this@KycStepAdapter, position)() }
            binding.btnSubmit.setOnClickListener { AadhaarSubmitAction(binding, this@KycStepAdapter)() }
            val terms = binding.root.context.getString(R.string.terms_and_conditions)
            // The clickable span covers the whole terms string; LinkMovementMethod below is what
            // lets it receive taps.
            binding.cbTerms.tvTnc.text = SpannableString(terms).apply {
                setSpan(TermsClickSpan(this@KycStepAdapter, this@OfflineAadharHolder), 0, terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.cbTerms.tvTnc.movementMethod = LinkMovementMethod.getInstance()
            // The error text is written only when the stored error belongs to this position;
            // otherwise tvError is left as it was.
            stepError?.takeIf { it.second == position }?.first?.let { binding.tvError.text = it }
        }

        /**
         * Turning isErrorEnabled off also removes the space the layout keeps for the error line.
         */
        fun updateAadhaarState() {
            binding.inputLayoutNumber.error = null
            binding.inputLayoutNumber.isErrorEnabled = false
        }

        fun updateSecurityCodeState() {
            binding.inputLayoutName.error = null
            binding.inputLayoutName.isErrorEnabled = false
        }
    }

    inner class OfflineAadharOtpHolder(val binding: KycOfflineAadharOtpBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        private var watched = false

        fun bind() {
            val context = binding.root.context
            if (!watched) {
                watched = true
                binding.otpInput.addTextChangedListener(
                    OtpInputWatcher(
                        this@KycStepAdapter, this, binding,
                        ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_tealish)!!,
                        ContextCompat.getDrawable(context, R.drawable.ic_right_arrow)!!
                    )
                )
            }
            binding.otpLayout.setEndIconOnClickListener {
                // Verifies once at least 6 characters are entered; the new-number OTP page below
                // needs exactly 6.
                if (binding.otpInput.text.toString().length >= 6) callback.onVerifyAadhaarOtp(binding.otpInput.text.toString())
            }
            binding.tvResendOtp.setOnClickListener { OtpResendAction(this@KycStepAdapter, binding)() }
            // The timer lives on the adapter, so a rebind of this page does not restart the
            // countdown.
            if (aadharTimer == null) {
                aadharTimer = OtpResendCountdownTimer(binding, this).start()
            }
            // errorMessage takes precedence over otpError; with both null the text is cleared.
            binding.tvError.text = errorMessage ?: otpError ?: ""
        }
    }

    inner class MobileNumberHolder(val binding: KycMobileNumBinding) : RecyclerView.ViewHolder(binding.root) {
        private var watched = false

        fun bind() {
            val context = binding.root.context
            if (!watched) {
                watched = true
                binding.inputField.addTextChangedListener(
                    PhoneNumberWatcher(
                        this@KycStepAdapter, binding,
                        ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_tealish)!!,
                        ContextCompat.getDrawable(context, R.drawable.ic_right_arrow)!!
                    )
                )
            }
            binding.inputLayout.setEndIconOnClickListener {
                val number = binding.inputField.text.toString()
                // Only a 10-character number is accepted. It is stored before the callback so the
                // OTP page can send it later.
                if (number.length == 10) {
                    mobileNumberValue = number
                    callback.onChangeMobileNumber(true, number)
                }
            }
        }
    }

    inner class NewNumberOtpHolder(val binding: KycVerifyNewNumberOtpBinding) : RecyclerView.ViewHolder(binding.root) {
        private var watched = false

        fun bind() {
            val context = binding.root.context
            if (!watched) {
                watched = true
                binding.otpInput.addTextChangedListener(
                    OtpVerifyWatcher(
                        this@KycStepAdapter, binding,
                        ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_tealish),
                        ContextCompat.getDrawable(context, R.drawable.ic_right_arrow)
                    )
                )
            }
            binding.otpLayout.setEndIconOnClickListener {
                // Sends the OTP together with the number stored when the mobile number page was
                // confirmed.
                if (binding.otpInput.text.toString().length == 6) {
                    callback.onVerifyMobileOtp(binding.otpInput.text.toString(), mobileNumberValue)
                }
            }
            binding.tvResendOtp.setOnClickListener { ResendOtpAction(this@KycStepAdapter, binding)() }
            binding.tvVerifyOtpError.text = mobileOtpError ?: ""
        }
    }

    inner class ManualPoaHolder(val binding: KycDocUploadBinding) : RecyclerView.ViewHolder(binding.root) {
        private var watched = false

        /**
         * Each click wraps this holder in a fresh action object. The watchers below are added only
         * on the first bind.
         */
        fun bind(position: Int) {
            binding.frontFrame.setOnClickListener { FrontDocTypeAction(this@KycStepAdapter, this).applyFrontDocType() }
            binding.backFrame.setOnClickListener { BackDocTypeAction(this@KycStepAdapter, this).applyBackDocType() }
            binding.frontPreview.setOnClickListener { ClearDocFieldsAction(this@KycStepAdapter, position, this).clearDocFields() }
            binding.backPreview.setOnClickListener { ClearDocNumberAction(this@KycStepAdapter, position, this).clearDocNumber() }
            binding.docExpiryInput.setOnClickListener { DatePickerAction(this@KycStepAdapter, this).openDatePicker() }
            if (!watched) {
                watched = true
                binding.docIdInput.addTextChangedListener(ClearErrorWatcher(this@KycStepAdapter, this))
                binding.docExpiryInput.addTextChangedListener(ResetErrorWatcher(this@KycStepAdapter, this))
            }
            binding.submitButton.setOnClickListener { SubmitDocumentsAction(this@KycStepAdapter, this, binding).submitDocuments() }
            bindDocFields()
        }

        fun bindDocFields() {
            // Only the file name after the last slash is shown; a null path shows nothing.
            binding.frontLabel.text = electricityError?.substringAfterLast('/') ?: ""
            binding.backLabel.text = uploadBackPath?.substringAfterLast('/') ?: ""
            // setText fires the field's text watchers, so the field is rewritten only when the
            // stored value differs. Otherwise every rebind would trigger them.
            if (binding.docIdInput.text.toString() != docId) binding.docIdInput.setText(docId)
            if (binding.docExpiryInput.text.toString() != docExpiry) binding.docExpiryInput.setText(docExpiry)
            // mobileError wins whenever it is non-null, even if empty. After that the first
            // non-empty of documentError, docNumberError and expiryDateError is shown; for
            // example, "", "Bad", "Late" gives "Bad".
            binding.statusText.text = mobileError ?: documentError.ifEmpty { docNumberError.ifEmpty { expiryDateError } }
        }

        // DatePickerHelper hands the month over 1-based.
        fun showDate(year: Int, month: Int, day: Int) {
            // The month is used as given. For 2031, 3, 7 the field shows "07/03/2031", and
            // docExpiry is stored first so the next bindDocFields sees no difference.
            docExpiry = String.format("%02d/%02d/%04d", day, month, year)
            binding.docExpiryInput.setText(docExpiry)
        }
    }

    inner class UploadPoiHolder(val binding: KycPanUploadBinding) : RecyclerView.ViewHolder(binding.root) {
        private var position = 0

        fun bind(position: Int) {
            this.position = position
            binding.uploadView1.setOnClickListener {
                // One layout serves both PAN types, so the tap is routed by the step type at this
                // position.
                if (kycScreenTypes[position] == KycScreenType.UPLOAD_POI) {
                    SelectPanAction(this@KycStepAdapter, this)()
                } else {
                    PanSelectAction(this@KycStepAdapter)()
                }
            }
            binding.ivClose1.setOnClickListener { ResetAndNotifyAction(this@KycStepAdapter, position, this)() }
            // The e-PAN PDF picked goes up like a bank statement, with no password.
            binding.btnConfirm.setOnClickListener { callback.onBankStatementSelected(selectedFilePath, "", null) }
            refresh()
        }

        fun refresh() {
            binding.tvUpload1.text = selectedFilePath.substringAfterLast('/')
            // offlineError is shown unless it is empty; then documentError is shown.
            binding.tvError.text = offlineError.ifEmpty { documentError }
        }
    }

    inner class PermanentAddressHolder(val binding: PermanentAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        private var watched = false

        // A rebind (the city found for the pincode) rewrites only what changed, so the pincode
        // watcher does not look the same pincode up again and again.
        private fun TextView.show(value: String?) { if (text.toString() != (value ?: "")) setText(value) }

        fun bind(position: Int) {
            addressData?.let {
                binding.inputAddressLine1.show(it.addressLine1)
                binding.inputAddressLine2.show(it.addressLine2)
                binding.inputLandmark.show(it.landmark)
                binding.inputCity.show(it.city)
                // A missing pincode shows as an empty field.
                binding.inputPincode.show(it.pincode?.toString() ?: "")
            }
            // A null error clears the field error; "" shows the error_pincode text; any other text
            // is shown as it is.
            binding.inputLayoutPincode.error = pincodeError?.ifEmpty { binding.root.context.getString(R.string.error_pincode) }
            if (!watched) {
                watched = true
                binding.inputAddressLine1.addTextChangedListener(AddressResetWatcher(this@KycStepAdapter, this))
                binding.inputAddressLine2.addTextChangedListener(AddressResetWatcherB(this@KycStepAdapter, this))
                binding.inputLandmark.addTextChangedListener(AddressResetWatcherC(this@KycStepAdapter, this))
                binding.inputCity.addTextChangedListener(LongAddressWatcher(this@KycStepAdapter, this))
                // The watcher keeps the position from the first bind, since it is added only once
                // per holder.
                binding.inputPincode.addTextChangedListener(PincodeWatcher(this@KycStepAdapter, this, position))
            }
            binding.btnSubmit.setOnClickListener {
                // The save is silently skipped while any pincode error is set; setCity clears it.
                if (pincodeError != null) return@setOnClickListener
                callback.onSaveAddress(
                    AddressDetail(
                        binding.inputAddressLine1.text.toString(),
                        binding.inputAddressLine2.text.toString(),
                        binding.inputCity.text.toString(),
                        binding.inputLandmark.text.toString(),
                        binding.inputPincode.text.toString().toIntOrNull(),
                        addressData?.state
                    )
                )
            }
        }
    }

    inner class BankDetailsHolder(val binding: KycBankDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        private var ifscWatcher: AccountNumberWatcher? = null

        fun bind(position: Int) {
            // While bankDetailFirstLoad stays true, every rebind rewrites the three fields from
            // bankDetail. Setting the flag false keeps typed text through later rebinds.
            if (bankDetailFirstLoad) {
                bankDetail?.let {
                    binding.edAccountNumber.setText(it.accountNumber)
                    binding.edBankName.setText(it.bankName)
                    binding.edIfscCode.setText(it.ifscCode)
                }
            }
            binding.tvBankNameHint.text = bankDetail?.branchName ?: ""
            // Empty error strings become null, so the layouts show no error.
            binding.inputLayoutIfsc.error = ifscError.ifEmpty { null }
            binding.accountNumberLayout.error = bankAccountError.ifEmpty { null }
            // The old IFSC watcher is removed before the new one is added, so exactly one watcher
            // stays on the field and it carries the current position.
            val watcher = AccountNumberWatcher(this@KycStepAdapter, position, binding)
            ifscWatcher?.let { binding.edIfscCode.removeTextChangedListener(it) }
            ifscWatcher = watcher
            binding.edIfscCode.addTextChangedListener(watcher)
            binding.edBankName.setOnClickListener { BankSearchDialogLauncher(this@KycStepAdapter, binding, this)() }
            binding.btnSaveBankDetails.setOnClickListener { BankDetailsSubmitAction(binding, this@KycStepAdapter)() }
        }
    }

    inner class PennyDropBankStatementHolder(val binding: KycPennyFailDocUploadBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.bankName.setOnClickListener { BankPickerAction(this@KycStepAdapter, this).showBankPicker() }
            binding.retryButton.setOnClickListener { BankStatementAction(this@KycStepAdapter, this).selectBankStatement() }
            binding.overlayImage.setOnClickListener { ResetBankAction(this@KycStepAdapter, position, this).resetAndRefresh() }
            bindPennyDropBankStatement()
        }

        fun bindPennyDropBankStatement() {
            // Bank name, document name and status are read from adapter state on each bind, so
            // setBanksInfo, setSelectedChip or setDocumentError followed by a rebind updates this
            // page.
            binding.bankName.text = banksInfo?.bankName ?: ""
            binding.detailText.text = pennyDropDocName ?: ""
            binding.statusText.text = documentError
        }
    }
}
