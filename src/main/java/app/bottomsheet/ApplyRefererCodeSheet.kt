/*
 * Lets the user enter a friend's referral code and submit it through ApplyRefererCodeViewModel,
 * then shows the result in a StatusBottomSheet. newInstance puts the code and journey into the
 * arguments, which prefill the field and go with the request. A text watcher controls the continue
 * button, and clicking it starts the view model call. The loading LiveData switches between the
 * button and the loader and sets whether the sheet can be cancelled, while the completion LiveData
 * triggers submitReferralCode. Dismissing the status sheet also dismisses this one.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.DialogApplyReferCodeBinding
import app.galneza.StatusBottomSheet
import app.listeners.MenuClickListeners
import app.util.hide
import app.util.hideFragmentKeyboard
import app.util.makeInvisible
import app.util.setOnSafeClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.viewmodels.ApplyRefererCodeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ApplyRefererCodeSheet : BaseReferralFragment() {
    /**
     * Set only by newInstance and never stored in arguments, so a sheet the system recreates has a
     * null listener and submitReferralCode skips the callback.
     */
    private var listener: MenuClickListeners? = null
    private lateinit var binding: DialogApplyReferCodeBinding
    private val viewModel by viewModels<ApplyRefererCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Styling waits until the dialog is shown, when the Material bottom sheet container can be
        // found by id.
        dialog.setOnShowListener { dialogInterface ->
            styleBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogApplyReferCodeBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    private fun bindViews() {
        binding.edtRefererCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only at 4 or more characters: "AB1" leaves it disabled and
                // "AB12" enables it. Any edit also clears an error shown on the input layout.
                binding.btnContinue.isEnabled = !s.isNullOrEmpty() && s.length >= 4
                binding.inputLayout.error = null
                binding.inputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnContinue.setOnSafeClickListener {
            // The request is sent only when a journey argument exists; newInstance always stores
            // one.
            arguments?.getString("journey")?.let {
                viewModel.applyRefererCode(it, binding.edtRefererCode.text.toString())
            }
        }

        binding.hintText.setOnClickListener {
            showSourcePicker(it)
        }

        // Only a non-empty code is prefilled; otherwise the field stays as inflated.
        arguments?.getString("referCode")?.let {
            if (!it.isEmpty()) binding.edtRefererCode.setText(
                arguments?.getString("referCode")
            )
        }
    }

    private fun showSourcePicker(view: View) {
        val bottomSheet = InstructionBottomSheet.newInstance(1)
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    private fun observeViewModel() {
        // Observe loading state changes
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading != null) {
                // Null emissions are ignored. While loading, the button is hidden and the sheet
                // can't be cancelled, so the user can neither resubmit nor close it mid-request;
                // false restores both.
                if (isLoading) {
                    binding.btnContinue.makeInvisible()
                    binding.loadingView.loader.show()
                    isCancelable = false
                } else {
                    binding.btnContinue.show()
                    binding.loadingView.loader.hide()
                    isCancelable = true
                }
            }
        }
        // Only a true completion submits; false or null leave the sheet as it is.
        viewModel.completion.observe(this) { completed ->
            if (completed == true) submitReferralCode()
        }
    }

    private fun styleBottomSheet(dialogInterface: DialogInterface) {
        // The cast throws ClassCastException if the dialog is not a BottomSheetDialog. If the
        // container is not found, no styling is applied.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behaviour = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behaviour.isFitToContents = true
            // Expanded state opens the sheet fully instead of at its peek height.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun submitReferralCode() {
        // Hides the keyboard, then passes the entered text and the status code as a string to the
        // listener, if one was set.
        hideFragmentKeyboard()
        listener?.let {
            it.onMenuClick(binding.edtRefererCode.text.toString(), viewModel.statusCode.toString())
        }
        // The status sheet is shown as a child of this sheet, and its dismiss listener closes this
        // sheet too.
        val statusSheet = StatusBottomSheet.newInstance(
            viewModel.statusCode.toString(), viewModel.statusMsg, viewModel.statusDes, resources.getString(R.string.okay_got_it_exclamation),
            object : StatusBottomSheet.DismissListener {
                override fun onDismiss() {
                    dismiss()
                }
            }
        )
        statusSheet.show(childFragmentManager, statusSheet.tag)
    }

    companion object {
        fun newInstance(
            friendsReferralCode: String, journey: String, listener: MenuClickListeners?
        ): ApplyRefererCodeSheet {
            val applyRefererCodeSheet = ApplyRefererCodeSheet()
            val args = Bundle()
            // The codes survive recreation in the arguments bundle, but the listener is only
            // assigned to a field.
            args.putString("referCode", friendsReferralCode)
            args.putString("journey", journey)
            applyRefererCodeSheet.arguments = args
            applyRefererCodeSheet.listener = listener
            return applyRefererCodeSheet
        }
    }
}
