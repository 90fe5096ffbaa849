/*
 * Shows each string of an instructions array as one row of a RecyclerView. onCreateViewHolder
 * inflates the row layout through DataBindingUtil using the Context passed to the adapter, and
 * onBindViewHolder writes the string at the bound position into the row's text view.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstructionsListItemBinding
import com.obdetra.android.R

class InstructionsAdapter(private val ctx: Context, private var instructions: Array<String>) :
    RecyclerView.Adapter<InstructionsAdapter.InstructionViewHolder>() {

    class InstructionViewHolder(private val binding: InstructionsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding() = binding
    }

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        holder.getBinding().instructionText.text = instructions[position]
        // Forces the binding to apply now instead of on the next frame, so the row is measured
        // with its new text.
        holder.getBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        return InstructionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(ctx),
                R.layout.item_instructions_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = instructions.size
}
