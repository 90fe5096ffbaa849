package app.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A single-thread executor runs tasks one at a time in submission order. Its thread is never shut
 * down.
 */
class BackgroundTaskRunner {

    private val executor: Executor
    private val mainHandler: Handler

    init {
        this.executor = Executors.newSingleThreadExecutor()
        this.mainHandler = Handler(Looper.getMainLooper())
    }

    // Runs the callable on a background thread and delivers its result on the main thread
    fun <R> runAsync(callable: Callable<R>, callback: ResultCallback<R>) {
        executor.execute(Runnable {
            // If call() throws, the error is logged here and the callback is not posted.
            val result = try {
                callable.call()
            } catch (e: Exception) {
                Log.e("BackgroundTaskRunner", "Task failed", e)
                return@Runnable
            }
            mainHandler.post(Runnable {
                this.deliverResult(
                    callback,
                    result
                )
            })
        })
    }

    /** The same run with the result handed to a function. */
    fun <R> execute(callable: Callable<R>, block: (R) -> Unit) =
        runAsync(callable, object : ResultCallback<R> {
            override fun onResult(result: R) = block(result)
        })

    private fun <R> deliverResult(callback: ResultCallback<R>, result: R) {
        callback.onResult(result)
    }

    interface ResultCallback<R> {
        fun onResult(result: R)
    }

    /** The same run under the names some callers use (executeAsync, execute, Callback.onComplete). */
    fun <R> executeAsync(callable: Callable<R>, callback: ResultCallback<R>) = runAsync(callable, callback)

    fun <R> execute(callable: Callable<R>, callback: ResultCallback<R>) = runAsync(callable, callback)

    interface Callback<R> : ResultCallback<R> {
        fun onComplete(result: R)
        override fun onResult(result: R) = onComplete(result)
    }
}
