/*
 * Edits one section of the user's profile (mobile number, email, bank, company or address), chosen
 * by the "layout type" argument, and sends the change with an OTP code held in the shared activity
 * view model. On view creation it requests the current details. When they arrive, only the
 * matching section is filled, its original values are copied into the view model, and watchers are
 * attached that enable Save once a field has had focus. Save validates the section and compares it
 * with those originals, then either shows a same-data sheet or submits; mobile and email pass
 * through an OTP sheet first.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment
import app.adapters2.BottomSheetAdapter
import com.obdetra.android.fragment.BaseFragment
import app.bottomsheet.BankSearchDialog2
import com.obdetra.android.R
import com.obdetra.android.models.requests.ProfileContactDetails
import com.obdetra.android.models.requests.ProfileEditDataModel
import com.obdetra.android.models.requests.ProfileOtpReqModel
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.ViewAddressDetails
import com.obdetra.android.models.responses.ViewBankDetails
import com.obdetra.android.models.responses.ViewCompanyDetails
import com.obdetra.android.models.responses.ViewEditProfileDetails
import com.obdetra.android.viewmodels.MyProfileViewModel
import com.google.android.material.textfield.TextInputEditText
import app.databinding.EditProfileBinding
import app.galneza.OtpVerificationSheet
import app.galneza.StatusBottomSheet
import app.di.PrefManager
import app.util.AppLogger
import app.util.MaskingTransformationMethod
import app.util.InputValidator as MobileNumberValidator
import app.util.disableTextSelection
import app.util.hide as gone
import app.util.hide
import app.util.validateEmail as isValidEmailAddress
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast
import app.util.validateConfirmAccount
import app.util.validateIfscCode
import app.util.validateMinLength
import utils.validateNotEmpty
import app.util.validateNumericCode
import app.util.validatePincode
import app.util.show as visible

class ProfileEditFragment : BaseFragment() {

    /**
     * Set in onCreateView. The observers registered in onCreate also use it, relying on LiveData
     * delivering values only while this fragment is at least started, which is after the view
     * exists.
     */
    lateinit var binding: EditProfileBinding
    /**
     * Reassigned before each show. The onActionClick lambdas and the helper listeners read it, so
     * they must only run after an assignment, since reading a lateinit property that was never set
     * throws.
     */
    lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Null until a bank section has been loaded by populateFields, so tapping the bank name field
     * before then does nothing.
     */
    private var bankSuggestions: BankSearchDialog2? = null
    /**
     * Always points to the most recently shown StatusBottomSheet, so each button callback
     * dismisses that latest sheet.
     */
    private var messageDialog: StatusBottomSheet? = null
    val viewModel: MyProfileViewModel by activityViewModels()
    /**
     * The values "mobile", "email", "bank", "company" and "address" select behaviour everywhere in
     * this class. Any other value matches no branch, so nothing is shown and Save sends nothing.
     */
    private var layoutType: String = ""
    /**
     * The address state has no input field. It is set from the loaded details or from a pin-code
     * lookup, and it is only sent in the address request.
     */
    private var state: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment itself as owner. They are registered once per fragment
        // instance and stay attached across view recreation, unlike the viewLifecycleOwner
        // observers added in onViewCreated.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is activity-scoped and outlives this fragment, so it is reset here. The
        // touch-blocking flag is also cleared, so the window is not left untouchable if the view
        // goes away while a save is still running.
        viewModel.resetState()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kotlin's toString on a null String gives the text "null". A missing argument therefore
        // becomes "null", which matches none of the section names.
        layoutType = arguments?.getString("layout type").toString()
        // The stored originals are cleared so the unchanged-value checks on Save cannot compare
        // against an earlier screen's values before populateFields sets them again.
        viewModel.mobileNumber = null
        viewModel.emailId = null
        // Precondition: an OTP code from an earlier verification step must already be in the view
        // model. Without one the screen leaves immediately and nothing is fetched or observed.
        if(viewModel.otpCode.isNullOrEmpty()){
            activity?.onBackPressed()
            return
        }
        // Two different values are sent: the local section name and the view model's own
        // layoutType, which is also used as the template type in every save request.
        viewModel.fetchEditProfile(layoutType,viewModel.otpCode,viewModel.layoutType)
        // These observers are bound to the view lifecycle, so they are added again for each new
        // view and dropped in onDestroyView.
        observeFieldErrors()
        observeSaveState()
        setupBackAndSaveClicks()

    }

    private fun setupBackAndSaveClicks() {
        // The back arrow behaves like the system back press, so the same back handling applies to
        // both.
        binding.imgBackProfile.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        // A plain click listener, not a debounced one, opens the bank picker.
        binding.layoutEditBd.edBankName.setOnClickListener {
            onEditClicked(it)
        }

        // Mobile and email are handled first and end at an OTP sheet. Bank, company and address
        // fall to the else branch, which validates the section and submits directly with the
        // stored OTP code.
        binding.btnSaveDetails.setDebouncedClickListener {
            when (layoutType) {
                "mobile" -> {
                    // The unchanged check comes first. If a stored original exists and equals the
                    // field, the same-data sheet appears and no validation runs. A null or empty
                    // original, as after a reset, always counts as changed.
                    if(viewModel.mobileNumber.isNullOrEmpty() || viewModel.mobileNumber != binding.layoutEditPd.edMobileNumber.text.toString()){
                    // An invalid number is not shown on the field here; instead the error text is
                    // handed to viewModel.showMobileOtp. A valid number opens the OTP sheet, and
                    // only that sheet's callback sends the request.
                    if (!isValidInput(binding.layoutEditPd.edMobileNumber.text.toString())) {
                        viewModel.showMobileOtp(resources.getString(R.string.err_mobile_validation))
                    } else {
                        showMobileOtp(binding.layoutEditPd.edMobileNumber.text.toString())
                    }
                } else{
                        showSameDataError()
                    }
                }

                "email" -> {
                    if(viewModel.emailId.isNullOrEmpty() || viewModel.emailId != binding.layoutEditPd.edEmailId.text.toString()){
                    // isValidEmailAddress is the imported validateEmail extension and receives the
                    // message to use. When it returns false, this branch ends without a request.
                    if (binding.layoutEditPd.edEmailId.isValidEmailAddress(
                            binding.layoutEditPd.edEmailId.context.getString(R.string.enter_valid_email)
                        )
                    ) {
                        showEmailOtp(binding.layoutEditPd.edEmailId.text.toString())
                    }
                } else{
                        showSameDataError()
                    }
                }
                else -> {

                    // req starts empty and is replaced by the section's model before submitting.
                    // Every request here carries the OTP code from the earlier verification and
                    // viewModel.layoutType as the template type.
                    var req = ProfileEditDataModel()
                    var profileOtpReqModel = ProfileOtpReqModel(
                        otpCode = viewModel.otpCode,
                        templateType = viewModel.layoutType
                    )
                    when (layoutType) {
                        "bank" -> {
                            // The && chain short-circuits, so checking stops at the first failing
                            // field and later fields are not validated on that tap. The order is
                            // bank name, account number, confirm number, the two numbers matching,
                            // then IFSC.
                            if (binding.layoutEditBd.edBankName.validateMinLength(
                                    binding.layoutEditBd.edBankName.context.getString(R.string.error_bank)
                                ) && binding.layoutEditBd.edAccountNumber.validateNumericCode(
                                    binding.layoutEditBd.edAccountNumber.context.getString(R.string.error_account)
                                ) &&
                                binding.layoutEditBd.edConfirmAccountNumber.validateNumericCode(
                                    binding.layoutEditBd.edConfirmAccountNumber.context.getString(R.string.error_confirm_account)
                                ) && binding.layoutEditBd.edAccountNumber.validateConfirmAccount(
                                    binding.layoutEditBd.edConfirmAccountNumber,
                                    resources.getString(R.string.error_compare_account_number)
                                )
                                &&
                                binding.layoutEditBd.edIfscCode.validateIfscCode(
                                    binding.layoutEditBd.edIfscCode.context.getString(R.string.error_ifsc_code)
                                )
                            ) {
                                // The request is sent only if at least one value differs from the
                                // originals stored by populateFields. Otherwise the cancelable
                                // same-data sheet with code 400 is shown.
                                if(!isBankChanged(binding.layoutEditBd.edBankName.text.toString(),binding.layoutEditBd.edAccountNumber.text.toString(),binding.layoutEditBd.edAccountNumber.text.toString(),binding.layoutEditBd.edIfscCode.text.toString()))
                                {
                                    showSameDataError()
                                }else{
                                    // Positional order is account number, IFSC, bank name, branch
                                    // name. The branch name is the label text written by the
                                    // ifscDetailResponse observer, not something the user types.
                                    val bankDetails = ViewBankDetails(
                                        binding.layoutEditBd.edAccountNumber.text.toString(),
                                        binding.layoutEditBd.edIfscCode.text.toString(),
                                        binding.layoutEditBd.edBankName.text.toString(),
                                        binding.layoutEditBd.txtBranchName.text.toString()
                                    )
                                    req = ProfileEditDataModel(bankDetails =
                                                bankDetails, type = "bank")
                                    viewModel.submitProfileDetails(
                                        req,
                                        profileOtpReqModel
                                    )
                                }


                            }
                        }

                        "company" -> {
                            // Company name is checked both for emptiness and for minimum length,
                            // with the same message. The city layout must also show no error (set
                            // by the cityError observer) before the city itself is checked.
                            if (binding.layoutEditCd.etCompanyName.validateNotEmpty(
                                    binding.layoutEditCd.etCompanyName.context.getString(R.string.error_company_name)
                                ) && binding.layoutEditCd.etCompanyName.validateMinLength(
                                    binding.layoutEditCd.etCompanyName.context.getString(R.string.error_company_name)
                                ) &&
                                binding.layoutEditCd.etCompleteAddress.validateMinLength(
                                    binding.layoutEditCd.etCompleteAddress.context.getString(R.string.error_complete_address)
                                ) &&
                                binding.layoutEditCd.etOfficeArea.validateMinLength(
                                    binding.layoutEditCd.etOfficeArea.context.getString(R.string.error_area)
                                ) && binding.layoutEditCd.etWorkPincode.validatePincode(
                                    binding.layoutEditCd.etWorkPincode.context.getString(R.string.error_pincode)
                                ) && !binding.layoutEditCd.inputLayoutCity.isErrorEnabled() &&
                                binding.layoutEditCd.etCity.validateMinLength(
                                    binding.layoutEditCd.etCity.context.getString(R.string.error_city)
                                )
                            ) {
                                // Field and model names are crossed: etCompleteAddress holds
                                // officeArea and etOfficeArea holds officeLandmark. This
                                // comparison uses the same pairing as populateFields, so each
                                // field is checked against its own original.
                                if(!isCompanyChanged(binding.layoutEditCd.etCompanyName.text.toString(),binding.layoutEditCd.etCompleteAddress.text.toString(),
                                        binding.layoutEditCd.etOfficeArea.text.toString(),binding.layoutEditCd.etWorkPincode.text.toString()
                                        ,binding.layoutEditCd.etCity.text.toString()))
                                {
                                    showSameDataError()
                                }else{
                                    // Designation has no field on this screen. It is copied from
                                    // the loaded response so the request carries it back
                                    // unchanged, or null if the response had none.
                                    val viewCompanyDetails = ViewCompanyDetails(
                                        binding.layoutEditCd.etCompanyName.text.toString(),
                                        binding.layoutEditCd.etCompleteAddress.text.toString(),
                                        binding.layoutEditCd.etOfficeArea.text.toString(),
                                        binding.layoutEditCd.etCity.text.toString(),
                                        binding.layoutEditCd.etWorkPincode.text.toString(),
                                        viewModel.viewEditProfileResponse.value?.editProfileDetails?.companyDetails?.designation
                                    )
                                    req = ProfileEditDataModel(
                                        companyDetails =
                                                viewCompanyDetails, type = "company"
                                    )
                                    viewModel.submitProfileDetails(
                                        req,
                                        profileOtpReqModel
                                    )
                                }

                            }
                        }

                        "address" -> {
                            // Same short-circuit rule as the other sections. The pin code must
                            // pass validatePincode, and the city layout must show no lookup error,
                            // before the city is checked.
                            if (binding.layoutEditAd.etCompleteAddress.validateMinLength(
                                    binding.layoutEditAd.etCompleteAddress.context.getString(R.string.error_complete_address)
                                ) && binding.layoutEditAd.etFlatNo.validateMinLength(
                                    binding.layoutEditAd.etFlatNo.context.getString(R.string.error_flat_no)
                                ) &&
                                binding.layoutEditAd.etArea.validateMinLength(
                                    binding.layoutEditAd.etArea.context.getString(R.string.error_area)
                                ) && binding.layoutEditAd.etPincode.validatePincode(
                                    binding.layoutEditAd.etPincode.context.getString(R.string.error_pincode)
                                ) && !binding.layoutEditAd.inputLayoutCity.isErrorEnabled() &&
                                binding.layoutEditAd.etCity.validateMinLength(
                                    binding.layoutEditAd.etCity.context.getString(R.string.error_city)
                                )
                            ) {
                                // Compares five fields against the originals stored by
                                // populateFields. State is not compared, so a state change from a
                                // lookup alone does not count as an edit.
                                if(!isAddressChanged(binding.layoutEditAd.etCompleteAddress.text.toString(),binding.layoutEditAd.etFlatNo.text.toString(),
                                        binding.layoutEditAd.etArea.text.toString(),binding.layoutEditAd.etPincode.text.toString()
                                        ,binding.layoutEditAd.etCity.text.toString()))
                                {
                                    showSameDataError()
                                }else{
                                    // Flat number becomes addressLine1 and complete address
                                    // becomes addressLine2. State comes from the field filled by
                                    // loading or a pin-code lookup, never from user input.
                                    val viewAddressDetails = ViewAddressDetails(
                                        addressLine1 = binding.layoutEditAd.etFlatNo.text.toString(),
                                        addressLine2 = binding.layoutEditAd.etCompleteAddress.text.toString(),
                                        landmark = binding.layoutEditAd.etArea.text.toString(),
                                        city = binding.layoutEditAd.etCity.text.toString(),
                                        state = state,
                                        pincode = binding.layoutEditAd.etPincode.text.toString()
                                    )
                                    req = ProfileEditDataModel(
                                        addressDetails =
                                                viewAddressDetails, type = "address"
                                    )
                                    viewModel.submitProfileDetails(
                                        req,
                                        profileOtpReqModel
                                    )
                                }

                            }
                        }
                    }

                }

            }
        }
    }

    private fun onEditClicked(view: View) {
        // The ?. call does nothing until setupBankSuggestions has built the picker for a bank
        // section.
        bankSuggestions?.show(childFragmentManager, bankSuggestions?.tag)
    }

    private fun observeViewModel() {


        // The shimmer placeholder covers the form while the details request runs.
        viewModel.isProfileLoading.observe(this) { isLoading ->
            if (isLoading) {
                binding.shimmerContainer.show()
            } else {
                binding.shimmerContainer.hide()
            }
        }
        // While saving, Save is swapped for a loader and the whole window stops taking touches.
        // Both are restored when the flag goes false.
        viewModel.isSubmitLoading.observe(this) { isLoading ->
            if (isLoading) {
                binding.btnSaveDetails.gone()
                binding.loaderView.loader.visible()
                // Block touches while the save request runs
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                binding.loaderView.loader.gone()
                binding.btnSaveDetails.visible()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            }
        }
        // A null response or null details skips filling the fields, but the watchers are still
        // attached.
        viewModel.viewEditProfileResponse.observe(this) { response ->
            response?.editProfileDetails?.let {
               populateFields(it)
            }

            // Watchers are attached after populateFields. setupFocusTracking then resets every
            // tracked field's tag to false, so filling the fields cannot enable Save. All four
            // sections get watchers whatever the section is, but only the visible one receives
            // input.
            addContactWatchers()
            addAddressWatchers()
            addCompanyWatchers()
            addBankWatchers()


        }

        // Only status 200 is handled. Null or other codes leave the screen as it is, apart from
        // the loader state set by isSubmitLoading.
        viewModel.saveProfileResponse.observe(this) { brn ->
            if (brn != null && brn.statusCode == 200) {
                // A successful mobile save does not show a sheet here. It asks for an OTP for the
                // new number, passing the current OTP code and the view model's layoutType. The
                // else applies only to the showAcknowledgement call that follows.
                if(layoutType == "mobile"){
                    viewModel.requestOtp(ProfileOtpReqModel(binding.layoutEditPd.edMobileNumber.text.toString(),
                        viewModel.otpCode, "mobile", viewModel.layoutType), "mobile")
                }else
                showAcknowledgement(
                    brn.statusCode.toString(),
                    brn.statusMsg,
                    brn.statusDes.toString(),
                    resources.getString(R.string.okay_got_it_exclamation)
                ) {
                    messageDialog?.dismiss()
                }
            }
        }

        viewModel.jsonResponse.observe(this) { response ->
            if (response != null) {
                // On 200 the sheet's only button closes every activity in the task through
                // finishAffinity.
                if (response.statusCode == 200) {
                    showAcknowledgement(
                        response.statusCode.toString(),
                        response.statusMsg?:""
                        , response.statusDes.toString(), "Re-login with new number"
                    ) {
                        activity?.finishAffinity()
                    }
                    // Preferences are reset as soon as the sheet is shown, not when the button is
                    // tapped.
                    PrefManager.resetPreservingKeys()
                }else{
                    // Any non-200 response shows the failure screen, built from the retry count,
                    // submit type, selected state and button text held in the view model.
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        AcknowledgementFragment.ScreenType.SCREEN_FAILURE,
                        viewModel.retryCount,
                        viewModel.submitType,
                        viewModel.selectedState,
                        viewModel.ackButtonText,
                        animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT,
                        onActionClick = { _, _ ->
                            acknowledgementDialog.dismiss()
                        }
                    )
                    // Not cancelable, so only the action button, which dismisses it, closes this
                    // screen.
                    acknowledgementDialog.isCancelable = false

                    acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")

                }
            }
        }

        viewModel.apiErrorMessage.observe(
            this,
        ) { apiError ->
            if (apiError != null && apiError.isNotEmpty()) {
                // Contact errors are posted to the field-error LiveData and shown under the field
                // by observeFieldErrors. The other sections get a toast instead. postValue
                // delivers the value on the main thread later, not immediately.
                if (layoutType == "mobile") {
                    viewModel.mobileError.postValue(apiError)
                }else if(layoutType == "email"){
                    viewModel.emailError.postValue(apiError)

                } else activity?.showToast(apiError, 0)
            }
        }

        viewModel.profileResetMessage.observe(
            this,
        ) { message ->
            if (message != null && message.isNotEmpty()) {
                // Clearing the stored originals makes the next mobile or email save count as
                // changed. Re-adding the watchers resets each tracked field's tag to false without
                // changing Save's enabled state.
                viewModel.mobileNumber = null
                viewModel.emailId = null
                addContactWatchers()
                addAddressWatchers()
                addCompanyWatchers()
                addBankWatchers()
            }
        }

        viewModel.ifscDetailResponse.observe(
            this,
        ) {
            AppLogger.logDebug(message = "iFSCDetailResponse.observe $it")
            // The branch label is shown only when the lookup returns a non-empty branch. Otherwise
            // it is hidden but its text is left as it was.
            if (it != null && !it.bRANCH.isNullOrEmpty()) {
                binding.layoutEditBd.txtBranchName.show()
                binding.layoutEditBd.txtBranchName.text = it.bRANCH
            } else binding.layoutEditBd.txtBranchName.hide()
        }


        // The lookup result fills the city of whichever section is open. If that city field has
        // already been focused, its watcher then enables Save.
        viewModel.prepopulateResponse.observe(
            this,
        ) {
            if (it != null) {
                val city = it.city
                if (city != null) {

                    if (layoutType == "address") {
                        binding.layoutEditAd.etCity.setText(city)
                    } else if (layoutType == "company"){
                        binding.layoutEditCd.etCity.setText(city)
                    }
                }
            }

            // State is updated from any lookup result, including for the company section, where it
            // is never sent.
            if (it!= null) {
                it.state?.let { newState -> state = newState }
            }
        }
        viewModel.cityLookupError.observe(
            this,
        ) {
            // Any non-null lookup error empties the open section's city field.
            if(it!=null){
            if (layoutType == "address") {
                binding.layoutEditAd.etCity.setText("")
            } else if (layoutType == "company"){
                binding.layoutEditCd.etCity.setText("")
            }}
        }

        viewModel.isBankLoading.observe(
            this,
        ) {
            // Any non-null value shows a status sheet. Its code, title, subtitle and button label
            // are retryCount, submitType, selectedState and ackButtonText, with null text replaced
            // by "".
            if(it!=null) {

                 showAcknowledgement(
                viewModel.retryCount.toString(),
                viewModel.submitType?:"",
                viewModel.selectedState?:"",
                viewModel.ackButtonText?:""
            ) {
                messageDialog?.dismiss()
            }

            }
        }
    }
    /**
     * Returns true when at least one field differs from the values stored by populateFields.
     * Comparisons are exact, so "Park" against a stored "Park " counts as changed.
     */
    private fun isAddressChanged(
        completeAddress: String,
        flatNo: String,
        area: String,
        pincode: String,
        city: String
    ): Boolean {
        return viewModel.addressLine2.value != completeAddress
                || viewModel.addressLine1.value != flatNo||
                viewModel.landmark.value != area||
                viewModel.pincode != pincode||
                viewModel.cityName != city

    }

    /**
     * bankName is a LiveData, so its current value is compared. The other three are plain view
     * model properties set in populateFields.
     */
    private fun isBankChanged(bankname: String, accountno: String, accountno2: String, ifsc: String): Boolean {
        return viewModel.bankName.value != bankname
                || viewModel.accountNumber != accountno||
                viewModel.confirmAccountNumber != accountno2||
                viewModel.ifsc != ifsc
    }

    /**
     * Uses the crossed pairing from populateFields: completeAddress is compared with officeArea,
     * and officeArea with officeLandmark.
     */
    private fun isCompanyChanged(cname: String, completeAddress: String, officeArea: String, pincode: String, city: String): Boolean {
        return viewModel.companyName.value != cname
                || viewModel.officeArea != completeAddress||
                viewModel.officeLandmark != officeArea||
                viewModel.officePincode != pincode||
                viewModel.officeCity != city
    }

    private fun isValidInput(input: String): Boolean {
        // A new InputValidator is created for every check.
        return MobileNumberValidator().isValidMobileNumber(input)
    }

    private fun showSameDataError() {

        // Code "400" is the only status code that showAcknowledgement makes cancelable, so this
        // sheet can also be dismissed by back or an outside tap.
        showAcknowledgement(
            "400",
            getString(R.string.profile_same_data_error_title),
            getString(R.string.profile_same_data_error_sub_title),
            resources.getString(R.string.okay_got_it_exclamation),
        ) {
            messageDialog?.dismiss()
        }
    }

    private fun observeSaveState() {
        // A non-null flag shows the acknowledgement only when a responseListener has been set;
        // with no listener the emission is ignored.
        viewModel.isEditLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                if (viewModel.responseListener != null) {
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        viewModel.responseListener!!,
                        viewModel.retryCount,
                        viewModel.submitType,
                        viewModel.selectedState,
                        viewModel.ackButtonText,
                        onActionClick = { _, _ ->
                            acknowledgementDialog.dismiss()
                        }
                    )
                    // Not cancelable, so the screen closes only through the listener or the action
                    // button.
                    acknowledgementDialog.isCancelable = false

                    acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")

                }
            }
        }
    }

    /**
     * Each error LiveData drives one input layout. A null or empty value turns the error off and
     * clears its text.
     */
    private fun observeFieldErrors() {
        // Observe error messages to update field states
        viewModel.mobileError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditPd.inputLayoutMobileNumber.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditPd.inputLayoutMobileNumber.error = error
        }
        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditPd.inputLayoutEmailAddress.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditPd.inputLayoutEmailAddress.error = error
        }
        // Both the address and company layouts have a complete-address input, so one error updates
        // both; only the visible section shows it.
        viewModel.completeAddressError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditAd.inputLayoutCompleteAddress.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditAd.inputLayoutCompleteAddress.error = error
            binding.layoutEditCd.inputLayoutCompleteAddress.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditCd.inputLayoutCompleteAddress.error = error
        }
        viewModel.flatNoError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditAd.inputLayoutFlatNo.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditAd.inputLayoutFlatNo.error = error
        }
        viewModel.areaError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditAd.inputLayoutArea.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditAd.inputLayoutArea.error = error
        }
        viewModel.pincodeError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditAd.inputLayoutPincode.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditAd.inputLayoutPincode.error = error
        }
        // The same pairing applies to city. The save checks read inputLayoutCity.isErrorEnabled,
        // so a city error set here blocks saving that section.
        viewModel.cityError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditAd.inputLayoutCity.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditAd.inputLayoutCity.error = error
            binding.layoutEditCd.inputLayoutCity.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditCd.inputLayoutCity.error = error
        }
        viewModel.companyNameError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditCd.inputLayoutCompanyName.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditCd.inputLayoutCompanyName.error = error
        }
        viewModel.officeAreaError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditCd.inputLayoutOfficeArea.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditCd.inputLayoutOfficeArea.error = error
        }
        viewModel.workPincodeError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditCd.inputLayoutWorkPincode.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditCd.inputLayoutWorkPincode.error = error
        }
        viewModel.accountNumberError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditBd.inputLayoutAccountNumber.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditBd.inputLayoutAccountNumber.error = error
        }
        viewModel.confirmAccountNumberError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditBd.inputLayoutConfirmAccountNumber.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditBd.inputLayoutConfirmAccountNumber.error = error
        }
        viewModel.bankNameError.observe(viewLifecycleOwner) { error ->
            binding.layoutEditBd.inputLayoutBankName.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditBd.inputLayoutBankName.error = error
        }
        // Any emission, including null, empties and hides the branch label, so a branch from an
        // earlier IFSC is not left on screen.
        viewModel.ifscError.observe(viewLifecycleOwner) { error ->
            AppLogger.logDebug(message = "ifscError.observe")
            binding.layoutEditBd.inputLayoutIfscCode.isErrorEnabled = !error.isNullOrEmpty()
            binding.layoutEditBd.inputLayoutIfscCode.error = error
            binding.layoutEditBd.txtBranchName.text = ""
            binding.layoutEditBd.txtBranchName.hide()
        }

    }

    private fun addContactWatchers() {
        val b = binding.layoutEditPd
        // Until the field has had a focus change, edits do not enable Save; this covers setText
        // calls made while loading.
        b.edMobileNumber.setupFocusTracking()
        b.edMobileNumber.doAfterTextChanged {
            if (b.edMobileNumber.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.edEmailId.setupFocusTracking()
        b.edEmailId.doAfterTextChanged {
            if (b.edEmailId.tag == true) binding.btnSaveDetails.isEnabled = true
        }
    }

    /**
     * Company watchers follow the same tag rule; the pin code one also starts a city lookup.
     */
    private fun addCompanyWatchers() {
        val b = binding.layoutEditCd
        b.etCompanyName.setupFocusTracking()
        b.etCompanyName.doAfterTextChanged {
            if (b.etCompanyName.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etOfficeArea.setupFocusTracking()
        b.etOfficeArea.doAfterTextChanged {
            if (b.etOfficeArea.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etCity.setupFocusTracking()
        b.etCity.doAfterTextChanged {
            if (b.etCity.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etCompleteAddress.setupFocusTracking()
        b.etCompleteAddress.doAfterTextChanged {
            if (b.etCompleteAddress.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etWorkPincode.setupFocusTracking()
        b.etWorkPincode.doAfterTextChanged {
            // After focus, every change of any length triggers a lookup; results come back through
            // prepopulateResponse or cityLookupError.
            if (b.etWorkPincode.tag == true) {
                binding.btnSaveDetails.isEnabled = true
                // Only the pin code reaches the view model; the city field is filled by the
                // prepopulateResponse observer.
                fetchCityForPincode(it.toString(), b.etCity)
            }
        }
    }

    /**
     * Address watchers use the same tag rule and lookup as the company ones, but on the address
     * layout's fields.
     */
    private fun addAddressWatchers() {
        val b = binding.layoutEditAd

        b.etCompleteAddress.setupFocusTracking()
        b.etCompleteAddress.doAfterTextChanged {
            if (b.etCompleteAddress.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etFlatNo.setupFocusTracking()
        b.etFlatNo.doAfterTextChanged {
            if (b.etFlatNo.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etArea.setupFocusTracking()
        b.etArea.doAfterTextChanged {
            if (b.etArea.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etCity.setupFocusTracking()
        b.etCity.doAfterTextChanged {
            if (b.etCity.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.etPincode.setupFocusTracking()
        b.etPincode.doAfterTextChanged {
            if (b.etPincode.tag == true) {
                binding.btnSaveDetails.isEnabled = true
                fetchCityForPincode(it.toString(), b.etCity)
            }
        }
    }

    private fun addBankWatchers() {
        val b = binding.layoutEditBd

        // A TransformationMethod only changes what is displayed. text.toString() on Save still
        // reads the digits as typed.
        b.edAccountNumber.transformationMethod = MaskingTransformationMethod()
        b.edAccountNumber.disableTextSelection()
        b.edIfscCode.disableTextSelection()
        b.edConfirmAccountNumber.disableTextSelection()
        b.edBankName.disableTextSelection()

        b.edAccountNumber.setupFocusTracking()
        b.edAccountNumber.doAfterTextChanged {
            if (b.edAccountNumber.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.edIfscCode.setupFocusTracking()
        // InputFilter.AllCaps turns typed or pasted letters into upper case before they enter the
        // field, so validation and lookup see upper case. += adds to the existing filters rather
        // than replacing them.
        b.edIfscCode.filters += InputFilter.AllCaps()
        b.edIfscCode.doAfterTextChanged {
            // Each change after focus requests branch details for the text at any length. The
            // answer arrives through ifscDetailResponse or ifscError.
            if (b.edIfscCode.tag == true) {
                binding.btnSaveDetails.isEnabled = true
                fetchBranchForIfsc(it.toString())
            }
        }

        b.edConfirmAccountNumber.setupFocusTracking()
        b.edConfirmAccountNumber.doAfterTextChanged {
            if (b.edConfirmAccountNumber.tag == true) binding.btnSaveDetails.isEnabled = true
        }

        b.edBankName.setupFocusTracking()
        b.edBankName.doAfterTextChanged {
            if (b.edBankName.tag == true) binding.btnSaveDetails.isEnabled = true
        }
    }

    /**
     * The picker is built from viewModel.banksList when a bank section is loaded. Picking a bank
     * writes its name into the field.
     */
    private fun setupBankSuggestions() {
        bankSuggestions = BankSearchDialog2.newInstance(viewModel.banksList, object :
            BottomSheetAdapter.BankPickListener {
            override fun onBankPicked(banksInfo: BanksInfo) {
                // This setText passes through the bank name watcher, which enables Save only if
                // the field has already had a focus change.
                binding.layoutEditBd.edBankName.setText(banksInfo.bankName)
            }

        })
    }

    /**
     * Triggers a city and state lookup; the etCity argument is not read in this method.
     */
    fun fetchCityForPincode(pincode: String, etCity: TextInputEditText) {
        viewModel.fetchCityState(pincode)
    }

    fun fetchBranchForIfsc(ifscCode: String) {
        viewModel.fetchIfscDetail(ifscCode)
    }



    // --- Focus Tracking ---
    private fun TextInputEditText.setupFocusTracking() {
        // Every call resets the field to untouched, so calling the addWatchers methods again
        // clears earlier focus history.
        tag = false // default untouched
        // Any focus change, gaining or losing, marks the field touched, and it stays touched. This
        // replaces any earlier focus listener on the field.
        setOnFocusChangeListener { _, _ ->
            if (tag != true) {
                tag = true
            }
        }
    }


    /**
     * Stores each loaded value in the view model as the original for the change checks, then
     * writes the same values into the fields. Null details become "" for address, bank and
     * company, and null for mobile and email.
     */
    private fun populateFields(viewEditProfileDetails: ViewEditProfileDetails?) {
        viewModel.mobileNumber = null
        viewModel.emailId = null
        // Save starts disabled on every load; only a watcher on a touched field turns it back on.
        binding.btnSaveDetails.isEnabled = false
        when (layoutType) {
            "address" -> {
                viewModel.addressLine2.value =
                    viewEditProfileDetails?.addressDetails?.addressLine2 ?: ""
                viewModel.addressLine1.value =
                    viewEditProfileDetails?.addressDetails?.addressLine1 ?: ""
                viewModel.landmark.value = viewEditProfileDetails?.addressDetails?.landmark ?: ""
                viewModel.pincode = viewEditProfileDetails?.addressDetails?.pincode ?: ""
                viewModel.cityName = viewEditProfileDetails?.addressDetails?.city ?: ""
                state = viewEditProfileDetails?.addressDetails?.state ?: ""

                binding.layoutEditAd.etCompleteAddress.setText(viewModel.addressLine2.value)
                binding.layoutEditAd.etFlatNo.setText(viewModel.addressLine1.value)
                binding.layoutEditAd.etArea.setText(viewModel.landmark.value)
                binding.layoutEditAd.etPincode.setText(viewModel.pincode)
                binding.layoutEditAd.etCity.setText(viewModel.cityName)
                // The residence part of the address layout is hidden on this screen.
                binding.layoutEditAd.layoutResidence.clResidenceContainer.gone()
                binding.layoutEditAd.root.show()
            }
            "mobile" -> {
                viewModel.mobileNumber = viewEditProfileDetails?.contactDetails?.mobileNumber
                binding.layoutEditPd.edMobileNumber.setText(viewEditProfileDetails?.contactDetails?.mobileNumber)
                binding.layoutEditPd.inputLayoutMobileNumber.visible()
                binding.layoutEditPd.inputLayoutEmailAddress.hide()
                binding.layoutEditPd.root.show()
            }
            "bank" -> {
                // The bank list request and the picker are set up before the fields are filled, so
                // the picker exists once the bank section is visible.
                viewModel.fetchBankData()
                setupBankSuggestions()
                viewModel.bankName.value = viewEditProfileDetails?.bankDetails?.bankName ?: ""
                viewModel.accountNumber = viewEditProfileDetails?.bankDetails?.accountNumber ?: ""
                // The confirm field is prefilled with the same account number, so the match check
                // and the comparison both start out equal.
                viewModel.confirmAccountNumber = viewEditProfileDetails?.bankDetails?.accountNumber ?: ""
                viewModel.ifsc = viewEditProfileDetails?.bankDetails?.ifscCode ?: ""

                binding.layoutEditBd.edBankName.setText(viewModel.bankName.value)
                binding.layoutEditBd.edAccountNumber.setText(viewModel.accountNumber)
                binding.layoutEditBd.edConfirmAccountNumber.setText(viewModel.confirmAccountNumber)
                binding.layoutEditBd.edIfscCode.setText(viewModel.ifsc)
                binding.layoutEditBd.root.show()
            }
            "email" -> {
                viewModel.emailId = viewEditProfileDetails?.contactDetails?.emailId
                binding.layoutEditPd.edEmailId.setText(viewEditProfileDetails?.contactDetails?.emailId)
                binding.layoutEditPd.inputLayoutMobileNumber.hide()
                binding.layoutEditPd.inputLayoutEmailAddress.visible()
                binding.layoutEditPd.root.show()
            }
            "company" -> {
                viewModel.companyName.value = viewEditProfileDetails?.companyDetails?.companyName ?: ""
                viewModel.officeArea = viewEditProfileDetails?.companyDetails?.officeArea ?: ""
                viewModel.officeLandmark = viewEditProfileDetails?.companyDetails?.landmark ?: ""
                viewModel.officePincode = viewEditProfileDetails?.companyDetails?.officePincode ?: ""
                viewModel.officeCity = viewEditProfileDetails?.companyDetails?.officeCity ?: ""

                binding.layoutEditCd.etCompanyName.setText(viewModel.companyName.value)
                binding.layoutEditCd.etCompleteAddress.setText(viewModel.officeArea)
                binding.layoutEditCd.etOfficeArea.setText(viewModel.officeLandmark)
                binding.layoutEditCd.etWorkPincode.setText(viewModel.officePincode)
                binding.layoutEditCd.etCity.setText(viewModel.officeCity)
                binding.layoutEditCd.root.show()
            }
        }

    }

    /**
     * Shows a StatusBottomSheet and remembers it in messageDialog, so callbacks can dismiss the
     * latest one.
     */
    private fun showAcknowledgement(
        statusCode: String,
        errDesc1: String?,
        errorDesc2: String,
        buttonLabel: String,onConfirmCallback: () -> Unit) {
        val ackSheet =
            StatusBottomSheet.newInstance(statusCode, errDesc1, errorDesc2, buttonLabel) {
                onConfirmCallback()
            }
        messageDialog = ackSheet
        if (ackSheet != null) {
            // Only status code "400" lets the sheet close by back or an outside tap; all others
            // must be closed with the button.
            ackSheet.isCancelable = statusCode == "400"
            ackSheet.show(childFragmentManager, messageDialog?.tag)
        }
    }
    private fun showEmailOtp(email: String) {
        // The OTP sheet is shown on the activity's fragment manager, not this fragment's child
        // manager, with the email change template.
        OtpVerificationSheet.newInstance(templateType = "OTP_EMAIL_CHANGE", listener = object : OtpVerificationSheet.OtpCallback {
            override fun onOtpEntered(otp: String) {
                // The entered OTP replaces the stored code. The request and any later save or OTP
                // request read this new value.
                viewModel.otpCode = otp
                val req = ProfileEditDataModel(
                    contactDetails = ProfileContactDetails(
                        emailId =
                        email
                    ),
                    type = "email"
                )
                val profileOtpReqModel = ProfileOtpReqModel(
                    otpCode = viewModel.otpCode,
                    templateType = viewModel.layoutType
                )
                viewModel.submitProfileDetails(req, profileOtpReqModel)

            }
        }, email = email).show(
            requireActivity().supportFragmentManager,
            OtpVerificationSheet::class.java.simpleName
        )
    }

    private fun showMobileOtp(mobile: String) {
        // Same flow as email, but with the mobile change template. After a successful save, the
        // saveProfileResponse observer requests a further OTP for the new number.
        OtpVerificationSheet.newInstance(templateType = "OTP_MOB_CHANGE", listener = object : OtpVerificationSheet.OtpCallback {
            override fun onOtpEntered(otp: String) {
                viewModel.otpCode = otp
                val req = ProfileEditDataModel(
                    contactDetails = ProfileContactDetails(
                        mobileNumber =
                        mobile
                    ),
                    type = "mobile"
                )
                // Uses the entered OTP directly; it is the same value just stored in
                // viewModel.otpCode.
                val profileOtpReqModel = ProfileOtpReqModel(
                    otpCode = otp,
                    templateType = viewModel.layoutType
                )
                viewModel.submitProfileDetails(req, profileOtpReqModel)

            }
        }, mobile = mobile).show(
            requireActivity().supportFragmentManager,
            OtpVerificationSheet::class.java.simpleName
        )
    }
}
