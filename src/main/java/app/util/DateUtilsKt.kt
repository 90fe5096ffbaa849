/*
 * Top-level date helpers, exposed to Java as DateUtilsKt. They reformat a date string between two
 * patterns, count whole years since a dd/MM/yyyy date, and count whole days between two
 * millisecond timestamps.
 */
@file:JvmName("DateUtilsKt")
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun String?.reformatDate(fromPattern: String?, toPattern: String?): String {
    // Null or empty input returns an empty string before any pattern is built, and a parse failure
    // also yields an empty string.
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
    // Unlike reformatDate, a parse failure here throws ParseException to the caller.
    val parsedFromDate = inputFormat.parse(fromDate)
    val cal = Calendar.getInstance()
    val birth = Calendar.getInstance().apply { time = parsedFromDate }
    // Counts calendar years and subtracts one when this year's anniversary has not been reached yet.
    var age = cal.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    if (cal.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
        (cal.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
            cal.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
    ) {
        age--
    }
    return age
}

fun daysBetween(startDaysMillis: Long, endDaysMillis: Long): Int {
    val diff = endDaysMillis - startDaysMillis
    // Integer division truncates: a 36-hour difference (129,600,000 ms) gives 1, and a negative
    // difference gives a negative count.
    return (diff / 1000 / 60 / 60 / 24).toInt()
}
