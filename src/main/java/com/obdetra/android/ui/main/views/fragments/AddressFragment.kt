/*
 * Presents a residential address form and a residence-type choice for one step of a
 * question-driven application flow, reading and writing its answers through an activity-scoped
 * view model that other steps share. Arguments set the journey and flags. The question list is
 * then bound to the view: question 9 fills the address fields and question 10 the ownership
 * buttons. Users type the address, pick one from a bureau list or choose a place from a search
 * sheet, and each valid pincode triggers a city lookup. On submit, the fields are validated and
 * written back into the question list, and the address detail is sent for checking. An empty
 * address message from the view model then triggers the actual save, while other observers drive
 * loaders, the acknowledgement dialog and navigation away.
 */
package com.obdetra.android.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import app.ui.hilt.HiltAddressFragment
import app.galneza.BureauAddressDialog.AddressSelectedListener
import app.galneza.BureauAddressDialog
import app.galneza.PlaceSearchDialog as PlaceAutoCompleteSheet
import com.obdetra.android.R
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.Result
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.viewmodels.ApplicationProcessViewModel
import app.databinding.ResidenceBinding
import app.context.AppContextHolder
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ack.NewSelfEmpConsentDialog
import app.listener.TypeSelectionListener
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.bottomsheet.ConfirmationDialog
import app.di.PrefManager
import app.util.DataLakeLogger
import app.util.JourneyNavigator
import app.util.addFragment
import app.util.validateAddressField as checkError
import app.util.validatePincode as checkPincodeError
import app.util.clearErrors as clearErrorState
import app.util.findSelectedButton as getSelectedButton
import app.util.hide as gone
import app.util.hideKeyboard as hideKeyBoard
import app.util.hideView
import app.util.isValidPinCode
import app.util.updateOwnershipButtons as onButtonSelected
import app.util.setInputEnabled as setFieldEnabled
import app.util.setDebouncedClickListener as setSafeOnClickListener
import app.util.showMessage
import app.util.showView
import app.util.styleEnabledButton as toggleButtonSelection
import app.util.show as visible

/**
 * Collects the residential address and the residence type of the applicant.
 */
class AddressFragment : HiltAddressFragment() {
    /**
     * Replaced on every call to openPlaceAutoComplete and only read right after that assignment.
     */
    private lateinit var placeAutoCompleteBottomSheet: PlaceAutoCompleteSheet
    /**
     * Assigned in onCreateView. The observers registered in onCreate touch it only when LiveData
     * delivers to them, which happens once the fragment's lifecycle is at least STARTED, and so
     * after the view exists.
     */
    private lateinit var binding: ResidenceBinding
    /**
     * Assigned before the dialog is shown, so the action listener can dismiss this same instance
     * from inside its callback.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    /**
     * Read from the arguments. When true, the bureau-address fetch and picker are skipped, and the
     * value is passed on to the fragments opened from the question response.
     */
    private var isFromOptionMenu: Boolean = false
    /**
     * Only changes the block name that saveAnswersPending sends to saveAnswers, forcing "POSTPAN"
     * instead of the current block.
     */
    private var isSoftRejectFromVB: Boolean = false
    /**
     * Set when a field check fails or the view model reports an address message. While it is true,
     * the next edit or place selection also clears the field error states.
     */
    private var hasAddressError = false
    /**
     * String form of the place search result. resetAddressState sets it back to null, and
     * saveLocalAnswers copies it into the question 9 answer.
     */
    private var googlePlace: String? = null
    /**
     * Starts as LONG. Once the place sheet calls back with the matching request code, it becomes
     * SHORT before the address map is checked, and nothing in this class sets it back.
     */
    private var addressType: AddressType = AddressType.LONG

    /**
     * Scoped to the activity, so queAnsList, the journey type and the current block outlive this
     * fragment and are seen by the other step fragments added to the same activity.
     */
    private val viewModel: ApplicationProcessViewModel by activityViewModels()

