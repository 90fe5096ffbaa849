/*
 * Requests a bank-statement photo in capture slot 0 through the adapter's listener, then rebinds
 * the penny-drop bank statement holder.
 */
package app.adapters

import app.util.KycDocPhotoType

class BankStatementAction(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.PennyDropBankStatementHolder
) {

    fun selectBankStatement() {
        adapter.getListener().capturePhoto(0, KycDocPhotoType.BANK_STATEMENT)
        holder.bindPennyDropBankStatement()
    }
}
