/*
 * Offers a choice between gallery and PDF in a bottom sheet. newInstance stores the callback, and
 * onCreateView inflates the layout and wires both options. Showing the dialog expands it fully and
 * makes its container transparent. Each option passes its value to the callback and then dismisses
 * the sheet.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomsheetPhotoPdfSelectOptionBinding
import app.util.setOnSafeClickListener
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Reports one source choice to callback, then closes itself. The callback is held only in this
 * instance, so a sheet the system recreates has none and closes.
 */
class SourcePickerSheet : BaseBottomSheet() {
    private var callback: OnSourceSelectedListener? = null
    private lateinit var binding: BottomsheetPhotoPdfSelectOptionBinding

    interface OnSourceSelectedListener {
        fun onSourceSelected(source: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        if (savedInstanceState != null && callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Styling runs on show, once the dialog content that holds the bottom sheet container has
        // been set.
        dialog.setOnShowListener { styleBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetPhotoPdfSelectOptionBinding.inflate(inflater, container, false)
        bindClickListeners()
        return binding.root
    }

    // Source values passed to the callback: 1 for gallery, 0 for PDF
    private fun bindClickListeners() {
        // The callback runs before dismiss; with no callback, a tap only closes the sheet.
        binding.viewGallery.setOnSafeClickListener {
            callback?.onSourceSelected(1)
            dismiss()
        }
        binding.viewPdf.setOnSafeClickListener {
            callback?.onSourceSelected(0)
            dismiss()
        }
    }

    private fun styleBottomSheet(styleBottomSheet: DialogInterface) {
        // Throws ClassCastException if the dialog is not a BottomSheetDialog. A missing container
        // skips styling, and the expanded state skips the peek height.
        val bottomSheetDialog = styleBottomSheet as BottomSheetDialog
        val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behaviour = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behaviour.isFitToContents = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        fun newInstance(callback: OnSourceSelectedListener): SourcePickerSheet {
            // apply sets the field on the new instance before it is returned, and the arguments
            // stay empty.
            return SourcePickerSheet().apply { this.callback = callback }
        }
    }
}
