/*
 * Returns the hosting activity's ViewModelStore, so view models kept there are scoped to the
 * activity and not to this fragment.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore?>(0 /* arity */),
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