    companion object {
        // The argument keys written here must match the ones read in onCreateView. A null response
        // is stored as null, and the getParcelable call there then returns nothing to push.
        fun newInstance(
            journey: String,
            applicationProcessQueResponse: ApplicationProcessQueAns? = null,
            isFromOptionMenu: Boolean = false,
            isSoftRejectFromVB: Boolean = false
        ): AddressFragment = AddressFragment().apply {
            arguments = Bundle().apply {
                putString("journey", journey)
                putBoolean("isFromOptionMenu", isFromOptionMenu)
                putBoolean("isSoftRejectFromVB", isSoftRejectFromVB)
                putParcelable(
                    "applicationProcessQueResponse",
                    applicationProcessQueResponse
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All observers use the fragment itself as lifecycle owner and are registered once per
        // fragment instance, not once per view. Several of them reset their LiveData before
        // observing, so a stale value is not replayed.
        observeLiveData()
        observeApplicationResponse()
        observeAcknowledgementDialog()
        observeBureauAddresses()
        observeCityState()
        observeCityStateResponse()
        observeAddressError()
        observeViewState()
        observeAcknowledgement()
    }

    /**
     * Overwritten by question 9's flag in bindQuestions. Any value other than true, null included,
     * hides the search link.
     */
    private var showGoogleSearch: Boolean? = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ResidenceBinding.inflate(inflater, container, false)
        // Set before any fetch or bind, because later branches compare getJourneyType with "REDO"
        // and build keys from it.
        arguments?.getString("journey")?.let { viewModel.setJourneyType(it) }

        arguments?.apply {
            isFromOptionMenu = getBoolean("isFromOptionMenu")
        }

        arguments?.apply {
            isSoftRejectFromVB = getBoolean("isSoftRejectFromVB")
        }
        arguments?.apply {
            // Pushing a preloaded response into getQueAns makes observeApplicationResponse handle
            // it like a fetched one once the fragment starts.
            getParcelable<ApplicationProcessQueAns>("applicationProcessQueResponse")?.let {
                viewModel.getQueAns().value = it
            }
        }

        // With an empty list, the fetched response comes back through the getQueAns observer,
        // which binds it. Otherwise the existing list is bound right away.
        if (viewModel.queAnsList.isEmpty()) {
            viewModel.fetchQuestionsList()
        } else {
            bindQuestions()// Initialize view with question and answer lists
        }
        // Bureau addresses are requested only on a first pass through this step: not opened from
        // the option menu, not a soft-reject flow, a question index of 0 or more, and that
        // question still unanswered. The index is used directly to look up queAnsList.
        if (!isFromOptionMenu && !viewModel.isSoftRejectQa() && viewModel.questionIndex.value != null && viewModel.questionIndex.value!! > -1 && !viewModel.queAnsList[viewModel.questionIndex.value!!].isAnswered) {
            viewModel.fetchBureauAddresses()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the text watchers and the menu button are wired here. The submit and ownership
        // buttons are wired in bindQuestions, after the questions are known.
        setupListeners()
    }

    private fun observeAcknowledgement() {
        // Null and false are ignored. On true, the consent dialog is shown, and its selected type
        // sets the view model's show flag to true only for "GPS" and to false for every other
        // type.
        viewModel.getDecisionPending().observe(this) { isDecisonPending ->
            isDecisonPending?.let {

                if (isDecisonPending) {
                    val dialog = NewSelfEmpConsentDialog.getDecisionPendingForSelEmpFragment(
                        object : TypeSelectionListener {
                            override fun onTypeSelected(type: String) {
                                if (type == "GPS") {
                                    viewModel.setShowGplayAddress(true)
                                } else {
                                    viewModel.setShowGplayAddress(false)
                                }
                            }
                        }
                    )
                    dialog.isCancelable = true
                    dialog.show(
                        childFragmentManager,
                        "NewSelfEmpConsentDialog"
                    )
                }

            }

        }
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted appcompat classes, used here only to force
     * the menu icons to show.
     */
    @SuppressLint("RestrictedApi")
    private fun setupListeners() {
        with(binding) {
            fabOption.setSafeOnClickListener {
                // In soft-reject, REDO and partner journeys, the button acts as a close control:
                // its icon is the close icon there, and it opens the save-or-quit dialog instead
                // of the menu.
                if (viewModel.isSoftRejectQa() || viewModel.getJourneyType() == "REDO" || viewModel.isCfPartnerJourney()) {
                    navigateBack(false)
                } else {
                    val menuBuilder = PopupMenu(requireActivity(), binding.fabOption)
                    menuBuilder.menuInflater.inflate(R.menu.application_popup_menu, menuBuilder.menu)

                    menuBuilder.menu.findItem(R.id.voice_assistant).setVisible(viewModel.isVoiceAssistantVisible())

                    menuBuilder.setOnMenuItemClickListener { onNavOption(it) }
                    // The PopupMenu only supplies the inflated menu and click listener. The helper
                    // is what shows it, anchored on the same button, with icons forced on.
                    val menuHelper = MenuPopupHelper(requireContext(), menuBuilder.menu as MenuBuilder, binding.fabOption)
                    menuHelper.setForceShowIcon(true)
                    menuHelper.show()
                    viewModel.optionMenuClicked()
                    // Dismissing the menu sets changeWorkAddress to false, so the icon observer
                    // puts the option-menu icon back.
                    menuHelper.setOnDismissListener {
                        viewModel.changeWorkAddress().value = false
                    }
                }
            }

            tvSearchHomeAddress.setSafeOnClickListener {
                openPlaceAutoComplete()
            }
            // Every address watcher clears the error on any change, including setText calls from
            // prefill, bureau selection and place search, so filling the fields also hides an old
            // error banner.
            etCompleteAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    clearAddressError()
                }

                override fun afterTextChanged(p0: android.text.Editable?) {
                }

            })
            etFlatNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    clearAddressError()
                }

                override fun afterTextChanged(p0: android.text.Editable?) {
                }

            })
            etArea.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    clearAddressError()
                }

                override fun afterTextChanged(p0: android.text.Editable?) {
                }

            })
            etPincode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    clearAddressError()
                }

                // A city lookup is requested only when the whole text passes isValidPinCode, so
                // partial input sends nothing. Programmatic setText on this field passes through
                // here too.
                override fun afterTextChanged(s: android.text.Editable?) {
                    val pinCode = s.toString()
                    if (pinCode.isValidPinCode()) {
                        requestCityState(pinCode)
                    }
                }

            })
            etCity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    clearAddressError()
                }

                override fun afterTextChanged(p0: android.text.Editable?) {
                }
            })
        }
    }

    /**
     * Returns true for every item, so each click counts as handled. Ids other than these two do
     * nothing.
     */
    private fun onNavOption(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.changeView -> {
                // Clears the acknowledgement state and blanks the selected answer of question 5
                // before adding the change-view fragment over the foreground frame.
                viewModel.getAcknowledgementState().value = null
                for (i in viewModel.queAnsList.indices) {
                    if (viewModel.queAnsList[i].questionId == 5) {
                        viewModel.queAnsList[i].selectedAns = ""
                    }
                }
                activity?.let {
                    it.addFragment(
                        R.id.frame_lay_foreground,
                        ChangeViewFragment.newInstance(viewModel.getJourneyType(), true), false, false, false
                    )
                }

            }

            R.id.goHome -> {
                navigateBack(false)
            }
        }
        return true
    }

    /**
     * Only questions 9 and 10 are handled, and each one makes its own container visible. The
     * submit handler checks only visible containers, so only the questions present are validated.
     */
    private fun bindQuestions() {
        with(binding) {
            var pinCode = ""

            for (i in viewModel.queAnsList.indices) {
                when (viewModel.queAnsList[i].questionId) {
                    9 -> {
                        clHomeAddrContainer.visible()
                        // Fields are prefilled when the question was answered on the server,
                        // answered locally in this session, or when the view model asks for
                        // prefill. A missing text value becomes an empty field.
                        if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.shouldPrefillAnswers()) {
                            etCompleteAddress.setText(viewModel.queAnsList[i].answers?.addressLine2 ?: "")
                            etFlatNo.setText(viewModel.queAnsList[i].answers?.addressLine1 ?: "")
                            etArea.setText(viewModel.queAnsList[i].answers?.landmark ?: "")
                            // A null or zero pin leaves the field empty and records no pincode, so
                            // no city lookup follows. For example, pin 560001 fills the field and
                            // is kept for the lookup after the loop.
                            if (viewModel.queAnsList[i].answers?.pin != null && viewModel.queAnsList[i].answers!!.pin!! > 0) {
                                pinCode = viewModel.queAnsList[i].answers?.pin?.toString() ?: ""
                                etPincode.setText(viewModel.queAnsList[i].answers?.pin?.toString())
                            }
                            etCity.setText(viewModel.queAnsList[i].answers?.city)
                        }
                        showGoogleSearch = viewModel.queAnsList[i].showGoogleSearch
                        // Editability applies only to answered questions. Each field whose
                        // editable flag is missing stays enabled.
                        if (viewModel.queAnsList[i].isAnswered) {

                            etCompleteAddress.setFieldEnabled(
                                viewModel.queAnsList[i].editable?.addressLine2 ?: true
                            )
                            etFlatNo.setFieldEnabled(
                                viewModel.queAnsList[i].editable?.addressLine1 ?: true
                            )
                            etArea.setFieldEnabled(
                                viewModel.queAnsList[i].editable?.landmark ?: true
                            )
                            etPincode.setFieldEnabled(
                                viewModel.queAnsList[i].editable?.pin ?: true
                            )
                            etCity.setFieldEnabled(
                                viewModel.queAnsList[i].editable?.city ?: true
                            )
                        }
                    }

                    10 -> {
                        clResidenceTypeContainer.visible()
                        if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.shouldPrefillAnswers()) {
                            // A missing residential type becomes an empty string before it is
                            // passed to the selection helper.
                            clResidenceContainer.onButtonSelected(
                                viewModel.queAnsList[i].answers?.residentialType
                                    ?: "",
                                false
                            )
                        }
                        // Each handler clears all five buttons before selecting its own, so at
                        // most one ownership type stays selected.
                        btnOwned.setSafeOnClickListener {
                            resetOwnershipButtons()
                            btnOwned.toggleButtonSelection(true, false)
                        }
                        btnRented.setSafeOnClickListener {
                            resetOwnershipButtons()
                            btnRented.toggleButtonSelection(true, false)
                        }
                        btnPayingGuest.setSafeOnClickListener {
                            resetOwnershipButtons()
                            btnPayingGuest.toggleButtonSelection(true, false)
                        }
                        btnCompanyProvided.setSafeOnClickListener {
                            resetOwnershipButtons()
                            btnCompanyProvided.toggleButtonSelection(true, false)
                        }
                        btnWithParents.setSafeOnClickListener {
                            resetOwnershipButtons()
                            btnWithParents.toggleButtonSelection(true, false)
                        }
                    }
                }
            }
            // A single lookup is made after the loop, using the pin found for question 9.
            if (pinCode.isNotEmpty()) {
                requestCityState(pinCode)
            }
            if (showGoogleSearch != true) {
                tvSearchHomeAddress.gone()
            } else {
                tvSearchHomeAddress.visible()
            }
            // A true value switches the menu button to the close icon through the
            // changeWorkAddress observer. REDO always sets it, and otherwise it follows the
            // soft-reject and partner checks.
            if (viewModel.getJourneyType() == "REDO") {
                viewModel.changeWorkAddress().value = true
            }else {
                viewModel.changeWorkAddress().value = viewModel.isSoftRejectQa()||viewModel.isCfPartnerJourney()
            }

            // In a soft-reject flow, the consent checkbox is shown with its label and style.
            // Otherwise it is hidden, which also skips the consent check on submit.
            if (viewModel.isSoftRejectQa()) {
                tvMessage.text = requireContext().getString(R.string.confirm_below_details)
                cbSoftRejectionConsent.mainCheckbox.visible()
                cbSoftRejectionConsent.tvCbSoftRejectInd.text = getString(R.string.soft_reject_cb_cnf)
                TextViewCompat.setTextAppearance(cbSoftRejectionConsent.tvCbSoftRejectInd, R.style.label_l2)
            } else {
                tvMessage.text = requireContext().getString(R.string.let_us_know_details)
                cbSoftRejectionConsent.mainCheckbox.gone()
            }

            // Set Change listener to hide "Consent Required" error message when checkbox is checked
            cbSoftRejectionConsent.cbSoftReject.setOnCheckedChangeListener { _, soft_checked ->
                if (soft_checked) {
                    cbSoftRejectionConsent.tvErrorTnc.gone()
                }
            }

            // Checks run in order and stop at the first failure: address, flat, area, pincode,
            // city, residence type, then consent. Each address failure sets hasAddressError so the
            // next edit clears field errors. Area and city failures, like the residence-type
            // failure, scroll to the bottom of the form.
            btnSubmit.setSafeOnClickListener {
                requireContext().hideKeyBoard(root.rootView)

                if (clHomeAddrContainer.visibility == View.VISIBLE) {
                    if (!etCompleteAddress.checkError(binding.root.context.getString(R.string.error_complete_address))) {
                        hasAddressError = true
                        return@setSafeOnClickListener
                    }
                    if (!etFlatNo.checkError(
                            binding.etFlatNo.context.getString(
                                R.string.error_flat_no
                            )
                        )
                    ) {
                        hasAddressError = true
                        return@setSafeOnClickListener
                    }
                    if (!etArea.checkError(
                            binding.etFlatNo.context.getString(
                                R.string.error_area
                            )
                        )
                    ) {
                        hasAddressError = true
                        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).height)
                        return@setSafeOnClickListener
                    }
                    if (!etPincode.checkPincodeError(
                            binding.etPincode.context.getString(
                                R.string.error_pincode
                            )
                        )
                    ) {
                        hasAddressError = true
                        return@setSafeOnClickListener
                    }
                    if (!etCity.checkError(binding.root.context.getString(R.string.error_city))) {
                        hasAddressError = true
                        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).height)
                        return@setSafeOnClickListener
                    }
                }

                if (clResidenceTypeContainer.visibility == View.VISIBLE) {
                    // When no button is selected, the label turns pink and shakes. No answers are
                    // written.
                    if (!clResidenceContainer.getSelectedButton().first) {
                        tvResTypeErr.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.pink
                            )
                        )
                        tvResTypeErr.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.shake
                            )
                        )
                        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).height)
                        return@setSafeOnClickListener
                    }
                }
                // Consent is required only in a soft-reject flow with the checkbox visible. A
                // checked box clears any earlier consent error.
                if (viewModel.isSoftRejectQa()) {
                    if (cbSoftRejectionConsent.mainCheckbox.visibility == View.VISIBLE) {
                        if (!cbSoftRejectionConsent.cbSoftReject.isChecked) {
                            cbSoftRejectionConsent.tvErrorTnc.text = getString(R.string.err_give_consent)
                            cbSoftRejectionConsent.tvErrorTnc.visible()
                            return@setSafeOnClickListener
                        } else {
                            cbSoftRejectionConsent.tvErrorTnc.text = ""
                            cbSoftRejectionConsent.tvErrorTnc.gone()
                        }
                    }
                }
                // Reached only after every visible section passed its checks.
                saveLocalAnswers()

            }

        }

    }

    /**
     * Each handled question gets a new Answers object, so any earlier answer fields are replaced
     * entirely, and it is marked as answered locally. That local mark is what later makes
     * bindQuestions prefill.
     */
    private fun saveLocalAnswers() {
        with(binding) {
            for (i in viewModel.queAnsList.indices) {
                when (viewModel.queAnsList[i].questionId) {
                    9 -> {
                        viewModel.queAnsList[i].answers = Answers().apply {
                            addressType = this@AddressFragment.addressType
                            // The replace runs once over non-overlapping pairs. For example, "12"
                            // followed by three spaces and "Main" becomes "12  Main", still with
                            // two spaces.
                            addressLine1 = etFlatNo.text.toString().trim().replace("  ", " ")
                            addressLine2 = etCompleteAddress.text.toString().trim().replace("  ", " ")
                            landmark = etArea.text.toString().trim().replace("  ", " ")
                            // Parsing relies on the pincode check in the submit handler having
                            // passed first.
                            pin = etPincode.text.toString().toInt()
                            city = etCity.text.toString().trim().replace("  ", " ")
                            // State is always stored empty, because the form has no state field.
                            state = ""
                            this.googlePlace = this@AddressFragment.googlePlace
                        }
                        viewModel.queAnsList[i].localAns = true
                    }
                    10 -> {
                        viewModel.queAnsList[i].answers = Answers().apply {
                            // The selected button's label text is stored as the residential type.
                            // Submit reaches this line only after a selection was confirmed.
                            residentialType = binding.clResidenceContainer.getSelectedButton().second?.text.toString()
                        }
                        viewModel.queAnsList[i].localAns = true

                    }
                }
            }
            buildLocalAnswers()
        }
    }

    /**
     * When question 9 is present, its answer is copied into an AddressDetail and sent for checking
     * under a key built from the journey. The save then waits for the address message observer.
     * Without question 9, the answers are saved directly.
     */
    private fun buildLocalAnswers() {
        val addressDetail = AddressDetail()
        var isAddressChanged = false

        for (i in viewModel.queAnsList.indices) {
            when (viewModel.queAnsList[i].questionId) {
                9 -> {
                    addressDetail.apply {
                        addressLine1 = viewModel.queAnsList[i].answers?.addressLine1 ?: ""
                        addressLine2 = viewModel.queAnsList[i].answers?.addressLine2 ?: ""
                        landmark = viewModel.queAnsList[i].answers?.landmark ?: ""
                        city = viewModel.queAnsList[i].answers?.city ?: ""
                        pincode = viewModel.queAnsList[i].answers?.pin
                    }
                    isAddressChanged = true
                }
            }
        }

        if (isAddressChanged) {
            viewModel.updateLocalAnswer(
                addressDetail,
                viewModel.getJourneyType() + "_RESIDENTIAL"
            )
        } else {
            saveAnswersPending()
        }
    }

    /**
     * A REDO journey sends the list to processApplication. Every other journey sends it to
     * saveAnswers. Both use the current block's string form, except that saveAnswers gets
     * "POSTPAN" when isSoftRejectFromVB is set.
     */
    fun saveAnswersPending() {
        if (viewModel.getJourneyType() == "REDO") {
            viewModel.processApplication(
                viewModel.queAnsList,
                viewModel.setCurrentBlock().value.toString()
            )
        } else {
            viewModel.saveAnswers(
                viewModel.queAnsList,
                if (isSoftRejectFromVB) "POSTPAN" else viewModel.setCurrentBlock().value.toString()
            )
        }
    }

    private fun observeApplicationResponse() {

        // Runs only when the response has a question list. A true soft-rejection flag walks the
        // questions in order and stops at the first one that routes elsewhere. A false flag stores
        // the list and the block, then binds. A null flag does neither, but still resets the
        // PAN/DOB flag.
        viewModel.getQueAns().observe(this) { queResponse ->
            queResponse.queAnsList?.let { questions ->
                queResponse.softRejectionFlag?.let {
                    if (queResponse.softRejectionFlag == true) {
                        viewModel.setAutoSubmit(true)
                        viewModel.setResendOtp(true)
                        // For example, questions [9, 12] with 12 not answered locally first bind
                        // the form, then add the soft-rejection fragment and stop. Each 9 or 10
                        // met rebinds the whole list.
                        for (i in questions.indices) {
                            // Ids 11 to 13 and ids 5, 7 and 8 route away only when not yet
                            // answered locally. Ids 14 to 20 always open the self-employment
                            // fragment.
                            if ((questions[i].questionId == 12 || questions[i].questionId == 11 || questions[i].questionId == 13)) {
                                if (!questions[i].localAns) {
                                    activity?.addFragment(
                                        R.id.frame_lay_foreground,
                                        SoftRejectionFragment.newInstance(
                                            viewModel.getJourneyType(),
                                            null,
                                            isFromOptionMenu
                                        ), false, false, false
                                    )
                                    break
                                }
                            } else if (questions[i].questionId == 14 || questions[i].questionId == 15 || questions[i].questionId == 16 || questions[i].questionId == 17 || questions[i].questionId == 18 || questions[i].questionId==19 || questions[i].questionId==20) {
                                activity?.addFragment(
                                    R.id.frame_lay_foreground,
                                    SelfEmploymentFragment.newInstance(viewModel.getJourneyType(), isFromOptionMenu), false, false, false
                                )
                                break
                            } else if (questions[i].questionId == 5 || questions[i].questionId == 8 || questions[i].questionId == 7) {
                                if (!questions[i].localAns) {
                                    activity?.addFragment(
                                        R.id.frame_lay_foreground,
                                        QuestionStateHolder.newInstance(
                                            viewModel.getJourneyType(),
                                            null, isFromOptionMenu
                                        ), false, false, false
                                    )
                                    break
                                }

                            }else if(questions[i].questionId == 9){
                                bindQuestions()

                            }else if(questions[i].questionId == 10){
                                bindQuestions()

                            }
                        }

                    } else {
                        if (queResponse.queAnsList!!.size > 0) {
                            viewModel.setQueAnswers(queResponse.queAnsList)
                            viewModel.setCurrentBlock().value = queResponse.currentBlock
                            bindQuestions()
                        }

                    }
                }
                viewModel.shouldSubmitPanDOB().value=false

            }
        }
    }

    private fun observeAcknowledgementDialog() {
        // Reset before observing, because LiveData replays its current value to a new observer and
        // a value left in the shared view model would reopen the dialog.
        viewModel.getAcknowledgementState().value = null
        viewModel.getAcknowledgementState().observe(this) { show ->
            if (show != null) {
                // Every argument comes from fields the view model holds for the current screen.
                // The dialog is rebuilt each time a non-null value arrives.
                acknowledgementDialog = AcknowledgementDialog.newInstance(
                    viewModel.screenType,
                    viewModel.screenIndex,
                    viewModel.title,
                    viewModel.sessionId,
                    viewModel.panNumber,
                    viewModel.pincodeValue,
                    viewModel.addressConfig,
                    actionListener = object : AcknowledgementActionListener {
                        // As AcknowledgementActionListener routes the same blocks: after a saved
                        // answer (200, 2002) the CTA opens the block's journey, later or close
                        // leave for the dashboard.
                        override fun onAction(action: AcknowledgementDialog.CtaEvent, data: Any?) {
                            // The dialog closes for every action, even when the screen index then
                            // stops any navigation.
                            acknowledgementDialog.dismiss()
                            if (viewModel.screenIndex != 200 && viewModel.screenIndex != 2002) return
                            val journey = when (viewModel.getQueAns().value?.currentBlock) {
                                "BS", "BS_ITR" -> "COMPLETE_BANK_STATEMENT"
                                "ITR" -> "COMPLETE_ITR"
                                "KYC" -> "COMPLETE_YOUR_KYC"
                                else -> null
                            }
                            when (action) {
                                AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> if (journey != null) JourneyNavigator.navigate(journey, this@AddressFragment, null)
                                AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK, AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> navigateBack(true)
                                else -> Unit
                            }
                        }
                    }
                )
                // Not cancelable, so the dialog closes only through its own actions.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    private fun observeBureauAddresses() {
        viewModel.getBureauAddresses().observe(this) { bureauAddresses ->
            if (bureauAddresses != null) {
                // The picker is shown only on a first pass, outside soft-reject flows and when the
                // list is not empty. It goes on the activity's fragment manager, not this
                // fragment's child manager.
                if (!isFromOptionMenu && !viewModel.isSoftRejectQa()) {
                    if (bureauAddresses.bureauAddresses.size > 0) {
                        // Callback from Dialog after selecting any one from the list
                        val callback = object : AddressSelectedListener {
                            // A selection fills the address fields and shows their container. It
                            // does not touch addressType or googlePlace.
                            override fun onAddressSelected(address: AddressDetail) {
                                with(binding) {
                                    clHomeAddrContainer.visible()
                                    etCompleteAddress.setText(
                                        address.addressLine2
                                    )
                                    etFlatNo.setText(
                                        address.addressLine1
                                    )
                                    etArea.setText(
                                        address.landmark
                                    )
                                    etPincode.setText(address.pincode?.toString() ?: "")

                                    etCity.setText(address.city)

                                    // A null pincode counts as 0, so no lookup is made. Any
                                    // positive pincode is requested, even one that fails
                                    // isValidPinCode.
                                    if ((address.pincode ?: 0) > 0) {
                                        requestCityState(address.pincode.toString())
                                    }
                                }

                            }
                        }
                        BureauAddressDialog.newInstance(bureauAddresses, callback)
                            .show(
                                requireActivity().supportFragmentManager,
                                BureauAddressDialog::class.java.simpleName
                            )
                    }

                }
            }

        }

    }

    private fun observeCityState() {
        // Any non-null value from this source empties the city field. The city itself is filled
        // only by the response observer below.
        viewModel.getCityState().observe(this) { cityState ->
            if (cityState != null) {
                binding.etCity.setText("")
            }

        }

    }

    private fun observeCityStateResponse() {
        // Fills the city from the lookup result. Because this is a text change, the city watcher
        // also clears the address error.
        viewModel.getCityStateResponse().observe(this) { cityState ->
            if (cityState != null) {
                with(binding) {
                    etCity.setText(cityState.city.toString())
                }
            }
        }

    }


    /** The journey activity's name for leaving this step. */
    fun setPanTwoToggle(fromQuestion: Boolean) = navigateBack(fromQuestion)

    /**
     * True opens the dashboard with no transition and finishes the current activity. False shows
     * the save-or-quit dialog.
     */
    fun navigateBack(fromQuestion: Boolean) {
        if (fromQuestion) {
            activity?.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
        } else {
            ConfirmationDialog.newInstance(
                requireContext().getString(R.string.epc_question),
                requireContext().getString(R.string.epc_caption),
                requireContext().getString(R.string.cta_no_continue),
                requireContext().getString(R.string.cta_save_quit),
                object : ConfirmListener {
                    // Only onSave is handled here. It saves the current list, then leaves through
                    // the true branch of this same method.
                    override fun onSave() {
                        viewModel.applicationSave(viewModel.queAnsList)
                        navigateBack(true)
                    }
                }
            ).show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
        }
    }

    private fun observeLiveData() {

        // Null values are skipped. True and false show and hide the progress view.
        viewModel.getConsentLoading()
            .observe(this) { show ->
                show?.let {
                    if (it) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }
            }



        // Any non-null save response shows its message if there is one, resets preferences except
        // the kept keys, and restarts at the splash screen in a cleared task.
        viewModel.getSaveResponse().observe(this) { response ->
            response?.let {
                it.statusMsg?.let { statusMsg ->
                    activity?.showMessage(statusMsg)
                }
                PrefManager.resetPreservingKeys()
                activity?.let { currentActivity ->
                    val intent = Intent(currentActivity, SplashScreenActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    currentActivity.startActivity(intent)
                    currentActivity.overridePendingTransition(0, 0)
                }
            }

        }
        // The heading, subheading, detail and animation are read from the view model at the moment
        // loading starts.
        viewModel.getSaving().observe(this) { isLoading ->
            if (isLoading) {
                this.showLoader(
                    viewModel.loaderHeading,
                    viewModel.loaderSubheading,
                    viewModel.loaderDetail,
                    viewModel.loaderAnimation
                )
            } else {
                hideLoader()
            }
        }
        viewModel.getAddressValidating().observe(this) { isLoading ->
            if (isLoading) {
                binding.loadingView.loader.visible()
                // While the address is being validated, the window ignores touches. The same flag
                // is cleared when validation ends, so the two calls must stay paired.
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.loadingView.loader.gone()
            }
        }
        // The menu button's only icon logic: the close icon while the flag is true, the
        // option-menu icon otherwise.
        viewModel.changeWorkAddress().observe(this) {
            if (it == true) {
                binding.fabOption.setImageResource(R.drawable.ic_close_plain)
            } else {
                binding.fabOption.setImageResource(R.drawable.ic_option_menu)
            }
        }


    }


    private fun openPlaceAutoComplete() {
        // 2345 is the request code handed to the sheet. The callback accepts a result only when
        // that same code comes back.
        placeAutoCompleteBottomSheet = PlaceAutoCompleteSheet.newInstance(
            2345,
            object : PlaceAutoCompleteSheet.SelectionCallback {
                override fun onPlaceSelected(
                    integerExtra: Int?,
                    result: Result?,
                    address: HashMap<String, String>?,
                    mapEvents: Int,
                    googlePlaceEvents: Int,
                    geocoderEvents: Int
                ) {
                    if (integerExtra != null && integerExtra == 2345) {
                        // Event counts from this search are added to the running home-address
                        // totals in the view model, not replacing them.
                        viewModel.setCharacterChangeCountHome(viewModel.getCharacterChangeCountHome() + mapEvents)
                        viewModel.setGooglePlaceCallCountHome(viewModel.getGooglePlaceCallCountHome() + googlePlaceEvents)
                        viewModel.setGeocoderCallCountHome((viewModel.getGeocoderCallCountHome() + geocoderEvents))
                        this@AddressFragment.addressType = AddressType.SHORT
                        if (address != null && !address.isEmpty()) {
                            with(binding) {
                                // Combines the name and house number. With name "Green Park" and
                                // no house number, the text becomes "Green Park, ".
                                etCompleteAddress.setText("${address["gps_name"] ?: ""}, ${address["gps_houseno"] ?: ""}")
                                // The flat field is emptied and focused, so the user has to enter
                                // it by hand after choosing a place.
                                etFlatNo.setText("")
                                etFlatNo.requestFocus()
                                etArea.setText(address["landmark"] ?: "")
                                val pincode = address["gps_pincode"] ?: ""
                                etCity.setText(address["gps_city"] ?: "")
                                googlePlace = result.toString()

                                // Only a pincode that passes validation is kept and looked up. Any
                                // other value leaves the field empty.
                                if (pincode.isNotEmpty() && pincode.isValidPinCode()) {
                                    etPincode.setText(pincode)
                                    requestCityState(pincode)
                                } else {
                                    etPincode.setText("")
                                }

                                DataLakeLogger.logEvent(AppContextHolder.getAppContext(), "RESI_ADDRESS_GOOGLE")
                                clearAddressError() // Clear Error after selecting address from Google
                            }
                        } else {
                            // An empty address map or a mismatched code only logs the
                            // typed-address event and forgets the place. The text already in the
                            // fields stays as it is.
                            resetAddressState()
                        }
                    } else {
                        resetAddressState()
                    }
                }

            })
        placeAutoCompleteBottomSheet.isCancelable = true
        placeAutoCompleteBottomSheet.show(
            childFragmentManager,
            "PlaceAutoComplete_Dialog_Fragment"
        )

    }

    private fun resetAddressState() {
        // Also runs on a mismatched request code, so each non-matching callback is logged as a
        // typed address.
        DataLakeLogger.logEvent(AppContextHolder.getAppContext(), "RESI_ADDRESS_TYPE")
        googlePlace = null
    }

    private fun observeAddressError() {
        // Reset before observing, so a message left in the shared view model is not replayed.
        viewModel.getAddressMessage().value = null
        viewModel.getAddressMessage()
            .observe(this) { message ->
                message?.let {
                    // A non-empty message shows the banner and keeps the save from running. An
                    // empty string means the check passed: it hides the banner and continues the
                    // save begun by buildLocalAnswers.
                    if (message.isNotEmpty()) {
                        hasAddressError = true
                        binding.addressValidationErrorMsg.root.showView()
                        binding.addressValidationErrorMsg.tvErrorMessage.text = message
                    } else {
                        binding.addressValidationErrorMsg.root.hideView()
                        binding.addressValidationErrorMsg.tvErrorMessage.text = ""
                        saveAnswersPending()
                    }
                }
            }
    }

    /**
     * Clears the address validation error.
     */
    private fun clearAddressError() {
        // Field error states are cleared only when the flag is set. The banner is hidden on every
        // call.
        if (hasAddressError) {
            // Update Flag
            hasAddressError = false
            binding.clHomeAddrContainer.clearErrorState()
        }
        // Clear the error message
        binding.addressValidationErrorMsg.root.hideView()
        binding.addressValidationErrorMsg.tvErrorMessage.text = ""
    }

    /**
     * The result comes back through the city-state observers, not as a return value.
     */
    private fun requestCityState(pinCode: String) {
        viewModel.fetchCityState(pinCode)
    }

    // The split-out pincode watcher's calls: a finished pincode asks for its city, an edit clears
    // the address error.
    internal fun onPincodeComplete(pinCode: String) = requestCityState(pinCode)

    /**
     * Mapped to clearAddressError, so an edit from that watcher hides the banner and, when
     * flagged, the field errors.
     */
    internal fun resetPincodeState() = clearAddressError()

    /**
     * Deselects all five buttons and returns the label to its normal color, undoing the pink error
     * from submit.
     */
    private fun resetOwnershipButtons() {
        with(binding) {
            tvResTypeErr.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_1))
            btnOwned.toggleButtonSelection(false, false)
            btnRented.toggleButtonSelection(false, false)
            btnPayingGuest.toggleButtonSelection(false, false)
            btnCompanyProvided.toggleButtonSelection(false, false)
            btnWithParents.toggleButtonSelection(false, false)
        }
    }
    /**
     * When the bureau-address loading flag turns true, the user is sent to the dashboard and the
     * current activity is finished. False and null do nothing.
     */
    private fun observeViewState() {
        viewModel.loadingBureauAddress().observe(this) { isLoading ->
            if (isLoading == true) {
                activity?.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
                requireActivity().overridePendingTransition(0, 0)
                requireActivity().finish()
            }
        }
    }
}
