/*
 * Shows a bottom sheet that breaks down a repayment due: the repayment amount, charges, total due,
 * and optional reward and prepaid deductions. Each factory packs the isQaabilEmi flag under
 * "type", the due data under "data" and an overdue flag under "overdue". The two factories differ
 * only in the data class they store. onCreateView inflates the layout, and bindData reads the
 * arguments back, using the flag to choose which class to read "data" as. Once shown, the sheet
 * opens fully with a transparent container.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.obdetra.android.R
import app.databinding.DialogRepaymentChargesBinding
import com.obdetra.android.models.responses.NextDueObject
import com.obdetra.android.models.responses.NextDueValues
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.formatCurrency
import app.util.show

class NextDueDialog : BaseBottomSheet() {

    companion object {

        fun newInstance(
            isQaabilEmi: Boolean,
            data: NextDueObject, isOverdue: Boolean
        ): NextDueDialog {

            val args = Bundle()
            // The flag stored here decides in bindData whether "data" is read as NextDueValues
            // (true) or NextDueObject (false).
            args.putBoolean("type", isQaabilEmi)
            args.putParcelable("data", data)
            args.putBoolean("overdue", isOverdue)
            val fragment = NextDueDialog()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithValues(
            isQaabilEmi: Boolean,
            data: NextDueValues, isOverdue: Boolean
        ): NextDueDialog {

            val args = Bundle()
            // Uses the same keys as newInstance; the NextDueValues stored here is read back only
            // when isQaabilEmi is true.
            args.putBoolean("type", isQaabilEmi)
            args.putParcelable("data", data)
            args.putBoolean("overdue", isOverdue)
            val fragment = NextDueDialog()
            fragment.arguments = args
            return fragment
        }

    }

    private lateinit var binding: DialogRepaymentChargesBinding

    /**
     * Looks up the sheet container from the shown dialog. If the container is missing, the sheet
     * is left unchanged; otherwise it skips the collapsed state and expands.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bs = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bs?.let { view ->
            val bottomSheetBehavior = BottomSheetBehavior.from(view)

            view.setBackgroundColor(Color.TRANSPARENT)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching to it, then filled before the return,
        // so the views carry their values when first drawn.
        binding = DialogRepaymentChargesBinding.inflate(inflater, container, false)
        bindData()
        return binding.root
    }

    private fun bindAmountRow(
        amount: Double,
        label: AppCompatTextView,
        value: AppCompatTextView,
        prefix: String
    ) {
        // Rows for a zero amount are left as the layout defines them, while any other amount,
        // negative ones included, shows both views. Example: a referAmount of 250.0 with prefix "-
        // " sets the value to "- " followed by formatCurrency(250.0).
        if (amount != 0.0) {
            label.show()
            value.show()
            value.text = prefix + formatCurrency(amount)
        }
    }

    private fun bindData() = binding.run {
        button.setOnClickListener(::onCloseClicked)

        // Null when there are no arguments. Only true replaces valueOne's text with the overdue
        // string; false or null leave the layout's text.
        val overdue = arguments?.getBoolean("overdue")

        val type = arguments?.getBoolean("type")
        // Both branches bind the same fields and differ only in the class "data" is read as. A
        // null "data" skips all binding and leaves the layout's defaults.
        if (type == true) {
            var nextDue = arguments?.getParcelable<NextDueValues>("data")
            nextDue?.let {
                valueTwo.text = formatCurrency(it.repaymentAmount)
                chargeLabelOne.text = formatCurrency(it.totalCharge)
                valueFourteen.text = formatCurrency(it.totalDueAmount)

                bindAmountRow(it.referAmount, tvRepayRewardLbl, tvRepayRewardValue, "- ")
                bindAmountRow(it.prepaidAmt, tvPrepayAmountLbl, tvPrepayAmountValue, "- ")

                if (overdue == true) {
                    valueOne.text = getString(R.string.overdue_amount_EMI)
                }
            }

        } else {
            var nextDue = arguments?.getParcelable<NextDueObject>("data")
            nextDue?.let {
                valueTwo.text = formatCurrency(it.repaymentAmount)
                chargeLabelOne.text = formatCurrency(it.totalCharge)
                valueFourteen.text = formatCurrency(it.totalDueAmount)


                bindAmountRow(it.referAmount, tvRepayRewardLbl, tvRepayRewardValue, "- ")
                bindAmountRow(it.prepaidAmt, tvPrepayAmountLbl, tvPrepayAmountValue, "- ")

                if (overdue == true) {
                    valueOne.text = getString(R.string.overdue_amount_EMI)
                }
            }

        }
    }

    private fun onCloseClicked(it: View) {
        dismiss()
    }
}
