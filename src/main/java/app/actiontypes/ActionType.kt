package app.actiontypes

/** What an in-app action does: one constant for each kind of Action in app.actions. */
enum class ActionType {
    NAVIGATE,
    CUSTOM_ACTION,
    REQUEST_NOTIFICATION_PERMISSION
}
