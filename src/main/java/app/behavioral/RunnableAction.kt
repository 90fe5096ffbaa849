/*
 * Wraps a Kotlin lambda as a Runnable and discards its return value.
 */
package app.behavioral

class RunnableAction(val action: () -> Any) : Runnable {
    override fun run() {
        action.invoke()
    }
}
