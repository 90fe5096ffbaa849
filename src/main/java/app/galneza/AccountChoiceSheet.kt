/*
 * Asks, in a bottom sheet, a yes-or-no question about the bank account in a PerfiosInfo and
 * reports the answer to a listener. create keeps the listener in a field and the info in the
 * arguments. Once the view exists, bindAccountText fills both texts from those arguments and
 * bindListeners wires up the radio group and the continue button. Any change in the radio group
 * enables the button. A press with a radio checked dismisses the sheet and only then calls the
 * listener.
 */
package app.galneza

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import app.databinding.SuspendBankSheetBinding
import com.obdetra.android.R
import com.obdetra.android.models.responses.PerfiosInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener is held only in this instance, so a sheet the system recreates has none and closes.
 * It receives 1 or 2 from onConfirmClicked and never 0.
 */
class AccountChoiceSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SuspendBankSheetBinding
    private var callBack: AccountChoiceListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        if (savedInstanceState != null && callBack == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Expanding waits for the show event, because the design_bottom_sheet container that
            // expandBottomSheet looks up is in the dialog by then.
            setOnShowListener { expandBottomSheet(it as BottomSheetDialog) }
        }

    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            // With collapsing skipped, a drag down from expanded goes straight to hidden instead
            // of stopping at the peek height.
            behavior.setSkipCollapsed(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuspendBankSheetBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAccountText()
        bindListeners()
    }

    private fun bindListeners() {
        binding.continueButton.setOnClickListener(::onConfirmClicked)
        binding.radioGroup.setOnCheckedChangeListener(::onSelectionChanged)
    }

    /**
     * Maps the checked radio to a code: yes gives 1, no gives 2 and neither gives 0. takeIf turns
     * 0 into null, so a press with nothing checked neither dismisses nor notifies. The click
     * listener drops the expression's value.
     */
    private fun onConfirmClicked(view: View?) = when {
        binding.yesRadio.isChecked -> 1
        binding.noRadio.isChecked -> 2
        else -> 0
    }.takeIf { it != 0 }?.let {
        // Dismiss comes before the callback, so the listener runs while the sheet is already
        // closing.
        this.dismiss()
        it.also {
            callBack?.onAccountSelected(it)
        }
    }

    private fun onSelectionChanged(group: RadioGroup, checked: Int) {
        binding.continueButton.isEnabled = true
    }

    private fun bindAccountText() {
        // Without arguments or a perfios entry, bankName and accNo reach format as null.
        val perfiosInfo = this.arguments?.getParcelable<PerfiosInfo>("perfios")
        binding.textView2.text = String.format(
            getString(R.string.sub_header_acc_ending),
            perfiosInfo?.bankName,
            perfiosInfo?.accNo
        )

        binding.yesRadio.text =
            String.format(getString(R.string.got_salary_another_account), perfiosInfo?.bankName)
    }

    interface AccountChoiceListener {
        fun onAccountSelected(value: Int)
    }

    companion object {
        fun create(bankInfo: PerfiosInfo?, callBack: AccountChoiceListener) =
            AccountChoiceSheet().also {
                // The listener sits in a plain field outside the arguments bundle, so after
                // recreation only bankInfo comes back.
                it.callBack = callBack
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable("perfios", bankInfo)
                }
            }
    }
}
