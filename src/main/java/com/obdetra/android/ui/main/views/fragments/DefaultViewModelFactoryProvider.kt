/*
 * Returns the hosting activity's default ViewModelProvider.Factory on each invocation. It is read
 * at call time, so the fragment only needs to be attached then.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory?>(0 /* arity */),
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
