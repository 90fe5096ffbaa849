/*
 * Runs OTP request and OTP verification for a card screen, with a variant string choosing between
 * an onboarding pair and an LCM pair of private coroutine methods. resendOtp and submitOtp route
 * to these methods. Each method runs one repository call on the IO dispatcher through a one-item
 * flow, then updates LiveData in the collector: the loader, the retry flag, the inline error,
 * ctaEnabled on success, and the status fields plus errorDialogVisible for the acknowledgement
 * screen. The reference id and validation token stored by the request step are read later by the
 * verify step, so a code must be requested before it is submitted.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.request.CcVerifyOtpRequest
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMValidateAuthOTPRequest
import com.obdetra.android.credit_card.models.requests.LCMValidateAuthOTPRequestBody
import com.obdetra.android.credit_card.models.requests.LCMValidateAuthOTPRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMValidateOTPResponse
import com.obdetra.android.credit_card.models.responses.UserDetailsOnBoardingResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.ApiEndpoint
import app.util.ResponseCodeRanges as StatusCodeRanges
import api.ApiProvider
import repository.ApiRepository
import network.ApiResult
import app.security.CryptoHelper
import app.context.AppContextHolder as ContextProvider

class CcOtpVerificationViewModel(
  private val repository: ApiRepository,
  private val repositoryLcm: ApiProvider,
  private val application: FibeApplication,
) : AndroidViewModel(application) {

  // ///////////////////OTP Response Parameters//////////////////
  private var onboardingDetails: UserDetailsOnBoardingResponse? = null

  /**
   * Set by both request paths. Onboarding verification does nothing while this is null, and LCM
   * validation sends an empty string in its place.
   */
  private var otpReferenceId: String? = null
  /**
   * Set only by the LCM request path, then sent as the token field of the encrypted validation
   * request.
   */
  private var validationToken: String? = null

  /**
   * The JvmName annotations rename the generated accessors so they do not clash on the JVM with
   * the explicit getStatusCode/setStatusCode style methods declared below.
   */
  @get:JvmName("statusCodeValue") @set:JvmName("assignStatusCode") var statusCode: Int = 0
  @get:JvmName("statusMessageValue") @set:JvmName("assignStatusMessage") var statusMessage: String? = null
  @get:JvmName("statusDescriptionValue") @set:JvmName("assignStatusDescription") var statusDescription: String? = null
  /**
   * Every write uses value rather than postValue, so writes must happen on the main thread, which
   * the collectors below provide.
   */
  @get:JvmName("errorMessageValue") val errorMessage = MutableLiveData<String?>(null)
  @get:JvmName("buttonTextValue") @set:JvmName("assignButtonText") var buttonText: String? = null

  @get:JvmName("pendingRequestIdValue") var pendingRequestId: String? = null

  @get:JvmName("errorTypeValue") @set:JvmName("assignErrorType") var errorType: AcknowledgementFragment.AnimationType? = null
  /**
   * Stays SCREEN_FAILURE until an LCM request path sets it just before showing the dialog.
   */
  @get:JvmName("screenStateValue") @set:JvmName("assignScreenState") var screenState: AcknowledgementFragment.ScreenType =
    AcknowledgementFragment.ScreenType.SCREEN_FAILURE

  /**
   * Null until the first call. The request paths toggle it only on a resend, while both verify
   * paths always toggle it.
   */
  @get:JvmName("loadingStateValue") val loadingState = MutableLiveData<Boolean?>(null)
  /**
   * Set true only after a successful resend. Any request failure sets it false.
   */
  @get:JvmName("retryEnabledValue") val retryEnabled = MutableLiveData(false)
  /**
   * Set true only after an OTP is verified with status 200. The userDetailsReady alias exposes the
   * same object.
   */
  @get:JvmName("ctaEnabledValue") val ctaEnabled = MutableLiveData(false)
  @get:JvmName("errorDialogVisibleValue") val errorDialogVisible = MutableLiveData<Boolean?>(null)

  /** The OTP sheet's names: details ready (ctaEnabled), the details, and the result dialog (errorDialogVisible). */
  val userDetailsReady: MutableLiveData<Boolean> get() = ctaEnabled
  /**
   * Shares its backing field with getUserDetails/setUserDetails, so both names always read and
   * write the same data.
   */
  @get:JvmName("userDetailsValue") @set:JvmName("assignUserDetails") var userDetails: UserDetailsOnBoardingResponse?
    get() = onboardingDetails
    set(value) { onboardingDetails = value }
  val acknowledgementReady: MutableLiveData<Boolean?> get() = errorDialogVisible

  /**
   * Returns the application already typed as FibeApplication, with no cast through
   * AndroidViewModel's generic getApplication.
   */
  fun getApplication_(): FibeApplication {
    return application
  }

  /** The application under the name the OTP collector reads texts through. */
  val context: FibeApplication get() = application

  fun getStatusCode(): Int {
    return statusCode
  }

  fun setStatusCode(statusCode: Int) {
    this.statusCode = statusCode
  }

  fun getButtonText(): String? {
    return buttonText
  }

  fun setButtonText(buttonText: String?) {
    this.buttonText = buttonText
  }

  fun getErrorMessage(): MutableLiveData<String?> {
    return errorMessage
  }

  /**
   * Assigns the value synchronously, so it must be called on the main thread.
   */
  fun postErrorMessage(message: String?) {
    errorMessage.value = message
  }

  fun getErrorType(): AcknowledgementFragment.AnimationType? {
    return errorType
  }

  fun setErrorType(errorType: AcknowledgementFragment.AnimationType?) {
    this.errorType = errorType
  }

  fun getScreenState(): AcknowledgementFragment.ScreenType {
    return screenState
  }

  fun setScreenState(screenState: AcknowledgementFragment.ScreenType) {
    this.screenState = screenState
  }

  fun getStatusDescription(): String? {
    return statusDescription
  }

  fun setStatusDescription(statusDescription: String?) {
    this.statusDescription = statusDescription
  }

  fun getStatusMessage(): String? {
    return statusMessage
  }

  fun setStatusMessage(statusMessage: String?) {
    this.statusMessage = statusMessage
  }

  fun getPendingRequestId(): String? {
    return pendingRequestId
  }

  // Record the references ID from generateOTP Response
  fun getOtpReferenceId(): String? {
    return otpReferenceId
  }

  fun setOtpReferenceId(otpReferenceId: String?) {
    this.otpReferenceId = otpReferenceId
  }

  // ///////Managing user details for core onboarding///////////
  fun getUserDetails(): UserDetailsOnBoardingResponse? {
    return onboardingDetails
  }

  fun setUserDetails(data: UserDetailsOnBoardingResponse?) {
    onboardingDetails = data
  }

  // Validation token received with the generated OTP, sent along with the OTP validation request
  fun getValidationToken(): String? {
    return validationToken
  }

  fun setValidationToken(validationToken: String?) {
    this.validationToken = validationToken
  }

  fun getCtaEnabled(): MutableLiveData<Boolean> {
    return ctaEnabled
  }

  fun getLoadingState(): MutableLiveData<Boolean?> {
    return loadingState
  }

  fun getErrorDialogVisible(): MutableLiveData<Boolean?> {
    return errorDialogVisible
  }

  fun getRetryEnabled(): MutableLiveData<Boolean> {
    return this.retryEnabled
  }

  /**
   * Matches the variant string exactly. Any other value, null included, does nothing. The
   * referenceId matters only for the LCM path.
   */
  fun resendOtp(creditCardVariant: String?, isResendOtp: Boolean, referenceId: String?) {
    if (creditCardVariant == "CC_ONBOARDING") {
      requestOnboardingOtp(isResendOtp)
    } else if (creditCardVariant == "CC_LCM") {
      requestLcmOtp(isResendOtp, referenceId)
    }
  }

  /**
   * Uses the same routing as resendOtp. For LCM, referenceId is sent as cardSerNo.
   */
  fun submitOtp(creditCardVariant: String?, otp: String, referenceId: String?) {
    if (creditCardVariant == "CC_ONBOARDING") {
      verifyOnboardingOtp(otp)
    } else if (creditCardVariant == "CC_LCM") {
      validateLcmOtp(otp, referenceId)
    }
  }

  /**
   * The response is accepted only when its subHeader requestUUID equals the referenceId passed in.
   * Two nulls count as equal.
   */
  private fun requestLcmOtp(isResendOtp: Boolean, referenceId: String?): Job =
    viewModelScope.launch {
      if (isResendOtp) loadingState.value = true
      // flowOn moves only the upstream repository call to IO. The collect body stays on
      // viewModelScope's main dispatcher, which makes the direct LiveData writes valid.
      flow { emit(repositoryLcm.generateAuthOtp(referenceId)) }
        .flowOn(Dispatchers.IO)
        .collect { apiResult ->
          if (isResendOtp) loadingState.value = false
          when (apiResult) {
            is ApiResult.SuccessResult -> {
              val response = apiResult.data
              val responseCode = response?.statusCode
              if (responseCode == 200) {
                val body = response.body
                if (body != null) {
                  // A mismatched id does not store the token. Instead it fills the status fields
                  // with the fixed code 5000 and the technical-issue texts, then shows the
                  // acknowledgement dialog.
                  if (referenceId == body.LCMGenerateAuthOTPResponse?.subHeader?.requestUUID) {
                    // The flag must be exactly true. False or null clears retry and shows the
                    // technical-issue text inline.
                    if (body.LCMGenerateAuthOTPResponse?.LCMGenerateAuthOTPResponseBody?.isOTPGenerated == true) {
                      setValidationToken(
                        body.LCMGenerateAuthOTPResponse?.LCMGenerateAuthOTPResponseBody?.validationToken)
                      setOtpReferenceId(
                        body.LCMGenerateAuthOTPResponse?.LCMGenerateAuthOTPResponseBody?.otpReferenceId)
                    } else {
                      retryEnabled.value = false
                      // return@collect ends this emission's handling, so the retry enable below is
                      // skipped.
                      return@collect postErrorMessage(
                        ContextProvider.getContext().getString(R.string.cc_tech_issue_sub_title))
                    }
                  } else {
                    // The response belongs to another request: show the technical issue screen
                    setStatusCode(5000)
                    setStatusMessage(ContextProvider.getContext().getString(R.string.cc_tech_issue_title))
                    setStatusDescription(
                      ContextProvider.getContext().getString(R.string.cc_tech_issue_sub_title))
                    setButtonText(getApplication_().getString(R.string.cta_retry))
                    // The screen type for the fixed code comes from the same lookup that server
                    // codes use.
                    setScreenState(StatusCodeRanges.getScreenType(5000))
                    setErrorType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                    errorDialogVisible.value = true
                  }
                }
                // Reached for any 200 that did not return early, including a null body and the
                // mismatch dialog case. On a resend, retry is therefore enabled in those cases
                // too.
                if (isResendOtp) retryEnabled.value = true
              } else if (responseCode != null &&
                responseCode in StatusCodeRanges.getAcknowledgementRange()
              ) {
                // Codes inside the acknowledgement range show the server's own message and
                // description in the dialog, not an inline error.
                setStatusCode(response?.statusCode ?: 0)
                setStatusMessage(response?.statusMsg ?: "")
                setStatusDescription(response?.statusDes ?: "")
                val retryRange = StatusCodeRanges.getRetryRange()
                // The check is inclusive at both ends, so a code equal to retryRange.last still
                // gets the Retry button. Codes outside the range get the dismiss text.
                setButtonText(if (getStatusCode() in retryRange.first..retryRange.last)
                  getApplication_().getString(R.string.cta_retry)
                else getApplication_().getString(R.string.okay_got_it_exclamation))
                setScreenState(StatusCodeRanges.getScreenType(getStatusCode()))
                setErrorType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                errorDialogVisible.value = true
              } else {
                // Any other code, including a null statusCode, clears retry and shows the server
                // message inline.
                retryEnabled.value = false
                postErrorMessage(response?.statusMsg)
              }
            }
            is ApiResult.ErrorResult -> {
              retryEnabled.value = false
              postErrorMessage(apiResult.message)
            }
            else -> {}
          }
        }
    }

  /**
   * A call succeeds only with status 200 and a non-null body. Every other outcome clears retry and
   * shows an inline message.
   */
  private fun requestOnboardingOtp(isResendOtp: Boolean): Job =
    viewModelScope.launch {
      if (isResendOtp) loadingState.value = true
      flow { emit(repository.generateOnboardingOtp()) }
        .flowOn(Dispatchers.IO)
        .collect { apiResult ->
          if (isResendOtp) loadingState.value = false
          when (apiResult) {
            is ApiResult.SuccessResult -> {
              if (apiResult.data?.statusCode != 200 || apiResult.data?.body == null) {
                retryEnabled.value = false
                return@collect postErrorMessage(apiResult.data?.statusMsg)
              }
              if (isResendOtp) retryEnabled.value = true
              // The onboarding body calls its id tokenReferenceId, and it is stored as the same
              // reference id that verifyOnboardingOtp reads.
              setOtpReferenceId(apiResult.data?.body?.tokenReferenceId)
            }
            is ApiResult.ErrorResult -> {
              retryEnabled.value = false
              postErrorMessage(apiResult.message)
            }
            else -> {}
          }
        }
    }

  /**
   * When no reference id has been stored yet, the coroutine ends at once with no loader and no
   * message.
   */
  private fun verifyOnboardingOtp(otp: String): Job =
    viewModelScope.launch {
      otpReferenceId?.let { referenceId ->
        loadingState.value = true
        val request = BaseRequest()
        // The OTP and reference id travel as the data of a generic BaseRequest.
        request.data = CcVerifyOtpRequest(otp, referenceId)
        flow {
          emit(repository.callApi<BaseResponseNew<UserDetailsOnBoardingResponse>>(ApiEndpoint.CC_VERIFY_OTP_FOR_FETCH_DETAILS, request))
        }
          .flowOn(Dispatchers.IO)
          .collect { apiResult ->
            loadingState.value = false
            when (apiResult) {
              is ApiResult.SuccessResult -> {
                // Any non-200 status shows the server message. Since the loader was already
                // cleared, the screen stays editable.
                if (apiResult.data?.statusCode != 200) return@collect postErrorMessage(apiResult.data?.statusMsg)
                // The body is stored even if null, and ctaEnabled still turns true for any 200.
                setUserDetails(apiResult.data?.body)
                ctaEnabled.value = true
              }
              is ApiResult.ErrorResult -> postErrorMessage(apiResult.message)
              else -> {}
            }
          }
      }
    }

  /**
   * Builds a hybrid-encrypted request. Each call creates a fresh random key and iv, and the iv is
   * also used as both requestUUID and the sub-header id.
   */
  private fun validateLcmOtp(otp: String, requestUUID: String?): Job =
    viewModelScope.launch {
      loadingState.value = true
      val secretKey = CryptoHelper.randomAlphanumeric()
      val iv = CryptoHelper.randomAlphanumeric()

      // Only the RSA-encrypted form of the key is placed in the request, as enckey.
      val encryptKey = CryptoHelper.encryptWithRsa(secretKey)
      val ccBaseDataRequest =
        CcBaseDataRequest(token = validationToken, enckey = encryptKey, requestUUID = iv)
      val lcmValidateAuthOTPRequest = LCMValidateAuthOTPRequest(
        SubHeader(iv, "AX.ICC.LCM.AUTH.VAL"),
        LCMValidateAuthOTPRequestBody(cardSerNo = requestUUID,
          otpReferenceId = otpReferenceId ?: "",
          otp = otp)
      )
      val lcmValidateAuthOTPRequestMain = LCMValidateAuthOTPRequestMain(lcmValidateAuthOTPRequest)
      // The whole nested request object is AES-encrypted with the random key and carried as
      // requestData.
      val encryptData = CryptoHelper.encryptAes(lcmValidateAuthOTPRequestMain, secretKey)
      ccBaseDataRequest.requestData = encryptData
      val ccBaseRequest = CcBaseRequest()
      ccBaseRequest.data = ccBaseDataRequest

      flow {
        // The plain key is handed to callApi along with the request, so the repository gets the
        // same per-call key.
        emit(repositoryLcm.callApi<CcBaseResponse<LCMValidateOTPResponse>>(ApiEndpoint.CC_VALIDATE_OTP, ccBaseRequest, secretKey))
      }
        .flowOn(Dispatchers.IO)
        .collect { apiResult ->
          loadingState.value = false
          when (apiResult) {
            is ApiResult.SuccessResult -> {
              val response = apiResult.data
              // Only status 200 enables the CTA. Unlike the request path, a failed validation
              // never opens the acknowledgement dialog and only posts an inline message.
              if (response?.statusCode == 200) {
                ctaEnabled.value = true
              } else {
                postErrorMessage(response?.statusMsg)
              }
            }
            is ApiResult.ErrorResult -> postErrorMessage(apiResult.message)
            else -> {}
          }
        }
    }
}
