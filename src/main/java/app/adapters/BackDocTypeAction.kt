/*
 * Starts a back-side photo capture for the document type chosen in the adapter, then rebinds the
 * holder's document fields.
 */
package app.adapters

import app.util.KycDocPhotoType
import com.obdetra.android.R

class BackDocTypeAction(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.ManualPoaHolder
) {

    fun applyBackDocType() {
        val selectedType = adapter.getSelectedDocTypeValue()
        val context = holder.binding.root.context
        // The stored type is compared with localized chip labels, so it must be the exact string
        // from these resources. A null or unmatched type starts no capture, but the fields are
        // still rebound below.
        if (selectedType == context.getString(R.string.chip_aadhaar)) {
            // Every back-side capture uses slot 1, while the front-side action uses slot 0.
            adapter.getListener().capturePhoto(1, KycDocPhotoType.AADHAAR_BACK)
        } else if (selectedType == context.getString(R.string.chip_passport)) {
            adapter.getListener().capturePhoto(1, KycDocPhotoType.PASSPORT_BACK)
        } else if (selectedType == context.getString(R.string.chip_voter_id)) {
            adapter.getListener().capturePhoto(1, KycDocPhotoType.VOTERID_BACK)
        } else if (selectedType == context.getString(R.string.chip_driver_license)) {
            adapter.getListener().capturePhoto(1, KycDocPhotoType.DRIVING_LICENCE_BACK)
        }
        holder.bindDocFields()
    }
}
