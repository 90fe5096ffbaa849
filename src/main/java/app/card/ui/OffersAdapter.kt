/*
 * Renders a list of offers, each row showing an icon and a header text, from a caller-supplied
 * ArrayList. Rows bind directly by index, and the count comes from the same list.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CcOffersItemBinding
import app.util.setImageRes
import com.obdetra.android.credit_card.models.request.CCMarketingScreenOffersRequest

class OffersAdapter(
    private val list: ArrayList<CCMarketingScreenOffersRequest>
) : RecyclerView.Adapter<OffersAdapter.OffersViewHolder>() {

    inner class OffersViewHolder(private val binding: CcOffersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CCMarketingScreenOffersRequest) =
            binding.apply {
                // The icon comes from the item's resource id through the shared setImageRes
                // helper, and the header fills offerText.
                setImageRes(imgCardIcon,item.imageResId)
                offerText.text = item.header
            }
    }

    override fun onBindViewHolder(holder: OffersViewHolder, position: Int) {
        // The position indexes the list directly, so it must stay below the list's size.
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolder {
        return OffersViewHolder(CcOffersItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        // The list size is returned as is, and an empty list shows no rows.
        return list.size
    }
}
