/*
 * Callback for a time dialog, receiving either the chosen hour of day and minute, or a
 * cancellation.
 */
package app.picker

interface TimePickerCallback {
    fun onTimeDialogCancelled()
    fun onTimeSelected(hourOfDay: Int, minute:Int)

}
