/*
 * Callback contract with one no-argument method that signals some work has finished.
 */
package app.adapters2

interface CompletionListener{
    fun onComplete()
}
