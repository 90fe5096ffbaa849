package app.actiontypes

/** Where a NavigationAction's navigationUrl leads: an app screen, a deep link or a web page. */
enum class NavigationType {
    SCREEN,
    DEEP_LINKING,
    RICH_LANDING
}
