/*
 * On any edit of the watched text, if the address step is marked done, unmarks it and clears the
 * errors under the holder's cvInput, so only the first edit after completion does work.
 */
package app.adapters

import android.text.Editable
import android.text.TextWatcher
import app.util.clearErrors

internal class ClearErrorWatcher(private val adapter: KycStepAdapter, private val holder: KycStepAdapter.ManualPoaHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (adapter.isAddressStepDoneValue) {
            adapter.setAddressStepDoneFlag(false)
            clearErrors(holder.binding.cvInput)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
