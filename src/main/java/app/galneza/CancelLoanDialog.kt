package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.CancelLoanConfirmationBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Confirmation sheet for cancelling a loan. The caller learns the choice only through callback,
 * which a sheet the system recreates has lost, so such a sheet closes.
 */
class CancelLoanDialog : BottomSheetDialogFragment() {

    lateinit var binding: CancelLoanConfirmationBinding
    private var callback: CancelLoanListener? = null

    private fun bindClickListeners() {
        binding.btnCancelLoan.setDebouncedClickListener {
            // The callback runs before dismiss. Each button triggers exactly one of the two
            // listener methods.
            callback?.onCancelLoan()
            dismiss()
        }
        binding.btnContinue.setDebouncedClickListener {
            callback?.onContinue()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        if (savedInstanceState != null && callback == null) dismiss()
    }

    /**
     * The dialog stays cancelable, so back or an outside touch closes it without calling either
     * callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //configure bottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialogInterface)
        }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //initialize binding and setup click listeners
        binding = CancelLoanConfirmationBinding.inflate(layoutInflater)
        binding.executePendingBindings()
        // Listeners read binding, so binding must be assigned before this call.
        bindClickListeners()
        return binding.root
    }

    interface CancelLoanListener{
        fun onContinue()
        fun onCancelLoan()
    }

    companion object Factory{

        fun newInstance(callback:CancelLoanListener)
        =CancelLoanDialog().also { it.callback = callback }

        /**
         * Uses only the dialog it is given and no instance state, which lets it live in the
         * companion.
         */
        private fun configureBottomSheet(dialogInterface: DialogInterface) {
            //get reference to our bottomSheetDialog
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            //get view from bottomSheetDialog using its resource_id
            val bottomSheetView = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheetView?.let {
                //get reference to behavior of view
                val behavior = BottomSheetBehavior.from(bottomSheetView)
                //remove padding by making it transparent
                bottomSheetView.setBackgroundColor(0)
                behavior.setSkipCollapsed(true)
                // The sheet opens fully expanded.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

        }
    }
}
