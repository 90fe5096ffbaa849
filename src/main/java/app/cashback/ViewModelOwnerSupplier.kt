/*
 * Supplies a ViewModelStoreOwner by calling the wrapped function.
 */
package app.cashback

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier(private val fn: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke() = fn()
}
