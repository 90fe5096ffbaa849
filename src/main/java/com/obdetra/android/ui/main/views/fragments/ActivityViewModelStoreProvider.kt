package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the host activity's ViewModelStore, so that the ViewModel is scoped
 * to the host activity rather than to the fragment.
 *
 * @property fragment the owning fragment whose activity's ViewModelStore is returned
 * @see KycJourneyFragment.viewModel
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * Returns the host activity's [ViewModelStore].
     *
     * @return the activity's [ViewModelStore] owned by [fragment].requireActivity()
     */
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only while it is attached.
        return this.fragment.requireActivity().viewModelStore
    }
}
