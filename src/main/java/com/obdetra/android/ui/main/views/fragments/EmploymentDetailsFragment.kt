/*
 * Renders the employment questions held in the activity-scoped ApplicationProcessViewModel:
 * employment type, marital status, work address and salary. It shows a section only for question
 * ids 3, 5, 8 and 7 found in queAnsList, and refills a section when its question is answered,
 * answered locally or resendOtp is set. Submitting runs a chain: checks on the visible sections,
 * buildLocalAnswers writes the answers back into queAnsList, submitOfficeAddress asks the view
 * model to validate the address, the addressMessage observer passes an empty result to
 * handleSalaryStep, and submitAnswers either opens AddressFragment or submits the decision. The
 * view model, the flag hideWorkSections and the picked place (googlePlace, addressType) are the
 * state these steps share.
 */
package com.obdetra.android.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment
import listeners.ConfirmListener
import app.bottomsheet.ConfirmationDialog
import app.ui.hilt.HiltEmploymentDetailsFragment
import app.context.AppContextHolder
import app.databinding.WorkAddressSalaryBinding
import app.galneza.PlaceSearchDialog
import app.galneza.SalaryInputSheet as SalaryConfirmBottomSheet
import app.util.*
import com.obdetra.android.R
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.Result
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.viewmodels.ApplicationProcessViewModel
import com.google.android.material.button.MaterialButton
import java.util.HashMap
import app.di.PrefManager

/**
 * Observers are registered in onCreate with the fragment as owner, and LiveData delivers values
 * only once the fragment is started, so binding, which is set in onCreateView, already exists when
 * they run.
 */
class EmploymentDetailsFragment : HiltEmploymentDetailsFragment() {

    private lateinit var placeAutoCompleteBottomSheet: PlaceSearchDialog
    private lateinit var binding: WorkAddressSalaryBinding
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    private var isFromOptionMenu = false
    private var isSoftRejectFromVB = false
    private val viewModel: ApplicationProcessViewModel by activityViewModels()
    /**
     * Text form of the place picked in the search dialog; it is sent with the address answer and
     * dropped by clearGooglePlace when no usable place comes back.
     */
    private var googlePlace: String? = null
    /**
     * Taken from the address question while rendering; if the list has no id-8 question, the
     * previous value stays, which starts as true and so keeps the search link shown.
     */
    private var showGoogleSearch: Boolean? = true
    /**
     * Starts as LONG and becomes SHORT once a place with a key match is picked; no code in this
     * class sets it back to LONG.
     */
    private var addressType = AddressType.LONG
    /**
     * Set to true when a submit check fails or the address check returns an error;
     * resetAddressValidation uses it to decide whether the field errors in the salary and work
     * address sections need clearing.
     */
    private var hideWorkSections = false

