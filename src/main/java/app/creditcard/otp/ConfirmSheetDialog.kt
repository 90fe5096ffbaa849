/*
 * Shows a confirmation bottom sheet with an optional title, body and one or two buttons, running
 * the matching callback when a button is tapped. Texts and callbacks come from constructor
 * parameters and are applied in setupViews once onCreateView has inflated the binding. On show,
 * the sheet container gets a transparent background and a set behavior state, as in
 * BillSummarySheet.
 */
package app.creditcard.otp

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BaseBottomSheet
import app.databinding.BottomSheetGenericsBinding
import app.util.hide
import app.util.setButtonPadding
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmSheetDialog(
    private val title: String? = null,
    private val body: String? = null,
    private val negativeText: String? = null,
    private val positiveText: String? = null,
    private val onPositive: (() -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null
) :
    BaseBottomSheet() {

    private lateinit var binding: BottomSheetGenericsBinding

    private fun setupViews() {
        // Null values leave the layout's own text; title fills subtitleText and body fills
        // titleText.
        title?.let { binding.subtitleText.text = it }
        body?.let { binding.titleText.text = it }
        positiveText?.let { binding.btnPositive.text = it }
        // Without a negative label only the positive button is shown
        if (negativeText.isNullOrEmpty()) {
            binding.btnNegative.hide()
            // A lone positive button gets dp_16 padding, against dp_8 when the negative button
            // sits beside it.
            binding.btnPositive.setButtonPadding(R.dimen.dp_16)
        } else {
            binding.btnNegative.show()
            binding.btnNegative.text = negativeText
            binding.btnPositive.setButtonPadding(R.dimen.dp_8)
        }

        // The callback runs before dismiss, and a null callback still dismisses the sheet.
        binding.btnPositive.setDebouncedClickListener {
            onPositive?.invoke()
            dismiss()
        }

        binding.btnNegative.setDebouncedClickListener {
            onNegative?.invoke()
            dismiss()
        }
    }

    private fun applyBottomSheetStyle(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behavior.setSkipCollapsed(true)
            behavior.setState(3)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { applyBottomSheetStyle(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here before setupViews uses it in onViewCreated; the lifecycleOwner lets the
        // binding observe lifecycle-aware data.
        binding =
            BottomSheetGenericsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
