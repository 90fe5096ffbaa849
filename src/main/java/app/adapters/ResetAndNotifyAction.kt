/*
 * Sets the offline error to an empty string, marks the row at position changed with a Unit
 * payload, then refreshes the holder.
 */
package app.adapters

internal class ResetAndNotifyAction(private val adapter: KycStepAdapter, private val position: Int, private val holder: KycStepAdapter.UploadPoiHolder) : () -> Unit {
    override fun invoke() {
        adapter.setOfflineErrorValue("")
        adapter.notifyItemChanged(position, Unit)
        holder.refresh()
    }
}
