/*
 * Shows a bottom sheet with three radio-style images for dark, light and system appearance and
 * keeps exactly one marked as active. The style is set in onCreate, before the dialog is built,
 * and the sheet is forced to full height with a transparent container once shown. Click handlers
 * are bound in onViewCreated, after the binding exists; each handler first resets all three images
 * to the normal drawable, then marks the tapped one active. The current choice is held only in the
 * images' drawables.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.BottomsheetAppearanceBinding
import app.util.setDebouncedClickListener

import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Theme selection bottom sheet for Light / Dark / System modes.
 */
class ThemeChoiceSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetAppearanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        initState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetAppearanceBinding.inflate(layoutInflater).apply {
            // Setting the lifecycle owner lets LiveData expressions in the layout update while the
            // sheet is alive.
            lifecycleOwner = this@ThemeChoiceSheet
            executePendingBindings()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Listeners are attached here, after onCreateView has assigned binding.
        bindClickListeners()
    }

    private fun initState() {
    }

    private fun initViews() {
    }

    /** Bind click listeners. */
    private fun bindClickListeners() {
        binding.apply {
            // Clicks are debounced, so rapid repeated taps do not rerun the reset and select
            // sequence.
            imgDark.setDebouncedClickListener {
                resetSelection()
                imgDark.setImageResource(R.drawable.ic_radio_active)

            }

            imgLight.setDebouncedClickListener {
                resetSelection()
                imgLight.setImageResource(R.drawable.ic_radio_active)
            }

            imgSystem.setDebouncedClickListener {
                resetSelection()
                imgSystem.setImageResource(R.drawable.ic_radio_active)
            }
        }
    }

    /** Reset all indicators before applying selection. */
    private fun resetSelection() {
        binding.apply {
            // All three images return to the normal drawable so that the later setImageResource
            // call leaves only one active.
            imgDark.setImageResource(R.drawable.ic_radio_normal)
            imgLight.setImageResource(R.drawable.ic_radio_normal)
            imgSystem.setImageResource(R.drawable.ic_radio_normal)
        }

    }

    private companion object {
        /** Expand sheet fully and remove default background. */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
                ?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    sheet.setBackgroundColor(Color.TRANSPARENT)
                    behavior.apply {
                        // Unlike the document sheet, this sheet stays draggable, so the user can
                        // swipe it down.
                        isDraggable = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }
    }
}
