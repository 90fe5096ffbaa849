package app.listener

/**
 * Reports the type picked in a selection sheet.
 */
interface TypeSelectionListener {
    fun onTypeSelected(type: String) {}
}
