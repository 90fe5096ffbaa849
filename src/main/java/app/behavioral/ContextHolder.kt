/*
 * Holds an optional Application and Context for the module. When they are unset, getContext falls
 * back to the application, which is found reflectively through ActivityThread.
 */
package app.behavioral

import android.app.Application
import android.content.Context

class ContextHolder {
    internal companion object Accessor {
        internal var application: Application? = null
        internal var appContext: Context? = null

        /**
         * Gets the runtime application, looked up through ActivityThread when none is set.
         * @return the application
         */
        fun getApplication(): Application {
            return this.application
                ?: Class.forName("android.app.ActivityThread").run {
                    getDeclaredMethod("currentApplication").invoke(null) as Application
                }
        }

        fun getContext(): Context = appContext ?: getApplication().applicationContext

        /**
         * Byte length of the tracker.behavioral_db file, or null if the lookup throws; a missing
         * file gives 0 rather than null.
         */
        val databaseSize: Long?
            get() = runCatching { getContext().getDatabasePath("tracker.behavioral_db").length() }.getOrNull()
    }
}
