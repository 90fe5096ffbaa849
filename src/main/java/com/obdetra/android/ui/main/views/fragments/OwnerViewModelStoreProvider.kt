/*
 * Forwards each invocation to the wrapped function and returns its ViewModelStoreOwner. Nothing is
 * cached, so the function runs on every call.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerViewModelStoreProvider(private val function: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner?>(0 /* arity */),
    Function0<ViewModelStoreOwner?> {
    override fun invoke(): ViewModelStoreOwner {
        return function.invoke()
    }
}
