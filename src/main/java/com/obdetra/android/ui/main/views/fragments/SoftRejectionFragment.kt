package com.obdetra.android.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.obdetra.android.R
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.CouncilMaster
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.viewmodels.ApplicationProcessViewModel
import app.ack.AcknowledgementFragment
import app.adapters2.CouncilSelectionListener
import app.bottomsheet.BankSearchDialog
import app.bottomsheet.ConfirmationDialog
import app.bottomsheet.YearPickerDialog
import app.bottomsheet.YearSelectionListener
import com.obdetra.android.fragment.BaseFragment
import app.databinding.ToggleProfessionQuestionBinding
import app.di.PrefManager
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.util.AppInitializer
import app.util.AppLogger
import app.util.ResponseCodeRanges
import app.util.clearErrors
import app.util.focusAtEnd
import app.util.hide
import app.util.hideKeyboardFor
import app.util.isDigitsOnly
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast
import app.util.validateEnglishOnly

/**
 * SoftRejectionFragment collects a doctor's registration details.
 *
 * KEY RESPONSIBILITIES:
 * - Show the registration number, registration year and medical council questions
 * - Validate and store the entered answers
 * - Handle acknowledgement dialog display and user actions
 * - Navigate to the next journey step or submit the question decision
 */
class SoftRejectionFragment : BaseFragment() {

    companion object {

        /**
         * Factory method to create SoftRejectionFragment with required arguments.
         *
         * @param journey Journey type string for the application flow
         * @param ans Optional ApplicationProcessQueAns containing the questions and answers
         * @param isFromOptionMenu Whether the screen was opened from the option menu
         * @param isSoftRejectFromVB Flag to indicate this is a soft rejection from voice bot
         * @return Configured SoftRejectionFragment instance
         */
        fun newInstance(journey: String, ans: ApplicationProcessQueAns? = null, isFromOptionMenu: Boolean = false, isSoftRejectFromVB: Boolean = false) =
            SoftRejectionFragment().apply {
                // These keys must match the ones read in onCreateView. ans may be null, in which
                // case no answers are stored from arguments.
                arguments = Bundle().apply {
                    putString("journey", journey)
                    putBoolean("isFromOptionMenu", isFromOptionMenu)
                    putBoolean("isSoftRejectFromVB", isSoftRejectFromVB)
                    putParcelable("applicationProcessQueResponse", ans)
                }
            }

        /** The voice bot's form: hasVoiceBot marks a soft rejection that came from the voice bot. */
        fun newInstance(journey: String, isNewJourney: Boolean, hasVoiceBot: Boolean, applicationProcess: ApplicationProcessQueAns?): SoftRejectionFragment =
            newInstance(journey, applicationProcess, isNewJourney, hasVoiceBot)
    }

    // ============================================================================================
    // PRIVATE FIELDS
    // ============================================================================================

    /** View binding for the profession question layout */
    private lateinit var binding: ToggleProfessionQuestionBinding

    /** Acknowledgement dialog fragment for displaying status messages */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    /** Whether the screen was opened from the option menu */
    private var isFromOptionMenu = false

    /** Flag to indicate this is a soft rejection coming from the voice bot */
    private var isSoftRejectFromVB = false

    /** Set when validation fails; the next edit clears the field errors */
    private var hideRegLayoutPending = false

    /** Registration year prefilled from the saved answer */
    var regYear: String? = null
        /**
         * This is readable from outside but set only when a valid saved year is prefilled.
         */
        private set

    /** Registered council master list for the council picker */
    private var councilMasters: ArrayList<CouncilMaster> = arrayListOf()

    /** Shared ViewModel for managing application process state and operations */
    private val viewModel: ApplicationProcessViewModel by activityViewModels()

    // ============================================================================================
    // LIFECYCLE METHODS
    // ============================================================================================

