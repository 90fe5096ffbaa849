package app.behavioral

/**
 * The random id of a screen and the name of its activity class.
 */
data class LayoutAnalyzerParam(
    val screenId: String,
    val activityName: String
)
