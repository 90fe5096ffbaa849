/*
 * Runs suspending API calls as coroutines on the main dispatcher under one supervisor job. One
 * failing call does not cancel its siblings, and cancel() stops every call that is still running.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ApiCoroutineScope : CoroutineScope {
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    fun cancel() {
        job.cancel()
    }

    fun executeApiCall(apiCall: suspend () -> Unit) {
        launch {
            try {
                apiCall() // Execute suspending function
            } catch (e: Exception) {
                // Errors from the call are ignored
            }
        }
    }
}
