/*
 * Shows bank choices from topBanks with a single selection tracked in selectedPosition, where -1
 * means none. A tap moves selectedPosition and rebinds both the old and the new row, so only one
 * container is drawn as selected. The tap then reports the chosen TopBank to
 * OnBankSelectedListener. Logos are loaded with Glide from each bank's path.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextLayoutBinding
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.models.responses.TopBank
import java.util.ArrayList

class TopBankAdapter(
    val topBanks: ArrayList<TopBank>,
    val onBankSelection: OnBankSelectedListener,
    var selectedPosition: Int = -1
) : RecyclerView.Adapter<TopBankAdapter.TopBankViewHolder>() {

    inner class TopBankViewHolder(val binding: ImageTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int) {
            with(binding) {
                // The selected state is recomputed on every bind against the shared
                // selectedPosition, so a recycled view never keeps an old highlight.
                container.isSelected = position == selectedPosition

                text.text = topBanks[position].shortName
                Glide.with(root.context).load(topBanks[position].path).into(image)
                executePendingBindings()
                container.setOnClickListener {
                    // Example: with bank 2 selected, tapping bank 5 rebinds row 2 as unselected,
                    // sets selectedPosition to 5 and rebinds row 5 as selected. The first notify
                    // is skipped when nothing was selected yet.
                    if (selectedPosition!=-1)
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    notifyItemChanged(position)
                    onBankSelection.onBankSelected(topBanks[position])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TopBankViewHolder, position: Int) {
        holder.binding.executePendingBindings()
        // Binds by the holder's adapterPosition rather than by the position argument.
        holder.bind(holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopBankViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_image_text_vertical,
            parent,
            false
        )
        // The cast requires that item_image_text_vertical generates ImageTextLayoutBinding;
        // otherwise it throws ClassCastException.
        return TopBankViewHolder(binding as ImageTextLayoutBinding)
    }

    interface OnBankSelectedListener {
        fun onBankSelected(bank: TopBank)
    }

    override fun getItemCount(): Int {
        return topBanks.size
    }
}
