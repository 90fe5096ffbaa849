/*
 * Prefills a salary field from the salary argument and keeps the confirm button and a consent
 * checkbox in step with the typed amount. onCreateView inflates the layout and writes the argument
 * before any listener exists. onViewCreated then attaches the text watcher, the consent listener
 * and the confirm click. Each text change reruns updateConfirmState, which picks the button style
 * and consent visibility by amount band, and relabels the button.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SalaryInputSheetBinding
import app.util.formatRupees
import app.util.hideKeyboardFor
import app.util.setDebouncedClickListener
import app.util.styleDisabledButton
import app.util.styleEnabledButton

/**
 * Sheet for entering a salary. Confirming passes (amount, consent flag) to callback and closes the
 * sheet. The callback is held only in this instance, so a sheet the system recreates has none and
 * closes.
 */
class SalaryInputSheet : HiltSalaryInputSheet() {
    private lateinit var binding: SalaryInputSheetBinding
    private var callback: SalaryCallback? = null


    /**
     * Set from the argument in bindSalaryArgument; a missing key gives "0".
     */
    private var salaryText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A sheet from newInstance starts with no saved state, so only recreated instances can
        // reach this dismiss.
        if (savedInstanceState != null && callback == null) dismiss()
        setupLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SalaryInputSheetBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // This runs before setupListeners, so filling the field here fires no text watcher. The
        // confirm state is therefore set by hand inside it.
        bindSalaryArgument()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {

        binding.etSalary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                updateConfirmState()

                // The label follows the trimmed text: with a value it shows the formatted amount,
                // and when the field is cleared it returns to the plain confirm label.
                if (binding.etSalary.text.toString().trim().isNotEmpty()) {
                    binding.btnConfirmSalary.setText(
                        binding.btnConfirmSalary.context.resources.getString(
                            R.string.cta_confirm_amount,
                            binding.etSalary.text.toString().trim().formatRupees()
                        ))
                } else {
                    binding.btnConfirmSalary.setText(
                        binding.btnConfirmSalary.context.resources.getString(
                            R.string.cta_confirm
                        ))
                }
            }

        })
        // The watcher was added after the field was filled, so the label for the prefilled amount
        // is set once here.
        if (binding.etSalary.text.toString().trim().isNotEmpty()) {
            binding.btnConfirmSalary.setText(
                binding.btnConfirmSalary.context.resources.getString(
                    R.string.cta_confirm_amount,
                    binding.etSalary.text.toString().trim().formatRupees()
                ))
        }

        // Styles the button from the checkbox alone; updateConfirmState applies the amount bands
        // again on the next text change.
        binding.cbIncomeConsent.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnConfirmSalary.styleEnabledButton(true)
            } else {
                binding.btnConfirmSalary.styleDisabledButton(true)
            }
        }

        binding.btnConfirmSalary.setDebouncedClickListener {
            binding.etSalary.context.hideKeyboardFor(binding.root.rootView)
            val amount = binding.etSalary.text.toString().toInt()
            // True only when the consent row is visible, which happens in the 1000..24999 band,
            // and the box is checked. Above that band it is false even if the box was left ticked.
            val isRequired = binding.cbIncomeConsent.mainCheckbox.isVisible && binding.cbIncomeConsent.checkbox.isChecked
            callback?.onSalaryConfirmed(Pair(amount, isRequired))
            // The callback runs first, then the sheet closes; allowing state loss lets the dismiss
            // go through even after state was saved.
            dismissAllowingStateLoss()
        }
    }

    private fun setupLayout() {


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { d ->
            expandBottomSheet(d)
        }
        return dialog
    }

    private fun expandBottomSheet(d: DialogInterface) {
        val bottomSheet =
            (d as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Transparent sheet background
            it.setBackgroundColor(0)
            // With skipCollapsed set, a downward drag hides the sheet rather than stopping at the
            // collapsed height.
            behavior.apply {
                setSkipCollapsed(true)
                setState(3)
            }
        }

    }


    /**
     * Sorts the trimmed amount into bands. 500 (0..999) disables the button and hides and unticks
     * consent. 20000 (1000..24999) shows consent and enables the button only if it is ticked.
     * 30000 hides consent and enables the button. Empty text behaves like the lowest band.
     */
    private fun updateConfirmState() {

        val raw = binding.etSalary.text.toString().trim()
        binding.cbIncomeConsent.consentText.setText(resources.getString(R.string.cb_income_consent))
        if (raw.isNotEmpty()) {
            if (raw.toInt() >= 0 && raw.toInt() < 1000) {
                binding.btnConfirmSalary.styleDisabledButton(true)
                binding.cbIncomeConsent.mainCheckbox.visibility = View.GONE
                // Once the checkbox listener is attached, unticking here also fires it, which
                // restyles the button as disabled.
                binding.cbIncomeConsent.checkbox.isChecked = false
            } else if (binding.etSalary.text.isNotEmpty() && binding.etSalary.text.toString().trim().toInt() < 25000) {
                binding.cbIncomeConsent.mainCheckbox.visibility = View.VISIBLE
                if (binding.cbIncomeConsent.checkbox.isChecked) {
                    binding.btnConfirmSalary.styleEnabledButton(true)
                } else {
                    binding.btnConfirmSalary.styleDisabledButton(true)
                }
            } else {
                binding.cbIncomeConsent.mainCheckbox.visibility = View.GONE
                binding.btnConfirmSalary.styleEnabledButton(true)
            }
        } else {
            binding.btnConfirmSalary.styleDisabledButton(true)
            binding.cbIncomeConsent.mainCheckbox.visibility = View.GONE
            binding.cbIncomeConsent.checkbox.isChecked = false
        }


    }

    private fun bindSalaryArgument() {

        arguments?.containsKey("salary")
        salaryText = arguments?.getInt("salary", 0).toString()

        binding.etSalary.setText(salaryText)

        updateConfirmState()
        // Consent always starts unticked; no checkbox listener is attached yet, so this changes no
        // button style.
        binding.cbIncomeConsent.checkbox.isChecked = false

    }

    companion object {
        fun newInstance(salary: Int, callback: SalaryCallback): SalaryInputSheet {
            val fragment = SalaryInputSheet()
            // The callback goes into a field, not the Bundle, so only the salary survives
            // recreation.
            fragment.callback = callback
            val args = Bundle()
            args.putInt("salary", salary)
            fragment.arguments = args
            return fragment
        }
    }

    interface SalaryCallback {
        fun onSalaryConfirmed(pair: Pair<Int, Boolean>)
    }

    /** The callback form the employment screen implements: the confirmed salary and consent as its result. */
    interface Callback : SalaryCallback {
        fun onResult(result: Pair<Int, Boolean>)

        /**
         * Implementers write only onResult; the sheet's call to onSalaryConfirmed is routed to it.
         */
        override fun onSalaryConfirmed(pair: Pair<Int, Boolean>) = onResult(pair)
    }

}
