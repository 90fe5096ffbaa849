package app.adapters

import app.databinding.KycOfflineAadharBinding

/**
 * Clears the security code field and notifies the callback for the given position.
 */
class AadhaarClearAction(
    private val binding: KycOfflineAadharBinding,
    private val adapter: KycStepAdapter,
    private val position: Int
) : () -> Unit {

    fun clearAadhaarNumber() {
        // The entered code is cleared before the callback refreshes the code for this position.
        binding.etName.setText("")
        adapter.getCallback().refreshSecurityCode(position)
    }

    override fun invoke() {
        clearAadhaarNumber()
    }
}
