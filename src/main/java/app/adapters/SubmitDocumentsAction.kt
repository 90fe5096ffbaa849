/*
 * Validates the manual document form in a fixed order: front image, back image, document ID, and
 * expiry when it is shown. It stops at the first failure. A missing image puts a message into the
 * adapter's mobile error value. On success it stores the typed ID and expiry, rebinds the holder,
 * and passes both image paths and both field values to the listener.
 */
package app.adapters

import android.view.View
import app.util.ViewUtils
import com.obdetra.android.R
import app.databinding.KycDocUploadBinding

class SubmitDocumentsAction(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.ManualPoaHolder,
    private val binding: KycDocUploadBinding
) {

    fun submitDocuments() {
        // Loading is cleared on every early return as well as on a valid form.
        adapter.setLoadingFlag(true)

        // The front image path is read from electricityError. A null or empty value stops here
        // with the select-front-image message.
        if (adapter.electricityError.isNullOrEmpty()) {
            adapter.setMobileErrorValue(holder.binding.root.context.getString(R.string.error_select_front_img))
            adapter.setLoadingFlag(false)
            return
        }
        if (adapter.getUploadBackPathValue().isNullOrEmpty()) {
            adapter.setMobileErrorValue(holder.binding.root.context.getString(R.string.error_select_back_img))
            adapter.setLoadingFlag(false)
            return
        }
        // A null selected document type reaches the ID validator as an empty string.
        if (!ViewUtils.validatePanField(binding.docIdInput, adapter.getSelectedDocTypeValue() ?: "")) {
            adapter.setLoadingFlag(false)
            return
        }
        // Expiry is validated only while its layout is visible, so a form with the expiry hidden
        // can submit an empty expiry.
        if (binding.docExpiryLayout.visibility == View.VISIBLE) {
            if (!ViewUtils.validateEnglishOnly(
                    binding.docExpiryInput,
                    holder.binding.root.context.getString(R.string.select_doc_exp_date)
                )
            ) {
                adapter.setLoadingFlag(false)
                return
            }
        }

        adapter.setLoadingFlag(false)
        adapter.setDocIdValue(binding.docIdInput.text.toString())
        adapter.setDocExpiryText(binding.docExpiryInput.text.toString())
        holder.bindDocFields()
        // The two !! assertions rely on both paths having been checked as non-empty earlier in
        // this same call.
        adapter.getListener().submitDocuments(
            adapter.electricityError!!,
            adapter.getUploadBackPathValue()!!,
            binding.docIdInput.text.toString(),
            binding.docExpiryInput.text.toString()
        )
    }
}
