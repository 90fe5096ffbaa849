/*
 * Shows a fixed list of bullet entries in a RecyclerView. Each row has an optional title and a
 * body built from the entry's description lines. useBodyStyle picks one of two text appearances,
 * applied to the title of every row. A row whose header or description is null hides that view, so
 * a recycled row never shows the previous entry's text.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEducationalDetailsBinding
import app.util.hide
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.BulletPoints

class BulletPointsAdapter(
    private val bullets: ArrayList<BulletPoints>,
    val useBodyStyle: Boolean = false
) :
    RecyclerView.Adapter<BulletPointsAdapter.BulletPointViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletPointViewHolder {
        val binding = ItemEducationalDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BulletPointViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bullets.size
    }

    override fun onBindViewHolder(holder: BulletPointViewHolder, position: Int) {
        // Binds by the holder's adapter position, not the position parameter; the two are equal
        // during a normal bind pass.
        holder.bind(bullets[holder.adapterPosition])
    }

    inner class BulletPointViewHolder(private val binding: ItemEducationalDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: BulletPoints) = binding.apply {
            if(useBodyStyle)
                // The style is set on every bind, so each recycled title view always gets the
                // appearance this adapter was built with.
                TextViewCompat.setTextAppearance(binding.txtTitle, R.style.body_b8)
            else
                TextViewCompat.setTextAppearance(binding.txtTitle, R.style.button_c2_SB)
            if (itemData.header != null) {
                binding.txtTitle.show()
                binding.txtTitle.text = itemData.header
            } else {
                binding.txtTitle.hide()
            }
            if (itemData.description != null) {
                // A single line is shown as is. With two or more, each line gets a trailing
                // newline, so ["a", "b"] becomes "a\nb\n". An empty list goes through joinToString
                // and shows "".
                binding.txtValue.text = if(itemData.description.size == 1)
                    itemData.description[0]
                else
                    itemData.description.joinToString("")
                {
                    it + "\n"
                }
                binding.txtValue.show()
            } else {
                binding.txtValue.hide()
            }
            executePendingBindings()
        }
    }

}
