/*
 * An action carrying a request count; toString shows only that count.
 */
package app.actions

import app.actiontypes.ActionType

class RequestNotificationAction(action: ActionType, val requestCount: Int) : Action(action) {
    override fun toString(): String = "RequestNotificationAction(requestCount=$requestCount)"
}
