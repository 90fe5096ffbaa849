/*
 * Shows a list of plain strings, one per instruction row. Each string is both its own identity and
 * its own content. DiffUtil therefore treats equal strings as the same unchanged row, and an
 * edited string as a removal plus an insertion.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstructionsListItemBinding

class TextListAdapter(
    private val context: Context
) : ListAdapter<String, TextListAdapter.TextViewHolder>(TextDiffCallback()) {

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val binding = InstructionsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextViewHolder(binding)
    }

    inner class TextViewHolder(
        private val binding: InstructionsListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: String) = binding.apply {
            // Sets the text directly on the view instead of through a binding variable, so no
            // pending bindings need executing.
            instructionText.text = itemData
        }
    }

    class TextDiffCallback : DiffUtil.ItemCallback<String>() {

        /**
         * Duplicate strings in one list count as interchangeable rows when the diff is computed.
         */
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean =
            oldItem == newItem
    }
}
