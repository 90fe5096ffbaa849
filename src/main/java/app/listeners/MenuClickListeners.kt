package app.listeners

/**
 * Menu row taps: the menu key, its link or subtitle, and the row's flag.
 */
interface MenuClickListeners {
    fun onMenuClick(menuItem: String, actionItem: String? = null, checked: Boolean = false) {}
    fun onMenuClicked(menu: String, link: String?, openInNewBrowser: Boolean) {}

    /** A row tapped by its title alone. */
    fun openMenuItem(menu: String) = onMenuClicked(menu, null, false)
}
