/*
 * Shows a bottom sheet of cancellation reasons taken from a string array resource and reports the
 * chosen one to a ReasonListener. Tapping a row in StringOptionsAdapter stores its index in
 * selectedIndex and enables the continue button. Pressing that button reads the matching string
 * back out of the same array, hands the position and text to the listener and dismisses the sheet.
 * Instances are meant to come from Factory.create, the only place the listener is set.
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
import app.adapters2.StringOptionsAdapter
import app.databinding.CancelLoanReasonSheetBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener is held only in this instance, so a sheet the system recreates has none and closes.
 */
class CancelReasonDialog : BottomSheetDialogFragment() {
    private var callback: ReasonListener? = null
    /**
     * Zero until a row is tapped, so reason resolves to the array's first entry before any
     * selection.
     */
    private var selectedIndex = 0
    lateinit var binding: CancelLoanReasonSheetBinding

    interface ReasonListener {
        fun onReasonSelected(position: Int, reason: String)
    }

    /**
     * Re-reads the array on each access, so it must stay the same array given to the adapter for
     * the index to name the row that was tapped.
     */
    private val reason: String
        get() {
            return resources.getStringArray(R.array.cancel_loan_reasons)[selectedIndex]
        }

    companion object Factory {
        fun create(callback: ReasonListener): CancelReasonDialog {
            return CancelReasonDialog().also { it.callback = callback }
        }

        // Opens the sheet fully expanded on a transparent background.
        private fun expandBottomSheet(di: DialogInterface) {
            val sheetDialog = (di as BottomSheetDialog)
            val bottomSheet: View? = sheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                behaviour.setSkipCollapsed(true)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Only a restore passes a non-null bundle, so a first show through create, which already
        // has the listener, stays open.
        if (savedInstanceState != null && callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show event, when the sheet container view can be looked up; if
        // it is not found, the sheet keeps its default behaviour.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CancelLoanReasonSheetBinding.inflate(layoutInflater)
        binding.executePendingBindings()

        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.reasonList.adapter = StringOptionsAdapter(
            resources.getStringArray(R.array.cancel_loan_reasons),
            listener = object : StringOptionsAdapter.OnOptionSelectedListener {
                override fun onOptionSelected(position: Int) {
                    selectedIndex = position
                    binding.btnContinue.isEnabled = true
                }
            }
        )
        // For example, tapping the third row sets selectedIndex to 2, so the listener gets 3 and
        // the array's third string, and then the sheet closes.
        binding.btnContinue.setDebouncedClickListener {
            // The listener receives a 1-based reason position.
            callback?.onReasonSelected(selectedIndex + 1, reason)
            dismiss()
        }
    }
}
