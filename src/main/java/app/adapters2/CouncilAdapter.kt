/*
 * Lists councils by name in a RecyclerView and hands the tapped one to a CouncilSelectionListener.
 * CouncilFilter always scans filteredCouncils, the complete list given at construction.
 * publishResults puts the matches into councils, the list that binding, clicks and the item count
 * read.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextItemBinding
import com.obdetra.android.models.responses.CouncilMaster
import java.util.Locale

class CouncilAdapter(
        councilList: ArrayList<CouncilMaster>,
        private val onCouncilSelection: CouncilSelectionListener
) : RecyclerView.Adapter<CouncilAdapter.ViewHolder>(), Filterable {

    /**
     * Displayed councils; starts as the constructor list and is reassigned on every filter result.
     */
    private var councils: ArrayList<CouncilMaster> =  councilList
    private var filteredCouncils = arrayListOf<CouncilMaster>()

    init {
        // The unfiltered source list is the same instance as the initial council list
        filteredCouncils = councils
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // councilName is read as a non-null value here and in the filter alike.
        holder.binding.textView.text = councils[holder.adapterPosition].councilName
        holder.binding.rootLayout.setOnClickListener {
            // Looked up again at tap time so a moved row gives the council now at that position;
            // taps on rows no longer bound (NO_POSITION) are ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onCouncilSelection.onCouncilSelected(councils[pos])
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SingleTextItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    private var councilFilter: CouncilFilter? = null

    override fun getFilter(): Filter {
        // Built lazily once and reused for every search.
        if (councilFilter == null) councilFilter = CouncilFilter()
        return councilFilter!!
    }

    inner class CouncilFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            val results = FilterResults()
            // Queries shorter than two characters return every council unchanged. Longer ones keep
            // councils whose name contains the query, ignoring case. For example, "no" matches
            // "North District" because "NORTH DISTRICT" contains "NO".
            if (constraint.length > 1) {
                val filterList = arrayListOf<CouncilMaster>()
                val length = filteredCouncils.size
                for (i in 0 until length) {
                    if (filteredCouncils[i].councilName.uppercase(Locale.ROOT)
                            .contains(constraint.toString().uppercase(Locale.ROOT))
                    ) {
                        filterList.add(filteredCouncils[i])
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = filteredCouncils.size
                results.values = filteredCouncils
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // values is always an ArrayList<CouncilMaster> from performFiltering. The whole list
            // is redrawn because no per-item change is computed.
            councils = results.values as ArrayList<CouncilMaster>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return councils.size
    }

    inner class ViewHolder(val binding: SingleTextItemBinding) :
            RecyclerView.ViewHolder(binding.root)

}
