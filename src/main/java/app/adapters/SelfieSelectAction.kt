/*
 * Asks the callback to capture a selfie photo, passing 0 as the first argument as PanSelectAction
 * does.
 */
package app.adapters

import app.util.KycDocPhotoType

/**
 * Handles selfie document selection.
 */
class SelfieSelectAction(
    private val adapter: KycStepAdapter
) : () -> Unit {

    fun selectSelfieDocument() {
        adapter.getCallback().capturePhoto(0, KycDocPhotoType.SELFIE)
    }

    override fun invoke() {
        selectSelfieDocument()
    }
}
