/*
 * Shows the tenure choices as tiles and reports a tap on an unselected tile to
 * ItemPositionListener.onItemSelected with its position and data. ListAdapter diffs lists with
 * TenureTileDiffCallback, and bind sets the data-binding variable before attaching the click
 * handler to mainView. Selection is read from each TenureTile's selected flag; nothing in this
 * adapter changes it.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstallmentChooseBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.models.responses.TenureTile

class TenureTileAdapter(private val onItemPositionListeners: ItemPositionListener) :
    ListAdapter<TenureTile, TenureTileAdapter.TenureTileViewHolder>(TenureTileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenureTileViewHolder {
        val binding = InstallmentChooseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TenureTileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TenureTileViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class TenureTileViewHolder(private val binding: InstallmentChooseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: TenureTile, position: Int): InstallmentChooseBinding {
            binding.apply {
                setTenure(itemData)
                executePendingBindings()
            }

            // The listener is set again on every bind, so a tap reports the row's current position
            // and the tile from this row's latest bind.
            binding.mainView.setDebouncedClickListener {
                // adapterPosition is NO_POSITION while the row has been removed or its position is
                // not yet known after a data change, so such taps are dropped.
                val currentPosition = adapterPosition
                // Only report tiles that are not already selected
                if (currentPosition != RecyclerView.NO_POSITION && !itemData.selected) {
                    onItemPositionListeners.onItemSelected(currentPosition, itemData)
                }
            }
            return binding
        }
    }

    class TenureTileDiffCallback : DiffUtil.ItemCallback<TenureTile>() {
        override fun areItemsTheSame(oldItem: TenureTile, newItem: TenureTile): Boolean {
            // Tiles are matched by tenureTileText, so two tiles with the same text count as one
            // row to DiffUtil.
            return oldItem.tenureTileText == newItem.tenureTileText
        }

        override fun areContentsTheSame(oldItem: TenureTile, newItem: TenureTile): Boolean {
            return oldItem == newItem
        }
    }
}
