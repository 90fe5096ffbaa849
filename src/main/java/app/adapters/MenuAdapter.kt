package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMoreMenuBinding
import app.listeners.MenuClickListeners
import app.util.ViewUtils
import app.util.animateRotate
import app.util.setDebouncedClickListener
import com.obdetra.android.models.MenuData

/**
 * Reports the menuName of every tapped entry. Only the last entry also expands or collapses its
 * nested list.
 */
class MenuAdapter(private val context: Context, private val onMenuClickListeners: MenuClickListeners) :
    ListAdapter<MenuData, MenuAdapter.MenuViewHolder>(MenuDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemMoreMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class MenuViewHolder(private val binding: ItemMoreMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: MenuData, position: Int): ItemMoreMenuBinding {
            binding.apply {
                setMenuData(itemData)
                executePendingBindings()
            }

            binding.clTop.setDebouncedClickListener {
                // The last menu entry expands or collapses its nested menu
                if (position == currentList.size - 1) {
                    // The arrow's rotation holds the expanded state: exactly 90 means expanded.
                    // Any other value, such as one read while an animation is still running, takes
                    // the expand branch.
                    if (binding.imgMenuNext.rotation == 90F) {
                        binding.imgMenuNext.animateRotate(-90f)
                        ViewUtils.hideView(binding.rvMoreMenuNested)
                    } else {
                        binding.imgMenuNext.animateRotate(90f)
                        ViewUtils.showView(binding.rvMoreMenuNested)
                    }
                }

                // Runs for every entry, and for the last entry it runs after the nested list is
                // toggled. Position comes from bind time, while the list size is read at tap time.
                onMenuClickListeners.onMenuClick(
                    itemData.menuName
                )
            }
            return binding
        }
    }

    class MenuDiffCallback : DiffUtil.ItemCallback<MenuData>() {
        override fun areItemsTheSame(oldItem: MenuData, newItem: MenuData): Boolean {
            // Entries are matched by menuName, so names must be unique within the list.
            return oldItem.menuName == newItem.menuName
        }

        override fun areContentsTheSame(oldItem: MenuData, newItem: MenuData): Boolean {
            return oldItem == newItem
        }
    }
}
