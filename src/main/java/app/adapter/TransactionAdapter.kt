/*
 * Displays coin transactions as a flat list that mixes month header rows with transaction rows,
 * both drawn from CoinTransactionCustom items. An item's type field decides the row kind:
 * getItemViewType turns it into a layout id, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts to that holder using the same type test. tabType, fixed at construction,
 * switches the amount's formatting and icon for every transaction row. New lists are diffed
 * through TransactionDiffCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinTransactionItemBinding
import app.databinding.TransactionMonthBinding
import app.util.formatIndianNumber
import app.util.formatRupees
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CoinTransactionCustom

class TransactionAdapter(private val tabType: String) :
        ListAdapter<CoinTransactionCustom, RecyclerView.ViewHolder>(TransactionDiffCallback()) {

    /**
     * Type 0 marks a month header; every other value, negative ones included, is shown as a
     * transaction row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.type) {
            0 -> R.layout.item_transaction_month_view
            else -> R.layout.item_fibe_coin_transaction
        }
    }

    /**
     * Ids equal the position, so a row's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_transaction_month_view -> {
                val binding = TransactionMonthBinding.inflate(
                    layoutInflater, parent, false
                )
                MonthHeaderHolder(binding)
            }
            else -> {
                val binding = CoinTransactionItemBinding.inflate(
                    layoutInflater, parent, false
                )
                TransactionHolder(binding)
            }
        }
    }

    /**
     * The casts hold because getItemViewType applies the same type == 0 test, so the holder built
     * for this position is always the one cast to here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val rvItem = getItem(position)

        when (rvItem.type) {
            0 ->
                (viewHolder as MonthHeaderHolder).bind(rvItem)

            else -> (viewHolder as TransactionHolder).bind(rvItem)
        }

    }

    inner class TransactionHolder(
        private val binding: CoinTransactionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CoinTransactionCustom) = binding.apply {
            // An exact, case-sensitive "CASHBACK" tab clears any start icon and formats the amount
            // with formatRupees; any other tab puts the coin icon at the start and uses
            // formatIndianNumber. Both branches set the drawable, so a recycled row never keeps
            // the previous tab's icon.
            if (tabType == "CASHBACK") {
                binding.coinNumbersText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.coinNumbersText.text = data.coins.toString().formatRupees()
            } else {
                binding.coinNumbersText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_coin),
                    null,
                    null,
                    null
                )
                binding.coinNumbersText.text = data.coins.toString().formatIndianNumber()
            }

            binding.transactionDateText.text = data.txnDate
            binding.taskText.text = data.subText
            // "DR" is matched ignoring case, so "dr" also gets the minus icon; any other value
            // gets the plus icon.
            if (data.txnType.equals("DR",ignoreCase = true)) {
                binding.signImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_minus))
            } else {
                binding.signImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_plus))
            }
        }
    }

    inner class MonthHeaderHolder(
        private val binding: TransactionMonthBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Header rows show only the item's title.
         */
        fun bind(data: CoinTransactionCustom) = binding.apply {
            binding.textDate.text = data.title
        }
    }
    /**
     * Rows are matched by subText, so items with equal subText are treated as the same row while
     * diffing; contents compare with equals.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<CoinTransactionCustom>() {
        override fun areItemsTheSame(oldItem: CoinTransactionCustom, newItem: CoinTransactionCustom): Boolean {
            return oldItem.subText == newItem.subText
        }

        override fun areContentsTheSame(
            oldItem: CoinTransactionCustom,
            newItem: CoinTransactionCustom
        ): Boolean {
            return oldItem == newItem
        }
    }

}
