/*
 * Callback for a list dialog, receiving either the chosen item's id or a cancellation.
 */
package app.picker

interface ListPickerCallback {
    fun onItemSelected(id: Long)
    fun onDialogCancelled()
}
