/*
 * Starts a front-side photo capture for the document type chosen in the adapter, then rebinds the
 * holder's document fields.
 */
package app.adapters

import app.util.KycDocPhotoType
import com.obdetra.android.R

class FrontDocTypeAction(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.ManualPoaHolder
) {

    fun applyFrontDocType() {
        val selectedType = adapter.getSelectedDocTypeValue()
        val context = holder.binding.root.context
        // The stored type must exactly match a localized chip label. A null or unmatched type
        // starts no capture, though the fields are still rebound below.
        if (selectedType == context.getString(R.string.chip_aadhaar)) {
            adapter.getListener().capturePhoto(0, KycDocPhotoType.AADHAAR_FRONT_BOTTOM)
        } else if (selectedType == context.getString(R.string.chip_passport)) {
            adapter.getListener().capturePhoto(0, KycDocPhotoType.PASSPORT_FRONT)
        } else if (selectedType == context.getString(R.string.chip_voter_id)) {
            adapter.getListener().capturePhoto(0, KycDocPhotoType.VOTERID_FRONT)
        } else if (selectedType == context.getString(R.string.chip_driver_license)) {
            // Driver-licence fronts use DL_FACE rather than a type named FRONT, unlike the other
            // three documents.
            adapter.getListener().capturePhoto(0, KycDocPhotoType.DL_FACE)
        }
        holder.bindDocFields()
    }
}
