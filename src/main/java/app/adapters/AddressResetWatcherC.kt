/*
 * The first edit after a prefilled address turns off the adapter's prefilled flag and runs
 * disableInputs on the long-address container. Because the flag is checked first, this happens
 * once until the adapter sets it again.
 */
package app.adapters

import android.text.Editable
import android.text.TextWatcher
import app.util.disableInputs

class AddressResetWatcherC(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.PermanentAddressHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (adapter.isAddressPrefilledValue()) {
            adapter.setAddressPrefilledFlag(false)
            holder.binding.clLongAddressContainer.disableInputs()
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
