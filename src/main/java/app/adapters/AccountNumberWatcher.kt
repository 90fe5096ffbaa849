/*
 * Watches an input and, once it holds exactly 11 characters, asks the callback to verify it as an
 * IFSC code for this position and stores it as the doc type value. Any other length clears the
 * bank-name hint, the IFSC error and the stored value.
 */
package app.adapters

import android.text.Editable
import android.text.TextWatcher
import app.databinding.KycBankDetailsBinding

/**
 * Watches the 11-character code input and asks the callback to verify it once complete.
 */
class AccountNumberWatcher(
    private val adapter: KycStepAdapter,
    private val position: Int,
    private val binding: KycBankDetailsBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == LENGTH_ELEVEN) {
            // A value equal to adapter.aadharError is skipped, so no verification is requested for
            // it.
            if (s.toString() != adapter.aadharError) {
                adapter.setSelectionInProgress(false)
                adapter.getCallback().verifyIfscCode(s.toString(), position)
                adapter.setDocTypeValue(s.toString())
            }
        } else {
            binding.tvBankNameHint.text = ""
            binding.inputLayoutIfsc.error = null
            adapter.setDocTypeValue("")
        }
    }

    companion object {
        private const val LENGTH_ELEVEN = 11
    }
}
