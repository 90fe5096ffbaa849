/*
 * Shows the name (question 1), date-of-birth (2) and employment-type (3) questions held in the
 * activity-scoped ApplicationProcessViewModel, validates them on submit and sends the answers on.
 * onCreate reads the arguments and registers LiveData observers. onCreateView either fetches the
 * question list or, when the shared view model already holds one, fills the form at once. Submit
 * writes answers back into viewModel.queAnsList, then submits them directly when autoSubmit is set
 * or calls prepopulatePan otherwise. Later steps arrive as LiveData: panRequest opens a PAN
 * dialog, consentLoading opens an acknowledgement dialog routed by screenIndex and selectedBlock,
 * and saveResponse leads to the dashboard.
 */
package com.obdetra.android.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ack.OtpVerificationFragment
import app.ui.hilt.HiltApplicationProcessFragment2
import app.context.AppContextHolder
import core.showLoadingState
import app.databinding.ToggleNameDobEmpPanBinding
import app.di.PrefManager
import dialogs.EpcDialog
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import com.obdetra.android.ui.main.views.fragments.PanInputCallback
import pan.PanInputDialog
import app.util.*
import com.obdetra.android.R
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.viewmodels.ApplicationProcessViewModel
import java.util.Calendar

/**
 * Keeps only view flags locally. The question list, answers, journey type and mode flags
 * (autoSubmit, resendOtp, epfoVerified) live in the view model shared with the activity, so they
 * outlast this fragment being replaced and recreated.
 */
class ApplicationProcessFragment2 : HiltApplicationProcessFragment2() {
    /**
     * Set in onCreateView. Observers registered in onCreate also touch it. This works because a
     * fragment-owned LiveData observer receives values only once the fragment is started, and by
     * then the view exists.
     */
    private lateinit var binding: ToggleNameDobEmpPanBinding
    /**
     * Reassigned each time consentLoading emits a non-null value. The CTA handlers dismiss
     * whichever instance was shown last.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    private val viewModel: ApplicationProcessViewModel by activityViewModels()
    /**
     * True when the fragment was opened to show the questions directly. Without it,
     * observeApplicationProcess hands over to another view unless autoSubmit or epfoVerified is
     * set.
     */
    private var isFromOptionMenu: Boolean = false
    /**
     * When true, proceedToNextQuestion routes locally through routeToQuestionScreen instead of
     * submitting to the view model. The flag is also forwarded to the next question fragments.
     */
    private var isSoftRejectFromVB: Boolean = false
    /**
     * Set when a name field fails validation. The first later edit to either name field then
     * clears the container's errors once, not on every keystroke.
     */
    private var nameErrorShown = false

    companion object {
        /**
         * Packs the values into arguments so they survive fragment recreation; onCreate reads them
         * back under the same keys. A non-null ans is written to viewModel.queAns in onCreate, and
         * the queAns observer then processes it like a fetched response.
         */
        fun newInstance(
            journey: String,
            isFromOptionMenu: Boolean = false,
            isSoftRejectFromVB: Boolean = false,
            ans: ApplicationProcessQueAns? = null
        ): ApplicationProcessFragment2 {
            val fragment = ApplicationProcessFragment2()
            val bundle = Bundle()
            bundle.putString("journey", journey)
            bundle.putBoolean("isFromOptionMenu", isFromOptionMenu)
            bundle.putBoolean("isSoftRejectFromVB", isSoftRejectFromVB)
            // putParcelable accepts null; in that case onCreate leaves queAns untouched.
            bundle.putParcelable("applicationProcessQueResponse", ans)
            fragment.arguments = bundle
            return fragment
        }

        /** The form the voice bot uses to hand the answers it holds back to the questions. */
        fun newInstance(journey: String, isFromOptionMenu: Boolean, applicationProcess: ApplicationProcessQueAns?): ApplicationProcessFragment2 =
            newInstance(journey, isFromOptionMenu, ans = applicationProcess)
    }

