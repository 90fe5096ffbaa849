/*
 * Lists downloadable documents from the list given to submitList, each row showing a title and a
 * download button that hands the whole DocumentDownload to the supplied CreditCardActionHandler.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CreditCardActionHandler
import app.databinding.ItemOptionsBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.models.responses.DocumentDownload

class DocumentAdapter(private val onItemClickListeners: CreditCardActionHandler) :
    ListAdapter<DocumentDownload, DocumentAdapter.DocumentViewHolder>(DocumentDiffCallback()) {

    inner class DocumentViewHolder(val binding: ItemOptionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: DocumentDownload) = binding.apply {
            titleText.setText(itemData.title)
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows rather than the one it was first bound to.
            downloadBttn.setDebouncedClickListener(listener = {
                onItemClickListeners.onItemClick(itemData)
            })
        }
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val itemBinding =
            ItemOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(itemBinding)
    }

    class DocumentDiffCallback : DiffUtil.ItemCallback<DocumentDownload>() {
        /**
         * Title is the identity key: two documents with the same title are matched as one item,
         * and a changed title shows up as a removal plus an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: DocumentDownload, newItem: DocumentDownload): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: DocumentDownload, newItem: DocumentDownload): Boolean =
            oldItem == newItem
    }
}
