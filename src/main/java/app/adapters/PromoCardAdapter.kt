/*
 * Shows fixed promo cards from three parallel arrays, binding the image, title and subtitle at the
 * same index straight into CashStoriesItemBinding, with no diffing.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CashStoriesItemBinding

class PromoCardAdapter(
    private var context: Context,
    private var images: IntArray,
    private var title: Array<String>,
    private var subTitle: Array<String>
) :
    RecyclerView.Adapter<PromoCardAdapter.PromoCardViewHolder>() {

    inner class PromoCardViewHolder(val binding: CashStoriesItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCardViewHolder {
        val binding = CashStoriesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromoCardViewHolder(binding)
    }

    /**
     * The count comes from images only, so title and subTitle must each hold at least as many
     * entries, or onBindViewHolder indexes past their end.
     */
    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: PromoCardViewHolder, position: Int) {
        holder.binding.storyImage.setImageResource(images[position])
        holder.binding.titleText.text = title[position]
        holder.binding.subtitleText.text = subTitle[position]
    }
}
