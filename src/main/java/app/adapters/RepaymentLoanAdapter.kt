/*
 * Renders a mixed repayment list in which each LoanWiseList entry is either a due-date header or a
 * product-level loan card, chosen by its listItemType. getItemViewType turns that code into a
 * layout resource id, and onCreateViewHolder turns the id back into the matching holder.
 * onBindViewHolder then switches on the same code to cast the holder, so these three mappings must
 * stay in step. The list is fixed at construction, and no method here replaces it.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRepaymentProductLevelLoanBinding
import app.databinding.RepaymentDueDateBinding
import app.util.AppUrls
import app.util.hide
import com.obdetra.android.R
import com.obdetra.android.models.responses.LoanWiseList

class RepaymentLoanAdapter(
    private val context: Context,
    masterList: List<LoanWiseList>,
    private val onItemPositionListeners: OnItemPositionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback for taps on loan cards; data is the entry's unionLoanWiseList, which may be null.
     */
    interface OnItemPositionListener {
        fun onItemPositionChanged(position: Int, data: Any?)
    }

    /**
     * Holds the constructor's list as given; getItemCount and every bind index into it.
     */
    private var list: List<LoanWiseList> = masterList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast according to the item's type code, which relies on getItemViewType
        // having picked the layout for the same code. An entry with any other code is left unbound
        // here.
        when (list[position].listItemType) {
            AppUrls.primaryCode -> {
                (holder as DueDateViewHolder).bind(list[position], position)
            }

            AppUrls.secondaryCode -> {
                (holder as ProductLevelLoanViewHolder).bind(list[position], position)
            }
        }

    }

    /**
     * Layout resource ids serve directly as view types. An unknown type, including the 0 that
     * getItemViewType returns for an unrecognised code, throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {

        R.layout.item_repayment_due_date -> {
            DueDateViewHolder(RepaymentDueDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        R.layout.item_repayment_product_level_loan -> {
            ProductLevelLoanViewHolder(ItemRepaymentProductLevelLoanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        else -> throw IllegalArgumentException("Invalid ViewType Provided")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {

        // Example: primaryCode yields R.layout.item_repayment_due_date and secondaryCode yields
        // R.layout.item_repayment_product_level_loan, while any other code yields 0.
        return when (list[position].listItemType) {
            AppUrls.primaryCode -> {
                R.layout.item_repayment_due_date
            }

            AppUrls.secondaryCode -> {
                R.layout.item_repayment_product_level_loan
            }

            else -> 0
        }
    }

    inner class DueDateViewHolder(private val binding: RepaymentDueDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(loanWiseList: LoanWiseList, position: Int) {
            binding.apply {
                setLoanWise(loanWiseList)
                executePendingBindings()
            }
        }

    }

    inner class ProductLevelLoanViewHolder(private val binding: ItemRepaymentProductLevelLoanBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(loanWiseList: LoanWiseList, position: Int) {
            binding.apply {
                // The binding receives only the nested loanwiseData, which is null when
                // unionLoanWiseList is null. The pay-now label is hidden on every loan card.
                setLoanwiseData(loanWiseList.unionLoanWiseList?.loanwiseData)
                executePendingBindings()
                hide(tvPayNow)
                loanCard.setOnClickListener {
                    onItemPositionListeners.onItemPositionChanged(position, loanWiseList.unionLoanWiseList)
                }
                // The type picks the icon and label. CASH shows the cash icon with the fixed text
                // "Cash loan", and SALARYCARD shows the debit-card icon with the merchant name.
                // Any other value, null included, shows the EMI logo with the merchant name.
                when (loanWiseList.unionLoanWiseList?.loanwiseData?.type) {
                    "CASH" -> {

                        // The drawable goes on the left side at its intrinsic size, and the other
                        // three sides are cleared.
                        loanTypeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(loanTypeText.context, R.drawable.ic_cash),null,null,null)
                        loanTypeText.text = "Cash loan"
                    }

                    "SALARYCARD" -> {
                        loanTypeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(loanTypeText.context, R.drawable.ic_debit_card),null,null,null)
                        loanTypeText.text = loanWiseList.unionLoanWiseList?.loanwiseData?.merchantName
                    }

                    else -> {
                        loanTypeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(loanTypeText.context, R.drawable.ic_easy_emi_logo_y),null,null,null)
                        loanTypeText.text = loanWiseList.unionLoanWiseList?.loanwiseData?.merchantName
                    }
                }

            }
        }

    }

}
