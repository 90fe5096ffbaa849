/*
 * Shows a bottom sheet with a year picker that runs from minYear up to the current year. The
 * picker starts at initialYear, or at the current year when none is given. The confirm button
 * sends the chosen year to the listener and then closes the sheet. All settings come through the
 * constructor rather than the arguments. When the dialog is shown, the sheet is expanded, made
 * transparent and set to skip its collapsed state. The Listener subinterface turns the Int
 * callback into one that takes an Int?.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.YearSelectionDialogBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

/**
 * Every parameter has a default, so an instance built without arguments has no listener, starts at
 * the current year and uses 1985 as the minimum.
 */
class YearPickerDialog(
    private val initialYear: Int? = null,
    private val listener: YearSelectionListener? = null,
    private val minYear: Int = 1985
) : BaseYearSheet() {

    private lateinit var binding: YearSelectionDialogBinding

    /** Hears the picked year, under the form the timeline screen implements. */
    interface Listener : YearSelectionListener {
        fun onYearSelected(value: Int?)

        /**
         * The cast to Int? selects the nullable overload, so a pick of 2010 arrives there as 2010.
         */
        override fun onYearSelected(year: Int) = onYearSelected(year as Int?)
    }

    private fun setupPickers() {
        val calendar = Calendar.getInstance()


        binding.yearPicker.apply {
            maxValue = calendar.get(Calendar.YEAR)


            // The minimum year is set on a Calendar and read back, so minYear 1985 gives a
            // minValue of 1985.
            val minCalendar = Calendar.getInstance()
            minCalendar.set(Calendar.YEAR, minYear)
            minValue = minCalendar.get(Calendar.YEAR)

            value = initialYear ?: calendar.get(Calendar.YEAR)
        }

        binding.confirmButton.setDebouncedClickListener {
            listener?.onYearSelected(
                binding.yearPicker.value
            )
            dismiss()
        }
    }

    private fun configureSheet(di: DialogInterface) {
        (di as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply {
                    it.setBackgroundColor(Color.TRANSPARENT)
                    // With collapsed skipped, dragging the sheet down hides it instead of stopping
                    // at a peek height.
                    setSkipCollapsed(true)
                    setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.obdetra.android.R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di -> configureSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = YearSelectionDialogBinding.inflate(inflater, container, false)
        setupPickers()
        return binding.root
    }


}
