/*
 * An action that carries a navigation type, a target URL and an optional key-value map of extra
 * values.
 */
package app.actions

import app.actiontypes.ActionType
import app.actiontypes.NavigationType

class NavigationAction(
    action: ActionType,
    val navigationType: NavigationType,
    val navigationUrl: String,
    val keyValuePairs: Map<String, Any>?
) : Action(action) {
    /**
     * The URL is quoted in the text, and the inherited action type is left out.
     */
    override fun toString(): String =
        "NavigationAction(navigationType=$navigationType, navigationUrl='$navigationUrl', keyValuePairs=$keyValuePairs)"
}
