/*
 * Holds the state of the KYC journey screens and runs their server calls. Most public methods set
 * a loading LiveData, launch a coroutine in viewModelScope, wrap a request in a BaseRequest and
 * collect the resulting ApiResult flow with a collector object that is given this view model. Many
 * LiveData fields are reached through several alias getters, so one UI signal can have two or
 * three names, and the acknowledgement status fields have both property and function setters.
 * Journey data such as kycConfig, the option lists and the bank and address details is filled from
 * the KYC details response. The UI sets the pending step fields before saveKycStep reads them. The
 * top-level bank details functions make one call apart from the view model: external endpoints
 * send a plain string, the certificate endpoint uses an unkeyed encryption, and every other
 * endpoint uses a random per-call AES key that is sent RSA-encrypted.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.util.KycDocPhotoType
import com.obdetra.android.models.requests.DigiLockerRequest
import com.obdetra.android.models.requests.DocUploadRequest
import com.obdetra.android.models.requests.JourneyRequest
import com.obdetra.android.models.requests.PennyDropMainRequest
import com.obdetra.android.models.requests.PennyDropRequest
import com.obdetra.android.models.requests.VerifyAadhaarOtp
import com.obdetra.android.models.requests.VerifyOtpRequest
import com.obdetra.android.models.responses.AdditionalDocPennyDrop
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.BankDetail
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.IFSCDetailResponse
import com.obdetra.android.models.responses.KycJourneyDetails
import com.obdetra.android.models.responses.KycMainResponse
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.obdetra.android.models.responses.PspAppData
import com.obdetra.android.models.responses.VKyc
import com.obdetra.android.ui.base.FibeApplication
import helpers.KycScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * State and calls of the KYC journey (KycJourneyFragment and its pieces). The status of the last
 * call is kept as retryCount (code), sessionToken (title), verificationToken (message), ctaText,
 * screenType and animationType, which the acknowledgement screen shows.
 */
