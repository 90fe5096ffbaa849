/*
 * Listener that receives UI actions in addition to change events.
 */
package app.listener

interface ActionListener : BaseListener {
    fun onAction(action: UiAction)
}
