/*
 * Returns the same fragment it was built with on every call.
 */
package app.cashback

import androidx.fragment.app.Fragment

internal class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