    /**
     * Called when the fragment is first created.
     * Sets up observers for loading states, questions, acknowledgement, and council master data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as owner and are registered once per instance here. LiveData
        // delivers only once the fragment is STARTED, which is after onCreateView, so binding is
        // initialised by the time any of them touch it.
        observeLoadingStates()
        observeQuestionResponse()
        observeAcknowledgement()
        observeRegisteredCouncil()
    }

    /**
     * Creates and returns the view hierarchy for this fragment.
     * Extracts journey type, soft rejection flag, and question response from arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToggleProfessionQuestionBinding.inflate(inflater, container, false)

        // Extract journey type from arguments
        arguments?.getString("journey")?.let { viewModel.setJourneyType(it) }
        
        // Extract option menu flag
        arguments?.let { isFromOptionMenu = it.getBoolean("isFromOptionMenu") }

        // Extract soft rejection flag
        arguments?.let { isSoftRejectFromVB = it.getBoolean("isSoftRejectFromVB") }

        // Extract question response and store in ViewModel
        arguments?.getParcelable<ApplicationProcessQueAns>("applicationProcessQueResponse")?.let {
            // Setting queAns triggers the question observer registered in onCreate once the
            // fragment starts.
            viewModel.queAns.value = it
        }

        // Fetch questions if not already loaded
        if (viewModel.queAnsList.isEmpty()) {
            viewModel.fetchQuestionsList()
        }

        return binding.root
    }

    /**
     * Called immediately after onCreateView() has been returned.
     * Sets up click listeners and UI interactions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    // ============================================================================================
    // PRIVATE METHODS - Setup and Configuration
    // ============================================================================================

    /**
     * Sets up click listeners for the interactive UI elements.
     * Handles FAB menu, registration number field, council picker and text watchers.
     */
    @SuppressLint("RestrictedApi")
    private fun setupListeners() = with(binding) {

        // Setup FAB - Show popup menu or exit journey based on auto-submit mode
        fabOption.setDebouncedClickListener {
            // In these modes the popup menu is skipped and the user only gets the save-and-quit
            // confirmation.
            if(viewModel.autoSubmit || viewModel.journeyType == "REDO" || viewModel.epfoVerified){
                exitJourney(false)
            } else {
                // Show popup menu with voice bot and navigation options
                val popupMenu = PopupMenu(requireActivity(), binding.fabOption)
                popupMenu.menuInflater.inflate(R.menu.application_popup_menu, popupMenu.menu)
                // The voice assistant entry is shown only when the voice bot is active.
                popupMenu.menu.findItem(R.id.voice_assistant).isVisible = viewModel.voiceBotActive

                popupMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.changeView -> {
                            // Cleared before switching fragments so that the next fragment, which
                            // shares this view model, does not replay a pending acknowledgement.
                            viewModel.consentLoading.value = null
                            activity?.replaceFragment(
                                R.id.frame_lay_foreground,
                                ApplicationProcessFragment.newInstance(
                                    viewModel.journeyType,
                                    true
                                ),
                                false,
                                false
                            )
                        }

                        R.id.goHome -> {
                            exitJourney(false)
                        }
                    }
                    // Returning true consumes the click for every item, including ids not handled
                    // above.
                    true
                }
                // Show the menu with icons
                val menuHelper = MenuPopupHelper(requireContext(), popupMenu.menu as MenuBuilder, binding.fabOption)
                menuHelper.setForceShowIcon(true)
                menuHelper.show()
                // The FAB icon follows voiceBotEnabled, and dismissing the menu resets it to false
                // so the option-menu icon returns.
                viewModel.toggleVoiceBot()
                menuHelper.setOnDismissListener {
                    viewModel.voiceBotEnabled.value = false
                }
            }

        }

        // EditText for registration number - Make editable and focus at end
        etRegNum.setDebouncedClickListener {
            // The registration number becomes editable only after a tap. The year and council taps
            // switch this off and clear focus, so the keyboard is not left on it while a picker is
            // open.
            etRegNum.isFocusableInTouchMode = true
            etRegNum.focusAtEnd()
        }

        // EditText for council selection - Open council selector dialog
        etCouncilName.setDebouncedClickListener {
            hideKeyboardFor(requireContext(), root.rootView)
            etRegNum.isFocusableInTouchMode = false
            etRegNum.clearFocus()
            // Show council selection dialog and fill in the selected council name
            val dialog = BankSearchDialog.newInstance(councilMasters, object : CouncilSelectionListener {
                override fun onCouncilSelected(registerCouncil: CouncilMaster) {
                    // Setting the text fires the council text watcher, which clears pending
                    // errors.
                    etCouncilName.setText(registerCouncil.councilName)
                }
            })
            dialog.show(childFragmentManager, dialog.tag)
        }

        // TextWatcher for registration number EditText - Clear error when text changes
        etRegNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hideRegFieldsIfPending()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // TextWatcher for council EditText - Clear error when text changes
        etCouncilName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hideRegFieldsIfPending()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // ============================================================================================
    // PRIVATE METHODS - Data Processing
    // ============================================================================================

    /**
     * Collects locally modified answers for the registration questions.
     *
     * Question IDs:
     * - 11: Doctor Registration Number
     * - 12: Doctor Registration Year
     * - 13: Medical Council Name
     *
     * This method filters the queAnsList to include only:
     * - Questions with questionId 12, 13, or 11
     * - Questions with localAns = true (user has made changes)
     *
     * The filtered list is then submitted to ViewModel for processing.
     */
    private fun collectLocalAnswers() {
        // Only questions 11, 12 and 13 marked localAns are sent. submitAnswers sets localAns on
        // each of these it finds, so after a submit every registration question on the screen is
        // included. Other question IDs are never passed from here.
        val localAnsList = viewModel.queAnsList.filterTo(ArrayList<QueAnsList>()) {
            it.questionId in listOf(12, 13, 11) && it.localAns
        }
        viewModel.processQueAnsList(localAnsList)
    }

    /**
     * Navigates to the next screen based on the question types present.
     *
     * Navigation priority:
     * 1. Employment Details (if registration questions are present)
     * 2. Address (if question 9 is present)
     * 3. Submit decision (otherwise)
     */
    private fun navigateNext() {
        val hasDoctorOrSoftwareQuestions = viewModel.queAnsList.any {
            it.questionId in listOf(12, 11, 13)
        }
        val hasAddressQuestion = viewModel.queAnsList.any {
            it.questionId == 9
        }

        // Navigate based on question types
        when {
            // Checked before the address question, so when both kinds are present the employment
            // screen wins. After a populated load this branch is taken whenever any of 11, 12 or
            // 13 exists.
            hasDoctorOrSoftwareQuestions -> {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    EmploymentDetailsFragment.newInstance(viewModel.journeyType),
                    false,
                    false
                )
            }
            hasAddressQuestion -> {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    AddressFragment.newInstance(viewModel.journeyType),
                    false,
                    false
                )
            }
            else -> {
                // For a voice-bot soft rejection the mode is always "POSTPAN". Otherwise it is the
                // current block stored in dateOfBirth by observeQuestionResponse. toString() on a
                // null value gives the text "null".
                val modeKey = if(isSoftRejectFromVB) { "POSTPAN" } else {
                    viewModel.dateOfBirth.value.toString()
                }
                // Submit decision to backend
                viewModel.submitQuestionDecision(
                    viewModel.queAnsList,
                    modeKey
                )
            }
        }
    }

    // ============================================================================================
    // PRIVATE METHODS - Observers
    // ============================================================================================

    /**
     * Observes acknowledgement dialog events and handles user actions.
     *
     * This method manages the acknowledgement dialog which is displayed for various
     * status messages during the application process.
     *
     * ACTIONS HANDLED:
     * 1. CLOSE_CLICK: User clicked the close button
     * 2. CTA_LATER_CLICK: User clicked the secondary action
     * 3. CTA_CONTINUE_CLICK: User clicked the primary action
     */
    private fun observeAcknowledgement() {
        // The view model is activity-scoped and LiveData replays its last value to a new observer.
        // Clearing it first keeps a response left over from an earlier screen from opening the
        // dialog as soon as this observer attaches.
        viewModel.consentLoading.value = null
        viewModel.consentLoading.observe(this) { response ->

            // Only process if acknowledgement response data is available
            response ?: return@observe

            // Create acknowledgement dialog with fallback defaults
            acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                screenType = viewModel.screenType,
                statusCode = viewModel.screenIndex,
                title = viewModel.title,
                description = viewModel.sessionId,
                viewModel.panNumber,
                viewModel.pincodeValue,
                viewModel.addressConfig,
                listener = object : AcknowledgementActionListener {
                    override fun onAction(
                        action: AcknowledgementFragment.CtaEvent,
                        data: Any?
                    ) {
                        // Cleared on every action so that a later re-observe, or the next fragment
                        // sharing this view model, does not show the same acknowledgement again.
                        viewModel.consentLoading.value = null
                        when (action) {

                            // ============================================================
                            // CLOSE CLICK - User wants to exit the journey
                            // ============================================================
                            AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                // "BS" and "BS_ITR" are current-block values stored in
                                // dateOfBirth, not dates.
                                if (viewModel.dateOfBirth.value == "BS" || viewModel.dateOfBirth.value == "BS_ITR") {
                                    val eventName = getString(R.string.event_preapproved_popup_crossed)
                                    AppInitializer.trackEvent(eventName)
                                }
                                if (viewModel.screenIndex == 2003 || viewModel.screenIndex == 2058) {
                                    val eventName = getString(R.string.event_surrogate_popup_happy_with_limit)
                                    AppInitializer.trackEvent(eventName)
                                }
                                if (acknowledgementDialog.isVisible) {
                                    acknowledgementDialog.dismiss()
                                }
                                exitJourney(true)
                            }

                            // ============================================================
                            // CTA LATER CLICK - Secondary action
                            // ============================================================
                            AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                if (acknowledgementDialog.isVisible) {
                                    acknowledgementDialog.dismiss()
                                }
                                if (viewModel.screenIndex == 2003 || viewModel.screenIndex == 2058) {
                                    AppInitializer.trackEvent(
                                        getString(R.string.event_surrogate_popup_inclimit)
                                    )
                                    openJourney("LIMIT_ENHANCE_BS","COMPLETE_BANK_STATEMENT")
                                } else {
                                    exitJourney(true)
                                }
                            }

                            // ============================================================
                            // CTA CONTINUE CLICK - User wants to continue (primary action)
                            // ============================================================
                            AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {

                                // --------------------------------------------------------
                                // Screen index 2001: only dismiss the dialog
                                // --------------------------------------------------------
                                if (viewModel.screenIndex == 2001) {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }

                                } else if (viewModel.screenIndex == 200 ||
                                    viewModel.screenIndex == 2002
                                ) {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    // The current block picks the journey, and the same string is
                                    // passed as the welcome screen. Any other block goes to the
                                    // dashboard.
                                    val journeyType = when (viewModel.dateOfBirth.value) {
                                        "ITR" -> "COMPLETE_ITR"
                                        "KYC" -> "COMPLETE_YOUR_KYC"
                                        "BS", "BS_ITR" -> "COMPLETE_BANK_STATEMENT"
                                        else -> null
                                    }
                                    if (journeyType != null) {
                                        openJourney(journeyType, journeyType)
                                    } else {
                                        exitJourney(true)
                                    }

                                } else if (viewModel.screenIndex == 2003 ||
                                    viewModel.screenIndex == 2058
                                ) {
                                    if (viewModel.screenIndex == 2003 || viewModel.screenIndex == 2058) {
                                        val eventName = getString(R.string.event_surrogate_popup_happy_with_limit)
                                        AppInitializer.trackEvent(eventName)
                                    }
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    openJourney("COMPLETE_YOUR_KYC","COMPLETE_YOUR_KYC")

                                } else if (viewModel.screenIndex == 1001 ||
                                    viewModel.screenIndex == 1002 ||
                                    viewModel.screenIndex == 1004 ||
                                    viewModel.screenIndex == 2064 ||
                                    viewModel.screenIndex in ResponseCodeRanges.serverErrorRange
                                ) {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    exitJourney(true)
                                } else if(viewModel.screenIndex == 2018){
                                    val intent = Intent(context, WebViewActivity::class.java)
                                    intent.putExtra("JOURNEY_TYPE", "ACCOUNT_READY_CIR")
                                    intent.putExtra("activity_title", viewModel.selectedBlock)
                                    intent.putExtra("ds", viewModel.ds)
                                    var configUrl = viewModel.addressText
                                    // The <SSO_TOKEN> placeholder is replaced with the stored
                                    // token, or with "" when none is saved. A null addressText
                                    // passes a null web_url.
                                    configUrl = configUrl?.replace(
                                        "<SSO_TOKEN>",
                                        PrefManager.getString("ssoatv").orEmpty()
                                    )
                                    intent.putExtra("web_url", configUrl)
                                    activity?.startActivity(intent)
                                    // Passing 0, 0 suppresses the transition animation before
                                    // finishing.
                                    activity?.overridePendingTransition(0, 0)
                                    activity?.finish()
                                } else if(viewModel.screenIndex == 1064){
                                    viewModel.logout()
                                } else {
                                    // Retry the application decision submission
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    // A resubmit happens only when the dialog's pan text contains
                                    // "retry". Otherwise the dialog just closes. The mode key
                                    // follows the same rule as navigateNext.
                                    if(viewModel.panNumber?.contains("retry") == true){
                                        viewModel.submitQuestionDecision(
                                            viewModel.queAnsList,
                                            if(isSoftRejectFromVB) { "POSTPAN" } else {
                                                viewModel.dateOfBirth.value.toString()
                                            }
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            ).apply {
                // The dialog cannot be dismissed by back or an outside tap, so one of the
                // callbacks above always runs.
                isCancelable = false
            }
            acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")

        }
    }

    /**
     * Observes question response data from the ViewModel.
     */
    private fun observeQuestionResponse() {
        viewModel.queAns.observe(this) { response ->

            // Process response if questions are available
            response.queAnsList?.let {
                // An empty list skips population but still ends loading. A null list leaves the
                // shimmer running.
                if (it.isNotEmpty()) {
                    // Store currentBlock for navigation logic
                    viewModel.dateOfBirth.value = response.currentBlock.toString()
                    // Populate UI with received data
                    populateAnswers(response)
                }

                // Hide loading state after processing
                viewModel.questionsLoading.value = false
            }
        }
    }

    /**
     * Observes loading states from the ViewModel and updates UI accordingly.
     */
    private fun observeLoadingStates() {
        viewModel.logoutLoading.observe(this) { isLoading ->

            // Show loader or hide loader based on loading state
            when (isLoading) {
                true -> showLoader()
                false -> hideLoader()
                null -> {}
            }
        }

        viewModel.saveResponse.observe(this) { response ->
            response ?: return@observe
            response.statusMsg?.let { message ->
                activity?.showToast(message)
            }
            // Stored preferences are reset except for preserved keys. The flags then clear the
            // whole task so back cannot return into the journey.
            PrefManager.resetPreservingKeys()
            activity?.apply {
                startActivity(Intent(this, SplashScreenActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                overridePendingTransition(0, 0)
            }
        }

        viewModel.saving.observe(this) { isLoading ->
            if (isLoading) {
                showLoader(
                    viewModel.loaderHeading,
                    viewModel.loaderSubheading,
                    viewModel.loaderDetail,
                    viewModel.loaderAnimation
                )
            } else {
                hideLoader()
            }
        }

        // A null loading value changes nothing on screen.
        viewModel.questionsLoading.observe(this) { isLoading ->
            // Show/hide shimmer effect
            isLoading?.let {
                if (it) {
                    binding.clProfessionQueContainer.hide()
                    binding.shimmer.shimmerContainer.show()
                    binding.shimmer.shimmerContainer.startShimmer()
                } else {
                    binding.clProfessionQueContainer.show()
                    binding.shimmer.shimmerContainer.stopShimmer()
                    binding.shimmer.shimmerContainer.hide()
                }
            }
        }

        viewModel.voiceBotEnabled.observe(this) {
            if (it == true) {
                binding.fabOption.setImageResource(R.drawable.ic_close_plain)
            } else {
                binding.fabOption.setImageResource(R.drawable.ic_option_menu)
            }
        }
    }

    /**
     * Observes registered council data from master data.
     */
    private fun observeRegisteredCouncil() {
        viewModel.nameIndex.observe(this) { nameIndex ->
            AppLogger.debug("REGISTERED_COUNCIL_MASTER", "regCouncilQuePosition $nameIndex")
            // Fetch the council master list when the question position is valid
            if (nameIndex != null && nameIndex > -1) {
                // Fetched only for a non-null position of 0 or more. The council picker shows the
                // list last received, or an empty list before any arrives.
                viewModel.fetchRegisteredCouncilMaster()
                viewModel.councilDetails.observe(this) {
                    it?.let {
                        it.councilMasterList?.let {
                            councilMasters = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the field errors after a failed validation once the user edits a field.
     */
    private fun hideRegFieldsIfPending() {
        // This is a one-shot flag. The first edit after a failed validation clears the errors on
        // all three containers, and later edits do nothing until validation fails again.
        if (hideRegLayoutPending) {
            hideRegLayoutPending = false
            binding.apply {
                clRegNumContainer.clearErrors()
                clRegYearContainer.clearErrors()
                clRegCouncilContainer.clearErrors()
            }
        }
    }

    /**
     * Populates question-answer data into the UI dynamically.
     */
    private fun populateAnswers(applicationProcessQueResponse: ApplicationProcessQueAns) =
        with(binding) {
            // The !! cannot fail on the shown path, because populateAnswers is called only after
            // queAnsList was checked to be non-null and non-empty. This call must run before the
            // forEach below, which iterates the view model's copy rather than the response.
            viewModel.setQueAnsList(applicationProcessQueResponse.queAnsList!!)
            viewModel.queAnsList.forEach { queAnsList ->
                when (queAnsList.questionId) {

                    // --------------------------------------------------------
                    // QUESTION ID 11: Doctor Registration Number
                    // --------------------------------------------------------
                    11 -> {
                        // Make Layout Visible for this question
                        clRegNumContainer.show()
                        // Prefill happens only for answered, locally edited, or OTP-resend cases.
                        // An empty stored value leaves the field's current text in place.
                        if(queAnsList.isAnswered || queAnsList.localAns || viewModel.resendOtp){
                            queAnsList.answers?.doctorRegNum?.let {
                                if(it.isNotEmpty()) {
                                    etRegNum.setText(it)
                                }
                            }
                        }
                    }

                    // --------------------------------------------------------
                    // QUESTION ID 12: Doctor Registration Year
                    // --------------------------------------------------------
                    12 -> {
                        // Make Layout Visible for this question
                        clRegYearContainer.show()
                        if(queAnsList.isAnswered || queAnsList.localAns || viewModel.resendOtp) {
                            queAnsList.answers?.doctorRegYear?.let {
                                // regYear is set only here, after the digits check, which is what
                                // regYear?.toInt() in the year picker relies on. An empty or
                                // non-digit stored year leaves both the field and regYear
                                // untouched.
                                if (it.isNotEmpty() && it.isDigitsOnly()) {
                                    etRegYear.setText(it)
                                    regYear = it
                                }
                            }
                        }
                        etRegYear.setDebouncedClickListener {
                            hideKeyboardFor(requireContext(), root.rootView)
                            etRegNum.isFocusableInTouchMode = false
                            etRegNum.clearFocus()
                            // Show year picker dialog and update the selected year
                            val dialog = YearPickerDialog(regYear?.toInt(), object : YearSelectionListener {
                                override fun onYearSelected(selectedYear: Int) {
                                    etRegYear.setText(selectedYear.toString())
                                    // The year field has no text watcher, so setText here would
                                    // not clear pending errors on its own. regYear is not updated,
                                    // so the picker reopens at the prefilled year.
                                    hideRegFieldsIfPending()
                                }
                            })
                            dialog.show(childFragmentManager, dialog.tag)
                        }
                    }

                    // --------------------------------------------------------
                    // QUESTION ID 13: Medical Council Name
                    // --------------------------------------------------------
                    13 -> {
                        // Make Layout Visible for this question
                        clRegCouncilContainer.show()
                        if(queAnsList.isAnswered || queAnsList.localAns || viewModel.resendOtp){
                            queAnsList.answers?.medicalCouncilName?.let {
                                if(it.isNotEmpty()) {
                                    etCouncilName.setText(it)
                                }
                            }
                        }
                    }
                }
            }
            // For REDO, autoSubmit or epfoVerified this is true, which turns the FAB into a close
            // icon. Those are the same conditions under which a FAB tap skips the menu and goes
            // straight to the exit confirmation.
            viewModel.voiceBotEnabled.value = if(viewModel.journeyType == "REDO"){
                true
            } else viewModel.autoSubmit || viewModel.epfoVerified
            if(viewModel.autoSubmit){
                textOne.text = requireContext().getString(R.string.confirm_below_details)
            } else{
                textOne.text = requireContext().getString(R.string.let_us_know_registration_details)
            }
            // Checks run in the order number, year, council and stop at the first failure. Hidden
            // containers are skipped, so only questions present in the list are validated.
            btnSubmit.setDebouncedClickListener {
                hideKeyboardFor(requireContext(), root.rootView)
                if(clRegNumContainer.isVisible) {
                if (!etRegNum.validateEnglishOnly(etRegNum.context.getString(R.string.error_reg_num))) {
                    hideRegLayoutPending = true
                    return@setDebouncedClickListener
                }
                }
                if(clRegYearContainer.isVisible) {
                    if (!etRegYear.validateEnglishOnly(etRegYear.context.getString(R.string.error_reg_year))) {
                        hideRegLayoutPending = true
                        return@setDebouncedClickListener
                    }
                }
                if(clRegCouncilContainer.isVisible) {
                    if (!etCouncilName.validateEnglishOnly(etCouncilName.context.getString(R.string.error_company_name))) {
                        hideRegLayoutPending = true
                        return@setDebouncedClickListener
                    }
                }
                submitAnswers()
            }
        }

    /**
     * Each answered question gets a fresh Answers holding only its own field, replacing whatever
     * answers object it had. The replace pass does not overlap, so "a    b" (four spaces) becomes
     * "a  b" (two spaces), not "a b".
     */
    private fun submitAnswers(){
        with(binding){
            viewModel.queAnsList.forEach { queAns ->
                when (queAns.questionId) {
                    11 -> {
                        queAns.answers =
                            Answers().apply {
                                doctorRegNum = etRegNum.text.toString().trim()
                                    .replace("  ", " ")
                            }
                        // Marks the answer as user-entered, so collectLocalAnswers picks it up and
                        // a later populateAnswers prefills the field from it.
                        queAns.localAns = true
                    }

                    12 -> {
                        queAns.answers =
                            Answers().apply {
                                doctorRegYear = etRegYear.text.toString().trim()
                                    .replace("  ", " ")
                            }
                        queAns.localAns = true
                    }

                    13 -> {
                        queAns.answers =
                            Answers().apply {
                                medicalCouncilName = etCouncilName.text.toString().trim()
                                    .replace("  ", " ")
                            }
                        queAns.localAns = true
                    }
                }
            }
            // Collect must run before navigateNext, so the view model has the edited answers
            // before the next screen or the decision submit reads them.
            collectLocalAnswers()
            navigateNext()
        }
    }

    /**
     * Opens the journey activity with the specified journey type.
     */
    private fun openJourney(journey: String, welcomeScreen: String) {
        // The current activity is finished, so back from JourneyActivity does not return here.
        val bundle = Bundle()
        bundle.putString("JOURNEY_TYPE", journey)
        bundle.putString("WELCOME_SCREEN", welcomeScreen)
        val intent = Intent(requireActivity(), JourneyActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Exits the journey, optionally navigating back to the dashboard.
     */
    fun exitJourney(routeToDashboard: Boolean) {

        // true goes straight to the dashboard. false asks first, and "Save & Quit" saves the
        // current list and then re-enters with true.
        if (routeToDashboard) {
            activity?.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
        } else {
            ConfirmationDialog.newInstance(
                requireContext().getString(R.string.epc_question),
                requireContext().getString(R.string.epc_caption),
                "No, continue",
                "Save & Quit",
                object : ConfirmListener {
                    override fun onRightClicked() {
                        viewModel.saveAndQuit(viewModel.queAnsList)
                        exitJourney(routeToDashboard = true)
                    }
                }
            ).show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
        }
    }

}
