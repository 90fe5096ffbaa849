/*
 * Blanks the penny-drop document name, refreshes this item with a Unit payload, then rebinds the
 * bank statement holder.
 */
package app.adapters

class ResetBankAction(
    private val adapter: KycStepAdapter,
    private val position: Int,
    private val holder: KycStepAdapter.PennyDropBankStatementHolder
) {

    fun resetAndRefresh() {
        adapter.setPennyDropDocName("")
        adapter.notifyItemChanged(position, Unit)
        holder.bindPennyDropBankStatement()
    }
}
