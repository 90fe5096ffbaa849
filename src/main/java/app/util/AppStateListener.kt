/*
 * Two callbacks for when the app as a whole enters the foreground or the background.
 */
package app.util

interface AppStateListener {
    fun onAppForeground()
    fun onAppBackground()
}
