package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lambda supplier that returns the default ViewModel factory from the activity.
 */
class DefaultFactorySupplier(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * Resolved on every call, so the fragment must be attached; requireActivity throws otherwise.
     */
    override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