    /**
     * Every observer is registered here, with the fragment as lifecycle owner, so each is added
     * once per fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFromOptionMenu = it.getBoolean("isFromOptionMenu", false)
        }
        arguments?.let {
            isSoftRejectFromVB = it.getBoolean("isSoftRejectFromVB", false)
        }
        // A missing journey argument leaves the view model's current journey type unchanged.
        arguments?.getString("journey")?.let {
            viewModel.setJourneyType(it)
        }
        arguments?.getParcelable<ApplicationProcessQueAns>("applicationProcessQueResponse")
            ?.let {
                viewModel.queAns.value = it
            }
        observeLoadingAndButton()
        observeAcknowledgement()
        observeApplicationProcess()
        observePanRequest()
        observeNavigateToDashboard()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToggleNameDobEmpPanBinding.inflate(inflater, container, false)
        // When the activity-scoped list is already filled, the form is populated immediately.
        // Otherwise fetchQuestionsList runs, and the form may be filled later by the queAns
        // observer.
        if (viewModel.queAnsList.size == 0)
            viewModel.fetchQuestionsList()
        else
            populateQuestions()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun observeNavigateToDashboard() {
        // Any non-null value, whatever it holds, opens the dashboard without a transition
        // animation and finishes the current activity.
        viewModel.saveResponse.observe(this) { isQuestionsDumped ->
            if (isQuestionsDumped != null) {
                activity?.startActivity(
                    Intent(
                        requireActivity(),
                        DashboardActivity::class.java
                    )
                )
                requireActivity().overridePendingTransition(0, 0)
                requireActivity().finish()
            }
        }
    }

    private fun observeApplicationProcess() {
        // Responses with a null or empty question list are ignored, apart from questionsLoading,
        // which is reset to false on every emission.
        viewModel.queAns.observe(this) { response ->
            if (!response.queAnsList.isNullOrEmpty()) {
                // A soft-rejection response turns on both resendOtp and autoSubmit; any other
                // value, including null, turns both off. autoSubmit then switches the form to its
                // confirm-details mode with the consent checkbox, and makes submit go straight to
                // proceedToNextQuestion.
                if (response.softRejectionFlag == true) {
                    viewModel.setResendOtp(true)
                    viewModel.setAutoSubmit(true)
                }else{
                    viewModel.setResendOtp(false)
                    viewModel.setAutoSubmit(false)
                }

                 // The list is adopted and shown here only when the fragment was opened directly,
                 // or in autoSubmit or epfoVerified mode. Otherwise another view replaces this one
                 // with isFromOptionMenu true, and the voice-bot state is toggled.
                 if(isFromOptionMenu || viewModel.autoSubmit || viewModel.epfoVerified) {
                     viewModel.setQueAnsList(response.queAnsList)
                     // selectedBlock is overwritten only when the response names a block, and only
                     // "PREPAN" fills this form. Other blocks keep the new list but leave the
                     // fields as they are.
                     if (response.currentBlock != null) {
                         viewModel.selectedBlock = response.currentBlock
                         when (response.currentBlock) {
                             "PREPAN" -> {
                                 populateQuestions()
                             }
                         }
                     }
                 }else{
                     // ApplicationProcessFragment is this class, so the handed-over form opens as
                     // the option-menu view, which shows the questions (false would hand over again).
                     openFragmentWithFlag(true)
                     viewModel.toggleVoiceBot()
                 }
            }
            viewModel.questionsLoading.value = false
        }
    }

    /**
     * Walks the question list in order and shows the container for each of ids 1, 2 and 3; other
     * ids are skipped. Saved answers are copied into the fields when the question is answered, was
     * answered locally (localAns, set by collectAnswersAndProceed) or resendOtp is on. Fields stay
     * editable unless an answered question's editable flags say otherwise; a missing flag counts
     * as editable.
     */
    private fun populateQuestions() {
        val queAnsList = viewModel.queAnsList
        AppLogger.logDebug("SOFT_REJECTION", "queAnsListList size" + queAnsList.size)
        for (i in queAnsList.indices) {
            when (queAnsList[i].questionId) {
                1 -> {
                    binding.clNameContainer.show()
                    if (queAnsList[i].isAnswered || queAnsList[i].localAns || viewModel.resendOtp) {
                        binding.etFirstName.setText(queAnsList[i].answers?.firstName ?: "")
                        binding.etLastName.setText(queAnsList[i].answers?.lastName ?: "")
                    }
                    if (queAnsList[i].isAnswered) {
                        binding.etFirstName.setInputEnabled(queAnsList[i].editable?.firstName ?: true)
                        binding.etLastName.setInputEnabled(queAnsList[i].editable?.lastName ?: true)
                    }
                }

                2 -> {
                    binding.clDobContainer.show()
                    // With no saved date, the field defaults to today's day and month with the
                    // year 27 years back. The month is 1-based here because Calendar.MONTH is
                    // 0-based, hence the +1.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
                    var day = calendar.get(Calendar.DAY_OF_MONTH)
                    var month = calendar.get(Calendar.MONTH) + 1
                    var year = calendar.get(Calendar.YEAR) - 27
                    if (!queAnsList[i].isAnswered&&!queAnsList[i].localAns && !viewModel.resendOtp) {
                        binding.etDob.setText(formatDobSpan(day.toString(), month.toString(),year.toString()))
                        binding.tvYourAge.text = buildAgeText(day, month, year)
                        binding.tvYourAge.show()
                    } else {
                        // A null saved dob leaves both the field and the age text untouched.
                        queAnsList[i].answers?.dob?.let { dob ->
                            val (dayFinal, monthFinal, yearFinal) = dob.parseDateParts()
                            binding.etDob.setText(formatDobSpan(dayFinal.toString(), monthFinal.toString(),yearFinal.toString()))
                            binding.tvYourAge.text = buildAgeText(dayFinal, monthFinal, yearFinal)
                            binding.tvYourAge.show()
                        }
                    }
                    // Reads the shown date back before opening the picker, so the picker starts on
                    // it. Example: "07 / 11 / yyyy" splits on "/" into three parts, each trimmed
                    // and parsed, giving day 7 and month 11, and showWithDate receives month 10.
                    // With fewer than three parts, the values from the previous click or the
                    // defaults stay. The picker's own year, month and day parameters shadow these
                    // vars and go straight to showDate.
                    binding.etDob.setDebouncedClickListener {
                        val parts = binding.etDob.text.toString().split("/")
                        if (parts.size > 2) {
                            day = parts[0].trim().toInt()
                            month = parts[1].trim().toInt()
                            year = parts[2].trim().toInt()
                        }
                        activity?.let {
                            DatePickerHelper(
                                it,
                                maxYearOffset = -1,
                                minYearOffset = -100,
                                onDateSelected = { year, month, day ->
                                    showDate(year, month, day)
                                }
                            ).showWithDate(year, month - 1, day)
                        }
                    }
                    if (queAnsList[i].isAnswered) {
                        binding.etDob.setInputEnabled(queAnsList[i].editable?.dob ?: true)
                    }
                }

                3 -> {

                    binding.clEmpTypeContainer.show()
                    // The saved employment type is restored onto the buttons in the same cases as
                    // the other fields: answered, answered locally, or resendOtp.
                    if (queAnsList[i].isAnswered || queAnsList[i].localAns|| viewModel.resendOtp) {
                        binding.clEmploymentContainer.updateOwnershipButtons(queAnsList[i].answers?.empType ?: "", false)
                    }

                    // Each of the five buttons first resets all of them, then styles itself as
                    // selected. After any click, only the clicked button is selected, and submit
                    // reads that selection through findSelectedButton.
                    binding.btnSalaried.setDebouncedClickListener {
                        resetEmploymentButtons()
                        binding.btnSalaried.styleEnabledButton(true, false)
                    }
                    binding.btnSelfEmp.setDebouncedClickListener {
                        resetEmploymentButtons()
                        binding.btnSelfEmp.styleEnabledButton(true, false)
                    }
                    binding.btnOther.setDebouncedClickListener {
                        resetEmploymentButtons()
                        binding.btnOther.styleEnabledButton(true, false)
                    }
                    binding.btnStudent.setDebouncedClickListener {
                        resetEmploymentButtons()
                        binding.btnStudent.styleEnabledButton(true, false)
                    }
                    binding.btnDoctor.setDebouncedClickListener {
                        resetEmploymentButtons()
                        binding.btnDoctor.styleEnabledButton(true, false)
                    }
                }
            }
        }
        // autoSubmit switches the header to a confirm-details title and shows the soft-rejection
        // consent checkbox, which submit then requires to be ticked. Otherwise the checkbox stays
        // hidden and is not checked on submit.
        if(viewModel.autoSubmit){
            binding.tvTitle.text = requireContext().getString(R.string.confirm_below_details)
            binding.cbSoftRejectionConsent.mainCheckbox.show()
            binding.cbSoftRejectionConsent.tvCheckboxText.text = getString(R.string.soft_reject_cb_cnf)
            TextViewCompat.setTextAppearance(binding.cbSoftRejectionConsent.tvCheckboxText,R.style.label_l2)
        }else {
            binding.tvTitle.text = requireContext().getString(R.string.let_us_know_details)
            binding.cbSoftRejectionConsent.mainCheckbox.hide()
        }
        // The fab shows the close icon in autoSubmit or epfoVerified mode. This matches the fab
        // click handler, which in those modes goes straight to the exit confirmation.
        viewModel.voiceBotEnabled.value = viewModel.autoSubmit || viewModel.epfoVerified
        // Ticking the box hides the consent error at once. Unticking does not bring the error back
        // until the next submit.
        binding.cbSoftRejectionConsent.checkbox.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.cbSoftRejectionConsent.tvErrorTnc.hide()
            }
        }

        // Checks run in screen order and stop at the first failure: first name, last name, date of
        // birth, employment type, then the consent checkbox. Hidden containers are skipped, so
        // only questions that populateQuestions showed are validated. Answers are collected only
        // when every check passes.
        binding.btnSubmit.setDebouncedClickListener {
          requireContext().hideKeyboardFor(binding.root.rootView)


            if (binding.clNameContainer.visibility == View.VISIBLE) {
                if (!binding.etFirstName.validateMinTwoChars(requireContext().getString(R.string.error_name))) {
                    nameErrorShown = true
                    return@setDebouncedClickListener
                }
                if (!binding.etLastName.validateMinTwoChars(requireContext().getString(R.string.error_name))) {
                    nameErrorShown = true
                    return@setDebouncedClickListener
                }
            }

            if (binding.clDobContainer.visibility == View.VISIBLE) {
                // The date check uses the picker prompt text as its error message.
                if (!binding.etDob.validateEnglishOnly(requireContext().getString(R.string.cta_select_birth_date))) {
                    return@setDebouncedClickListener
                }
            }

            if (binding.clEmpTypeContainer.visibility == View.VISIBLE) {
                // With no selected button, the label turns pink, shakes, and the form scrolls to
                // the content's full height, its bottom. The colour is reset by the next
                // employment button click through resetEmploymentButtons.
                if (!binding.clEmploymentContainer.findSelectedButton().first) {
                    binding.tvEmploymentLabel.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.pink
                        )
                    )
                    binding.tvEmploymentLabel.startAnimation(
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.shake
                        )
                    )
                    binding.nestedScrollView.smoothScrollTo(0, binding.nestedScrollView.getChildAt(0).height)
                    return@setDebouncedClickListener
                }
            }
            // The consent check applies only in autoSubmit mode and only while the checkbox is
            // shown. On success the error text is cleared before moving on.
            if (viewModel.autoSubmit) {
                if (binding.cbSoftRejectionConsent.mainCheckbox.visibility == View.VISIBLE) {
                    if (!binding.cbSoftRejectionConsent.checkbox.isChecked) {
                        binding.cbSoftRejectionConsent.tvErrorTnc.text = getString(R.string.err_give_consent)
                        binding.cbSoftRejectionConsent.tvErrorTnc.show()
                        return@setDebouncedClickListener
                    }
                    binding.cbSoftRejectionConsent.tvErrorTnc.text = ""
                    binding.cbSoftRejectionConsent.tvErrorTnc.hide()
                }
            }
            collectAnswersAndProceed()
        }
    }

    /**
     * Writes the picked date in the padded, coloured form and recalculates the age. It also
     * removes any error the date validation left on the input layout.
     */
    private fun showDate(year: Int, month: Int, day: Int) {
        binding.etDob.setText(formatDobSpan(day.toString(),month.toString(),year.toString()))
        binding.tvYourAge.text = buildAgeText(day, month, year)
        binding.tvYourAge.show()

        binding.tilDob.error = null           // <-- Clear error
        binding.tilDob.isErrorEnabled = false
    }

    /**
     * Builds an unpadded "d/m/yyyy" string for getAgeInYears, and uses the singular "year" only
     * for an age of exactly 1.
     */
    private fun buildAgeText(day: Int, month: Int, year: Int): String {
        val dob = "$day/$month/$year"
        val ageInt = getAgeInYears(dob)
        return if (ageInt == 1) "Your age is $ageInt year" else "Your age is $ageInt years"
    }

    /**
     * Left-pads a one-character day or month with a zero and joins the parts with " / ". Example:
     * day "7" and month "11" give "07 / 11 / " followed by the year. The spaces around "/" are
     * what the date click listener and collectAnswersAndProceed trim away after splitting.
     */
    private fun formatDobSpan(day: String, month: String, year: String): SpannableStringBuilder {
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.teal)

        val formattedDay = if (day.length <= 1) "0$day" else day
        val formattedMonth = if (month.length <= 1) "0$month" else month

        // Only the " / " separators are coloured
        val ssb = SpannableStringBuilder()
        ssb.append(formattedDay)

        var start = ssb.length
        ssb.append(" / ")
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the separator's start take the colour,
        // while text added right after it does not.
        ssb.setSpan(ForegroundColorSpan(primaryColor), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        ssb.append(formattedMonth)

        start = ssb.length
        ssb.append(" / ")
        ssb.setSpan(ForegroundColorSpan(primaryColor), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(year)

        return ssb
    }

    /**
     * Used only after a POSTPAN continue has routed to the next question screen, and only when the
     * response marks the EPFO journey as applicable.
     */
    private fun openPrimaryForm() {
        activity?.let {
            it.replaceFragment(
                R.id.frame_lay_foreground,
                OtpVerificationFragment.newInstance(),
                true, true
            )
        }
    }

    /**
     * Copies field values into the shared list for ids 1, 2 and 3. Each time, the question's
     * Answers is replaced with a fresh object and localAns is set, so a later populateQuestions
     * refills the fields from them.
     */
    private fun collectAnswersAndProceed() {
        for (i in viewModel.queAnsList.indices) {
            when (viewModel.queAnsList[i].questionId) {
                1 -> {
                    val answers = Answers()
                    answers.firstName = binding.etFirstName.text.toString().trim()
                    answers.lastName = binding.etLastName.text.toString().trim()
                    viewModel.queAnsList[i].answers = answers
                    viewModel.queAnsList[i].localAns = true
                }

                2 -> {
                    // Example: "07 / 11 / yyyy" is stored as "07/11/yyyy", without spaces. A text
                    // with fewer than three parts leaves the previous answer and localAns
                    // unchanged.
                    val parts = binding.etDob.text.toString().split("/")
                    if (parts.size > 2) {
                        val answers = Answers()
                        answers.dob =
                            "${parts[0].trim()}/${parts[1].trim()}/${parts[2].trim()}"
                        viewModel.queAnsList[i].answers = answers
                        viewModel.queAnsList[i].localAns = true
                    }
                }

                3 -> {
                    val answers = Answers()
                    // populateQuestions shows the employment container whenever question 3 exists,
                    // so submit has already required a selection. The selected button's label is
                    // stored as empType.
                    val selected = binding.clEmploymentContainer.findSelectedButton().second?.text.toString()
                    answers.empType = selected
                    viewModel.queAnsList[i].answers = answers
                    viewModel.queAnsList[i].localAns = true
                }
            }
        }
        // autoSubmit submits the collected list at once; otherwise saveQuestions passes it to
        // prepopulatePan.
        if(viewModel.autoSubmit){
            proceedToNextQuestion()
        }else {
            saveQuestions()
        }
    }

    /**
     * Removes the pink error colour from the employment label and styles all five buttons as
     * unselected. Callers then select the clicked one.
     */
    private fun resetEmploymentButtons() {
        binding.tvEmploymentLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_1
            )
        )
        binding.btnSalaried.styleEnabledButton(false, false)
        binding.btnSelfEmp.styleEnabledButton(false, false)
        binding.btnOther.styleEnabledButton(false, false)
        binding.btnStudent.styleEnabledButton(false, false)
        binding.btnDoctor.styleEnabledButton(false, false)
    }

    /**
     * RestrictedApi is suppressed because MenuPopupHelper and the MenuBuilder cast come from
     * AppCompat's internal menu classes. They are used here only to force icons to show in the
     * popup.
     */
    @SuppressLint("RestrictedApi")
    private fun setupClickListeners() {
        binding.fabOption.setDebouncedClickListener {
            // Outside autoSubmit and epfoVerified modes, the fab opens the options popup. In those
            // modes it asks for exit confirmation instead, matching the close icon shown then.
            if (!viewModel.autoSubmit && !viewModel.epfoVerified) {

            val popup = PopupMenu(
                requireActivity(),
                binding.fabOption
            )
            popup.menuInflater.inflate(R.menu.application_popup_menu, popup.menu)
            // The voice-assistant entry is visible only while the view model reports the voice bot
            // as active.
            popup.menu.findItem(R.id.voice_assistant).isVisible = viewModel.voiceBotActive
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.changeView -> {
                        // Cleared first so any observer registered afterwards receives null, which
                        // this class's consentLoading observer ignores instead of reopening the
                        // acknowledgement dialog.
                        viewModel.consentLoading.value = null
                        openFragmentWithFlag(true)
                    }

                    R.id.goHome -> {
                        finishOrConfirmExit(false)
                    }

                    R.id.voice_assistant -> {
                        startVoiceAssistant()
                    }


                }
                true
            }


            // The helper wraps the same menu so icons can be forced visible. The helper is what
            // gets shown; popup.show() is never called.
            val menuHelper: MenuPopupHelper = MenuPopupHelper(
                requireContext(),popup.menu as MenuBuilder,
                binding.fabOption
            )


            menuHelper.setForceShowIcon(true)
            menuHelper.show()
            viewModel.toggleVoiceBot()
            // On dismiss, voiceBotEnabled becomes false, and the observer turns that back into the
            // option-menu icon.
            menuHelper.setOnDismissListener {
                viewModel.voiceBotEnabled.value = false
            }
    }else{
            finishOrConfirmExit(false)
}
        }
        // Both name watchers clear the name container's errors once after a failed submit.
        // nameErrorShown makes later keystrokes do nothing.
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (nameErrorShown) {
                    nameErrorShown = false
                    binding.clNameContainer.clearErrors()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (nameErrorShown) {
                    nameErrorShown = false
                    binding.clNameContainer.clearErrors()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Logs the click, clears the activity's back stack, then puts VoiceBotFragment for the current
     * journey type into the foreground frame.
     */
    private fun startVoiceAssistant(){
        DataLakeLogger.logEvent(
            AppContextHolder.getContext(),
            "VOICE_ASSISTANT_CLICKED"
        )
        activity?.let { clearBackStack(it) }
        activity?.let {
            it.replaceFragment(
                R.id.frame_lay_foreground,
                VoiceBotFragment.newInstance(viewModel.journeyType),
                false, false
            )
        }
    }

    /**
     * The parameter shadows the field of the same name and is passed on as given. The replacement
     * gets its journey type from the view model, not from this fragment's arguments.
     */
    private fun openFragmentWithFlag(isFromOptionMenu: Boolean) {
        activity?.let {
            it.replaceFragment(
                R.id.frame_lay_foreground,
                ApplicationProcessFragment.newInstance(
                    viewModel.journeyType,
                    isFromOptionMenu
                ),
                false, false
            )
        }
    }

    /**
     * saving drives the loader using the view model's heading texts. voiceBotEnabled picks the fab
     * icon, with null treated as false.
     */
    private fun observeLoadingAndButton() {
        viewModel.saving.observe(this) { isLoading ->
            if (isLoading) {
                showLoadingState(
                    viewModel.loaderHeading, viewModel.loaderSubheading, viewModel.loaderDetail
                )
            } else {
                hideLoading()
            }
        }

        viewModel.voiceBotEnabled.observe(this) { isVoiceBotHide ->
            val visible = isVoiceBotHide==true
            if (visible)
                binding.fabOption.setImageResource(R.drawable.ic_close_plain)
             else
                binding.fabOption.setImageResource(R.drawable.ic_option_menu)

        }

    }

    /**
     * The PAN counts as editable unless question 4 was answered and its editable.pan flag is
     * false. The dialog is shown only outside autoSubmit mode; the if governs the whole
     * newInstance(...).show(...) statement.
     */
    private fun observePanRequest() {
        viewModel.panRequest.observe(this) {
            // Null until the PAN step answers (LiveData hands the initial null to a new observer).
            it ?: return@observe
            var editable = true
            for (i in viewModel.queAnsList.indices) {
                if (viewModel.queAnsList[i].questionId == 4) {
                    if (viewModel.queAnsList[i].isAnswered) {
                        editable = viewModel.queAnsList[i].editable?.pan ?: true
                    }
                }

            }
            if(viewModel.autoSubmit.not())
            PanInputDialog.newInstance(null, it, editable, object : PanInputCallback {
                // The entered PAN replaces question 4's answers and the flow moves on right away.
                // localAns is not set for it here.
                override fun onPanRequested(panNumber: String) {
                    for (i in viewModel.queAnsList.indices) {
                        if (viewModel.queAnsList[i].questionId == 4) {
                            val answers = Answers()
                            answers.pan = panNumber
                            viewModel.queAnsList[i].answers = answers
                        }
                    }

                    proceedToNextQuestion()
                }
            }).show(requireActivity().supportFragmentManager, PanInputDialog::class.java.simpleName)
        }
    }

    /**
     * Each non-null consentLoading builds an acknowledgement dialog from the view model's current
     * fields and shows it in the child fragment manager.
     */
    private fun observeAcknowledgement() {
        viewModel.consentLoading.observe(this) {
            it?.let {
                acknowledgementDialog = AcknowledgementDialog.newInstance(
                    viewModel.acknowledgementType,
                    viewModel.screenIndex,
                    viewModel.sessionId,
                    viewModel.title,
                    viewModel.panNumber,
                    viewModel.pincodeValue,
                    viewModel.addressConfig,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(event: AcknowledgementDialog.CtaEvent, data: Any?) {
                            // Cleared on every action so the same value is not delivered again to
                            // an observer and reopens the dialog.
                            viewModel.consentLoading.value = null
                            when (event) {
                                AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // Continue routes by screenIndex. 200, 2001 and 2002 route by
                                    // selectedBlock. 2003 and 2058 open KYC. 1001, 1002, 1004,
                                    // 2064 and redirectCodeRange() go to the dashboard. 2018 opens
                                    // a web view. Any other index only dismisses, and resubmits
                                    // when panNumber contains "retry".
                                    if (viewModel.screenIndex == 200 ||
                                        viewModel.screenIndex == 2001 ||
                                        viewModel.screenIndex == 2002
                                    ) {
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        // BS and BS_ITR, ITR, and KYC each start JourneyActivity
                                        // with matching JOURNEY_TYPE and WELCOME_SCREEN values and
                                        // finish this activity. POSTPAN continues with the next
                                        // question screen. An unknown or null block leads to the
                                        // dashboard.
                                        when (viewModel.selectedBlock) {
                                            "BS", "BS_ITR" -> {
                                                AppInitializer.trackEvent(getString(R.string.event_preapproved_popup_cta_clicked))
                                                val bundle = Bundle()
                                                bundle.putString("JOURNEY_TYPE", "COMPLETE_BANK_STATEMENT")
                                                bundle.putString(
                                                    "WELCOME_SCREEN",
                                                    "COMPLETE_BANK_STATEMENT"
                                                )
                                                val intent = Intent(
                                                    requireActivity(),
                                                    JourneyActivity::class.java
                                                )
                                                intent.putExtras(bundle)
                                                startActivity(intent)
                                                requireActivity().finish()
                                            }
                                            "ITR" -> {
                                                val bundle = Bundle()
                                                bundle.putString("JOURNEY_TYPE", "COMPLETE_ITR")
                                                bundle.putString(
                                                    "WELCOME_SCREEN",
                                                    "COMPLETE_ITR"
                                                )
                                                val intent = Intent(
                                                    requireActivity(),
                                                    JourneyActivity::class.java
                                                )
                                                intent.putExtras(bundle)
                                                startActivity(intent)
                                                requireActivity().finish()
                                            }
                                            "KYC" -> {
                                                val bundle = Bundle()
                                                bundle.putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                                                bundle.putString(
                                                    "WELCOME_SCREEN",
                                                    "COMPLETE_YOUR_KYC"
                                                )
                                                val intent = Intent(
                                                    requireActivity(),
                                                    JourneyActivity::class.java
                                                )
                                                intent.putExtras(bundle)
                                                startActivity(intent)
                                                requireActivity().finish()
                                            }
                                            "POSTPAN" -> {
                                                // Routing runs first. When EPFO applies, the OTP
                                                // form is then placed in the same foreground frame.
                                                routeToQuestionScreen()
                                                if (viewModel.queAns.value?.isEpfoJourneyApplicable == true)
                                                    openPrimaryForm()
                                            }

                                            else -> finishOrConfirmExit(true)
                                        }
                                    } else if (viewModel.screenIndex == 2003 || viewModel.screenIndex == 2058) {
                                        // 2003 and 2058 log the happy-with-limit event and
                                        // continue into the KYC step in the foreground frame
                                        // without leaving the activity.
                                        if (viewModel.screenIndex == 2003 || viewModel.screenIndex == 2058) {
                                            AppInitializer.trackEvent(
                                                getString(R.string.event_surrogate_popup_happy_with_limit)
                                            )
                                        }
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        activity?.let {
                                            it.replaceFragment(
                                                R.id.frame_lay_foreground,
                                                KycJourneyFragment.newInstance("KYC"),
                                                false, false
                                            )
                                        }
                                    } else if (viewModel.screenIndex == 1001 ||
                                        viewModel.screenIndex == 1002 ||
                                        viewModel.screenIndex == 1004 ||
                                        viewModel.screenIndex == 2064 ||
                                        viewModel.screenIndex in redirectCodeRange()
                                    ) {
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        finishOrConfirmExit(true)
                                    } else if (viewModel.screenIndex == 2018){
                                        // 2018 does not dismiss the dialog itself. It launches
                                        // WebViewActivity for the account-ready journey and
                                        // finishes this activity.
                                        val intent = Intent(
                                            getContext(),
                                            WebViewActivity::class.java
                                        )
                                        intent.putExtra("JOURNEY_TYPE","ACCOUNT_READY_CIR")
                                        intent.putExtra("activity_title", viewModel.webViewTitle)
                                        intent.putExtra(
                                            "ds",
                                            viewModel.dsData
                                        )
                                        // The literal "<SSO_TOKEN>" in webUrl is replaced with the
                                        // value stored under "ssoatv", or removed when none is
                                        // stored. A null webUrl is passed on as null.
                                        intent.putExtra(
                                            "web_url",
                                            viewModel.webUrl?.replace(
                                                "<SSO_TOKEN>",
                                                PrefManager.getString("ssoatv") ?: ""
                                            )
                                        )
                                        getActivity()?.startActivity(intent)
                                        getActivity()?.overridePendingTransition(0, 0)
                                        getActivity()?.finish()
                                    } else {
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        // Only a panNumber containing "retry" triggers a
                                        // resubmission. Otherwise the dialog is just dismissed and
                                        // the form stays.
                                        val shouldCallDs = viewModel.panNumber
                                        if(shouldCallDs?.contains("retry") == true) {
                                            proceedToNextQuestion()
                                        }
                                    }
                                }

                                AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    // Later on 2003 or 2058 starts the bank-statement
                                    // limit-enhancement journey; for every other index it goes to
                                    // the dashboard.
                                    if (viewModel.screenIndex == 2003 || viewModel.screenIndex == 2058) {
                                        AppInitializer.trackEvent(
                                            getString(R.string.event_surrogate_popup_inclimit)
                                        )
                                        val bundle = Bundle()
                                        bundle.putString("JOURNEY_TYPE","LIMIT_ENHANCE_BS")
                                        bundle.putString(
                                            "WELCOME_SCREEN",
                                            "COMPLETE_BANK_STATEMENT"
                                        )

                                        val intent = Intent(
                                            requireActivity(),
                                            JourneyActivity::class.java
                                        )
                                        intent.putExtras(bundle)
                                        startActivity(intent)
                                        requireActivity().finish()
                                    } else {
                                        finishOrConfirmExit(true)
                                    }
                                }

                                AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> {
                                    // Closing always ends on the dashboard. The block and
                                    // screenIndex only choose which analytics events are sent
                                    // first.
                                    viewModel.selectedBlock?.let { saved ->
                                        when (saved) {
                                            "BS", "BS_ITR" -> {
                                                AppInitializer.trackEvent(getString(R.string.event_preapproved_popup_crossed))
                                            }
                                        }

                                    }
                                    if (viewModel.screenIndex == 2003 || viewModel.screenIndex == 2058) {
                                        AppInitializer.trackEvent(
                                            getString(R.string.event_surrogate_popup_happy_with_limit)
                                        )
                                    }
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    finishOrConfirmExit(true)
                                }
                                else -> {}
                            }
                        }
                    }
                )
                // Not cancelable, so back or an outside tap cannot close it; it is dismissed in
                // the CTA handlers.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )

            }
        }
    }

    /** The journey activity's name for leaving this step. */
    fun exitJourney(isDashboardRequired: Boolean) = finishOrConfirmExit(isDashboardRequired)

    /**
     * true opens the dashboard without a transition and finishes the activity. false asks first
     * through EpcDialog. Its left button saves the current answers with saveAndQuit, then calls
     * back in with true; no other button is handled here.
     */
    fun finishOrConfirmExit(isDashboardRequired: Boolean) {

        if (isDashboardRequired) {
            activity?.startActivity(
                Intent(
                    requireActivity(),
                    DashboardActivity::class.java
                )
            )
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
        } else {

            EpcDialog.newInstance(
                getString(R.string.epc_question),
                getString(R.string.epc_caption),
                getString(R.string.cta_no_continue),
                getString(R.string.cta_save_quit),
                object : ConfirmListener {
                    override fun onLeftClicked() {
                        viewModel.saveAndQuit(viewModel.queAnsList)
                        finishOrConfirmExit(true)
                    }
                }
            ).show(requireActivity().supportFragmentManager, EpcDialog::class.java.simpleName)
        }

    }

    /**
     * In the voice-bot soft-reject flow, the next screen is chosen locally. Otherwise the whole
     * list goes to submitQuestionDecision with selectedBlock as text, where a null block becomes
     * "null".
     */
    fun proceedToNextQuestion(){
        if (isSoftRejectFromVB) {
            routeToQuestionScreen()
        } else {
            viewModel.submitQuestionDecision(viewModel.queAnsList,viewModel.selectedBlock.toString())
        }
    }

    // Opens the screen for the first question that still needs an answer
    private fun routeToQuestionScreen() {
        // The first question in list order whose id falls in one of these groups decides the
        // screen; the order of the groups does not matter. Example: ids 1, 2, 3, 9, 14 reach 9
        // first and open OtherFragment. Answered state is not checked, and if no id matches,
        // nothing is replaced.
        for (i in viewModel.queAnsList.indices) {
            when (viewModel.queAnsList[i].questionId) {
                11, 12, 13 -> {
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            SoftRejectionFragment.newInstance(viewModel.journeyType,null,false,isSoftRejectFromVB),
                            false, false
                        )
                    }
                    return
                }

                14, 15, 16, 17, 18, 19, 20 -> {
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            AdditionalDetailsFragment.newInstance(viewModel.journeyType),
                            false, false
                        )
                    }
                    return
                }

                5, 7, 8 -> {
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            QuestionFragment.newInstance(viewModel.journeyType,null,false,isSoftRejectFromVB),
                            false, false
                        )
                    }
                    return
                }

                9, 10 -> {
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            OtherFragment.newInstance(viewModel.journeyType,null,false,isSoftRejectFromVB),
                            false, false
                        )
                    }
                    return
                }
            }
        }
    }

    /**
     * Hands the current list to viewModel.prepopulatePan; no result is read back here.
     */
    fun saveQuestions(){
        viewModel.prepopulatePan(viewModel.queAnsList)
    }
}
