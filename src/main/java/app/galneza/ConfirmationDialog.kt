/*
 * Shows a confirmation bottom sheet with a message, a primary button and an optional secondary
 * button, and relays taps to a ConfirmListener. Factory.create packs the texts into the fragment's
 * arguments and attaches the listener. onCreateView inflates the layout, and bindContent reads
 * those arguments back into the views and wires both buttons. Either button notifies the listener
 * first and then dismisses the sheet.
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
import app.databinding.BottomsheetSecondaryConfirmationBinding
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmationDialog : BottomSheetDialogFragment() {
    /**
     * Kept only in memory, unlike the texts in arguments; after the system recreates the sheet,
     * the texts come back but button taps notify nobody and only dismiss.
     */
    var listener: ConfirmListener? = null
    lateinit var binding: BottomsheetSecondaryConfirmationBinding

    interface ConfirmListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    companion object Factory {
        fun create(
            header: String,
            content: String,
            primaryCTA: String,
            secondaryCta: String?,
            callback: ConfirmListener
        ): ConfirmationDialog {
            val fragment = ConfirmationDialog()
            // These keys must match the ones read in bindContent; arguments are restored when the
            // system recreates the fragment, so the texts survive it.
            val args = Bundle()
            args.putString("title", header)
            args.putString("subTitle", content)
            args.putString("cta_text", primaryCTA)
            // A null label is stored as null, so bindContent gets null back and leaves the
            // secondary button as the layout defines it.
            args.putString("secondary_cta_text", secondaryCta)
            fragment.arguments = args
            fragment.listener = callback
            return fragment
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

    private fun bindContent() {
        binding.messageText.text = arguments?.getString("title")
        binding.titleText.text = arguments?.getString("subTitle")
        binding.btnPrimary.text = arguments?.getString("cta_text")
        // The secondary button is only shown when a label was supplied.
        arguments?.getString("secondary_cta_text")?.let {
            binding.btnSecondary.text = it
            binding.btnSecondary.show()
        }
        // Wired whether or not a label was supplied, so both buttons behave the same once visible.
        binding.btnSecondary.setDebouncedClickListener {
            listener?.onSecondaryClick()
            // dismissAllowingStateLoss avoids the exception that dismiss raises when the click
            // lands after the host has saved its state; the listener runs before the sheet closes.
            dismissAllowingStateLoss()
        }
        binding.btnPrimary.setDebouncedClickListener {
            listener?.onPrimaryClick()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSecondaryConfirmationBinding.inflate(layoutInflater)
        binding.executePendingBindings()

        // bindContent needs binding, so it can only run after the inflate above assigns the
        // lateinit field.
        bindContent()
        return binding.root
    }
}
