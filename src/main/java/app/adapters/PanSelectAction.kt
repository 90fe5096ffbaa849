/*
 * Asks the callback to capture a PAN photo, passing 0 as the first argument.
 */
package app.adapters

import app.util.KycDocPhotoType

/**
 * Handles PAN document selection.
 */
class PanSelectAction(
    private val adapter: KycStepAdapter
) : () -> Unit {

    fun selectPanDocument() {
        adapter.getCallback().capturePhoto(0, KycDocPhotoType.PAN)
    }

    override fun invoke() {
        selectPanDocument()
    }
}
