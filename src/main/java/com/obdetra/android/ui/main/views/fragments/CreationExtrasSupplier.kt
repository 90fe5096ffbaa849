package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda supplier that returns CreationExtras for ViewModel creation.
 * Uses the block's result if the block is given and returns a value,
 * otherwise falls back to activity's extras.
 */
class CreationExtrasSupplier(
    private val block: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A block that returns null also falls back to the activity's extras; requireActivity throws
     * if the fragment is detached.
     */
    override operator fun invoke(): CreationExtras =
        block?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
