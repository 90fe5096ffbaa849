/*
 * Opens the bank search dialog in the adapter's child fragment manager. The dialog is given the
 * adapter's current bank-account error and a BankSelectCallback bound to this holder.
 */
package app.adapters

import app.bottomsheet.BankSearchDialog2

class BankPickerAction(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.PennyDropBankStatementHolder
) {

    fun showBankPicker() {
        val dialog = BankSearchDialog2.newInstance(
            adapter.getBankAccountError(),
            BankSelectCallback(adapter, holder)
        )
        dialog.show(adapter.childFragmentManager, dialog.tag)
    }
}
