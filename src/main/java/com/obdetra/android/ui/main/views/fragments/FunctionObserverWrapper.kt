/*
 * Adapts a Kotlin function to a lifecycle Observer and passes each changed value straight to it.
 * Equality and hashCode use the wrapped function, so two wrappers of one function compare as
 * equal.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
