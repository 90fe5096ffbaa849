/*
 * Lists loan detail entries through ListAdapter and data binding. Tapping a row's info icon opens
 * a ComputationalModalSheet built from that entry's details. The sheet is shown on the fragment
 * manager passed to the constructor.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoanMoreDetailsBinding
import app.galneza.ComputationalModalSheet
import app.galneza.PromoCodeDialog
import app.util.setDebouncedClickListener
import com.obdetra.android.models.LoanMoreDetails

/**
 * fragmentManager may be null, in which case info taps open nothing.
 */
class LoanDetailsAdapter(val fragmentManager: FragmentManager?) :
    ListAdapter<LoanMoreDetails, LoanDetailsAdapter.LoanDetailsViewHolder>(
        LoanDetailsDiffCallback()
    ) {

    override fun onBindViewHolder(holder: LoanDetailsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanDetailsViewHolder =
        LoanDetailsViewHolder(LoanMoreDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    inner class LoanDetailsViewHolder(private val binding: LoanMoreDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: LoanMoreDetails) = binding.apply {
            setData(itemData)
            executePendingBindings()
            ivInfo.setDebouncedClickListener{
                // Nothing opens when the entry's details are null; inside run, this is the details
                // value handed to newInstance.
                itemData.details?.run {
                    fragmentManager?.let {
                        // The sheet is shown with PromoCodeDialog's simple class name as its tag
                        // rather than its own class name.
                        ComputationalModalSheet.newInstance(this)
                            .show(it, PromoCodeDialog::class.java.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Rows count as the same item only when the entries compare equal with ==, and content
     * sameness then compares title alone.
     */
    class LoanDetailsDiffCallback : DiffUtil.ItemCallback<LoanMoreDetails>() {
        override fun areItemsTheSame(
            oldItem: LoanMoreDetails,
            newItem: LoanMoreDetails
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: LoanMoreDetails, newItem: LoanMoreDetails
        ) = oldItem.title == newItem.title
    }


}
