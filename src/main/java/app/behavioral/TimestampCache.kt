/*
 * Looks up a stored time by key, and falls back to the provider when the key is null or missing.
 */
package app.behavioral

import java.util.TreeMap

internal class TimestampCache(val timeProvider: () -> Long) {
    val maxSize = 20

    var internalBuffer = TreeMap<Long, Long>()

    fun getCachedTime(time: Long?): Long {
        return time?.let { internalBuffer[time] } ?: timeProvider.invoke()
    }
}
