/*
 * Shows a non-cancelable bottom sheet with a title and a list of reasons from its arguments, and
 * reports the choice by position to a ReasonListener. Picking most entries stores it, reports its
 * position and closes. Picking the entry with reasonId 11 and header "Others" in any case instead
 * shows a group with a text field, and the confirm button then reports the last list position with
 * the trimmed text. The confirm button is styled as enabled only when that text has more than four
 * characters. One newInstance adapts a Listener by looking the entry up by position, and onDismiss
 * tells an optional DismissCallback each time the sheet closes.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.BundleCompat
import app.adapters2.SelfEmpAdapter
import app.databinding.BottomsheetSelfEmpMasterBinding
import app.util.AppLogger
import app.util.hide
import app.util.hideFragmentKeyboard
import app.util.setDebouncedClickListener
import app.util.show
import app.util.styleDisabledButton
import app.util.styleEnabledButton
import com.obdetra.android.R
import com.obdetra.android.models.SelfEmpWrapperMaster
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The listeners are held only in this instance, so a sheet the system recreates has none and closes.
 */
class ReasonPickerDialog : BaseReasonSheet() {

    private var listener: ReasonListener? = null
    private var dismissListener: DismissCallback? = null
    private lateinit var binding: BottomsheetSelfEmpMasterBinding
    private var selectedReason: SelfEmpWrapperMaster? = null
    /**
     * Filled in setupViews from the arguments and read again by the confirm button.
     */
    private var reasons: ArrayList<SelfEmpWrapperMaster>? = null
    interface ReasonListener {
        /**
         * message carries the typed text when the confirm button reports; plain picks leave it
         * null.
         */
        fun selectedItem(position: Int, message: String? = null)
    }

    fun interface DismissCallback {
        fun onDismissed()
    }

    /** Hears the picked entry itself rather than its position. */
    interface Listener {
        fun onReasonSelected(reason: SelfEmpWrapperMaster?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.obdetra.android.R.style.BottomSheetDialog)
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet setup waits until the dialog is shown, when the design_bottom_sheet view can
        // be found.
        dialog.setOnShowListener { di -> configureSheet(dialog, di) }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Back presses and outside touches no longer close the sheet, so it closes only through a
        // pick, the confirm button or a hide.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; setupViews needs the binding, so it runs only after
        // this line.
        binding = BottomsheetSelfEmpMasterBinding.inflate(layoutInflater)
        binding.executePendingBindings()
        setupViews()
        return binding.root
    }

    private fun configureSheet(dialog: Dialog, di: DialogInterface) {
        (di as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behavior.setSkipCollapsed(false)
            // Not cancelable leaves the sheet unhideable; hiding it still closes it.
            behavior.setHideable(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    AppLogger.logDebug("onStateChanged", newState.toString())
                    // onDismiss below calls onDismissed, so a hide reaches the callback from there
                    // only.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        hideFragmentKeyboard()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            // Runs only when the sheet view was found.
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    private fun setupViews() {
        binding.label.text = arguments?.getString("title")
        // Null when the arguments or the "status" key are missing; then no adapter is set and the
        // confirm button does nothing.
        reasons = arguments?.let { BundleCompat.getParcelableArrayList(it, "status", SelfEmpWrapperMaster::class.java) }
        reasons?.let { list ->
            binding.list.adapter = SelfEmpAdapter(list, object : ReasonListener {
                override fun selectedItem(position: Int, message: String?) {
                    // For example, an entry with reasonId 11 and header "others" shows the text
                    // group and leaves the sheet open. Any other entry hides the group, reports
                    // its position and closes the sheet.
                    if (list[position].reasonId == 11 && list[position].header.equals("Others", true))
                        binding.group.show()
                    else {
                        binding.group.hide()
                        selectedReason = list[position]
                        listener?.selectedItem(position)
                        dismiss()
                    }
                }
            })
        }
        binding.btnConfirm.setDebouncedClickListener {
            reasons?.let { list ->
                selectedReason = list[list.size-1]
                listener?.selectedItem(list.size-1,binding.input.text.toString().trim())
                dismiss()
            }
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The watcher is detached while it runs and attached again at the end, so nothing
                // done inside can fire it again.
                binding.input.removeTextChangedListener(this)
                val input = binding.input.text.toString().trim()
                if (input.isNotEmpty()) {
                    // The text is trimmed first, so "abcd" and "  abc  " leave the button disabled
                    // and "abcde" enables it.
                    if (input.length > 4) {
                        styleEnabledButton(binding.btnConfirm, true)
                    } else {
                        styleDisabledButton(binding.btnConfirm, true)
                    }
                } else {
                    styleDisabledButton(binding.btnConfirm, true)
                }
                binding.input.addTextChangedListener(this)
            }
        })
        // Clearing the field fires afterTextChanged once, which styles the confirm button as
        // disabled before anything is typed.
        binding.input.setText("")
    }

    companion object {
        /**
         * Maps the reported position back into this same status list. getOrNull turns an
         * out-of-range position into null, and the typed message is dropped.
         */
        fun newInstance(
            title: String,
            status: ArrayList<SelfEmpWrapperMaster>,
            listener: Listener
        ): ReasonPickerDialog = newInstance(title, status, object : ReasonListener {
            override fun selectedItem(position: Int, message: String?) =
                listener.onReasonSelected(status.getOrNull(position))
        })

        /**
         * The listeners live only on the instance; only the title, which defaults to empty, and
         * the list go into the arguments.
         */
        fun newInstance(
            title: String = "",
            status: ArrayList<SelfEmpWrapperMaster>,
            listener: ReasonListener,
            dismissListener: DismissCallback? = null
        ): ReasonPickerDialog {
            return ReasonPickerDialog().apply {
                this.listener = listener
                this.dismissListener = dismissListener
                arguments = Bundle().apply {
                    putString("title", title)
                    putParcelableArrayList("status", status)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base close handling for every dismissal, including a hide by dragging.
        dismissListener?.onDismissed()
    }
}
