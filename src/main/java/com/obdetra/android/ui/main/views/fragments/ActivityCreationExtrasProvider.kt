package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides [CreationExtras] for view model creation.
 *
 * Returns the extras of [extrasProducer] if it is given and yields them, otherwise falls
 * back to the host activity's default creation extras.
 *
 * @property extrasProducer optional explicit creation extras; falls back to activity defaults if null
 * @property fragment the owning fragment whose activity's extras are used as fallback
 * @see ActivityViewModelStoreProvider
 * @see ActivityViewModelFactoryProvider
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * Returns the extras from [extrasProducer] if available, otherwise the host activity's
     * default creation extras.
     *
     * @return the creation extras from [extrasProducer], or the fragment's activity's defaults
     */
    override fun invoke(): CreationExtras {
        // The fallback applies only when extrasProducer is null, since its result is non-nullable.
        // requireActivity throws if the fragment is not attached.
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
