/*
 * Lists SelfEmpWrapperMaster headers as single-text rows and reports the tapped row's index to the
 * ReasonListener. Each bind sets the title text and a click handler for the position of that bind.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ReasonPickerDialog
import app.databinding.SingleTextItemBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.SelfEmpWrapperMaster

class SelfEmpAdapter(
    val items: ArrayList<SelfEmpWrapperMaster>,
    val listener: ReasonPickerDialog.ReasonListener
) :
    RecyclerView.Adapter<SelfEmpAdapter.HeaderViewHolder>() {

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // Flushes pending binding updates before bind sets the text and click handler directly.
        holder.binding.executePendingBindings()
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding: SingleTextItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_single_text, parent, false
        )
        return HeaderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HeaderViewHolder(val binding: SingleTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // The lambda captures the position passed to bind, e.g. a row bound at index 2 reports
            // selectedItem(2) until it is bound again.
            binding.tvTitle.setDebouncedClickListener {
                listener.selectedItem(position)
            }
            binding.tvTitle.text = items[position].header
            binding.executePendingBindings()
        }
    }


}