    /**
     * The registration order has no effect on results, because each observer only reads the view
     * model and binding when a value arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeLiveData()
        observeApplicationProcess()
        observeAcknowledgement()
        observeFieldErrors()
        observePrepopulatedCity()
        observeAddressError()
    }

    private fun observeAddressError() {
        // The view model outlives this fragment, and LiveData hands its last value to a new
        // observer, so clearing it first keeps an old address error from showing as soon as the
        // screen opens.
        viewModel.addressMessage.value = null
        viewModel.addressMessage.observe(this) {
            // Null is ignored. A non-empty message shows the error banner and marks the form,
            // while an empty string means the address passed, so the banner is cleared and the
            // flow moves on to handleSalaryStep.
            if (it != null) {
                if (it.isNotEmpty()) {
                    hideWorkSections = true
                    showView(binding.addressValidationErrorMsg.root)
                    binding.addressValidationErrorMsg.tvErrorMsg.text = it
                } else {
                    hideView(binding.addressValidationErrorMsg.root)
                    binding.addressValidationErrorMsg.tvErrorMsg.text = ""
                    handleSalaryStep()
                }
            }
        }
    }

    private fun observeApplicationProcess() {
        viewModel.queAns.observe(this) {
            if (it.queAnsList != null) {
                AppLogger.logDebug(
                    "FLAGS",
                    "isFromOptionMenu:${!isFromOptionMenu} && !viewModel.confirmSoftRejectionByUser:${viewModel.autoSubmit} && !viewModel.hrmsUserConfirmation:${viewModel.epfoVerified}"
                )
                // The soft-reject flow forces resendOtp and autoSubmit, so renderQuestions refills
                // every section and the title and voice-bot state follow the auto-submit path.
                if (isSoftRejectFromVB) {
                    viewModel.resendOtp = true
                    viewModel.autoSubmit = true
                }
                // An empty list leaves the sections unrendered, but questionsLoading is still set
                // to false below so the shimmer stops.
                if (it.queAnsList!!.size > 0) {
                    // The current block is kept in viewModel.dateOfBirth, and submitAnswers later
                    // sends that value as the block unless the soft-reject flag is set.
                    viewModel.dateOfBirth.value = "${it.currentBlock}"
                    renderQuestions(it)
                }
                viewModel.questionsLoading.value = false
            }
        }
    }

    private fun observePrepopulatedCity() {
        // Result of the pincode lookup started by setWorkAddressSearch; a non-null value
        // overwrites whatever city is in the field.
        viewModel.cityStateResponse.observe(this) {
            if (it != null) {
                binding.etCity.setText("${it.city}")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WorkAddressSalaryBinding.inflate(inflater, container, false)

        // Arguments are written by newInstance, and getBoolean returns false for a missing key, so
        // fragments created without those keys behave as the normal flow.
        arguments?.getString("journey")?.let {
            viewModel.journeyType = it
        }

        arguments?.let {
            isFromOptionMenu = it.getBoolean("isFromOptionMenu")
        }

        arguments?.let {
            isSoftRejectFromVB = it.getBoolean("isSoftRejectFromVB")
        }

        // Questions are fetched only when the shared view model holds none; an existing list is
        // reused and renders when queAns delivers.
        if (viewModel.queAnsList.size == 0) {
            viewModel.fetchQuestionsList()
        }

        // Putting a passed-in response into queAns triggers observeApplicationProcess once the
        // fragment starts, so the form renders without waiting for the fetch.
        arguments?.getParcelable<ApplicationProcessQueAns>("applicationProcessQueResponse")?.let {
            viewModel.queAns.value = it
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun observeLiveData() {
        viewModel.logoutLoading.observe(this) {
            if (it != null) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }

        // A save response shows its message, resets the stored preferences through
        // PrefManager.resetPreservingKeys, and restarts the app at the splash screen.
        viewModel.saveResponse.observe(this) { response ->
            if (response != null) {
                response.statusMsg?.let {
                    activity?.let { it1 ->
                        it1.showToast(it)
                    }
                }

                PrefManager.resetPreservingKeys()
                activity?.let { act ->
                    val intent = Intent(act, SplashScreenActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                    // back cannot return to this form after the restart.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    // Navigate
                    act.startActivity(intent)
                    act.overridePendingTransition(0, 0)
                }
            }
        }

        // The loader texts and animation are read from the view model each time saving turns true,
        // so they need to be set before that value is posted.
        viewModel.saving.observe(this, Observer { value ->
            if (value) {
                setupLoader(
                    heading = viewModel.loaderHeading,
                    subtitle = viewModel.loaderSubheading,
                    detail = viewModel.loaderDetail,
                    animation = viewModel.loaderAnimation
                )
            } else {
                hideLoader()
            }
        })

        // While the address is being checked, the window ignores all touches so the form cannot be
        // edited or submitted twice; the false branch has to clear the flag, or the window would
        // stay untouchable.
        viewModel.addressValidating.observe(this) {
            var validating = it
            if (validating) {
                showView(binding.loadingView.loader)
                // Block touches while the address is being validated
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                hideView(binding.loadingView.loader)
            }
        }

        // While questions load, the form container is hidden and the shimmer runs in its place;
        // the false branch swaps them back.
        viewModel.questionsLoading.observe(this, Observer {
            if (it != null) {
                binding.clPostPanOneContainer.run {
                    if (it) {
                        hide()
                        binding.shimmer.shimmerContainer.show()
                        binding.shimmer.shimmerContainer.startShimmer()
                    } else {
                        show()
                        binding.shimmer.shimmerContainer.stopShimmer()
                        binding.shimmer.shimmerContainer.hide()
                    }
                }
            }
        })

        // Null counts as false. The icon shows close while the voice bot is enabled and the option
        // menu icon otherwise.
        viewModel.voiceBotEnabled.observe(this, Observer { active ->
            val bool = (active == true)
            if (bool) {
                binding.fabOption.setImageResource(R.drawable.ic_close_plain)
            } else {
                binding.fabOption.setImageResource(R.drawable.ic_option_menu)
            }
        })
    }

    private fun observeFieldErrors() {
        // A null or empty error turns error display off on nameLayout, and any other text turns it
        // on with that message.
        viewModel.cityError.observe(this, Observer { error ->
            binding.apply {
                nameLayout.isErrorEnabled = !error.isNullOrEmpty()
                nameLayout.error = error
            }
        })

        // Any new non-null state value empties the city field, so a city from an earlier pincode
        // is not left next to a new state.
        viewModel.stateName.observe(this) {
            if (it != null) {
                binding.etCity.setText("")
            }
        }
    }

    private fun openPlaceAutoComplete() {
        // The same key 2346 is passed to the dialog and checked in the callback; a null or
        // different key is treated as no selection and clears the picked place.
        placeAutoCompleteBottomSheet = PlaceSearchDialog.newInstance(
            2346,
            object : PlaceSearchDialog.SelectionCallback {
                override fun onPlaceSelected(
                    callingKey: Int?,
                    place: Result?,
                    addressMap: HashMap<String, String>?,
                    charCount: Int,
                    googlePlaceCallCount: Int,
                    geocoderCallCount: Int
                ) {
                    if (callingKey != null && callingKey == 2346) {
                        // The counters add up over every search opened on this screen instead of
                        // holding only the latest one.
                        viewModel.characterChangeCountWork += charCount
                        viewModel.googlePlaceCallCountWork += googlePlaceCallCount
                        viewModel.geocoderCallCountWork += geocoderCallCount
                        addressType = AddressType.SHORT

                        // A null or empty address map is handled like a cancelled search.
                        if (addressMap != null && addressMap.size > 0) {
                            binding.apply {
                                etCompanyName.setText(addressMap["gps_name"] ?: "")
                                etCompleteAddress.setText(addressMap["gps_houseno"] ?: "")
                                etOfficeArea.setText(addressMap["landmark"] ?: "")
                                val pincode = addressMap["gps_pincode"]
                                etCity.setText(addressMap["gps_city"] ?: "")
                                googlePlace = "$place"
                                // The pincode is kept only when it is non-empty and numeric, and
                                // in that case the city/state lookup starts at once. For example,
                                // "123456" fills the field and calls fetchCityState("123456"),
                                // while a missing pincode empties the field.
                                if (!pincode.isNullOrEmpty() && pincode.isNumeric()) {
                                    etWorkPincode.setText(pincode)
                                    setWorkAddressSearch(pincode)
                                } else {
                                    etWorkPincode.setText("")
                                }
                                DataLakeLogger.logEventDefaults(
                                    AppContextHolder.getAppContext(),
                                    "OFFICE_ADDRESS_GOOGLE"
                                )
                                // These setText calls also fire the field watchers, but the reset
                                // is called directly as well; the pincode watcher skips changes
                                // made while the field has no focus.
                                resetAddressValidation()
                            }
                        } else {
                            clearGooglePlace()
                        }

                    } else {
                        clearGooglePlace()
                    }
                }
            }
        )
        placeAutoCompleteBottomSheet.setCancelable(true)
        placeAutoCompleteBottomSheet.show(
            childFragmentManager,
            "PlaceAutoComplete_Dialog_Fragment"
        )
    }

    /**
     * Field errors in the salary and work address sections are cleared only when the form was
     * flagged, and the flag is then lowered; the address error banner is hidden on every call.
     */
    private fun resetAddressValidation() {
        binding.apply {
            if(hideWorkSections){
                hideWorkSections = false
                clSalaryContainer.clearErrors()
                clWorkAddrContainer.clearErrors()
            }
            hideView(addressValidationErrorMsg.root)
            addressValidationErrorMsg.tvErrorMsg.text = ""
        }
    }

