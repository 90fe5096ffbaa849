/*
 * Backs a marketing screen list with a fixed ArrayList of screen details, creating a
 * MarketingViewHolder per row from CcLcmMarketingBinding.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.credit_card.models.responses.CcMarketingScreenDetails
import creditcard.onboarding.MarketingViewHolder
import app.databinding.CcLcmMarketingBinding

class MarketingScreenAdapter(private val screenData: ArrayList<CcMarketingScreenDetails>) :
    RecyclerView.Adapter<MarketingViewHolder>() {

    override fun onBindViewHolder(holder: MarketingViewHolder, position: Int) {
        // Passes the whole list plus the position rather than one element, leaving the holder to
        // pick and render its entry.
        holder.bind(screenData,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingViewHolder {
        return MarketingViewHolder(CcLcmMarketingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Reads the size straight from the list, so any outside change to it must be followed by a
     * notify call.
     */
    override fun getItemCount() = screenData.size
}
