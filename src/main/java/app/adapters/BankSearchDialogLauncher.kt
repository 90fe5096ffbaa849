/*
 * Opens the bank search dialog on the adapter's child fragment manager. It passes the adapter's
 * bank account error and a BankSearchResultListener, so the chosen bank flows back into this same
 * form and holder.
 */
package app.adapters

import app.bottomsheet.BankSearchDialog2
import app.databinding.KycBankDetailsBinding

/**
 * Launches the bank search dialog for bank selection.
 */
class BankSearchDialogLauncher(
    private val adapter: KycStepAdapter,
    private val binding: KycBankDetailsBinding,
    private val holder: KycStepAdapter.BankDetailsHolder
) : () -> Unit {

    fun showBankSearchDialog() {
        val dialog = BankSearchDialog2.newInstance(
            adapter.getBankAccountError(),
            BankSearchResultListener(adapter, binding, holder)
        )
        dialog.show(adapter.getChildFragmentManager(), dialog.tag)
    }

    override fun invoke() {
        showBankSearchDialog()
    }
}
