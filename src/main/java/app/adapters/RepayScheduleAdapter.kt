/*
 * Renders a repayment schedule with one RepaySchedule instalment per row, setting fields directly
 * on the views. bind labels each row with its 1-based index out of the list size and reformats the
 * due date. It formats amounts through formatCurrency and colours the status text. ListAdapter
 * diffs each submitted list with RepayScheduleDiffCallback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.models.responses.RepaySchedule
import app.databinding.LoanScheduleBinding
import app.util.formatCurrency
import app.util.hide
import app.util.reformatDate
import app.util.show

class RepayScheduleAdapter :
    ListAdapter<RepaySchedule, RepayScheduleAdapter.RepayScheduleViewHolder>(
        RepayScheduleDiffCallback()
    ) {

    override fun onBindViewHolder(holder: RepayScheduleViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepayScheduleViewHolder {
        val binding = LoanScheduleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RepayScheduleViewHolder(binding)
    }

    inner class RepayScheduleViewHolder(
        private val binding: LoanScheduleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            itemData: RepaySchedule,
            i: Int,
        ) = binding.apply {
            // itemCount is the adapter's current list size. For the third of twelve instalments, i
            // is 2 and the label reads 3/12 EMI due date.
            textDate.text = "${i + 1}/$itemCount EMI due date"
            // Turns a year-first yyyy-MM-dd string into day-first dd/MM/yyyy for display.
            textAmount.text = itemData.dueDate.reformatDate("yyyy-MM-dd", "dd/MM/yyyy")
            textInterest.text = formatCurrency(itemData.dueAmount)
            textStatus.text = itemData.emiStatus
            // Uses a case-insensitive prefix match, so both Paid and PAID turn green. Other
            // statuses are checked for upcoming anywhere in the lowercased text, and any remaining
            // status uses text_1.
            if (itemData.emiStatus.startsWith("paid", true)) {
                textStatus.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.brand_green
                    )
                )
            } else {
                // A colour is set in every branch, because recycled views keep the colour from
                // their previous item otherwise.
                if(itemData.emiStatus.lowercase().contains("upcoming")){
                    textStatus.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.orange
                        )
                    )
                }else{
                    textStatus.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.text_1
                        )
                    )
                }
            }

            // A partially paid instalment shows the EMI amount and the paid amount as a bracketed
            // pair, (emi-paid), each passed through formatCurrency. Other instalments hide the
            // view, so a recycled row does not keep old text.
            if(itemData.isPartiallyPaid){
                tvTitle4Value.show()
                tvTitle4Value.text="("+formatCurrency(itemData.emiAmount)+"-"+formatCurrency(itemData.paidAmount)+")"
            }else{
                tvTitle4Value.hide()
            }
            executePendingBindings()
        }
    }

    /**
     * Items match only when they are equal as whole objects. For matched pairs, the contents check
     * then compares dueDate alone.
     */
    class RepayScheduleDiffCallback : DiffUtil.ItemCallback<RepaySchedule>() {

        override fun areItemsTheSame(oldItem: RepaySchedule, newItem: RepaySchedule): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: RepaySchedule, newItem: RepaySchedule): Boolean =
            oldItem.dueDate == newItem.dueDate
    }
}
