/*
 * Shows a bottom sheet with a caption that the user has no way to close. It opens expanded, cannot
 * be hidden or cancelled, and snaps back to expanded when dragged. onCreateDialog hides the
 * keyboard and, once the dialog is shown, configureBottomSheet locks the behavior. onViewCreated
 * then writes the caption. The sheet closes only when code holding the instance calls dismiss.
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
import androidx.core.os.bundleOf
import app.databinding.BottomsheetTransferringAmountBinding
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The title arrives in the arguments from newInstance and is shown by bindTitle.
 */
class TitledSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The title goes in the arguments bundle, which the fragment keeps when it is rebuilt,
         * rather than in a field.
         */
        fun newInstance(title: String) = TitledSheet().apply { arguments = bundleOf("title" to title) }
    }

    /**
     * Public and lateinit, it is set only in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomsheetTransferringAmountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.obdetra.android.R.style.BottomSheetDialog)
        // A sheet the system recreates is held by no host, so none would ever dismiss it: it
        // closes.
        if (savedInstanceState != null) dismiss()
        setupDialog()
    }

    private fun setupDialog() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Both arguments name this same dialog: one turns off cancelling, the other finds the
            // sheet container.
            setOnShowListener { configureBottomSheet(this, it as BottomSheetDialog) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

    private fun configureBottomSheet(dialog: Dialog, di: DialogInterface) {
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(com.obdetra.android.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behavior.setSkipCollapsed(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Not hideable and not cancelable: a swipe down, a tap outside or the back key all
            // leave the sheet open.
            behavior.setHideable(false)
            dialog.setCancelable(false)
            // Snaps the sheet back to expanded whenever the user starts dragging it
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // This override is required, but slide positions are not used.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Only dragging is overridden; settling and every other state are left to
                        // the behavior.
                        BottomSheetBehavior.STATE_DRAGGING -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater with no parent; the root becomes the
        // sheet content.
        binding = BottomsheetTransferringAmountBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTitle()
        setupListeners()
    }

    private fun setupListeners() {

    }

    private fun bindTitle() {
        // The title is set on every view creation, straight from the arguments.
        binding.captionText.text = arguments?.getString("title")
    }
}
