/*
 * Shows a loan's amounts and day counts in a bottom sheet and, when Continue is tapped, notifies a
 * listener and closes. Factory.create stores the listener in a field and puts the values in the
 * arguments bundle, replacing nulls with zero. bindValues reads them back when the view is built.
 * When the dialog shows, the sheet opens fully expanded. Only the values travel in the bundle; the
 * listener does not.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.CancelLoanPaymentDetailsBinding
import app.util.formatCurrency
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LoanBreakdownDialog : BottomSheetDialogFragment() {

    lateinit var binding: CancelLoanPaymentDetailsBinding
    /**
     * Set only by Factory.create; it is not in the arguments, so a recreated instance starts with
     * it null.
     */
    private var callback: ContinueListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A sheet the system recreates has lost its callback, so Continue would lead nowhere: it
        // closes.
        if (savedInstanceState != null && callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is on screen, when the sheet view can be looked up and its behavior
        // changed.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        // Keeps the soft keyboard hidden while the sheet is open.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CancelLoanPaymentDetailsBinding.inflate(layoutInflater)
        binding.executePendingBindings()
        bindValues()
        return binding.root
    }

    private fun bindValues() {
        binding.apply {
            // If arguments is null, the text becomes null and the field shows blank. A null amount
            // passed to create was stored as 0.0 and shows as a formatted zero.
            interestText.text = arguments?.getDouble("DIS_AMT")?.formatCurrency()
            principalText.text = arguments?.getDouble("INT_PAID")?.formatCurrency()
            // Fills the string resource's placeholder with the day count; a null count given to
            // create arrives here as 0.
            penaltyText.text = String.format(
                getString(R.string.hint_for_days),
                arguments?.getInt("INT_DAYS")
            )
            totalText.text = arguments?.getDouble("PF_PAID")?.formatCurrency()
            dueDateText.text = String.format(
                getString(R.string.hint_for_days),
                arguments?.getInt("PF_DAYS")
            )
            gstText.text = arguments?.getDouble("DUE_AMT")?.formatCurrency()

            // The listener runs before dismiss; with no listener set, the tap only closes the
            // sheet.
            btnContinue.setDebouncedClickListener {
                callback?.onContinue()
                dismiss()
            }
        }
    }

    companion object Factory {
        fun create(
            loanId: String?,
            disAmount: Double?,
            dueAmount: Double?,
            intPaid: Double?,
            pfPaid: Double?,
            intDays: Int?,
            pfDays: Int?,
            callback: ContinueListener
        ): LoanBreakdownDialog {
            val fragment = LoanBreakdownDialog()
            fragment.callback = callback
            val bundle = Bundle()
            bundle.putString("LOAN_ID", loanId)
            // Null inputs become 0.0 or 0, so bindValues always reads a number for these keys.
            bundle.putDouble("DIS_AMT", disAmount ?: 0.0)
            bundle.putDouble("DUE_AMT", dueAmount ?: 0.0)
            bundle.putDouble("INT_PAID", intPaid ?: 0.0)
            bundle.putDouble("PF_PAID", pfPaid ?: 0.0)
            bundle.putInt("INT_DAYS", intDays ?: 0)
            bundle.putInt("PF_DAYS", pfDays ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Makes the sheet background transparent and opens it fully expanded.
    private fun expandBottomSheet(di: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = bottomSheetDialog
            .findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            // With collapsing skipped, dragging the sheet down hides it instead of stopping at the
            // peek height.
            behavior.setSkipCollapsed(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Implemented by the caller and passed to create; called once per Continue tap.
     */
    interface ContinueListener {
        fun onContinue()
    }
}
