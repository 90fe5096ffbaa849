/*
 * Supplies CreationExtras for building a view model. It returns the producer's result when the
 * producer exists and gives a non-null value, and otherwise the host activity's default extras.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Calling requireActivity throws if the fragment is not attached when this is invoked.
     */
    public override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
