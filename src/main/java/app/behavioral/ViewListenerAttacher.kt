/*
 * Base class for attaching tracking listeners to a view for an element and screen. runOnMainThread
 * posts work to mainThreadExecutor's handler, so the work runs later, not inline.
 */
package app.behavioral

import android.view.View

internal abstract class ViewListenerAttacher(
    protected val listenerProvider: ListenerProvider,
    private val mainThreadExecutor: MainThreadHandler,
) {
    abstract fun attach(
        elementId: String,
        screenId: String,
        activity: String,
        namePrefix: String?,
        view: View,
        getElementIdFunc: (View) -> String
    )

    protected fun runOnMainThread(action: () -> Unit) {
        mainThreadExecutor.handler.post(action)
    }
}
