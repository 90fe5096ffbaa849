package com.obdetra.android.ui.main.views.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer that forwards emissions to a Kotlin Function1.
 *
 * Equality and hash code are based on the wrapped function, so two wrappers of the
 * same function are treated as the same observer.
 *
 * @property function the Kotlin function called with each LiveData emission
 */
internal class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Forwards the emitted [t] to the wrapped [function].
     *
     * @param t the emitted value from the LiveData
     */
    override fun onChanged(t: Any?) {
        // The emitted value is passed on unchanged, including null.
        function.invoke(t)
    }

    /**
     * Returns the wrapped function, used for equality and hashing.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers are equal if they delegate to equal Kotlin functions.
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares by its delegate. Two wrappers of
        // the same function are therefore one observer to LiveData, while non-adapter observers
        // never match.
        val otherObserver = other as? Observer<*>
        if (otherObserver != null) {
            val otherAdapter = other as? FunctionAdapter
            if (otherAdapter != null) {
                return this.getFunctionDelegate() == otherAdapter.getFunctionDelegate()
            }
        }
        return false
    }

    /**
     * Uses the hashCode of the underlying [function] delegate, consistent with [equals].
     */
    override fun hashCode(): Int {
        // Equal delegates give equal hashes, which matches the rule in equals.
        return this.getFunctionDelegate().hashCode()
    }
}
