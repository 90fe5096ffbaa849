package app.galneza

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obdetra.android.R

/**
 * Asks for one value the underwriter needs with a pending document: the PAN (type "PAN", ten
 * characters, upper case) or the bank statement PDF's password (type "PASSWORD"). Submit hands the
 * trimmed text to the listener and closes the sheet; an empty field submits nothing. The listener is
 * held only in this instance, so a sheet the system recreates has none and closes.
 */
class SheetComponentV : BottomSheetDialogFragment() {

    fun interface InputListener {
        fun onInputEntered(value: String)
    }

    private var listener: InputListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val type = arguments?.getString(ARG_TYPE)
        val input = TextInputEditText(context).apply {
            setText(arguments?.getString(ARG_VALUE).orEmpty())
            if (type == "PASSWORD") {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(10))
            }
        }
        val inputLayout = TextInputLayout(context).apply {
            hint = getString(if (type == "PASSWORD") R.string.hint_pdf_password else R.string.hint_pan_number)
            addView(input)
        }
        val submit = MaterialButton(context).apply {
            setText(R.string.cta_submit)
            setOnClickListener {
                val value = input.text?.toString()?.trim().orEmpty()
                if (value.isNotEmpty()) {
                    listener?.onInputEntered(value)
                    dismiss()
                }
            }
        }
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(inputLayout)
            addView(submit)
        }
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_VALUE = "value"

        fun newInstance(type: String, value: String, listener: InputListener) = SheetComponentV().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putString(ARG_TYPE, type)
                putString(ARG_VALUE, value)
            }
        }
    }
}
