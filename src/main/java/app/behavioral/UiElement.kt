package app.behavioral

/**
 * Stored whole as JSON by ElementDao.insert. screenId and id form its lookup key.
 */
data class UiElement (
    val id: String,
    val viewId: String?,
    val screenId: String,
    val activity: String,
    val fragment: String?,
    val view: String,
    val positionX: Int,
    val positionY: Int,
    val width: Int,
    val height: Int
)
