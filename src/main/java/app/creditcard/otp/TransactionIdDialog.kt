/*
 * Shows a bottom sheet with a transaction ID, a copy icon, a contact number and an email address.
 * The ID is read from the arguments, and the dialog is expanded fully once it is shown. After the
 * view is created, setupViews fills in the ID text and wires each control. Tapping the number
 * opens the dialer, and tapping the email opens an email composer. Both use the text shown in
 * those views.
 */
package app.creditcard.otp

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.BottomsheetRaiseDisputeBinding
import app.di.PrefManager
import app.util.copyToClipboard
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A null transactionId leaves statusText as the layout sets it, and the copy icon then does
 * nothing. It is kept in the arguments, so a sheet the system recreates shows it too.
 */
class TransactionIdDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetRaiseDisputeBinding
    /**
     * The getter reads the arguments again on every access, so the value is never cached in a
     * field.
     */
    private val transactionId: String? get() = arguments?.getString("transactionId")
    companion object {
        fun newInstance(transactionId: String?) = TransactionIdDialog().apply {
            arguments = bundleOf("transactionId" to transactionId)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetRaiseDisputeBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@TransactionIdDialog
            // executePendingBindings applies pending bindings right away instead of on the next
            // frame.
            executePendingBindings()
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The container exists only once the dialog is shown, so the expanding waits for the show
        // event.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }
    private fun setupViews(){
        transactionId?.let { binding.statusText.text= "Transaction ID: $transactionId" }
        binding.imgCopyCustomerId.setDebouncedClickListener {
            transactionId?.let { activity?.copyToClipboard(str = it) }
        }
        binding.btnOkayGotIt.setDebouncedClickListener {
            dismiss()
        }
        binding.txtContactNumber.setDebouncedClickListener {
            dialNumber(binding.txtContactNumber.text.toString())
        }
        binding.txtEmail.setDebouncedClickListener {
            sendEmail(binding.txtEmail.text.toString())
        }
    }

    /**
     * A mailto: URI with ACTION_SENDTO offers only apps that handle email. Any exception, such as
     * no app being able to handle the intent, is ignored, and the sheet stays as it is.
     */
    private fun sendEmail(email: String) {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:") // Use "mailto:" for implicit intent
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                // The subject is whatever is stored under the key cid, and the body is left empty.
                putExtra(Intent.EXTRA_SUBJECT, PrefManager.getString("cid"))
                putExtra(Intent.EXTRA_TEXT, "")
            }
            this@TransactionIdDialog.startActivity(emailIntent)
        } catch (e: Exception) {
        }
    }
    private fun expandBottomSheet(dialog: DialogInterface){
        // A null result from findViewById skips the apply block, and the sheet keeps its default
        // state.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.apply {
            val behavior:BottomSheetBehavior<View> = BottomSheetBehavior.from(this)
            setBackgroundColor(Color.TRANSPARENT)
            // skipCollapsed makes a downward drag hide the sheet instead of leaving a peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    private fun dialNumber(number: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call, and
            // any exception is ignored.
            intent.data = Uri.parse("tel:$number")
            startActivity(intent)
        } catch (e: java.lang.Exception) {

        }
    }
}
