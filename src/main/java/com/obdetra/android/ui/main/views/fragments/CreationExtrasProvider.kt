/*
 * Supplies CreationExtras for a view model. It returns the wrapped function's result when that is
 * non-null, and otherwise the hosting activity's default extras.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val function: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Lambda<CreationExtras?>(0 /* arity */),
    Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras: CreationExtras
        val invoke: CreationExtras? = function?.invoke()
        if (invoke == null) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // invoke this only after attach.
            defaultViewModelCreationExtras =
                fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            return invoke
        }
        return defaultViewModelCreationExtras
    }
}
