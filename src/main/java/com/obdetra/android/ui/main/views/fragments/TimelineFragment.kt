/*
 * Runs the self-employment business-details step of an application. It shows and fills the fields
 * for question ids 14 to 20, checks them on submit, and writes the answers back. It then moves on
 * to the employment or address step, or submits the list. All state that outlives the screen is
 * kept in an activity-scoped ApplicationProcessViewModel, which other fragments in the same
 * activity share. onCreate registers the LiveData observers, onCreateView inflates the binding and
 * starts the question fetch, and onViewCreated wires the listeners. Nested listener classes hold
 * the binding and the fragment so that pickers and dialogs can edit the fields and call back into
 * it.
 */
package com.obdetra.android.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment
import app.bottomsheet.ConfirmationDialog
import app.bottomsheet.ReasonPickerDialog
import app.bottomsheet.YearPickerDialog
import listeners.ConfirmListener
import com.obdetra.android.fragment.BaseFragment
import app.databinding.ToggleSelfEmpQuestionBinding
import app.di.PrefManager
import app.util.AppLogger
import app.util.clearErrors
import app.util.findSelectedButton
import app.util.hide as gone
import app.util.hideKeyboardFor
import app.util.isDigitsOnly
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.setInputEnabled
import app.util.showToast
import app.util.styleEnabledButton
import app.util.updateButtonsByText
import app.util.validateEnglishOnly
import app.util.validateGstinField
import app.util.validatePanByBusinessType
import app.util.show as visible
import com.obdetra.android.R
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BusinessTypeList
import com.obdetra.android.models.responses.RegTypeList
import com.obdetra.android.models.responses.SelfEmpWrapper
import com.obdetra.android.models.responses.convertToSelfEmpWrapperList
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.viewmodels.ApplicationProcessViewModel

/**
 * The screen's fields have no saved state of their own. populateAnswers refills them from
 * viewModel.queAnsList whenever the question LiveData delivers.
 */
class TimelineFragment: BaseFragment() {
	/**
	 * Assigned only when consentLoading delivers a non-null value. onNoManualEntry dismisses it,
	 * and that callback comes only from the dialog built at that point, so the field is set by
	 * then.
	 */
	private lateinit var acknowledgementDialog: AcknowledgementFragment
	private lateinit var binding: ToggleSelfEmpQuestionBinding
	/**
	 * Copied from the "isFromOptionMenu" argument in onCreateView.
	 */
	private var isFromOptionMenu = false

	/**
	 * Set to true whenever a submit check fails. revealBusinessFields clears the field errors on
	 * the next edit or pick and resets the flag, so the clearing runs once per failure.
	 */
	private var validationFailed = false
	/**
	 * Holds the loaded or picked year as text and is handed back to YearPickerDialog as its
	 * starting year. The setter is private, but the nested SliderValueListener can still write it.
	 */
	var businessYear: String? = null
		private set

	/**
	 * Scoped to the activity, so queAnsList, the type lists and the flags survive when
	 * EmploymentDetailsFragment or AddressFragment replaces this fragment in the same container.
	 */
	private val viewModel: ApplicationProcessViewModel by activityViewModels()

	companion object {
		/** Shows the business fields of the step; for its year picker's listener. */
		fun revealBusinessFieldsOf(fragment: TimelineFragment) = fragment.revealBusinessFields()

		fun newInstance(
			journey: String,
			isFromOptionMenu: Boolean = false
		): TimelineFragment {
			val timelineFragment = TimelineFragment()
			// These keys must match the ones onCreateView reads. "journey" becomes
			// viewModel.journeyType there.
			val args = Bundle().apply {
				putString("journey", journey)
				putBoolean("isFromOptionMenu", isFromOptionMenu)
			}
			timelineFragment.arguments = args
			return timelineFragment
		}

		/** The question screens' common form; the answers and the voice bot flag travel with the arguments. */
		fun newInstance(
			journey: String,
			ans: ApplicationProcessQueAns?,
			isFromOptionMenu: Boolean,
			isSoftRejectFromVB: Boolean
		): TimelineFragment = newInstance(journey, isFromOptionMenu).apply {
			// arguments was just set by the first overload, so these puts always reach the bundle.
			arguments?.putParcelable("applicationProcessQueResponse", ans)
			arguments?.putBoolean("isSoftRejectFromVB", isSoftRejectFromVB)
		}
	}

