/*
 * Base listener that adds change events to Notifier's listener.
 */
package app.listener

import events.ChangeEvent
import notifier.Notifier

interface BaseListener : Notifier.Listener {
    fun onChange(event: ChangeEvent)
}
