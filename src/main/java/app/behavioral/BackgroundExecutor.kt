package app.behavioral

import java.util.concurrent.Executors

/**
 * One background thread for database writes, so they run in the order they were handed in.
 */
internal object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
