/*
 * Shows banks as selectable tiles, each with a logo and a short name, and keeps one highlighted
 * tile in selectedPosition. Each bind sets a tile's selected state by comparing its position with
 * that index. A tap redraws the old and new tiles, then passes the tapped bank to the pick
 * listener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.models.responses.BanksInfo
import app.databinding.ImageTextLayoutBinding

class BankAdapter(
    val topBanks: ArrayList<BanksInfo>,
    val onBankSelection: BottomSheetAdapter.BankPickListener,
    var selectedPosition: Int
) : RecyclerView.Adapter<BankAdapter.BankViewHolder>() {

    override fun getItemCount(): Int = topBanks.size

    inner class BankViewHolder(
        val binding: ImageTextLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.itemContainer.isSelected = position == selectedPosition
            binding.text.text = topBanks[position].bankShortName
            Glide.with(binding.root.context)
                .load(topBanks[position].bankLogo)
                .into(binding.image)
            binding.executePendingBindings()
            binding.itemContainer.setOnClickListener {
                // Redrawing the old row clears its highlight. For example, moving from 2 to 5
                // rebinds only rows 2 and 5. A value of -1 means there is nothing to clear.
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
                notifyItemChanged(position)
                val bank = topBanks[position]
                onBankSelection.onBankPicked(bank)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        // Inflates the vertical image-and-text layout without attaching it, because RecyclerView
        // attaches rows itself.
        val binding = DataBindingUtil.inflate<ImageTextLayoutBinding>(LayoutInflater.from(parent.context), R.layout.item_image_text_vertical, parent, false) as ImageTextLayoutBinding
        return BankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.binding.executePendingBindings()
        holder.bind(holder.adapterPosition)
    }

}
