/*
 * Shows a help bottom sheet whose email and phone labels start the matching app. Each label's
 * click reads its own text. Email labels open a mail composer, and phone labels open the dialer.
 * If starting the app fails, the error is caught and nothing else happens. The sheet opens fully
 * expanded, and its confirm button dismisses it.
 */
package app.creditcard.otp

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetNeedHelpBinding
import app.di.PrefManager
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ContactDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetNeedHelpBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNeedHelpBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // Dismissal with state loss allowed avoids an exception if the tap lands after the state
        // has been saved.
        binding.btnOkayGotIt.setDebouncedClickListener { dismissAllowingStateLoss() }
        bindContactActions()
        return binding.root
    }

    private fun bindContactActions() {
        // The address or number comes from the label's displayed text, so changing that text
        // changes the target.
        binding.labelText2.setDebouncedClickListener {
            sendEmail(binding.labelText2.text.toString())
        }
        binding.labelText3.setDebouncedClickListener {
            dialNumber(binding.labelText3.text.toString())
        }

        binding.labelText6.setDebouncedClickListener {
            sendEmail(binding.labelText6.text.toString())
        }
        binding.labelText7.setDebouncedClickListener {
            dialNumber(binding.labelText7.text.toString())
        }
    }

    private fun dialNumber(number: String) {
        try {
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = android.net.Uri.parse("tel:$number")
            }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun sendEmail(email: String) {
        try {
            // The stored "cid" value becomes the subject line, and the body is left empty.
            val subject = PrefManager.getString("cid")
            val body = ""
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // The "mailto:" data with ACTION_SENDTO limits handlers to email apps; the
                // recipient goes in EXTRA_EMAIL.
                data = android.net.Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * This matches BirthdateDialogFragment: it runs on show, clears the container background, and
     * expands without a collapsed stop.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        val behavior = BottomSheetBehavior.from(sheet)
        sheet.setBackgroundColor(0x00000000)  // transparent

        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
