/*
 * Displays place autocomplete predictions through a ListAdapter, so callers submit new lists and
 * PlaceDiffCallback works out which rows changed. Each row shows the prediction's main and
 * secondary text. A tap sends its place_id and main text to the PlaceSelectionListener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceAutoCompleteItemBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.models.responses.Prediction

class PlacesAdapter(private val onPlaceSelection: PlaceSelectionListener) :
    ListAdapter<Prediction, PlacesAdapter.PlaceViewHolder>(
        PlaceDiffCallback()
    ) {

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
        PlaceViewHolder(
            PlaceAutoCompleteItemBinding.inflate(
                LayoutInflater.from(parent.context), 
                parent, 
                false
            )
        )


    inner class PlaceViewHolder(private val binding: PlaceAutoCompleteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // A null secondary_text is shown as an empty string so a reused row never keeps the
        // previous address. Returns the binding, which onBindViewHolder ignores.
        fun bind(data: Prediction): PlaceAutoCompleteItemBinding {
            binding.placeNameText.text = data.structured_formatting.main_text
            binding.completeAddressText.text = data.structured_formatting.secondary_text ?: ""
            binding.clPlaceContainer.setDebouncedClickListener {
                // The main text is passed as the address argument.
                onPlaceSelection.onPlaceSelected(data.place_id, data.structured_formatting.main_text)
            }
            return binding
        }
    }

    class PlaceDiffCallback : DiffUtil.ItemCallback<Prediction>() {
        /**
         * place_id marks the same place across lists; areContentsTheSame then uses equals to
         * decide whether a kept row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: Prediction, newItem: Prediction): Boolean =
            oldItem.place_id == newItem.place_id

        override fun areContentsTheSame(oldItem: Prediction, newItem: Prediction): Boolean =
            oldItem == newItem
    }

    interface PlaceSelectionListener {
        fun onPlaceSelected(placeId: String, address: String)
    }
}