    /**
     * Goes through queAnsList once. For each recognised id it shows the section, refills it from
     * saved answers when isAnswered, localAns or resendOtp is true, and attaches click handlers;
     * any other id is skipped.
     */
    private fun renderQuestions(applicationProcessQueResponse: ApplicationProcessQueAns) {
        binding.apply {
            val applicationProcessQueAnsList =
                applicationProcessQueResponse.queAnsList
            // The !! holds because the only caller checks queAnsList for null before calling.
            viewModel.queAnsList = applicationProcessQueAnsList!!
            var pincodeVal = ""
            for (i in viewModel.queAnsList.indices) {
                when (viewModel.queAnsList[i].questionId) {
                    3 -> {
                        // In the soft-reject flow the employment type section is never shown, and
                        // buildLocalAnswers also skips id 3, so no employment type answer is
                        // written.
                        if (!isSoftRejectFromVB) {
                            clEmpTypeContainer.show()
                            if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
                                val empType =
                                    viewModel.queAnsList[i].answers?.empType ?: ""
                                updateOwnershipButtons(clEmploymentContainer, empType, false)
                            }

                            // Each option first resets the whole group and then marks itself, so
                            // at most one employment type is selected; the reset also returns the
                            // subtitle from its error colour.
                            btnSalaried.debouncedClick {
                                resetEmpTypeButtons()
                                styleEnabledButton(btnSalaried, true, false)
                            }

                            btnSelfEmp.debouncedClick {
                                resetEmpTypeButtons()
                                styleEnabledButton(btnSelfEmp, true, false)
                            }

                            btnOther.debouncedClick {
                                resetEmpTypeButtons()
                                styleEnabledButton(btnOther, true, false)
                            }

                            btnStudent.debouncedClick {
                                resetEmpTypeButtons()
                                styleEnabledButton(btnStudent, true, false)
                            }

                            btnDoctor.debouncedClick {
                                resetEmpTypeButtons()
                                styleEnabledButton(btnDoctor, true, false)
                            }
                        }
                    }

                    5 -> {
                        clRelationTypeContainer.show()
                        if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
                            val maritalStatus =
                                viewModel.queAnsList[i].answers?.maritalStatus
                            updateOwnershipButtons(
                                clRelationContainer,
                                maritalStatus ?: "",
                                false
                            )
                        }

                        // Same single-choice pattern as the employment type group, using
                        // resetMaritalButtons.
                        btnSingle.debouncedClick {
                            resetMaritalButtons()
                            styleEnabledButton(btnSingle, true, false)
                        }

                        btnMarried.debouncedClick {
                            resetMaritalButtons()
                            styleEnabledButton(btnMarried, true, false)
                        }

                        btnDivorced.debouncedClick {
                            resetMaritalButtons()
                            styleEnabledButton(btnDivorced, true, false)
                        }

                        btnWidowed.debouncedClick {
                            resetMaritalButtons()
                            styleEnabledButton(btnWidowed, true, false)
                        }
                    }

                    8 -> {
                        clWorkAddrContainer.show()
                        if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
                            val data = viewModel.queAnsList[i].answers
                            etCompanyName.setText(data?.employersName ?: "")
                            etCompleteAddress.setText(data?.addressLine1 ?: "")
                            etOfficeArea.setText(data?.landmark ?: "")
                            // A pin is used only when it is above zero, so a stored 0 leaves the
                            // field empty; the value is kept so the city lookup can run once after
                            // the loop.
                            if (data?.pin != null && data.pin!! > 0) {
                                pincodeVal = data?.pin?.toString() ?: ""
                                etWorkPincode.setText(data?.pin?.toString())
                            }
                            etCity.setText(data?.city ?: "")
                        }
                        showGoogleSearch = viewModel.queAnsList[i].showGoogleSearch
                        // Per-field editable flags apply only to questions answered on the server,
                        // and a missing flag leaves the field enabled.
                        if (viewModel.queAnsList[i].isAnswered) {
                            val editable = viewModel.queAnsList[i].editable
                            setInputEnabled(layout = etCompanyName, boolean = editable?.employersName ?: true)
                            setInputEnabled(layout = etCompleteAddress, boolean = editable?.addressLine1 ?: true)
                            setInputEnabled(layout = etOfficeArea, boolean = editable?.landmark ?: true)
                            setInputEnabled(layout = etWorkPincode, boolean = editable?.pin ?: true)
                            setInputEnabled(layout = etCity, boolean = editable?.city ?: true)
                        }
                    }

                    7 -> {
                        binding.apply {
                            clSalaryContainer.show()
                            // A salary of zero or less is not written into the field.
                            if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
                                val data = viewModel.queAnsList[i].answers
                                val salary = data?.salary
                                if (salary != null && salary > 0) {
                                    etSalary.setText(salary.toString())
                                }
                            }
                            if (viewModel.queAnsList[i].isAnswered) {
                                val editable = viewModel.queAnsList[i].editable
                                setInputEnabled(layout = etSalary, boolean = editable?.salary ?: true)
                            }
                        }
                    }
                }
            }
            // The lookup runs once after the loop instead of inside it, and its result fills
            // etCity through the cityStateResponse observer.
            if (pincodeVal.isNotEmpty()) {
                setWorkAddressSearch(pincodeVal)
            }
            if (showGoogleSearch != true) {
                binding.tvSearchWorkAddress.hide()
            } else {
                binding.tvSearchWorkAddress.show()
            }
            // voiceBotEnabled drives the fab icon: it is always true for REDO, and otherwise true
            // only when autoSubmit or epfoVerified is set.
            if (viewModel.journeyType == "REDO") {
                viewModel.voiceBotEnabled.value = true
            } else {
                viewModel.voiceBotEnabled.value =
                    (viewModel.autoSubmit || viewModel.epfoVerified)
            }

            titleText.text = if (viewModel.autoSubmit) {
                requireContext().getString(R.string.confirm_below_details)
            } else {
                requireContext().getString(R.string.let_us_know_details)
            }

            // Checks run in a fixed order over the visible sections only: employment type, marital
            // status, the work address fields, then salary. The first failure stops the click, and
            // every failure except salary sets hideWorkSections so a later edit clears the errors.
            btnSubmit.debouncedClick {
                requireContext().hideKeyboardFor(binding.root.rootView)
                if(binding.clEmpTypeContainer.visibility == View.VISIBLE){
                    // The first value of the pair is false when no button in the group is
                    // selected; the prompt then turns pink and shakes until a button's reset
                    // returns its colour.
                    if(binding.clEmploymentContainer.findSelectedButton().first == false){
                        binding.subtitleText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.pink
                            )
                        )
                        binding.subtitleText.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake))
                        hideWorkSections = true
                        return@debouncedClick
                    }
                }

                if(binding.clRelationTypeContainer.visibility == View.VISIBLE){
                    if(binding.clRelationContainer.findSelectedButton().first == false){
                        binding.hintText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.pink
                            )
                        )
                        binding.hintText.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake))
                        hideWorkSections = true
                        return@debouncedClick
                    }
                }

                if(binding.clWorkAddrContainer.visibility == View.VISIBLE){
                    // The company name must pass validateNumericText and then validateEnglishOnly,
                    // with the same message used for both.
                    if (!validateNumericText(
                            binding.etCompanyName,
                            binding.etCompanyName.context.getString(R.string.error_company_name)
                        )
                    ) {
                        hideWorkSections = true
                        return@debouncedClick
                    }

                    if (!validateEnglishOnly(
                            binding.etCompanyName,
                            binding.etCompanyName.context.getString(R.string.error_company_name)
                        )
                    ) {
                        hideWorkSections = true
                        return@debouncedClick
                    }

                    if (!validateEnglishOnly(
                            binding.etCompleteAddress,
                            binding.etCompleteAddress.context.getString(R.string.error_complete_address)
                        )
                    ) {
                        hideWorkSections = true
                        return@debouncedClick
                    }

                    if (!validateEnglishOnly(
                            binding.etOfficeArea,
                            binding.etOfficeArea.context.getString(R.string.error_office_area)
                        )
                    ) {
                        hideWorkSections = true
                        return@debouncedClick
                    }

                    // Pincode and city failures scroll to the bottom of the form, where those
                    // fields are, so the error can be seen.
                    if (!validatePincode(
                            binding.etWorkPincode,
                            binding.etWorkPincode.context.getString(R.string.error_pincode)
                        )
                    ) {
                        binding.scrollView.smoothScrollTo(
                            0,
                            binding.scrollView.getChildAt(0).height
                        )
                        hideWorkSections = true
                        return@debouncedClick
                    }

                    if (!validateEnglishOnly(
                            binding.etCity,
                            binding.etOfficeArea.context.getString(R.string.error_city)
                        )
                    ) {
                        binding.scrollView.smoothScrollTo(
                            0,
                            binding.scrollView.getChildAt(0).height
                        )
                        hideWorkSections = true
                        return@debouncedClick
                    }
                }

                // Salary is checked by the view model on the trimmed text; a failure scrolls down
                // but leaves hideWorkSections unchanged.
                if(binding.clSalaryContainer.visibility == View.VISIBLE
                    && !viewModel.isValidSalary(binding.etSalary.text.toString().trim())){
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).height)
                    return@debouncedClick
                }
                // Runs only after every check on the visible sections has passed.
                buildLocalAnswers()
            }
        }
    }

    /**
     * Reached when the search returns nothing usable, and the address is then sent without a
     * place.
     */
    private fun clearGooglePlace() {
        DataLakeLogger.logEventDefaults(AppContextHolder.getAppContext(), "OFFICE_ADDRESS_TYPE")
        googlePlace = null
    }

    /**
     * For each recognised question a fresh Answers object replaces the old one, and localAns is
     * set so renderQuestions can refill the form from these values later. Ends by starting the
     * address check.
     */
    private fun buildLocalAnswers() {
        binding.apply {
            for (i in viewModel.queAnsList.indices) {
                when (viewModel.queAnsList[i].questionId) {
                    3 -> {
                        if (!isSoftRejectFromVB) {
                            val answers = Answers()
                            // The selected button's label text is the answer value; the submit
                            // check has already made sure a button is chosen while this section is
                            // visible.
                            val selectedOption = clEmploymentContainer.findSelectedButton().second as MaterialButton?
                            val selectedOwnership = selectedOption?.text.toString()
                            answers.empType = selectedOwnership
                            viewModel.queAnsList[i].answers = answers
                            viewModel.queAnsList[i].localAns = true
                        }
                    }

                    5 -> {
                        val answers = Answers()
                        val selectedOption = clRelationContainer.findSelectedButton().second as MaterialButton?
                        val selectedOwnership = selectedOption?.text.toString()
                        answers.maritalStatus = selectedOwnership
                        viewModel.queAnsList[i].answers = answers
                        viewModel.queAnsList[i].localAns = true
                    }
                    7 -> {
                        val answers = Answers()
                        // toInt relies on isValidSalary having accepted this text during the
                        // submit checks.
                        answers.salary = binding.etSalary.text.toString().toInt()
                        viewModel.queAnsList[i].answers = answers
                        viewModel.queAnsList[i].localAns = true
                    }

                    8 -> {
                        val answers = Answers()
                        answers.addressType = addressType
                        answers.employersName =
                            etCompanyName.text.toString().trim().replace("  ", " ")
                        // toInt relies on validatePincode having passed during the submit checks.
                        answers.pin = etWorkPincode.text.toString().toInt()
                        answers.addressLine1 =
                            etCompleteAddress.text.toString().trim().replace("  ", " ")
                        answers.landmark = etOfficeArea.text.toString().trim().replace("  ", " ")
                        answers.city = etCity.text.toString().trim().replace("  ", " ")
                        answers.googlePlace = googlePlace
                        viewModel.queAnsList[i].answers = answers
                        viewModel.queAnsList[i].localAns = true
                    }
                }
            }
        }
        // Called after the answers are stored, because submitOfficeAddress reads the address back
        // from queAnsList.
        submitOfficeAddress()
    }

    /**
     * Reached after the address check returns an empty message, or straight away when there is no
     * address question. A visible salary section first opens the confirmation sheet, and
     * everything else goes directly to submitAnswers.
     */
    private fun handleSalaryStep() {
        binding.apply {
            if (clSalaryContainer.isVisible) {
                SalaryConfirmBottomSheet.newInstance(
                    etSalary.text.toString().toInt(),
                    object : SalaryConfirmBottomSheet.Callback {
                        // The pair holds the confirmed salary and the income consent, and they
                        // replace the id-7 answer before the submit.
                        override fun onResult(result: Pair<Int, Boolean>) {
                            for (j in viewModel.queAnsList.indices) {
                                when (viewModel.queAnsList[j].questionId) {
                                    7 -> {
                                        val answers = Answers()
                                        answers.salary = result.first
                                        answers.incomeConsent = result.second
                                        viewModel.queAnsList[j].answers =
                                            answers
                                        viewModel.queAnsList[j].localAns = true
                                    }
                                }
                            }
                            // The old lookup result is cleared so an observer registered later is
                            // not handed a city for an earlier pincode.
                            viewModel.cityStateResponse.value = null
                            submitAnswers()
                        }
                    }).show(
                    requireActivity().supportFragmentManager,
                    SalaryConfirmBottomSheet::class.java.simpleName
                )
            } else {
                submitAnswers()
            }
        }
    }

    private fun resetMaritalButtons() {
        binding.apply {
            hintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))
            styleEnabledButton(btnSingle, false, false)
            styleEnabledButton(btnMarried, false, false)
            styleEnabledButton(btnDivorced, false, false)
            styleEnabledButton(btnWidowed, false, false)
        }
    }

    private fun resetEmpTypeButtons() {
        binding.apply {
            subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))
            styleEnabledButton(btnSalaried, false, false)
            styleEnabledButton(btnSelfEmp, false, false)
            styleEnabledButton(btnOther, false, false)
            styleEnabledButton(btnStudent, false, false)
            styleEnabledButton(btnDoctor, false, false)
        }
    }

    /**
     * The result arrives asynchronously through cityStateResponse and fills etCity there.
     */
    private fun setWorkAddressSearch(query: String) {
        viewModel.fetchCityState(query)
    }

    /**
     * The lint suppression covers MenuBuilder and MenuPopupHelper, which the AndroidX library
     * marks as restricted to its own group.
     */
    @SuppressLint("RestrictedApi")
    private fun setupListeners() {
        binding.apply {
            fabOption.debouncedClick {
                // In the auto-submit, REDO and EPFO-verified cases the menu is skipped, and the
                // fab goes straight to the save-and-quit confirmation.
                if (viewModel.autoSubmit || viewModel.journeyType == "REDO" || viewModel.epfoVerified) {
                    navigateBack(false)
                } else {
                    val popup =
                        PopupMenu(requireActivity(), binding.fabOption)
                    popup.menuInflater.inflate(
                        R.menu.application_popup_menu,
                        popup.menu
                    )
                    popup.menu.findItem(R.id.voice_assistant).isVisible = viewModel.voiceBotActive
                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.goHome -> {
                                navigateBack(false)
                            }
                            R.id.changeView -> {
                                // Before switching views, consentLoading is cleared and any
                                // marital-status selection is dropped, so neither carries over
                                // into ApplicationProcessFragment.
                                viewModel.consentLoading.value = null
                                for (i in viewModel.queAnsList.indices) {
                                    when (viewModel.queAnsList[i].questionId) {
                                        5 -> viewModel.queAnsList[i].selectedAns = ""
                                    }
                                }
                                activity?.replaceFragment(
                                    R.id.frame_lay_foreground,
                                    ApplicationProcessFragment.newInstance(
                                        viewModel.journeyType,
                                        true
                                    ),
                                    false, false
                                )
                            }
                            R.id.voice_assistant -> {
                                // Opened as the details form opens it: the back stack is cleared
                                // first, so back does not return to this form.
                                activity?.let { clearBackStack(it) }
                                activity?.replaceFragment(
                                    R.id.frame_lay_foreground,
                                    VoiceBotFragment.newInstance(viewModel.journeyType),
                                    false, false
                                )
                            }
                        }
                        true
                    }
                    // The PopupMenu is only used to inflate the menu; MenuPopupHelper shows it so
                    // that icons can be forced on.
                    val menuHelper: MenuPopupHelper
                    val context = requireContext()
                    val menu = popup.menu
                    val anchor = binding.fabOption
                    menuHelper = MenuPopupHelper(context, menu as MenuBuilder, anchor)
                    menuHelper.setForceShowIcon(true)
                    menuHelper.show()
                    // Opening the menu toggles the voice bot, and dismissing it sets
                    // voiceBotEnabled to false, which puts the fab icon back.
                    viewModel.toggleVoiceBot()
                    menuHelper.setOnDismissListener {
                        viewModel.voiceBotEnabled.value = false
                    }
                }
            }
        }

        binding.apply {
            tvSearchWorkAddress.debouncedClick {
                openPlaceAutoComplete()
            }
            // Any edit to an address or salary field hides a previous address error; the pincode
            // field uses PincodeTextWatcher for the same thing plus the city lookup.
            etCompanyName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    resetAddressValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })

            etCompleteAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    resetAddressValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })

            etOfficeArea.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    resetAddressValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })

            etWorkPincode.addTextChangedListener(
                PincodeTextWatcher(
                    binding,
                    this@EmploymentDetailsFragment
                )
            )

            etCity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    resetAddressValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}

            })

            etSalary.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    resetAddressValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
        }
    }

    /**
     * A question with id 9 in the list sends the flow to AddressFragment, which submits later.
     * Otherwise the decision is sent here, with "POSTPAN" as the block in the soft-reject flow and
     * the stored current block in every other case.
     */
    private fun submitAnswers() {
        var hasPlaCom = false
        for (i in viewModel.queAnsList.indices) {
            when (viewModel.queAnsList[i].questionId) {
                9 -> hasPlaCom = true
            }
        }
        if (hasPlaCom) {
            activity?.replaceFragment(
                R.id.frame_lay_foreground,
                AddressFragment.newInstance(viewModel.journeyType, null, false, isSoftRejectFromVB),
                false, false
            )
        } else {
            viewModel.submitQuestionDecision(
                viewModel.queAnsList,
                if (isSoftRejectFromVB) "POSTPAN" else viewModel.dateOfBirth.value.toString()
            )
        }
    }

    private fun observeAcknowledgement() {
        // Cleared before observing for the same reason as addressMessage, so a stale consent value
        // does not open the dialog at once.
        viewModel.consentLoading.value = null
        viewModel.consentLoading.observe(this, Observer { consent ->
            if (consent != null) {
                // Every value comes from the view model at the moment consentLoading changes, so
                // those fields need to be set before the value is posted.
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = viewModel.screenType,
                    statusCode = viewModel.screenIndex,
                    title = viewModel.title, description = viewModel.sessionId,
                    ctaText = viewModel.panNumber, secondaryCtaText = viewModel.pincodeValue,
                    animationType = viewModel.addressConfig,
                    actionListener = object : AcknowledgementActionListener {
                        // Any action closes the dialog; the screen stays for the user to go on.
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) =
                            dismissAcknowledgement(acknowledgementDialog)
                    }
                )
                // The dialog cannot be cancelled by back or an outside tap, so only an action in
                // it closes it.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        })
    }

    /** The journey activity's name for leaving this step. */
    fun setProfessionToggle(goToDashboard: Boolean) = navigateBack(goToDashboard)

    /**
     * With true, the dashboard opens and this activity finishes. With false, a confirmation is
     * shown, and confirming it saves the current answers and then calls back here with true.
     */
    fun navigateBack(goToDashboard: Boolean) {
        if (goToDashboard) {
            activity?.let { activity ->
                activity.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
            }
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
        } else {
            ConfirmationDialog.newInstance(
                requireContext().getString(R.string.epc_question),
                requireContext().getString(R.string.epc_caption),
                requireContext().getString(R.string.cta_no_continue),
                requireContext().getString(R.string.cta_save_quit),
                object : ConfirmListener {
                    override fun onConfirm() {
                        viewModel.saveAndQuit(viewModel.queAnsList)
                        navigateBack(true)
                    }
                }
            )
                .show(
                    requireActivity().supportFragmentManager,
                    ConfirmationDialog::class.java.simpleName
                )
        }
    }

    /**
     * Copies the stored id-8 answer into an AddressDetail and asks the view model to validate it
     * with the journey type plus "_OFFICE", for example "REDO_OFFICE". The result returns through
     * addressMessage, and an empty message continues to handleSalaryStep; without an address
     * question the salary step runs at once.
     */
    fun submitOfficeAddress() {
        val addressDetailModel = AddressDetail()
        var hasOffAdd = false
        for (i in viewModel.queAnsList.indices) {
            when (viewModel.queAnsList[i].questionId) {
                8 -> {
                    val data = viewModel.queAnsList[i].answers
                    addressDetailModel.addressLine1 = data?.addressLine1 ?: ""
                    addressDetailModel.addressLine2 = data?.addressLine2 ?: ""
                    addressDetailModel.landmark = data?.landmark ?: ""
                    addressDetailModel.city = data?.city ?: ""
                    addressDetailModel.pincode = data?.pin
                    hasOffAdd = true
                }
            }
        }
        if (hasOffAdd) {
            viewModel.validateAddress(addressDetailModel, viewModel.journeyType + "_OFFICE")
        } else {
            handleSalaryStep()
        }
    }

    private fun onAddressChanged() {
        resetAddressValidation()
    }

    private fun setCity(pincode: String?) {
        pincode?.let { setWorkAddressSearch(it) }
    }

    /**
     * The focus check ignores text set by code, such as a place pick or a refill, so only typing
     * triggers a lookup. Each keystroke cancels the pending check and posts a new one 100 ms
     * later.
     */
    class PincodeTextWatcher(
        private val binding: WorkAddressSalaryBinding,
        private val fragment: EmploymentDetailsFragment
    ) : TextWatcher {
        /**
         * A single main-thread handler per watcher lets removeCallbacksAndMessages cancel the
         * check posted by the previous keystroke.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!binding.etWorkPincode.hasFocus())
                return
            fragment.onAddressChanged()
            // Look up the city once a full 6-digit pincode has been entered
            handler.removeCallbacksAndMessages(null)
            // For example, typing "12345" and then "6" quickly leaves only the last check, which
            // sees 6 characters and looks up the city; with 5 characters no lookup happens.
            handler.postDelayed({
                if (binding.etWorkPincode.text!!.isNotEmpty() && binding.etWorkPincode.text!!.length == 6) {
                    fragment.setCity(binding.etWorkPincode.text.toString())
                }
            }, 100)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    companion object {
        /**
         * The argument keys written here are the ones read in onCreateView, and a null response is
         * stored as a null parcelable, which onCreateView skips.
         */
        fun newInstance(
            journeyType: String,
            applicationProcessQueResponse: ApplicationProcessQueAns? = null,
            isFromMenu: Boolean = false,
            isSoftDecline: Boolean = false
        ): EmploymentDetailsFragment {
            val fragment = EmploymentDetailsFragment()
            val args = Bundle()
            args.apply {
                putString("journey", journeyType)
                putBoolean("isFromOptionMenu", isFromMenu)
                putBoolean("isSoftRejectFromVB", isSoftDecline)
                putParcelable("applicationProcessQueResponse", applicationProcessQueResponse)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
