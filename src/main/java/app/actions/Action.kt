/*
 * Sealed base holding the ActionType that each action subclass passes up to it.
 */
package app.actions

import app.actiontypes.ActionType

sealed class Action(val actionType: ActionType) {
    override fun toString(): String {
        return "Action{" +
                "actionType=" + actionType +
                '}'
    }
}
