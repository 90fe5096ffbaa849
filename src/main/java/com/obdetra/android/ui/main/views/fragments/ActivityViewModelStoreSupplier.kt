/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared beyond this
 * fragment.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Lambda supplier that returns the activity's ViewModelStore.
 */
class ActivityViewModelStoreSupplier(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
