package app.behavioral

import java.util.TreeMap

internal class TimestampCache(private val timeProvider: () -> Long) {
    private val cacheSize = 20

    private var cache = TreeMap<Long, Long>()

    /**
     * A null time, or a time not found in the cache, falls back to the provider.
     */
    fun getCachedTime(time: Long?): Long {
        return time?.let { cache[time] } ?: timeProvider.invoke()
    }
}