class KycJourneyViewModel(
    val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    enum class ResultState { SUCCESS, PROCESSING, FAILED }

    enum class VerificationStatus { PROCESSING, SUCCESS, FAILED }

    // Status of the last call, shown on the acknowledgement screen
    var retryCount: Int = 0
    var sessionToken: String? = null
    var verificationToken: String? = null
    var ctaText: String? = null
    var screenType: AcknowledgementFragment.ScreenType? = null
    var animationType: AcknowledgementFragment.AnimationType? = null
    var errorMessage: String? = null
    /**
     * statusCode, statusMsg and statusDes have no storage of their own. They read and write
     * retryCount, sessionToken and verificationToken, so writing through either name changes the
     * value seen through the other.
     */
    var statusCode: Int
        get() = retryCount
        set(value) { retryCount = value }
    var statusMsg: String?
        get() = sessionToken
        set(value) { sessionToken = value }
    var statusDes: String?
        get() = verificationToken
        set(value) { verificationToken = value }

    @JvmName("updateRetryCount")
    fun setRetryCount(code: Int) { retryCount = code }
    @JvmName("updateSessionToken")
    fun setSessionToken(title: String?) { sessionToken = title }
    @JvmName("updateVerificationToken")
    fun setVerificationToken(message: String?) { verificationToken = message }
    @JvmName("updateCtaText")
    fun setCtaText(text: String?) { ctaText = text }
    @JvmName("updateScreenType")
    fun setScreenType(type: AcknowledgementFragment.ScreenType?) { screenType = type }
    @JvmName("updateAnimationType")
    fun setAnimationType(type: AcknowledgementFragment.AnimationType?) { animationType = type }
    @JvmName("updateErrorMessage")
    fun setErrorMessage(message: String?) { errorMessage = message }
    /**
     * Only the field is set and no LiveData is posted, so observers see the new type only the next
     * time they read it.
     */
    fun showScreen(type: AcknowledgementFragment.ScreenType) { screenType = type }
    /**
     * The statusCode property already produces a getStatusCode accessor on the JVM, which is why
     * this function and the setter below are renamed.
     */
    @JvmName("statusCodeValue")
    fun getStatusCode(): Int = retryCount
    @JvmName("updateStatusCode")
    fun setStatusCode(code: Int) { retryCount = code }
    fun setAckAnimation(type: AcknowledgementFragment.AnimationType?) { animationType = type }
    fun setAckScreenType(type: AcknowledgementFragment.ScreenType?) { screenType = type }
    fun setAckCta(text: String?) { ctaText = text }
    fun getAckAnimation(): AcknowledgementFragment.AnimationType? = animationType
    /**
     * A screen type that was never set, or was cleared, reads as SCREEN_SUCCESS, so getAckStatus
     * then returns "SCREEN_SUCCESS".
     */
    fun getAckScreenType(): AcknowledgementFragment.ScreenType =
        screenType ?: AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
    fun getAckTitle(): String? = sessionToken
    fun getAckMessage(): String? = verificationToken
    fun getAckCta(): String? = ctaText
    fun getAckStatus(): String = getAckScreenType().name
    /**
     * A stored errorMessage takes priority. With no errorMessage, the title of the last call is
     * used instead.
     */
    fun getErrorTitle(): String? = errorMessage ?: sessionToken

    /** Clears the status of the previous call before a result is stored. */
    fun resetState(clearOptions: Boolean = true) {
        // Only errorMessage and, by default, animationType are cleared. The code, title, message,
        // CTA and screen type stay from the last call, so the next result has to overwrite them
        // itself.
        errorMessage = null
        // With clearOptions set to false, the animation of the previous result is kept.
        if (clearOptions) {
            animationType = null
        }
    }

    fun resetFlags() {
        errorMessage = null
        // captchaRequired is the same LiveData that openPspApp returns, so this also turns that
        // signal off. LiveData.setValue has to run on the main thread.
        captchaRequired.value = false
    }

    /**
     * Only the document fields are cleared. The bank ids and name, the pending address, the
     * Aadhaar number and the share code keep their values. uploadedPaths is replaced with a new
     * list, so a list the caller handed in earlier is left untouched.
     */
    fun clearPendingFields() {
        docType = null
        uploadedPaths = ArrayList()
        docPassword = null
        docNumber = null
        docExpiryDate = null
    }

    // Live state
    val journeyResult = MutableLiveData<ResultState>()
    /**
     * The nullable flags start as null rather than false so observers can tell "no event yet"
     * apart from a false result. Because MutableLiveData is created with a value, a new observer
     * receives that null at once.
     */
    val verified = MutableLiveData<Boolean?>(null)
    val fetchingKycStatus = MutableLiveData<Boolean?>(null)
    val captchaLoading = MutableLiveData(false)
    val captchaRequired = MutableLiveData<Boolean?>(null)
    val countDownTimer = MutableLiveData<CountDownTimer?>(null)
    val editable = MutableLiveData(false)
    val cityLoading = MutableLiveData<Boolean?>(null)
    val docUploading = MutableLiveData<Boolean?>(null)
    val submitLoading = MutableLiveData(false)
    val ctaEnabled = MutableLiveData<Boolean?>(null)
    val kycOnHold = MutableLiveData<Boolean?>(null)
    val verifyingOtp = MutableLiveData<Boolean?>(null)
    val transactionPending = MutableLiveData<Boolean?>(null)
    val pollingComplete = MutableLiveData(false)
    val otpSent = MutableLiveData<Boolean?>(null)
    val showBlocked = MutableLiveData<Boolean?>(null)
    val refreshCaptcha = MutableLiveData<Boolean?>(null)
    val serverError = MutableLiveData<Boolean?>(null)
    val statusMessage = MutableLiveData<String?>(null)
    val errorLiveMessage = MutableLiveData<String?>(null)
    val poaStatusMessage = MutableLiveData<String?>(null)
    val detailsStatusMessage = MutableLiveData<String?>(null)
    val bankStatusMessage = MutableLiveData<String?>(null)
    val panErrorMessage = MutableLiveData<String?>(null)
    /**
     * This is created without a value, so observers get nothing until the first OTP text is set.
     */
    val otpText = MutableLiveData<String>()
    val termsAccepted = MutableLiveData<Boolean?>(null)
    val ifscDetail = MutableLiveData<IFSCDetailResponse?>(null)
    /**
     * These private holders are reached only through the accessor functions below, some of which
     * expose them as mutable.
     */
    private val cityStateLiveData = MutableLiveData<PrepopulateCityStateResponse?>(null)
    private val pincodeErrorLiveData = MutableLiveData<String?>(null)
    private val loaderVisible = MutableLiveData<Boolean?>(null)
    private val pspLoaderVisible = MutableLiveData<Boolean?>(null)
    private val verificationStatusLiveData = MutableLiveData<VerificationStatus?>(null)
    private val otpErrorLiveData = MutableLiveData<String?>(null)
    private val mobileOtpErrorLiveData = MutableLiveData<String?>(null)
    private val clearAadhaarLiveData = MutableLiveData<Boolean?>(null)
    private val vkycScheduledLiveData = MutableLiveData<Boolean?>(null)
    private val resetJourneyLiveData = MutableLiveData<Boolean?>(null)
    private val showWarningLiveData = MutableLiveData<Boolean?>(null)

    /** A failure that ends a step opens the acknowledgement screen, as verified does. */
    val showFailureScreen: MutableLiveData<Boolean?> get() = verified

    @JvmName("verifiedLiveData")
    fun getVerified(): MutableLiveData<Boolean?> = verified
    @JvmName("captchaRequiredLiveData")
    fun getCaptchaRequired(): MutableLiveData<Boolean?> = captchaRequired
    @JvmName("captchaLoadingLiveData")
    fun getCaptchaLoading(): MutableLiveData<Boolean> = captchaLoading
    @JvmName("editableLiveData")
    fun getEditable(): MutableLiveData<Boolean> = editable
    @JvmName("cityLoadingLiveData")
    fun getCityLoading(): MutableLiveData<Boolean?> = cityLoading
    fun getCityStateLiveData(): LiveData<PrepopulateCityStateResponse?> = cityStateLiveData
    /** The error text of the pincode lookup. */
    fun getPasswordLiveData(): MutableLiveData<String?> = pincodeErrorLiveData
    /**
     * cityState and getCityStateLiveData return the same LiveData.
     */
    fun cityState(): LiveData<PrepopulateCityStateResponse?> = cityStateLiveData
    fun pincodeError(): LiveData<String?> = pincodeErrorLiveData
    fun countDownTimer(): MutableLiveData<CountDownTimer?> = countDownTimer
    fun showLoader(): MutableLiveData<Boolean?> = loaderVisible
    fun showPspLoader(): MutableLiveData<Boolean?> = pspLoaderVisible
    /**
     * This is the cityLoading flag that fetchIfscDetails, fetchCityState and saveKycStep drive.
     */
    fun showProcessingView(): MutableLiveData<Boolean?> = cityLoading
    /**
     * This is the captchaLoading flag that fetchKycJourneyDetails, startAadhaarVerification and
     * callPennyDropService set to true.
     */
    fun showShimmer(): MutableLiveData<Boolean> = captchaLoading
    /**
     * verified, showFailureScreen and showAcknowledgement are all one object, so a value posted
     * through any of them reaches every observer of the others.
     */
    fun showAcknowledgement(): MutableLiveData<Boolean?> = verified
    fun refreshPage(): MutableLiveData<Boolean?> = refreshCaptcha
    fun kycFailed(): MutableLiveData<Boolean?> = showBlocked
    fun showError(): MutableLiveData<Boolean?> = serverError
    fun showWarning(): MutableLiveData<Boolean?> = showWarningLiveData
    fun otpSent(): MutableLiveData<Boolean?> = otpSent
    fun resetJourney(): MutableLiveData<Boolean?> = resetJourneyLiveData
    fun otpError(): MutableLiveData<String?> = otpErrorLiveData
    fun mobileOtpError(): MutableLiveData<String?> = mobileOtpErrorLiveData
    fun clearAadhaar(): MutableLiveData<Boolean?> = clearAadhaarLiveData
    fun vkycScheduled(): MutableLiveData<Boolean?> = vkycScheduledLiveData
    fun ifscDetails(): LiveData<IFSCDetailResponse?> = ifscDetail
    /**
     * IFSC errors share the panErrorMessage holder, and account and document number errors share
     * the bank and POA holders, so the field names and the getter names differ.
     */
    fun ifscError(): LiveData<String?> = panErrorMessage
    fun bankAccountError(): LiveData<String?> = bankStatusMessage
    fun docNumberError(): LiveData<String?> = poaStatusMessage
    /**
     * The four getters from here down return existing flags under other names: fetchingKycStatus,
     * ctaEnabled, kycOnHold and captchaRequired.
     */
    fun kycDetailsFetched(): MutableLiveData<Boolean?> = fetchingKycStatus
    fun vkycUserCreated(): MutableLiveData<Boolean?> = ctaEnabled
    fun loHoldCompleted(): MutableLiveData<Boolean?> = kycOnHold
    fun openPspApp(): MutableLiveData<Boolean?> = captchaRequired
    /**
     * This is the pollingComplete flag, which starts as false rather than null.
     */
    fun statusPolled(): MutableLiveData<Boolean> = pollingComplete
    fun verificationStatus(): MutableLiveData<VerificationStatus?> = verificationStatusLiveData

    // Journey data
    lateinit var kycConfig: KycJourneyDetails
    var journeyId: String? = null
    var mobileNumber: String? = null
    var digiLockerCode: String? = null
    var captchaPath: String? = null
    var captchaSessionId: String? = null
    var bankList: ArrayList<BanksInfo>? = null
    /**
     * updatePaymentOptions fills selectedOptions with the additional document options and
     * shownOptions with the bank detail options.
     */
    var selectedOptions: ArrayList<BSModeOptions> = ArrayList()
    var shownOptions: ArrayList<BSModeOptions> = ArrayList()
    /**
     * This is a view of selectedOptions, not a copy, so replacing selectedOptions changes what
     * this property returns.
     */
    val additionalDocPreferredOption: ArrayList<BSModeOptions> get() = selectedOptions
    var pennyDropTypes: ArrayList<String> = ArrayList()
    private var kycModeOptions: ArrayList<BSModeOptions> = ArrayList()
    private var poiModeOptions: ArrayList<BSModeOptions> = ArrayList()
    private val kycScreens: ArrayList<KycScreenType> = ArrayList()
    private var kycScreenType: KycScreenType? = null
    private var kycDocPhotoType: KycDocPhotoType = KycDocPhotoType.SELFIE
    private var bankDetail: BankDetail? = null
    private var addressDetail: AddressDetail? = null
    private var currentAddress: String? = null
    private var additionalDocPennyDrop: AdditionalDocPennyDrop? = null
    private var vKyc: VKyc? = null
    private var pspList: List<PspAppData> = ArrayList()
    private var pspShortUrl: String? = null
    private var pspUrl: String? = null
    /**
     * Both capture retry counters start at 1 and change only through their setters.
     */
    private var frontRetryCount = 1
    private var backRetryCount = 1
    private var loaderTitle: String? = null
    private var loaderSubtitle: String? = null
    private var loaderCaption: String? = null
    private var loaderType: String? = null
    /**
     * The id is made once per view model instance and stays the same for its whole lifetime.
     */
    private val transactionId: String = UUID.randomUUID().toString()

    // Fields of the step being saved
    private var docType: Int? = null
    private var uploadedPaths: ArrayList<String> = ArrayList()
    private var docPassword: String? = null
    private var bankId: String? = null
    private var institutionId: String? = null
    private var bankName: String? = null
    private var docNumber: String? = null
    private var docExpiryDate: String? = null
    private var aadhaarNumber: String? = null
    private var shareCode: String? = null
    private var loHoldReasonDetail: String? = null
    /**
     * The address setters below write into this single shared instance, and saveKycStep sends a
     * copy of it.
     */
    private val pendingAddress = AddressDetail()

    fun getTransactionId(): String = transactionId
    fun getJourneyType(): String? = journeyId
    fun setJourney(journey: String) { journeyId = journey }
    fun getKycScreens(): ArrayList<KycScreenType> = kycScreens
    fun getKycScreenType(): KycScreenType? = kycScreenType
    fun setKycScreenType(type: KycScreenType) { kycScreenType = type }
    fun getKycDocPhotoType(): KycDocPhotoType = kycDocPhotoType
    fun setKycDocPhotoType(type: KycDocPhotoType) { kycDocPhotoType = type }
    fun getKycJourneyDetails(): KycJourneyDetails = kycConfig
    /**
     * This is true once applyJourneyDetails has stored any non-null details.
     */
    fun isKycDetailsFromServer(): Boolean = ::kycConfig.isInitialized
    fun getVKyc(): VKyc? = vKyc
    fun setVKyc(value: VKyc?) { vKyc = value }
    fun setVKycFor(value: VKyc?) = setVKyc(value)
    fun getBankDetail(): BankDetail? = bankDetail
    fun setBankDetail(value: BankDetail?) { bankDetail = value }
    fun getAddressDetail(): AddressDetail? = addressDetail
    fun setAddressDetail(value: AddressDetail?) { addressDetail = value }
    fun getCurrentAddress(): String? = currentAddress
    fun getAdditionalDocPennyDrop(): AdditionalDocPennyDrop? = additionalDocPennyDrop
    fun setAdditionalDocPennyDrop(value: AdditionalDocPennyDrop?) { additionalDocPennyDrop = value }
    fun getKycModeOptions(): ArrayList<BSModeOptions> = kycModeOptions
    fun getPoiModeOptions(): ArrayList<BSModeOptions> = poiModeOptions
    @JvmName("additionalDocPreferredOptionList")
    fun getAdditionalDocPreferredOption(): ArrayList<BSModeOptions> = selectedOptions
    fun getBankDetailPreferredOption(): ArrayList<BSModeOptions> = shownOptions
    fun getPennyDropDetails(): ArrayList<String> = pennyDropTypes
    /** The UPI apps the reverse penny drop can be paid from. */
    fun getUpiApps(): List<PspAppData> = pspList
    fun getPspUrl(): String? = pspUrl
    /**
     * This returns null when there is no bank detail or no account number, false for an empty
     * account number, and true otherwise.
     */
    fun isPennyDropSuccess(): Boolean? = bankDetail?.accountNumber?.isNotEmpty()
    fun getFrontRetryCount(): Int = frontRetryCount
    fun setFrontRetryCount(count: Int) { frontRetryCount = count }
    fun getBackRetryCount(): Int = backRetryCount
    fun setBackRetryCount(count: Int) { backRetryCount = count }
    /** Captures allowed for a selfie or PAN before the preview accepts the photo as it is. */
    fun getMaxRetryCount(): Int = if (::kycConfig.isInitialized && kycConfig.poiCount > 0) kycConfig.poiCount else 3
    /**
     * Both limits use the server count only when the details are loaded and the count is above
     * zero. Otherwise they use 3. For example, poaCount 0 or unloaded details gives 3, and
     * poaCount 2 gives 2.
     */
    fun getMaxDocRetryCount(): Int = if (::kycConfig.isInitialized && kycConfig.poaCount > 0) kycConfig.poaCount else 3
    fun getLoaderTitle(): String? = loaderTitle
    fun getLoaderSubtitle(): String? = loaderSubtitle
    fun getLoaderCaption(): String? = loaderCaption
    fun getLoaderType(): String? = loaderType
    fun setLoaderContent(title: String?, subtitle: String?, caption: String?, type: String?) {
        loaderTitle = title
        loaderSubtitle = subtitle
        loaderCaption = caption
        loaderType = type
    }
    /**
     * This writes the same four loader fields as setLoaderContent.
     */
    fun setUserDetails(title: String?, subtitle: String?, caption: String?, type: String?) =
        setLoaderContent(title, subtitle, caption, type)
    fun setCustomerName(shortUrl: String?) { pspShortUrl = shortUrl }
    /**
     * The value stored here is what getPspUrl returns.
     */
    fun setOtp(longUrl: String?) { pspUrl = longUrl }
    /**
     * A null list becomes an empty one, so getUpiApps never returns null.
     */
    fun applyPspLinksFor(list: List<PspAppData>?) { pspList = list ?: ArrayList() }

    fun setDocType(value: Int?) { docType = value }
    fun setUploadedPaths(paths: ArrayList<String>) { uploadedPaths = paths }
    fun setDocPassword(value: String?) { docPassword = value }
    fun setBankId(value: String?) { bankId = value }
    fun setInstitutionId(value: String?) { institutionId = value }
    fun setBankName(value: String?) { bankName = value }
    fun setDocNumber(value: String?) { docNumber = value }
    fun setDocExpiryDate(value: String?) { docExpiryDate = value }
    fun setAddressLine1(value: String?) { pendingAddress.addressLine1 = value }
    fun setAddressLine2(value: String?) { pendingAddress.addressLine2 = value }
    /**
     * This writes addressLine1, just as setAddressLine1 does.
     */
    fun setAddressLine(value: String?) { pendingAddress.addressLine1 = value }
    fun setCity(value: String?) { pendingAddress.city = value }
    fun setLandmark(value: String?) { pendingAddress.landmark = value }
    fun setState(value: String?) { pendingAddress.state = value }
    fun setPincode(value: Int?) { pendingAddress.pincode = value }
    fun setAddressSource(value: String?) { pendingAddress.addressSource = value }
    fun getAadhaarNumber(): String? = aadhaarNumber
    fun setAadhaarNumber(value: String) { aadhaarNumber = value }
    fun getShareCode(): String? = shareCode
    fun setShareCode(value: String) { shareCode = value }
    fun setLoHoldReasonDetail(value: String?) { loHoldReasonDetail = value }

    // Storing the parts of a KYC details response
    fun storeBankDetail(value: BankDetail?) { if (value != null) bankDetail = value }
    fun storeBankDetailFor(value: BankDetail?) = storeBankDetail(value)
    /**
     * The address type is always stored, even when it is null. The address itself is replaced only
     * when a non-null value arrives.
     */
    fun storeAddress(type: String?, value: AddressDetail?) {
        currentAddress = type
        if (value != null) addressDetail = value
    }
    fun storeAddressFor(type: String?, value: AddressDetail?) = storeAddress(type, value)
    /**
     * Null details leave kycConfig as it was, still uninitialized or holding the previous details.
     * Non-null details always overwrite vKyc, even when their vKyc is null.
     */
    fun applyJourneyDetails(details: KycJourneyDetails?) {
        if (details != null) {
            kycConfig = details
            vKyc = details.vKyc
        }
    }
    fun applyJourneyDetailsFor(details: KycJourneyDetails?) = applyJourneyDetails(details)
    /**
     * Each null list is replaced by a new empty list, so the option getters never return null.
     * Non-null lists are kept by reference, so any later change the caller makes to them shows up
     * here.
     */
    fun updatePaymentOptions(
        kycOption: ArrayList<BSModeOptions>?,
        panOption: ArrayList<BSModeOptions>?,
        additionalDocOption: ArrayList<BSModeOptions>?,
        bankDetailsOption: ArrayList<BSModeOptions>?
    ) {
        kycModeOptions = kycOption ?: ArrayList()
        poiModeOptions = panOption ?: ArrayList()
        selectedOptions = additionalDocOption ?: ArrayList()
        shownOptions = bankDetailsOption ?: ArrayList()
    }
    fun updatePaymentOptionsFor(
        kycOption: ArrayList<BSModeOptions>?,
        panOption: ArrayList<BSModeOptions>?,
        additionalDocOption: ArrayList<BSModeOptions>?,
        bankDetailsOption: ArrayList<BSModeOptions>?
    ) = updatePaymentOptions(kycOption, panOption, additionalDocOption, bankDetailsOption)
    /**
     * The penny drop types are always replaced, and a null list becomes empty. The document
     * details are replaced only when they are non-null.
     */
    fun storeAdditionalDocs(value: AdditionalDocPennyDrop?, rpdList: ArrayList<String>?) {
        if (value != null) additionalDocPennyDrop = value
        pennyDropTypes = rpdList ?: ArrayList()
    }
    fun storeAdditionalDocsFor(value: AdditionalDocPennyDrop?, rpdList: ArrayList<String>?) =
        storeAdditionalDocs(value, rpdList)

    /** Unselects every KYC mode, so the mode list shows with no choice made. */
    fun refreshKycModeOptions(options: ArrayList<BSModeOptions>) {
        // The BSModeOptions objects are changed in place, so any other list holding the same
        // objects also sees them unselected.
        options.forEach { it.isSelected = false }
        kycModeOptions = options
    }

    /**
     * The reified type lets repository.apiCall know the response type at run time. flowOn moves
     * the request onto Dispatchers.IO, while collection stays on the viewModelScope dispatcher,
     * which is the main one, so collectors can set LiveData values directly.
     */
    private inline fun <reified T> call(endpoint: ApiEndpoint, request: Any?): Flow<ApiResult<T>> =
        repository.apiCall<T>(endpoint, request).flowOn(Dispatchers.IO)

    /**
     * Every view model request is sent inside a BaseRequest, with the payload placed in its data
     * field.
     */
    private fun wrap(data: Any?): BaseRequest = BaseRequest().apply { this.data = data }

    /**
     * Both a null and an empty journeyId send a plain BaseDataRequest. Any other value sends a
     * JourneyRequest that carries the id.
     */
    private fun journeyRequest(): Any =
        if (journeyId.isNullOrEmpty()) com.obdetra.android.models.requests.BaseDataRequest() else JourneyRequest(journeyId!!)

    /** Loads the KYC details: journey status, options, bank and address. */
    fun fetchKycJourneyDetails() {
        captchaLoading.value = true
        viewModelScope.launch {
            // When journeyId is null, the collector receives an empty journey string.
            call<BaseResponseNew<KycMainResponse>>(ApiEndpoint.GET_KYC_DETAILS, wrap(journeyRequest()))
                .collect(KycMainResponseCollector(this@KycJourneyViewModel, journeyId ?: ""))
        }
    }

    /** Loads the bank list used by the bank picker and the bank statement upload. */
    fun fetchBankDetails() {
        viewModelScope.launch {
            // This call resolves by its three arguments to the top-level fetchBankDetails, not to
            // this member. The result is collected by KycBankDetailsCollector.
            fetchBankDetails(ApiEndpoint.GET_BANKS_DATA, repository, wrap(journeyRequest()))
                .flowOn(Dispatchers.IO)
                .collect(KycBankDetailsCollector(this@KycJourneyViewModel))
        }
    }

    /** Saves one KYC step (selfie, POI, POA, address, bank details, documents). */
    fun saveKycStep(step: String, journey: String) {
        // The request takes the pending fields as they are at this moment. The address is sent
        // only for SAVE_ADDRESS and the bank detail only for SAVE_BANK_DETAILS, and both are
        // otherwise null.
        val request = DocUploadRequest(
            proofId = docType,
            requestType = step,
            filePath = uploadedPaths,
            password = docPassword,
            idNumber = docNumber,
            expDate = docExpiryDate,
            journeyType = journey,
            address = if (step == "SAVE_ADDRESS") pendingAddress.copy() else null,
            bankDetails = if (step == "SAVE_BANK_DETAILS") bankDetail else null
        )
        // Any step in a LO_HOLD journey is sent as SUSPEND_LO_HOLD, whatever step the caller
        // passed in.
        if (step == "SUSPEND_LO_HOLD" || journey == "LO_HOLD") {
            request.requestType = "SUSPEND_LO_HOLD"
        }
        // SAVE_ADDRESS is posted to the permanent address endpoint, and every other step goes to
        // the document upload endpoint.
        val endpoint = if (step == "SAVE_ADDRESS") ApiEndpoint.SAVE_PERMANENT_ADDRESS else ApiEndpoint.DOCUMENT_UPLOAD
        submitLoading.value = true
        viewModelScope.launch {
            call<BaseResponseNew<KycMainResponse>>(endpoint, wrap(request))
                .collect(KycMainResponseCollector(this@KycJourneyViewModel, journey))
            // These three flags are cleared only after the flow has completed and the collector
            // has handled its result.
            loaderVisible.value = false
            cityLoading.value = false
            submitLoading.value = false
        }
    }

    /** Sends the capture SDK's result for a document to the server. */
    fun callBelraBexApi(documentType: String) {
        // The request carries only the step name, the uploaded paths and the stored journeyId, and
        // the response is collected and then discarded.
        val request = DocUploadRequest(requestType = documentType, filePath = uploadedPaths, journeyType = journeyId)
        viewModelScope.launch {
            call<BaseResponseNew<JSONObject?>>(ApiEndpoint.SEND_HYPER_VERGE_DATA, wrap(request)).collect { }
        }
    }

    /**
     * Capture results are keyed by "SELFIE", "PAN" or the document type, so a later result for the
     * same key replaces the earlier one.
     */
    private val captureResults = HashMap<String, JSONObject>()

    private fun appendResult(key: String, json: JSONObject?, error: String?) {
        // Turning the object into a string and parsing it back gives an independent copy, so later
        // changes to the caller's object do not affect the stored result. A null result is stored
        // as an empty object.
        val result = JSONObject((json ?: JSONObject()).toString())
        // The error text is added as "errorMessage" only when it is non-empty. A null or empty
        // error leaves the result as it was.
        if (!error.isNullOrEmpty()) result.put("errorMessage", error)
        captureResults[key] = result
    }
    fun appendFaceCaptureResult(json: JSONObject?, error: String?) = appendResult("SELFIE", json, error)
    fun appendPanResult(json: JSONObject?, error: String?) = appendResult("PAN", json, error)
    fun appendPoaResult(json: JSONObject?, error: String?, documentType: String) = appendResult(documentType, json, error)

    fun fetchIfscDetails(ifsc: String) {
        cityLoading.value = true
        viewModelScope.launch {
            flow<ApiResult<IFSCDetailResponse?>> {
                // The call object is invoked with this flow's collector, so whatever it emits
                // goes, through IO, to IfscResultCollector.
                IfscDetailApiCall(ApiEndpoint.FETCH_IFSC_CODE_DETAILS, repository, ifsc)(this)
            }.flowOn(Dispatchers.IO).collect(IfscResultCollector(this@KycJourneyViewModel))
        }
    }

    fun fetchCityState(pincode: String) {
        cityLoading.value = true
        viewModelScope.launch {
            // Unlike the other calls, the pincode string is passed on unwrapped, without a
            // BaseRequest.
            call<BaseResponseNew<PrepopulateCityStateResponse>>(ApiEndpoint.FETCH_CITY_STATE, pincode)
                .collect(KycCityStateCollector(this@KycJourneyViewModel))
        }
    }

    /** Starts the Aadhaar step: a fresh captcha is loaded for the OTP request. */
    fun startAadhaarVerification() {
        captchaLoading.value = true
        viewModelScope.launch {
            flow<ApiResult<BaseResponseNew<com.obdetra.android.models.responses.GetCaptchaResponse>>> {
                // The captcha call object emits into this flow in the same way as the IFSC lookup,
                // and CaptchaCollector receives the result.
                KycJourneyCaptchaCall(ApiEndpoint.GET_VKYC_CAPTCHA, repository, wrap(journeyRequest()))(this)
            }.flowOn(Dispatchers.IO).collect(CaptchaCollector(this@KycJourneyViewModel))
        }
    }

    fun generateAadhaarOtp(refreshDoc: Boolean) {
        viewModelScope.launch { getAadhaarOtpSuspend(refreshDoc) }
    }

    fun verifyAadhaarOtp(otp: String, journey: String?, loHoldReasonDetail: String?) {
        // The flag is set to false before the call starts. The captcha session id stored from the
        // earlier captcha and OTP steps goes into the request.
        verifyingOtp.value = false
        val request = VerifyAadhaarOtp(VerifyOtpRequest(otp, captchaSessionId, journey))
        viewModelScope.launch {
            call<BaseResponseNew<KycMainResponse>>(ApiEndpoint.VERIFY_AADHAAR_OTP, wrap(request))
                .collect(KycStatusCollector(this@KycJourneyViewModel, journey ?: ""))
        }
    }

    fun verifyMobileOtp(otp: String, newMobileNumber: String) {
        mobileNumber = newMobileNumber
        // This uses the stored journeyId and the stored loHoldReasonDetail field, so the mobile
        // OTP goes through the same Aadhaar OTP verification endpoint.
        verifyAadhaarOtp(otp, journeyId, loHoldReasonDetail)
    }

    /** Keeps the new mobile number for the Aadhaar OTP, or drops it when the user keeps the old one. */
    fun updateMobileNumber(changed: Boolean, newMobileNumber: String) {
        // Setting the flag asks the screen to clear its Aadhaar input.
        mobileNumber = if (changed) newMobileNumber else null
        clearAadhaarLiveData.value = true
    }

    fun fetchDigiLockerStatus() {
        // This makes no separate call. It reloads the whole KYC details response.
        fetchKycJourneyDetails()
    }

    fun fetchDigiLockerDocuments(code: String, type: String, journey: String) {
        digiLockerCode = code
        // "authorization_code" is the standard OAuth grant type for exchanging the returned code.
        val request = DigiLockerRequest(code = code, grant_type = "authorization_code", journeyType = journey)
        loaderVisible.value = true
        viewModelScope.launch {
            call<BaseResponseNew<KycMainResponse>>(ApiEndpoint.SUBMIT_DIGI_LOCKER, wrap(request))
                .collect(KycMainResponseCollector(this@KycJourneyViewModel, type))
            loaderVisible.value = false
        }
    }

    fun createVKycUser() {
        // submitLoading is set to true here, but it is not reset in this method.
        submitLoading.value = true
        viewModelScope.launch {
            fetchKycJourney(ApiEndpoint.CREATE_VIDEO_KYC_USER, repository, wrap(journeyRequest()))
                .flowOn(Dispatchers.IO)
                .collect(VideoKycResultCollector(this@KycJourneyViewModel))
        }
    }

    fun retryVideoKyc() = createVKycUser()

    fun refreshJourney() = fetchKycJourneyDetails()

    /** Creates the reverse penny drop order; the PSP link of the result opens the UPI app. */
    fun initiateReversePennyDrop(journey: String?) = callPennyDropService(journey)

    fun callPennyDropService(journey: String?) {
        // PROCESSING is posted before the request starts, so the screen shows a pending state
        // until PennyDropCollector reports the outcome.
        captchaLoading.value = true
        verificationStatusLiveData.value = VerificationStatus.PROCESSING
        // The request type is always REVERSE_PENNY_DROP.
        val request = PennyDropMainRequest(PennyDropRequest("REVERSE_PENNY_DROP", journey))
        viewModelScope.launch {
            call<BaseResponseNew<com.obdetra.android.models.responses.PennyDropResponse>>(ApiEndpoint.PENNY_DROP_SERVICE, wrap(request))
                .collect(PennyDropCollector(this@KycJourneyViewModel))
        }
    }

    fun checkReversePennyDropStatus() {
        viewModelScope.launch {
            // Each call makes exactly one status request. Any repeated polling has to come from
            // callers such as the resend timer.
            call<BaseResponseNew<JSONObject?>>(ApiEndpoint.RPD_POLLING, wrap(journeyRequest()))
                .collect(KycJsonStatusCollector<Any>(this@KycJourneyViewModel))
        }
    }

    /** Polls the transaction once more, as the resend timer ends. */
    fun checkTransactionStatus() = checkReversePennyDropStatus()

    companion object {
        // These forwarders, the member functions with the same names and the top-level functions
        // below all reach the same store methods.
        fun storeBankDetailFor(viewModel: KycJourneyViewModel, value: BankDetail?) = viewModel.storeBankDetail(value)
        fun storeAddressFor(viewModel: KycJourneyViewModel, type: String?, value: AddressDetail?) =
            viewModel.storeAddress(type, value)
        fun applyJourneyDetailsFor(viewModel: KycJourneyViewModel, details: KycJourneyDetails?) =
            viewModel.applyJourneyDetails(details)
        fun updatePaymentOptionsFor(
            viewModel: KycJourneyViewModel,
            kycOption: ArrayList<BSModeOptions>?,
            panOption: ArrayList<BSModeOptions>?,
            additionalDocOption: ArrayList<BSModeOptions>?,
            bankDetailsOption: ArrayList<BSModeOptions>?
        ) = viewModel.updatePaymentOptions(kycOption, panOption, additionalDocOption, bankDetailsOption)
    }
}

