package app.context

import android.app.Application
import android.content.Context

/**
 * Base of the app's Application class. getAppContext gives the context that AppContextHolder
 * holds once the Application has set it.
 */
abstract class BaseApplication : Application() {
    companion object {
        @JvmStatic
        fun getAppContext(): Context = AppContextHolder.context
    }
}
