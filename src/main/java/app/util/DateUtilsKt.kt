@file:JvmName("DateUtilsKt")
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Null, empty or unparseable input gives "". A null or invalid pattern throws instead, because
 * only ParseException is caught.
 */
fun String?.reformatDate(fromPattern: String?, toPattern: String?): String {
    if (isNullOrEmpty()) return ""

    val inFormat = SimpleDateFormat(fromPattern, Locale.ENGLISH)
    val outFormat = SimpleDateFormat(toPattern, Locale.ENGLISH)
    return try {
        outFormat.format(inFormat.parse(this))
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

fun getAgeInYears(fromDate: String): Int {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    val parsedFromDate = inputFormat.parse(fromDate)
    val cal = Calendar.getInstance()
    val diff = cal.timeInMillis - parsedFromDate.time
    // Counts whole days and truncates. For example, a 36-hour difference gives 1.
    val days = (diff / 1000 / 60 / 60 / 24).toInt()
    // Every year counts as 365 days, so the result can change a few days away from the exact
    // anniversary.
    return days / 365
}

fun daysBetween(startDaysMillis: Long, endDaysMillis: Long): Int {
    val diff = endDaysMillis - startDaysMillis
    // The result is negative when end is before start, and partial days truncate toward zero.
    return (diff / 1000 / 60 / 60 / 24).toInt()
}
