/*
 * Feeds a pager with one full-size page per question entry, picking a layout from the entry's
 * position field and binding it through one of three holders. Each holder disables its controls
 * and shows its overlay view unless the entry's localAns is true. Each enabled control sends its
 * answer through answer, which writes selectedAns and isSelected onto the entry object and then
 * calls the callback. The adapter keeps its own items list, and setItems replaces that list's
 * contents and redraws every page.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLimitEnhanceSalaryIncreasedBinding
import app.databinding.LimitEnhanceKnowMoreBinding
import app.util.formatIndianNumber
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.QueAnsList

/**
 * The limit enhancement questions, one pager page each. An entry's position picks its page: 2 asks
 * whether the salary went up, 3 what changed, 4 by how many percent. Only the current page
 * (localAns) takes an answer; the overlay covers the others. An answer is stored on the entry and
 * handed to the callback with the page index.
 */
class QuestionAdapter(
    private val context: Context,
    list: List<QueAnsList>,
    private val enhanceAmount: Double,
    private val callback: ItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the list is copied; the entries themselves are shared, so answers written into them are
     * visible to whoever passed the list.
     */
    val items: MutableList<QueAnsList> = ArrayList(list)

    interface ItemClickCallback {
        fun onItemClick(position: Int, item: QueAnsList)
    }

    /** A copy of the list is kept, so the caller may pass the list it goes on changing. */
    fun setItems(list: List<QueAnsList>) {
        // The copy is taken before clear, so setItems(adapter.items) still works; clearing first
        // would empty the very list being copied and leave no pages.
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout id serves as the view type, so onCreateViewHolder can choose the holder from it.
     * For example, position 3 gets the know-more layout, and any value other than 2 or 3 falls to
     * the increment layout.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].position) {
        2 -> R.layout.item_limit_enhance_salary_increased
        3 -> R.layout.item_limit_enhance_know_more
        else -> R.layout.item_limit_enhance_increment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            R.layout.item_limit_enhance_salary_increased ->
                SalaryIncreasedViewHolder(ItemLimitEnhanceSalaryIncreasedBinding.inflate(inflater, parent, false))
            R.layout.item_limit_enhance_know_more ->
                WhatChangedViewHolder(LimitEnhanceKnowMoreBinding.inflate(inflater, parent, false))
            else -> IncrementViewHolder(inflater.inflate(R.layout.item_limit_enhance_increment, parent, false))
        }
        // ViewPager2 takes only pages that fill it.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // No else branch is needed, since onCreateViewHolder only ever makes these three holder
        // types.
        when (holder) {
            is SalaryIncreasedViewHolder -> holder.bind(item)
            is WhatChangedViewHolder -> holder.bind(item)
            is IncrementViewHolder -> holder.bind(item)
        }
    }

    /**
     * bindingAdapterPosition is read at click time, so the index follows the entry's current
     * place, and it can be RecyclerView.NO_POSITION (-1) while the holder is unbound.
     */
    private fun answer(holder: RecyclerView.ViewHolder, item: QueAnsList, answer: String) {
        item.selectedAns = answer
        item.isSelected = true
        callback.onItemClick(holder.bindingAdapterPosition, item)
    }

    /**
     * Only an entry with localAns true hides its overlay; every other page keeps it visible.
     */
    private fun overlayVisibility(item: QueAnsList) = if (item.localAns) View.GONE else View.VISIBLE

    inner class SalaryIncreasedViewHolder(private val binding: ItemLimitEnhanceSalaryIncreasedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QueAnsList) {
            binding.titleText.text = context.getString(R.string.que_salary_increased)
            binding.icon.visibility = overlayVisibility(item)
            binding.positiveButton.isEnabled = item.localAns
            binding.negativeButton.isEnabled = item.localAns
            // The lambda captures the item from this bind, and the button's own label text becomes
            // the stored answer.
            binding.positiveButton.setDebouncedClickListener {
                answer(this, item, binding.positiveButton.text.toString())
            }
            binding.negativeButton.setDebouncedClickListener {
                answer(this, item, binding.negativeButton.text.toString())
            }
        }
    }

    inner class WhatChangedViewHolder(private val binding: LimitEnhanceKnowMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QueAnsList) {
            // The amount is turned to text before formatting, so 50000.0 reaches
            // formatIndianNumber as "50000.0".
            binding.bodyText.text = context.getString(
                R.string.salary_as_per_record, enhanceAmount.toString().formatIndianNumber()
            )
            binding.titleText.text = context.getString(R.string.que_what_changed)
            // On this page the close icon follows the same visibility rule as the overlays on the
            // other pages.
            binding.closeIcon.visibility = overlayVisibility(item)
            binding.primaryButton.isEnabled = item.localAns
            binding.secondaryButton.isEnabled = item.localAns
            binding.primaryButton.setDebouncedClickListener {
                answer(this, item, binding.primaryButton.text.toString())
            }
            binding.secondaryButton.setDebouncedClickListener {
                answer(this, item, binding.secondaryButton.text.toString())
            }
        }
    }

    inner class IncrementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val input: EditText = view.findViewById(R.id.et_increment)
        private val proceed: TextView = view.findViewById(R.id.btn_continue)
        private val overlay: View = view.findViewById(R.id.img_overlay)

        fun bind(item: QueAnsList) {
            overlay.visibility = overlayVisibility(item)
            input.isEnabled = item.localAns
            proceed.isEnabled = item.localAns
            // The answer is read as a number by the screen, so only a number is handed on.
            proceed.setDebouncedClickListener {
                val value = input.text.toString().trim()
                // For example, " 12.5 " is trimmed and stored as "12.5", while an empty field or
                // "abc" stores nothing and makes no callback.
                if (value.toDoubleOrNull() != null) answer(this, item, value)
            }
        }
    }
}
