package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the host activity's default ViewModelProvider.Factory.
 *
 * @property fragment the owning fragment whose activity's defaultViewModelProviderFactory is returned
 * @see ActivityViewModelStoreProvider
 * @see ActivityCreationExtrasProvider
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * Returns the host activity's default [ViewModelProvider.Factory].
     *
     * @return the activity's [ViewModelProvider.Factory] from [fragment].requireActivity()
     */
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be called after attachment.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
