package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date texts of the statement and ITR screens. The financial year runs from April to March; the
 * financial year shown is the last one that has ended, and the assessment year is the one after it.
 */
object CalendarFormatter {

    fun format(calendar: Calendar): String =
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(calendar.time)

    fun formatFinancialYear(calendar: Calendar): String =
        yearRange(startOfCurrentFinancialYear(calendar) - 1)

    fun formatAssessmentYear(calendar: Calendar): String =
        yearRange(startOfCurrentFinancialYear(calendar))

    private fun startOfCurrentFinancialYear(calendar: Calendar): Int {
        val year = calendar.get(Calendar.YEAR)
        return if (calendar.get(Calendar.MONTH) >= Calendar.APRIL) year else year - 1
    }

    private fun yearRange(start: Int): String =
        String.format(Locale.ENGLISH, "%d-%02d", start, (start + 1) % 100)
}
