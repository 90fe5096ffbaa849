/*
 * Shows a bottom sheet where the user picks how to repay: the next due amount (optionally with
 * salary card dues), closing the loan, or an amount they type. updateUi copies amounts and
 * ButtonFlags from the activity-scoped view model into fields, shows only the option rows the
 * flags allow, and wires the click, checked-change and text listeners. It needs binding, so it
 * runs from onViewCreated, after onCreateView has inflated the layout. Row clicks and pressed
 * radios both leave one of the three radios checked and toggle the salary card and typed-amount
 * panels. On submit, the checked radio decides the repay type and amount passed to
 * selectRepaymentType, then the payment modes fragment replaces the foreground frame and the sheet
 * dismisses.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.obdetra.android.R
import com.obdetra.android.models.responses.ButtonFlags
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.RepaymentOptionsBottomSheetBinding
import app.ui.hilt.RepaymentPaymentModesFragment
import app.util.RepayType
import app.util.formatRupees
import app.util.hide
import app.util.replaceFragment
import app.util.show

class RepaymentOptionsSheet : BottomSheetDialogFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView; every method that touches views assumes it is already inflated.
     */
    private lateinit var binding: RepaymentOptionsBottomSheetBinding
    /**
     * These amounts are copied from the view model in updateUi and stay 0.0 if the sheet dismisses
     * before copying.
     */
    private var nextDueAmount = 0.0
    private var closeAmount = 0.0
    private var partPaymentLimit = 0.0
    private var eligibleAmount = 0.0
    private var salaryCardDues = 0.0
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity
     * and survives this sheet's dismissal.
     */
    private val viewModel by activityViewModels<RepaymentCustomerLevelViewModel>()
    private var dueDateText: String = ""
    private var closeLabel: String = ""
    /**
     * Assigned only when the view model has flags; the listeners that read it are registered after
     * that assignment, so they never see it uninitialised.
     */
    lateinit var buttonFlags_: ButtonFlags

    private fun updateUi() {
        // With no flags the sheet closes and the activity goes back, and the early return leaves
        // every listener unregistered.
        if (viewModel.hasButtonFlags()) {
            /**
             * Updating the data from viewmodel to top level viewmodel instance which in
             * turn updates the xml
             */
            buttonFlags_ = viewModel.getButtonFlags2()
            nextDueAmount = viewModel.getNextDueAmount2()
            closeAmount = viewModel.getPayableAmount()
            partPaymentLimit = viewModel.getPrePayAmount()
            eligibleAmount = viewModel.getTotalAmountToBePaid()
            salaryCardDues = viewModel.getSalaryCardDue2()
            dueDateText = viewModel.getDueDateMessage2()
            closeLabel = viewModel.getPrePayMessage()
        } else {
            dismiss()
            activity?.onBackPressed()
            return
        }
        // Forces the layout, bound to this fragment, to read the freshly copied fields through the
        // getters now rather than on the next frame.
        binding.executePendingBindings()
        binding.optionFiveLayout.visibility =
            if (buttonFlags_.isShowNextDue) View.VISIBLE else View.GONE
        binding.optionThreeLayout.visibility =
            if (buttonFlags_.isShowLoanClose) View.VISIBLE else View.GONE
        binding.optionOneLayout.visibility =
            if (buttonFlags_.isShowAnyAmount) View.VISIBLE else View.GONE
        // Each radio forwards to onCheckedChanged, which acts only on user presses.
        binding.optionOneRadio.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckedChanged(
                compoundButton,
                isChecked
            )
        }
        binding.optionTwoRadio.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckedChanged(
                compoundButton,
                isChecked
            )
        }
        binding.optionThreeRadio.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckedChanged(
                compoundButton,
                isChecked
            )
        }

        // Captured once here; every later keystroke is compared against this snapshot.
        val partPaymentEligibleAmt = buttonFlags_.partPaymentEligibleAmt

        binding.edtAmount3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    hide(binding.tvError)
                } else if (partPaymentEligibleAmt != null) {
                    if (s.toString().toDoubleOrNull()?.let { it >= partPaymentEligibleAmt } == true) {
                        binding.tvError.text = buttonFlags_.partPaymentMsg
                        show(binding.tvError)
                    } else {
                        hide(binding.tvError)
                    }
                } else {
                    hide(binding.tvError)
                }
            }
        })
        // The rows, the submit button and the salary card panel share onClick, which dispatches by
        // view id.
        binding.optionFiveLayout.setOnClickListener(this)
        binding.optionThreeLayout.setOnClickListener(this)
        binding.optionOneLayout.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.clSCDues.setOnClickListener(this)

        // Salary-card-only case: none of the three loan options is allowed but salary card is. A
        // submit with no radio checked then just dismisses.
        if (!buttonFlags_.isShowNextDue && !buttonFlags_.isShowLoanClose && !buttonFlags_.isShowAnyAmount && buttonFlags_.isShowSalaryCard) {
            binding.optionFourLayout.visibility = View.VISIBLE
            binding.termsCheckBox.visibility = View.INVISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            binding.optionFourLayout.visibility = View.INVISIBLE
        }
        // The label is rewritten only for positive dues, with the formatted amount made bold
        // through Html.fromHtml; otherwise the layout's own text stays.
        if (salaryCardDues > 0) {
            binding.labelNineText.text =
                Html.fromHtml(
                    String.format(
                        "Pay my SalaryCard dues of <b>%s</b> to save interest on my card bill",
                        formatRupees(salaryCardDues.toString())
                    )
                )
        }
        // Runs the row's click listener as if tapped, so the sheet opens with that row's option
        // already selected.
        if (binding.optionFourLayout.visibility != View.VISIBLE && buttonFlags_.isShowNextDue) {
            binding.optionFiveLayout.callOnClick()
        }
    }

    private fun initState() {}

    /**
     * Called from the show listener, once the Material sheet container exists. A transparent
     * container lets the layout's own background show, and fit-to-contents plus STATE_EXPANDED
     * shows the whole sheet without dragging.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            ?.let {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
                it.setBackgroundColor(Color.TRANSPARENT)
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    /**
     * Callers clear all three and then check one, keeping a single choice.
     */
    private fun resetRadioButtons() {
        binding.optionOneRadio.isChecked = false
        binding.optionTwoRadio.isChecked = false
        binding.optionThreeRadio.isChecked = false
    }

    /**
     * isPressed filters out programmatic changes, such as resetRadioButtons and the isChecked
     * assignments here and in onClick, which also fire this listener. Only user taps run the
     * branch.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView!!.isPressed) {
            hide(binding.tvError)
            when (buttonView.id) {
                R.id.radioButton1 -> {
                    resetRadioButtons()
                    binding.optionOneRadio.isChecked = true
                    if (buttonFlags_.isShowSalaryCard) {
                        show(binding.clSCDues)
                    } else {
                        hide(binding.clSCDues)
                    }
                    // Choosing this option unticks salary card dues, so they are added only if the
                    // user ticks again.
                    binding.termsCheckBox.isChecked = false
                    hide(binding.clCloseAmount)
                }
                R.id.radioButton2 -> {
                    resetRadioButtons()
                    binding.optionTwoRadio.isChecked = true
                    hide(binding.clSCDues)
                    hide(binding.clCloseAmount)
                }
                R.id.radioButton3 -> {
                    resetRadioButtons()
                    binding.optionThreeRadio.isChecked = true
                    hide(binding.clSCDues)
                    show(binding.clCloseAmount)
                    // Clearing the text re-runs the TextWatcher, which hides tvError on empty
                    // input.
                    binding.edtAmount3.setText("")
                }

                else -> {
                }
            }
        }
    }

    /**
     * Adding visible settext on amount field on radio clicks
     */
    override fun onClick(view: View?) {
        // Mirrors onCheckedChanged for row taps and also handles the salary card panel and the
        // submit button.
        hide(binding.tvError)
        when (view!!.id) {
            R.id.clCloseLoan -> {
                resetRadioButtons()
                binding.optionTwoRadio.isChecked = true
                hide(binding.clSCDues)
                hide(binding.clCloseAmount)
            }
            R.id.clPayEmi -> {
                resetRadioButtons()
                binding.optionOneRadio.isChecked = true
                if (buttonFlags_.isShowSalaryCard) {
                    show(binding.clSCDues)
                } else {
                    hide(binding.clSCDues)
                }
                binding.termsCheckBox.isChecked = false
                binding.clCloseAmount.isVisible = false
            }
            R.id.clAnotherAmount -> {
                resetRadioButtons()
                binding.optionThreeRadio.isChecked = true
                hide(binding.clSCDues)
                show(binding.clCloseAmount)
                binding.edtAmount3.setText("")
            }
            R.id.clSCDues -> {
                // Only flips the checkbox; its state is read on submit when optionOneRadio is
                // checked.
                binding.termsCheckBox.isChecked = !binding.termsCheckBox.isChecked
            }
            R.id.btn_done -> {
                if (!binding.optionOneRadio.isChecked && !binding.optionTwoRadio.isChecked && !binding.optionThreeRadio.isChecked) {
                    if (binding.optionFourLayout.visibility == View.VISIBLE) {
                        dismiss()
                        return
                    }
                    Toast.makeText(
                        requireContext(),
                        "Please select one of the option",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (binding.optionThreeRadio.isChecked) {
                    // Accepts only text whose value truncates to at least 1: "0.5" becomes 0 and
                    // is rejected, while "1.9" passes. The full double is used afterwards, not the
                    // truncated int.
                    if (binding.edtAmount3.text.toString().trim().isNotEmpty() && (binding.edtAmount3.text.toString().trim().toDoubleOrNull()?.toInt() ?: 0) > 0) {
                        var amountToPay =
                            binding.edtAmount3.text.toString().trim().toDouble()
                        /**
                         * Validation for amount < totalAmount to be paid
                         */
                        if (amountToPay >= eligibleAmount) {
                            // Caps the typed amount: with eligibleAmount 10000 and
                            // partPaymentLimit 8000, typing 12000 pays 8000; with a limit of 0 it
                            // pays 10000. Amounts below eligibleAmount pass unchanged.
                            if (partPaymentLimit > 0) // if its really eligible for payment
                                amountToPay = partPaymentLimit
                            else
                                amountToPay = eligibleAmount
                        }

                        // Each submit path stores the type and amount in the shared view model
                        // before navigating.
                        viewModel.selectRepaymentType(RepayType.REPAY_TYPE_OTHER, amountToPay)
                        activity?.let { a ->
                            replaceFragment(
                                a,
                                R.id.frame_lay_foreground,
                                RepaymentPaymentModesFragment(),
                                true,
                                true,
                                false
                            )
                        }
                        hide(binding.tvError)
                    } else {
                        binding.tvError.text = getString(R.string.repayment_amount_validation)
                        show(binding.tvError)
                        return
                    }
                } else if (binding.optionOneRadio.isChecked) {
                    val amountToPay: Double
                    // With the box ticked, nextDueAmount 0 and dues 1200 pay 1200, while
                    // nextDueAmount 5000 and dues 1200 pay 6200.
                    if (binding.termsCheckBox.isChecked) {
                        if (nextDueAmount < 1.0)  // in case of salary card dues only
                            amountToPay = salaryCardDues
                        else
                            amountToPay =
                                nextDueAmount + salaryCardDues
                    } else {
                        // Unticked with nothing due, the method returns with tvError visible and
                        // the sheet stays open.
                        if (nextDueAmount < 1) {
                            binding.tvError.visibility = View.VISIBLE
                            return
                        } else {
                            amountToPay = nextDueAmount
                            binding.tvError.visibility = View.GONE
                        }
                    }
                    viewModel.selectRepaymentType(RepayType.REPAY_TYPE_NEXTDUE, amountToPay)
                    activity?.let { a ->
                        replaceFragment(
                            a,
                            R.id.frame_lay_foreground,
                            RepaymentPaymentModesFragment(),
                            true,
                            true,
                            false
                        )
                    }
                } else {
                    // Reached only when optionTwoRadio is the checked radio; it pays closeAmount,
                    // copied from getPayableAmount.
                    viewModel.selectRepaymentType(RepayType.REPAY_TYPE_CLOSE, closeAmount)
                    activity?.let { a ->
                        replaceFragment(
                            a,
                            R.id.frame_lay_foreground,
                            RepaymentPaymentModesFragment(),
                            true,
                            true,
                            false
                        )
                    }
                }
                // Reached only after a branch has navigated; the early returns above keep the
                // sheet open for correction.
                dismiss()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the dialog
        // uses it.
        this.setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
        initState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show listener because the sheet container is only found once the
        // dialog is shown.
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent; the framework attaches the returned root
        // itself.
        binding = RepaymentOptionsBottomSheetBinding.inflate(layoutInflater)
        // The lifecycle owner lets LiveData expressions in the layout observe and refresh while
        // the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's viewModel variable is this fragment, so its expressions call the getters
        // below.
        binding.viewModel = this
        updateUi()
    }

    /**
     * Read by the layout through binding; returns the value copied in updateUi, or the empty
     * default if no copy happened.
     */
    fun getCloseLabel(): String {
        return closeLabel
    }

    fun getNextDueAmount(): Double {
        return nextDueAmount
    }

    fun getDueDateText(): String {
        return dueDateText
    }

    fun getCloseAmount(): Double {
        return closeAmount
    }

}
