/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call triggers the Lazy, and
 * later calls reuse that same owner.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerViewModelStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore?>(0 /* arity */),
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
