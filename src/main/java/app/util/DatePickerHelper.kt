/*
 * Wraps a spinner-style DatePickerDialog that hands the chosen date to a callback as year,
 * one-based month and day. The dialog is built once in init. Each showWithDate call resets the
 * allowed range from the current time, may preset a date, and then shows the dialog.
 */
package app.util

import android.app.DatePickerDialog
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.obdetra.android.R
import java.util.Calendar

class DatePickerHelper(
    activity: FragmentActivity,
    private val isAddDaysFromCurrent: Boolean = false,
    private val daysFromCurrent: Int = 0,
    private val yearsFromCurrent: Int = 0,
    private val addYears: Int = 0,
    private val addMinYear: Long = 0,
    onShowDateClicked: (Int, Int, Int) -> Unit,
) {
    /** Latest and earliest pickable years as offsets from this year. */
    constructor(
        activity: FragmentActivity,
        maxYearOffset: Int,
        minYearOffset: Int,
        onDateSelected: (Int, Int, Int) -> Unit,
    ) : this(activity, yearsFromCurrent = maxYearOffset, addYears = minYearOffset, onShowDateClicked = onDateSelected)

    private val calender = Calendar.getInstance()
    private val datePickerDialog: DatePickerDialog

    init {
        // The two-argument DatePickerDialog constructor exists only from API 24, so older devices
        // get the full constructor with today's date taken from calender. Both listeners add 1 to
        // the zero-based month, so March reaches the callback as 3.
        datePickerDialog = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            DatePickerDialog(
                activity, R.style.DatePickerSpinnerStyle, { _, year, month, dayOfMonth ->
                    onShowDateClicked(year, month + 1, dayOfMonth)
                },
                calender[Calendar.YEAR], calender[Calendar.MONTH],
                calender[Calendar.DAY_OF_MONTH]
            )
        } else {
            val date = DatePickerDialog(activity, R.style.DatePickerSpinnerStyle)
            date.setOnDateSetListener { _, year, month, dayOfMonth ->
                onShowDateClicked(year, month + 1, dayOfMonth)
            }
            date
        }
    }

    /** A picker whose earliest date is whichDate (millis); the picked date goes to function. */
    constructor(context: FragmentActivity, whichDate: Long, function: (Int, Int, Int) -> Unit) :
        this(context, addMinYear = whichDate, onShowDateClicked = function)

    fun show() = showWithDate()

    fun showWithDate(birthYear: Int = 0, birthMonth: Int = 0, birthDay: Int = 0) {
        if (isAddDaysFromCurrent) {
            val maxDate = Calendar.getInstance()
            // Forward mode ignores daysFromCurrent and yearsFromCurrent, and the latest date is
            // twenty years from now.
            maxDate[Calendar.YEAR] = maxDate[Calendar.YEAR] + 20
            val cal = datePickerDialog.datePicker
            cal.maxDate = maxDate.timeInMillis

            val minDate = Calendar.getInstance()
            // The earliest date is the first of next month plus addYears years: on 15 May with
            // addYears 0 it is 1 June. Because Calendar is lenient, a December date rolls into
            // January of the next year.
            minDate[Calendar.MONTH] = minDate[Calendar.MONTH] + 1
            minDate[Calendar.DAY_OF_MONTH] = 1
            minDate[Calendar.YEAR] = minDate[Calendar.YEAR] + addYears
            datePickerDialog.datePicker.minDate = minDate.timeInMillis
        } else {
            val maxDate = Calendar.getInstance()
            // The latest date is today plus daysFromCurrent days and yearsFromCurrent years. The
            // four-argument constructor feeds maxYearOffset here and minYearOffset into addYears.
            maxDate[Calendar.DAY_OF_MONTH] = maxDate[Calendar.DAY_OF_MONTH] + daysFromCurrent
            maxDate[Calendar.YEAR] = maxDate[Calendar.YEAR] + yearsFromCurrent
            datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
            // Zero means no fixed minimum was given, so the earliest date is today shifted by
            // addYears years. Any other value is taken as epoch milliseconds.
            if (addMinYear == 0L) {
                val minDate = Calendar.getInstance()
                minDate[Calendar.YEAR] = minDate[Calendar.YEAR] + addYears
                datePickerDialog.datePicker.minDate = minDate.timeInMillis
            } else {
                datePickerDialog.datePicker.minDate = addMinYear
            }

        }

        // All three default to zero, so the picker is preset only when a year and a day are
        // supplied. The month is zero-based, as DatePicker takes it, so January is 0.
        if (birthYear > 0 && birthMonth >= 0 && birthDay > 0) {
            datePickerDialog.datePicker.updateDate(birthYear, birthMonth, birthDay)
        }

        datePickerDialog.datePicker.spinnersShown = true
        datePickerDialog.datePicker.calendarViewShown = false
        datePickerDialog.show()
    }
}
