/*
 * Forwards a liveness request straight to the adapter's listener, with no checks.
 */
package app.adapters

class LivenessAction(private val adapter: KycStepAdapter) {

    fun triggerLiveness() {
        adapter.getListener().startLiveness()
    }
}
