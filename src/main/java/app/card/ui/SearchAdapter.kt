/*
 * Lists search results by name, lets the user narrow them with a text filter, and passes the
 * tapped model to onSelection. searchData holds the rows on screen, while filteredData keeps the
 * list given at construction and is what each filter pass searches. SearchFilter runs
 * performFiltering on a worker thread, and publishResults swaps searchData and redraws. A shorter
 * query therefore searches the full original list again instead of the narrowed one.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextItemBinding
import app.util.AppLogger
import com.obdetra.android.credit_card.models.responses.CcSearchModel
import java.util.ArrayList
import java.util.Locale

class SearchAdapter(
    private var searchData: ArrayList<CcSearchModel>,
    private val onSelection: OnSearchSelectedListener
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>(), Filterable {

    private var filter: SearchFilter? = null
    /**
     * Starts as the same list object as searchData; only searchData is ever reassigned.
     */
    private var filteredData = searchData

    interface OnSearchSelectedListener {
        fun onSearchSelected(model: CcSearchModel)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        AppLogger.logDebug("SearchDataSize", searchData[position].name)
        holder.binding.textView.text = searchData[position].name
        // The click uses the bind-time position and indexes whatever list searchData holds when
        // tapped.
        holder.binding.rootLayout.setOnClickListener {
            onItemClicked(position, it)
        }
        holder.binding.executePendingBindings()
    }

    inner class SearchViewHolder(val binding: SingleTextItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = SingleTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchViewHolder(binding)
    }

    /**
     * Creates the filter on first request and returns that same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (filter == null) {
            filter = SearchFilter()
        }
        return filter!!
    }

    /**
     * Counts searchData, so the size follows the latest published filter result.
     */
    override fun getItemCount(): Int {
        return searchData.size.also {
            AppLogger.logDebug("SearchDataSize", it.toString())
        }
    }

    private fun onItemClicked(position: Int, view: View) {
        val model = searchData[position]
        onSelection.onSearchSelected(model)
    }

    inner class SearchFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            // Queries of zero or one character match nothing and restore every original row; for
            // example "v" shows all, while "vi" keeps names containing "vi" in any case.
            if (constraint.length > 1) {
                val filteredSearchData: ArrayList<CcSearchModel> = ArrayList()
                for (i in filteredData.indices) {
                    // Both sides are uppercased with Locale.ROOT, so the match ignores case
                    // whatever the device locale.
                    if (filteredData[i].name.uppercase(Locale.ROOT).contains(
                            constraint.toString().uppercase(
                                Locale.ROOT
                            )
                        ) || filteredData[i].name.uppercase(Locale.ROOT).contains(
                            constraint.toString().uppercase(
                                Locale.ROOT
                            )
                        )
                    ) {
                        filteredSearchData.add(filteredData[i])
                    }
                }
                filterResults.count = filteredSearchData.size
                filterResults.values = filteredSearchData
            } else {
                filterResults.count = filteredData.size
                filterResults.values = filteredData
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
            // Both branches of performFiltering store an ArrayList of CcSearchModel in values,
            // which this cast relies on.
            searchData = filterResults.values as ArrayList<CcSearchModel>
            notifyDataSetChanged()
        }
    }
}