	/**
	 * For each question id in the list, this shows the matching container and prefills it. It
	 * prefills only when the question is answered on the server, was answered locally, or
	 * viewModel.resendOtp is set. Containers for ids that are absent keep whatever visibility the
	 * layout gives them. The method then sets the fab state and the heading, and installs the
	 * submit handler.
	 */
	private fun populateAnswers(queAnswer: ApplicationProcessQueAns) {
		binding.run {
			val queAnsString = queAnswer.queAnsList
			// The response's list object becomes the view model's list, so collectAnswers writes
			// into the same entries. handleAnswers calls this only with a non-null, non-empty
			// list, so the !! holds.
			viewModel.queAnsList = queAnsString!!
			var hasOptionalFields = false
			for (i in viewModel.queAnsList.indices) {
				when (viewModel.queAnsList[i].questionId) {
					14 -> {
						clBusinessTypeContainer.visible()
						if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
							if (viewModel.queAnsList[i].answers?.selfEmpRegType != null) {
								// findTypeName returns "" when regTypes is not loaded or the id
								// has no match, which leaves the field blank.
								etBusinessType.setText(
									findTypeName(
										viewModel.regTypes, viewModel.queAnsList[i].answers?.selfEmpRegType
									)
								)

							}
						}
					}

					// This reads the text that case 14 set, so the result depends on list order.
					// If 15 comes before 14, the text is still empty and the PAN container is
					// shown. The match ignores case, so "proprietorship" also hides it.
					15 -> {
						if (!"${etBusinessType.text}".equals(
								other = "Proprietorship", ignoreCase = true
							) && !"${etBusinessType.text}".equals(
								other = "Not Registered", ignoreCase = true
							)) {
							clBusinessPanContainer.visible()
							if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
								// Only a non-empty stored PAN is written, so an empty answer
								// leaves any typed text in place.
								if (viewModel.queAnsList[i].answers?.selfEmpCompanyPan != null && viewModel.queAnsList[i].answers!!.selfEmpCompanyPan!!.isNotEmpty()) {

									etBusinessPan.setText(
										viewModel.queAnsList[i].answers?.selfEmpCompanyPan
									)
								}
							}
						} else {
							clBusinessPanContainer.gone()
						}
					}

					16 -> {
						clSalaryContainer.visible()
						if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
							// Revenue is prefilled only when every character is a digit. For
							// example, "250000" is shown, while "2.5" is left blank.
							if (viewModel.queAnsList[i].answers?.selfEmpBusinessRevenue != null && viewModel.queAnsList[i].answers!!.selfEmpBusinessRevenue!!.isDigitsOnly()) {
								etSalary.setText(
									viewModel.queAnsList[i].answers?.selfEmpBusinessRevenue!!.toString()
								)
							}
						}
						// The lock applies only to answers the server marked as answered, not to
						// local ones. A missing editable flag counts as editable.
						if (viewModel.queAnsList[i].isAnswered) {
							etSalary.setInputEnabled(
								viewModel.queAnsList[i].editable?.selfEmpBusinessRevenue ?: true
							)
						}
					}

					17 -> {
						clBusinessYearContainer.visible()
						if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
							// The year is prefilled only when it is non-empty and all digits. This
							// also seeds businessYear, so the picker opens on that year.
							if (!viewModel.queAnsList[i].answers?.selfEmpBusinessYear.isNullOrEmpty() && viewModel.queAnsList[i].answers!!.selfEmpBusinessYear!!.isDigitsOnly()) {
								etBusinessYear.setText("${viewModel.queAnsList[i].answers?.selfEmpBusinessYear}")
								businessYear = "${viewModel.queAnsList[i].answers?.selfEmpBusinessYear}"
							}
						}
						// This handler is attached only when question 17 is in the list. It hides
						// the keyboard and removes focus from the text inputs before the picker
						// appears. The starting year is null when nothing has been loaded or
						// picked.
						etBusinessYear.setDebouncedClickListener {
							requireContext().hideKeyboardFor(root.rootView)
							clearEditFocus()
							val yearPicker = YearPickerDialog(
								businessYear?.toInt(),
								SliderValueListener(this, this@TimelineFragment),
								1947
							)
							yearPicker.show(childFragmentManager, yearPicker.tag)
							// Clears any errors left by a failed submit as soon as the picker
							// opens.
							revealBusinessFields()
						}
					}

