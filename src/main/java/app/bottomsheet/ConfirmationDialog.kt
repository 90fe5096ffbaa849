/*
 * Shows a two-button confirmation bottom sheet and reports which button ended it. newInstance puts
 * the title, caption and button labels in the arguments and sets the callback directly on the
 * instance, so a recreated sheet has none. onCreateView binds the labels and onViewCreated wires
 * the buttons. A button click only records its side in result and dismisses the sheet; onDismiss
 * then reads result and calls the matching callback method. Any dismissal that leaves result empty
 * is reported as a right click.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.R
import app.databinding.BottomsheetSaveQuitBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.ConfirmListener

class ConfirmationDialog : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetSaveQuitBinding

    /**
     * Empty until a button is clicked; onDismiss reads it to pick the callback.
     */
    private var result: String = ""
    private var listener: ConfirmListener? = null

    /** The callback under the name the bank statement step uses. */
    typealias Listener = ConfirmListener

    companion object {

        fun newInstance(
            title: String,
            subTitle: String?,
            leftCta: String?,
            rightCta: String?,
            ConfirmationDialogInterface_: ConfirmListener
        ): ConfirmationDialog {
            val fragment = ConfirmationDialog()
            // The listener is kept only as a field, not in the arguments, so it is not restored
            // along with them.
            fragment.listener = ConfirmationDialogInterface_
            val args = Bundle()
            args.putString("title", title)
            args.putString("sub_title", subTitle)
            args.putString("left_cta", leftCta)
            args.putString("right_cta", rightCta)
            fragment.arguments = args
            return fragment
        }

        /** The form by CTA role: the main CTA is the right one (onMainCtaClick), the other the left. */
        fun newInstance(
            title: String,
            caption: String?,
            listener: ConfirmListener,
            secondaryCtaText: String?,
            mainCtaText: String?
        ): ConfirmationDialog = newInstance(title, caption, secondaryCtaText, mainCtaText, ConfirmationDialogInterface_ = listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSaveQuitBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        // Argument keys map onto binding variables whose names differ, so keep this pairing when
        // renaming either side: primaryText labels quitButton (the right click), secondaryText
        // saveButton (the left click).
        binding.setNegativeText(arguments?.getString("title"))
        binding.setPositiveText(arguments?.getString("sub_title"))
        binding.setPrimaryText(arguments?.getString("right_cta"))
        binding.setSecondaryText(arguments?.getString("left_cta"))

        // Applies the bound labels at once, so the views hold their text before the root is
        // returned.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        bindButtons()
    }

    private fun setupContent() {}

    /**
     * saveButton is the left button and quitButton the right. Each click only records its side
     * before dismissing, and the callback waits for onDismiss.
     */
    private fun bindButtons() = binding.run {
        saveButton.setOnClickListener(::onLeftClicked)
        quitButton.setOnClickListener(::onRightClicked)
    }

    private fun onLeftClicked(it: View) {
        result = "CLICK_LEFT"
        dismiss()
    }

    private fun onRightClicked(it: View) {
        result = "CLICK_RIGHT"
        dismiss()
    }

    /**
     * Runs when the dialog is shown and looks up the framework's sheet container. It clears the
     * container's background, skips the collapsed state and opens the sheet fully. If the
     * container is missing, the sheet is left as it is.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bs = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bs?.let { view ->
            val bottomSheetBehavior = BottomSheetBehavior.from(view)

            view.setBackgroundColor(Color.TRANSPARENT)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: tapping saveButton sets result to CLICK_LEFT, so onLeftClick runs. A dismissal
        // with result still empty goes to the else branch and calls onRightClick.
        when (result) {
            "CLICK_RIGHT" -> listener?.onRightClick()
            "CLICK_LEFT" -> listener?.onLeftClick()
            else -> {

                listener?.onRightClick()
            }

        }
    }
}
