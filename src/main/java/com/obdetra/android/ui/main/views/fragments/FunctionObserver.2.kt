package com.obdetra.android.ui.main.views.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer that delegates onChanged to the wrapped function.
 * Two observers are equal when they wrap equal functions.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal when the other object is also a function-backed observer wrapping an equal function,
     * whatever its class.
     */
    override fun equals(other: Any?): Boolean =
        ((other is Observer<*>) && (other is FunctionAdapter)
            && (functionDelegate == other.functionDelegate))

    /**
     * Hashes the same delegate that equals compares, keeping both consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
