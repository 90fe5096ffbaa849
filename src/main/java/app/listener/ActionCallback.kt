package app.listener

/**
 * Callback of a sheet or text action: onAction when the action is taken, onDialogDismissed when
 * the dialog closes without it.
 */
interface ActionCallback {
    fun onAction() {}

    fun onDialogDismissed() {}
}
