/*
 * Callback for a date dialog, receiving either the chosen day, month and year, or a cancellation.
 */
package app.picker

interface DatePickerCallback {

    fun onDateDialogCancelled()

    fun onDateSelected(day: Int, month: Int, year: Int)

}
