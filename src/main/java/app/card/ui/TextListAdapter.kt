/*
 * Shows a plain list of strings, one per row, by setting each into txtItem of an
 * ItemCcFeaturesBinding layout.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCcFeaturesBinding

class TextListAdapter(
    private val list: ArrayList<String>
) : RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {

    inner class TextViewHolder(private val binding: ItemCcFeaturesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) = binding.apply {
            // Each bind overwrites the text, so a recycled row never keeps a previous string.
            txtItem.text = text
        }
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(ItemCcFeaturesBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * The count is the list's current size, and it is not copied or cached.
     */
    override fun getItemCount() = list.size
}
