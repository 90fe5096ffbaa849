/*
 * Shows UPI handle names as clickable chips and narrows them by a typed suffix. The constructor
 * list starts out as both the displayed list and the filter source. HandlesFilter searches the
 * source and publishResults swaps in the result as the displayed list and redraws. A chip tap
 * passes the displayed handle name to the AutoDebitAdapter.UpiHandleListener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AutoDebitAdapter
import app.databinding.ChipTextItemBinding
import com.obdetra.android.models.UpiHandles
import java.util.Locale

class UpiHandlesAdapter(
    upiHandles: ArrayList<UpiHandles>,
    private val onChipSelection: AutoDebitAdapter.UpiHandleListener
) :
    RecyclerView.Adapter<UpiHandlesAdapter.UpiHandleViewHolder>(), Filterable {
    /**
     * Displayed list, read by binding and item count, and replaced by each filter result.
     */
    private var upiHandles = ArrayList<UpiHandles>()
    /**
     * Filter source, not reassigned after init, so each query searches the full set rather than
     * the previous result.
     */
    private var filteredHandles = upiHandles
    private var filter: Filter? = null

    inner class UpiHandleViewHolder(private val binding: ChipTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

    init {
        this.upiHandles = upiHandles
        this.filteredHandles = upiHandles
    }

    /**
     * Builds the filter on first request and reuses it afterwards.
     */
    override fun getFilter(): Filter? {
        if (filter == null)
            filter = HandlesFilter()

        return filter
    }

    inner class HandlesFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val list = ArrayList<UpiHandles>()
                for (i in filteredHandles.indices) {
                    // Both sides are uppercased with Locale.ROOT, so matching ignores case: typing
                    // "ok" searches for "@OK", which matches "user@okaxis" but not "okuser@ybl".
                    val pstName: String = filteredHandles[i].handlesName.uppercase(Locale.ROOT)

                    if (pstName.contains("@${constraint.toString().uppercase(Locale.ROOT)}")) {
                        // Matches are rebuilt with isSelected false, so any selection flag on the
                        // source entry does not carry into the filtered list.
                        val handles =
                            UpiHandles(filteredHandles[i].handlesName, isSelected = false)
                        list.add(handles)
                    }
                }
                results.count = list.size
                results.values = list
            } else {
                // An empty constraint restores the full source list.
                results.count = filteredHandles.size
                results.values = filteredHandles
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replaces the displayed list with the filter output, then redraws every row.
            upiHandles = results.values as ArrayList<UpiHandles>
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: UpiHandleViewHolder, position: Int) {

        holder.getBinding().chipText.text = upiHandles[position].handlesName

        holder.getBinding().chipRoot.setOnClickListener {
            // Sends the handle name at the bound position to the listener.
            onChipSelection.onUpiHandleSelected(upiHandles[position].handlesName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiHandleViewHolder {
        return UpiHandleViewHolder(
            ChipTextItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = upiHandles.size
}
