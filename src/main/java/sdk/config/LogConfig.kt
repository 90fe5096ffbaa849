/*
 * Pairs an android.util.Log priority level, Log.DEBUG by default, with a release-build flag that
 * defaults to false.
 */
package sdk.config

import android.util.Log

class LogConfig(val level: Int, val enabledForReleaseBuild: Boolean) {
    override fun toString(): String {
        return "LogConfig(level=$level, isEnabledForReleaseBuild=$enabledForReleaseBuild)"
    }

    companion object {
        fun getDefault(): LogConfig = LogConfig(Log.DEBUG, false)
    }
}
