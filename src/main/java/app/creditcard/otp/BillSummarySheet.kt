/*
 * Shows a bottom sheet summarising billed, unbilled and outstanding amounts passed in through
 * fragment arguments. newInstance packs the values into a Bundle, onCreateView inflates the
 * binding, and onViewCreated then fills the views from that Bundle, so the binding exists before
 * bindContent runs. When the dialog is shown, a listener makes the sheet container transparent and
 * changes its behavior state.
 */
package app.creditcard.otp

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.OutstandingLimitSheetBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BillSummarySheet : BottomSheetDialogFragment() {

    private lateinit var binding: OutstandingLimitSheetBinding

    companion object {
        fun newInstance(
            isSharedLimit: Boolean?,
            billedAmount: String?,
            unBilledAmount: String?,
            outstandingAmount: String?,
        ): BillSummarySheet {
            // Values go in the fragment arguments so they can be read back after the fragment is
            // recreated; a null isSharedLimit is stored as false.
            val args = Bundle().apply {
                putBoolean("isSharedLimit", isSharedLimit ?: false)
                putString("billedAmount", billedAmount)
                putString("unBilledAmount", unBilledAmount)
                putString("outstandingAmount", outstandingAmount)
            }
            return BillSummarySheet().apply {
                arguments = args
            }
        }

    }

    private fun bindContent() {
        val args = arguments
        // Only an explicit true shows the subtitle; absent arguments or false hide it.
        if (args?.getBoolean("isSharedLimit") == true) {
            binding.txtSubTitle.show()
            binding.labelFour.text = getString(R.string.due_for_next_month)
        } else {
            binding.txtSubTitle.hide()
            binding.labelFour.text = getString(R.string.due_for_next_month)
        }
        // Each amount is shown as given; a missing key yields null, which leaves that label empty.
        binding.labelTwo.text = args?.getString("billedAmount")
        binding.titleText.text = args?.getString("unBilledAmount")
        binding.valueOne.text = args?.getString("outstandingAmount")
        binding.btnOkayGotIt.setDebouncedClickListener {
            dismiss()
        }

    }


    private fun applyBottomSheetStyle(di: DialogInterface) {
        // The cast holds because super.onCreateDialog of a BottomSheetDialogFragment returns a
        // BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // The container is looked up only after the dialog is shown; if it is not found the
        // styling is skipped.
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behavior.setSkipCollapsed(true)
            behavior.setState(3)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { applyBottomSheetStyle(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            OutstandingLimitSheetBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }
}
