/*
 * Restores full address entry when invoked: the long input card and save button reappear and the
 * bureau address list is hidden.
 */
package app.adapters2

import app.databinding.HomeAddressInputBinding2
import app.util.hide
import app.util.show

internal class AddressFormResetAction(
    private val binding: HomeAddressInputBinding2
) : () -> Unit {

    override fun invoke() {
        resetAddressForm()
    }

    private fun resetAddressForm() {
        binding.cvLongInput.show()
        binding.btnSaveHomeAddress.show()
        binding.includeBureauAddresses.clBureauAddresses.hide()
    }
}
