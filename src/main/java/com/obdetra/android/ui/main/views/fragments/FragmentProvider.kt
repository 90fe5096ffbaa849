/*
 * A zero-argument function that always returns the fragment it was built with.
 */
package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) :
    Lambda<Fragment?>(0 /* arity */),
    Function0<Fragment?> {
    override fun invoke(): Fragment {
        return fragment
    }
}
