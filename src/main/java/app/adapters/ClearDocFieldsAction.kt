/*
 * Blanks the stored front image path, document ID and expiry text. It then refreshes the item at
 * position with a Unit payload and rebinds the holder's document fields.
 */
package app.adapters

class ClearDocFieldsAction(
    private val adapter: KycStepAdapter,
    private val position: Int,
    private val holder: KycStepAdapter.ManualPoaHolder
) {

    fun clearDocFields() {
        adapter.setFrontImagePath("")
        adapter.setDocIdValue("")
        adapter.setDocExpiryText("")
        adapter.notifyItemChanged(position, Unit)
        holder.bindDocFields()
    }
}
