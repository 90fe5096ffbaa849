/*
 * Supplies the owner's ViewModelStore.
 */
package app.cashback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The first call resolves the lazy owner, so the owner is only created when the store is
     * needed.
     */
    override fun invoke() = owner.value.viewModelStore
}
