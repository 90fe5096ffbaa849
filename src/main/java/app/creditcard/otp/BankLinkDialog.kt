/*
 * Shows a bottom sheet that explains how to change an address and offers two ways to reach the
 * bank's website: a button and a link inside the text. When the dialog is shown, it opens fully
 * expanded with a transparent container. After the view is created, setupButtons wires the close
 * and website buttons and then calls setupLinkText. That method builds the text with a tappable
 * lead-in in front of a string resource.
 */
package app.creditcard.otp

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.CcUnableChangeAddressBottomSheetBinding
import toast.ToastUtils
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.utilities.CommonUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BankLinkDialog : BottomSheetDialogFragment() {
    private lateinit var binding: CcUnableChangeAddressBottomSheetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog. Calling it here makes the
        // theme apply to the sheet.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up only once the dialog is shown. At that point the
        // fragment's view has been placed inside it.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // lifecycleOwner lets bound observables update the views. executePendingBindings applies
        // any bindings right away rather than on the next frame.
        binding = CcUnableChangeAddressBottomSheetBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@BankLinkDialog
            executePendingBindings()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() {
        binding.btnCta.setDebouncedClickListener {  dismiss() }
        // This does the same as the span's onClick in setupLinkText. Both open the same page in a
        // custom tab.
        binding.tvVisitBankWebSite.setDebouncedClickListener{
            ToastUtils.showToast(requireContext(),"link not received from Product")
            CommonUtility().openUrlInCustomTab(context as Activity,"https://omni.axisbank.co.in/axisretailbanking/")
        }
        setupLinkText()
    }
    private fun expandBottomSheet(dialog: DialogInterface){
        // findViewById returns null if the container is missing, and the apply block is then
        // skipped.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.apply {
            val behavior:BottomSheetBehavior<View> = BottomSheetBehavior.from(this)
            // The transparent container lets the layout's own background be the only one seen.
            setBackgroundColor(Color.TRANSPARENT)
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a peek
            // height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    private fun setupLinkText(){
        val spannable = SpannableStringBuilder()
        spannable.append("Click here ")
        // The clickable part covers the 11 characters of "Click here "
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ToastUtils.showToast(requireContext(),"link not received from Product")
                    CommonUtility().openUrlInCustomTab(context as Activity,"https://omni.axisbank.co.in/axisretailbanking/")
                }
                override fun updateDrawState(ds: TextPaint) {
                    // Overriding updateDrawState replaces the default link color and underline for
                    // the tappable span only.
                    ds.color = (ContextCompat.getColor(requireContext(), R.color.brand_green))
                    ds.isUnderlineText = false
                }
            },
            spannable.length - 11,
            spannable.length,
            0
        )
        // This text goes in after setSpan, so the span range was computed as 0 to 11 while the
        // length was still 11.
        spannable.append(getString(R.string.cc_change_address_step_2))
        // LinkMovementMethod is needed for taps to reach the ClickableSpan. Without it, the link
        // draws but does nothing.
        binding.fifthText.movementMethod = LinkMovementMethod.getInstance()
        binding.fifthText.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
