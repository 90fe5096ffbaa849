/*
 * Resolves CreationExtras in three tiers. It uses the optional function's non-null result first.
 * Next it tries the lazily resolved owner's default extras, if the owner implements
 * HasDefaultViewModelProviderFactory. Failing both, it returns CreationExtras.Empty.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class OwnerCreationExtrasProvider(
    private val function: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras?>(0 /* arity */),
    Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        var defaultViewModelCreationExtras: CreationExtras? = null
        val invoke: CreationExtras? = function?.invoke()
        if (invoke == null) {
            // owner.value is read only when the function gave null, so an explicit result never
            // forces the Lazy to resolve.
            val storeOwner: ViewModelStoreOwner = owner.value
            val hasExtras: HasDefaultViewModelProviderFactory? =
                storeOwner as? HasDefaultViewModelProviderFactory
            if (hasExtras != null) {
                defaultViewModelCreationExtras = hasExtras.defaultViewModelCreationExtras
            }
            if (defaultViewModelCreationExtras == null) {
                defaultViewModelCreationExtras = CreationExtras.Empty
            }
        } else {
            defaultViewModelCreationExtras = invoke
        }
        // The Empty fallback above ensures this value is non-null on every path, so the assertion
        // holds.
        return defaultViewModelCreationExtras!!
    }
}
