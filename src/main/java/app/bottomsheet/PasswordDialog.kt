package app.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogInstructionBinding
import app.listener.ActionCallback
import app.util.hide
import com.obdetra.android.R

/**
 * Tells the user that a password-protected PDF needs its password before a file is picked. The
 * callback hears onDialogDismissed however the sheet closes, and the caller then opens the picker.
 */
class PasswordDialog : BaseBottomSheet() {

    private var callback: ActionCallback? = null

    companion object {
        fun newInstance(type: Int, callback: ActionCallback?): PasswordDialog {
            val dialog = PasswordDialog()
            dialog.callback = callback
            dialog.arguments = Bundle().apply { putInt("type", type) }
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogInstructionBinding.inflate(inflater, container, false)
        binding.imgNach.hide()
        binding.tvBottom.hide()
        binding.setInstruction(getString(R.string.hint_pdf_password))
        binding.footerText.text = getString(R.string.pdf_password_note)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDialogDismissed()
    }
}
