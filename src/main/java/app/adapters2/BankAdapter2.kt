/*
 * Shows banks in a RecyclerView, one text row each, and reports a tapped bank to a
 * BankPickListener. BankFilter always searches filteredBanks, the full list kept from
 * construction. publishResults then swaps the matches into banks, which binding, clicks and
 * getItemCount all read. Because each search starts again from the full list, deleting letters
 * brings earlier matches back.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextItemBinding
import com.obdetra.android.models.responses.BanksInfo
import java.util.Locale

class BankAdapter2(
        banks: ArrayList<BanksInfo>,
        private val onBankSelection: BottomSheetAdapter.BankPickListener) : RecyclerView.Adapter<BankAdapter2.ViewHolder>(), Filterable {

    /**
     * Rows currently shown; replaced as a whole by each filter result.
     */
    private var banks: ArrayList<BanksInfo>
    private var filteredBanks = arrayListOf<BanksInfo>()

    init {
        this.banks = banks
        // The unfiltered source list is the same instance as the initial bank list
        filteredBanks = this.banks
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Prefers bankName and falls back to name when bankName is null.
        if (banks.get(holder.adapterPosition).bankName != null) {
            holder.binding.textView.text = banks.get(holder.adapterPosition).bankName
        }else{
            holder.binding.textView.text = banks.get(holder.adapterPosition).name
        }
        holder.binding.rootLayout.setOnClickListener {
            // Read at tap time rather than bind time, so the bank passed on is the one now at this
            // row; NO_POSITION means the row is no longer bound, and the tap is dropped.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onBankSelection.onBankPicked(banks.get(pos))
        }

        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SingleTextItemBinding =
                SingleTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private var bankFilter: BankFilter? = null

    override fun getFilter(): Filter {
        // Created on first request and reused for every later search.
        if (bankFilter == null) bankFilter = BankFilter()
        return bankFilter!!
    }

    inner class BankFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty or one-character query returns the full list. Longer queries match bankName
            // or name case-insensitively by upper-casing both sides with Locale.ROOT. For example,
            // "ab" becomes "AB" and matches "First ABC Bank". A null field simply does not match.
            if (constraint.length > 1) {
                val filterList = arrayListOf<BanksInfo>()
                val length = filteredBanks.size
                for (i in 0 until length) {
                    if (filteredBanks.get(i).bankName?.uppercase(Locale.ROOT)?.contains(
                                    constraint.toString().uppercase(Locale.ROOT)) == true || filteredBanks.get(i).name?.uppercase(Locale.ROOT)?.contains(
                                    constraint.toString().uppercase(Locale.ROOT)) == true
                    ) {

                        filterList.add(filteredBanks.get(i))
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = filteredBanks.size
                results.values = filteredBanks
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast holds because performFiltering only stores an ArrayList<BanksInfo> in
            // values.
            banks = results.values as ArrayList<BanksInfo>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return banks.size
    }

    inner class ViewHolder(val binding: SingleTextItemBinding) : RecyclerView.ViewHolder(binding.root)

}
