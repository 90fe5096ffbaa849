/*
 * Holds the profile screen's field values, validation messages and API answers as LiveData, and
 * runs the profile, mobile-number, city/state, IFSC and bank-list calls. Each call launches in
 * viewModelScope and wraps its request model in a BaseRequest where it has one. It then collects
 * repository.apiCall on Dispatchers.IO and posts the answer's body, success or error alike, to a
 * response LiveData that the screen observes. Loading flags are posted true before a call and
 * false on each collected answer. Field setters use postValue, so they may run off the main
 * thread, and clearProfileFields empties those fields before a profile is fetched.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.ProfileDataModel
import com.obdetra.android.models.requests.ProfileEditDataModel
import com.obdetra.android.models.requests.ProfileEditRequest
import com.obdetra.android.models.requests.ProfileOtpReqModel
import com.obdetra.android.models.requests.ViewProfileRequest
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetEditProfileResponse
import com.obdetra.android.models.responses.IFSCDetailResponse
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.obdetra.android.models.responses.SaveProfileResponse
import com.obdetra.android.models.responses.ViewEditProfileResponse
import com.obdetra.android.ui.base.FibeApplication
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import repository.RemoteDataSource
import repository.ApiRepository
import app.util.ApiEndpoint
import app.util.AppLogger

class MyProfileViewModel(
    private val repository: ApiRepository,
    private val remoteDataSource: RemoteDataSource,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    val isLoading = MutableLiveData(false)
    val isEditLoading: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Null means no submit result is pending. submitProfileDetails and resetFlags post null to
     * clear it, and resetState replaces the instance, so observers must attach to the current one.
     */
    var isSubmitting: MutableLiveData<Boolean?> = MutableLiveData(null)
    val isProfileLoading = MutableLiveData(false)
    val isSubmitLoading = MutableLiveData(false)

    val mobileError: MutableLiveData<String?> = MutableLiveData(null)
    val emailError: MutableLiveData<String?> = MutableLiveData(null)
    val dobError: MutableLiveData<String?> = MutableLiveData(null)
    var isBankLoading: MutableLiveData<Boolean?> = MutableLiveData(null)

    val addressLine1: MutableLiveData<String?> = MutableLiveData(null)
    val addressLine2: MutableLiveData<String?> = MutableLiveData(null)
    val landmark: MutableLiveData<String?> = MutableLiveData(null)
    val city: MutableLiveData<String?> = MutableLiveData(null)
    val state: MutableLiveData<String?> = MutableLiveData(null)
    val dateOfBirth: MutableLiveData<String?> = MutableLiveData(null)
    val companyName: MutableLiveData<String?> = MutableLiveData(null)
    val gender: MutableLiveData<String?> = MutableLiveData(null)
    val employmentType: MutableLiveData<String?> = MutableLiveData(null)
    val occupation: MutableLiveData<String?> = MutableLiveData(null)
    val salary: MutableLiveData<String?> = MutableLiveData(null)
    val bankAccountNumber: MutableLiveData<String?> = MutableLiveData(null)
    val ifscError: MutableLiveData<String?> = MutableLiveData(null)
    val branchName: MutableLiveData<String?> = MutableLiveData(null)

    //Response
    val profileResponse: MutableLiveData<GetEditProfileResponse?> = MutableLiveData(null)
    /**
     * Like the other var response holders, resetState replaces this with a fresh MutableLiveData
     * that holds no value. An observer attached earlier then stops receiving answers and must
     * observe the new instance.
     */
    var viewEditProfileResponse: MutableLiveData<ViewEditProfileResponse?> = MutableLiveData(null)
    var saveProfileResponse: MutableLiveData<BaseResponseNew<SaveProfileResponse>?> =
        MutableLiveData(null)
    var jsonResponse: MutableLiveData<BaseResponseNew<JSONObject>?> = MutableLiveData(null)
    var ifscDetailResponse: MutableLiveData<IFSCDetailResponse?> = MutableLiveData(null)
    var prepopulateResponse: MutableLiveData<PrepopulateCityStateResponse?> = MutableLiveData(null)
    val bankName: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * Filled by getBankData through addBanks and emptied only by resetState. Each fetch appends,
     * so two fetches without a reset in between leave every bank listed twice.
     */
    var banksList = ArrayList<BanksInfo>()
    var bankCode: String = ""

    var mobileNumber: String? = null
    var pincode: String? = null
    var otpCode: String? = null
    var retryCount = 0
    var submitType: String? = null
    var progressMessage: String? = null
    var selectedState: String? = null
    var cityName: String? = null
    var errorListener: AnimationType? = null
    var responseListener: ScreenType? = null

    var accountHolderName: String = ""
    var accountNumber: String = ""
    var panNumber: String = ""
    var aadhaarNumber: String = ""
    var educationLevel: String = ""
    var maritalStatus: String = ""
    var residenceType: String = ""
    var permanentAddressLine1: String = ""
    var permanentAddressLine2: String = ""
    var permanentPincode: String = ""
    var emailId: String? = ""
    var addressType: String = ""
    var landlineNumber: String = ""
    var alternateMobile: String = ""


    /**
     * A null list is ignored; a non-null one is appended to banksList as is, with no check for
     * banks already present.
     */
    fun addBanks(it: ArrayList<BanksInfo>?) {
        it?.let {
            banksList.addAll(it)
        }
    }


    /**
     * The setters post rather than set, so reading the LiveData right after a call can still
     * return the old value until the main thread handles the post.
     */
    fun setCity(city: String?) {
        this.city.postValue(city)
    }

    fun setAddressLine2(addressLine2: String?) {
        this.addressLine2.postValue(addressLine2)
    }

    fun setDateOfBirth(dateOfBirth: String?) {
        this.dateOfBirth.postValue(dateOfBirth)
    }


    fun setSalary(salary: String?) {
        this.salary.postValue(salary)
    }

    fun setCompanyName(companyName: String?) {
        this.companyName.postValue(companyName)
    }

    fun setState(state: String?) {
        this.state.postValue(state)
    }

    /**
     * Unlike the other setters, this one also writes a debug log line.
     */
    fun setIfscError(error: String?) {
        AppLogger.logDebug(message = "setIfscError")
        ifscError.postValue(error)
    }

    fun setGender(gender: String?) {
        this.gender.postValue(gender)
    }

    fun setLandmark(landmark: String?) {
        this.landmark.postValue(landmark)
    }


    fun setBankAccountNumber(accountNumber: String?) {
        this.bankAccountNumber.postValue(accountNumber)
    }

    fun setAddressLine1(addressLine1: String?) {
        this.addressLine1.postValue(addressLine1)
    }

    fun setOccupation(occupation: String?) {
        this.occupation.postValue(occupation)
    }

    fun setEmploymentType(employmentType: String?) {
        this.employmentType.postValue(employmentType)
    }

    fun setBranchName(branchName: String?) {
        this.branchName.postValue(branchName)
    }


    /**
     * Posts null to isSubmitting and isBankLoading on their existing instances, so current
     * observers see the "no result" state again; resetState instead swaps the objects.
     */
    fun resetFlags() {
        isSubmitting.postValue(null)
        isBankLoading.postValue(null)
    }

    /**
     * Clears the plain fields and the bank list and replaces six response holders with new
     * instances. The new isSubmitting starts with no value rather than null, so it emits nothing
     * until something is posted. Field LiveData such as addressLine1 and the loading flags are
     * left as they are.
     */
    fun resetState() {
        progressMessage = ""
        banksList.clear()
        bankCode = ""
        otpCode = ""
        isSubmitting = MutableLiveData()
        viewEditProfileResponse = MutableLiveData()
        prepopulateResponse = MutableLiveData()
        ifscDetailResponse = MutableLiveData()
        saveProfileResponse = MutableLiveData()
        jsonResponse = MutableLiveData()
    }

    fun submitProfileDetails(
        mProfileEditDataModel: ProfileEditDataModel,
        mProfileOtpReqModel: ProfileOtpReqModel
    ) = viewModelScope.launch {
        // progressMessage is a plain field written at once, while the loading flag below is posted
        // and reaches observers later.
        progressMessage = "Submitting details..."
        isSubmitLoading.postValue(true)
        // Clears any earlier submit result before the request goes out, so the old answer is not
        // left standing while this one is pending.
        isSubmitting.postValue(null)
        val data = ProfileEditRequest(
            profileDataModel = mProfileEditDataModel,
            profileOtpReqModel = mProfileOtpReqModel
        )
        val newRequest = BaseRequest().apply {
            this.data = data
        }
        repository.apiCall<BaseResponseNew<SaveProfileResponse>>(
            ApiEndpoint.SUBMIT_PROFILE,
            newRequest
        )
            .flowOn(Dispatchers.IO)
            .collect { response ->
                isSubmitLoading.postValue(false)
                // body() returns the data of an error result too, so saveProfileResponse can hold
                // a failed answer and observers must inspect its contents. Null is posted when the
                // result carries no data.
                saveProfileResponse.postValue(response.body())
            }
    }

    /**
     * Sends only the type and the OTP model, with no profile data, to UPDATE_MOBILE_NUMBER. The
     * answer arrives as a raw JSONObject in jsonResponse, and no loading flag is touched.
     */
    fun updateMobileNumber(
        mProfileOtpReqModel: ProfileOtpReqModel,
        type: String
    ) = viewModelScope.launch {
        progressMessage = "Updating mobile number..."
        val data = ProfileEditRequest(
            type = type,
            profileOtpReqModel = mProfileOtpReqModel
        )
        val newRequest = BaseRequest().apply {
            this.data = data
        }
        repository.apiCall<BaseResponseNew<JSONObject>>(
            ApiEndpoint.UPDATE_MOBILE_NUMBER,
            newRequest
        )
            .flowOn(Dispatchers.IO)
            .collect { response ->
                jsonResponse.postValue(response.body())
            }
    }

    fun viewProfileAPI(
        type: String,
        otp: String?,
        templateType: String
    ) = viewModelScope.launch {
        // Clears the field LiveData first, so values from the previously viewed section are not
        // shown while the new one loads. Those nulls are posted before the answer's, so they reach
        // observers first.
        clearProfileFields()
        progressMessage = "Fetching Profile Details"
        isProfileLoading.postValue(true)
        val dataRef = ProfileDataModel(type)
        val otpReq = ProfileOtpReqModel(
            otpCode = otp,
            templateType = templateType
        )
        val data = ViewProfileRequest(
            profileDataModel = dataRef,
            profileOtpReqModel = otpReq
        )
        val newRequest = BaseRequest().apply {
            this.data = data
        }
        // The answer type is ViewEditProfileResponse itself, not wrapped in BaseResponseNew as the
        // submit answer is.
        repository.apiCall<ViewEditProfileResponse>(ApiEndpoint.VIEW_PROFILE, newRequest)
            .flowOn(Dispatchers.IO)
            .collect { response ->
                isProfileLoading.postValue(false)
                viewEditProfileResponse.postValue(response.body())
            }
    }

    fun fetchCityState(pincode: String) = viewModelScope.launch {
        // The pincode string itself is the request, not wrapped in a BaseRequest, and no loading
        // flag is set. The answer, or an error's data, lands in prepopulateResponse.
        repository.apiCall<PrepopulateCityStateResponse>(ApiEndpoint.FETCH_CITY_STATE, pincode)
            .flowOn(Dispatchers.IO)
            .collect { response ->
                prepopulateResponse.postValue(response.body())
            }
    }

    fun fetchIfscDetail(ifsc: String) = viewModelScope.launch {
        // Same pattern as fetchCityState, with the IFSC string as the request and
        // ifscDetailResponse as the target.
        repository.apiCall<IFSCDetailResponse>(ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ifsc)
            .flowOn(Dispatchers.IO)
            .collect { response ->
                ifscDetailResponse.postValue(response.body())
            }
    }

    /**
     *  Clears all profile field values
     */
    fun clearProfileFields() {
        // Resets these fourteen field LiveData only. mobileError, emailError, dobError, bankName
        // and the error holders declared further down keep their values.
        setAddressLine2(null)
        setLandmark(null)
        setCity(null)
        setState(null)
        setDateOfBirth(null)
        setCompanyName(null)
        setGender(null)
        setEmploymentType(null)
        setOccupation(null)
        setSalary(null)
        setBankAccountNumber(null)
        setIfscError(null)
        setBranchName(null)
        setAddressLine1(null)
    }

    /**
     * Sends an empty BaseDataRequest and posts nothing, so the screen sees the banks only by
     * reading banksList. isBankLoading is not changed here.
     */
    fun getBankData() = viewModelScope.launch {
        val baseRequest = BaseRequest()
        val data = BaseDataRequest()
        baseRequest.data = data
        // Each safe call yields null if the body, bankInfoDetails or bankInfo is missing, and
        // addBanks then adds nothing.
        repository.apiCall<BaseResponseNew<BSBankDetails>>(
            ApiEndpoint.GET_BANKS_DATA, baseRequest
        ).flowOn(Dispatchers.IO)
            .collect { banks ->
                addBanks(banks.body()?.body?.bankInfoDetails?.bankInfo)
            }
    }

    /**
     * Follows the submit pattern with an empty BaseDataRequest. isEditLoading is posted true
     * before the call and false on each answer, and the answer goes to profileResponse.
     */
    fun getEditProfileAPI() = viewModelScope.launch {
        isEditLoading.postValue(true)
        val baseRequest = BaseRequest()
        val data = BaseDataRequest()
        baseRequest.data = data
        repository.apiCall<GetEditProfileResponse>(
            ApiEndpoint.GET_EDIT_PROFILE,
            baseRequest
        ).flowOn(Dispatchers.IO)
            .collect { response ->
                isEditLoading.postValue(false)
                profileResponse.postValue(response.body())
            }
    }

    // The edit screen's state under the names it reads. The loaded office and bank values are
    // kept so the screen can tell whether a field changed.
    var confirmAccountNumber: String = ""
    var ifsc: String = ""
    var officeArea: String = ""
    var officeLandmark: String = ""
    var officePincode: String = ""
    var officeCity: String = ""
    /**
     * No method in this class clears these error holders; only their observers' own posts change
     * them.
     */
    val completeAddressError: MutableLiveData<String?> = MutableLiveData(null)
    val flatNoError: MutableLiveData<String?> = MutableLiveData(null)
    val areaError: MutableLiveData<String?> = MutableLiveData(null)
    val pincodeError: MutableLiveData<String?> = MutableLiveData(null)
    val cityError: MutableLiveData<String?> = MutableLiveData(null)
    val companyNameError: MutableLiveData<String?> = MutableLiveData(null)
    val officeAreaError: MutableLiveData<String?> = MutableLiveData(null)
    val workPincodeError: MutableLiveData<String?> = MutableLiveData(null)
    val accountNumberError: MutableLiveData<String?> = MutableLiveData(null)
    val confirmAccountNumberError: MutableLiveData<String?> = MutableLiveData(null)
    val bankNameError: MutableLiveData<String?> = MutableLiveData(null)
    val apiErrorMessage: MutableLiveData<String?> = MutableLiveData(null)
    val profileResetMessage: MutableLiveData<String?> = MutableLiveData(null)
    val cityLookupError: MutableLiveData<String?> = MutableLiveData(null)

    /** The OTP template of the edit the profile screen verified, which it keeps in bankCode. */
    val layoutType: String get() = bankCode

    /** The failure sheet's button text, which the calls store in cityName. */
    val ackButtonText: String? get() = cityName

    /** Loads the profile section of the given type with the OTP the user verified. */
    fun fetchEditProfile(type: String, otp: String?, templateType: String) = viewProfileAPI(type, otp, templateType)

    /** A mobile number that failed the local check shows its message on the field. */
    fun showMobileOtp(error: String?) = mobileError.postValue(error)

    /**
     * Delegates to updateMobileNumber, so the answer arrives in jsonResponse.
     */
    fun requestOtp(mProfileOtpReqModel: ProfileOtpReqModel, type: String) = updateMobileNumber(mProfileOtpReqModel, type)

    /**
     * Delegates to getBankData, so its result is read from banksList rather than observed through
     * LiveData.
     */
    fun fetchBankData() = getBankData()

    /** The answer a call brought, whether it ended in success or in an error that came with one. */
    private fun <T> ApiResult<T>.body(): T? = when (this) {
        is ApiResult.SuccessResult -> data
        is ApiResult.ErrorResult -> data
    }
}
