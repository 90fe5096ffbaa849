/*
 * Formats the current date as eight digits: day, month, year.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    fun currentDateCode(): String {
        return SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
    }
}