					18 -> {
						clGstContainer.visible()
						if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
							if (viewModel.queAnsList[i].answers?.selfEmpGstNumber != null && viewModel.queAnsList[i].answers!!.selfEmpGstNumber!!.isNotEmpty()) {
								etGst.setText(viewModel.queAnsList[i].answers?.selfEmpGstNumber)
							}
						}
					}

					19 -> {
						clBusinessNatureContainer.visible()
						if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
							if (viewModel.queAnsList[i].answers?.selfEmpBusinessType != null) {
								AppLogger.logDebug(
									"selfEmpBusinessType", "${
										findTypeName(
											viewModel.businessTypes,
											viewModel.queAnsList[i].answers?.selfEmpBusinessType
									) }"
								)
								// Type id 11 shows the stored free text otherType, and "" when
								// that is missing. Any other id is looked up by name in
								// businessTypes.
								etBusinessNature.setText(
									if (viewModel.queAnsList[i].answers?.selfEmpBusinessType != null && viewModel.queAnsList[i].answers?.selfEmpBusinessType == 11) {
										viewModel.queAnsList[i].answers?.otherType ?: ""
								} else {
										findTypeName(
											viewModel.businessTypes,
											viewModel.queAnsList[i].answers?.selfEmpBusinessType
									)
								}
								)
							}
						}
					}

					20 -> {
						clBusinessPlaceTypeContainer.visible()
						if (viewModel.queAnsList[i].isAnswered || viewModel.queAnsList[i].localAns || viewModel.resendOtp) {
							// The stored ownership text, or "" when it is absent, is passed to
							// updateButtonsByText with isChecked false.
							clBusinessPlaceType.updateButtonsByText(
								viewModel.queAnsList[i].answers?.selfEmpOwnershipType ?: "", isChecked = false
							)
						}
						// Each click first greys both buttons and restores the label colour. It
						// then styles only the clicked one as enabled, so exactly one of the pair
						// ends up enabled.
						btnOwned.setDebouncedClickListener {
							resetLabelAndButtons()
							btnOwned.styleEnabledButton(enabled = true, isGray = false)
							revealBusinessFields()
						}
						btnRented.setDebouncedClickListener {
							resetLabelAndButtons()
							btnRented.styleEnabledButton(enabled = true, isGray = false)
							revealBusinessFields()
						}
					}
				}
			}

			// liveData true switches the fab to the close icon through the observer in
			// observeViewModel. REDO journeys always get it. Other journeys get it when
			// autoSubmit, epfoVerified or hasOptionalFields is true.
			if (viewModel.journeyType == "REDO") {
				viewModel.liveData.value = true
			} else {
				viewModel.liveData.value = viewModel.autoSubmit || viewModel.epfoVerified || hasOptionalFields
			}

			if (viewModel.autoSubmit) {
				textOne.text = requireContext().getString(R.string.confirm_below_details)
			} else {
				textOne.text = requireContext().getString(R.string.let_us_know_business_details)
			}

			// The checks run in a fixed order and stop at the first visible field that fails,
			// setting validationFailed. Hidden containers are skipped. collectAnswers runs only
			// when every visible field passes.
			btnSubmit.setDebouncedClickListener {
				requireContext().hideKeyboardFor(root.rootView)
				if (clBusinessTypeContainer.visibility == View.VISIBLE && !etBusinessType.validateEnglishOnly(
						getString(R.string.error_company_name)
					)
				) {
					validationFailed = true
					return@setDebouncedClickListener
				}

				// The PAN rule receives the business-type text, so the same PAN can pass or fail
				// depending on the type chosen.
				if (clBusinessPanContainer.visibility == View.VISIBLE && !etBusinessPan.validatePanByBusinessType(
						businessType = "${etBusinessType.text}"
					)
				) {
					validationFailed = true
					return@setDebouncedClickListener
				}

				if (clSalaryContainer.visibility == View.VISIBLE) {
					// Revenue is trimmed before the view model's isValidRevenue check, so leading
					// or trailing spaces do not fail it.
					if (!viewModel.isValidRevenue("${etSalary.text}".trim())) {
						validationFailed = true
						return@setDebouncedClickListener
					}
				}

				if (clBusinessYearContainer.visibility == View.VISIBLE && !etBusinessYear.validateEnglishOnly(
						getString(R.string.error_company_name)
					)) {
					validationFailed = true
					return@setDebouncedClickListener
				}

				// GST is optional: validate only when something was entered
				if (clGstContainer.visibility == View.VISIBLE && !etGst.text.isNullOrEmpty() && !etGst.validateGstinField(
						getString(R.string.error_enter_valid_gst)
					)
				) {
					validationFailed = true
					return@setDebouncedClickListener
				}

				if (clBusinessNatureContainer.visibility == View.VISIBLE && !etBusinessNature.validateEnglishOnly(
						getString(R.string.error_company_name)
					)) {
					validationFailed = true
					return@setDebouncedClickListener
				}

				// The place type has no text field. If no button is selected, the label turns pink
				// and shakes; resetLabelAndButtons restores its colour on the next button click.
				if (clBusinessPlaceTypeContainer.visibility == View.VISIBLE) {
					if (!clBusinessPlaceType.findSelectedButton().first) {
						textFour.setTextColor(
							ContextCompat.getColor(
								requireContext(), R.color.pink
							)
						)
						textFour.startAnimation(
							AnimationUtils.loadAnimation(
								requireContext(), R.anim.shake
							)
						)
						validationFailed = true
						return@setDebouncedClickListener
					}
				}
				collectAnswers()
			}
		}
	}

	/**
	 * Switches off touch-mode focus on the three typed inputs so that a picker opens without an
	 * input holding the caret. The Focuser classes switch it back on when the field is tapped.
	 */
	private fun clearEditFocus() {
		binding.etSalary.isFocusableInTouchMode = false
		binding.etGst.isFocusableInTouchMode = false
		binding.etBusinessPan.isFocusableInTouchMode = false

		binding.etSalary.clearFocus()
		binding.etGst.clearFocus()
		binding.etBusinessPan.clearFocus()
	}

	/**
	 * Each matched entry's answers are replaced by a fresh Answers that holds only that question's
	 * field. localAns is set to true, which later makes populateAnswers prefill from these values.
	 * replace("  "," ") works on non-overlapping pairs, so "A   B" with three spaces becomes "A
	 * B" with two.
	 */
	private fun collectAnswers() {
		binding.run {
			for (i in viewModel.queAnsList.indices) {
				when (viewModel.queAnsList[i].questionId) {
					14 -> {
						viewModel.queAnsList[i].answers = Answers().apply {
							// findTypeId returns -1 when the text matches no registration type,
							// and -1 is stored as it is.
							selfEmpRegType = findTypeId(viewModel.regTypes, "${etBusinessType.text}")
						}
						viewModel.queAnsList[i].localAns = true
					}
					15 -> {
						viewModel.queAnsList[i].answers = Answers().apply {
							selfEmpCompanyPan = "${etBusinessPan.text}".trim().replace(
								"  "," "
							)
						}
						viewModel.queAnsList[i].localAns = true
					}
					16 -> {
						viewModel.queAnsList[i].answers = Answers().apply {
							selfEmpBusinessRevenue = "${etSalary.text}".trim().replace(
								"  "," "
							)
						}
						viewModel.queAnsList[i].localAns = true
					}

					17 -> {
						viewModel.queAnsList[i].answers = Answers().apply {
							selfEmpBusinessYear = "${etBusinessYear.text}".trim().replace(
								"  "," "
							)
						}
						viewModel.queAnsList[i].localAns = true
					}
					18 -> {
						viewModel.queAnsList[i].answers = Answers().apply {
							selfEmpGstNumber = "${etGst.text}".trim().replace(
								"  "," "
							)
						}
						viewModel.queAnsList[i].localAns = true
					}
					19 -> {
						viewModel.queAnsList[i].answers = Answers().apply {
							val businessTypeId = findTypeId(viewModel.businessTypes, "${etBusinessNature.text}")
							// Text that matches no business type is sent as id 11, with the typed
							// text in otherType. A matched type also carries its name in
							// otherType.
							selfEmpBusinessType = if (businessTypeId != -1) businessTypeId else 11
							otherType = "${etBusinessNature.text}"
						}
						viewModel.queAnsList[i].localAns = true
					}
					20 -> {
						viewModel.queAnsList[i].answers = Answers().apply {
							val selectedBtn = clBusinessPlaceType.findSelectedButton()
							// When no button is selected, the ?. chain yields null and toString()
							// gives the text "null". The submit check blocks that case while the
							// container is visible.
							selfEmpOwnershipType = selectedBtn.second?.text.toString()
						}
						viewModel.queAnsList[i].localAns = true
					}
				}
			}
			navigateToNextStep()
		}
	}

	/**
	 * This scans the whole shared list, not just this step's ids. Any of ids 5, 7 or 8 leads to
	 * EmploymentDetailsFragment, and otherwise id 9 leads to AddressFragment. For example, ids
	 * [14, 15, 9] go to the address step. With none of these ids, the list is submitted together
	 * with the text stored in dateOfBirth. Back-stack entries are not added, so Back does not
	 * return here.
	 */
	private fun navigateToNextStep() {
		var addressNeed = false
		var employmentNeed = false
		for (queAns in viewModel.queAnsList) {
			when (queAns.questionId) {
				7, 5, 8 -> employmentNeed = true
				9 -> addressNeed = true
				else -> {}
			}
		}

		if (employmentNeed) {
			activity?.replaceFragment(
				R.id.frame_lay_foreground,
				EmploymentDetailsFragment.newInstance(
					viewModel.journeyType
				),
				addBackStack = false,
				exitAnim = false
			)
		} else if (addressNeed) {
			activity?.replaceFragment(
				R.id.frame_lay_foreground,
				AddressFragment.newInstance(
					viewModel.journeyType
				),
				addBackStack = false,
				exitAnim = false
			)
		} else {
			viewModel.submitQuestionDecision(
				viewModel.queAnsList, viewModel.dateOfBirth.value.toString()
			)
		}
	}

	/**
	 * This is a linear, case-insensitive name search over a list that may hold either type; the
	 * first match wins. A null list or no match gives -1.
	 */
	private fun findTypeId(typeList: ArrayList<*>?, selectedName: String): Int {
		typeList?.forEach { item ->
			when (item) {
				is RegTypeList -> {
					if (item.registrationType.equals(selectedName, ignoreCase = true)) {
						return item.id
					}
				}
				is BusinessTypeList -> {
					if (item.businessType.equals(selectedName, ignoreCase = true)) {
						return item.id
					}
				}
				else -> {}
			}
		}
		return -1
	}

	/**
	 * Restores the default label colour and greys both place-type buttons. Callers then enable the
	 * button that was clicked.
	 */
	private fun resetLabelAndButtons() {
		binding.textFour.setTextColor(
			ContextCompat.getColor(
				requireContext(), R.color.text_1
			)
		)
		binding.btnOwned.styleEnabledButton(enabled = false, isGray = false)
		binding.btnRented.styleEnabledButton(enabled = false, isGray = false)
	}

	/**
	 * This is the reverse of findTypeId: it compares by id and returns the matching name. A null
	 * list or no match gives "", which callers write into the field as is.
	 */
	private fun findTypeName(typeList: ArrayList<*>?, selectedId: Int?): String {
		typeList?.forEach { item ->
			when (item) {
				is RegTypeList -> {
					if (item.id == selectedId) {
						return item.registrationType
					}
				}
				is BusinessTypeList -> {
					if (item.id == selectedId) {
						return item.businessType
					}
				}
				else -> {}
			}
		}
		return ""
	}

	/**
	 * MenuBuilder and MenuPopupHelper are restricted AppCompat APIs, so the lint check is
	 * suppressed for this method.
	 */
	@SuppressLint("RestrictedApi")
	private fun setupListeners() {
		binding.run {
			fabOption.setDebouncedClickListener {
				// These are the same conditions that leave liveData false in non-REDO journeys, so
				// the option icon opens the menu. In the other cases the fab shows the close icon
				// and tapping it goes straight to the exit confirmation.
				if (!viewModel.autoSubmit && viewModel.journeyType != "REDO" && !viewModel.epfoVerified) {
					val popup = PopupMenu(requireActivity(), binding.fabOption)
					popup.menuInflater.inflate(R.menu.application_popup_menu, popup.menu)
					popup.setOnMenuItemClickListener { menuItem ->
						when (menuItem.itemId) {
							R.id.changeView -> {
								viewModel.consentLoading.value = null
								activity?.replaceFragment(
									R.id.frame_lay_foreground,
									ApplicationProcessFragment.newInstance(
										viewModel.journeyType,
										isFromOptionMenu = true
									),
									addBackStack = false,
									exitAnim = false
								)
							}

							R.id.goHome -> exitFlow(false)
						}
						true
					}
					// The menu is shown through MenuPopupHelper rather than popup.show(), so that
					// item icons can be forced visible.
					val menuHelper = MenuPopupHelper(
						requireContext(), popup.menu as MenuBuilder, binding.fabOption
					)
					menuHelper.setForceShowIcon(true)
					menuHelper.show()
					// toggleVoiceBot is called every time the menu opens, and closing the menu
					// sets liveData back to false.
					viewModel.toggleVoiceBot()

					menuHelper.setOnDismissListener {
						viewModel.liveData.value = false
					}
				} else {
					exitFlow(false)
				}
			}

			etSalary.setDebouncedClickListener(
				listener = SalaryFieldFocuser(this)
			)

			etGst.setDebouncedClickListener(
				listener = GstFieldFocuser(this)
			)

			etBusinessPan.setDebouncedClickListener(
				listener = BusinessPanFieldFocuser(this)
			)

			// The picker opens only after regTypes has been loaded and is non-empty. A tap made
			// before the master data arrives does nothing.
			etBusinessType.setDebouncedClickListener {
				requireContext().hideKeyboardFor(root.rootView)
				clearEditFocus()
				viewModel.regTypes?.let { regTypes ->
					if (regTypes.isNotEmpty()) {
						val wrappedList = regTypes.convertToSelfEmpWrapperList()
						ReasonPickerDialog.newInstance(
							"Select registration type",
							wrappedList,
							SelfEmpHeaderSelectListener(this, wrappedList, this@TimelineFragment),
						).show(childFragmentManager, ReasonPickerDialog::class.java.simpleName)
					}
				}
			}
			etBusinessNature.setDebouncedClickListener {
				requireContext().hideKeyboardFor(root.rootView)
				clearEditFocus()
				viewModel.businessTypes?.let { businessTypes ->
					if (businessTypes.isNotEmpty()) {
						val wrappedList = businessTypes.convertToSelfEmpWrapperList()
						ReasonPickerDialog.newInstance(
							"Select nature of business",
							wrappedList,
							ReasonSelectListener(wrappedList, this, this@TimelineFragment),
						).show(childFragmentManager, ReasonPickerDialog::class.java.simpleName)
					}
				}
			}
			// A change in any of these three inputs runs revealBusinessFields. That only acts when
			// the last submit failed, so errors disappear as soon as the user edits a field.
			etSalary.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					revealBusinessFields()
				}

				override fun afterTextChanged(s: Editable?) {}
			})

			etGst.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					revealBusinessFields()
				}

				override fun afterTextChanged(s: Editable?) {}
			})

			etBusinessPan.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					revealBusinessFields()
				}

				override fun afterTextChanged(s: Editable?) {}
			})
		}
	}

	/**
	 * This clears errors only when a submit failed, and resets the flag so later edits skip the
	 * work. The place-type label is not reset here.
	 */
	internal fun revealBusinessFields() {
		binding.apply {
			if (validationFailed) {
				validationFailed = false
				binding.clBusinessTypeContainer.clearErrors()
				binding.clBusinessPanContainer.clearErrors()
				binding.clGstContainer.clearErrors()
				binding.clBusinessYearContainer.clearErrors()
				binding.clSalaryContainer.clearErrors()
				binding.clBusinessNatureContainer.clearErrors()
			}
		}
	}

	/**
	 * The value is cleared before observing because LiveData replays its latest value to a new
	 * observer. Without this, a value left from earlier would open the dialog immediately. The
	 * dialog cannot be cancelled, so it closes only through its listener.
	 */
	private fun observeAcknowledgement() {
		viewModel.consentLoading.value = null
		viewModel.consentLoading.observe(this) { isLoad ->
			if (isLoad != null) {
				acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
					screenType = viewModel.screenType,
					backgroundResId = viewModel.screenIndex,
					title = viewModel.title,
					sessionId = viewModel.sessionId,
					panNumber = viewModel.panNumber,
					pincodeValue = viewModel.pincodeValue,
					addressConfig = viewModel.addressConfig,
					listener = AcknowledgementActionListener(this@TimelineFragment)
				)
				acknowledgementDialog.isCancelable = false
				acknowledgementDialog.show(
					childFragmentManager, "acknowledgement__Dialog_Fragment"
				)
			}
		}
	}

	/**
	 * When questionFlagged is true, the master type lists are fetched first, and
	 * observeSelfEmpDetails fills the form once they arrive. Otherwise the form is filled with
	 * whatever lists the view model already holds.
	 */
	private fun observeQuestionAnswers() {
		viewModel.queAns.observe(this) { resources: ApplicationProcessQueAns ->
			if (resources.queAnsList != null) {
				if (!viewModel.questionFlagged) {
					handleAnswers(resources)
					viewModel.questionsLoading.value = false
				} else {
					viewModel.getSelfEmpMaster()
				}
			}
		}
	}

	/**
	 * A non-null detail replaces only the lists it contains. The form is refilled even when detail
	 * is null. This assumes queAns already holds a value; the !! throws otherwise.
	 */
	private fun observeSelfEmpDetails() {
		viewModel.selfEmpDetails.observe(this) { detail ->
			if (detail != null) {
				detail.regTypeList?.let { regTypes ->
					viewModel.regTypes = regTypes
				}
				detail.businessTypeList?.let { businessTypes ->
					viewModel.businessTypes = businessTypes
				}
			}
			handleAnswers(viewModel.queAns.value!!)
			viewModel.questionsLoading.value = false
		}
	}

	/**
	 * Handles save and quit: when a non-null save response arrives, it shows the status message,
	 * resets the preferences, and restarts at the splash screen in a cleared task.
	 */
	private fun observeViewModel() {
		viewModel.logoutLoading.observe(this) {
			if (it != null) {
				if (it) showProgress()
				else hideProgress()
			}
		}
		viewModel.saveResponse.observe(this) { saveRes ->
			if (saveRes != null) {
				saveRes.statusMsg?.let {
					activity?.showToast(message = it)
				}

				PrefManager.resetPreservingKeys()
				activity?.apply {
					val intent = Intent(this, SplashScreenActivity::class.java)
					intent.flags =
						Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
					startActivity(intent)
					overridePendingTransition(0, 0)
				}
			}
		}

		viewModel.saving.observe(this) { isLoading ->
			if (isLoading) showLoader(viewModel.loaderHeading, viewModel.loaderSubheading, viewModel.loaderDetail, viewModel.loaderAnimation)
			else hideLoader()
		}

		// While questions are loading, the form is hidden behind a running shimmer; when loading
		// ends, the shimmer is stopped and the form shown. A null value changes nothing.
		viewModel.questionsLoading.observe(this) {
			if (it != null) {
				if (it) {
					binding.apply {
						clBusinessQueContainer.gone()
						shimmer.shimmerContainer.visible()
						shimmer.shimmerContainer.startShimmer()
					}
				} else {
					binding.apply {
						clBusinessQueContainer.visible()
						shimmer.shimmerContainer.stopShimmer()
						shimmer.shimmerContainer.gone()
					}
				}
			}
		}

		viewModel.liveData.observe(this) {
			if (it == true) {
				binding.fabOption.setImageResource(R.drawable.ic_close_plain)
			} else
				binding.fabOption.setImageResource(R.drawable.ic_option_menu)
		}

		viewModel.cityError.observe(this) {
			binding.layoutSix.isErrorEnabled = !it.isNullOrEmpty()
			binding.layoutSix.error = it
		}
	}

	/**
	 * Empty or missing lists are ignored. currentBlock is stored as text in dateOfBirth, which
	 * navigateToNextStep later sends with submitQuestionDecision.
	 */
	private fun handleAnswers(que: ApplicationProcessQueAns) {
		if (que.queAnsList != null && que.queAnsList!!.isNotEmpty()) {
			viewModel.dateOfBirth.value = "${que.currentBlock}"
			populateAnswers(que)
		}
	}

	/**
	 * Observers are tied to the fragment's lifecycle and registered once per instance. LiveData
	 * delivers only once the owner is started, which is after onCreateView has assigned binding.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		observeViewModel()
		observeQuestionAnswers()
		observeAcknowledgement()
		observeSelfEmpDetails()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = ToggleSelfEmpQuestionBinding.inflate(inflater, container, false)
		arguments?.let {
			it.getString("journey")?.let { journeyType ->
				viewModel.journeyType = journeyType
			}
			isFromOptionMenu = it.getBoolean("isFromOptionMenu")
		}

		// The fetch runs only when the shared list is empty. Otherwise the queAns observer
		// receives the stored response again and populateAnswers rebuilds the form from the
		// existing list.
		if (viewModel.queAnsList.isEmpty()) {
			viewModel.getApplicationProcessQuestions()
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Listeners are installed after the binding exists. Handlers that depend on the questions,
		// such as the year field and submit, are added later by populateAnswers.
		setupListeners()
	}

	/**
	 * true leaves straight for the dashboard and finishes this activity. false shows a
	 * confirmation whose confirm action saves the list and then exits through the true path,
	 * without waiting for the save result.
	 */
	fun exitFlow(isNoButton: Boolean) {
		if (isNoButton) {
			activity?.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
			requireActivity().overridePendingTransition(0, 0)
			requireActivity().finish()
		} else {
			ConfirmationDialog.newInstance(
				heading = requireContext().getString(R.string.epc_question),
				message = requireContext().getString(R.string.epc_caption),
				buttonOne = "No, continue",
				buttonTwo = "Save & Quit",
				callbackListener = object : ConfirmListener {
					override fun onConfirm() {
						viewModel.saveAndQuit(viewModel.queAnsList)
						exitFlow(true)
					}
				}
			).show(
				requireActivity().supportFragmentManager,
				ConfirmationDialog::class.java.simpleName
			)
		}
	}

	/**
	 * Receives the year picked in YearPickerDialog. A null value writes the text "null" into the
	 * field and sets businessYear to null.
	 */
	class SliderValueListener(
		private val binding: ToggleSelfEmpQuestionBinding,
		private val fragment: TimelineFragment
	): YearPickerDialog.Listener {
		override fun onYearSelected(value: Int?) {
			// The field text and businessYear both change, so the picker reopens at the chosen
			// year.
			binding.etBusinessYear.setText("$value")
			fragment.businessYear = value?.toString()
		}
	}

	/**
	 * Acts only when the picked type differs from the current text. Every wrapped entry with that
	 * type is written in turn, so with duplicates the last entry's text and tag remain. An id of
	 * 11 shows the GST container; any other id hides it.
	 */
	class ReasonSelectListener(
		private val wrappedList: ArrayList<SelfEmpWrapper>,
		private val binding: ToggleSelfEmpQuestionBinding,
		private val fragment: TimelineFragment
	): ReasonPickerDialog.Listener {
		override fun onReasonSelected(reason: SelfEmpWrapper?) {
			if (!reason?.type.equals("${binding.etBusinessNature.text}")) {
				binding.run {
					reason?.type?.let { wrappedList.filter { r -> r.type.equals(it) } }
						?.forEach { item ->
							etBusinessNature.setText(item.type)
							etBusinessNature.setTag(R.id.TAG_REG_TYPE, item.id)
							if (item.id == 11) {
								binding.clGstContainer.visible()
							} else {
								binding.clGstContainer.gone()
							}
						}
				}
			}
		}
	}

	/**
	 * Mirrors ReasonSelectListener for the registration type: it writes the text and the id tag,
	 * and sets PAN visibility only when the pick changes the text.
	 */
	class SelfEmpHeaderSelectListener(
		private val binding: ToggleSelfEmpQuestionBinding, private val wrappedList: ArrayList<SelfEmpWrapper>, private val fragment: TimelineFragment
	): ReasonPickerDialog.Listener {
		override fun onReasonSelected(reason: SelfEmpWrapper?) {
			if (!reason?.type.equals("${binding.etBusinessType.text}")) {
				binding.run {
					reason?.type?.let { wrappedList.filter { r -> r.type.equals(it) } }?.forEach { item ->
						etBusinessType.setText(item.type)
						etBusinessType.setTag(R.id.TAG_REG_TYPE, item.id)
					}
				}
				// Only the exact texts "Proprietorship" and "Not Registered" hide the PAN field
				// here. Every other type shows it.
				when (reason?.type) {
					"Proprietorship", "Not Registered" -> {
						binding.clBusinessPanContainer.gone()
					}
					else -> {
						binding.clBusinessPanContainer.visible()
					}
				}
			}
		}
	}

	/**
	 * Callbacks from the dialog opened in observeAcknowledgement. Manual entry sends the phone
	 * with collationId. Otherwise the stored status is updated and the flow exits to the
	 * dashboard.
	 */
	class AcknowledgementActionListener(
		private val fragment: TimelineFragment
	): AcknowledgementFragment.EpfoActionListener {
		override fun onYesDeclared(phone: String?, isManualEntry: Boolean) {
			// This part handles when the user accepts/confirms the details
			if (isManualEntry) {
				fragment.viewModel.updateEpfoDetails(fragment.viewModel.collationId, phone)
			} else {
				fragment.viewModel.replaceEpfoStatusInPref()
				fragment.exitFlow(true)
			}
		}

		override fun onNoManualEntry() {
			// The dialog cannot be cancelled by the user, so it is dismissed here after the
			// tax-details fetch is started.
			fragment.viewModel.fetchTaxDetails()
			fragment.acknowledgementDialog.dismiss()
		}
	}

	/**
	 * Undoes clearEditFocus for this input and takes focus. It then asks for the keyboard 400 ms
	 * later; if the service is not an InputMethodManager, the as? gives null and the request is
	 * skipped.
	 */
	class SalaryFieldFocuser(val binding: ToggleSelfEmpQuestionBinding): () -> Unit {
		override fun invoke() {
			binding.run {
				etSalary.isFocusableInTouchMode = true
				etSalary.requestFocus()

				etSalary.postDelayed({
					val imm = etSalary.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
					imm?.showSoftInput(etSalary, InputMethodManager.SHOW_IMPLICIT)
				}, 400L)
			}
		}
	}

	/**
	 * Same steps as SalaryFieldFocuser, applied to the GST input.
	 */
	class GstFieldFocuser(private val binding: ToggleSelfEmpQuestionBinding): () -> Unit {
		override fun invoke() {
			binding.run {
				etGst.isFocusableInTouchMode = true
				etGst.requestFocus()
				etGst.postDelayed({
					val imm = etGst.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
					imm?.showSoftInput(etGst, InputMethodManager.SHOW_IMPLICIT)
				}, 400L)
			}
		}
	}

	/**
	 * Same steps as SalaryFieldFocuser, applied to the business PAN input.
	 */
	class BusinessPanFieldFocuser(private val binding: ToggleSelfEmpQuestionBinding): () -> Unit {
		override fun invoke() {
			binding.run {
				etBusinessPan.isFocusableInTouchMode = true
				etBusinessPan.requestFocus()
				etBusinessPan.postDelayed({
					val imm = etBusinessPan.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
					imm?.showSoftInput(etBusinessPan, InputMethodManager.SHOW_IMPLICIT)
				}, 400L)
			}
		}
	}
}
