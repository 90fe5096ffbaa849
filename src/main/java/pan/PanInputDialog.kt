/*
 * Builds the PAN sheet from the arguments newInstance stores, then checks the field on each
 * confirm tap. A passing PAN goes to the callback before the sheet closes. A failing one keeps the
 * sheet open and replaces whatever message was showing with the format error.
 */
package pan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.bottomsheet.BaseBottomSheet
import app.util.hide
import app.util.isValidPanFormat
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.fragments.PanInputCallback
import java.util.Locale

/**
 * Asks for the PAN. The message (an error from the server, or empty) shows under the field; a
 * non-editable PAN only shows the field's current text. Confirm hands a well-formed PAN to the
 * callback and closes.
 */
class PanInputDialog : BaseBottomSheet() {

    /**
     * Kept in memory only, not in the arguments bundle, so a sheet rebuilt from its arguments
     * alone has none, and confirm then just dismisses.
     */
    private var callback: PanInputCallback? = null

    companion object {
        fun newInstance(
            title: String?,
            message: String?,
            editable: Boolean,
            callback: PanInputCallback
        ): PanInputDialog {
            val dialog = PanInputDialog()
            dialog.callback = callback
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putBoolean("editable", editable)
            }
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_pan_input, container, false)
        val title = root.findViewById<TextView>(R.id.tvPanTitle)
        val input = root.findViewById<EditText>(R.id.etPan)
        val error = root.findViewById<TextView>(R.id.tvPanError)
        val confirm = root.findViewById<Button>(R.id.btnConfirmPan)
        // A missing or null title argument falls back to the default prompt string.
        title.text = arguments?.getString("title") ?: getString(R.string.enter_pan_number)
        // Editable defaults to true both when the key is absent and when there are no arguments at
        // all.
        input.isEnabled = arguments?.getBoolean("editable", true) ?: true
        showError(error, arguments?.getString("message"))
        confirm.setOnClickListener {
            // Example: " abcde1234f " becomes "ABCDE1234F" before the format check. Locale.ENGLISH
            // keeps the upper-casing the same whatever the device language.
            val pan = input.text.toString().trim().uppercase(Locale.ENGLISH)
            if (pan.isValidPanFormat()) {
                callback?.onPanRequested(pan)
                dismiss()
            } else {
                showError(error, getString(R.string.error_pan_number))
            }
        }
        return root
    }

    private fun showError(error: TextView, message: String?) {
        // A null or empty message hides the error line, so an empty server message shows nothing.
        if (message.isNullOrEmpty()) {
            error.hide()
        } else {
            error.text = message
            error.show()
        }
    }
}
