/*
 * Requests the E_PAN document from the callback, then refreshes the holder.
 */
package app.adapters

import app.util.KycDocPhotoType

internal class SelectPanAction(private val adapter: KycStepAdapter, private val holder: KycStepAdapter.UploadPoiHolder) : () -> Unit {
    override fun invoke() {
        adapter.callback.requestDocument(0, KycDocPhotoType.E_PAN)
        holder.refresh()
    }
}
