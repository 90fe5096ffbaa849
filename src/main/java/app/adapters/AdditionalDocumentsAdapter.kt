/*
 * Renders a list of AdditionalDocuments as rows showing each document's header and sub-text, with
 * an icon picked from its documentType. Row styling comes from two inputs: the highlighted index
 * in selectedPosition and each document's documentStage. onBindViewHolder reads the list by the
 * holder's adapter position, and the list's size is the item count; setSelectedPosition only
 * changes the stored index, so rows pick it up the next time they are bound.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextItemBinding
import app.util.hide
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.AdditionalDocuments
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment.DocumentType
import java.util.ArrayList

class AdditionalDocumentsAdapter(private val context: Context, private val documents: ArrayList<AdditionalDocuments>) :
    RecyclerView.Adapter<AdditionalDocumentsAdapter.DocumentViewHolder>() {

    /**
     * Index of the highlighted row; it starts at 0, so the first document is highlighted until
     * setSelectedPosition is called.
     */
    private var selectedPosition = 0

    class DocumentViewHolder(val itemBinding: ImageTextItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private var rowBinding: ImageTextItemBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_suspend_reason_row, parent, false
        )
        return DocumentViewHolder(binding as ImageTextItemBinding)
    }

    /**
     * Maps a documentType string to a drawable by comparing it to the documentType values of the
     * DocumentType entries; several types share one icon (both bank statement cases use the NACH
     * icon) and any unmatched string gets the generic additional-document icon.
     */
    private fun getDocumentIcon(documentType: String): Int {
        return when (documentType) {
            DocumentType.REQUIRED_SALARY_MISSING_DOCUMENT.documentType -> R.drawable.ic_salary_missing
            DocumentType.REQUIRED_BANK_STATEMENT.documentType,
            DocumentType.FAILED_BANK_STATEMENT.documentType -> R.drawable.ic_upload_nach

            DocumentType.REQUIRED_ITR.documentType,
            DocumentType.FAILED_ITR.documentType -> R.drawable.ic_itr

            DocumentType.REQUIRED_SALARY_SLIP.documentType -> R.drawable.ic_salary_slip
            DocumentType.REQUIRED_PAN_NO.documentType -> R.drawable.ic_other_doc
            DocumentType.REQUIRED_BANK_PDF_PASSWORD.documentType -> R.drawable.ic_password
            DocumentType.REQUIRED_OFFER_APPOINTMENT_FILE.documentType -> R.drawable.ic_salary_slip
            DocumentType.REQUIRED_LO_SELFIE.documentType -> R.drawable.ic_lo_hold_selfie
            DocumentType.REQUIRED_LO_POA.documentType -> R.drawable.ic_lo_hold_address_proof
            DocumentType.REQUIRED_LO_BANK_ACCOUNT_DETAILS.documentType -> R.drawable.ic_lo_hold_new_bank_details
            DocumentType.REQUIRED_LO_ADDRESS_DOC.documentType -> R.drawable.ic_lo_hold_address_proof
            DocumentType.REQUIRED_LO_BANK_STATEMENT.documentType -> R.drawable.ic_upload_nach
            DocumentType.REQUIRED_LO_PAN_DOC.documentType -> R.drawable.ic_other_doc
            DocumentType.REQUIRED_LO_CANCELLED_CHEQUE.documentType -> R.drawable.ic_password
            DocumentType.REQUIRED_LO_PASSBOOK.documentType -> R.drawable.ic_lo_hold_bank_passbook
            DocumentType.REQUIRED_LO_RESIDENTIAL_ADDRESS.documentType -> R.drawable.ic_lo_hold_address
            DocumentType.FIRST_JOBBER_OFFER_LETTER.documentType -> R.drawable.ic_salary_slip
            DocumentType.FIRST_JOBBER_WORK_EMAIL.documentType -> R.drawable.ic_work_email
            else -> R.drawable.ic_lo_hold_additional_doc
        }
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        // Reads by bindingAdapterPosition rather than the position argument; the header goes to
        // secondaryText and subText to primaryText, both trimmed of surrounding whitespace.
        holder.itemBinding.secondaryText.text = documents[holder.bindingAdapterPosition].header?.trim()
        holder.itemBinding.primaryText.text = documents[holder.bindingAdapterPosition].subText?.trim()
        // When documentType is null the icon is not set here.
        documents[holder.bindingAdapterPosition].documentType?.let {
            holder.itemBinding.leftIcon.setImageResource(getDocumentIcon(it))
        }
        // Selected rows get orange text at full opacity; other rows get text_2 and are dimmed to
        // 0.4 only while their stage is PENDING.
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.itemBinding.primaryText.setTextColor(ContextCompat.getColor(context, R.color.orange))
            holder.itemBinding.rootLayout.alpha = 1f
        } else {
            holder.itemBinding.primaryText.setTextColor(ContextCompat.getColor(context, R.color.text_2))
            if (documents[holder.bindingAdapterPosition].documentStage == "PENDING") {
                holder.itemBinding.rootLayout.alpha = 0.4f
            } else {
                holder.itemBinding.rootLayout.alpha = 1f
            }
        }
        // Non-PENDING rows show the status icon and reset the text to text_2 even when selected,
        // so orange survives only on a selected PENDING row; a selected row in any other stage
        // ends with text_2 at alpha 1.
        if (documents[holder.bindingAdapterPosition].documentStage == "PENDING") {
            holder.itemBinding.ivStatus.hide()
        } else {
            holder.itemBinding.ivStatus.show()
            holder.itemBinding.primaryText.setTextColor(ContextCompat.getColor(context, R.color.text_2))
        }
        // Applies the binding at once so a recycled row does not show the previous document's
        // values until the next frame.
        holder.itemBinding.executePendingBindings()
    }

    /**
     * Stores the index only; nothing here redraws rows, so the highlight moves when rows are next
     * bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return documents.size
    }
}
