/*
 * An action carrying an optional key-value map; its toString shows only that map, not the action
 * type.
 */
package app.actions

import app.actiontypes.ActionType

class CustomAction(action: ActionType, val keyValuePairs: Map<String, Any>?) : Action(action) {
    override fun toString(): String {
        return "CustomAction(keyValuePairs=$keyValuePairs)"
    }
}