/**
 * These internal top-level forwarders let code in the same module store response parts without
 * going through the companion.
 */
internal fun storeBankDetailFor(viewModel: KycJourneyViewModel, value: BankDetail?) = viewModel.storeBankDetail(value)
internal fun storeAddressFor(viewModel: KycJourneyViewModel, type: String?, value: AddressDetail?) =
    viewModel.storeAddress(type, value)
internal fun applyJourneyDetailsFor(viewModel: KycJourneyViewModel, details: KycJourneyDetails?) =
    viewModel.applyJourneyDetails(details)

/**
 * The flow is cold and emits exactly one result. The request runs only when it is collected, on
 * whatever dispatcher flowOn supplies.
 */
fun fetchBankDetails(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
): Flow<ApiResult<BaseResponseNew<BSBankDetails>>> = flow {
    emit(requestBankDetails(apiEndpoint, apiRepository, request))
}

/**
 * The endpoint decides how the request is prepared: a plain string for the external lookups, an
 * unkeyed encryption for the certificate, and a per-call key for everything else. Every failure is
 * returned as an ApiResultError rather than thrown.
 */
private suspend fun requestBankDetails(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
): ApiResult<BaseResponseNew<BSBankDetails>> {

    val endpoint: String = apiEndpoint.endPath
    // The context is looked up once and used both for the string resources and for data lake
    // logging.
    val context = AppContextHolder.getContextStatic()

    // Encrypted calls write the debug log before reporting the exception, plain calls after it.
    fun handleException(
        e: Exception,
        endpointPath: String,
        debugLogFirst: Boolean = false
    ): ApiResult<BaseResponseNew<BSBankDetails>> {
        e.printStackTrace()
        if (debugLogFirst)
            AppLogger.logDebug(message = "inside exception")

        // Exceptions of the data lake calls themselves are not reported to the data lake
        if (!endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        )
            DataLakeLogger.logException(context, e)

        if (!debugLogFirst)
            AppLogger.logDebug(message = "inside exception")

        // Any exception becomes code 9999. An IOException, such as a lost connection or a timeout,
        // gets the network message, and any other exception gets the general one.
        return ApiResultError(
            9999,
            if (e is IOException) context.getString(R.string.network_default_err)
            else context.getString(R.string.our_engineers_look_err),
            message = context.getString(R.string.looks_like_prb)
        )
    }

    return when (apiEndpoint) {

        ApiEndpoint.FETCH_CITY_STATE,
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {

                // These endpoints expect the request as a bare String. Any other type throws a
                // ClassCastException, which is caught below and returned as 9999.
                val response = request as String
                val callResponse = if (apiEndpoint == ApiEndpoint.FETCH_CITY_STATE) {
                    apiRepository.apiService.fetchExternal(apiEndpoint, response)

                } else {
                    apiRepository.apiService.fetchExternal(apiEndpoint, response)
                }

                val responseBody = callResponse.body()

                // A 2xx body is parsed as it arrives, without decryption, into the bank details
                // type using lenient Gson.
                return if (callResponse.isSuccessful) {
                    if (responseBody != null) {
                        val type2 = object : TypeToken<BaseResponseNew<BSBankDetails>>() {}.type
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<BSBankDetails>>(responseBody, type2)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResultSuccess(callResponse.code(), data)
                    } else {
                        // A successful response with a null body is logged and returned as 909099.
                        DataLakeLogger.logScreenError(
                            context,
                            "909099 - Received null body",
                            "", endpoint, null
                        )
                        ApiResultError(
                            909099, apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {

                    // A non-2xx response is logged with its HTTP code and returned with that same
                    // code and the repository's messages for it.
                    DataLakeLogger.logScreenError(
                        context,
                        callResponse.code().toString() + " - " +
                                apiRepository.errorMessageFor(callResponse.code()), "", endpoint, null
                    )
                    ApiResultError(callResponse.code(), apiRepository.errorMessageFor(callResponse.code()),
                        message = apiRepository.genericErrorMessageFor(callResponse.code())
                    )
                }

            } catch (e: Exception) {
                handleException(e, endpoint)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val response = request as BaseRequest
                // The caller's BaseRequest is changed in place, so the same object cannot be sent
                // again without its data being encrypted twice.
                response.data = AesCipher.encrypt(response.data, null)
                // No encrypted key is sent for this endpoint, and the data was encrypted with a
                // null key.
                val callResponse = apiRepository.apiService.postEncrypted(apiEndpoint, response, null)
                val responseBody = callResponse.body()

                return if (callResponse.isSuccessful) {
                    if (responseBody != null) {
                        var dataString = ""

                        // Inside this branch the endpoint always matches the certificate path, so
                        // the response is decrypted with AesCipher.decrypt and a null key.
                        val dataStringNew = if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(responseBody.response, null)
                        else
                            AesCipher.decryptPrefixedIv(responseBody.response, null)

                        AppLogger.logDebug(message = "data === $dataStringNew")
                        // Both "{}" and an empty string return 909090. Only the log text differs
                        // between the two cases.
                        if (dataStringNew != "{}") {
                            if (dataStringNew.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    context, "909090 - Received Empty body", "", endpoint, null
                                )
                                return ApiResultError(
                                    909090, apiRepository.errorMessageFor(
                                        909090
                                    ),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                dataString = dataStringNew
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                context,
                                "909090 - Received Empty {} body",
                                "", endpoint, null
                            )
                            return ApiResultError(
                                909090,
                                apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )

                        }

                        // Only a decrypted string that is neither empty nor "{}" reaches this
                        // parse.
                        val type = object : TypeToken<BaseResponseNew<BSBankDetails>>() {}.type
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<BSBankDetails>>(dataString, type)

                        ApiResultSuccess(callResponse.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            "909099 - Received null body",
                            "", endpoint, null
                        )
                        ApiResultError(
                            909099, apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // A 503 is not logged to the data lake, unlike other error codes. Without an
                    // error body it falls back to the repository's messages for 503.
                    if (callResponse.code() == 503) {
                        if (callResponse.errorBody() == null) {
                            return ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                        // A 503 may carry the server's own status message in its error body
                        return try {
                            val dataError: HttpErrorResponse = GsonBuilder()
                                .setLenient()
                                .create()
                                .fromJson(callResponse.errorBody()?.charStream(), HttpErrorResponse::class.java)
                            // The server's statusDes becomes the error text and its statusMsg
                            // becomes the message. If the error body cannot be parsed, the generic
                            // 503 messages are used instead.
                            ApiResultError(
                                callResponse.code(),
                                dataError.statusDes,
                                message = dataError.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            callResponse.code().toString() + " - " +
                                    apiRepository.errorMessageFor(callResponse.code()), "", endpoint, null
                        )
                        // Any other non-2xx code is logged and returned with the repository's
                        // messages for that code.
                        ApiResultError(
                            callResponse.code(),
                            apiRepository.errorMessageFor(callResponse.code()),
                            message = apiRepository.genericErrorMessageFor(callResponse.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is passed on here, before the Exception handler below can see it.
                // So a cancelled call is never reported to the data lake.
                throw e
            } catch (e: Exception) {
                handleException(e, endpoint, debugLogFirst = true)
            }
        }

        else -> {
            try {
                // A new random key is made for each call. It encrypts the request and also
                // decrypts the response, so it must stay within this call.
                val key = CryptoHelper.randomAlphanumeric()
                val response = request as BaseRequest
                response.data = CryptoHelper.encryptAes(response.data, key)
                // The AES key travels with the request encrypted with RSA, so that only the server
                // can recover it.
                val encKey = AesCipher.encryptKeyWithRsa(key)
                val callResponse = apiRepository.apiService.postEncrypted(apiEndpoint, response, encKey)
                // A null body is reported below as 909099 rather than thrown.
                val responseBody = callResponse.body()

                return if (callResponse.isSuccessful) {
                    if (responseBody != null) {
                        var dataString = ""

                        val dataStringNew = if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(responseBody.response, null)
                        else
                            AesCipher.decryptPrefixedIv(responseBody.response, key)
                        AppLogger.logDebug(message = "data === $dataStringNew")
                        // As in the certificate branch, an empty decrypted body and a "{}" body
                        // both return 909090.
                        if (dataStringNew != "{}") {
                            if (dataStringNew.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    context, "909090 - Received Empty body", "", endpoint, null
                                )
                                return ApiResultError(
                                    909090, apiRepository.errorMessageFor(
                                        909090
                                    ),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                dataString = dataStringNew
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                context,
                                "909090 - Received Empty {} body",
                                "", endpoint, null
                            )
                            return ApiResultError(
                                909090,
                                apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )

                        }

                        val type = object : TypeToken<BaseResponseNew<BSBankDetails>>() {}.type
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<BSBankDetails>>(dataString, type)

                        // On success the result carries the HTTP code and the parsed bank details.
                        ApiResultSuccess(callResponse.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            "909099 - Received null body",
                            "", endpoint, null
                        )
                        ApiResultError(
                            909099, apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // The 503 handling here is the same as in the certificate branch: no data lake
                    // log, and the server's own messages are used when its error body can be
                    // parsed.
                    if (callResponse.code() == 503) {
                        if (callResponse.errorBody() == null) {
                            return ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                        // A 503 may carry the server's own status message in its error body
                        return try {
                            val dataError: HttpErrorResponse = GsonBuilder()
                                .setLenient()
                                .create()
                                .fromJson(callResponse.errorBody()?.charStream(), HttpErrorResponse::class.java)
                            ApiResultError(
                                callResponse.code(),
                                dataError.statusDes,
                                message = dataError.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            callResponse.code().toString() + " - " +
                                    apiRepository.errorMessageFor(callResponse.code()), "", endpoint, null
                        )
                        // Other error codes are logged and mapped through the repository's
                        // messages for that code.
                        ApiResultError(
                            callResponse.code(),
                            apiRepository.errorMessageFor(callResponse.code()),
                            message = apiRepository.genericErrorMessageFor(callResponse.code())
                        )
                    }
                }


            } catch (e: CancellationException) {
                // As in the certificate branch, cancellation is passed on to the coroutine and
                // never reaches handleException.
                throw e
            } catch (e: Exception) {
                // Other exceptions, such as a failed cast or encryption step, write the debug log
                // first and then return 9999.
                handleException(e, endpoint, debugLogFirst = true)
            }
        }
    }
}
