/*
 * Watches the pincode field. After each edit it first clears any pending prefilled-address state.
 * A complete pincode is then looked up and recorded, and any other length clears the stored postal
 * code. The lookup request carries the address lines, city and landmark as typed, so the listener
 * receives them with the code.
 */
package app.adapters

import android.text.Editable
import android.text.TextWatcher
import app.util.disableInputs
import com.obdetra.android.models.responses.AddressDetail

class PincodeWatcher(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.PermanentAddressHolder,
    private val position: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (adapter.isAddressPrefilledValue()) {
            adapter.setAddressPrefilledFlag(false)
            holder.binding.clLongAddressContainer.disableInputs()
        }

        // Look the address up only once a full six-digit pincode has been entered
        if (!editable.isNullOrEmpty() && editable.length == 6) {
            // A six-character value equal to the adapter's getMobileErrorValue() starts no lookup
            // and leaves the stored postal code unchanged.
            if (editable.toString() != adapter.getMobileErrorValue()) {
                val addressDetail = AddressDetail(
                    holder.binding.inputAddressLine1.text.toString(),
                    holder.binding.inputAddressLine2.text.toString(),
                    holder.binding.inputCity.text.toString(),
                    holder.binding.inputLandmark.text.toString(),
                    Integer.parseInt(holder.binding.inputPincode.text.toString())
                )
                adapter.getListener().fetchPincodeDetails(editable.toString(), position, addressDetail)
                adapter.setPostalCodeValue(editable.toString())
            }
        } else {
            // Any length other than six blanks the stored postal code, including null or empty
            // text. For example, deleting one digit from 560001 leaves five characters and clears
            // the stored code.
            adapter.setPostalCodeValue("")
        }
    }
}
