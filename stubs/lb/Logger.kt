// Stand-in for the MoEngage SDK's internal Logger (not served; imported by app.moengage, used
// through SdkInstance.logger by app.storage and app.richpush): writes SDK messages to logcat.
// Levels: 1 error, 2 warning, 3 info, 4 debug, 5 verbose; messages above maxLevel are dropped.
package lb

import android.util.Log

class Logger(private val tag: String, private val maxLevel: Int) {

    fun log(message: () -> String) = log(4, null, message)

    fun log(level: Int, throwable: Throwable? = null, message: () -> String) {
        if (level <= maxLevel) {
            write(tag, level, throwable, message())
        }
    }

    companion object {
        private const val DEFAULT_TAG = "MoEngage"

        /** For code that has no SDK instance at hand; logged at debug level. */
        fun log(message: () -> String) = write(DEFAULT_TAG, 4, null, message())

        private fun write(tag: String, level: Int, throwable: Throwable?, message: String) {
            when (level) {
                1 -> Log.e(tag, message, throwable)
                2 -> Log.w(tag, message, throwable)
                3 -> Log.i(tag, message, throwable)
                4 -> Log.d(tag, message, throwable)
                else -> Log.v(tag, message, throwable)
            }
        }
    }
}
