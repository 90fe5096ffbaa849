/*
 * Chooses a ViewModelProvider.Factory. It takes the lazily resolved owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own
 * default factory.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory?>(0 /* arity */), Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        var defaultViewModelProviderFactory: ViewModelProvider.Factory? = null
        // There is no caller-supplied override here, so every call resolves owner.value.
        val storeOwner: ViewModelStoreOwner = owner.value
        val hasDefaults: HasDefaultViewModelProviderFactory? =
            storeOwner as? HasDefaultViewModelProviderFactory
        if (hasDefaults != null) {
            defaultViewModelProviderFactory = hasDefaults.defaultViewModelProviderFactory
        }
        if (defaultViewModelProviderFactory == null) {
            // Example: an owner that is only a ViewModelStoreOwner makes the cast above give null,
            // and the fragment's factory is returned.
            defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory!!
    }
}
