/*
 * Blanks only the stored back upload path. It then refreshes this item with a Unit payload and
 * rebinds the document fields.
 */
package app.adapters

class ClearDocNumberAction(
    private val adapter: KycStepAdapter,
    private val position: Int,
    private val holder: KycStepAdapter.ManualPoaHolder
) {

    fun clearDocNumber() {
        adapter.setUploadBackPathValue("")
        adapter.notifyItemChanged(position, Unit)
        holder.bindDocFields()
    }
}
