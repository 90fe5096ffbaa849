/*
 * Collects a birthdate in a bottom sheet and hands it back to the caller. A dash-formatting
 * watcher shapes the text as it is typed. A second watcher enables the confirm button only while
 * the text passes the dd-MM-yyyy check. On confirm, the date is reformatted and delivered, and the
 * sheet then closes. Delivery goes to the callback given to newInstance, or, when there is none,
 * to the "birthdate" fragment result.
 */
package app.creditcard.otp

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.bottomsheet.BaseBottomSheet as BaseBottomSheetDialog
import app.databinding.BirthdateInputBinding
import app.security.DashFormattingWatcher
import app.util.hideKeyboardFor
import app.util.isValidDateDdMmYyyy
import app.util.reformatDate
import app.util.setDebouncedClickListener
import app.util.styleDisabledButton
import app.util.styleEnabledButton
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BirthdateDialogFragment : BaseBottomSheetDialog() {

    private lateinit var binding: BirthdateInputBinding

    /**
     * Held in a field, not in the arguments, so a sheet the system recreates has none and reports
     * through the "birthdate" fragment result instead.
     */
    private var callback: Callback? = null

    interface Callback {
        fun onBirthdateSelected(birthdate: String)
    }

    private var birthdate: String = ""

    companion object {
        /**
         * Use this factory rather than the constructor, since it is the only shown way to attach a
         * callback.
         */
        fun newInstance(callback: Callback): BirthdateDialogFragment {
            return BirthdateDialogFragment().also { it.callback = callback }
        }
    }

    private fun showBirthdate() {
        binding.etBirthdate.setText(birthdate)
    }

    private fun bindListeners() {
        // This watcher is registered before the validating one, so it sees each edit first.
        val dashWatcher = DashFormattingWatcher(binding.etBirthdate)
        binding.etBirthdate.addTextChangedListener(dashWatcher)
        binding.etBirthdate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = binding.etBirthdate.text.toString()
                // The button style follows every edit, so a valid date that is then broken
                // disables confirm again.
                if (input.isValidDateDdMmYyyy()) {
                    styleEnabledButton(binding.btnConfirmBirthdate, true)
                } else {
                    styleDisabledButton(binding.btnConfirmBirthdate, true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnConfirmBirthdate.setDebouncedClickListener {
            binding.etBirthdate.context.hideKeyboardFor(binding.root.rootView)
            // The text is passed with the patterns dd-MM-yyyy and dd-MM-yy; a null result is
            // delivered as an empty string.
            val formatted = reformatDate(
                binding.etBirthdate.text.toString(),
                "dd-MM-yyyy", "dd-MM-yy"
            )
            // onBirthdateSelected returns Unit, so the elvis branch runs only when callback is
            // null; exactly one of the two receives the date.
            callback?.onBirthdateSelected(formatted ?: "")
                ?: setFragmentResult("birthdate", bundleOf("birthdate" to (formatted ?: "")))
            // This closes the sheet without throwing if the click arrives after the host's state
            // has been saved.
            dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet view exists only once the dialog is shown, so expansion waits for the
        // show event.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BirthdateInputBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // This runs before bindListeners in onViewCreated, so setting the initial text does not
        // trigger the validator.
        showBirthdate()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }


    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // If the sheet container is not found, the sheet stays in its default state.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        val behavior = BottomSheetBehavior.from(sheet)
        sheet.setBackgroundColor(0x00000000)  // transparent

        // With collapse skipped, the sheet goes straight from expanded to hidden rather than
        // stopping half open.
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
