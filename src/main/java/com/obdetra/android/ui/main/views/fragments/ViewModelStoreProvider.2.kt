/*
 * Returns the host activity's ViewModelStore, so view models taken from it are scoped to the
 * activity, not the fragment.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
